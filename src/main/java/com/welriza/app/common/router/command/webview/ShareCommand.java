/*
 * Shares content described by a JSON WebShareBean through WebShareViewHolder, for type 18 or
 * /app/share. start picks a result callback and builds the holder with the page and 1124, the same
 * number onActivityResult matches. shareMethod then parses the JSON and either shares at once or
 * waits for a toolbar tap. After a successful share, the default callback calls a page JavaScript
 * function. onActivityResult calls a page function named in the result intent and forwards the
 * result to UMShareAPI. Both JavaScript calls happen only on web view pages and only for names
 * isFunctionName accepts.
 */
package com.welriza.app.common.router.command.webview;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.galvovo.utils.ConvertUtil;
import com.socks.library.KLog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welriza.app.common.router.Command;
import com.welriza.app.common.router.entity.ShareCommandEntity;
import com.welriza.app.common.router.entity.inner.WebShareBean;
import com.welriza.app.common.webview.custom.BaiTiaoWebView;
import com.welriza.app.common.webview.share.WebShareViewHolder;
import com.welriza.framework.Page;

public class ShareCommand extends Command<ShareCommandEntity> {
    /**
     * The holder is replaced on every start. The toolbar listener reads this field at click time,
     * so a later start changes which holder a pending tap uses.
     */
    private WebShareViewHolder webShareViewHolder;

    static {
        register(ShareCommand.class, ShareCommandEntity.class, new int[]{18});
        register(ShareCommand.class, ShareCommandEntity.class, new String[]{"/app/share"});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        return "/app/share";
    }

    @Override
    public void start() {
        WebShareViewHolder.Callback callback = request.getData().getCallback();
        // A callback supplied in the entity takes precedence. The default callback reacts only to
        // success and ignores cancel and failure.
        if (callback == null) {
            callback = new WebShareViewHolder.Callback() {
                @Override
                public void onSuccess(WebShareBean bean, SHARE_MEDIA platform) {
                    callbackShareApp(bean, platform);
                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                }

                @Override
                public void onFailure(SHARE_MEDIA platform) {
                }
            };
        }
        webShareViewHolder = new WebShareViewHolder(request.getPage(), 1124, callback);
        shareMethod(request.getData().getShare());
    }

    private void shareMethod(String shareBean) {
        final WebShareBean bean = ConvertUtil.toObject(shareBean, WebShareBean.class);
        // When ConvertUtil returns null, the command ends without sharing or notifying any
        // callback.
        if (bean == null)
            return;
        // Type 0 shares at once with first argument 0. Type 1 does the same off web view pages but
        // otherwise waits for the toolbar button. Every other type shares at once with first
        // argument 1.
        switch (bean.getType()) {
            case 0: //直接分享
                webShareViewHolder.startShare(0, bean);
                break;
            case 1: //页面头部分享
                //不在webview页面进入分享就继续直接分享
                if (!request.isWebViewPage()) {
                    webShareViewHolder.startShare(0, bean);
                } else {
                    BaiTiaoWebView.WebViewPage webViewPage = request.getWebViewPage();
                    webViewPage.getToolBarTitleView().setRightButtonText("分享");
                    webViewPage.getToolBarTitleView().setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            webShareViewHolder.startShare(0, bean);
                        }
                    });
                }
                break;
            default:
                webShareViewHolder.startShare(1, bean);
                break;
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean isHandled = false;
        // Only RESULT_OK with request code 1124 counts as handled. Any other combination,
        // including 1124 with a non-OK result, returns false and skips the UMShareAPI forwarding.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1124:
                    callbackSms(requestCode, resultCode, data);
                    isHandled = true;
                    break;
                default:
                    break;
            }
        }
        return isHandled;
    }

    private void callbackShareApp(WebShareBean bean, SHARE_MEDIA platform) {
        if (request.isWebViewPage() && bean.getCallback() != null && !bean.getCallback().isEmpty()
                && isFunctionName(bean.getCallback())) {
            BaiTiaoWebView webView = request.getWebViewPage().getWebView();
            // The call has the form javascript:name('<platform>','Android'). For a callback named
            // app.onShare this gives javascript:app.onShare('...','Android'), with the platform's
            // string form inside the quotes.
            webView.loadUrl("javascript:" + bean.getCallback() + "('" + platform.toString() + "','Android')");
        }
    }

    private void callbackSms(int requestCode, int resultCode, Intent data) {
        if (request.isWebViewPage() && data != null && data.getStringExtra("bean") != null && !data.getStringExtra("bean").isEmpty()
                && isFunctionName(data.getStringExtra("bean"))) {
            BaiTiaoWebView webView = request.getWebViewPage().getWebView();
            webView.loadUrl("javascript:" + data.getStringExtra("bean") + "('SMS_INVITE','Android')");
        }
        // The result is passed to UMShareAPI even when no JavaScript call was made.
        UMShareAPI.get(request.getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    private static boolean isFunctionName(String name) {
        // The -1 limit keeps trailing empty segments. So "a.b" passes, while "a." and ".a" fail on
        // an empty part, and "alert(1)" fails because '(' is not an identifier character.
        // Identifier-ignorable characters are rejected too.
        for (String part : name.split("\\.", -1)) {
            if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
                return false;
            }
            for (int i = 1; i < part.length(); i++) {
                char c = part.charAt(i);
                if (!Character.isJavaIdentifierPart(c) || Character.isIdentifierIgnorable(c)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds a type 18 entity whose share bean is type 0 (an immediate share), serialized to JSON.
     * It adds a callback that logs the platform on success, failure and cancel, then routes the
     * entity on the given page.
     */
    public static void test(Page page) {
        ShareCommandEntity data = new ShareCommandEntity();
        data.setType(18);
        WebShareBean share = new WebShareBean();
        share.setShare_logo("https://www.tapd.cn/favicon.ico");
        share.setShare_url("https://mobile.umeng.com/apps");
        share.setShare_title("分享测试title");
        share.setShare_body("分享测试body");
        share.setType(0);
        data.setShare(ConvertUtil.toJsonString(share));

        data.setCallback(new WebShareViewHolder.Callback() {
            @Override
            public void onSuccess(WebShareBean bean, SHARE_MEDIA platform) {
                KLog.d("platform:" + platform.toString());
            }

            @Override
            public void onFailure(SHARE_MEDIA platform) {
                KLog.d("platform:" + platform.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                KLog.d("platform:" + platform.toString());
            }
        });
        data.request().setPage(page).router();
    }

}
