/*
 * Connects PayPostageResultActivity's title bar, status icon, status text and two clickable text
 * views to the matching layout views. The constructor resolves each view by id with required
 * lookups that throw on a missing or mistyped view. It attaches debouncing listeners that forward
 * clicks to onViewClicked and keeps the clickable views for unbind. unbind clears everything and
 * may be called once.
 */
package taldalor.com.xmen_android_customer.ui.activity.pay.payresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayPostageResultActivity_ViewBinding implements Unbinder {
  private PayPostageResultActivity target;

  private View orderDetailsView;

  private View goHomeView;

  public PayPostageResultActivity_ViewBinding(PayPostageResultActivity target) {
    // Uses the activity's decor view as the lookup root, so the layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  public PayPostageResultActivity_ViewBinding(final PayPostageResultActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mIvOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'mIvOrderStatus'", ImageView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    View view;
    // The same view becomes the field and the listener target, and the description string covers
    // both for the error text.
    view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'mTvOrderDetails' and method 'onViewClicked'");
    target.mTvOrderDetails = Utils.castView(view, R.id.tv_order_details, "field 'mTvOrderDetails'", TextView.class);
    orderDetailsView = view;
    // The debouncing listener ignores quick repeat clicks, so one tap starts at most one
    // navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_home, "field 'mTvGoHome' and method 'onViewClicked'");
    target.mTvGoHome = Utils.castView(view, R.id.tv_go_home, "field 'mTvGoHome'", TextView.class);
    goHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PayPostageResultActivity target = this.target;
    // A repeated unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvOrderStatus = null;
    target.mTvOrderStatus = null;
    target.mTvOrderDetails = null;
    target.mTvGoHome = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // classes.
    orderDetailsView.setOnClickListener(null);
    orderDetailsView = null;
    goHomeView.setOnClickListener(null);
    goHomeView = null;
  }
}
