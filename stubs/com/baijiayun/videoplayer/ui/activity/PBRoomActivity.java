// Stand-in for the playback room screen of the vendor's player UI (vendor SDK, not served): a plain activity for now.
package com.baijiayun.videoplayer.ui.activity;

import android.app.Activity;

public class PBRoomActivity extends Activity {
}
