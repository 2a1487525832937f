/*
 * Finds the car-wash area screen's views by id and assigns them to the activity's fields. Clicks
 * on the card, add-car, login and car views are routed to a single onViewClicked, which has to
 * tell them apart by the view it receives. Each clickable view is also kept in a field of its own,
 * so that unbind can remove its listener. unbind nulls the activity's fields first and then
 * detaches the four listeners; a second call throws, because target is already null.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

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

public class WashCareAreaActivity_ViewBinding implements Unbinder {
  private WashCareAreaActivity target;

  /**
   * The clickable views are held here as well as on the activity, because unbind nulls the
   * activity's fields before it clears the listeners.
   */
  private View mIvCardView;

  private View mTvAddCarView;

  private View mTvLoginView;

  private View mLlCarView;

  public WashCareAreaActivity_ViewBinding(WashCareAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners can capture it. A required view missing from
   * the layout fails the lookup, and the message names the field and method.
   */
  public WashCareAreaActivity_ViewBinding(final WashCareAreaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'mIvCard' and method 'onViewClicked'");
    target.mIvCard = Utils.castView(view, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    mIvCardView = view;
    // The debouncing listener drops clicks that follow another one in quick succession, so a
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'mTvAddCar' and method 'onViewClicked'");
    target.mTvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'mTvAddCar'", TextView.class);
    mTvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    mTvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views only display data, so they are looked up by type and no listener is kept for
    // them.
    target.mIvCarBrand = Utils.findRequiredViewAsType(source, R.id.iv_car_brand, "field 'mIvCarBrand'", ImageView.class);
    target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    target.mTvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'mLlCar' and method 'onViewClicked'");
    target.mLlCar = Utils.castView(view, R.id.ll_car, "field 'mLlCar'", LinearLayout.class);
    mLlCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvStandardWash = Utils.findRequiredViewAsType(source, R.id.rv_standard_wash, "field 'mRvStandardWash'", RecyclerView.class);
    target.mRvFineWash = Utils.findRequiredViewAsType(source, R.id.rv_fine_wash, "field 'mRvFineWash'", RecyclerView.class);
    target.mRvWaxing = Utils.findRequiredViewAsType(source, R.id.rv_waxing, "field 'mRvWaxing'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    WashCareAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCard = null;
    target.mTvAddCar = null;
    target.mTvLogin = null;
    target.mIvCarBrand = null;
    target.mTvCarNo = null;
    target.mTvCarBrand = null;
    target.mTvCarModel = null;
    target.mLlCar = null;
    target.mRvStandardWash = null;
    target.mRvFineWash = null;
    target.mRvWaxing = null;
    target.mTitleBar = null;

    // Clearing each listener drops the reference it holds to the activity.
    mIvCardView.setOnClickListener(null);
    mIvCardView = null;
    mTvAddCarView.setOnClickListener(null);
    mTvAddCarView = null;
    mTvLoginView.setOnClickListener(null);
    mTvLoginView = null;
    mLlCarView.setOnClickListener(null);
    mLlCarView = null;
  }
}
