/*
 * Shows FirstUserWelfareDialog on MainActivity. The money text is rendered as HTML and the time as
 * given. Outside touches don't close the dialog. Tapping the content opens LoanWebViewActivity
 * with the link and closes it. A second dialog checks the fallbacks: empty money shows 新客福利, a
 * null time shows nothing, and a blank link opens nothing but still closes. The close button also
 * closes it.
 */
package com.galvovo.mcc.main.pop.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.galvovo.mcc.R;
import com.galvovo.mcc.main.MainActivity;
import com.welriza.app.common.webview.page.LoanWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstUserWelfareDialogTest {

    /**
     * Joins the money and time texts with "|" so a single assert checks both.
     */
    static String text(FirstUserWelfareDialog d) {
        return ((TextView) d.findViewById(R.id.tv_money)).getText() + "|" + ((TextView) d.findViewById(R.id.tv_time)).getText();
    }

    @Test
    public void showsTheOfferOpensItsLinkAndCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirstUserWelfareDialog d = new FirstUserWelfareDialog(main).setMoney("<b>88</b>元").setTime("3天").setLink("http://h/a");
        d.show();
        // The b tags are parsed away, leaving 88元.
        assertEquals("88元|3天", text(d));
        // Both an outside event and an up event far off the window must leave the dialog open.
        d.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -200, -200, 0));
        d.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -200, -200, 0));
        assertTrue(d.isShowing());
        d.findViewById(R.id.iv_content).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(LoanWebViewActivity.class.getName(), i.getComponent().getClassName());
        // An empty title is expected; a null extra would show here as "null".
        assertEquals("|http://h/a", i.getStringExtra("title") + "|" + i.getStringExtra("url"));
        assertFalse(d.isShowing());

        // Later setters override earlier ones, so setTime(null) clears the 3天 set just before.
        d = new FirstUserWelfareDialog(main).setTime("3天").setMoney("").setTime(null).setLink(" ");
        d.show();
        assertEquals("新客福利|", text(d));
        d.findViewById(R.id.iv_content).performClick();
        // A whitespace-only link starts nothing, yet the tap still closes the dialog.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(d.isShowing());
        d.show();
        d.findViewById(R.id.iv_close).performClick();
        assertFalse(d.isShowing());
    }
}
