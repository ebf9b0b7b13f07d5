package com.nj.baijiayun.module_main;

import com.nj.baijiayun.module_common.inject.ActivityScope;
import com.nj.baijiayun.module_main.activity.CalendarActivity;
import com.nj.baijiayun.module_main.mvp.contract.CalendarContract;
import com.nj.baijiayun.module_main.mvp.presenter.CalendarPresenterImpl;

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

    @Module
    public abstract static class CalendarBindings {
        @Binds
        abstract CalendarContract.CalendarPresenter bindCalendarPresenter(CalendarPresenterImpl presenter);
    }
}
