/*
 * The app's start command: runs the launcher under Robolectric against the backend stand-in,
 * enters the stand-in's address on the guide page and prints what the main screen shows.
 * Run it with: mvn -q test -Dtest=StartApp
 */
package com.galvovo.mcc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galvovo.mcc.backend.BackendServer;
import com.galvovo.mcc.main.MainActivity;
import com.galvovo.mcc.main.guide.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(new File("stubs/server/data"));
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ((EditText) splash.findViewById(R.id.splash_url_et)).setText(server.url());
            splash.findViewById(R.id.splash_confirm_btn).performClick();
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("guide page: entered " + server.url() + ", opening " + next.getComponent().getShortClassName());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            final RadioGroup bar = (RadioGroup) main.findViewById(R.id.main_tab_bar);
            print("default tabs", bar);
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return bar.getChildCount() > 0 && bar.getChildAt(0).getTag() != null;
                }
            });
            print("server tabs", bar);
        } finally {
            server.stop();
        }
    }

    private static void print(String heading, RadioGroup bar) {
        System.out.println(heading + ":");
        for (int i = 0; i < bar.getChildCount(); i++) {
            RadioButton tab = (RadioButton) bar.getChildAt(i);
            System.out.println("  " + tab.getText() + " id=" + tab.getId() + (tab.isChecked() ? " (checked)" : ""));
        }
    }
}
