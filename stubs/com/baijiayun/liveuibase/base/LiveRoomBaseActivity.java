// Stand-in for the base live room screen of the vendor's live UI (vendor SDK, not served): a plain activity for now.
package com.baijiayun.liveuibase.base;

import android.app.Activity;

public class LiveRoomBaseActivity extends Activity {
}
