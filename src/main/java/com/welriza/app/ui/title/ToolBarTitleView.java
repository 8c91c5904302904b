/*
 * A title bar that inflates tool_bar_title_view into itself and keeps its left text and right
 * button. The right button shows either text or an image, never both: setting text clears the
 * background and setting an image clears the text. Click handling applies only to the right
 * button.
 */
package com.welriza.app.ui.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvovo.mcc.R;

/**
 * A title bar: a text on the left and a button on the right that shows a text or an image.
 */
public class ToolBarTitleView extends LinearLayout {
    private final TextView leftText;
    private final TextView rightButton;

    public ToolBarTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the children here, so the findViewById calls
        // below find them.
        inflate(context, R.layout.tool_bar_title_view, this);
        leftText = (TextView) findViewById(R.id.tool_bar_title_left_tv);
        rightButton = (TextView) findViewById(R.id.tool_bar_title_right_tv);
    }

    public void setLeftButtonText(String text) {
        leftText.setText(text);
    }

    public void setRightButtonText(String text) {
        // Removing the background drops any earlier image so only the text shows.
        rightButton.setBackground(null);
        rightButton.setText(text);
    }

    public void setRightButtonImg(int resId) {
        // The text is emptied first so it does not draw over the image.
        rightButton.setText("");
        rightButton.setBackgroundResource(resId);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }
}
