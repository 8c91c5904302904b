/*
 * Fills a header variant from a MoreNewBean. The header info's page value decides whether the
 * phone number appears in its own text view, or in the title bar next to the usable amount and the
 * certification button. Like the other header holder, it keeps the last bound header info for its
 * click handlers and refreshes an order-status adapter created in init. It always passes the
 * bean's message list to a LendTipHolder.
 */
package com.galvovo.mcc.more;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MoreHearderViewShoppingHolder  extends EasyViewHolder<View, MoreNewBean>{
    private static final int SHOW_MESSAGE_ZERO = 0;
    private static final int SHOW_MESSAGE_ONE = 1;
    /**
     * Built on limitLlRoot in the constructor and fed on every setData, with or without header
     * info.
     */
    private final LendTipHolder lendHolder;
    @BindView(R.id.more_main_header_view_shopping_toolBarTitle)
    ToolBarTitleView toolBarTitle;
    @BindView(R.id.more_main_header_view_shopping_headerIcon_iv)
    ImageView headerIconIv;
    @BindView(R.id.more_main_header_view_shopping_phone_tv)
    TextView phoneTv;
    @BindView(R.id.more_main_new_header_view_canUseAmount_tv)
    TextView canUseAmountTv;
    @BindView(R.id.more_main_new_header_view_certificationButton_tv)
    TextView certificationButtonTv;
    @BindView(R.id.more_main_header_view_orderStadus_gv)
    GridView orderStadusGv;
    @BindView(R.id.more_main_header_view_lower_limit_ll)
    LinearLayout limitLlRoot;
    /**
     * Created in init. setData refreshes it, so init must have run before the first setData.
     */
    private OrderStadusGrayAdapter orderStadusAdapter;
    /**
     * The header info the widgets show: the last one bound, as a bean without it keeps them.
     */
    private MoreNewBean.HeaderInfo headerInfo;


    public MoreHearderViewShoppingHolder(Page page) {
        super(page, LayoutInflater.from(page.activity()).inflate(R.layout.more_main_header_view_shopping, null));
        // limitLlRoot is read right after super returns, so it must already be bound by then.
        lendHolder = new LendTipHolder(page, limitLlRoot);
    }

    @Override
    protected void init(View view) {
        // The adapter is built after the base init has run on the inflated view.
        super.init(view);
        orderStadusAdapter = new OrderStadusGrayAdapter(page);
    }

    @OnClick(R.id.more_main_new_header_view_certificationButton_tv)
    public void onViewClicked(View view) {
        if (!StringUtil.isBlank(headerInfo.getVerJump())) {
            CommandRouter.convert(headerInfo.getVerJump()).request().setPage(page).router();
        }
    }
    @Override
    public void setData(MoreNewBean moreNewBean) {
        // A bean without header info keeps the previous header widgets and click targets, and only
        // the lower area changes.
        super.setData(moreNewBean);
        MoreNewBean.HeaderInfo header_info = moreNewBean.getHeader_info();
        List<MoreContentBean.ItemBean> user_info_show_message = moreNewBean.getUser_info_show_message();
        if (header_info != null) {
                headerInfo = header_info;
                // The listener reads the header info shown, which a bean without one leaves.
                toolBarTitle.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtil.isBlank(headerInfo.getMessageJump())) {
                            CommandRouter.convert(headerInfo.getMessageJump()).request().setPage(page).router();
                        }
                    }
                });
                judgeShowRed(header_info);
            // Page 1 shows the phone in its own text view, clears the title's left text, and hides
            // the amount and button. Page 2 shows the amount and button, with the phone in the
            // title bar. Any other value changes none of these views, so they keep the previous
            // bind's state.
            switch (header_info.getPage()){
                case 1:
                    //设置显示手机号
                    phoneTv.setVisibility(View.VISIBLE);
                    certificationButtonTv.setVisibility(View.GONE);
                    canUseAmountTv.setVisibility(View.GONE);
                    //设置tittle里面的文字
                    toolBarTitle.setLeftButtonText("");
                    phoneTv.setText(header_info.getUserphone());
                    break;
                case 2:
                    //设置显示可用额度和去认证
                    certificationButtonTv.setVisibility(View.VISIBLE);
                    canUseAmountTv.setVisibility(View.VISIBLE);
                    phoneTv.setVisibility(View.GONE);
                    //设置tittle里面的文字
                    toolBarTitle.setLeftButtonText(header_info.getUserphone());
                    // Unlike the other holder, these two texts are set as given, with no blank
                    // check and no HTML parsing.
                    certificationButtonTv.setText(header_info.getCertificationBtTittle());
                    canUseAmountTv.setText(header_info.getUsable_amount());
                    break;
            }
                // The icon and grid are updated for every page value, including values the switch
                // ignores.
                GlideImageLoader.loadImageView(page, header_info.getUserIconUrl(), headerIconIv);
                orderStadusAdapter.refresh(header_info.getOrderStadus());
                orderStadusGv.setAdapter(orderStadusAdapter);

        }
        // Runs whether or not the header was present, so the lower area follows the newest bean.
        lendHolder.setData(user_info_show_message);
    }

    private void judgeShowRed(MoreNewBean.HeaderInfo header_info) {
        // 0 chooses the icon1 skin drawable and 1 chooses the yello one. Other values keep the
        // previous icon.
        switch (header_info.getShowRedMessage()){
            case SHOW_MESSAGE_ZERO:
                toolBarTitle.setRightButtonImg(R.drawable.personal_nav_icon1_skin);
                break;
            case SHOW_MESSAGE_ONE:
                toolBarTitle.setRightButtonImg(R.drawable.personal_nav_icon1_yello_skin);
                break;
        }
    }


}
