/*
 * Stand-in for the spinner wheel library's list adapter: each item is inflated from the item
 * layout, a TextView, with the item's toString() as its text.
 */
package antistatic.spinnerwheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ListWheelAdapter<T> {
    private final Context context;
    private final int itemLayout;
    private final List<T> items;

    public ListWheelAdapter(Context context, int itemLayout, List<T> items) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public TextView getItem(int index, ViewGroup parent) {
        TextView view = (TextView) LayoutInflater.from(context).inflate(itemLayout, parent, false);
        view.setText(String.valueOf(items.get(index)));
        return view;
    }
}
