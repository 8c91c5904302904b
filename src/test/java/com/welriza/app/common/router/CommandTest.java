/*
 * Robolectric tests of CommandRouter. Each test converts a JSON jump into a command and routes it
 * from MainActivity or from a LoanWebViewActivity. It then checks the effect: a toast, a dialog, a
 * notification, a started activity or service, a toolbar button on the web page, or a JavaScript
 * URL loaded into the page's web view. Jumps are chosen by numeric type or by path. On a web page
 * some jumps only set the right toolbar button, and tapping that button performs them. A local
 * backend server receives the uploaded operation log.
 */
package com.welriza.app.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galvovo.mcc.R;
import com.galvovo.mcc.StartApp;
import com.galvovo.mcc.backend.BackendServer;
import com.galvovo.mcc.main.MainActivity;
import com.galvovo.mcc.main.guide.SplashActivity;
import com.galvovo.mcc.ucenter.feedback.FeedBackActivity;
import com.galvovo.mcc.ucenter.feedback.collection.CollectionActivity;
import com.galvovo.mcc.ucenter.feedback.product.ProductActivity;
import com.galvovo.utils.ConvertUtil;
import com.welriza.app.common.router.command.webview.ShareCommand;
import com.welriza.app.common.upload.UploadLocationService;
import com.welriza.app.common.webview.page.LoanWebViewActivity;
import com.welriza.app.util.ConfigUtil;
import com.welriza.framework.Page;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CommandTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // The base URL is static and some tests set it, so it is reset before each test.
        ConfigUtil.CUR_SERVICE_BASE_URL = "";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Drops the activities started while MainActivity came up, so next() sees only those that
        // a routed command starts.
        shadowOf(main).clearNextStartedActivities();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keys and values alternate, so obj("a", 1, "b", 2) gives {a=1, b=2} in that order; an odd
     * count throws on pairs[i + 1].
     */
    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * A nested obj becomes a JSON object, while a nested json(...) becomes a string value, which
     * is how jumps inside jumps are passed.
     */
    private static String json(Object... pairs) {
        return ConvertUtil.toJsonString(obj(pairs));
    }

    private static void route(Page page, String jump) {
        // Idling afterwards lets toasts, dialogs and started activities appear before the checks
        // run.
        CommandRouter.convert(jump).request().setPage(page).router();
        idle();
    }

    private static LoanWebViewActivity webPage(String extra, String value) {
        // Every web page gets the same title and URL, plus the one extra under test.
        Intent intent = new Intent().putExtra("title", "t").putExtra("url", "http://h5.test/page").putExtra(extra, value);
        return Robolectric.buildActivity(LoanWebViewActivity.class, intent).setup().get();
    }

    private static TextView rightButton(LoanWebViewActivity page) {
        return (TextView) page.findViewById(R.id.tool_bar_title_right_tv);
    }

    private static String lastUrl(LoanWebViewActivity page) {
        // The last URL loaded into the web view shows which JavaScript callback the page ran.
        return shadowOf(page.getWebView()).getLastLoadedUrl();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void toastRoutesByTypeOrPathAndUnknownJumpsRouteNothing() {
        route(main, json("type", 5001, "text", "by type"));
        assertEquals("by type", ShadowToast.getTextOfLatestToast());
        route(main, json("path", "/ui/tip/toast", "text", "by path"));
        assertEquals("by path", ShadowToast.getTextOfLatestToast());

        // Resetting makes the null checks below see only the results of these three jumps.
        ShadowToast.reset();
        route(main, json("type", 4242));
        route(main, json("path", "/no/such"));
        route(main, "not json");
        assertNull(ShadowToast.getLatestToast());
        assertNull(next(main));
        String log = ShadowLog.getLogsForTag("KLog").toString();
        // Each unrouted jump leaves its own KLog line instead of an action.
        assertTrue(log.contains("no command for 4242") && log.contains("no command for /no/such")
                && log.contains("jump does not convert: not json"));
    }

    @Test
    public void dialogButtonsRouteTheirJumpsAndPushesShow() {
        route(main, json("type", 5002, "dialog", obj("title", "T", "text", "X", "leftBtn", "L", "rightBtn", "R",
                "leftJump", json("type", 5001, "text", "left"), "rightJump", " ")));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("T", shadowOf(dialog).getTitle().toString());
        assertEquals("X", shadowOf(dialog).getMessage().toString());
        // The negative button is the left one: it routes leftJump and closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("left", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        ShadowToast.reset();
        route(main, json("path", "/ui/tip/dialog", "dialog", obj("title", "T2", "leftBtn", "L", "rightBtn", "R")));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // This dialog has no rightJump, so its positive button routes nothing and only dismisses.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(dialog.isShowing());

        // Type 5003 shows the push as a dialog, while 5004 posts it as a notification.
        route(main, json("type", 5003, "push", obj("title", "P", "text", "pushed")));
        assertEquals("P", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        route(main, json("type", 5004, "push", obj("title", "N", "text", "note")));
        List<Notification> notes = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, notes.size());
        assertEquals("N", notes.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void operationLogIsSentToTheBackend() throws Exception {
        final BackendServer server = new BackendServer(new File("stubs/server/data"));
        try {
            ConfigUtil.CUR_SERVICE_BASE_URL = server.url();
            route(main, json("type", 20, "operationLogType", 7));
            // Type 20 starts UploadLocationService instead of sending the log itself. Robolectric
            // only records started services, so the test builds and starts the service.
            Intent service = shadowOf(main).getNextStartedService();
            assertEquals(UploadLocationService.class.getName(), service.getComponent().getClassName());
            Robolectric.buildService(UploadLocationService.class, service).create().startCommand(0, 1);
            // The test then waits until the server has received a log.
            StartApp.idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !server.operationLogs().isEmpty();
                }
            });
            assertTrue(server.operationLogs().get(0).contains("\"operationLogType\":7"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void backFinishesOrGoesToSplashOrHome() {
        // From MainActivity, back only finishes the activity.
        route(main, json("type", 0));
        assertTrue(main.isFinishing());

        LoanWebViewActivity pushed = Robolectric.buildActivity(LoanWebViewActivity.class,
                new Intent().putExtra("url", "http://h5.test/").putExtra("isPush", true)).setup().get();
        // A page opened from a push goes to the splash screen in a new task as it finishes.
        route(pushed, json("path", "/app/back"));
        Intent splash = next(pushed);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(pushed.isFinishing());

        // JumpToHome "1" returns to MainActivity, while "0" just finishes.
        LoanWebViewActivity home = webPage("JumpToHome", "1");
        route(home, json("type", 0));
        assertEquals(MainActivity.class.getName(), next(home).getComponent().getClassName());
        assertTrue(home.isFinishing());

        LoanWebViewActivity plain = webPage("JumpToHome", "0");
        route(plain, json("type", 0));
        assertNull(next(plain));
        assertTrue(plain.isFinishing());
    }

    @Test
    public void feedbackOpensItsScreensOrSetsTheWebPageButton() {
        // Type 11 opens feedback with fragment and collectionType both set to 1 and passes
        // order_id through.
        route(main, json("type", 11, "order_id", "A1"));
        Intent feedback = next(main);
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(1, feedback.getIntExtra("fragment", 0));
        assertEquals(1, feedback.getIntExtra("collectionType", 0));
        assertEquals("A1", feedback.getStringExtra("order_id"));
        route(main, json("type", 2101));
        assertEquals(ProductActivity.class.getName(), next(main).getComponent().getClassName());
        route(main, json("path", "/user/feedback/collection_complaint"));
        assertEquals(CollectionActivity.class.getName(), next(main).getComponent().getClassName());

        LoanWebViewActivity page = webPage("x", "");
        // On a web page this path starts nothing. It sets the right button instead, and tapping it
        // opens the screen with order_id B2.
        route(page, json("path", "/user/feedback/", "order_id", "B2"));
        assertNull(next(page));
        assertEquals("催收投诉", rightButton(page).getText().toString());
        rightButton(page).performClick();
        assertEquals("B2", next(page).getStringExtra("order_id"));
    }

    @Test
    public void qqOpensTheChatOffAWebPageOrForHelp() {
        route(main, json("type", 5));
        // Type 5 opens a VIEW intent whose data ends with uin= followed by the service number.
        assertTrue(next(main).getDataString().endsWith("uin=" + main.getString(R.string.service_qq)));

        LoanWebViewActivity page = webPage("x", "");
        // is_help "1" opens the chat at once, while "0" puts a consulting button on the toolbar
        // instead.
        route(page, json("type", 12, "is_help", "1"));
        assertEquals(Intent.ACTION_VIEW, next(page).getAction());
        route(page, json("path", "/app/qq", "is_help", "0"));
        assertNull(next(page));
        assertEquals("咨询客服", rightButton(page).getText().toString());
        rightButton(page).performClick();
        assertEquals(Intent.ACTION_VIEW, next(page).getAction());
    }

    private static String share(int type, String callback) {
        // The share settings travel as a JSON string inside the type 18 jump, and the share type
        // selects the flow under test.
        return json("type", 18, "share", json("type", type, "share_title", "T", "share_url", "http://s.test", "callback", callback));
    }

    @Test
    public void shareToAPlatformCallsBackAFunctionNameOnly() {
        LoanWebViewActivity page = webPage("x", "");
        // Share type 0 opens the platform list at once. Item 0 sends a chooser carrying the URL
        // and then calls the named function with the platform and "Android".
        route(page, share(0, "app.onShare"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        Intent chooser = next(page);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("http://s.test"));
        assertEquals("javascript:app.onShare('WEIXIN','Android')", lastUrl(page));

        // Share type 1 only sets a toolbar button. "alert(1)" is not a plain function name, so no
        // callback is loaded and the last URL stays the one from before.
        route(page, share(1, "alert(1)"));
        assertEquals("分享", rightButton(page).getText().toString());
        rightButton(page).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        assertEquals(Intent.ACTION_CHOOSER, next(page).getAction());
        assertEquals("javascript:app.onShare('WEIXIN','Android')", lastUrl(page));

        // ShareCommand.test opens the same list from MainActivity, and item 1 is logged as
        // WEIXIN_CIRCLE.
        ShareCommand.test(main);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals(Intent.ACTION_CHOOSER, next(main).getAction());
        assertTrue(ShadowLog.getLogsForTag("KLog").toString().contains("platform:WEIXIN_CIRCLE"));
    }

    @Test
    public void smsShareResultReachesTheCommandThroughTheWebPage() {
        LoanWebViewActivity page = webPage("x", "");
        // Share type 2 sends an SMS through ACTION_SENDTO, and the result comes back through the
        // page.
        route(page, share(2, null));
        Intent sms = next(page);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // An OK result carries the callback name in its "bean" extra, which the page calls with
        // SMS_INVITE.
        shadowOf(page).receiveResult(sms, Activity.RESULT_OK, new Intent().putExtra("bean", "app.smsDone"));
        assertEquals("javascript:app.smsDone('SMS_INVITE','Android')", lastUrl(page));
        route(page, share(2, null));
        // A cancelled result calls nothing, so the last URL is unchanged.
        shadowOf(page).receiveResult(next(page), Activity.RESULT_CANCELED, new Intent().putExtra("bean", "app.cancelled"));
        assertEquals("javascript:app.smsDone('SMS_INVITE','Android')", lastUrl(page));
    }

    @Test
    public void certificationCentreOpensItsWebPage() {
        ConfigUtil.CUR_SERVICE_BASE_URL = "http://base.test";
        route(main, json("type", 3, "verify_type", 2));
        Intent page = next(main);
        assertEquals(LoanWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://base.test/h5/certification?verify_type=2", page.getStringExtra("url"));
    }
}
