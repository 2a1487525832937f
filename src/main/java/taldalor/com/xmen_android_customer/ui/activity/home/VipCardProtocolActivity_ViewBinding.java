/*
 * Connects VipCardProtocolActivity's annotated view fields to the views with matching ids and
 * routes clicks on tv_agree to onViewClicked; unbind clears these links.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipCardProtocolActivity_ViewBinding implements Unbinder {
  private VipCardProtocolActivity target;

  private View view7f090298;

  public VipCardProtocolActivity_ViewBinding(VipCardProtocolActivity target) {
    // The window's decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public VipCardProtocolActivity_ViewBinding(final VipCardProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // findRequiredView throws if the id is missing, so the layout must contain tv_agree.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onViewClicked'");
    target.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    view7f090298 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mWebBar = Utils.findRequiredViewAsType(source, R.id.web_bar, "field 'mWebBar'", ProgressBar.class);
    target.mLlWebView = Utils.findRequiredViewAsType(source, R.id.ll_web_view, "field 'mLlWebView'", LinearLayout.class);
    target.mIvSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'mIvSign'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipCardProtocolActivity target = this.target;
    // A second unbind call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvAgree = null;
    target.mWebBar = null;
    target.mLlWebView = null;
    target.mIvSign = null;

    view7f090298.setOnClickListener(null);
    view7f090298 = null;
  }
}
