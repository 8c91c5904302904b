/*
 * Shows a modal promotional dialog built from a layout, with a content image that opens the
 * configured link in LoanWebViewActivity and a close image. Callers chain setLink, setMoney and
 * setTime, each of which returns the same dialog, before showing it. The link is read only when
 * the image is tapped, so it can be set at any time before the tap.
 */
package com.galvovo.mcc.main.pop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvovo.mcc.R;
import com.galvovo.utils.StringUtil;
import com.welriza.app.common.webview.page.LoanWebViewActivity;

/**
 * 首页新客福利推荐弹框
 */
public class FirstUserWelfareDialog extends Dialog {
    /**
     * Read only inside the content image's click handler; while it is null or blank, a tap just
     * closes the dialog.
     */
    private String link; //活动链接

    private ImageView iv_content;

    private ImageView iv_close;

    private TextView tv_money;

    private TextView tv_time;

    public FirstUserWelfareDialog(@NonNull Context context) {
        super(context, R.style.AlertDialogStyle);

        View view = View.inflate(context, R.layout.pop_main_page_welfare_dialog, null);
        setContentView(view);

        iv_content = (ImageView) view.findViewById(R.id.iv_content);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        tv_money = (TextView) view.findViewById(R.id.tv_money);
        tv_time = (TextView) view.findViewById(R.id.tv_time);

        iv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank link skips opening the page, but the dialog is still dismissed below in
                // either case.
                if (!StringUtil.isBlank(link)) {
                    Intent intent = new Intent(context, LoanWebViewActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("url", link);
                    context.startActivity(intent);
                }
                dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A tap outside the window does nothing; the images, or the back key under Dialog's
        // default cancelable setting, close it.
        setCanceledOnTouchOutside(false);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public FirstUserWelfareDialog setLink(String link) {
        this.link = link;
        return this;
    }

    /**
     * The text is parsed as HTML, so markup in money is styled; null or empty input leaves the
     * layout's own text in place.
     */
    public FirstUserWelfareDialog setMoney(String money) {
        if (tv_money != null && !TextUtils.isEmpty(money)) {
            tv_money.setText(Html.fromHtml(money));
        }
        return this;
    }

    /**
     * Unlike setMoney there is no empty check, so null or an empty string clears the field.
     */
    public FirstUserWelfareDialog setTime(String time) {
        if (tv_time != null) {
            tv_time.setText(time);
        }
        return this;
    }

}
