/*
 * Fills an introduction fragment's fields from two providers. The base presenter and
 * child-fragment injector go through the shared base-fragment helper, and the same presenter
 * provider also fills the fragment's own presenter field.
 */
package com.nj.baijiayun.module_main.fragments;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseFragmentInjector;
import com.nj.baijiayun.module_main.mvp.contract.IntroduceContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IntroduceFragmentMembersInjector implements MembersInjector<IntroduceFragment> {
  private final Provider<IntroduceContract.Presenter> presenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

  public IntroduceFragmentMembersInjector(
      Provider<IntroduceContract.Presenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.childInjectorProvider = childInjectorProvider;
  }

  public static MembersInjector<IntroduceFragment> create(
      Provider<IntroduceContract.Presenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider) {
    return new IntroduceFragmentMembersInjector(presenterProvider, childInjectorProvider);
  }

  @Override
  public void injectMembers(IntroduceFragment instance) {
    BaseFragmentInjector.injectBasePresenter(instance, presenterProvider.get());
    BaseFragmentInjector.injectChildInjector(instance, childInjectorProvider.get());
    // get() is called twice; whether both fields hold one presenter depends on the provider's
    // scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so it can be called on its own; the direct write needs the presenter field to stay
   * visible to this package.
   */
  public static void injectPresenter(IntroduceFragment instance, IntroduceContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
