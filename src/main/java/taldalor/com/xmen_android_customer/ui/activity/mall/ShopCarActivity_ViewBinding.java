/*
 * Connects ShopCarActivity's layout to its fields and click handling through Butter Knife's
 * Unbinder contract. The constructor looks up twelve views by id under a root view and stores each
 * one in an activity field. Five of those views are also kept in this object and get a debounced
 * listener that forwards the click to the activity's onViewClicked. unbind reverses this and may
 * run only once: it nulls the twelve fields, then detaches the five listeners and drops the views
 * held here.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShopCarActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private ShopCarActivity target;
  /**
   * Held only so unbind can remove the click listener; the other four view fields serve the same
   * purpose.
   */
  private View viewIvSelectAll;
  private View viewLlSelectAll;
  private View viewTvButton;
  private View viewTvOpenVip;
  private View viewLlVipRecommend;

  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCarActivity_ViewBinding(ShopCarActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mRvGoodsCar = Utils.findRequiredViewAsType(source, R.id.rv_goods_car, "field 'mRvGoodsCar'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    View view;
    // If the id is absent, findRequiredView throws IllegalStateException naming both the field and
    // the method; if the view is not an ImageView, castView throws. A layout mismatch therefore
    // fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'mIvSelectAll' and method 'onViewClicked'");
    target.mIvSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
    viewIvSelectAll = view;
    // The debouncing listener drops a click that arrives before its reset from the previous click
    // has run on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, and the clicked view passed here is the only
        // argument that tells the sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'mLlSelectAll' and method 'onViewClicked'");
    target.mLlSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'mLlSelectAll'", LinearLayout.class);
    viewLlSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'mTvButton' and method 'onViewClicked'");
    target.mTvButton = Utils.castView(view, R.id.tv_button, "field 'mTvButton'", TextView.class);
    viewTvButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'mLlSum'", LinearLayout.class);
    target.mIvVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'mIvVipLevel'", ImageView.class);
    target.mTvVipTips = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips, "field 'mTvVipTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'onViewClicked'");
    target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
    viewTvOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_recommend, "field 'mLlVipRecommend' and method 'onViewClicked'");
    target.mLlVipRecommend = Utils.castView(view, R.id.ll_vip_recommend, "field 'mLlVipRecommend'", LinearLayout.class);
    viewLlVipRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCarActivity target = this.target;
    // Copying target to a local and nulling the field first makes any second call throw instead of
    // acting on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRvGoodsCar = null;
    target.mSwipeLayout = null;
    target.mIvSelectAll = null;
    target.mLlSelectAll = null;
    target.mTvSum = null;
    target.mTvButton = null;
    target.mLlSum = null;
    target.mIvVipLevel = null;
    target.mTvVipTips = null;
    target.mTvOpenVip = null;
    target.mLlVipRecommend = null;

    // Each listener captures the activity, so removing it stops a view that outlives this binding
    // from keeping the activity reachable.
    viewIvSelectAll.setOnClickListener(null);
    viewIvSelectAll = null;
    viewLlSelectAll.setOnClickListener(null);
    viewLlSelectAll = null;
    viewTvButton.setOnClickListener(null);
    viewTvButton = null;
    viewTvOpenVip.setOnClickListener(null);
    viewTvOpenVip = null;
    viewLlVipRecommend.setOnClickListener(null);
    viewLlVipRecommend = null;
  }
}
