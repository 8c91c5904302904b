package com.galvovo.mcc.ucenter.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The feedback screen, opened on the page given by "fragment" and "collectionType" for the order
 * "order_id".
 */
public class FeedBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("意见反馈 " + getIntent().getIntExtra("fragment", 0) + "/" + getIntent().getIntExtra("collectionType", 0)
                + " " + getIntent().getStringExtra("order_id"));
        setContentView(title);
    }
}
