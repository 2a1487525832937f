/*
 * Connects GroupListActivity's view fields to the views in its layout, routes their clicks to the
 * activity's handlers and undoes both in unbind. The constructor looks up each id under source and
 * casts the view to its field's type; the cart, category and three sort views get a debouncing
 * listener that calls onViewClicked(View), while the title bar's listener calls the no-argument
 * onViewClicked. The View references held in fields exist so that unbind can remove those
 * listeners later.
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
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GroupListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call to unbind throws.
   */
  private GroupListActivity target;

  private View ivShopCarView;

  private View ivCategoryView;

  private View tvComprehensiveView;

  private View tvSalesVolumeView;

  private View tvPriceView;

  private View titleBarView;

  public GroupListActivity_ViewBinding(GroupListActivity target) {
    // Searches the whole window, using the activity's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public GroupListActivity_ViewBinding(final GroupListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, and the quoted field
    // description appears in that error.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'mIvShopCar' and method 'onViewClicked'");
    target.mIvShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'mIvShopCar'", ImageView.class);
    ivShopCarView = view;
    // The debouncing listener collapses rapid repeated clicks, so a single tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_category, "field 'mIvCategory' and method 'onViewClicked'");
    target.mIvCategory = Utils.castView(view, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    ivCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'mTvComprehensive' and method 'onViewClicked'");
    target.mTvComprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'mTvComprehensive'", TextView.class);
    tvComprehensiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'mTvSalesVolume' and method 'onViewClicked'");
    target.mTvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'mTvSalesVolume'", TextView.class);
    tvSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onViewClicked'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'mLlChoose'", LinearLayout.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar' and method 'onViewClicked'");
    target.mTitleBar = Utils.castView(view, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    titleBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The title bar uses the overload without parameters, unlike the other five views.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupListActivity target = this.target;
    // Reading target into a local and clearing the field first makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding on to views after unbinding.
    target.mEtSearch = null;
    target.mIvShopCar = null;
    target.mIvCategory = null;
    target.mTvComprehensive = null;
    target.mTvSalesVolume = null;
    target.mTvPrice = null;
    target.mLlChoose = null;
    target.mRvGoods = null;
    target.mSwipeLayout = null;
    target.mTitleBar = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    ivShopCarView.setOnClickListener(null);
    ivShopCarView = null;
    ivCategoryView.setOnClickListener(null);
    ivCategoryView = null;
    tvComprehensiveView.setOnClickListener(null);
    tvComprehensiveView = null;
    tvSalesVolumeView.setOnClickListener(null);
    tvSalesVolumeView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    titleBarView.setOnClickListener(null);
    titleBarView = null;
  }
}
