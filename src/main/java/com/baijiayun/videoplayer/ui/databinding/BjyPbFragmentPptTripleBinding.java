/*
 * Gives typed access to the views of the PPT triple fragment layout, a tab strip and a pager under
 * a LinearLayout root: bind looks both up in turn under an already inflated root and wraps them,
 * and callers then reach them through the public fields.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.View;

import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

/**
 * View references for bjy_pb_fragment_ppt_triple: the outline and preview tabs over their pager.
 */
public final class BjyPbFragmentPptTripleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final ViewPager viewPager;

    private BjyPbFragmentPptTripleBinding(@NonNull LinearLayout rootView, TabLayout tab, ViewPager viewPager) {
        this.rootView = rootView;
        this.tab = tab;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated bjy_pb_fragment_ppt_triple; throws naming the first required view it lacks. */
    @NonNull
    public static BjyPbFragmentPptTripleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, so when both views are missing the error names the tab.
            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            // id is reassigned before each lookup, so a break here reports the pager's id rather
            // than the tab's.
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new BjyPbFragmentPptTripleBinding((LinearLayout) rootView, tab, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
