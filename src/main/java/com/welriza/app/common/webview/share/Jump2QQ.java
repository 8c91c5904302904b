package com.welriza.app.common.webview.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galvovo.mcc.R;

public class Jump2QQ {

    /**
     * Opens the QQ chat of the service number, or says that no app can.
     */
    public static void jump2QQ(Activity activity) {
        Uri chat = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + activity.getString(R.string.service_qq));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, chat));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "请先安装QQ", Toast.LENGTH_SHORT).show();
        }
    }
}
