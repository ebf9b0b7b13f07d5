package com.nj.baijiayun.module_main.mvp.contract;

/**
 * The course center list: the courses of one type (0 = all types).
 */
public interface CourseCenterContract {

    abstract class Presenter extends ListContract.Presenter {
        public abstract void setCourseType(int courseType);
    }
}
