package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * The parameter types of /public/file_preview, by name; the route declares none.
 */
public class FilePreviewParams extends HashMap<String, Integer> {

    public FilePreviewParams(ARouter$$Group$$public group) {
    }
}
