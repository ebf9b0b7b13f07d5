// Stand-in for the triple-screen live room screen of the vendor's live UI (vendor SDK, not served): a plain activity for now.
package com.baijiayun.live.ui;

import android.app.Activity;

public class LiveRoomTripleActivity extends Activity {
}
