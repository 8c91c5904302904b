/*
 * Adapter for order status entries drawn as an icon above dark text (color_333333, 12 sp). Each
 * holder inflates more_main_header_view_order_status, and its three annotated view fields are
 * filled by the matching ViewBinding class. A row click first sends the tip through
 * OrderStadusGrayAdapter.buriedPoint, then routes the bean's statuJump when it is not blank.
 */
package com.galvovo.mcc.more;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.mcc.R;
import com.galvovo.utils.StringUtil;
import com.welriza.app.common.base.EasyAdapter;
import com.welriza.app.common.base.EasyViewHolder;
import com.welriza.app.common.router.CommandRouter;
import com.welriza.app.repository.http.entity.user.OrderStadusBean;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

public class OrderStadusAdapter extends EasyAdapter<OrderStadusBean> {


    public OrderStadusAdapter(Page page) {
        super(page);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<OrderStadusBean> createViewHolder(ViewGroup parent, int position) {
        return new StatusHolder(parent);
    }

    /**
     * This is a non-static inner class because its constructor passes OrderStadusAdapter.this to
     * the base holder.
     */
    class StatusHolder extends EasyViewHolder.AdapterViewHolder<OrderStadusBean> {
        @BindView(R.id.more_main_header_view_order_status_iv)
        ImageView orderStatusIv;
        @BindView(R.id.more_main_header_view_order_status_tv)
        TextView orderStatusTv;
        @BindView(R.id.more_main_header_view_order_status_ll)
        LinearLayout orderStatusLl;

        public StatusHolder(ViewGroup parent) {
            // The layout must contain the three ids used by @BindView, or binding throws when the
            // holder is created.
            super(OrderStadusAdapter.this, parent, R.layout.more_main_header_view_order_status);
        }

        @Override
        protected void initView() {
            // This only delegates and adds no setup of its own.
            super.initView();
        }

        @OnClick(R.id.more_main_header_view_order_status_ll)
        public void onViewClicked(View view) {
            // The event is sent before the jump check, so a tip is recorded even when the row has
            // no jump.
            OrderStadusGrayAdapter.buriedPoint(data.getStatuTip());
            if (!StringUtil.isBlank(data.getStatuJump())) {
                // The jump string is converted to a request and routed with this page as its
                // context.
                CommandRouter.convert(data.getStatuJump()).request().setPage(page).router();
            }
        }

        @Override
        public void setData(OrderStadusBean orderStadusBean) {
            super.setData(orderStadusBean);
            GlideImageLoader.loadImageView(page, orderStadusBean.getStatuIconUrl(), orderStatusIv);
            orderStatusTv.setText(orderStadusBean.getStatuTip());
            // Color and size are set on every bind, so a reused holder always gets this style
            // back.
            orderStatusTv.setTextColor(page.context().getResources().getColor(R.color.color_333333));
            // A plain float passed to setTextSize is taken in scaled pixels, so this is 12 sp.
            orderStatusTv.setTextSize(12.0F);
        }
    }
}
