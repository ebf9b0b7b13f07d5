package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The share-image page (route /public/share_img): a route target that no file holds; a plain page for now.
 */
public class ShareImgActivity extends Activity {
}
