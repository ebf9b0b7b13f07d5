// Stand-in for the speaker list of the vendor's live room screen: a row of speakers' items.
package com.baijiayun.live.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baijiayun.liveuibase.panel.BaseSpeakFragment;

public class SpeakFragment extends BaseSpeakFragment {
    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_speak_list;
    }

    @Override
    public ViewGroup getSpeakContainer() {
        return requireView().findViewById(R.id.live_speak_container);
    }

    @Override
    public ViewGroup.LayoutParams getSpeakLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
