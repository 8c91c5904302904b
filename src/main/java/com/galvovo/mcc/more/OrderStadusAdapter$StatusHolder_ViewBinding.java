/*
 * Connects an OrderStadusAdapter.StatusHolder to its item view. The constructor assigns the icon,
 * text and row fields from the source view and sends row clicks to onViewClicked through a
 * debouncing listener. unbind reverses this and may run only once.
 */
package com.galvovo.mcc.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;

public class OrderStadusAdapter$StatusHolder_ViewBinding<T extends OrderStadusAdapter.StatusHolder> implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * The row view is kept here so that unbind can still remove its click listener after the
     * target's fields are nulled.
     */
    private View orderStatusLlView;

    @UiThread
    public OrderStadusAdapter$StatusHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id or wrong view type throws an exception whose message uses the field
        // description given here.
        target.orderStatusIv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_order_status_iv, "field 'orderStatusIv'", ImageView.class);
        target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_order_status_tv, "field 'orderStatusTv'", TextView.class);
        View view;
        // One lookup serves two purposes: the view is cast for the orderStatusLl field and also
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.more_main_header_view_order_status_ll, "field 'orderStatusLl' and method 'onViewClicked'");
        target.orderStatusLl = Utils.castView(view, R.id.more_main_header_view_order_status_ll, "field 'orderStatusLl'", LinearLayout.class);
        orderStatusLlView = view;
        // Repeated taps arriving before the debounce resets are dropped, so a fast double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderStatusIv = null;
        target.orderStatusTv = null;
        target.orderStatusLl = null;

        // Clearing the listener releases its captured reference to the target holder.
        orderStatusLlView.setOnClickListener(null);
        orderStatusLlView = null;


        this.target = null;
    }
}
