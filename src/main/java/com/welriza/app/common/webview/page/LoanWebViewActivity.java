/*
 * Shows a web page inside the app. onCreate inflates the layout, finds the title bar and the
 * BaiTiaoWebView, puts the intent extra "title" on the bar's left text and loads the extra "url".
 * Implementing WebViewPage lets commands routed from the web view reach this screen's title bar,
 * web view, context and activity. Activity results are handed on to CommandRouter.
 */
package com.welriza.app.common.webview.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvovo.mcc.R;
import com.welriza.app.common.router.CommandRouter;
import com.welriza.app.common.webview.custom.BaiTiaoWebView;
import com.welriza.app.ui.title.ToolBarTitleView;

/**
 * The app's web page: shows the extra "title" and loads the extra "url".
 */
public class LoanWebViewActivity extends Activity implements BaiTiaoWebView.WebViewPage {
    /**
     * Both views are looked up in onCreate, so the getters below return null if they are called
     * before it.
     */
    private ToolBarTitleView toolBarTitleView;
    private BaiTiaoWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_web_view);
        toolBarTitleView = (ToolBarTitleView) findViewById(R.id.loan_web_view_title);
        webView = (BaiTiaoWebView) findViewById(R.id.loan_web_view_web);
        toolBarTitleView.setLeftButtonText(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass runs first, then every result goes to CommandRouter along with this page,
        // whatever the request code.
        CommandRouter.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public ToolBarTitleView getToolBarTitleView() {
        return toolBarTitleView;
    }

    @Override
    public BaiTiaoWebView getWebView() {
        return webView;
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public Activity activity() {
        return this;
    }
}
