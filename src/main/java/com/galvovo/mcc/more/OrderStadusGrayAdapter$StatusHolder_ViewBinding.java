/*
 * Connects an OrderStadusGrayAdapter.StatusHolder to its item view. The icon, text and row fields
 * are assigned from the source view, and row clicks go to onViewClicked after debouncing. unbind
 * clears the fields and the listener and fails if it is called a second time.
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

public class OrderStadusGrayAdapter$StatusHolder_ViewBinding<T extends OrderStadusGrayAdapter.StatusHolder> implements Unbinder {
    /**
     * The bound holder. It is set to null once unbind has run, and that null marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * This keeps the clickable row, because after unbind nulls target.orderStatusLl the listener
     * could not be reached any other way.
     */
    private View orderStatusLlView;

    @UiThread
    public OrderStadusGrayAdapter$StatusHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // If the id is absent or the view has another type, this throws with the field name quoted
        // in the description string.
        target.orderStatusIv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_order_status_iv, "field 'orderStatusIv'", ImageView.class);
        target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_order_status_tv, "field 'orderStatusTv'", TextView.class);
        View view;
        // The row is looked up once and used both as the orderStatusLl field and as the click
        // source.
        view = Utils.findRequiredView(source, R.id.more_main_header_view_order_status_ll, "field 'orderStatusLl' and method 'onViewClicked'");
        target.orderStatusLl = Utils.castView(view, R.id.more_main_header_view_order_status_ll, "field 'orderStatusLl'", LinearLayout.class);
        orderStatusLlView = view;
        // Clicks that arrive while the debounce is still set are ignored, which keeps a double tap
        // from routing twice.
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
        // A repeated unbind throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderStatusIv = null;
        target.orderStatusTv = null;
        target.orderStatusLl = null;

        // Removing the listener lets the view stop holding the holder through the listener object.
        orderStatusLlView.setOnClickListener(null);
        orderStatusLlView = null;


        // From this point the binding counts as cleared.
        this.target = null;
    }
}
