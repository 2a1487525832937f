/*
 * Binds StoreBusinessActivity's title bar, eight percentage inputs and submit text from a root
 * view, and forwards debounced submit taps to onViewClicked. Only the submit view gets a listener;
 * the inputs are just looked up, and the activity reads them later. unbind nulls all ten fields,
 * detaches that listener and rejects a second call.
 */
package taldalor.com.xmen_android_customer.ui.activity.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreBusinessActivity_ViewBinding implements Unbinder {
  private StoreBusinessActivity target;

  /**
   * Holds the submit view so unbind can detach its listener.
   */
  private View view2131297199;

  public StoreBusinessActivity_ViewBinding(StoreBusinessActivity target) {
    // Roots the lookup at the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StoreBusinessActivity_ViewBinding(final StoreBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    // Every input is required: a missing id, or a view that is not an EditText, throws with the
    // field named in the message.
    target.mEtMaintenance = Utils.findRequiredViewAsType(source, R.id.et_maintenance, "field 'mEtMaintenance'", EditText.class);
    target.mEtRepair = Utils.findRequiredViewAsType(source, R.id.et_repair, "field 'mEtRepair'", EditText.class);
    target.mEtAutoBeauty = Utils.findRequiredViewAsType(source, R.id.et_autoBeauty, "field 'mEtAutoBeauty'", EditText.class);
    target.mEtSheetSpray = Utils.findRequiredViewAsType(source, R.id.et_sheetSpray, "field 'mEtSheetSpray'", EditText.class);
    target.mEtCarWasher = Utils.findRequiredViewAsType(source, R.id.et_carWasher, "field 'mEtCarWasher'", EditText.class);
    target.mEtInsurance = Utils.findRequiredViewAsType(source, R.id.et_insurance, "field 'mEtInsurance'", EditText.class);
    target.mEtGoods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'mEtGoods'", EditText.class);
    target.mEtOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'mEtOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131297199 = view;
    // A fast double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StoreBusinessActivity target = this.target;
    // Throws if unbind already ran, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtMaintenance = null;
    target.mEtRepair = null;
    target.mEtAutoBeauty = null;
    target.mEtSheetSpray = null;
    target.mEtCarWasher = null;
    target.mEtInsurance = null;
    target.mEtGoods = null;
    target.mEtOther = null;
    target.mTvSubmit = null;

    view2131297199.setOnClickListener(null);
    view2131297199 = null;
  }
}
