/*
 * Binds a StoreFragment's views from an inflated layout into its fields and sends clicks on six of
 * those views to the fragment's one onViewClicked handler. The constructor does all the lookups
 * and listener wiring, and unbind undoes both. Each clickable view is also kept in a private field
 * so that unbind can detach its listener. A binding can be cleared only once.
 */
package taldalor.com.xmen_android_customer.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class StoreFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value marks the bindings as already cleared.
   */
  private StoreFragment target;

  /**
   * Each of these View fields keeps a view that got a click listener, so unbind can remove that
   * listener later.
   */
  private View view2131297204;

  private View view2131296500;

  private View view2131296505;

  private View view2131296977;

  private View view2131297247;

  private View view2131296508;

  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", ConvenientBanner.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    // The lookup is split into findRequiredView and castView so that the same View object can both
    // fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_switch_store, "field 'mTvSwitchStore' and method 'onViewClicked'");
    target.mTvSwitchStore = Utils.castView(view, R.id.tv_switch_store, "field 'mTvSwitchStore'", TextView.class);
    view2131297204 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap makes only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so the fragment has to
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.mTvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'mTvOpenTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onViewClicked'");
    target.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'mIvNavigation' and method 'onViewClicked'");
    target.mIvNavigation = Utils.castView(view, R.id.iv_navigation, "field 'mIvNavigation'", ImageView.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRvActivity'", RecyclerView.class);
    target.mRvVipCard = Utils.findRequiredViewAsType(source, R.id.rv_vip_card, "field 'mRvVipCard'", RecyclerView.class);
    target.mRvWashBeauty = Utils.findRequiredViewAsType(source, R.id.rv_wash_beauty, "field 'mRvWashBeauty'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_card_more, "field 'mTvCardMore' and method 'onViewClicked'");
    target.mTvCardMore = Utils.castView(view, R.id.tv_card_more, "field 'mTvCardMore'", TextView.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wash_more, "field 'mTvWashMore' and method 'onViewClicked'");
    target.mTvWashMore = Utils.castView(view, R.id.tv_wash_more, "field 'mTvWashMore'", TextView.class);
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleBook = Utils.findRequiredViewAsType(source, R.id.tv_title_book, "field 'mTvTitleBook'", TextView.class);
    // iv_reservation is looked up only for its click and has no field on the fragment, so unbind
    // only detaches its listener.
    view = Utils.findRequiredView(source, R.id.iv_reservation, "method 'onViewClicked'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so that this.target can be cleared before the fragment's fields are reset.
    StoreFragment target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after unbind.
    target.mBannerView = null;
    target.mTvStoreName = null;
    target.mTvSwitchStore = null;
    target.mTvOpenTime = null;
    target.mTvAddress = null;
    target.mIvPhone = null;
    target.mIvNavigation = null;
    target.mRvActivity = null;
    target.mRvVipCard = null;
    target.mRvWashBeauty = null;
    target.mTvCardMore = null;
    target.mTvWashMore = null;
    target.mTvTitleBook = null;

    // Each stored view drops its listener, so the view no longer points back to the fragment.
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
  }
}
