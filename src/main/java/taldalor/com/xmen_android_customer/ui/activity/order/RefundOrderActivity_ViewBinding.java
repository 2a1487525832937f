/*
 * Fills the activity's view fields by id from a root view, ties the submit view's click to
 * onViewClicked and clears those references again on unbind. The one-argument constructor uses the
 * window's decor view as the root. Each lookup is required, so a missing id or a view of the wrong
 * type fails at binding. unbind may run only once.
 */
package taldalor.com.xmen_android_customer.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundOrderActivity_ViewBinding implements Unbinder {
    private RefundOrderActivity target;

    /**
     * Kept so unbind can remove the click listener set on the submit view.
     */
    private View view2131297199;

    public RefundOrderActivity_ViewBinding(RefundOrderActivity target) {
        // The decor view is the root, so every id in the activity's layout can be found; the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RefundOrderActivity_ViewBinding(final RefundOrderActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'mIvGoods'", ImageView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvGroupPrices = Utils.findRequiredViewAsType(source, R.id.tv_group_prices, "field 'mTvGroupPrices'", TextView.class);
        target.mTvOrdinaryPrices = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_prices, "field 'mTvOrdinaryPrices'", TextView.class);
        target.mEtRefundReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'mEtRefundReason'", EditText.class);
        // The submit view is found once and cast, because the same view serves as the field and as
        // the click source.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        view2131297199 = view;
        // The debouncing listener filters rapid repeated taps, so a double tap does not send two
        // refund requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mLlSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'mLlSubmit'", LinearLayout.class);
        target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
        target.mTvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'mTvApplyStatus'", TextView.class);
        target.mLlApplyStatus = Utils.findRequiredViewAsType(source, R.id.ll_apply_status, "field 'mLlApplyStatus'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RefundOrderActivity target = this.target;
        // The target is cleared first, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mIvGoods = null;
        target.mTvGoodsName = null;
        target.mTvGroupPrices = null;
        target.mTvOrdinaryPrices = null;
        target.mEtRefundReason = null;
        target.mTvSubmit = null;
        target.mLlSubmit = null;
        target.mTvApplyTime = null;
        target.mTvApplyStatus = null;
        target.mLlApplyStatus = null;

        // Removing the listener drops its link back to the activity through target.
        view2131297199.setOnClickListener(null);
        view2131297199 = null;
    }
}
