/*
 * Stand-in for the social share service: a share hands its text to Android's own ACTION_SEND
 * chooser and reports to its listener whether an app took it.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void share(Activity activity, SHARE_MEDIA platform, String text, UMShareListener listener) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(send, platform.toString()));
            listener.onResult(platform);
        } catch (ActivityNotFoundException e) {
            listener.onError(platform);
        }
    }

    /**
     * The stand-in shares without results, so there is nothing to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
