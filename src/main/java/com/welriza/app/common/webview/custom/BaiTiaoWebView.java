package com.welriza.app.common.webview.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.welriza.app.common.router.CommandRequest;
import com.welriza.app.ui.title.ToolBarTitleView;
import com.welriza.framework.Page;

/**
 * The app's web view. Its page's H5 routes a jump on that page through window.android.jump(json).
 */
public class BaiTiaoWebView extends WebView {

    public interface WebViewPage extends Page {
        ToolBarTitleView getToolBarTitleView();

        BaiTiaoWebView getWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BaiTiaoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JumpInterface(), "android");
    }

    public class JumpInterface {
        /**
         * Called by the H5 off the main thread, so the jump is routed on it.
         */
        @JavascriptInterface
        public void jump(final String json) {
            post(new Runnable() {
                @Override
                public void run() {
                    new CommandRequest<>(json).setPage((Page) getContext()).router();
                }
            });
        }
    }
}
