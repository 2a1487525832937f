/*
 * Binds the form's views to fields of a StoreOrganizationActivity and sends taps on the submit
 * view to the activity's onViewClicked. The views are a title bar, eleven number inputs and a
 * submit text view. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any root view passed in. The instance keeps the target and the submit
 * view until unbind, which nulls every bound field and detaches the click listener.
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

public class StoreOrganizationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private StoreOrganizationActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached to this view.
   */
  private View mSubmitView;

  public StoreOrganizationActivity_ViewBinding(StoreOrganizationActivity target) {
    // The decor view is the search root, so the activity's content view must already be set before
    // this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public StoreOrganizationActivity_ViewBinding(final StoreOrganizationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not under source or the view is not of the given
    // class. The string names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mEtManagerNum = Utils.findRequiredViewAsType(source, R.id.et_manager_num, "field 'mEtManagerNum'", EditText.class);
    target.mEtReceptionistNum = Utils.findRequiredViewAsType(source, R.id.et_receptionist_num, "field 'mEtReceptionistNum'", EditText.class);
    target.mEtCashierNum = Utils.findRequiredViewAsType(source, R.id.et_cashier_num, "field 'mEtCashierNum'", EditText.class);
    target.mEtStoreKeeperNum = Utils.findRequiredViewAsType(source, R.id.et_storeKeeper_num, "field 'mEtStoreKeeperNum'", EditText.class);
    target.mEtFinanceNum = Utils.findRequiredViewAsType(source, R.id.et_finance_num, "field 'mEtFinanceNum'", EditText.class);
    target.mEtServiceNum = Utils.findRequiredViewAsType(source, R.id.et_service_num, "field 'mEtServiceNum'", EditText.class);
    target.mEtRepairPersonNum = Utils.findRequiredViewAsType(source, R.id.et_repair_person_num, "field 'mEtRepairPersonNum'", EditText.class);
    target.mEtAutoBeautyNum = Utils.findRequiredViewAsType(source, R.id.et_autoBeauty_num, "field 'mEtAutoBeautyNum'", EditText.class);
    target.mEtCarWasherNum = Utils.findRequiredViewAsType(source, R.id.et_carWasher_num, "field 'mEtCarWasherNum'", EditText.class);
    target.mEtSheetSprayNum = Utils.findRequiredViewAsType(source, R.id.et_sheetSpray_num, "field 'mEtSheetSprayNum'", EditText.class);
    target.mEtOtherNum = Utils.findRequiredViewAsType(source, R.id.et_other_num, "field 'mEtOtherNum'", EditText.class);
    // One lookup serves both the mTvSubmit field and the click target. castView then checks that
    // the found view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    mSubmitView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled. This keeps quick double taps from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StoreOrganizationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtManagerNum = null;
    target.mEtReceptionistNum = null;
    target.mEtCashierNum = null;
    target.mEtStoreKeeperNum = null;
    target.mEtFinanceNum = null;
    target.mEtServiceNum = null;
    target.mEtRepairPersonNum = null;
    target.mEtAutoBeautyNum = null;
    target.mEtCarWasherNum = null;
    target.mEtSheetSprayNum = null;
    target.mEtOtherNum = null;
    target.mTvSubmit = null;

    // Clearing the listener drops the anonymous listener's reference to the activity, which the
    // nulled fields alone would not release.
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
