/*
 * Adapter for order status entries in grey text (color_666666, 14 sp), using the same item layout
 * and click flow as the other order status adapters. It also owns the static buriedPoint, which
 * the other two adapters call too. A row click sends the tip through buriedPoint, then routes
 * statuJump when it is not blank. buriedPoint maps four exact tip strings to their own event
 * resources and ignores every other tip.
 */
package com.galvovo.mcc.more;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.mcc.R;
import com.galvovo.utils.StringUtil;
import com.welriza.app.common.BuriedPointCount;
import com.welriza.app.common.base.EasyAdapter;
import com.welriza.app.common.base.EasyViewHolder;
import com.welriza.app.common.router.CommandRouter;
import com.welriza.app.repository.http.entity.user.OrderStadusBean;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

public class OrderStadusGrayAdapter extends EasyAdapter<OrderStadusBean> {

    public OrderStadusGrayAdapter(Page page) {
        super(page);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<OrderStadusBean> createViewHolder(ViewGroup parent, int position) {
        // The position is unused, and every row gets a new StatusHolder.
        return new StatusHolder(parent);
    }

    class StatusHolder extends EasyViewHolder.AdapterViewHolder<OrderStadusBean> {

        @BindView(R.id.more_main_header_view_order_status_iv)
        ImageView orderStatusIv;
        @BindView(R.id.more_main_header_view_order_status_tv)
        TextView orderStatusTv;
        @BindView(R.id.more_main_header_view_order_status_ll)
        LinearLayout orderStatusLl;

        public StatusHolder(ViewGroup parent) {
            // The @BindView ids below must exist in this layout, or binding fails when the holder
            // is created.
            super(OrderStadusGrayAdapter.this, parent, R.layout.more_main_header_view_order_status);
        }

        @Override
        protected void initView() {
            super.initView();
        }

        @OnClick(R.id.more_main_header_view_order_status_ll)
        public void onViewClicked(View view) {
            // The event is sent whatever the jump is, even when the row routes nowhere.
            buriedPoint(data.getStatuTip());
            if (!StringUtil.isBlank(data.getStatuJump())) {
                // A blank or null jump skips routing entirely; otherwise the request carries this
                // page.
                CommandRouter.convert(data.getStatuJump()).request().setPage(page).router();
            }

        }

        @Override
        public void setData(OrderStadusBean orderStadusBean) {
            super.setData(orderStadusBean);
            GlideImageLoader.loadImageView(page, orderStadusBean.getStatuIconUrl(), orderStatusIv);
            orderStatusTv.setText(orderStadusBean.getStatuTip());
            // Grey color and 14 sp are reapplied on each bind, so a reused holder keeps this
            // style.
            orderStatusTv.setTextColor(page.context().getResources().getColor(R.color.color_666666));
            orderStatusTv.setTextSize(14.0F);
        }
    }

    /**
     * This method is static so the other status adapters can share the same event mapping without
     * holding an instance of this class.
     */
    public static void buriedPoint(String statuTip) {
        // This guard is required because a switch on a null String throws NullPointerException. An
        // empty tip is also skipped here.
        if (TextUtils.isEmpty(statuTip)) {
            return;
        }
        // Matching is exact and case-sensitive on the whole string. A tip with a trailing space
        // matches no case and sends no event.
        switch (statuTip) {
            case "待发货":
                // Each case passes its own R.array resource with the same null, null and
                // empty-string arguments.
                BuriedPointCount.sendEvent(R.array.bpc_My_GoodPIng, null, null, "");
                break;
            case "已完成":
                BuriedPointCount.sendEvent(R.array.bpc_My_GoodPEnd, null, null, "");
                break;
            case "已取消":
                BuriedPointCount.sendEvent(R.array.bpc_My_GoodPCancel, null, null, "");
                break;
            case "全部订单":
                BuriedPointCount.sendEvent(R.array.bpc_My_GoodPAll, null, null, "");
                break;
            // Any other tip sends nothing.
            default:
                break;

        }
    }
}
