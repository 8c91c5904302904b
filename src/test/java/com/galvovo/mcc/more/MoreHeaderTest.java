/*
 * Robolectric tests of the "more" page header holders and of the order-status grid adapters, run
 * inside a real MainActivity. Each test builds a MoreNewBean from a compact JSON string and passes
 * it to a holder's setData. It then attaches the holder's view tree to the activity content and
 * checks texts, visibilities and background drawable ids. A jump of type 5001 shows a toast with
 * its text, so each tap is checked by the latest toast and by the running toast count. Order cells
 * are also checked by the KLog lines that a tap writes.
 */
package com.galvovo.mcc.more;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.galvovo.mcc.R;
import com.galvovo.mcc.main.MainActivity;
import com.galvovo.utils.ConvertUtil;
import com.welriza.app.common.base.EasyAdapter;
import com.welriza.app.repository.http.entity.user.MoreNewBean;
import com.welriza.app.repository.http.entity.user.OrderStadusBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreHeaderTest {
    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Puts the header fields inside header_info's braces and uses tips unchanged as
     * user_info_show_message, so "null" gives no tips and a JSON array gives tip rows.
     */
    private static MoreNewBean bean(String header, String tips) {
        return ConvertUtil.toObject("{header_info:{" + header + "},user_info_show_message:" + tips + "}", MoreNewBean.class);
    }

    /**
     * A holder's views are not in the activity. Adding the root of their tree to the content view
     * lets toolbar views of the same tree be found from the returned root.
     */
    private View show(View anyView) {
        View root = anyView.getRootView();
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(root);
        return root;
    }

    private static void tap(View v) {
        v.performClick();
        // Draining the main looper runs whatever the click posted, so the toast exists before the
        // caller checks it.
        shadowOf(getMainLooper()).idle();
    }

    private static String t(View v) {
        return ((TextView) v).getText().toString();
    }

    private static int bg(View v) {
        // Reads the drawable resource id that the background was created from, which is what the
        // R.drawable assertions compare against.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** The first cell's text, after checking the cell count, color and size (sp = px here). */
    private static TextView cell(GridView grid, int count, int color, float sp) {
        assertEquals(count, grid.getAdapter().getCount());
        // Builds cell 0 with no view to reuse, so the checks see a freshly bound cell.
        TextView tv = grid.getAdapter().getView(0, null, grid).findViewById(R.id.more_main_header_view_order_status_tv);
        assertEquals(color, tv.getCurrentTextColor());
        assertEquals(sp, tv.getTextSize(), 0.01);
        return tv;
    }

    @Test
    public void noArraignedHeaderShowsTheBeanAndRoutesItsTaps() {
        MoreHeaderViewNoArraignedHolder h = new MoreHeaderViewNoArraignedHolder(main);
        h.setData(bean("userphone:'138',usable_amount:'<b>8</b>',max_amounttips:'max',certificationBtTittle:'go',"
                + "usable_title:'tip',billRepay:'bill',verJump:'{type:5001,text:ver}',billRepayJump:'{type:5001,text:pay}',"
                + "messageJump:'{type:5001,text:msg}',orderStadus:[{statuTip:'a'},{statuTip:'b'}]",
                "[{title:'t1',jump:'{type:5001,text:t1}'}]"));
        View root = show(h.amountTv);
        View right = root.findViewById(R.id.tool_bar_title_right_tv);
        assertEquals("138", t(root.findViewById(R.id.tool_bar_title_left_tv)));
        // The amount arrives as "<b>8</b>" and reads "8", so the markup is rendered rather than
        // shown.
        assertEquals("8", t(h.amountTv));
        assertEquals("max go tip bill", t(h.highestTittleTv) + " " + t(h.certificationButtonTv) + " "
                + t(h.certificationTipTv) + " " + t(h.billRepayTv));
        assertEquals(R.drawable.more_main_header_view_text_bg, bg(h.certificationButtonTv));
        assertEquals(R.drawable.personal_nav_icon_skin, bg(right));
        // With no quantity and no red-message flag, the badge stays hidden.
        assertEquals(View.GONE, h.billRepayQuantity.getVisibility());
        assertEquals("a", t(cell(h.orderStadusGv, 2, 0xFF333333, 12)));
        assertEquals("t1", t(h.limitLlRoot.getChildAt(0)));
        View[] taps = {h.certificationButtonTv, h.billRepayLl, right, h.limitLlRoot.getChildAt(0)};
        String[] toasts = {"ver", "pay", "msg", "t1"};
        // Each tap's toast equals the text inside that view's jump; for example, the button
        // carries verJump, so it toasts "ver".
        for (int i = 0; i < 4; i++) {
            tap(taps[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // A bean with no header info leaves the shown header, and its taps still route.
        h.setData(ConvertUtil.toObject("{}", MoreNewBean.class));
        // Only the first three are tapped again; the limit row is not.
        for (int i = 0; i < 3; i++) {
            tap(taps[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }

        // Counts above 99 read "99+". One digit keeps the first badge background and more digits
        // switch to bg1: 5 gives bg, 42 gives bg1, and 150 gives "99+" with bg1.
        int[] counts = {5, 42, 150};
        String[] badges = {"5", "42", "99+"};
        int[] bgs = {R.drawable.personal_list_bill_repay_quantity_bg, R.drawable.personal_list_bill_repay_quantity_bg1,
                R.drawable.personal_list_bill_repay_quantity_bg1};
        for (int i = 0; i < 3; i++) {
            // tips "null" hides the limit row, while isHasVer 1 and showRedMessage 1 switch the
            // button and the toolbar icon to their second drawables.
            h.setData(bean("max_amounttips:' ',isHasVer:1,showRedMessage:1,billRepayQuantity:" + counts[i], "null"));
            assertEquals(View.VISIBLE, h.billRepayQuantity.getVisibility());
            assertEquals(badges[i], t(h.billRepayQuantity));
            assertEquals(bgs[i], bg(h.billRepayQuantity));
        }
        assertEquals("", t(h.amountTv) + t(h.highestTittleTv) + t(h.certificationButtonTv));
        assertEquals(R.drawable.more_main_header_view_text_bg1, bg(h.certificationButtonTv));
        assertEquals(R.drawable.personal_nav_icon_red_skin, bg(right));
        assertEquals(View.GONE, h.limitLlRoot.getVisibility());
        // These beans carry header info without verJump, so the button's jump is cleared: the tap
        // shows no toast and the count stays at 4 + 3 = 7.
        tap(h.certificationButtonTv);
        assertEquals(7, ShadowToast.shownToastCount());
    }

    @Test
    public void shoppingHeaderPlacesThePhoneByPage() {
        MoreHearderViewShoppingHolder h = new MoreHearderViewShoppingHolder(main);
        // Page 1 puts the phone in its own text view, hides the amount and the button, and leaves
        // the toolbar title empty.
        h.setData(bean("page:1,userphone:'138',orderStadus:[{statuTip:'a'}]", "null"));
        View root = show(h.phoneTv);
        TextView title = root.findViewById(R.id.tool_bar_title_left_tv);
        assertEquals("138", t(h.phoneTv));
        assertEquals(View.GONE, h.canUseAmountTv.getVisibility());
        assertEquals(View.GONE, h.certificationButtonTv.getVisibility());
        assertEquals("", t(title));
        assertEquals("a", t(cell(h.orderStadusGv, 1, 0xFF666666, 14)));

        // Page 2 swaps this around: the phone moves into the toolbar title, and the amount and the
        // button appear.
        h.setData(bean("page:2,userphone:'139',usable_amount:'9',certificationBtTittle:'go',"
                + "verJump:'{type:5001,text:ver}',messageJump:'{type:5001,text:msg}'", "null"));
        assertEquals(View.GONE, h.phoneTv.getVisibility());
        assertEquals("9 go 139", t(h.canUseAmountTv) + " " + t(h.certificationButtonTv) + " " + t(title));
        assertEquals(View.VISIBLE, h.canUseAmountTv.getVisibility());
        assertEquals(View.VISIBLE, h.certificationButtonTv.getVisibility());
        tap(h.certificationButtonTv);
        assertEquals("ver", ShadowToast.getTextOfLatestToast());
        tap(root.findViewById(R.id.tool_bar_title_right_tv));
        assertEquals("msg", ShadowToast.getTextOfLatestToast());
        // An empty bean keeps both jumps, so both later taps toast and the count reaches 2 + 2 =
        // 4.
        h.setData(ConvertUtil.toObject("{}", MoreNewBean.class));
        tap(h.certificationButtonTv);
        assertEquals("ver", ShadowToast.getTextOfLatestToast());
        tap(root.findViewById(R.id.tool_bar_title_right_tv));
        assertEquals(4, ShadowToast.shownToastCount());
    }

    /**
     * Returns only the KLog messages written during this tap, by skipping the n entries that were
     * logged before it.
     */
    private static String tapLog(View v) {
        int n = ShadowLog.getLogsForTag("KLog").size();
        tap(v);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("KLog");
        StringBuilder s = new StringBuilder();
        for (ShadowLog.LogItem l : logs.subList(n, logs.size())) {
            s.append(l.msg);
        }
        return s.toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void orderCellsRouteTheirJumpAndLogTheFourBuriedPoints() {
        GridView grid = new GridView(main);
        // Five columns keep all five cells in one row, so each cell has a child view.
        grid.setNumColumns(5);
        show(grid);
        String[] tips = {"待发货", "已完成", "已取消", "全部订单", "x"};
        String[] ids = {"My_GoodPIng", "My_GoodPEnd", "My_GoodPCancel", "My_GoodPAll"};
        List<OrderStadusBean> cells = ConvertUtil.toList("[{statuTip:'待发货',statuJump:'{type:5001,text:go}'},"
                + "{statuTip:'已完成'},{statuTip:'已取消',statuJump:' '},{statuTip:'全部订单'},{statuTip:'x'}]", OrderStadusBean.class);
        EasyAdapter<OrderStadusBean>[] adapters = new EasyAdapter[]{new OrderStadusAdapter(main),
                new OrderStadusGrayAdapter(main), new OrderStadusWhiteAdapter(main)};
        for (int a = 0; a < 3; a++) {
            adapters[a].refresh(cells);
            grid.setAdapter(adapters[a]);
            // Idling lets the grid lay out its cells before getChildAt is called.
            shadowOf(getMainLooper()).idle();
            for (int i = 0; i < 5; i++) {
                // Only the four known status tips log a buried point, using the id at the same
                // index and the label "我的_" followed by the tip; "x" logs nothing.
                String log = i < 4 ? "buried point id=" + ids[i] + " label=我的_" + tips[i] + " extra=" : "";
                assertEquals(log, tapLog(grid.getChildAt(i)));
            }
            // Only cell 0 has a real jump. The blank jump of cell 2 and the missing jumps route
            // nothing, so each adapter adds exactly one toast.
            assertEquals(a + 1, ShadowToast.shownToastCount());
            assertEquals("go", ShadowToast.getTextOfLatestToast());
        }
        // The grid still holds the last adapter, the white one, whose cells are white and 12 px.
        cell(grid, 5, 0xFFFFFFFF, 12);
    }
}
