/*
 * Wires a CarNumDialog's views to its fields and sends clicks on the two radio buttons to its
 * onViewClicked method. unbind undoes that wiring. The constructor looks up each required view by
 * id under the given root and casts it to the expected widget type. It keeps the two clicked views
 * in fields so unbind can detach their listeners later. unbind may run only once: a second call
 * throws, and after it the target's view fields are null.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarNumDialog_ViewBinding implements Unbinder {
  private CarNumDialog target;

  private View view2131296737;

  private View view2131296731;

  /**
   * The dialog's window decor view is the root that is searched, so the required lookups below
   * fail if the dialog's content views are not in it yet.
   */
  public CarNumDialog_ViewBinding(CarNumDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarNumDialog_ViewBinding(final CarNumDialog target, View source) {
    this.target = target;

    View view;
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_carnum, "field 'mTvCarNum'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_gridview, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.rb_seven, "field 'mRbSeven' and method 'onViewClicked'");
    target.mRbSeven = Utils.castView(view, R.id.rb_seven, "field 'mRbSeven'", RadioButton.class);
    view2131296737 = view;
    // Both buttons share one handler, and onViewClicked is passed the clicked view so it can tell
    // them apart. The debouncing wrapper drops clicks that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_eight, "field 'mRbEight' and method 'onViewClicked'");
    target.mRbEight = Utils.castView(view, R.id.rb_eight, "field 'mRbEight'", RadioButton.class);
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRgCarNoType = Utils.findRequiredViewAsType(source, R.id.rg_car_no_type, "field 'mRgCarNoType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CarNumDialog target = this.target;
    // Reading the target first and then nulling the field makes a repeated unbind fail here,
    // before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCarNum = null;
    target.mGridView = null;
    target.mRbSeven = null;
    target.mRbEight = null;
    target.mRgCarNoType = null;

    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
  }
}
