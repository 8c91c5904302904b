/*
 * Shares a WebShareBean's title, body and url as one text. startShare either opens the SMS app
 * with that text, started for result with the holder's request code, or shows a dialog listing
 * every SHARE_MEDIA platform. Picking a platform shares the text through UMShareAPI. A result is
 * reported to the Callback as success with the bean, and an error as failure. The holder keeps
 * only the page, request code and callback it was built with, so one holder can start any number
 * of shares.
 */
package com.welriza.app.common.webview.share;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welriza.app.common.router.entity.inner.WebShareBean;
import com.welriza.framework.Page;

/**
 * Shares a web page's content: to a platform the user picks, or by SMS.
 */
public class WebShareViewHolder {
    /**
     * Supplies both the activity that starts the SMS intent and shows the dialog, and the context
     * UMShareAPI is obtained from.
     */
    private final Page page;
    private final int requestCode;
    private final Callback callback;

    public interface Callback {
        void onSuccess(WebShareBean bean, SHARE_MEDIA platform);

        void onCancel(SHARE_MEDIA platform);

        void onFailure(SHARE_MEDIA platform);
    }

    public WebShareViewHolder(Page page, int requestCode, Callback callback) {
        this.page = page;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    /**
     * @param way 0 offers the platforms, 1 shares by SMS, started for result with the request code
     */
    public void startShare(int way, final WebShareBean bean) {
        final String text = bean.getShare_title() + "\n" + bean.getShare_body() + "\n" + bean.getShare_url();
        // Only 1 selects SMS; 0 and any other value fall through to the platform dialog.
        if (way == 1) {
            // "smsto:" with no number opens the SMS app with the recipient left for the user to
            // enter.
            Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            sms.putExtra("sms_body", text);
            // The reply comes back to the activity's onActivityResult under requestCode.
            page.activity().startActivityForResult(sms, requestCode);
            return;
        }
        // names is filled in the same order as platforms, so the dialog's which index picks the
        // matching platform.
        final SHARE_MEDIA[] platforms = SHARE_MEDIA.values();
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].toString();
        }
        new AlertDialog.Builder(page.activity())
                .setTitle("分享")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is made per tap, so each share reports the bean and
                        // platform of its own choice.
                        UMShareAPI.get(page.context()).share(page.activity(), platforms[which], text, new UMShareListener() {
                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                callback.onSuccess(bean, platform);
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform) {
                                callback.onFailure(platform);
                            }
                        });
                    }
                })
                .show();
    }
}
