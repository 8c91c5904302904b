/*
 * Stand-in for the sign-in service's login screen: its one button marks the user signed in and
 * closes. No account is checked.
 */
package com.galvovo.mcc.ucenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenter.instance().setLoginStatus(true);
                finish();
            }
        });
        setContentView(login);
    }
}
