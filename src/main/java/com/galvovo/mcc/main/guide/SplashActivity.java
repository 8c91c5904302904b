package com.galvovo.mcc.main.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galvovo.mcc.R;
import com.galvovo.mcc.main.MainActivity;
import com.galvovo.mcc.main.guide.package_env.PackageEnv;
import com.welriza.app.util.ConfigUtil;

/**
 * The launcher. It applies the build's PackageEnv: one that can select offers the service address
 * to edit first; the others set their own. Then the main screen opens.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageEnv env = PackageEnv.valueOf(getString(R.string.package_env));
        if (!env.isCanSelectUrl()) {
            env.setConfigUrl();
            startMain();
            return;
        }
        setContentView(R.layout.activity_splash);
        final EditText url = (EditText) findViewById(R.id.splash_url_et);
        url.setText(ConfigUtil.CUR_SERVICE_BASE_URL);
        findViewById(R.id.splash_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigUtil.CUR_SERVICE_BASE_URL = url.getText().toString().trim();
                startMain();
            }
        });
    }

    private void startMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
