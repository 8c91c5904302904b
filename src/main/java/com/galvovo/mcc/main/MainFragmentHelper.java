/*
 * Keeps one fragment per tab id and shows one at a time in a single transaction. It hides every
 * known fragment, then shows the tab's fragment, or creates and adds it on the tab's first visit.
 * clear removes them all and forgets them, so the next change creates fresh ones.
 */
package com.galvovo.mcc.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.welriza.app.repository.http.entity.app.TabBarListResponseBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows one tab's page at a time, creating each on first use.
 */
public class MainFragmentHelper {
    private final FragmentManager fragmentManager;
    /**
     * Keyed by tab id. Insertion order sets the order in which fragments are hidden or removed.
     */
    private final Map<Integer, Fragment> fragments = new LinkedHashMap<>();

    public MainFragmentHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void changeFragment(int tabId, int containerId, TabBarListResponseBean.ItemBean tabData) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding all of them, including the target, is undone by the show or add below in the same
        // transaction, so only the chosen tab stays visible.
        for (Fragment fragment : fragments.values()) {
            transaction.hide(fragment);
        }
        Fragment fragment = fragments.get(tabId);
        if (fragment == null) {
            // With no tab data, the page gets a null title.
            fragment = TabFragment.newInstance(tabData == null ? null : tabData.getTitle());
            fragments.put(tabId, fragment);
            // The tab id's decimal text becomes the fragment tag, so tab 2 is tagged "2".
            transaction.add(containerId, fragment, String.valueOf(tabId));
        } else {
            transaction.show(fragment);
        }
        // This allowing-state-loss commit also runs after the activity has saved its state, where
        // a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    public void clear() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments.values()) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
        fragments.clear();
    }
}
