/*
 * Has dagger-android generate an injector for TeacherDetailsActivity, so AndroidInjection can fill
 * its @Inject fields.
 */
package com.nj.baijiayun.module_course;

import com.nj.baijiayun.module_course.ui.wx.teacher.TeacherDetailsActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The bindings of this module's injected screens.
 */
@Module
public abstract class CourseModule {

    @ContributesAndroidInjector
    abstract TeacherDetailsActivity contributeTeacherDetailsActivity();
}
