/*
 * Shows the product feedback title in a bare TextView, built in code, as the whole screen.
 */
package com.galvovo.mcc.ucenter.feedback.product;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The product feedback screen.
 */
public class ProductActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("产品反馈");
        setContentView(title);
    }
}
