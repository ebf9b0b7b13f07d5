package com.nj.baijiayun.module_public.helper.videoplay;

import android.app.Activity;

/**
 * The video proxy page (route /public/video_proxy): a route target that no file holds; a plain page for now.
 */
public class VideoProxyActivity extends Activity {
}
