package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The share-image page (route /public/share_img): a plain page.
 */
public class ShareImgActivity extends Activity {
}
