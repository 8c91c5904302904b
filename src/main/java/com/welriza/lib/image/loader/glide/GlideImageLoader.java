package com.welriza.lib.image.loader.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welriza.framework.Page;

public class GlideImageLoader {

    /**
     * Loads the url into the view, tied to the page's lifecycle.
     */
    public static void loadImageView(Page page, String url, ImageView imageView) {
        Glide.with(page.activity()).load(url).into(imageView);
    }
}
