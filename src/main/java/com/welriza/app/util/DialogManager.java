/*
 * Shows two kinds of dialog and a notification. showJumpDialog builds an AlertDialog and shows it,
 * then replaces each button's click handler. The new handler runs the caller's listener, if any,
 * and then dismisses. showPushDialog reuses it with no listeners, so its buttons only close it.
 * showPushNotification posts a DialogBean's title and text to the "push" channel.
 */
package com.welriza.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.galvovo.mcc.R;
import com.welriza.app.common.router.entity.tips.DialogBean;
import com.welriza.framework.Page;

public class DialogManager {

    /**
     * A dialog with two buttons; each runs its listener, if any, and closes the dialog.
     */
    public static void showJumpDialog(Activity activity, String title, String text, String leftBtn, String rightBtn,
                                      final View.OnClickListener left, final View.OnClickListener right) {
        // The buttons are given null listeners here and rebound after show(), because getButton
        // only returns them once the dialog is shown.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setNegativeButton(leftBtn, null)
                .setPositiveButton(rightBtn, null)
                .show();
        bind(dialog, DialogInterface.BUTTON_NEGATIVE, left);
        bind(dialog, DialogInterface.BUTTON_POSITIVE, right);
    }

    private static void bind(final AlertDialog dialog, int which, final View.OnClickListener listener) {
        // Replacing the button's own click listener bypasses AlertDialog's automatic dismiss, so
        // dismiss is called explicitly after the caller's listener.
        dialog.getButton(which).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * A pushed message as a dialog; its buttons close it.
     */
    public static void showPushDialog(Activity activity, DialogBean push) {
        // Both listeners are null, so each button just closes the dialog.
        showJumpDialog(activity, push.getTitle(), push.getText(), push.getLeftBtn(), push.getRightBtn(), null, null);
    }

    /**
     * A pushed message as a system notification.
     */
    public static void showPushNotification(Page page, DialogBean push) {
        NotificationManager manager = (NotificationManager) page.context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does nothing, so calling this on every push
        // is harmless; it requires API 26 or later.
        manager.createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT));
        // The id comes from push.hashCode(), so a later notification with the same id replaces the
        // earlier one.
        manager.notify(push.hashCode(), new Notification.Builder(page.context(), "push")
                .setSmallIcon(R.drawable.main_menu_def_skin)
                .setContentTitle(push.getTitle())
                .setContentText(push.getText())
                .build());
    }
}
