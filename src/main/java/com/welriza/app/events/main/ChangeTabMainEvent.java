/*
 * Carries the id of the tab the main screen should switch to.
 */
package com.welriza.app.events.main;

import com.welriza.app.events.UIBaseEvent;

public class ChangeTabMainEvent extends UIBaseEvent {
    private final int tab;

    public ChangeTabMainEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
