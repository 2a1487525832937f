/*
 * Assigns the email screen's title bar, recipient field and send text view to the activity and
 * makes a debounced click on that send view call target.onViewClicked(). unbind() clears the
 * fields and the listener, and throws if called a second time.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.antifreeze;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SendAntifreezeEmailActivity_ViewBinding implements Unbinder {
  private SendAntifreezeEmailActivity target;

  /**
   * Kept so unbind() can remove the click listener without going through the activity's field,
   * which it nulls first.
   */
  private View tvSendView;

  public SendAntifreezeEmailActivity_ViewBinding(SendAntifreezeEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendAntifreezeEmailActivity_ViewBinding(final SendAntifreezeEmailActivity target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mEtRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'mEtRecipient'", EditText.class);
    View view;
    // One view serves as both the mTvSend field and the click target, so it is found once and then
    // type-checked.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    // castView throws if the view with id tv_send is not a TextView.
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SendAntifreezeEmailActivity target = this.target;
    // target is nulled right after, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtRecipient = null;
    target.mTvSend = null;

    // Detaching the listener stops later clicks from reaching the released activity.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
