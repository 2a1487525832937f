/*
 * Connects WithDrawActivity's view fields to the views in a layout and routes its clicks. The
 * constructor looks up each id in source and assigns it to the matching field. For the WeChat
 * name, "all", draw and emoji views it also keeps the view and sets a debouncing listener that
 * calls target.onViewClicked. unbind undoes this once, nulling the fields and removing the four
 * listeners, and throws if it is called again.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private WithDrawActivity target;

  /**
   * These views are kept here so unbind can remove their listeners after the activity's fields are
   * nulled.
   */
  private View viewTvWechatName;
  private View viewTvAll;
  private View viewLDraw;
  private View viewTvEmoji;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity.
   */
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has a different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat_name, "field 'mTvWechatName' and method 'onViewClicked'");
    target.mTvWechatName = Utils.castView(view, R.id.tv_wechat_name, "field 'mTvWechatName'", TextView.class);
    viewTvWechatName = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_draw, "field 'mLDraw' and method 'onViewClicked'");
    target.mLDraw = Utils.castView(view, R.id.ll_draw, "field 'mLDraw'", LinearLayout.class);
    viewLDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvUsable = Utils.findRequiredViewAsType(source, R.id.tv_usable, "field 'mTvUsable'", TextView.class);
    target.mTvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'mTvSymbol'", TextView.class);
    target.llAddNewAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_new_address, "field 'llAddNewAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_emoji, "field 'mTvEmoji' and method 'onViewClicked'");
    target.mTvEmoji = Utils.castView(view, R.id.tv_emoji, "field 'mTvEmoji'", EmojiconTextView.class);
    viewTvEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvWechatName = null;
    target.mEtMoney = null;
    target.mTvAll = null;
    target.mLDraw = null;
    target.mTvUsable = null;
    target.mTvSymbol = null;
    target.llAddNewAddress = null;
    target.mTvEmoji = null;

    // Removing the listeners drops their hold on target, and nulling the views releases them.
    viewTvWechatName.setOnClickListener(null);
    viewTvWechatName = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewLDraw.setOnClickListener(null);
    viewLDraw = null;
    viewTvEmoji.setOnClickListener(null);
    viewTvEmoji = null;
  }
}
