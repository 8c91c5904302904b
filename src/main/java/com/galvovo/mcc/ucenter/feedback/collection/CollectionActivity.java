/*
 * Shows the collection complaint title in a bare TextView, built in code, as the whole screen.
 */
package com.galvovo.mcc.ucenter.feedback.collection;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The collection complaint screen.
 */
public class CollectionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("催收投诉");
        setContentView(title);
    }
}
