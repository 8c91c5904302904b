/*
 * Builds the main screen around one MainTabBarListHold, which gets the bottom RadioGroup and the
 * fragment manager. The holder is registered on the default EventBus in onCreate and unregistered
 * in onDestroy, before its own teardown. onResume reattaches its change listener each time the
 * screen comes back. The activity is its own Page, returning itself as both context and activity.
 */
package com.galvovo.mcc.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;

import com.galvovo.mcc.R;
import com.galvovo.mcc.main.tab.MainTabBarListHold;
import com.welriza.framework.Page;

import de.greenrobot.event.EventBus;

/**
 * The main screen: the tab pages above the bottom tab bar.
 */
public class MainActivity extends FragmentActivity implements Page {
    private MainTabBarListHold tabBarListHold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBarListHold = new MainTabBarListHold(this, (RadioGroup) findViewById(R.id.main_tab_bar), getSupportFragmentManager());
        EventBus.getDefault().register(tabBarListHold);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Going to sign in detached the tab listener.
        tabBarListHold.setChangeListener();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no event reaches the holder while or after it tears down.
        EventBus.getDefault().unregister(tabBarListHold);
        tabBarListHold.onDestroy();
        super.onDestroy();
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public Activity activity() {
        return this;
    }
}
