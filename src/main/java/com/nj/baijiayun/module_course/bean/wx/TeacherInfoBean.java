package com.nj.baijiayun.module_course.bean.wx;

/**
 * A teacher as the server describes one: avatar, grade and subject taught, introduction, name and
 * an optional introduction video (mp4 URL).
 */
public class TeacherInfoBean {

    private String teacher_avatar;
    private String grade;
    private String subject;
    private String teacher_details;
    private String teacher_name;
    private String teacher_details_mp4;

    public String getTeacher_avatar() {
        return teacher_avatar;
    }

    public String getGrade() {
        return grade;
    }

    public String getSubject() {
        return subject;
    }

    public String getTeacher_details() {
        return teacher_details;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTeacher_details_mp4() {
        return teacher_details_mp4;
    }
}
