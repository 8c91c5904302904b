package com.galvovo.mcc.ucenter;

import android.content.Intent;

import com.welriza.framework.Page;

/**
 * Who is signed in. Signing in is the sign-in service's, reached through toLogin.
 */
public class UserCenter {
    private static final UserCenter INSTANCE = new UserCenter();
    private boolean loginStatus;

    public static UserCenter instance() {
        return INSTANCE;
    }

    public boolean getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void toLogin(Page page) {
        page.activity().startActivity(new Intent(page.context(), LoginActivity.class));
    }
}
