/*
 * Looks up the views of a goods detail screen under a given root view, stores each one in a field
 * of the activity, and attaches click listeners that forward to the activity's onViewClicked. The
 * constructor does all the binding in one pass, and a missing or wrongly typed view stops it with
 * an exception. The binder keeps the activity and every view it gave a listener, so unbind() can
 * later null the activity's view fields and detach those listeners. unbind() works once per
 * binder, because clearing the target marks the binder as spent.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.recyclerview.ScrollRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds the views of GroupGoodsNewDetailActivity to its fields and routes nine views' clicks to
 * onViewClicked. Each View field here keeps a clicked view so unbind() can detach its listener.
 */
public class GroupGoodsNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). A null value means unbind() has already run,
   * which is what the check in unbind() relies on.
   */
  private GroupGoodsNewDetailActivity target;

  private View view2131296456;

  private View view2131296515;

  private View view2131296583;

  private View view2131296616;

  private View view2131296555;

  private View view2131296651;

  private View view2131297100;

  private View view2131296608;

  private View viewLlNormalBuy;

  public GroupGoodsNewDetailActivity_ViewBinding(GroupGoodsNewDetailActivity target) {
    // Uses the window's decor view as root, so the search covers the whole activity layout. It has
    // to run after the activity's content view is set, or the required lookups below find nothing
    // and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root every lookup searches. The anonymous listeners capture this final target
   * parameter, not the field, so they keep calling the same activity.
   */
  public GroupGoodsNewDetailActivity_ViewBinding(final GroupGoodsNewDetailActivity target,
      View source) {
    this.target = target;

    // Reused scratch reference: each clickable view is fetched untyped first, so one reference can
    // be cast into the activity field, kept in a binder field and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class, and the quoted text names the field in that message.
    // Each of these lookups writes a distinct field, so their order among themselves does not
    // change the result.
    target.mCbVp = Utils.findRequiredViewAsType(source, R.id.cb_vp, "field 'mCbVp'", ConvenientBanner.class);
    target.mTvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'mTvPrices'", TextView.class);
    target.mTvUselessPrices = Utils.findRequiredViewAsType(source, R.id.tv_useless_prices, "field 'mTvUselessPrices'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mTvGroupAmount = Utils.findRequiredViewAsType(source, R.id.tv_group_amount, "field 'mTvGroupAmount'", TextView.class);
    target.mRvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'mRvGroup'", ScrollRecyclerView.class);
    target.mLlGroupAmount = Utils.findRequiredViewAsType(source, R.id.ll_group_amount, "field 'mLlGroupAmount'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    // For views that are both fields and click targets, the lookup and the cast are split.
    // findRequiredView only checks presence, castView then checks the type, and the description
    // names both field and method for error messages.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296456 = view;
    // DebouncingOnClickListener drops a click that comes in before the previous one has finished,
    // so fast double taps do not run onViewClicked twice. All nine listeners pass the clicked
    // view, so onViewClicked must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivShopCar, and later mIvBackT and mIvShareT, get fields but no listener here, so taps on
    // them do not reach onViewClicked through this binder.
    target.ivShopCar = Utils.findRequiredViewAsType(source, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'onViewClicked'");
    target.mLlHome = Utils.castView(view, R.id.ll_home, "field 'mLlHome'", LinearLayout.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'mLlOrder' and method 'onViewClicked'");
    target.mLlOrder = Utils.castView(view, R.id.ll_order, "field 'mLlOrder'", LinearLayout.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_button, "field 'mLlButton' and method 'onViewClicked'");
    target.mLlButton = Utils.castView(view, R.id.ll_button, "field 'mLlButton'", LinearLayout.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_normal_buy, "field 'mLlNormalBuy' and method 'onViewClicked'");
    target.mLlNormalBuy = Utils.castView(view, R.id.ll_normal_buy, "field 'mLlNormalBuy'", LinearLayout.class);
    // Kept in a name-based field rather than a numbered one. unbind() clears it after all the
    // numbered fields.
    viewLlNormalBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to mIvShareT each lookup only fills a field. None of these views gets a listener,
    // so unbind() only nulls their fields.
    target.mLlToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mLlToolbarTitle'", LinearLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRemainingAmount = Utils.findRequiredViewAsType(source, R.id.tv_remaining_amount, "field 'mTvRemainingAmount'", TextView.class);
    target.mTvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'mTvSpecifications'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mTvBrandName'", TextView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab__layout, "field 'mSlidingTabLayout'", CommonTabLayout.class);
    target.mNestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollview'", NestedScrollView.class);
    target.mLlProcess = Utils.findRequiredViewAsType(source, R.id.ll_process, "field 'mLlProcess'", LinearLayout.class);
    target.mLlReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'mLlReturn'", LinearLayout.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvDetails'", TextView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvUnavailable = Utils.findRequiredViewAsType(source, R.id.tv_unavailable, "field 'mTvUnavailable'", TextView.class);
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    target.mLlVipRecommend = Utils.findRequiredViewAsType(source, R.id.ll_vip_recommend, "field 'mLlVipRecommend'", LinearLayout.class);
    target.mTvConditionOpen = Utils.findRequiredViewAsType(source, R.id.tv_condition_open, "field 'mTvConditionOpen'", TextView.class);
    target.mTvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'mTvOffer'", TextView.class);
    target.mLlToolBar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'mLlToolBar'", RelativeLayout.class);
    target.mIvBackT = Utils.findRequiredViewAsType(source, R.id.iv_back_t, "field 'mIvBackT'", ImageView.class);
    target.mIvShareT = Utils.findRequiredViewAsType(source, R.id.iv_share_t, "field 'mIvShareT'", ImageView.class);
    // The last three click targets have no field on the activity, so the binder fields are the
    // only references kept to them. Their description names just the method, so a missing id
    // reports only onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onViewClicked'");
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupGoodsNewDetailActivity target = this.target;
    // A second unbind() on the same binder fails here, because the first call cleared target on
    // the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the binder drops its activity reference even
    // though the local copy is still used below.
    this.target = null;

    // Nulling the activity's fields lets the view tree be collected while the activity object
    // lives on. Any activity code that reads these fields after unbind() will get null.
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
    target.mLlOrder = null;
    target.mLlButton = null;
    target.mLlNormalBuy = null;
    target.mLlToolbarTitle = null;
    target.mAppBar = null;
    target.mTvTitle = null;
    target.mTvRemainingAmount = null;
    target.mTvSpecifications = null;
    target.mTvUnit = null;
    target.mTvBrandName = null;
    target.mSlidingTabLayout = null;
    target.mNestedScrollview = null;
    target.mLlProcess = null;
    target.mLlReturn = null;
    target.mTvDetails = null;
    target.mLlTitle = null;
    target.mTvPrice = null;
    target.mTvUnavailable = null;
    target.mTvCondition = null;
    target.mLlVipRecommend = null;
    target.mTvConditionOpen = null;
    target.mTvOffer = null;
    target.mLlToolBar = null;
    target.mIvBackT = null;
    target.mIvShareT = null;

    // Detaching each listener drops the anonymous DebouncingOnClickListener and the activity it
    // captured, so a view that outlives the activity no longer holds it. The binder field is then
    // nulled as well.
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    // Cleared last, but each pair here is independent of the others, so their order does not
    // matter.
    viewLlNormalBuy.setOnClickListener(null);
    viewLlNormalBuy = null;
  }
}
