// Stand-in for the single-screen live room screen of the vendor's live UI (vendor SDK, not served): a plain activity.
package com.baijiayun.live.ui;

import android.app.Activity;

public class LiveRoomSingleActivity extends Activity {
}
