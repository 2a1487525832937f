/*
 * Finds the newer car-wash area screen's views by id and assigns them to the activity's fields.
 * Six views get debounced click listeners: the car chooser, type, area and sort filters, and the
 * two buttons. All six call the single onViewClicked with the clicked view, so that method must
 * branch on which view it receives. The clickable views are kept in fields here so that unbind can
 * remove their listeners after it nulls the activity's fields. A second unbind call throws,
 * because target is cleared first.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.shadow.ShadowContainer;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WashCareAreaNewActivity_ViewBinding implements Unbinder {
  private WashCareAreaNewActivity target;

  /**
   * These fields exist only so unbind can reach the clickable views once the activity's references
   * to them are nulled.
   */
  private View mLlChooseCarView;

  private View mTvTypeView;

  private View mTvAreaView;

  private View mTvSortView;

  private View mTvButtonView;

  private View mTvButtonOptView;

  public WashCareAreaNewActivity_ViewBinding(WashCareAreaNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with a message naming the field if its id is not in the layout. Views that
   * are only displayed are assigned directly, while clickable ones also get a listener and a field
   * here.
   */
  public WashCareAreaNewActivity_ViewBinding(final WashCareAreaNewActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mIvCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'mIvCarIcon'", ImageView.class);
    target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    target.mTvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_car, "field 'mLlChooseCar' and method 'onViewClicked'");
    target.mLlChooseCar = Utils.castView(view, R.id.ll_choose_car, "field 'mLlChooseCar'", LinearLayout.class);
    mLlChooseCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    mTvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onViewClicked'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    mTvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    mTvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'mLlChoose'", LinearLayout.class);
    target.mRvStoreAndItem = Utils.findRequiredViewAsType(source, R.id.rv_store_and_item, "field 'mRvStoreAndItem'", RecyclerView.class);
    // The field name and the view id differ here: mTvStatus is bound to tv_vip_status.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'mTvStatus'", TextView.class);
    // The button is stored on the activity as mTvBotton, and here as mTvButtonView, so a rename
    // has to touch both the activity and this binding.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'mTvBotton' and method 'onViewClicked'");
    target.mTvBotton = Utils.castView(view, R.id.tv_button, "field 'mTvBotton'", TextView.class);
    mTvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button_opt, "field 'mTvButtonOpt' and method 'onViewClicked'");
    target.mTvButtonOpt = Utils.castView(view, R.id.tv_button_opt, "field 'mTvButtonOpt'", TextView.class);
    mTvButtonOptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAddCar = Utils.findRequiredViewAsType(source, R.id.ll_add_car, "field 'mLlAddCar'", LinearLayout.class);
    // The only custom-typed view besides the title bar; the cast to ShadowContainer fails if the
    // layout holds a different type under this id.
    target.mScView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'mScView'", ShadowContainer.class);
  }

  @Override
  public void unbind() {
    WashCareAreaNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvCarIcon = null;
    target.mTvCarNo = null;
    target.mTvCarBrand = null;
    target.mTvCarModel = null;
    target.mLlChooseCar = null;
    target.mTvType = null;
    target.mTvArea = null;
    target.mTvSort = null;
    target.mLlChoose = null;
    target.mRvStoreAndItem = null;
    target.mTvStatus = null;
    target.mTvBotton = null;
    target.mTvInfo = null;
    target.mTvButtonOpt = null;
    target.mLlAddCar = null;
    target.mScView = null;

    // Listeners are removed only after every activity field is nulled, using the references kept
    // in this class.
    mLlChooseCarView.setOnClickListener(null);
    mLlChooseCarView = null;
    mTvTypeView.setOnClickListener(null);
    mTvTypeView = null;
    mTvAreaView.setOnClickListener(null);
    mTvAreaView = null;
    mTvSortView.setOnClickListener(null);
    mTvSortView = null;
    mTvButtonView.setOnClickListener(null);
    mTvButtonView = null;
    mTvButtonOptView.setOnClickListener(null);
    mTvButtonOptView = null;
  }
}
