// Stand-in for the live SDK's courseware (PPT and whiteboard) view: no renderer here, a plain
// container the courseware would be drawn in.
package com.baijiayun.livecore.ppt;

import android.content.Context;
import android.widget.FrameLayout;

public class PPTView extends FrameLayout {
    public PPTView(Context context) {
        super(context);
    }
}
