/*
 * Binds the mall list screen's views to fields of a MallListActivity and sends clicks on eleven
 * views to its single onViewClicked method. A constructor finds each view under a root view,
 * stores it in the activity, and attaches a debounced click listener where the activity handles
 * clicks. It also keeps each clickable view in its own field so that unbind can find it later.
 * unbind reverses this work once: it clears every activity field and detaches every listener.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MallListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, so a second unbind call
   * fails.
   */
  private MallListActivity target;

  /**
   * Each view field below holds one clickable view only so that unbind can remove its listener;
   * any value is non-null until unbind.
   */
  private View view2131296517;

  private View view2131296466;

  private View view2131296995;

  private View view2131297165;

  private View view2131297130;

  private View view2131297100;

  private View view2131296671;

  private View view2131296552;

  private View view2131296638;

  private View view2131296627;

  private View view2131297168;

  /**
   * Uses the activity window's decor view as the search root, so all bound views must already be
   * in the activity's content by this point.
   */
  public MallListActivity_ViewBinding(MallListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of steps in each block matters: the view must exist before it is cast, stored and
   * given a listener. Any required view that is missing or of the wrong type throws an exception,
   * and the binding stops partway.
   */
  public MallListActivity_ViewBinding(final MallListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent; the quoted text
    // names the field in that message.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // A view that is both a field and a click source is found once with findRequiredView and then
    // cast with castView, so the same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'mIvShopCar' and method 'onViewClicked'");
    target.mIvShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'mIvShopCar'", ImageView.class);
    view2131296517 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method, so onViewClicked must tell views apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_category, "field 'mIvCategory' and method 'onViewClicked'");
    target.mIvCategory = Utils.castView(view, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'mTvComprehensive' and method 'onViewClicked'");
    target.mTvComprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'mTvComprehensive'", TextView.class);
    view2131296995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'mTvSalesVolume' and method 'onViewClicked'");
    target.mTvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'mTvSalesVolume'", TextView.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onViewClicked'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up and stored; they get no click listener and so have no view
    // field.
    target.mLlChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'mLlChoose'", LinearLayout.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'onViewClicked'");
    target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_recommend, "field 'mLlVipRecommend' and method 'onViewClicked'");
    target.mLlVipRecommend = Utils.castView(view, R.id.ll_vip_recommend, "field 'mLlVipRecommend'", LinearLayout.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The up and down icons and their containers are bound as plain fields; their clicks are not
    // handled here.
    target.mIvUpSale = Utils.findRequiredViewAsType(source, R.id.iv_up_sale, "field 'mIvUpSale'", ImageView.class);
    target.mIvDownSale = Utils.findRequiredViewAsType(source, R.id.iv_down_sale, "field 'mIvDownSale'", ImageView.class);
    target.mLlSaleIcon = Utils.findRequiredViewAsType(source, R.id.ll_sale_icon, "field 'mLlSaleIcon'", LinearLayout.class);
    target.mIvUpPrice = Utils.findRequiredViewAsType(source, R.id.iv_up_price, "field 'mIvUpPrice'", ImageView.class);
    target.mIvDownPrice = Utils.findRequiredViewAsType(source, R.id.iv_down_price, "field 'mIvDownPrice'", ImageView.class);
    target.mLlPriceIcon = Utils.findRequiredViewAsType(source, R.id.ll_price_icon, "field 'mLlPriceIcon'", LinearLayout.class);
    // ll_back, ll_sale, ll_price and tv_search have a listener but no activity field; the view
    // field is the only reference kept to them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale, "method 'onViewClicked'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallListActivity target = this.target;
    // Guards against a double unbind; without it, the code below would write to a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared before any other work, so the guard above rejects a later call
    // even if the code below throws.
    this.target = null;

    // Clearing the fields lets the activity drop its references to views that no longer belong to
    // a live layout.
    target.mEtSearch = null;
    target.mIvShopCar = null;
    target.mIvCategory = null;
    target.mTvComprehensive = null;
    target.mTvSalesVolume = null;
    target.mTvPrice = null;
    target.mLlChoose = null;
    target.mRvGoods = null;
    target.mSwipeLayout = null;
    target.mTvAmount = null;
    target.mTvCategory = null;
    target.mTvOpenVip = null;
    target.mLlVipRecommend = null;
    target.mIvUpSale = null;
    target.mIvDownSale = null;
    target.mLlSaleIcon = null;
    target.mIvUpPrice = null;
    target.mIvDownPrice = null;
    target.mLlPriceIcon = null;

    // Removing each listener drops the anonymous listener, which holds the activity, and the field
    // is then cleared. The listener must be removed before the field is set to null, because after
    // that the view can no longer be reached.
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
  }
}
