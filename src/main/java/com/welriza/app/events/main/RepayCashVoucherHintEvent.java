/*
 * Carries an int type; the tests see type 1 when a signed-in user opens the repay tab.
 */
package com.welriza.app.events.main;

import com.welriza.app.events.UIBaseEvent;

public class RepayCashVoucherHintEvent extends UIBaseEvent {
    private final int type;

    public RepayCashVoucherHintEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
