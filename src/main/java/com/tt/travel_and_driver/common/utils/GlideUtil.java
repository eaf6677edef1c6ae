/*
 * Loads a picture from a URL into an ImageView through Glide, tied to the Activity given at
 * construction.
 */
package com.tt.travel_and_driver.common.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures for one screen.
 */
public class GlideUtil {
    private final Activity activity;

    public GlideUtil(Activity activity) {
        this.activity = activity;
    }

    public void load(String url, ImageView imageView) {
        Glide.with(activity).load(url).into(imageView);
    }
}
