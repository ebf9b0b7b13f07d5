package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The file preview page (route /public/file_preview): a plain page.
 */
public class FilePreViewActivity extends Activity {
}
