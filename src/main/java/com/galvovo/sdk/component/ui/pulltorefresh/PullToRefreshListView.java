package com.galvovo.sdk.component.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that ends with a "load more" footer while more pages can be loaded.
 */
public class PullToRefreshListView extends ListView {
    private final TextView footer;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setText("加载更多");
    }

    public void setPullLoadEnable(boolean enable) {
        removeFooterView(footer);
        if (enable) {
            addFooterView(footer);
        }
    }
}
