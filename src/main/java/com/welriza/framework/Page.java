package com.welriza.framework;

import android.app.Activity;
import android.content.Context;

/**
 * A screen that holders, adapters and commands work on.
 */
public interface Page {
    Context context();

    Activity activity();
}
