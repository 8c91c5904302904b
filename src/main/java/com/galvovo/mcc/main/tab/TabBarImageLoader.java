/*
 * Loads several icons with Glide and reports once. Success comes with all drawables in url order;
 * otherwise failure comes on the first error.
 */
package com.galvovo.mcc.main.tab;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.welriza.framework.Page;

/**
 * Loads a tab's icons together: all of them, in url order, or a failure once.
 */
public class TabBarImageLoader {

    public interface LoadImageCallBack {
        void onSuccess(Drawable[] drawables);

        void onFailure();
    }

    public void loadImageFromInet(Page page, String[] urls, final LoadImageCallBack callBack) {
        // Slot i is filled by url i, so the result keeps url order whatever order the loads finish
        // in.
        final Drawable[] drawables = new Drawable[urls.length];
        // One-element arrays serve as counters and flags that the anonymous targets can change,
        // since captured locals must be final.
        final int[] loaded = {0};
        final boolean[] failed = {false};
        for (int i = 0; i < urls.length; i++) {
            final int index = i;
            Glide.with(page.activity()).load(urls[i]).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                    drawables[index] = resource;
                    // Success needs every load counted and no failure. With 3 urls, the third
                    // finished load fires it unless one failed earlier. With no urls, neither
                    // callback ever runs.
                    if (++loaded[0] == drawables.length && !failed[0]) {
                        callBack.onSuccess(drawables);
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    // The flag makes a second failure silent and also keeps success from firing
                    // after any failure.
                    if (!failed[0]) {
                        failed[0] = true;
                        callBack.onFailure();
                    }
                }
            });
        }
    }
}
