/*
 * Web page fragment that loads a URL passed in its arguments, with the multi-state layout turned
 * off. Back presses move back through the WebView's history before falling through to the base
 * handling, and reloading requests the WebView's current URL again.
 */
package com.nj.baijiayun.module_main.fragments;

import android.os.Bundle;

import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_public.temple.BaseWebFragment;

public class H5Fragment extends BaseWebFragment {
  /**
   * Set in initParms and returned by getUrl for the base class to load.
   */
  private String url;

  public static H5Fragment newInstance(String url) {
    Bundle args = new Bundle();
    args.putString("url", url);
    H5Fragment fragment = new H5Fragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int bindContentViewLayoutId() {
    return R.layout.main_fragment_h5;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public void initParms(Bundle parms) {
    super.initParms(parms);
    // getArguments() is null unless the fragment came from newInstance or had arguments set, which
    // would throw here.
    url = getArguments().getString("url");
  }

  @Override
  public void loadUrl() {
    // The base class's pre-load step runs before the base load.
    beforeLoadUrl();
    super.loadUrl();
  }


  @Override
  public boolean needMultipleStatus() {
    return false;
  }

  @Override
  public boolean onBackPressedSupport() {
    AppLogger.log("onBackPressedSupport---->");
    // While the WebView has history, back goes back in it. The base handler runs only when there
    // is none.
    if (getWebView() != null && getWebView().canGoBack()) {
      getWebView().goBack();
      return true;
    }
    return super.onBackPressedSupport();
  }

  @Override
  public void reloadPage() {
    // Reloads whatever page the WebView is on now, which may differ from the initial url after
    // in-page navigation.
    getWebView().loadUrl(getWebView().getUrl());
  }
}
