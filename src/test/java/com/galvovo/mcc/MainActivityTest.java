/*
 * Starts MainActivity under Robolectric with no backend call set up. It checks the bar's built-in
 * tabs: three of them with titles 首页, 还款 and 我的, ids 0, 1 and 3, and the first checked.
 */
package com.galvovo.mcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galvovo.mcc.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheThreeDefaultTabsWithTheFirstChecked() {
        // setup() drives the activity through create, start and resume, so the bar is laid out
        // before the asserts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup bar = (RadioGroup) main.findViewById(R.id.main_tab_bar);
        String[] titles = {"首页", "还款", "我的"};
        // Id 2 is skipped; in the server-tab test the middle tab 借款 takes id 2.
        int[] ids = {0, 1, 3};
        assertEquals(3, bar.getChildCount());
        for (int i = 0; i < 3; i++) {
            RadioButton tab = (RadioButton) bar.getChildAt(i);
            assertEquals(titles[i], tab.getText().toString());
            assertEquals(ids[i], tab.getId());
        }
        assertTrue(((RadioButton) bar.getChildAt(0)).isChecked());
    }
}
