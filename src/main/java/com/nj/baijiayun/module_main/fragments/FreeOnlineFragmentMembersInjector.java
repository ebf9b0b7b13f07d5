/*
 * Fills a free-online fragment's fields from three providers. The presenter and child-fragment
 * injector go through the shared base-fragment helper; the list presenter is written straight into
 * the fragment's injected field.
 */
package com.nj.baijiayun.module_main.fragments;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.base.BaseFragmentInjector;
import com.nj.baijiayun.module_main.mvp.contract.FreeOnlineContract;
import com.nj.baijiayun.module_main.mvp.contract.ListContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FreeOnlineFragmentMembersInjector implements MembersInjector<FreeOnlineFragment> {
  private final Provider<FreeOnlineContract.Presenter> presenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

  private final Provider<ListContract.Presenter> listPresenterProvider;

  public FreeOnlineFragmentMembersInjector(
      Provider<FreeOnlineContract.Presenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<ListContract.Presenter> listPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.childInjectorProvider = childInjectorProvider;
    this.listPresenterProvider = listPresenterProvider;
  }

  public static MembersInjector<FreeOnlineFragment> create(
      Provider<FreeOnlineContract.Presenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<ListContract.Presenter> listPresenterProvider) {
    return new FreeOnlineFragmentMembersInjector(presenterProvider, childInjectorProvider, listPresenterProvider);
  }

  @Override
  public void injectMembers(FreeOnlineFragment instance) {
    // A value is taken from each provider at each injection, in the order presenter, child
    // injector, then list presenter.
    BaseFragmentInjector.injectBasePresenter(instance, presenterProvider.get());
    BaseFragmentInjector.injectChildInjector(instance, childInjectorProvider.get());
    injectListPresenter(instance, listPresenterProvider.get());
  }

  /**
   * Static so it can be called on its own; the direct field write needs listPresenter to stay
   * visible to this package.
   */
  public static void injectListPresenter(FreeOnlineFragment instance, ListContract.Presenter listPresenter) {
    instance.listPresenter = listPresenter;
  }
}
