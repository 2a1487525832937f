/*
 * Connects WithdrawResultActivity to its layout: it finds each required view by id, stores it in
 * the matching activity field, and attaches debounced click listeners to the two tappable texts.
 * Each listener forwards the tapped view to the activity's onViewClicked. The binding keeps the
 * target and both clickable views so that unbind can clear the fields and detach the listeners.
 * Unbind is allowed only once.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class WithdrawResultActivity_ViewBinding implements Unbinder {
  private WithdrawResultActivity target;

  private View viewTvOprate;

  private View viewTvMineWallet;

  @UiThread
  public WithdrawResultActivity_ViewBinding(WithdrawResultActivity target) {
    // With no explicit root, the activity window's decor view is searched, so every id must exist
    // somewhere in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawResultActivity_ViewBinding(final WithdrawResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'mLlSuccess'", LinearLayout.class);
    // This view serves both as a field and as a click source, so it is found once, cast
    // separately, and kept in viewTvOprate for unbind.
    view = Utils.findRequiredView(source, R.id.tv_oprate, "field 'mTvOprate' and method 'onViewClicked'");
    target.mTvOprate = Utils.castView(view, R.id.tv_oprate, "field 'mTvOprate'", TextView.class);
    viewTvOprate = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, which keeps a double
    // tap from starting the history page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_wallet, "field 'mTvMineWallet' and method 'onViewClicked'");
    target.mTvMineWallet = Utils.castView(view, R.id.tv_mine_wallet, "field 'mTvMineWallet'", TextView.class);
    viewTvMineWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvNameEmoji = Utils.findRequiredViewAsType(source, R.id.tv_name_emoji, "field 'mTvNameEmoji'", EmojiconTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawResultActivity target = this.target;
    // A second unbind throws, because target has already been cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mTvTips = null;
    target.mTvName = null;
    target.mLlSuccess = null;
    target.mTvOprate = null;
    target.mTvMineWallet = null;
    target.mTitleBar = null;
    target.mTvNameEmoji = null;

    // Listeners are removed so the views no longer hold anonymous listeners that capture the
    // activity.
    viewTvOprate.setOnClickListener(null);
    viewTvOprate = null;
    viewTvMineWallet.setOnClickListener(null);
    viewTvMineWallet = null;
  }
}
