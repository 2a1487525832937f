/*
 * Binds the views of the VIP renewal-fee layout to the activity and sends clicks on three of them
 * to its onViewClicked. The constructor finds each view by id under the source view and casts it
 * to the field's type. It keeps the clickable views in private fields. unbind, allowed once, nulls
 * the activity's fields and removes those listeners so the views stop referencing the activity.
 */
package taldalor.com.xmen_android_customer.ui.activity.appvip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipRenewalFeeActivity_ViewBinding implements Unbinder {
  private VipRenewalFeeActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View tvRegisterCarView;

  private View llRegisterCarView;

  private View tvBuyNowView;

  public VipRenewalFeeActivity_ViewBinding(VipRenewalFeeActivity target) {
    // The activity's decor view is the lookup root, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public VipRenewalFeeActivity_ViewBinding(final VipRenewalFeeActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here; the quoted text only labels the field
    // in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvRenewalFee = Utils.findRequiredViewAsType(source, R.id.tv_renewal_fee, "field 'mTvRenewalFee'", TextView.class);
    View view;
    // Looked up once, then cast, so the same view is both stored in the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_register_car, "field 'mTvRegisterCar' and method 'onViewClicked'");
    target.mTvRegisterCar = Utils.castView(view, R.id.tv_register_car, "field 'mTvRegisterCar'", TextView.class);
    tvRegisterCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register_car, "field 'mLlRegisterCar' and method 'onViewClicked'");
    target.mLlRegisterCar = Utils.castView(view, R.id.ll_register_car, "field 'mLlRegisterCar'", LinearLayout.class);
    llRegisterCarView = view;
    // The text view and the layout both route to onViewClicked with the clicked view, so that
    // method must distinguish them by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card-type list and the fields below are only assigned; none gets a listener.
    target.mRvCardType = Utils.findRequiredViewAsType(source, R.id.rv_card_type, "field 'mRvCardType'", RecyclerView.class);
    target.llCardType = Utils.findRequiredViewAsType(source, R.id.ll_card_type, "field 'llCardType'", LinearLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'mTvCardTime'", TextView.class);
    target.mTvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'mTvFree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mTvBuyNow' and method 'onViewClicked'");
    target.mTvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'mTvBuyNow'", TextView.class);
    tvBuyNowView = view;
    // The debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    VipRenewalFeeActivity target = this.target;
    // Fails fast when bindings were already cleared, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvRenewalFee = null;
    target.mTvRegisterCar = null;
    target.mLlRegisterCar = null;
    target.mRvCardType = null;
    target.llCardType = null;
    target.mTvPrice = null;
    target.mTvCardTime = null;
    target.mTvFree = null;
    target.mTvBuyNow = null;
    target.mLlBottom = null;
    target.mTvEndTime = null;

    // Listeners are removed only after the activity's fields are nulled; each listener references
    // the activity.
    tvRegisterCarView.setOnClickListener(null);
    tvRegisterCarView = null;
    llRegisterCarView.setOnClickListener(null);
    llRegisterCarView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
  }
}
