// Stand-in for youth Banner 1.4's click listener (library not served; see Banner).
package com.youth.banner.listener;

public interface OnBannerClickListener {

    /** A page was tapped; position counts from 1. */
    void OnBannerClick(int position);
}
