/*
 * Opens QQ through Jump2QQ for types 5 and 12, both mapped to /app/qq. On a page that is not a web
 * view, or when the entity's is_help equals "1", the jump happens at once. Otherwise the web
 * view's toolbar right button is relabelled and the jump waits for a tap.
 */
package com.welriza.app.common.router.command.webview;

import android.support.annotation.NonNull;
import android.view.View;

import com.welriza.app.common.router.Command;
import com.welriza.app.common.router.entity.QQCommandEntity;
import com.welriza.app.common.webview.custom.BaiTiaoWebView;
import com.welriza.app.common.webview.share.Jump2QQ;

public class QQCommand extends Command<QQCommandEntity> {
    static {
        register(QQCommand.class, QQCommandEntity.class, new int[]{5, 12});
        register(QQCommand.class, QQCommandEntity.class, new String[]{"/app/qq"});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        return "/app/qq";
    }

    @Override
    public void start() {
        if (!request.isWebViewPage()) {
            Jump2QQ.jump2QQ(request.getActivity());
        } else {
            //在线客服进入
            if ("1".equals(request.getData().getIs_help())) {
                Jump2QQ.jump2QQ(request.getActivity());
                //页面头部进入
            } else {
                BaiTiaoWebView.WebViewPage webViewPage = request.getWebViewPage();
                webViewPage.getToolBarTitleView().setRightButtonText("咨询客服");
                webViewPage.getToolBarTitleView().setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Jump2QQ.jump2QQ(request.getActivity());
                    }
                });
            }
        }
    }

}
