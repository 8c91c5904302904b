package com.welriza.app.repository.share_preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, in SharedPreferences. The Application hands its context to init.
 */
public class SPApi {
    private static SharedPreferences preferences;
    private static final Config CONFIG = new Config();
    private static final App APP = new App();

    public static void init(Context context) {
        preferences = context.getSharedPreferences("mcc", Context.MODE_PRIVATE);
    }

    public static Config config() {
        return CONFIG;
    }

    public static App app() {
        return APP;
    }

    public static class Config {
        /**
         * Whether tabs with a red image show it while unselected.
         */
        public boolean getShowMyhotDot() {
            return preferences.getBoolean("show_myhot_dot", false);
        }

        public boolean getClickMyhotDot() {
            return preferences.getBoolean("click_myhot_dot", false);
        }

        public void setClickMyhotDot(boolean click) {
            preferences.edit().putBoolean("click_myhot_dot", click).apply();
        }
    }

    public static class App {
        /**
         * The ids of the messages already read, as a JSON array.
         */
        public String getMessageIdList() {
            return preferences.getString("message_id_list", null);
        }

        public void setMessageIdList(String idList) {
            preferences.edit().putString("message_id_list", idList).apply();
        }
    }
}
