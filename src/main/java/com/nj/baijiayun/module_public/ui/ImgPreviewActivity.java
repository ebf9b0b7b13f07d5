package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The image preview page (route /public/image_preview): a plain page.
 */
public class ImgPreviewActivity extends Activity {
}
