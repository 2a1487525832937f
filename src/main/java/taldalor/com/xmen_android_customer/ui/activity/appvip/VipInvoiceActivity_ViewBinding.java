/*
 * Wires the views of the VIP invoice layout into the activity's fields and sends their clicks to
 * its onViewClicked. The constructor looks each view up by id under the source view and casts it
 * to the field's type. It keeps the two radio buttons and the submit text in private fields so
 * unbind can later detach their listeners. unbind may run only once after construction; it nulls
 * the activity's view fields and removes the listeners.
 */
package taldalor.com.xmen_android_customer.ui.activity.appvip;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipInvoiceActivity_ViewBinding implements Unbinder {
  private VipInvoiceActivity target;

  /**
   * Held only so unbind can clear this view's click listener; the activity's own field is nulled
   * separately.
   */
  private View rbPeopleView;

  private View rbCompanyView;

  private View tvSubmitView;

  public VipInvoiceActivity_ViewBinding(VipInvoiceActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public VipInvoiceActivity_ViewBinding(final VipInvoiceActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the requested class;
    // the quoted string only names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mTvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money, "field 'mTvInvoiceMoney'", TextView.class);
    View view;
    // The view is found once and then cast, because the same instance fills mRbPeople and also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.rb_people, "field 'mRbPeople' and method 'onViewClicked'");
    target.mRbPeople = Utils.castView(view, R.id.rb_people, "field 'mRbPeople'", RadioButton.class);
    rbPeopleView = view;
    // All three listeners pass the clicked view to the same onViewClicked, which must tell them
    // apart by that view; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_company, "field 'mRbCompany' and method 'onViewClicked'");
    target.mRbCompany = Utils.castView(view, R.id.rb_company, "field 'mRbCompany'", RadioButton.class);
    rbCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRgRevenue = Utils.findRequiredViewAsType(source, R.id.rg_revenue, "field 'mRgRevenue'", RadioGroup.class);
    target.mTvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'mTvInvoiceType'", TextView.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mEtCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'mEtCardNum'", EditText.class);
    target.mEtRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'mEtRecipient'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rbSingle is only assigned and gets no listener, unlike mRbPeople and mRbCompany.
    target.rbSingle = Utils.findRequiredViewAsType(source, R.id.rb_single, "field 'rbSingle'", RadioButton.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    VipInvoiceActivity target = this.target;
    // A second unbind fails here, so fields are never nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on any later call.
    this.target = null;

    target.mTitleBar = null;
    target.mTvInvoiceMoney = null;
    target.mRbPeople = null;
    target.mRbCompany = null;
    target.mRgRevenue = null;
    target.mTvInvoiceType = null;
    target.mEtCompanyName = null;
    target.mTvNumber = null;
    target.mEtCardNum = null;
    target.mEtRecipient = null;
    target.mTvSubmit = null;
    target.rbSingle = null;
    target.mEtPhone = null;

    // Each anonymous listener holds the activity, so leaving it set would keep the activity
    // reachable through the view.
    rbPeopleView.setOnClickListener(null);
    rbPeopleView = null;
    rbCompanyView.setOnClickListener(null);
    rbCompanyView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
