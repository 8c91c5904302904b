/*
 * Writes tag and message to android.util.Log at debug level.
 */
package com.galvovo.utils;

public class LogUtil {

    public static void Log(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
