package com.nj.baijiayun.module_course.ui.wx.teacher;

import com.nj.baijiayun.module_common.base.BaseView;
import com.nj.baijiayun.module_course.bean.wx.TeacherInfoBean;

/**
 * The teacher page as its presenter sees it.
 */
public interface TeacherView extends BaseView {

    String getTeacherId();

    void setTeacherInfo(TeacherInfoBean teacherInfoBean);
}
