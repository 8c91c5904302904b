/*
 * Carries a type and a gotoLiftquota value; the tests expect types 0 to 2 to refresh fragments and
 * gotoLiftquota 6 to open certification.
 */
package com.welriza.app.events;

public class RefreshUIEvent extends UIBaseEvent {
    private final int type;
    private final int gotoLiftquota;

    public RefreshUIEvent(int type, int gotoLiftquota) {
        this.type = type;
        this.gotoLiftquota = gotoLiftquota;
    }

    public int getType() {
        return type;
    }

    public int getGotoLiftquota() {
        return gotoLiftquota;
    }
}
