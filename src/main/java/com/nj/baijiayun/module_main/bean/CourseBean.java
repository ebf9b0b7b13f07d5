/*
 * Server model of one calendar course row, read through getters, with helpers that turn the
 * numeric status and the string type into checks and Chinese display labels.
 */
package com.nj.baijiayun.module_main.bean;

/**
 * One course of the study calendar's day list. Status 1 is not started, 2 going on, 3 ended;
 * type "1" is one-to-one, "2" a class group, "3" a live course.
 */
public class CourseBean {

    /**
     * Values of course_status; the three is-methods and getCourseStatusName compare against these.
     */
    public static final int STATUS_NOT_START = 1;
    public static final int STATUS_GOING_ON = 2;
    public static final int STATUS_END = 3;

    private int course_id;
    private String course_type;
    /**
     * An int, so a course whose status was never set reads as 0 and matches none of the constants.
     */
    private int course_status;
    private String teacher_name;
    private String course_subject;
    private String course_topic;
    private String course_slot;
    private int cls_duration;
    private String transcoding_status;

    public int getCourse_id() {
        return course_id;
    }

    public String getCourse_type() {
        return course_type;
    }

    public int getCourse_status() {
        return course_status;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getCourse_subject() {
        return course_subject;
    }

    public String getCourse_topic() {
        return course_topic;
    }

    public String getCourse_slot() {
        return course_slot;
    }

    public int getCls_duration() {
        return cls_duration;
    }

    public String getTranscoding_status() {
        return transcoding_status;
    }

    public boolean isNotStart() {
        return course_status == STATUS_NOT_START;
    }

    public boolean isGoingOn() {
        return course_status == STATUS_GOING_ON;
    }

    public boolean isEnd() {
        return course_status == STATUS_END;
    }

    /**
     * Any status outside 1 to 3, 0 included, yields an empty string rather than an error.
     */
    public String getCourseStatusName() {
        switch (course_status) {
            case STATUS_NOT_START:
                return "未开始";
            case STATUS_GOING_ON:
                return "上课中";
            case STATUS_END:
                return "已结束";
            default:
                return "";
        }
    }

    /**
     * course_type is a string and is compared by calling equals on the literal, so a null type
     * gives an empty label instead of throwing.
     */
    public String getCourseTypeName() {
        if ("1".equals(course_type)) {
            return "一对一";
        } else if ("2".equals(course_type)) {
            return "班组课";
        } else if ("3".equals(course_type)) {
            return "直播课";
        }
        return "";
    }
}
