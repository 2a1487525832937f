/*
 * Binds PayActivity's title bar, settlement list, amount and store views to its fields, and sends
 * clicks on tv_pay and ll_store to target.onViewClicked; unbind undoes all of this, once only.
 */
package taldalor.com.xmen_android_customer.ui.activity.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind throws IllegalStateException.
     */
    private PayActivity target;

    /**
     * Held so unbind can detach the listeners set in the constructor.
     */
    private View view2131366250;
    private View view2131364814;

    public PayActivity_ViewBinding(PayActivity target) {
        // Looks views up in the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRvSettlementCar = Utils.findRequiredViewAsType(source, R.id.rv_settlement_car, "field 'mRvSettlementCar'", RecyclerView.class);
        target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
        target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        view2131366250 = view;
        // One debounced listener per view; both forward the clicked view so onViewClicked can tell
        // them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_store, "field 'mLlStore' and method 'onViewClicked'");
        target.mLlStore = Utils.castView(view, R.id.ll_store, "field 'mLlStore'", LinearLayout.class);
        view2131364814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound after the click targets; the order of lookups doesn't matter as long as every id
        // is in the layout.
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    }

    @Override
    public void unbind() {
        PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRvSettlementCar = null;
        target.mTvOrderMoney = null;
        target.mTvPay = null;
        target.mLlStore = null;
        target.mTvStoreName = null;

        // Detaching the listeners drops their references to the activity, along with the fields
        // cleared above.
        view2131366250.setOnClickListener(null);
        view2131366250 = null;
        view2131364814.setOnClickListener(null);
        view2131364814 = null;
    }
}
