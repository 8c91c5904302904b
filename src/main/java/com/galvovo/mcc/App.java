/*
 * Hands the application context to SPApi and BuriedPointCount when the process starts, before any
 * activity is created.
 */
package com.galvovo.mcc;

import android.app.Application;

import com.welriza.app.common.BuriedPointCount;
import com.welriza.app.repository.share_preference.SPApi;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SPApi.init(this);
        BuriedPointCount.init(this);
    }
}
