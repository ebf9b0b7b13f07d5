package com.nj.baijiayun.module_public.ui;

import android.app.Activity;

/**
 * The file preview page (route /public/file_preview): a route target that no file holds; a plain page for now.
 */
public class FilePreViewActivity extends Activity {
}
