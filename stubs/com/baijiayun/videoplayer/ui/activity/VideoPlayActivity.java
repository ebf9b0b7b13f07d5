// Stand-in for the video screen of the vendor's player UI (vendor SDK, not served): a plain activity for now.
package com.baijiayun.videoplayer.ui.activity;

import android.app.Activity;

public class VideoPlayActivity extends Activity {
}
