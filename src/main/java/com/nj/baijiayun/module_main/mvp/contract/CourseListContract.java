package com.nj.baijiayun.module_main.mvp.contract;

/**
 * A free online list: the free courses of one type (1 live, 0 replay) and subject.
 */
public interface CourseListContract {

    abstract class Presenter extends ListContract.Presenter {
        public abstract void setCourseType(int courseType);

        public abstract void setSubjectId(int subjectId);
    }
}
