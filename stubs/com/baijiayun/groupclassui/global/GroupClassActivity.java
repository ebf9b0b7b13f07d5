// Stand-in for the interactive class room screen of the vendor's group-class UI (vendor SDK, not served): a plain activity for now.
package com.baijiayun.groupclassui.global;

import android.app.Activity;

public class GroupClassActivity extends Activity {
}
