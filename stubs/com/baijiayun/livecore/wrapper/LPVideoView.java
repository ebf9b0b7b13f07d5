// Stand-in for the live SDK's video render view: no renderer here, it shows which stream it
// would render (the player's or the camera's) as a label on a dark face, and is empty otherwise.
package com.baijiayun.livecore.wrapper;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class LPVideoView extends TextView {
    private String stream;

    public LPVideoView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        show(null);
    }

    /** The stream rendered here, or null. */
    public String getStream() {
        return stream;
    }

    void show(String stream) {
        this.stream = stream;
        setText(stream == null ? "" : stream);
        setBackgroundColor(stream == null ? Color.TRANSPARENT : Color.DKGRAY);
    }
}
