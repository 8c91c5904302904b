/*
 * Converts dp to pixels by the screen density and rounds half up: 80dp at density 2.0 gives 160.5,
 * which becomes 160.
 */
package com.welriza.common.util;

import android.content.Context;

public class Tool {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
