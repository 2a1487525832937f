/*
 * Binds GoodsDetailsNewActivity's view fields to views found under a root view, and sends clicks
 * on twelve of those views to the activity's single onViewClicked(View) handler. The constructor
 * looks up each id in the source view, casts it to the field's declared type and stores it on the
 * target. For clickable ids it also keeps its own reference, so the listener can be removed later.
 * Every lookup is required, so a missing id or a wrong widget type fails at binding time instead
 * of leaving a null field. unbind may be called only once; afterwards neither the activity's
 * fields nor this object hold the views.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.CommonTabLayout;

public class GoodsDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and cleared in unbind; a null value here marks that
   * unbinding has already happened.
   */
  private GoodsDetailsNewActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can detach their
   * listeners even for ids (ll_home, ll_share, ll_more) that have no field on the activity.
   */
  private View viewIvBack;

  private View viewTvOpenVip;

  private View viewLlVipRecommend;

  private View viewTvBuyNow;

  private View viewTvAddShopCar;

  private View viewLlShopCar;

  private View viewIvShare;

  private View viewIvShopCar;

  private View viewLlJoin;

  private View viewLlHome;

  private View viewLlShare;

  private View viewLlMore;

  /**
   * Uses the activity window's decor view as the search root, so every id below must exist
   * somewhere in that window's hierarchy.
   */
  public GoodsDetailsNewActivity_ViewBinding(GoodsDetailsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Bindings run in a fixed order, and each required lookup throws if its id is absent from
   * source. A layout change that drops one of these ids therefore breaks opening the screen,
   * rather than causing a null access later.
   */
  public GoodsDetailsNewActivity_ViewBinding(final GoodsDetailsNewActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view, from lookup through cast, storage and listener
    // registration.
    View view;
    // The description string is used only in the error raised when the id is missing; it names
    // both the field and the handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks the view against ImageView before assigning it, so a layout that uses
    // another widget for iv_back fails here.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable ids share this one handler, which has to tell them apart by p0.getId().
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable need only a typed lookup; they get no reference in this class
    // and no listener.
    target.mCbVp = Utils.findRequiredViewAsType(source, R.id.cb_vp, "field 'mCbVp'", ConvenientBanner.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvMinBuyAmount = Utils.findRequiredViewAsType(source, R.id.tv_min_buy_amount, "field 'mTvMinBuyAmount'", TextView.class);
    target.mTvMultiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'mTvMultiple'", TextView.class);
    target.mTvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'mTvPrices'", TextView.class);
    target.mTvUselessPrices = Utils.findRequiredViewAsType(source, R.id.tv_useless_prices, "field 'mTvUselessPrices'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTvBrandName'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'mTvSpecifications'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'onViewClicked'");
    target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
    viewTvOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_recommend, "field 'mLlVipRecommend' and method 'onViewClicked'");
    target.mLlVipRecommend = Utils.castView(view, R.id.ll_vip_recommend, "field 'mLlVipRecommend'", LinearLayout.class);
    viewLlVipRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVipOfferInfo = Utils.findRequiredViewAsType(source, R.id.tv_vip_offer_info, "field 'mTvVipOfferInfo'", TextView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    // Two different tab widgets are bound: mSlidingTabLayout expects CommonTabLayout and
    // mTabLayout below expects the support TabLayout, and each must match the widget in the
    // layout.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mTvBuyNow' and method 'onViewClicked'");
    target.mTvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'mTvBuyNow'", TextView.class);
    viewTvBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "field 'mTvAddShopCar' and method 'onViewClicked'");
    target.mTvAddShopCar = Utils.castView(view, R.id.tv_add_shop_car, "field 'mTvAddShopCar'", TextView.class);
    viewTvAddShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_car, "field 'llShopCar' and method 'onViewClicked'");
    target.llShopCar = Utils.castView(view, R.id.ll_shop_car, "field 'llShopCar'", LinearLayout.class);
    viewLlShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvDetails'", TextView.class);
    target.mLlProcess = Utils.findRequiredViewAsType(source, R.id.ll_process, "field 'mLlProcess'", LinearLayout.class);
    target.mLlReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'mLlReturn'", LinearLayout.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mNestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'mNestedScrollview'", NestedScrollView.class);
    target.mIvBackT = Utils.findRequiredViewAsType(source, R.id.iv_back_t, "field 'mIvBackT'", ImageView.class);
    target.mIvShareT = Utils.findRequiredViewAsType(source, R.id.iv_share_t, "field 'mIvShareT'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'mIvShopCar' and method 'onViewClicked'");
    target.mIvShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'mIvShopCar'", ImageView.class);
    viewIvShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mLlToolbarTitle = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_title, "field 'mLlToolbarTitle'", LinearLayout.class);
    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mIvVipStatus = Utils.findRequiredViewAsType(source, R.id.iv_vip_status, "field 'mIvVipStatus'", ImageView.class);
    // The field mTvPriceName is bound to the id tv_brand_name_china, so renaming either side means
    // updating this pair together.
    target.mTvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name_china, "field 'mTvPriceName'", TextView.class);
    target.mLlToolBar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'mLlToolBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_join, "field 'mLlJoin' and method 'onViewClicked'");
    target.mLlJoin = Utils.castView(view, R.id.ll_join, "field 'mLlJoin'", LinearLayout.class);
    viewLlJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_home, ll_share and ll_more are click-only: no activity field is assigned, and the view is
    // held only through viewLlHome, viewLlShare and viewLlMore.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
    viewLlHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    viewLlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailsNewActivity target = this.target;
    // A second call throws instead of silently succeeding, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work means any repeated call fails at the check
    // above, even if this call stopped partway through.
    this.target = null;

    // Nulling the activity's fields stops it from holding the view tree; any activity code that
    // reads these fields after unbinding sees null.
    target.mIvBack = null;
    target.mCbVp = null;
    target.mTvGoodsName = null;
    target.mTvMinBuyAmount = null;
    target.mTvMultiple = null;
    target.mTvPrices = null;
    target.mTvUselessPrices = null;
    target.mWebView = null;
    target.mTvBrandName = null;
    target.mTvUnit = null;
    target.mTvSpecifications = null;
    target.mTvOpenVip = null;
    target.mLlVipRecommend = null;
    target.mTvVipOfferInfo = null;
    target.mRvRecommend = null;
    target.mSlidingTabLayout = null;
    target.mTvBuyNow = null;
    target.mTvAddShopCar = null;
    target.llShopCar = null;
    target.mTvAmount = null;
    target.mTabLayout = null;
    target.mTvDetails = null;
    target.mLlProcess = null;
    target.mLlReturn = null;
    target.mTvRule = null;
    target.mAppBar = null;
    target.mNestedScrollview = null;
    target.mIvBackT = null;
    target.mIvShareT = null;
    target.mIvShare = null;
    target.mIvShopCar = null;
    target.mLlTitle = null;
    target.mLlToolbarTitle = null;
    target.mIvCar = null;
    target.mTvCarName = null;
    target.mIvVipStatus = null;
    target.mTvPriceName = null;
    target.mLlToolBar = null;
    target.mTvTitle = null;
    target.mLlJoin = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target; without this, the views could keep calling onViewClicked on an unbound
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvOpenVip.setOnClickListener(null);
    viewTvOpenVip = null;
    viewLlVipRecommend.setOnClickListener(null);
    viewLlVipRecommend = null;
    viewTvBuyNow.setOnClickListener(null);
    viewTvBuyNow = null;
    viewTvAddShopCar.setOnClickListener(null);
    viewTvAddShopCar = null;
    viewLlShopCar.setOnClickListener(null);
    viewLlShopCar = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvShopCar.setOnClickListener(null);
    viewIvShopCar = null;
    viewLlJoin.setOnClickListener(null);
    viewLlJoin = null;
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewLlMore.setOnClickListener(null);
    viewLlMore = null;
  }
}
