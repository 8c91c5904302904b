package com.welriza.app.common.router.entity;

import com.welriza.app.common.router.CommandEntity;
import com.welriza.app.common.webview.share.WebShareViewHolder;

/**
 * share holds a WebShareBean as JSON. The callback is set in code only, never read from a jump.
 */
public class ShareCommandEntity extends CommandEntity {
    private String share;
    private transient WebShareViewHolder.Callback callback;

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public WebShareViewHolder.Callback getCallback() {
        return callback;
    }

    public void setCallback(WebShareViewHolder.Callback callback) {
        this.callback = callback;
    }
}
