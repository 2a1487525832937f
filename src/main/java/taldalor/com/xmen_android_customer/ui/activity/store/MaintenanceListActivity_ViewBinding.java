/*
 * Binds fifteen views of a MaintenanceListActivity by resource id into the activity's fields. Taps
 * on four of them (ll_choose_car, tv_submit, tv_button and tv_button_opt) go through debouncing
 * listeners to the activity's single onViewClicked(View) method. The four clickable views are kept
 * in private fields so unbind() can clear their listeners after nulling the activity's view
 * fields. A second unbind() throws.
 */
package taldalor.com.xmen_android_customer.ui.activity.store;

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

public class MaintenanceListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). The null value marks the binding as already
   * cleared.
   */
  private MaintenanceListActivity target;

  /**
   * Held only so unbind() can remove the listener attached in the constructor.
   */
  private View view2131296569;

  private View view2131297199;

  private View view2131296944;

  private View view2131296945;

  /**
   * Looks up ids from the window's decor view, so every id below must already exist in the
   * activity's content.
   */
  public MaintenanceListActivity_ViewBinding(MaintenanceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong class, makes Utils throw IllegalStateException quoting
   * the field description. The layout and these field types must therefore match.
   */
  public MaintenanceListActivity_ViewBinding(final MaintenanceListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    // The plain View is kept for the listener and the private field. castView then checks that it
    // is a LinearLayout before assigning mLlChooseCar.
    view = Utils.findRequiredView(source, R.id.ll_choose_car, "field 'mLlChooseCar' and method 'onViewClicked'");
    target.mLlChooseCar = Utils.castView(view, R.id.ll_choose_car, "field 'mLlChooseCar'", LinearLayout.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvMaintenance = Utils.findRequiredViewAsType(source, R.id.rv_maintenance, "field 'mRvMaintenance'", RecyclerView.class);
    target.mTvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'mTvPrices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'mIvCarIcon'", ImageView.class);
    target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    // Field and id names differ here: mTvStatus is found under R.id.tv_vip_status, and mTvBotton
    // under R.id.tv_button. Renaming either side must keep this mapping.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'mTvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'mTvBotton' and method 'onViewClicked'");
    target.mTvBotton = Utils.castView(view, R.id.tv_button, "field 'mTvBotton'", TextView.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    // tv_button and tv_button_opt both call the same onViewClicked, so the handler must
    // distinguish them by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_button_opt, "field 'mTvButtonOpt' and method 'onViewClicked'");
    target.mTvButtonOpt = Utils.castView(view, R.id.tv_button_opt, "field 'mTvButtonOpt'", TextView.class);
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlAddCar = Utils.findRequiredViewAsType(source, R.id.ll_add_car, "field 'mLlAddCar'", LinearLayout.class);
    // mScView is typed as ShadowContainer. If the layout puts a different class at sc_view, the
    // cast check here fails.
    target.mScView = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'mScView'", ShadowContainer.class);
  }

  @Override
  public void unbind() {
    MaintenanceListActivity target = this.target;
    // Throws on a repeated call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvCarBrand = null;
    target.mTvCarModel = null;
    target.mLlChooseCar = null;
    target.mRvMaintenance = null;
    target.mTvPrices = null;
    target.mTvSubmit = null;
    target.mIvCarIcon = null;
    target.mTvCarNo = null;
    target.mTvStatus = null;
    target.mTvBotton = null;
    target.mTvInfo = null;
    target.mTvButtonOpt = null;
    target.mLlAddCar = null;
    target.mScView = null;

    // Listener removal happens after the fields are nulled. It relies on the private view
    // references, which stay set until each is cleared here.
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
  }
}
