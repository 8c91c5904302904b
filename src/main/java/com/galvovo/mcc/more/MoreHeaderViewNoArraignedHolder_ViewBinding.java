/*
 * Connects MoreHeaderViewNoArraignedHolder to its inflated layout. The constructor looks up each
 * view by id, casts it to the field's type and writes it into the holder's package-visible fields.
 * It also attaches click listeners that forward to onViewClicked. unbind reverses this by clearing
 * the fields and listeners, and it may run only once per binding.
 */
package com.galvovo.mcc.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.welriza.app.ui.title.ToolBarTitleView;

public class MoreHeaderViewNoArraignedHolder_ViewBinding<T extends MoreHeaderViewNoArraignedHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener attached in the constructor.
   */
  private View certificationButtonView;

  private View billRepayLlView;

  @UiThread
  public MoreHeaderViewNoArraignedHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolBarTittle = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_no_arraigned_tittle, "field 'toolBarTittle'", ToolBarTitleView.class);
    target.highestTittleTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_highestTitle_tv, "field 'highestTittleTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_amount_tv, "field 'amountTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.more_main_header_view_certificationButton_tv, "field 'certificationButtonTv' and method 'onViewClicked'");
    target.certificationButtonTv = Utils.castView(view, R.id.more_main_header_view_certificationButton_tv, "field 'certificationButtonTv'", TextView.class);
    certificationButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // routes once. Both clickable views share onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.certificationTipTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_certificationTip_tv, "field 'certificationTipTv'", TextView.class);
    target.billRepayIv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_billRepay_iv, "field 'billRepayIv'", ImageView.class);
    target.billRepayTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_billRepay_tv, "field 'billRepayTv'", TextView.class);
    target.billRepayQuantity = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_billRepayQuantity_tv, "field 'billRepayQuantity'", TextView.class);
    target.arrowUrlIv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_arrowUrl_iv, "field 'arrowUrlIv'", ImageView.class);
    target.orderStadusGv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_orderStadus_gv, "field 'orderStadusGv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.more_main_header_view_billRepay_ll, "field 'billRepayLl' and method 'onViewClicked'");
    target.billRepayLl = Utils.castView(view, R.id.more_main_header_view_billRepay_ll, "field 'billRepayLl'", RelativeLayout.class);
    billRepayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The holder's constructor reads this field right after its super call to build the
    // LendTipHolder.
    target.limitLlRoot = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_lower_limit_ll, "field 'limitLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTittle = null;
    target.highestTittleTv = null;
    target.amountTv = null;
    target.certificationButtonTv = null;
    target.certificationTipTv = null;
    target.billRepayIv = null;
    target.billRepayTv = null;
    target.billRepayQuantity = null;
    target.arrowUrlIv = null;
    target.orderStadusGv = null;
    target.billRepayLl = null;
    target.limitLlRoot = null;

    // Each forwarding listener captures target, so the listeners are removed to stop the views
    // from holding the holder.
    certificationButtonView.setOnClickListener(null);
    certificationButtonView = null;
    billRepayLlView.setOnClickListener(null);
    billRepayLlView = null;

    // Clearing target last is what makes the guard above fire on a repeat call.
    this.target = null;
  }
}
