/*
 * Connects MoreHearderViewShoppingHolder to its layout. Each view is found by id, cast to the
 * field's type and stored in the holder. The certification button also gets a listener that
 * forwards to onViewClicked. unbind clears those fields and the listener, and it may run only
 * once.
 */
package com.galvovo.mcc.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvovo.mcc.R;
import com.welriza.app.ui.title.ToolBarTitleView;

public class MoreHearderViewShoppingHolder_ViewBinding<T extends MoreHearderViewShoppingHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the one listener attached in the constructor.
   */
  private View certificationButtonView;

  @UiThread
  public MoreHearderViewShoppingHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_shopping_toolBarTitle, "field 'toolBarTitle'", ToolBarTitleView.class);
    target.headerIconIv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_shopping_headerIcon_iv, "field 'headerIconIv'", ImageView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_shopping_phone_tv, "field 'phoneTv'", TextView.class);
    target.canUseAmountTv = Utils.findRequiredViewAsType(source, R.id.more_main_new_header_view_canUseAmount_tv, "field 'canUseAmountTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.more_main_new_header_view_certificationButton_tv, "field 'certificationButtonTv' and method 'onViewClicked'");
    target.certificationButtonTv = Utils.castView(view, R.id.more_main_new_header_view_certificationButton_tv, "field 'certificationButtonTv'", TextView.class);
    certificationButtonView = view;
    // Taps that arrive in quick succession are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderStadusGv = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_orderStadus_gv, "field 'orderStadusGv'", GridView.class);
    target.limitLlRoot = Utils.findRequiredViewAsType(source, R.id.more_main_header_view_lower_limit_ll, "field 'limitLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared last below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitle = null;
    target.headerIconIv = null;
    target.phoneTv = null;
    target.canUseAmountTv = null;
    target.certificationButtonTv = null;
    target.orderStadusGv = null;
    target.limitLlRoot = null;

    // The listener captures target, so it is detached to release the holder.
    certificationButtonView.setOnClickListener(null);
    certificationButtonView = null;

    this.target = null;
  }
}
