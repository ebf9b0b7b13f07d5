package com.nj.baijiayun.module_main.bean;

/**
 * One course of the course center: its class and course ids, type (1 VIP, 2 group, 3 live),
 * subject, name, status text and teacher.
 */
public class CourseCenterBean {

    private int c_id;
    private int course_id;
    private int course_type;
    private String subject;
    private String course_name;
    private String status_txt;
    private String teacher_name;

    public int getC_id() {
        return c_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getCourse_type() {
        return course_type;
    }

    public String getSubject() {
        return subject;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public String getTeacher_name() {
        return teacher_name;
    }
}
