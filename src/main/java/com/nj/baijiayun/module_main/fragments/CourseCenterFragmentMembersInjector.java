/*
 * Fills the dependency fields of a course-centre fragment from two providers: its presenter and
 * the child-fragment injector. Both values are written through the shared base-fragment helper, so
 * this injector only has to choose the providers.
 */
package com.nj.baijiayun.module_main.fragments;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseFragmentInjector;
import com.nj.baijiayun.module_main.mvp.contract.CourseCenterContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CourseCenterFragmentMembersInjector implements MembersInjector<CourseCenterFragment> {
  private final Provider<CourseCenterContract.Presenter> presenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

  public CourseCenterFragmentMembersInjector(
      Provider<CourseCenterContract.Presenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.childInjectorProvider = childInjectorProvider;
  }

  public static MembersInjector<CourseCenterFragment> create(
      Provider<CourseCenterContract.Presenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
    return new CourseCenterFragmentMembersInjector(presenterProvider, childInjectorProvider);
  }

  @Override
  public void injectMembers(CourseCenterFragment instance) {
    // get() is called on each injection, so each fragment gets whatever value the provider returns
    // at that moment; the presenter is set before the child injector.
    BaseFragmentInjector.injectBasePresenter(instance, presenterProvider.get());
    BaseFragmentInjector.injectChildInjector(instance, childInjectorProvider.get());
  }
}
