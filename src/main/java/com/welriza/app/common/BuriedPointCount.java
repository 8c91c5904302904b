package com.welriza.app.common;

import android.content.Context;

import com.socks.library.KLog;

/**
 * Counts user actions. Item 0 of the string-array is the event id and item 1 its label, each with
 * its %s filled from its arguments.
 */
public class BuriedPointCount {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void sendEvent(int arrayRes, Object[] idArgs, Object[] nameArgs) {
        sendEvent(arrayRes, idArgs, nameArgs, "");
    }

    public static void sendEvent(int arrayRes, Object[] idArgs, Object[] nameArgs, String extra) {
        String[] event = context.getResources().getStringArray(arrayRes);
        KLog.i("buried point id=" + String.format(event[0], idArgs) + " label=" + String.format(event[1], nameArgs)
                + " extra=" + extra);
    }
}
