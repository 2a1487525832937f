/*
 * Connects StoreMallListActivity's layout to its fields and click handling through Butter Knife's
 * Unbinder contract. The constructor resolves views by id under a root view and puts twenty-six of
 * them into activity fields. Thirteen get a debounced listener that forwards to the activity's
 * onViewClicked, and each of those thirteen is also kept in this object. Three of the clickable
 * views have no activity field and are held only here. unbind may run once: it nulls the
 * twenty-six fields, then detaches all thirteen listeners.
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

public class StoreMallListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared and
   * blocks a second unbind.
   */
  private StoreMallListActivity target;
  /**
   * These thirteen view references exist so unbind can remove the listeners. Three of them, for
   * ll_sale, tv_search and ll_purchase_car, have no matching field on the activity.
   */
  private View viewIvShopCar;
  private View viewIvCategory;
  private View viewTvComprehensive;
  private View viewTvSalesVolume;
  private View viewTvPrice;
  private View viewTvOpenVip;
  private View viewLlVipRecommend;
  private View viewTvSub;
  private View viewLlBack;
  private View viewLlPrice;
  private View viewLlSale;
  private View viewTvSearch;
  private View viewLlPurchaseCar;

  public StoreMallListActivity_ViewBinding(StoreMallListActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run already, or the
    // first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public StoreMallListActivity_ViewBinding(StoreMallListActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type than the field expects, throws IllegalStateException
    // with the quoted field description, so the layout and the activity fields must agree.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    View view;
    // Each clickable view is fetched untyped, cast for its field, stored here and then given its
    // listener. If a later lookup throws, listeners already attached stay in place.
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'mIvShopCar' and method 'onViewClicked'");
    target.mIvShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'mIvShopCar'", ImageView.class);
    viewIvShopCar = view;
    // The debouncing listener ignores a click that comes before the reset from the previous click
    // has run on the main thread, so repeated fast taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onViewClicked, and the clicked view passed in is the only
        // argument that distinguishes the thirteen sources.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_category, "field 'mIvCategory' and method 'onViewClicked'");
    target.mIvCategory = Utils.castView(view, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    viewIvCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'mTvComprehensive' and method 'onViewClicked'");
    target.mTvComprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'mTvComprehensive'", TextView.class);
    viewTvComprehensive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'mTvSalesVolume' and method 'onViewClicked'");
    target.mTvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'mTvSalesVolume'", TextView.class);
    viewTvSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onViewClicked'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    viewTvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'mLlChoose'", LinearLayout.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    // The activity must declare a field named exactly tvClassification, without the m prefix its
    // neighbours use, because the assignment is by name.
    target.tvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClassification'", TextView.class);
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
    target.mTvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'mTvGoodsCount'", TextView.class);
    target.mTvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'mTvGoodsMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'mTvSub' and method 'onViewClicked'");
    target.mTvSub = Utils.castView(view, R.id.tv_sub, "field 'mTvSub'", TextView.class);
    viewTvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBuyCar = Utils.findRequiredViewAsType(source, R.id.ll_buy_car, "field 'mLlBuyCar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvUpSale = Utils.findRequiredViewAsType(source, R.id.iv_up_sale, "field 'mIvUpSale'", ImageView.class);
    target.mIvDownSale = Utils.findRequiredViewAsType(source, R.id.iv_down_sale, "field 'mIvDownSale'", ImageView.class);
    target.mLlSaleIcon = Utils.findRequiredViewAsType(source, R.id.ll_sale_icon, "field 'mLlSaleIcon'", LinearLayout.class);
    target.mIvUpPrice = Utils.findRequiredViewAsType(source, R.id.iv_up_price, "field 'mIvUpPrice'", ImageView.class);
    target.mIvDownPrice = Utils.findRequiredViewAsType(source, R.id.iv_down_price, "field 'mIvDownPrice'", ImageView.class);
    target.mLlPriceIcon = Utils.findRequiredViewAsType(source, R.id.ll_price_icon, "field 'mLlPriceIcon'", LinearLayout.class);
    // ll_price is both a field and a click source, while the arrow images and icon containers
    // bound above are for display only and get no listener.
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'mLlPrice' and method 'onViewClicked'");
    target.mLlPrice = Utils.castView(view, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method, so a missing ll_sale is reported as needed for
    // onViewClicked. No cast is done because no field receives the view.
    view = Utils.findRequiredView(source, R.id.ll_sale, "method 'onViewClicked'");
    viewLlSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup, so the binding is complete only if ll_purchase_car exists in the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_purchase_car, "method 'onViewClicked'");
    viewLlPurchaseCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreMallListActivity target = this.target;
    // Reading target into a local and nulling the field first means a repeated call always throws
    // rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twenty-six activity fields are cleared here; the three click-only views have no
    // activity field to null.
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
    target.tvClassification = null;
    target.mTvOpenVip = null;
    target.mLlVipRecommend = null;
    target.mTvGoodsCount = null;
    target.mTvGoodsMoney = null;
    target.mTvSub = null;
    target.mLlBuyCar = null;
    target.mLlBack = null;
    target.mIvUpSale = null;
    target.mIvDownSale = null;
    target.mLlSaleIcon = null;
    target.mIvUpPrice = null;
    target.mIvDownPrice = null;
    target.mLlPriceIcon = null;
    target.mLlPrice = null;

    // Each anonymous listener captures the activity, so detaching it and dropping the reference
    // keeps a view that outlives this binding from holding the activity.
    viewIvShopCar.setOnClickListener(null);
    viewIvShopCar = null;
    viewIvCategory.setOnClickListener(null);
    viewIvCategory = null;
    viewTvComprehensive.setOnClickListener(null);
    viewTvComprehensive = null;
    viewTvSalesVolume.setOnClickListener(null);
    viewTvSalesVolume = null;
    viewTvPrice.setOnClickListener(null);
    viewTvPrice = null;
    viewTvOpenVip.setOnClickListener(null);
    viewTvOpenVip = null;
    viewLlVipRecommend.setOnClickListener(null);
    viewLlVipRecommend = null;
    viewTvSub.setOnClickListener(null);
    viewTvSub = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    // The click-only views need the same cleanup, because their listeners capture the activity
    // just like the others.
    viewLlSale.setOnClickListener(null);
    viewLlSale = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewLlPurchaseCar.setOnClickListener(null);
    viewLlPurchaseCar = null;
  }
}
