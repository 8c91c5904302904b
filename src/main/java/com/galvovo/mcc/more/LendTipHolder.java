/*
 * Fills a LinearLayout with one TextView per tip item. Tapping a line converts the item's jump
 * into a CommandRequest and routes it on the holder's page.
 */
package com.galvovo.mcc.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvovo.utils.StringUtil;
import com.welriza.app.common.base.EasyViewHolder;
import com.welriza.app.common.router.CommandRequest;
import com.welriza.app.repository.http.entity.user.MoreContentBean;
import com.welriza.framework.Page;

import java.util.List;

/**
 * The tip lines under a "more" header: one line per item, a tap routes its jump. No items hide
 * the root.
 */
public class LendTipHolder extends EasyViewHolder<LinearLayout, List<MoreContentBean.ItemBean>> {

    public LendTipHolder(Page page, LinearLayout root) {
        super(page, root);
    }

    @Override
    public void setData(List<MoreContentBean.ItemBean> items) {
        super.setData(items);
        // Clears lines from an earlier bind, so binding again does not stack duplicates.
        root.removeAllViews();
        if (items == null || items.isEmpty()) {
            root.setVisibility(View.GONE);
            return;
        }
        root.setVisibility(View.VISIBLE);
        // Each listener keeps its own item, so a tap routes that line's jump.
        for (final MoreContentBean.ItemBean item : items) {
            TextView line = new TextView(page.context());
            line.setText(item.getTitle());
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or blank jump makes the tap do nothing.
                    if (!StringUtil.isBlank(item.getJump())) {
                        new CommandRequest<>(item.getJump()).setPage(page).router();
                    }
                }
            });
            root.addView(line);
        }
    }
}
