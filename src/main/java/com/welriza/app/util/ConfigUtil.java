package com.welriza.app.util;

public class ConfigUtil {
    /**
     * The backend's address, which PackageEnv or the guide page sets.
     */
    public static String CUR_SERVICE_BASE_URL = "";
}
