/*
 * Robolectric tests of the rotating message bar on the "more" page. setUp inflates the bar into
 * MainActivity's content and hands it to a MoreWheelViewHolder. Tests feed three messages whose
 * jumps toast their title, advance the main looper clock in five-second steps to watch the shown
 * message change, and send raw touches to the wheel to check routing.
 */
package com.galvovo.mcc.more;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvovo.mcc.R;
import com.galvovo.mcc.main.MainActivity;
import com.galvovo.utils.ConvertUtil;
import com.welriza.app.repository.http.entity.user.MoreContentBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreWheelViewHolderTest {
    private View bar;
    private ViewGroup wheel;
    private MoreWheelViewHolder holder;

    @Before
    public void setUp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        bar = LayoutInflater.from(main).inflate(R.layout.more_main_new_header_view_message, content, false);
        content.addView(bar);
        wheel = bar.findViewById(R.id.more_main_new_header_view_wheel_view);
        holder = new MoreWheelViewHolder(main, bar);
    }

    private static List<MoreContentBean.ItemBean> items() {
        return ConvertUtil.toList("[{title:a,jump:'{type:5001,text:a}'},{title:b,jump:'{type:5001,text:b}'},"
                + "{title:c,jump:'{type:5001,text:c}'}]", MoreContentBean.ItemBean.class);
    }

    private String shown() {
        // The wheel's first child holds the message currently on show.
        return ((TextView) wheel.getChildAt(0)).getText().toString();
    }

    private static void step() {
        // Five seconds of looper time makes one rotation in these tests.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private void tap() {
        // A down followed by an up at the same point makes one tap on the wheel.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        }
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void showsTheMessagesInTurnEveryFiveSecondsUntilStoppedOrClosed() {
        holder.setData(items());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("a", shown());
        holder.startWheelView();
        step();
        // One step moves to the next message; two more steps pass c and wrap back to a.
        assertEquals("b", shown());
        step();
        step();
        assertEquals("a", shown());
        // After stopping, passing time no longer changes the shown message.
        holder.stopWheelView();
        step();
        assertEquals("a", shown());
        bar.findViewById(R.id.more_main_new_header_view_close_iv).performClick();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void oneTapRoutesTheShownMessageOnceAndNoMessagesRouteNothing() {
        holder.setData(items());
        holder.startWheelView();
        step();
        tap();
        // The tap routes the message on show, b, and does so only once for the down/up pair.
        assertEquals("b", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        // An empty list hides the bar and the following tap routes nothing; null after a list
        // hides it as well, so the count stays at 1.
        holder.setData(new ArrayList<MoreContentBean.ItemBean>());
        assertEquals(View.GONE, bar.getVisibility());
        tap();
        holder.setData(items());
        holder.setData(null);
        assertEquals(View.GONE, bar.getVisibility());
        tap();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
