/*
 * Closes the current screen for the back command (type 0 or /app/back). On web view pages it first
 * reads extras from the activity's launching intent to choose where the user lands next.
 */
package com.welriza.app.common.router.command.webview;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvovo.mcc.main.MainActivity;
import com.galvovo.mcc.main.guide.SplashActivity;
import com.welriza.app.common.router.Command;
import com.welriza.app.common.router.CommandEntity;

public class BackCommand extends Command<CommandEntity> {
    static {
        register(BackCommand.class, CommandEntity.class, new int[]{0});
        register(BackCommand.class, CommandEntity.class, new String[]{"/app/back"});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        return "/app/back";
    }

    @Override
    public void start() {
        // Pages that are not web views are simply finished; only web view pages check the launch
        // extras below.
        if (!request.isWebViewPage()) {
            request.getActivity().finish();
        } else {
            //当前从推送推出来的h5页面
            if (request.getActivity().getIntent().getBooleanExtra("isPush", false)) {
                Intent loginIntent = new Intent(request.getActivity(), SplashActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                request.startActivity(loginIntent);
                request.getActivity().finish();
                //跳转到首页
            } else if ("1".equals(request.getActivity().getIntent().getStringExtra("JumpToHome"))) {
                Intent homeIntent = new Intent(request.getActivity(), MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and removes
                // the screens above it, instead of stacking a new instance.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                request.startActivity(homeIntent);
                request.getActivity().finish();
                //直接结束
            } else {
                request.getActivity().finish();
            }
        }
    }

}
