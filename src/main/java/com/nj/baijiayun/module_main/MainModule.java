/*
 * Dagger wiring for the main module's screens: each @ContributesAndroidInjector method gives its
 * screen a subcomponent that can inject it. The @Binds methods tell Dagger which concrete
 * presenter to build when a screen asks for a contract's presenter type. The calendar's
 * subcomponent carries its own presenter binding and the activity scope. The four fragments'
 * subcomponents carry no modules and take their presenter bindings from the component this module
 * is installed in.
 */
package com.nj.baijiayun.module_main;

import com.nj.baijiayun.module_common.inject.ActivityScope;
import com.nj.baijiayun.module_main.activity.CalendarActivity;
import com.nj.baijiayun.module_main.fragments.CourseCenterFragment;
import com.nj.baijiayun.module_main.fragments.CourseListFragment;
import com.nj.baijiayun.module_main.fragments.FreeOnlineFragment;
import com.nj.baijiayun.module_main.fragments.IntroduceFragment;
import com.nj.baijiayun.module_main.mvp.contract.CalendarContract;
import com.nj.baijiayun.module_main.mvp.contract.CourseCenterContract;
import com.nj.baijiayun.module_main.mvp.contract.CourseListContract;
import com.nj.baijiayun.module_main.mvp.contract.FreeOnlineContract;
import com.nj.baijiayun.module_main.mvp.contract.IntroduceContract;
import com.nj.baijiayun.module_main.mvp.contract.ListContract;
import com.nj.baijiayun.module_main.mvp.presenter.CalendarPresenterImpl;
import com.nj.baijiayun.module_main.mvp.presenter.CourseCenterPresenter;
import com.nj.baijiayun.module_main.mvp.presenter.CourseListPresenter;
import com.nj.baijiayun.module_main.mvp.presenter.FreeOnlinePresenter;
import com.nj.baijiayun.module_main.mvp.presenter.IntroducePresenter;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The bindings of this module's injected screens.
 */
@Module
public abstract class MainModule {

    /** The calendar's presenter fields all get its one presenter. */
    @ActivityScope
    @ContributesAndroidInjector(modules = CalendarBindings.class)
    abstract CalendarActivity contributeCalendarActivity();

    /**
     * Installed only in the calendar's subcomponent, so this presenter binding is visible to that
     * activity alone.
     */
    @Module
    public abstract static class CalendarBindings {
        @Binds
        abstract CalendarContract.CalendarPresenter bindCalendarPresenter(CalendarPresenterImpl presenter);
    }
    /**
     * No modules and no scope of its own: the fragment's presenter comes from the bindings below.
     */
    @ContributesAndroidInjector
    abstract IntroduceFragment contributeIntroduceFragment();

    @ContributesAndroidInjector
    abstract CourseCenterFragment contributeCourseCenterFragment();

    @ContributesAndroidInjector
    abstract FreeOnlineFragment contributeFreeOnlineFragment();

    @ContributesAndroidInjector
    abstract CourseListFragment contributeCourseListFragment();

    @Binds
    abstract IntroduceContract.Presenter bindIntroducePresenter(IntroducePresenter presenter);

    @Binds
    abstract CourseCenterContract.Presenter bindCourseCenterPresenter(CourseCenterPresenter presenter);

    @Binds
    abstract FreeOnlineContract.Presenter bindFreeOnlinePresenter(FreeOnlinePresenter presenter);

    @Binds
    abstract CourseListContract.Presenter bindCourseListPresenter(CourseListPresenter presenter);

    /**
     * A second binding of the same class: a field typed as the generic ListContract.Presenter also
     * gets a CourseListPresenter, so CourseCenterPresenter is reachable only through its own
     * contract type.
     */
    @Binds
    abstract ListContract.Presenter bindListPresenter(CourseListPresenter presenter);
}
