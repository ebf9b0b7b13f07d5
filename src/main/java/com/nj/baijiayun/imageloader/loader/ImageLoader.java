/*
 * Builder that collects a URL and a placeholder for one image request and passes them to Glide in
 * into. Each call to with makes a new builder, so options do not carry over between requests.
 */
package com.nj.baijiayun.imageloader.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's image loading over Glide: {@code ImageLoader.with(context).options().placeholder(res)
 * .load(url).into(imageView)}.
 */
public class ImageLoader {

    private final Context context;

    private final RequestOptions options = new RequestOptions();

    private String url;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /** The options of this request follow. */
    public ImageLoader options() {
        // Changes nothing; it only makes the call chain read in order.
        return this;
    }

    public ImageLoader placeholder(@DrawableRes int placeholder) {
        options.placeholder(placeholder);
        return this;
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView imageView) {
        // into reads url and options at this point, so load and placeholder must be called before
        // it.
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
