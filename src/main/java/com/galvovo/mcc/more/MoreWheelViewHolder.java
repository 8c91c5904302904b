/*
 * Shows a cyclic wheel of messages inside a given root view and scrolls it on a timer. The
 * constructor finds the close icon and the wheel, hides the root and wires their listeners, so
 * both views must be in that root. setData stores the list and either hides the root (null or
 * empty list) or shows it with a new ListWheelAdapter. startWheelView and stopWheelView post and
 * remove one self-reposting runnable. The touch listener reads the same stored list to route the
 * current item's jump with the page.
 */
package com.galvovo.mcc.more;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.adapters.ListWheelAdapter;

import com.galvovo.mcc.R;
import com.welriza.app.common.router.CommandRequest;
import com.welriza.app.repository.http.entity.user.MoreContentBean;
import com.welriza.framework.Page;

import java.util.List;

/**
 * describe: 更多页面的 滚动消息条
 */
public class MoreWheelViewHolder {

    /**
     * The reference passed to setData is kept, not a copy. It stays null until then, so the touch
     * listener checks it for null.
     */
    private List<MoreContentBean.ItemBean> itemList;
    // 消息滚动时长
    private static final long WHEEL_SCROLL_REFRESH_DELAYED = 5000;

    private View moreMsgRootView;
    private AbstractWheel wheel_view;
    private ImageView iv_close;
    private Page page;

    public MoreWheelViewHolder(Page page, View moreMsgRootView) {
        this.page = page;
        this.moreMsgRootView = moreMsgRootView;

        // init must come first, because addListener sets listeners on the views that init looks
        // up.
        init();
        addListener();
    }

    private void init() {
        iv_close = (ImageView) moreMsgRootView.findViewById(R.id.more_main_new_header_view_close_iv);
        wheel_view = (AbstractWheel) moreMsgRootView.findViewById(R.id.more_main_new_header_view_wheel_view);
        // The root starts hidden and becomes visible only in refreshWheelView, after a non-empty
        // list arrives.
        moreMsgRootView.setVisibility(View.GONE);
    }

    private void addListener() {
        // Cyclic mode lets the +1 step in wheelScrollRunnable keep going past the last item
        // instead of stopping there.
        wheel_view.setCyclic(true);
        wheel_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The index is checked against the list size, not trusted. With 3 items and index
                // 2, 3 > 2 passes and item 2's jump is routed. If a shorter list replaced the old
                // one, the check skips routing.
                int currItemIndex = wheel_view.getCurrentItem();
                if (event.getAction() == MotionEvent.ACTION_UP
                        && itemList != null && !itemList.isEmpty() && itemList.size() > currItemIndex) {
                    new CommandRequest<>(itemList.get(currItemIndex).getJump()).setPage(page).router();
                }
                // Returning true consumes every touch, so the wheel cannot be dragged by hand. The
                // jump is routed once per tap, when the finger lifts.
                return true;
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only hides the root. Any pending wheelScrollRunnable keeps being posted
                // until stopWheelView is called.
                moreMsgRootView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A null or empty list hides the root and leaves the previous adapter on the wheel. Any other
     * list rebuilds the adapter.
     */
    public void setData(List<MoreContentBean.ItemBean> itemLists) {

        itemList = itemLists;

        if (itemList == null || itemList.isEmpty()) {
            moreMsgRootView.setVisibility(View.GONE);
            return;
        }
        refreshWheelView();

    }

    public void startWheelView() {
        // removeCallbacks in stopWheelView drops every pending post of this same runnable
        // instance.
        wheel_view.postDelayed(wheelScrollRunnable, WHEEL_SCROLL_REFRESH_DELAYED);
    }

    public void stopWheelView() {
        wheel_view.removeCallbacks(wheelScrollRunnable);
    }

    /**
     * Moves one item forward with animation, then reposts itself, so it repeats every 5 s until it
     * is removed.
     */
    private Runnable wheelScrollRunnable = new Runnable() {
        @Override
        public void run() {
            wheel_view.setCurrentItem(wheel_view.getCurrentItem() + 1, true);
            wheel_view.postDelayed(this, WHEEL_SCROLL_REFRESH_DELAYED);
        }
    };

    /**
     * 刷新滚动消息通知
     */
    private void refreshWheelView() {

        // setData, the only caller, already filters these cases, so this guard never hides the
        // root itself.
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        moreMsgRootView.setVisibility(View.VISIBLE);
        // A fresh adapter is built on each refresh, inflating more_message_text_item with the
        // page's activity for every item.
        final ListWheelAdapter adapter = new ListWheelAdapter<MoreContentBean.ItemBean>(page.activity(), R.layout.more_message_text_item , itemList);

        wheel_view.setViewAdapter(adapter);
    }


}
