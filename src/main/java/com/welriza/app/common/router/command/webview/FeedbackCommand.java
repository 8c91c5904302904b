/*
 * Opens feedback screens for three commands. Code 11 or /user/feedback/ leads to the general
 * feedback screen, 2101 or /user/feedback/product to the product screen, and 2102 or
 * /user/feedback/collection_complaint to the collection screen. typeConvertPath and start must use
 * identical strings, including the trailing slash on the first path, or the command passes through
 * start without doing anything. Only the general feedback path depends on the page: on a web view
 * page it installs a toolbar button instead of navigating at once.
 */
package com.welriza.app.common.router.command.webview;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.galvovo.mcc.ucenter.feedback.FeedBackActivity;
import com.galvovo.mcc.ucenter.feedback.collection.CollectionActivity;
import com.galvovo.mcc.ucenter.feedback.product.ProductActivity;
import com.welriza.app.common.router.Command;
import com.welriza.app.common.router.entity.FeedbackCommandEntity;
import com.welriza.app.common.webview.custom.BaiTiaoWebView;

public class FeedbackCommand extends Command<FeedbackCommandEntity> {
    static {
        register(FeedbackCommand.class, FeedbackCommandEntity.class, new int[]{11, 2101, 2102});
        register(FeedbackCommand.class, FeedbackCommandEntity.class,
                new String[]{"/user/feedback/", "/user/feedback/product", "/user/feedback/collection_complaint"});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        String scheme = "";
        // Any type other than the three registered codes yields an empty path.
        switch (getType()) {
            case 11:
                scheme = "/user/feedback/";
                break;
            case 2101:
                scheme = "/user/feedback/product";
                break;
            case 2102:
                scheme = "/user/feedback/collection_complaint";
                break;
        }
        return scheme;
    }

    @Override
    public void start() {
        switch (path()) {
            case "/user/feedback/":
                gotoFeedback();
                break;
            case "/user/feedback/product":
                gotoProduct();
                break;
            case "/user/feedback/collection_complaint":
                gotoCollectionComplaint();
                break;
        }
    }

    private void gotoFeedback() {
        if (!request.isWebViewPage()) {
            innerGotoFeedBack();
        } else {
            // On a web view page the toolbar's right button is relabelled and wired to open
            // feedback, so nothing is launched until the user taps it.
            BaiTiaoWebView.WebViewPage webViewPage = request.getWebViewPage();
            webViewPage.getToolBarTitleView().setRightButtonText("催收投诉");
            webViewPage.getToolBarTitleView().setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    innerGotoFeedBack();
                }
            });
        }
    }

    private void innerGotoFeedBack() {
        Intent intent = new Intent(request.getActivity(), FeedBackActivity.class);
        // The fragment and collectionType extras are always 1. Only order_id varies, and it is
        // taken from the command entity.
        intent.putExtra("fragment", 1);
        intent.putExtra("collectionType", 1);
        intent.putExtra("order_id", request.getData().getOrder_id());
        request.startActivity(intent);
    }

    private void gotoProduct() {
        Intent intent = new Intent(request.getActivity(), ProductActivity.class);
        request.startActivity(intent);
    }

    private void gotoCollectionComplaint() {
        Intent intent = new Intent(request.getActivity(), CollectionActivity.class);
        request.startActivity(intent);
    }

}
