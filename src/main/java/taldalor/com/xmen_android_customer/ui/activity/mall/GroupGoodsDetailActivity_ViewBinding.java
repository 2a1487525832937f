/*
 * Connects a GroupGoodsDetailActivity to its layout. The constructor finds each required view,
 * stores it in the activity's field, and gives twelve of them a debounced click listener that
 * forwards the clicked view to the activity's single onViewClicked(View). ll_share is wired for
 * clicks but is stored in no activity field. The View fields here keep the clickable views so that
 * unbind, after nulling the activity's fields, can detach their listeners; unbind may run only
 * once.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.recyclerview.ScrollRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.tencent.smtt.sdk.WebView;

public class GroupGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as released.
   */
  private GroupGoodsDetailActivity target;

  /**
   * Each of these View fields holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View ivBackView;

  private View ivShareView;

  private View llHomeView;

  private View llBuyAlongView;

  private View llStartGroupView;

  private View llNoStartHomeView;

  private View llTimeCountDownView;

  private View llNoStartGroupView;

  private View llSaleOutHomeView;

  private View llSaleOutView;

  private View llSaleOutGroupView;

  /**
   * Kept even though ll_share has no activity field, since its listener still has to be removed.
   */
  private View llShareView;

  public GroupGoodsDetailActivity_ViewBinding(GroupGoodsDetailActivity target) {
    // Uses the activity's decor view as the search root, so any view in its content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GroupGoodsDetailActivity_ViewBinding(final GroupGoodsDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast into its field, saved in its own
    // View field, then given a listener.
    View view;
    // Each findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout that lacks one of these views fails here rather than later through a null field.
    target.mCbVp = Utils.findRequiredViewAsType(source, R.id.cb_vp, "field 'mCbVp'", ConvenientBanner.class);
    target.mTvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'mTvPrices'", TextView.class);
    target.mTvUselessPrices = Utils.findRequiredViewAsType(source, R.id.tv_useless_prices, "field 'mTvUselessPrices'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mTvGroupAmount = Utils.findRequiredViewAsType(source, R.id.tv_group_amount, "field 'mTvGroupAmount'", TextView.class);
    target.mRvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'mRvGroup'", ScrollRecyclerView.class);
    target.mLlGroupAmount = Utils.findRequiredViewAsType(source, R.id.ll_group_amount, "field 'mLlGroupAmount'", LinearLayout.class);
    // This WebView comes from com.tencent.smtt.sdk, not android.webkit, so the layout must declare
    // that class.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    // findRequiredView followed by castView splits the lookup, so the untyped view can be kept for
    // the listener while the field gets the typed one.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Every listener passes p0, the clicked view, so the one handler can tell the buttons apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivShopCar is only stored; it gets no listener here.
    target.ivShopCar = Utils.findRequiredViewAsType(source, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Follows the same find, cast, store and listen steps as the back and share buttons.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'onViewClicked'");
    target.mLlHome = Utils.castView(view, R.id.ll_home, "field 'mLlHome'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAlongPrices = Utils.findRequiredViewAsType(source, R.id.tv_along_prices, "field 'mTvAlongPrices'", TextView.class);
    target.mTvAddShopCar = Utils.findRequiredViewAsType(source, R.id.tv_add_shop_car, "field 'mTvAddShopCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy_along, "field 'mLlBuyAlong' and method 'onViewClicked'");
    target.mLlBuyAlong = Utils.castView(view, R.id.ll_buy_along, "field 'mLlBuyAlong'", LinearLayout.class);
    llBuyAlongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_group, "field 'mLlStartGroup' and method 'onViewClicked'");
    target.mLlStartGroup = Utils.castView(view, R.id.ll_start_group, "field 'mLlStartGroup'", LinearLayout.class);
    llStartGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLlNormalBuy is bound for display only, with no listener.
    target.mLlNormalBuy = Utils.findRequiredViewAsType(source, R.id.ll_normal_buy, "field 'mLlNormalBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_no_start_home, "field 'mLlNoStartHome' and method 'onViewClicked'");
    target.mLlNoStartHome = Utils.castView(view, R.id.ll_no_start_home, "field 'mLlNoStartHome'", LinearLayout.class);
    llNoStartHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The countdown text is bound as a plain field, while its container ll_time_count_down below
    // is clickable.
    target.mTvTimeCountDown = Utils.findRequiredViewAsType(source, R.id.tv_time_count_down, "field 'mTvTimeCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_count_down, "field 'mLlTimeCountDown' and method 'onViewClicked'");
    target.mLlTimeCountDown = Utils.castView(view, R.id.ll_time_count_down, "field 'mLlTimeCountDown'", LinearLayout.class);
    llTimeCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_start_group, "field 'mLlNoStartGroup' and method 'onViewClicked'");
    target.mLlNoStartGroup = Utils.castView(view, R.id.ll_no_start_group, "field 'mLlNoStartGroup'", LinearLayout.class);
    llNoStartGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_sale_out_home, ll_sale_out and ll_sale_out_group each get their own listener, but all
    // three route to the same handler.
    view = Utils.findRequiredView(source, R.id.ll_sale_out_home, "field 'mLlSaleOutHome' and method 'onViewClicked'");
    target.mLlSaleOutHome = Utils.castView(view, R.id.ll_sale_out_home, "field 'mLlSaleOutHome'", LinearLayout.class);
    llSaleOutHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale_out, "field 'mLlSaleOut' and method 'onViewClicked'");
    target.mLlSaleOut = Utils.castView(view, R.id.ll_sale_out, "field 'mLlSaleOut'", LinearLayout.class);
    llSaleOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale_out_group, "field 'mLlSaleOutGroup' and method 'onViewClicked'");
    target.mLlSaleOutGroup = Utils.castView(view, R.id.ll_sale_out_group, "field 'mLlSaleOutGroup'", LinearLayout.class);
    llSaleOutGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGroupPrices = Utils.findRequiredViewAsType(source, R.id.tv_group_prices, "field 'mTvGroupPrices'", TextView.class);
    // mToolBarTitle is typed Toolbar, so the view with id toolbar_title must be a Toolbar or the
    // lookup throws.
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolBarTitle'", Toolbar.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRemainingAmount = Utils.findRequiredViewAsType(source, R.id.tv_remaining_amount, "field 'mTvRemainingAmount'", TextView.class);
    target.mTvSaleOut = Utils.findRequiredViewAsType(source, R.id.tv_sale_out, "field 'mTvSaleOut'", TextView.class);
    target.mTvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'mTvSpecifications'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTvBrandName'", TextView.class);
    // Found without castView because no activity field receives it; only the click is bound.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupGoodsDetailActivity target = this.target;
    // Throws on a second call instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any repeated call hits the check above.
    this.target = null;

    // Nulls every field the constructor set, so the activity drops its view references.
    target.mCbVp = null;
    target.mTvPrices = null;
    target.mTvUselessPrices = null;
    target.mTvGoodsName = null;
    target.mTvRule = null;
    target.mTvGroupAmount = null;
    target.mRvGroup = null;
    target.mLlGroupAmount = null;
    target.mWebView = null;
    target.mRvRecommend = null;
    target.mIvBack = null;
    target.ivShopCar = null;
    target.mIvShare = null;
    target.mLlHome = null;
    target.mTvAlongPrices = null;
    target.mTvAddShopCar = null;
    target.mLlBuyAlong = null;
    target.mLlStartGroup = null;
    target.mLlNormalBuy = null;
    target.mLlNoStartHome = null;
    target.mTvTimeCountDown = null;
    target.mLlTimeCountDown = null;
    target.mLlNoStartGroup = null;
    target.mLlSaleOutHome = null;
    target.mLlSaleOut = null;
    target.mLlSaleOutGroup = null;
    target.mTvGroupPrices = null;
    target.mToolBarTitle = null;
    target.mAppBar = null;
    target.mTvTitle = null;
    target.mTvRemainingAmount = null;
    target.mTvSaleOut = null;
    target.mTvSpecifications = null;
    target.mTvUnit = null;
    target.mTvBrandName = null;

    // Detaches each stored listener, since each anonymous listener refers to the activity, and
    // then drops the View reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llBuyAlongView.setOnClickListener(null);
    llBuyAlongView = null;
    llStartGroupView.setOnClickListener(null);
    llStartGroupView = null;
    llNoStartHomeView.setOnClickListener(null);
    llNoStartHomeView = null;
    llTimeCountDownView.setOnClickListener(null);
    llTimeCountDownView = null;
    llNoStartGroupView.setOnClickListener(null);
    llNoStartGroupView = null;
    llSaleOutHomeView.setOnClickListener(null);
    llSaleOutHomeView = null;
    llSaleOutView.setOnClickListener(null);
    llSaleOutView = null;
    llSaleOutGroupView.setOnClickListener(null);
    llSaleOutGroupView = null;
    // ll_share is released here like the others, even though the activity never held it.
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
