package com.galvovo.mcc.ucenter.message;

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

public class MessageItemAdapter$NoticeViewHolder_ViewBinding<T extends MessageItemAdapter.NoticeViewHolder> implements Unbinder {

    protected T target;

    private View rootLayoutView;

    @UiThread
    public MessageItemAdapter$NoticeViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.ucenter_message_adapter_notice_item_ll, "field 'rootLayout' and method 'onViewClicked'");
        target.rootLayout = Utils.castView(view, R.id.ucenter_message_adapter_notice_item_ll, "field 'rootLayout'", LinearLayout.class);
        this.rootLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.lineView = Utils.findRequiredView(source, R.id.ucenter_message_adapter_notice_item_line_view, "field 'lineView'");

        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_notice_item_banner_image, "field 'bannerImage'", ImageView.class);

        target.titleText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_notice_item_title_text, "field 'titleText'", TextView.class);

        target.dateText = Utils.findRequiredViewAsType(source, R.id.ucenter_message_adapter_notice_item_date_text, "field 'dateText'", TextView.class);

    }

    /**
     * <p>Unbinds view references and the click listener.</p>
     *
     * @throws IllegalStateException If called more than once on the same instance.
     */
    @CallSuper
    @Override
    public void unbind() {

        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.rootLayout = null;
        target.lineView = null;
        target.bannerImage = null;
        target.titleText = null;
        target.dateText = null;

        rootLayoutView.setOnClickListener(null);
        rootLayoutView = null;

        this.target = null;
    }
}
