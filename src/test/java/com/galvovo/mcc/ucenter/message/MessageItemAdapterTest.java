/*
 * Robolectric tests of the message-centre list adapter on a PullToRefreshListView in MainActivity.
 * Pages of MessageItemResponseBean are built from JSON and added through addData. Rows are read
 * back as a compact string that records which row layout each type picks and which children are
 * shown. Taps are checked through toasts from type 5001 jumps, the select-event callback, the
 * stored message-id list and the list's footer.
 */
package com.galvovo.mcc.ucenter.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvovo.mcc.R;
import com.galvovo.mcc.StartApp;
import com.galvovo.mcc.backend.BackendServer;
import com.galvovo.mcc.main.MainActivity;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;
import com.galvovo.utils.ConvertUtil;
import com.welriza.app.repository.http.entity.app.MessageItemResponseBean;
import com.welriza.app.repository.share_preference.SPApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageItemAdapterTest {
    MainActivity main;
    PullToRefreshListView list;
    MessageItemAdapter adapter;
    /**
     * Each select event appends "itemId@position ", so tapping item 0 at position 0 adds "0@0 ".
     */
    String events = "";

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = new PullToRefreshListView(main, null);
        // Full width and 20000 px tall, so every row the tests read is laid out and has a child
        // view.
        main.addContentView(list, new ViewGroup.LayoutParams(-1, 20000));
        use(new MessageItemAdapter(main));
    }

    void use(MessageItemAdapter a) {
        adapter = a;
        list.setAdapter(a);
        a.setSelectEvent((d, p) -> events += d.getItemId() + "@" + p + " ");
    }

    /** One message per type digit, ids from `from`; odd ids have a blank content and jump. */
    static List<MessageItemResponseBean> page(int from, String types, String img) {
        String s = "";
        for (int i = 0; i < types.length(); i++) {
            int id = from + i;
            // For example, starting from 0 with "21": id 0 gets content "<i>C0</i>" and a toast
            // jump with text "J0", while id 1 gets " " for both.
            String blank = id % 2 == 1 ? " " : null;
            // %2$d and %5$s reuse the id and the image argument, so image and statusImage always
            // match.
            s += String.format(",{itemType:%s,itemId:%d,title:'<b>T%2$d</b>',date:'D%2$d',content:'%s',jump:'%s',image:%s,statusImage:%5$s}",
                    types.charAt(i), id, blank != null ? blank : "<i>C" + id + "</i>",
                    blank != null ? blank : "{\"type\":5001,\"text\":\"J" + id + "\"}", img);
        }
        // substring(1) drops the comma before the first object.
        return ConvertUtil.toList("[" + s.substring(1) + "]", MessageItemResponseBean.class);
    }

    View row(int p) {
        shadowOf(Looper.getMainLooper()).idle();
        // Child indexes count from the first visible row, so the position is shifted by it.
        return list.getChildAt(p - list.getFirstVisiblePosition());
    }

    /** A row as text: "_" hidden, "|" line, "#"/"-" an image with or without a picture, then texts. */
    String rows(int from, int to) {
        String s = "";
        for (int p = from; p < to; p++) {
            ViewGroup g = (ViewGroup) row(p);
            // For example, id 2 of type 3 reads " s|#-T2D2C2": same-city layout, a line, a loaded
            // image, an empty image, then title, date and content with their markup rendered away.
            s += g.getId() == R.id.ucenter_message_adapter_order_item_ll ? " o" : g.getId() == R.id.ucenter_message_adapter_activity_item_ll ? " a"
                    : g.getId() == R.id.ucenter_message_adapter_same_item_ll ? " s" : g.getId() == R.id.ucenter_message_adapter_notice_item_ll ? " n" : " ?";
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = g.getChildAt(i);
                s += v.getVisibility() != View.VISIBLE ? "_" : v instanceof TextView ? ((TextView) v).getText()
                        : v instanceof ImageView ? (((ImageView) v).getDrawable() != null ? "#" : "-") : "|";
            }
        }
        return s;
    }

    void tap(int p) {
        row(p).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsEachTypeInItsRowAndRoutesATap() throws Exception {
        BackendServer server = new BackendServer(new File("stubs/server/data"));
        try {
            adapter.addData(list, page(0, "21340", "'" + server.url() + "/icons/home.png'"));
            // Waits until the five images served by the backend have loaded, counted as five "#"
            // marks across the rows.
            StartApp.idleUntil(() -> rows(0, 5).replaceAll("[^#]", "").length() == 5);
            // Types 0 and 4 both use the notice layout, and in these rows the leading child is
            // hidden only at position 0.
            assertEquals(" a_##T0D0 o|T1D1 s|#-T2D2C2 n|#T3D3 n|#T4D4", rows(0, 5));
        } finally {
            server.stop();
        }
        int logs = ShadowLog.getLogsForTag("KLog").size();
        // Row 1 has a blank jump, so tapping it toasts nothing, while row 2 routes "J2"; neither
        // tap writes to KLog.
        tap(1);
        assertEquals(0, ShadowToast.shownToastCount());
        tap(2);
        assertEquals("J2", ShadowToast.getTextOfLatestToast());
        assertEquals(logs, ShadowLog.getLogsForTag("KLog").size());
    }

    void fill() {
        // Sixteen messages over two pages, of which ids 0, 1 and 15 are same-city and the rest are
        // order messages.
        adapter.addData(list, page(0, "331111111111111", null));
        adapter.addData(list, page(15, "3", null));
    }

    @Test
    public void aSameCityMarkAmongTheFirst15StaysOffOnceTapped() {
        fill();
        // Row 0 shows its mark, while row 15, beyond the first fifteen, has it hidden from the
        // start.
        assertEquals(" s_--T0D0C0 s|--T1D1", rows(0, 2));
        assertEquals(" s|-_T15D15", rows(15, 16));
        tap(0);
        tap(0);
        tap(15);
        // Tapping row 0 hides its mark and stores id 0 once, though the select event fires on each
        // tap. Tapping row 15 fires no event and stores nothing.
        assertEquals(" s_-_T0D0C0", rows(0, 1));
        assertEquals("[0]", SPApi.app().getMessageIdList());
        assertEquals("0@0 0@0 ", events);
        // A new adapter reads the stored id, so row 0's mark stays hidden while row 1's mark still
        // shows.
        use(new MessageItemAdapter(main));
        fill();
        assertEquals(" s_-_T0D0C0 s|--T1D1", rows(0, 2));
    }

    @Test
    public void aFullPageTurnsLoadMoreOnAndAShortOrEmptyOneOff() {
        String s = "";
        for (List<MessageItemResponseBean> p : Arrays.asList(page(0, "111111111111111", null), new ArrayList<MessageItemResponseBean>(),
                page(15, "222222222222222", null), null, page(30, "44444444444444", null))) {
            adapter.addData(list, p);
            s += adapter.getCount() + ":" + list.getFooterViewsCount() + " ";
        }
        // A page of 15 turns the footer on, while an empty page, null or 14 items turn it off.
        // Only real items change the count, as in 30 + 14 = 44.
        assertEquals("15:1 15:0 30:1 30:0 44:0 ", s);
        assertEquals(" o|T14D14C14 a|--T15D15 n|-T43D43", rows(14, 16) + rows(43, 44));
    }
}
