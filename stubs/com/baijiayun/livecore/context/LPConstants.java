// Stand-in for the live SDK's constants (com.baijiayun.livecore.context.LPConstants).
package com.baijiayun.livecore.context;

public class LPConstants {
    public enum LPUserType {
        Student, Teacher, Assistant;

        /** The role number the course server sends: 0 student, 1 teacher, 2 assistant. */
        public static LPUserType from(int type) {
            return type >= 0 && type < values().length ? values()[type] : Student;
        }
    }

    /** Where a published stream comes from: the user's camera and mic, or an extra source. */
    public enum MediaSourceType {
        Media, ExtMedia, ExtCamera, ExtScreenShare
    }

    /** The room's layout template. */
    public enum TemplateType {
        TRIPLE, DOUBLE_CAMERA
    }
}
