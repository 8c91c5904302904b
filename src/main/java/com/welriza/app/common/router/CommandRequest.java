/*
 * Pairs a jump's entity with the Page it runs on. router hands the request to CommandRouter. The
 * helpers reach the page, so setPage must come before router or any of them.
 */
package com.welriza.app.common.router;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.welriza.app.common.webview.custom.BaiTiaoWebView;
import com.welriza.framework.Page;

/**
 * A command's entity together with the page it is routed on.
 */
public class CommandRequest<T extends CommandEntity> {
    private final T data;
    private Page page;

    public CommandRequest(T data) {
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    public CommandRequest(String jump) {
        // convert picks the entity class registered for the jump's key. T is an unchecked cast, so
        // its real class is whatever convert returned.
        this((T) CommandRouter.convert(jump));
    }

    public T getData() {
        return data;
    }

    public CommandRequest<T> setPage(Page page) {
        this.page = page;
        // Returns itself so setPage and router can be chained.
        return this;
    }

    public Page getPage() {
        return page;
    }

    public Activity getActivity() {
        return page.activity();
    }

    public boolean isWebViewPage() {
        return page instanceof BaiTiaoWebView.WebViewPage;
    }

    public BaiTiaoWebView.WebViewPage getWebViewPage() {
        // Use only after isWebViewPage returns true; the cast fails for other pages.
        return (BaiTiaoWebView.WebViewPage) page;
    }

    public void showToast(String text) {
        Toast.makeText(page.context(), text, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Intent intent) {
        page.activity().startActivity(intent);
    }

    public void router() {
        CommandRouter.router(this);
    }
}
