/*
 * A command registered under type 3 that opens LoanWebViewActivity with the certification centre
 * title and a url for the entity's verify_type.
 */
package com.welriza.app.common.router.command.cc;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.welriza.app.common.router.Command;
import com.welriza.app.common.router.entity.cc.CertificatCenterCommandEntity;
import com.welriza.app.common.webview.page.LoanWebViewActivity;
import com.welriza.app.util.ConfigUtil;

/**
 * Opens the certification centre's web page for the entity's verify_type.
 */
public class CertificatCenterCommand extends Command<CertificatCenterCommandEntity> {
    static {
        register(CertificatCenterCommand.class, CertificatCenterCommandEntity.class, new int[]{3});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        // Used by path() when the jump carries no path.
        return "/user/certification";
    }

    @Override
    public void start() {
        Intent intent = new Intent(request.getActivity(), LoanWebViewActivity.class);
        intent.putExtra("title", "认证中心");
        // Built from the current base url, so a change made at splash applies. A verify_type of 2
        // gives base + "/h5/certification?verify_type=2".
        intent.putExtra("url", ConfigUtil.CUR_SERVICE_BASE_URL + "/h5/certification?verify_type="
                + request.getData().getVerify_type());
        request.startActivity(intent);
    }
}
