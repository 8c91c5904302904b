/*
 * Carries an int type that EventBus subscribers read back.
 */
package com.welriza.app.events;

public class FragmentRefreshEvent extends UIBaseEvent {
    private final int type;

    public FragmentRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
