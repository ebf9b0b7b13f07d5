package com.nj.baijiayun.module_main.bean;

/**
 * A free online course: its title, teacher and time.
 */
public class FreeCourseBean {

    private String title;
    private String teacher_name;
    private String course_time;

    public String getTitle() {
        return title;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getCourse_time() {
        return course_time;
    }
}
