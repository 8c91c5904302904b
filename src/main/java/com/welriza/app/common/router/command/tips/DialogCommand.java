/*
 * Handles three tip commands, each selected by a numeric type or by a path: a two-button dialog, a
 * push dialog and a push notification. The static block registers the three codes and the three
 * paths with the base Command. typeConvertPath turns a code into its path, and start switches on
 * path() to pick what to show. The two-button dialog takes its texts and jump targets from the
 * request's DialogBean, and each button can route a further command through CommandRouter on the
 * same page.
 */
package com.welriza.app.common.router.command.tips;

import android.support.annotation.NonNull;
import android.view.View;

import com.galvovo.utils.StringUtil;
import com.welriza.app.common.router.Command;
import com.welriza.app.common.router.CommandRouter;
import com.welriza.app.common.router.entity.tips.DialogBean;
import com.welriza.app.common.router.entity.tips.DialogCommandEntity;
import com.welriza.app.util.DialogManager;

public class DialogCommand extends Command<DialogCommandEntity> {
    static {
        register(DialogCommand.class, DialogCommandEntity.class, new int[]{5002, 5003, 5004});
        register(DialogCommand.class, DialogCommandEntity.class,
                new String[]{"/ui/tip/dialog", "/ui/tip/push/dialog", "/ui/tip/push/Notification"});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        String path = "";
        // Types 5002, 5003 and 5004 map to the three registered paths in order. Any other type
        // leaves the path empty, and an empty string matches no case in start, so nothing is
        // shown.
        switch (getType()) {
            case 5002:
                path = "/ui/tip/dialog";
                break;
            case 5003:
                path = "/ui/tip/push/dialog";
                break;
            case 5004:
                path = "/ui/tip/push/Notification";
                break;
        }
        return path;
    }

    @Override
    public void start() {
        switch (path()) {
            case "/ui/tip/dialog":
                showUIDialog();
                break;
            case "/ui/tip/push/dialog":
                // Both push branches pass the entity's push payload. The dialog is given the
                // activity, while the notification is given the page.
                DialogManager.showPushDialog(request.getActivity(), request.getData().getPush());
                break;
            case "/ui/tip/push/Notification":
                DialogManager.showPushNotification(request.getPage(), request.getData().getPush());
                break;
        }
    }

    private void showUIDialog() {
        final DialogBean dialogBean = request.getData().getDialog();
        DialogManager.showJumpDialog(request.getActivity(), dialogBean.getTitle(), dialogBean.getText(), dialogBean.getLeftBtn(), dialogBean.getRightBtn(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A blank left jump makes the click route nothing. Otherwise the jump
                        // string is converted to a command and routed with this request's page
                        // attached; the right button below works the same way with its own jump.
                        if (!StringUtil.isBlank(dialogBean.getLeftJump())) {
                            CommandRouter.convert(dialogBean.getLeftJump())
                                    .request()
                                    .setPage(request.getPage())
                                    .router();
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtil.isBlank(dialogBean.getRightJump())) {
                            CommandRouter.convert(dialogBean.getRightJump())
                                    .request()
                                    .setPage(request.getPage())
                                    .router();
                        }

                    }
                });
    }
}
