/*
 * Robolectric tests of MainActivity's bottom bar against a local BackendServer serving files under
 * stubs/server/data. The server's list replaces the three built-in tabs with four, and a failed
 * list keeps the built-in tabs and logs why. A signed-out tap asks for login. EventBus events
 * refresh fragments, open certification and change tabs. Each test starts signed out with a null
 * base URL and a fresh default bus on which this class records the events it receives. tearDown
 * unregisters, destroys any open activity and stops the server.
 */
package com.galvovo.mcc.main.tab;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.galvovo.mcc.R;
import com.galvovo.mcc.StartApp;
import com.galvovo.mcc.backend.BackendServer;
import com.galvovo.mcc.main.MainActivity;
import com.galvovo.mcc.main.guide.SplashActivity;
import com.galvovo.mcc.ucenter.LoginActivity;
import com.galvovo.mcc.ucenter.UserCenter;
import com.welriza.app.common.webview.page.LoanWebViewActivity;
import com.welriza.app.events.FragmentRefreshEvent;
import com.welriza.app.events.RefreshUIEvent;
import com.welriza.app.events.main.ChangeTabMainEvent;
import com.welriza.app.events.main.RepayCashVoucherHintEvent;
import com.welriza.app.repository.share_preference.SPApi;
import com.welriza.app.util.ConfigUtil;
import com.welriza.common.util.Tool;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTabBarListHoldTest {
    /**
     * Entries look like "hint1" or "refresh0", kept in arrival order and compared through the
     * list's toString.
     */
    private final List<String> events = new ArrayList<>();
    private BackendServer server;
    private ActivityController<MainActivity> main;
    private RadioGroup bar;

    /**
     * greenrobot EventBus finds subscriber methods named onEvent by reflection, so these need no
     * annotation.
     */
    public void onEvent(RepayCashVoucherHintEvent e) { events.add("hint" + e.getType()); }

    public void onEvent(FragmentRefreshEvent e) { events.add("refresh" + e.getType()); }

    @Before
    public void setUp() throws Exception {
        UserCenter.instance().setLoginStatus(false);
        // A null base makes every backend call fail until a test sets a URL.
        ConfigUtil.CUR_SERVICE_BASE_URL = null;
        server = new BackendServer(new File("stubs/server/data"));
        // Activities other tests left undestroyed stay subscribed to the default bus: start a new one.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the static field makes the next getDefault build a new bus.
        bus.set(null, null);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Only destroyed if still open; failsWith clears main after destroying it itself.
        if (main != null) main.destroy();
        server.stop();
    }

    /**
     * The intent may be null; with serverTabs the method waits for the server's tabs to be built.
     */
    private void open(Intent intent, boolean serverTabs) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        bar = (RadioGroup) main.get().findViewById(R.id.main_tab_bar);
        if (serverTabs) StartApp.idleUntil(() -> {
            // Glide loads the icons asynchronously, so waiting ends only when there are four tabs
            // and each has a top drawable.
            for (int i = 0; i < bar.getChildCount(); i++) if (tab(i).getCompoundDrawables()[1] == null) return false;
            return bar.getChildCount() == 4;
        });
    }

    private RadioButton tab(int i) { return (RadioButton) bar.getChildAt(i); }

    private int iconColor(int i) {
        // getCurrent gives the drawable for the current state, and the pixel at 16,16 shows which
        // image is drawn.
        return ((GlideBitmapDrawable) tab(i).getCompoundDrawables()[1].getCurrent()).getBitmap().getPixel(16, 16);
    }

    private void tap(int id) {
        bar.findViewById(id).performClick();
        // Idling runs work the click posted, such as fragment changes, before any assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean shown(int id) {
        // Fragments are tagged with the tab id as a string, for example "3".
        return main.get().getSupportFragmentManager().findFragmentByTag("" + id).isVisible();
    }

    private String log() {
        String s = "";
        // Joins every KLog message, one per line, for substring checks.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("KLog")) s += l.msg + "\n";
        return s;
    }

    @Test
    public void launcherOpensMainWithTheServersTabs() throws Exception {
        // With show_myhot_dot on, tab 3's red image shows while unselected, so iconColor(3) reads
        // 0xffe53935 before the state change.
        RuntimeEnvironment.getApplication().getSharedPreferences("mcc", 0).edit().putBoolean("show_myhot_dot", true).commit();
        ConfigUtil.CUR_SERVICE_BASE_URL = "http://old";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        EditText url = (EditText) splash.findViewById(R.id.splash_url_et);
        // The splash field starts filled with the current base URL.
        assertEquals("http://old", url.getText().toString());
        url.setText(server.url());
        // Confirming with the server's URL makes the splash start MainActivity, whose intent is
        // then opened.
        splash.findViewById(R.id.splash_confirm_btn).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        open(next, true);

        String[] titles = {"首页", "还款", "借款", "我的"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tab(i).getText().toString());
            // Server tabs have ids equal to their indexes, 0 to 3, unlike the built-in 0, 1 and 3.
            assertEquals(i, tab(i).getId());
        }
        assertEquals(0xff8d6e63, tab(0).getTextColors().getDefaultColor());
        assertEquals(0xfffb8c00, tab(0).getTextColors().getColorForState(new int[]{android.R.attr.state_checked}, 0));
        // Tab 2 is the only tab whose height the test fixes, at 80dp.
        assertEquals(Tool.dip2px(main.get(), 80), tab(2).getLayoutParams().height);
        assertEquals(0xfffb8c00, iconColor(0));
        // Tab 1 shows the local main_menu_def_skin drawable rather than a loaded image.
        assertEquals(R.drawable.main_menu_def_skin, shadowOf(tab(1).getCompoundDrawables()[1].getCurrent()).getCreatedFromResId());
        assertEquals(0xffe53935, iconColor(3));
        // Setting the checked state swaps in the selected image, which reads orange.
        tab(3).getCompoundDrawables()[1].setState(new int[]{android.R.attr.state_checked});
        assertEquals(0xfffb8c00, iconColor(3));
        assertTrue(tab(0).isChecked() && shown(0));
    }

    @Test
    public void aFailedListKeepsTheTabsAndLogsWhy() throws Exception {
        // A server rooted at a missing directory answers with no list; after it stops, the
        // connection itself fails.
        BackendServer empty = new BackendServer(new File("nowhere"));
        ConfigUtil.CUR_SERVICE_BASE_URL = empty.url();
        failsWith("no tab bar list");
        empty.stop();
        failsWith("ConnectException");
    }

    /**
     * Clears the log, opens without waiting for tabs, then waits for the "getTabbarList failed"
     * entry and checks its reason.
     */
    private void failsWith(String why) throws Exception {
        ShadowLog.clear();
        open(null, false);
        StartApp.idleUntil(() -> !ShadowLog.getLogsForTag("getTabbarList failed").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("getTabbarList failed").get(0).msg.contains(why));
        assertEquals(3, bar.getChildCount());
        // The built-in first tab stays checked and has no tag.
        assertTrue(tab(0).isChecked() && tab(0).getTag() == null);
        main.destroy();
        // Nulled so tearDown does not destroy the activity twice.
        main = null;
    }

    @Test
    public void signedOutTabsAskForLoginThenSwitch() throws Exception {
        // click_myhot_dot starts true and is expected to be false after tab 3 is opened.
        RuntimeEnvironment.getApplication().getSharedPreferences("mcc", 0).edit()
                .putBoolean("show_myhot_dot", true).putBoolean("click_myhot_dot", true).commit();
        ConfigUtil.CUR_SERVICE_BASE_URL = server.url();
        open(null, true);
        tap(1);
        Intent login = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A signed-out tap leaves tab 0 shown and posts no events.
        assertTrue(tab(0).isChecked() && shown(0) && events.isEmpty());
        assertTrue(log().contains("buried point id=LoanHome_botton_1 label=首页底部按钮_还款"));

        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Pausing and resuming lets the activity see the login made on the login page.
        main.pause().resume();
        tap(1);
        assertTrue(tab(1).isChecked() && shown(1) && !shown(0));
        // Opening repay while signed in posts RepayCashVoucherHintEvent type 1.
        assertEquals("[hint1]", events.toString());
        tap(3);
        assertTrue(shown(3) && !shown(1));
        assertFalse(SPApi.config().getClickMyhotDot());
        // Tab 3 is checked now, so its icon reads the selected orange.
        assertEquals(0xfffb8c00, iconColor(3));
    }

    @Test
    public void eventsRefreshFragmentsOpenCertificationAndChangeTabs() throws Exception {
        UserCenter.instance().setLoginStatus(true);
        open(null, false);
        for (int type = 0; type < 4; type++) EventBus.getDefault().post(new RefreshUIEvent(type, 0));
        // Types 0 to 2 each give a FragmentRefreshEvent of the same type; type 3 gives none, and
        // gotoLiftquota 0 starts nothing.
        assertEquals("[refresh0, refresh1, refresh2]", events.toString());
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        EventBus.getDefault().post(new RefreshUIEvent(0, 6));
        Intent cc = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoanWebViewActivity.class.getName(), cc.getComponent().getClassName());
        // gotoLiftquota 6 opens the web page with a url ending in verify_type=0.
        assertTrue(cc.getStringExtra("url").endsWith("verify_type=0"));
        EventBus.getDefault().post(new ChangeTabMainEvent(3));
        shadowOf(Looper.getMainLooper()).idle();
        // With the built-in ids 0, 1 and 3, id 3 is the child at index 2, and fragment "3" is
        // shown.
        assertTrue(tab(2).isChecked() && shown(3));
    }
}
