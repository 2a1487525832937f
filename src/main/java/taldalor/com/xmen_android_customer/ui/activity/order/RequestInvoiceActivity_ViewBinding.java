/*
 * Binds the views of RequestInvoiceActivity's layout to its fields and routes clicks on four of
 * them to target.onViewClicked. The two-argument constructor does all lookups against source; the
 * one-argument form passes the activity's window decor view as source. Each clickable view is kept
 * in its own field so unbind can remove its listener. unbind clears the target's fields and these
 * listeners, and it can run only once.
 */
package taldalor.com.xmen_android_customer.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RequestInvoiceActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private RequestInvoiceActivity target;

    /**
     * The four clickable views are held only so unbind can detach their listeners.
     */
    private View view2131384170;
    private View view2131388209;
    private View view2131358195;
    private View view2131381371;

    public RequestInvoiceActivity_ViewBinding(RequestInvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RequestInvoiceActivity_ViewBinding(final RequestInvoiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        // A view that is both a field and a click target is looked up once as a View and then
        // cast, so the same object gets the field and the listener.
        view = Utils.findRequiredView(source, R.id.rb_single, "field 'mRbSingle' and method 'onViewClicked'");
        target.mRbSingle = Utils.castView(view, R.id.rb_single, "field 'mRbSingle'", RadioButton.class);
        view2131384170 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a fast double tap calls onViewClicked once; the clicked view is passed on so
        // the activity can tell which one it was.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_company, "field 'mRbCompany' and method 'onViewClicked'");
        target.mRbCompany = Utils.castView(view, R.id.rb_company, "field 'mRbCompany'", RadioButton.class);
        view2131388209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mEtCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'mEtCardNum'", EditText.class);
        target.mEtRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'mEtRecipient'", EditText.class);
        target.mEtRecipientPhone = Utils.findRequiredViewAsType(source, R.id.et_recipient_phone, "field 'mEtRecipientPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_recipient_address, "field 'mTvRecipientAddress' and method 'onViewClicked'");
        target.mTvRecipientAddress = Utils.castView(view, R.id.tv_recipient_address, "field 'mTvRecipientAddress'", TextView.class);
        view2131358195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtDetailsAddress = Utils.findRequiredViewAsType(source, R.id.et_details_address, "field 'mEtDetailsAddress'", EditText.class);
        // mLlSubmit is bound without a listener; of the submit views, only tv_submit forwards
        // clicks.
        target.mLlSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'mLlSubmit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        view2131381371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the null check and the clearing work on one value, and
        // setting this.target to null marks the binding as released.
        RequestInvoiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be released even if the activity object
        // outlives its window.
        target.mTitleBar = null;
        target.mRbSingle = null;
        target.mRbCompany = null;
        target.mEtCompanyName = null;
        target.mTvNumber = null;
        target.mEtCardNum = null;
        target.mEtRecipient = null;
        target.mEtRecipientPhone = null;
        target.mTvRecipientAddress = null;
        target.mEtDetailsAddress = null;
        target.mLlSubmit = null;
        target.mTvSubmit = null;

        // The listeners are removed from the held views, since each listener holds a reference
        // back to target.
        view2131384170.setOnClickListener(null);
        view2131384170 = null;
        view2131388209.setOnClickListener(null);
        view2131388209 = null;
        view2131358195.setOnClickListener(null);
        view2131358195 = null;
        view2131381371.setOnClickListener(null);
        view2131381371 = null;
    }
}
