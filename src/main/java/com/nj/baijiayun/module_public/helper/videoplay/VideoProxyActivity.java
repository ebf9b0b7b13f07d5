package com.nj.baijiayun.module_public.helper.videoplay;

import android.app.Activity;

/**
 * The video proxy page (route /public/video_proxy): a plain page.
 */
public class VideoProxyActivity extends Activity {
}
