package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The image preview page (route /public/image_preview): a route target that no file holds; a plain page for now.
 */
public class ImgPreviewActivity extends Activity {
}
