package com.galvovo.mcc.ucenter.message;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.mcc.R;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.LogUtil;
import com.galvovo.utils.StringUtil;
import com.welriza.app.common.base.EasyAdapter;
import com.welriza.app.common.base.EasyViewHolder;
import com.welriza.app.common.router.CommandRequest;
import com.welriza.app.repository.http.entity.app.MessageItemResponseBean;
import com.welriza.app.repository.share_preference.SPApi;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MessageItemAdapter extends EasyAdapter<MessageItemResponseBean> {

    private final int POSITION_DEFULT = 0; //列表的头位置

    public MessageItemAdapter(Page page) {
        super(page);
    }

    /**
     * 返回item类型的总数量
     * @return
     */
    @Override
    public int getViewTypeCount() {
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        MessageItemResponseBean itemBean = datas.get(position);
        return itemBean.getItemType();
    }

    /**
     * 更新数据处理
     *
     * @param mRefreshListView 列表组件
     * @param data 要更新的数据集合
     */
    public void addData(PullToRefreshListView mRefreshListView, List<MessageItemResponseBean> data) {
        if (data == null || data.isEmpty()) {
            mRefreshListView.setPullLoadEnable(false);
        } else {
            if (data.size() < 15) {
                mRefreshListView.setPullLoadEnable(false);
            } else {
                mRefreshListView.setPullLoadEnable(true);
            }
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<MessageItemResponseBean> createViewHolder(ViewGroup parent, int position) {
        EasyViewHolder.AdapterViewHolder viewHolder;
        switch (getItemViewType(position)) {
            //预约
            case 1:
                viewHolder = new OrderViewHolder(parent);
                break;
            //活动
            case 2:
                viewHolder = new ActivityViewHolder(parent);
                break;
            //同城
            case 3:
                viewHolder = new SameViewHolder(parent);
                break;
            //公告
            default:
                viewHolder = new NoticeViewHolder(parent);
                break;
        }
        return viewHolder;
    }

    /**
     * 按跳转指令进行路由跳转
     * @param jumpString 跳转指令
     */
    private void toJump(String jumpString) {
        if(!StringUtil.isBlank(jumpString)){
            LogUtil.Log("skip",jumpString);
            new CommandRequest<>(jumpString).setPage(page).router();
        }
    }

    class OrderViewHolder extends EasyViewHolder.AdapterViewHolder<MessageItemResponseBean> {

        @BindView(R.id.ucenter_message_adapter_order_item_ll)
        LinearLayout rootLayout;
        @BindView(R.id.ucenter_message_adapter_order_item_line_view)
        View lineView;
        @BindView(R.id.ucenter_message_adapter_order_item_title_text)
        TextView titleText;
        @BindView(R.id.ucenter_message_adapter_order_item_date_text)
        TextView dateText;
        @BindView(R.id.ucenter_message_adapter_order_item_content_text)
        TextView contentText;

        private OrderViewHolder(ViewGroup parent) {
            super(MessageItemAdapter.this, parent, R.layout.ucenter_message_adapter_order_item);
        }

        @Override
        public void setData(MessageItemResponseBean data) {
            super.setData(data);
            if(position == POSITION_DEFULT){
                lineView.setVisibility(View.INVISIBLE);
            }else {
                lineView.setVisibility(View.VISIBLE);
            }

            setTextView(titleText,data.getTitle());
            setTextView(dateText,data.getDate());
            setTextView(contentText,data.getContent());
        }

        @OnClick(R.id.ucenter_message_adapter_order_item_ll)
        public void onViewClicked() {
            toJump(data.getJump());
        }

    }

    /**
     * 给TextView赋值的公共方法
     * @param view 要赋值控件TextView
     * @param str 要赋值的字符串
     */
    public void setTextView(TextView view,String str){
        if (StringUtil.isBlank(str)) {
            view.setText("");
        } else {
            view.setText(Html.fromHtml(str));
        }
    }

    class ActivityViewHolder extends EasyViewHolder.AdapterViewHolder<MessageItemResponseBean> {

        @BindView(R.id.ucenter_message_adapter_activity_item_ll)
        LinearLayout rootLayout;
        @BindView(R.id.ucenter_message_adapter_activity_item_line_view)
        View lineView;
        @BindView(R.id.ucenter_message_adapter_activity_item_banner_image)
        ImageView bannerImage;
        @BindView(R.id.ucenter_message_adapter_activity_item_status_image)
        ImageView statusImage;
        @BindView(R.id.ucenter_message_adapter_activity_item_title_text)
        TextView titleText;
        @BindView(R.id.ucenter_message_adapter_activity_item_date_text)
        TextView dateText;

        private ActivityViewHolder(ViewGroup parent) {
            super(MessageItemAdapter.this, parent, R.layout.ucenter_message_adapter_activity_item);
        }

        @Override
        public void setData(MessageItemResponseBean data) {
            super.setData(data);
            if(position == POSITION_DEFULT){
                lineView.setVisibility(View.INVISIBLE);
            }else {
                lineView.setVisibility(View.VISIBLE);
            }
            GlideImageLoader.loadImageView(page,data.getImage(),bannerImage);
            GlideImageLoader.loadImageView(page,data.getStatusImage(),statusImage);
            setTextView(titleText,data.getTitle());
            setTextView(dateText,data.getDate());
        }


        @OnClick(R.id.ucenter_message_adapter_activity_item_ll)
        public void onViewClicked() {
            toJump(data.getJump());
        }
    }

    class SameViewHolder extends EasyViewHolder.AdapterViewHolder<MessageItemResponseBean> {


        @BindView(R.id.ucenter_message_adapter_same_item_ll)
        LinearLayout rootLayout;
        @BindView(R.id.ucenter_message_adapter_same_item_line_view)
        View lineView;
        @BindView(R.id.ucenter_message_adapter_same_item_icon_image)
        ImageView iconImage;
        @BindView(R.id.ucenter_message_adapter_same_item_status_image)
        ImageView statusImage;
        @BindView(R.id.ucenter_message_adapter_same_item_title_text)
        TextView titleText;
        @BindView(R.id.ucenter_message_adapter_same_item_date_text)
        TextView dateText;
        @BindView(R.id.ucenter_message_adapter_same_item_content_text)
        TextView contentText;

        private SameViewHolder(ViewGroup parent) {
            super(MessageItemAdapter.this, parent, R.layout.ucenter_message_adapter_same_item);
        }


        @Override
        public void setData(MessageItemResponseBean data) {
            super.setData(data);
            if(position == POSITION_DEFULT){
                lineView.setVisibility(View.INVISIBLE);
            }else {
                lineView.setVisibility(View.VISIBLE);
            }
            GlideImageLoader.loadImageView(page,data.getImage(),iconImage);
            //前15条未点击过的显示红点
            if(position >= 15){
                statusImage.setVisibility(View.INVISIBLE);
            }else {
                if(isInclude()){ //判断ID是否点击过
                    statusImage.setVisibility(View.INVISIBLE);
                }else {
                    statusImage.setVisibility(View.VISIBLE);
                }
            }
            setTextView(titleText,data.getTitle());
            setTextView(dateText,data.getDate());
            setTextView(contentText,data.getContent());

        }


        @OnClick(R.id.ucenter_message_adapter_same_item_ll)
        public void onViewClicked() {
            toJump(data.getJump());
            statusImage.setVisibility(View.INVISIBLE);
            if(position < 15){
                addClickId();
                if (null != getSelectEvent()) {
                    selectEvent.selected(data, position);
                }
            }
        }

        /**
         * 判断id是否点击
         * @return
         */
        public boolean isInclude(){
            boolean isFlog = false;
            try {
                String selectStr = SPApi.app().getMessageIdList();
                if (!StringUtil.isBlank(selectStr)) {
                    List<Integer> idList = ConvertUtil.toList(selectStr, Integer.class);
                    isFlog = idList.contains(data.getItemId());
                }
            } catch (Exception ex) {
                LogUtil.Log("messageAdapte","判断本地缓存是否包含ID，异常"+ex.toString());
            }
            return isFlog;
        }


        /**
         * 添加已点击的ID到本地缓存
         */
        public void addClickId(){
            try{
                String selectStr = SPApi.app().getMessageIdList();
                List<Integer> idList = new ArrayList<>();
                if (!StringUtil.isBlank(selectStr)) {
                    idList = ConvertUtil.toList(selectStr,Integer.class);
                    if(!idList.contains(data.getItemId())){
                        idList.add(data.getItemId());
                    }
                } else {
                    idList.add(data.getItemId());
                }
                SPApi.app().setMessageIdList(ConvertUtil.toJsonString(idList));
            }catch (Exception ex){
                LogUtil.Log("messageAdapte","添加ID到本地异常，异常"+ex.toString());
            }
        }

    }

    class NoticeViewHolder extends EasyViewHolder.AdapterViewHolder<MessageItemResponseBean> {

        @BindView(R.id.ucenter_message_adapter_notice_item_ll)
        LinearLayout rootLayout;
        @BindView(R.id.ucenter_message_adapter_notice_item_line_view)
        View lineView;
        @BindView(R.id.ucenter_message_adapter_notice_item_banner_image)
        ImageView bannerImage;
        @BindView(R.id.ucenter_message_adapter_notice_item_title_text)
        TextView titleText;
        @BindView(R.id.ucenter_message_adapter_notice_item_date_text)
        TextView dateText;

        private NoticeViewHolder(ViewGroup parent) {
            super(MessageItemAdapter.this, parent, R.layout.ucenter_message_adapter_notice_item);
        }

        @Override
        public void setData(MessageItemResponseBean data) {
            super.setData(data);
            if(position == POSITION_DEFULT){
                lineView.setVisibility(View.INVISIBLE);
            }else {
                lineView.setVisibility(View.VISIBLE);
            }
            GlideImageLoader.loadImageView(page,data.getImage(),bannerImage);
            setTextView(titleText,data.getTitle());
            setTextView(dateText,data.getDate());
        }

        @OnClick(R.id.ucenter_message_adapter_notice_item_ll)
        public void onViewClicked() {
            toJump(data.getJump());
        }
    }

}
