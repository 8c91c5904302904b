/*
 * Stand-in for the spinner wheel library's wheel: a view that shows its adapter's current item,
 * one at a time, wrapping round when cyclic.
 */
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import antistatic.spinnerwheel.adapters.ListWheelAdapter;

public class AbstractWheel extends FrameLayout {
    private ListWheelAdapter<?> adapter;
    private boolean cyclic;
    private int currentItem;

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out of range, a cyclic wheel wraps round and any other ignores the index.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (cyclic && count > 0) {
            index = (index % count + count) % count;
        }
        if (index >= 0 && index < count) {
            currentItem = index;
            showCurrentItem();
        }
    }

    /**
     * The current item stays as it was; a cyclic wheel shows it modulo the item count.
     */
    public void setViewAdapter(ListWheelAdapter<?> adapter) {
        this.adapter = adapter;
        showCurrentItem();
    }

    private void showCurrentItem() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count > 0 && (cyclic || currentItem < count)) {
            addView(adapter.getItem(currentItem % count, this));
        }
    }
}
