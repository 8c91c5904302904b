/*
 * Share details read by Gson from JSON keys matching the field names. Absent strings stay null and
 * an absent type stays 0. share_logo can only be set and callback can only be read here.
 */
package com.welriza.app.common.router.entity.inner;

public class WebShareBean {
    private String share_logo;
    private String share_url;
    private String share_title;
    private String share_body;
    private int type;
    private String callback;

    public void setShare_logo(String share_logo) {
        this.share_logo = share_logo;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_body() {
        return share_body;
    }

    public void setShare_body(String share_body) {
        this.share_body = share_body;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCallback() {
        return callback;
    }
}
