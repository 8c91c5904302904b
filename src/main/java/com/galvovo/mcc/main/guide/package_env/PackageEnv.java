/*
 * Enumerates the build environments and points the app's shared service base URL at the server for
 * the chosen one. Each constant records whether the interface URL may be chosen on the guide page,
 * and each one overrides setConfigUrl to write into the static ConfigUtil.CUR_SERVICE_BASE_URL.
 * Calling setConfigUrl on two constants one after the other leaves the second one's URL in place.
 * Of all the constants, only debug and dev leave the field unchanged. release reuses product's
 * setter.
 */
package com.galvovo.mcc.main.guide.package_env;

import com.welriza.app.util.ConfigUtil;

public enum PackageEnv {
    dtest1(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "http://dtest1-www.lendapp.example";
        }
    },
    dtest2(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "http://dtest2-www.lendapp.example";
        }
    },
    dtest3(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "http://dtest3-www.lendapp.example";
        }
    },
    dtest4(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "http://dtest4-www.lendapp.example";
        }
    },
    dtest5(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "http://dtest5-www.lendapp.example";
        }
    },
    dtest6(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "http://dtest06-www.lendapp.example";
        }
    },
    dtest7(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "http://dtest7-www.lendapp.example";
        }
    }, rtest(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "http://rtest-www.lendapp.example";
        }
    }, pre(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "http://pre-www.lendapp.example";
        }
    }, product(false) {
        @Override
        public void setConfigUrl() {
            ConfigUtil.CUR_SERVICE_BASE_URL = "https://h5.loanportal.example";
        }
    }, debug(true) {
        @Override
        public void setConfigUrl() {
        }
    }, dev(true) {
        @Override
        public void setConfigUrl() {
        }
    }, release(false) {
        @Override
        public void setConfigUrl() {
            // Delegating means release and product always write the same URL, so changing
            // product's URL also changes release.
            PackageEnv.product.setConfigUrl();
        }
    };

    /**
     * Fixed per constant by its constructor argument; no code here changes it afterwards.
     */
    private final boolean canSelectUrl;

    /**
     * @param canSelectUrl true  可以再引导页选择接口url
     */
    private PackageEnv(boolean canSelectUrl) {
        this.canSelectUrl = canSelectUrl;
    }

    /**
     * 可以再引导页选择接口url
     *
     * @return true 可以再引导页选择接口url
     */
    public boolean isCanSelectUrl() {
        return canSelectUrl;
    }

    /**
     * An identity check against the release constant only, so product returns false even though it
     * sets the same URL.
     */
    public boolean isRelease() {
        return this == release;
    }

    /**
     * Every constant must override this; it writes global static state rather than returning a
     * value.
     */
    public abstract void setConfigUrl();
}
