/*
 * Connects ChooseCarBrandModelActivity to its layout. The constructor finds each view by id,
 * checks its type and stores it in the matching activity field. It also gives the VIN text a
 * debounced click listener that calls onViewClicked. unbind clears those fields and the listener,
 * and may run only once per binding.
 */
package taldalor.com.xmen_android_customer.ui.activity.addcar;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.view.car.IndexBar;
import taldalor.com.xmen_android_customer.view.car.SideBar;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseCarBrandModelActivity_ViewBinding implements Unbinder {
  private ChooseCarBrandModelActivity target;

  private View tvVinView;

  /**
   * Uses the activity's window decor view as the root for every view lookup.
   */
  public ChooseCarBrandModelActivity_ViewBinding(ChooseCarBrandModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCarBrandModelActivity_ViewBinding(final ChooseCarBrandModelActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with this id is missing or has a different type,
    // with the message naming the field.
    target.mTiitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTiitleBar'", TitleBar.class);
    target.mRvCarBrand = Utils.findRequiredViewAsType(source, R.id.rv_car_brand, "field 'mRvCarBrand'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSideBar'", SideBar.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'mIndexBar'", IndexBar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mIvCarBrand = Utils.findRequiredViewAsType(source, R.id.iv_car_brand, "field 'mIvCarBrand'", ImageView.class);
    target.mTvCarBrandName = Utils.findRequiredViewAsType(source, R.id.tv_car_brand_name, "field 'mTvCarBrandName'", TextView.class);
    target.mRvCarSystem = Utils.findRequiredViewAsType(source, R.id.rv_car_system, "field 'mRvCarSystem'", RecyclerView.class);
    View view;
    // This view is kept in tvVinView so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.tv_vin, "field 'mTvVin' and method 'onViewClicked'");
    target.mTvVin = Utils.castView(view, R.id.tv_vin, "field 'mTvVin'", TextView.class);
    tvVinView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the VIN search
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    ChooseCarBrandModelActivity target = this.target;
    // A second call throws, since target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTiitleBar = null;
    target.mRvCarBrand = null;
    target.mSideBar = null;
    target.mIndexBar = null;
    target.mDrawerLayout = null;
    target.mIvCarBrand = null;
    target.mTvCarBrandName = null;
    target.mRvCarSystem = null;
    target.mTvVin = null;
    target.mRvSearch = null;
    target.mEtSearch = null;

    // Removes the listener so that the view no longer holds a reference to the activity.
    tvVinView.setOnClickListener(null);
    tvVinView = null;
  }
}
