/*
 * Checks under Robolectric that the loan web page shows the "title" extra in its left toolbar text
 * and loads the "url" extra in its web view. It then replays two jumps through the "android"
 * JavaScript interface, as page script would send them, and checks the results. After both jumps,
 * the right toolbar text should read 咨询客服. Returning a result to the activity they started should
 * make the page call back into the web view with the "bean" extra as the function name.
 */
package com.welriza.app.common.webview.page;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galvovo.mcc.R;
import com.welriza.app.common.webview.custom.BaiTiaoWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class LoanWebViewActivityTest {

    @Test
    public void showsTheTitleLoadsTheUrlAndRoutesItsH5JumpsOnItself() throws Exception {
        Intent in = new Intent().putExtra("title", "活动").putExtra("url", "http://h/a");
        LoanWebViewActivity page = Robolectric.buildActivity(LoanWebViewActivity.class, in).setup().get();
        ShadowWebView web = shadowOf((BaiTiaoWebView) page.findViewById(R.id.loan_web_view_web));
        assertEquals("活动", ((TextView) page.findViewById(R.id.tool_bar_title_left_tv)).getText().toString());
        assertEquals("http://h/a", web.getLastLoadedUrl());

        BaiTiaoWebView.JumpInterface js = (BaiTiaoWebView.JumpInterface) web.getJavascriptInterface("android");
        for (String jump : new String[]{"{type:5}", "{type:18,share:'{type:2}'}"}) {
            // Each jump runs on its own thread and is joined, because a JavaScript bridge call
            // reaches the app off the main thread. Idling the main looper afterwards runs whatever
            // that jump posted to the UI thread before the next jump or assertion.
            Thread h5 = new Thread(() -> js.jump(jump));
            h5.start();
            h5.join();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("咨询客服", ((TextView) page.findViewById(R.id.tool_bar_title_right_tv)).getText().toString());
        // This takes the intent that the jumps started for result and hands it back as RESULT_OK.
        // The "bean" extra set here should decide the name of the JavaScript callback.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("bean", "app.cb"));
        // The expected script calls the "bean" value, app.cb, with the arguments SMS_INVITE and
        // Android.
        assertEquals("javascript:app.cb('SMS_INVITE','Android')", web.getLastLoadedUrl());
    }
}
