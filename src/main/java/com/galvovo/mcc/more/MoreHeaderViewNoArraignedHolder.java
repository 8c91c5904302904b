/*
 * Fills a header view from a MoreNewBean. setData copies the bean's header info into the title
 * bar, the amount and certification texts, the bill-repay badge and the order-status grid, then
 * always hands the bean's message list to a LendTipHolder that owns the lower-limit area. The
 * header info is kept in a field, so the click handlers follow the jump strings that were last
 * bound: the certification button, the bill-repay row and the title bar's right button. The
 * order-status adapter is created in initView and must exist before setData runs, because setData
 * refreshes it.
 */
package com.galvovo.mcc.more;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.mcc.R;
import com.galvovo.utils.StringUtil;
import com.welriza.app.common.base.EasyViewHolder;
import com.welriza.app.common.router.CommandRouter;
import com.welriza.app.repository.http.entity.user.MoreContentBean;
import com.welriza.app.repository.http.entity.user.MoreNewBean;
import com.welriza.app.ui.title.ToolBarTitleView;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

import java.util.List;

public class MoreHeaderViewNoArraignedHolder extends EasyViewHolder<View, MoreNewBean>{
    private static final int SHOW_MESSAGE_ZERO = 0;
    private static final int SHOW_MESSAGE_ONE = 1;
    /**
     * These are the bill-repay count thresholds: a count above 9 switches to the bg1 badge
     * background, and a count above 99 shows "99+" instead of the number.
     */
    private static final int BILLREPAYQUANTITY_NINE = 9;
    private static final int BILLREPAYQUANTITY_ZERO = 0;
    private static final int BILLREPAYQUANTITY_NINE_NINE = 99;
    /**
     * Built in the constructor on limitLlRoot and fed on every setData, whether or not the bean
     * has header info.
     */
    private final LendTipHolder lendHolder;
    @BindView(R.id.more_main_header_view_no_arraigned_tittle)
    ToolBarTitleView toolBarTittle;
    @BindView(R.id.more_main_header_view_highestTitle_tv)
    TextView highestTittleTv;
    @BindView(R.id.more_main_new_header_view_amount_tv)
    TextView amountTv;
    @BindView(R.id.more_main_header_view_certificationButton_tv)
    TextView certificationButtonTv;
    @BindView(R.id.more_main_header_view_certificationTip_tv)
    TextView certificationTipTv;
    @BindView(R.id.more_main_header_view_billRepay_iv)
    ImageView billRepayIv;
    @BindView(R.id.more_main_header_view_billRepay_tv)
    TextView billRepayTv;
    @BindView(R.id.more_main_header_view_billRepayQuantity_tv)
    TextView billRepayQuantity;
    @BindView(R.id.more_main_header_view_arrowUrl_iv)
    ImageView arrowUrlIv;
    @BindView(R.id.more_main_header_view_orderStadus_gv)
    GridView orderStadusGv;
    @BindView(R.id.more_main_header_view_billRepay_ll)
    RelativeLayout billRepayLl;
    @BindView(R.id.more_main_header_view_lower_limit_ll)
    LinearLayout limitLlRoot;

    private OrderStadusAdapter orderStadusAdapter;
    /**
     * The header info the widgets show: the last one bound, as a bean without it keeps them.
     */
    private MoreNewBean.HeaderInfo headerInfo;

    public MoreHeaderViewNoArraignedHolder(Page page) {
        // The layout is inflated without a parent, so the root's XML layout parameters are not
        // applied at this point.
        super(page, LayoutInflater.from(page.activity()).inflate(R.layout.more_main_header_view_no_arraigned, null));
        // limitLlRoot is read right after super returns, so the views must already be bound by
        // then, or LendTipHolder receives null.
        lendHolder = new LendTipHolder(page, limitLlRoot);
    }

    @Override
    protected void initView() {
        super.initView();
        // One adapter is created here and reused; setData only refreshes its data and sets it on
        // the grid.
        orderStadusAdapter = new OrderStadusAdapter(page);
    }

    @OnClick({R.id.more_main_header_view_certificationButton_tv, R.id.more_main_header_view_billRepay_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_main_header_view_certificationButton_tv:
                if (!StringUtil.isBlank(headerInfo.getVerJump())) {
                    CommandRouter.convert(headerInfo.getVerJump()).request().setPage(page).router();
                }
                break;
            case R.id.more_main_header_view_billRepay_ll:
                // 帐单还款
                if (!StringUtil.isBlank(headerInfo.getBillRepayJump())) {
                    CommandRouter.convert(headerInfo.getBillRepayJump()).request().setPage(page).router();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(MoreNewBean moreNewBean) {
        super.setData(moreNewBean);
        MoreNewBean.HeaderInfo header_info = moreNewBean.getHeader_info();
        List<MoreContentBean.ItemBean> user_info_show_message = moreNewBean.getUser_info_show_message();
        if (header_info != null) {
                headerInfo = header_info;
                toolBarTittle.setLeftButtonText(header_info.getUserphone());
                // The listener reads the header info shown, which a bean without one leaves.
                toolBarTittle.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 消息列表跳转
                        if (!StringUtil.isBlank(headerInfo.getMessageJump())) {
                            CommandRouter.convert(headerInfo.getMessageJump()).request().setPage(page).router();
                        }
                    }
                });
                        judgeShowRed(header_info);
                        // usable_amount is parsed as HTML markup, not shown as plain text. None shows "".
                        String usable_amount = header_info.getUsable_amount();
                        amountTv.setText(Html.fromHtml(usable_amount == null ? "" : usable_amount));
                        setTextView(highestTittleTv, header_info.getMax_amounttips());
                        setTextView(certificationButtonTv, header_info.getCertificationBtTittle());
                        setTextView(certificationTipTv, header_info.getUsable_title());
                setTextView(billRepayTv, header_info.getBillRepay());
                GlideImageLoader.loadImageView(page, header_info.getArrowUrl(), arrowUrlIv);
                judgeCertificationButtonBg(header_info);
                judgeBillRepayBackground(header_info);
                orderStadusAdapter.refresh(header_info.getOrderStadus());
                // The adapter is set on the grid again on every bind, after its data has been
                // refreshed.
                orderStadusGv.setAdapter(orderStadusAdapter);

        }
        // Runs whether or not the header was present, so the lower area always follows the newest
        // bean, passing on the list exactly as the bean supplies it.
        lendHolder.setData(user_info_show_message);
    }

    /**
     * Picks the right-button icon from the flag: 0 gives the plain skin drawable and 1 gives the
     * red one. Any other value leaves the icon from the previous bind.
     */
    private void judgeShowRed(MoreNewBean.HeaderInfo header_info) {
        switch (header_info.getShowRedMessage()){
            case SHOW_MESSAGE_ZERO:
                toolBarTittle.setRightButtonImg(R.drawable.personal_nav_icon_skin);
                break;
            case SHOW_MESSAGE_ONE:
                toolBarTittle.setRightButtonImg(R.drawable.personal_nav_icon_red_skin);
                break;
        }
    }

    /***
     *    设置账单还款的背景
     * **/
    private void judgeBillRepayBackground( MoreNewBean.HeaderInfo header_info) {
        // The count decides visibility and background: 0 or below hides the badge, 1 to 9 uses the
        // first background, and 10 or more uses bg1. For example, 7 gives a visible badge with the
        // first background and the text "7".
        if (header_info.getBillRepayQuantity()>BILLREPAYQUANTITY_ZERO){
            billRepayQuantity.setVisibility(View.VISIBLE);
            if (header_info.getBillRepayQuantity()>BILLREPAYQUANTITY_NINE){
                billRepayQuantity.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_bg1);
            }else {
                billRepayQuantity.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_bg);
            }
        }else {
            billRepayQuantity.setVisibility(View.GONE);
        }

        // The text is set even when the badge is hidden: 150 becomes "99+", 99 stays "99", and 0
        // gives "0".
        if (header_info.getBillRepayQuantity()>BILLREPAYQUANTITY_NINE_NINE){
            billRepayQuantity.setText("99+");
        }else {
            billRepayQuantity.setText(header_info.getBillRepayQuantity() + "");
        }
    }
    /***
     *    设置按钮背景（设置/去认证）
     * **/
    private void judgeCertificationButtonBg(MoreNewBean.HeaderInfo header_info) {
        // isHasVer reuses the 0/1 message constants: 0 takes the plain text background and 1 takes
        // bg1. Any other value keeps the previous background.
        switch (header_info.getIsHasVer()){
            case SHOW_MESSAGE_ZERO:
                certificationButtonTv.setBackgroundResource(R.drawable.more_main_header_view_text_bg);
                break;
            case SHOW_MESSAGE_ONE:
                certificationButtonTv.setBackgroundResource(R.drawable.more_main_header_view_text_bg1);
                break;
        }
    }

    /**
     * 展示控件
     */
    public void setTextView(TextView textView, String entity) {
        // A blank entity, as StringUtil.isBlank decides, clears the view instead of showing the
        // raw value, so stale text from an earlier bind is wiped.
        textView.setText(StringUtil.isBlank(entity) ? "" : entity);
    }

}
