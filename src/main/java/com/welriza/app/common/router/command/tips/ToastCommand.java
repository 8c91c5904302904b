/*
 * Shows a short message: type 5001 and path /ui/tip/toast both map to this command, and start
 * passes the entity's text to the request's toast display.
 */
package com.welriza.app.common.router.command.tips;

import android.support.annotation.NonNull;

import com.welriza.app.common.router.Command;
import com.welriza.app.common.router.entity.tips.ToastCommandEntity;

public class ToastCommand extends Command<ToastCommandEntity> {
    static {
        register(ToastCommand.class, ToastCommandEntity.class, new int[]{5001});
        register(ToastCommand.class, ToastCommandEntity.class, new String[]{"/ui/tip/toast"});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        return "/ui/tip/toast";
    }

    @Override
    public void start() {
        request.showToast(request.getData().getText());
    }

}
