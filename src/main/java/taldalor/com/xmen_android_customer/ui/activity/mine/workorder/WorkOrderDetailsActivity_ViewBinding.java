/*
 * Connects the views of the activity's layout to the activity's fields and routes clicks on seven
 * of them to the activity's onViewClicked method. The two-argument constructor looks up every view
 * by id from the given root, casts it to its field's type and stores it on the target. For each
 * clickable view it also keeps the view in one of its own fields. unbind reverses this: it nulls
 * the target's fields, then detaches and drops the stored clickable views, and it can only succeed
 * once per instance.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.workorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target and the clickable views between binding and unbinding, so that unbind can undo
 * exactly what the constructor set up.
 */
public class WorkOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind call; a null value is how a second
     * unbind call is detected.
     */
    private WorkOrderDetailsActivity target;

    /**
     * Each of these seven fields keeps one view that got a click listener, so unbind can remove
     * that listener later; the numeric names are used as they stand.
     */
    private View view2131296998;
    private View view2131297086;
    private View view2131297120;
    private View view2131297121;
    private View view2131296681;
    private View view2131297045;
    private View view2131297175;

    /**
     * Binds against the window's decor view, so ids are searched across the whole window content
     * of an activity whose layout is already set.
     */
    public WorkOrderDetailsActivity_ViewBinding(WorkOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups go through source, so its view tree must already hold every id below; a view that is
     * missing or of the wrong class makes the ButterKnife helper throw and stops binding partway.
     */
    public WorkOrderDetailsActivity_ViewBinding(final WorkOrderDetailsActivity target, View source) {
        this.target = target;

        // Reused scratch variable that holds each clickable view between its lookup, its cast and
        // the storing of its listener.
        View view;
        // The quoted description is used only in the helper's error message, to name the field
        // whose view is missing.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
        target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
        target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mTvReservationTime = Utils.findRequiredViewAsType(source, R.id.tv_reservation_time, "field 'mTvReservationTime'", TextView.class);
        // For a clickable view, the lookup and the cast are separate steps so the uncast View can
        // still be kept and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'mTvNavigation' and method 'onViewClicked'");
        target.mTvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'mTvNavigation'", TextView.class);
        // Kept here because unbind must reach this exact view after the target's field has been
        // nulled.
        view2131297086 = view;
        // The debouncing listener lets ButterKnife drop repeat clicks that come before it
        // re-enables clicks, so quick double taps do not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this class passes itself to the same handler, which must
                // tell them apart, for example by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
        target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        view2131297120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        view2131296998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are cast straight to their field type and get no listener.
        target.mTvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'mTvOrderContent'", TextView.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mTvWorkPhoto = Utils.findRequiredViewAsType(source, R.id.tv_work_photo, "field 'mTvWorkPhoto'", TextView.class);
        // A LinearLayout row is the click target here rather than a TextView, so its field is cast
        // to LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_work_photo, "field 'mLlWorkPhoto' and method 'onViewClicked'");
        target.mLlWorkPhoto = Utils.castView(view, R.id.ll_work_photo, "field 'mLlWorkPhoto'", LinearLayout.class);
        view2131296681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain layout rows bound as LinearLayout with no listener.
        target.mLlWork = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'mLlWork'", LinearLayout.class);
        target.mTvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'mTvOrderTotal'", TextView.class);
        target.mTvPrepaidMoney = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_money, "field 'mTvPrepaidMoney'", TextView.class);
        target.mTvOfferMoney = Utils.findRequiredViewAsType(source, R.id.tv_offer_money, "field 'mTvOfferMoney'", TextView.class);
        target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
        target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
        target.mTvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'mTvPayMode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pick_up_car, "field 'mTvPickUpCar' and method 'onViewClicked'");
        target.mTvPickUpCar = Utils.castView(view, R.id.tv_pick_up_car, "field 'mTvPickUpCar'", TextView.class);
        view2131297121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_insurance, "field 'mTvInsurance' and method 'onViewClicked'");
        target.mTvInsurance = Utils.castView(view, R.id.tv_insurance, "field 'mTvInsurance'", TextView.class);
        view2131297045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'mTvSettlement' and method 'onViewClicked'");
        target.mTvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'mTvSettlement'", TextView.class);
        view2131297175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining rows, looked up in the same way as the other display-only views, with no
        // click handling.
        target.mTvRemainingMoney = Utils.findRequiredViewAsType(source, R.id.tv_remaining_money, "field 'mTvRemainingMoney'", TextView.class);
        target.mLlRemainingMoney = Utils.findRequiredViewAsType(source, R.id.ll_remaining_money, "field 'mLlRemainingMoney'", LinearLayout.class);
        target.mLlOfferMoney = Utils.findRequiredViewAsType(source, R.id.ll_offer_money, "field 'mLlOfferMoney'", LinearLayout.class);
        target.mLlPayMoney = Utils.findRequiredViewAsType(source, R.id.ll_pay_money, "field 'mLlPayMoney'", LinearLayout.class);
        target.mLlPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'mLlPayTime'", LinearLayout.class);
        target.mLlPayMode = Utils.findRequiredViewAsType(source, R.id.ll_pay_mode, "field 'mLlPayMode'", LinearLayout.class);
        target.mLlCarCheck = Utils.findRequiredViewAsType(source, R.id.ll_car_check, "field 'mLlCarCheck'", LinearLayout.class);
        target.mLlInsurance = Utils.findRequiredViewAsType(source, R.id.ll_insurance, "field 'mLlInsurance'", LinearLayout.class);
        target.mLlSettlementDetails = Utils.findRequiredViewAsType(source, R.id.ll_settlement_details, "field 'mLlSettlementDetails'", LinearLayout.class);
        // Id spelled ll_bookingTime, unlike the snake_case ids above; the lookup needs the exact
        // spelling in the layout.
        target.mLlBookingTime = Utils.findRequiredViewAsType(source, R.id.ll_bookingTime, "field 'mLlBookingTime'", LinearLayout.class);
    }

    /**
     * Releases the target's references to its views and removes every listener added in the
     * constructor.
     */
    @Override
    public void unbind() {
        WorkOrderDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of nulling fields on nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that this binding no longer refers to the activity.
        this.target = null;

        // Nulls the same fields the constructor set, so any later use of them in the activity
        // finds null rather than a stale view.
        target.mTitleBar = null;
        target.mTvCarNo = null;
        target.mTvPoint = null;
        target.mTvOrderStatus = null;
        target.mTvOrderNo = null;
        target.mTvOrderTime = null;
        target.mTvStoreName = null;
        target.mTvReservationTime = null;
        target.mTvNavigation = null;
        target.mTvPhone = null;
        target.mTvConfirm = null;
        target.mTvOrderContent = null;
        target.mRvContent = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mTvWorkPhoto = null;
        target.mLlWorkPhoto = null;
        target.mLlWork = null;
        target.mTvOrderTotal = null;
        target.mTvPrepaidMoney = null;
        target.mTvOfferMoney = null;
        target.mTvPayMoney = null;
        target.mTvPayTime = null;
        target.mTvPayMode = null;
        target.mTvPickUpCar = null;
        target.mTvInsurance = null;
        target.mTvSettlement = null;
        target.mTvRemainingMoney = null;
        target.mLlRemainingMoney = null;
        target.mLlOfferMoney = null;
        target.mLlPayMoney = null;
        target.mLlPayTime = null;
        target.mLlPayMode = null;
        target.mLlCarCheck = null;
        target.mLlInsurance = null;
        target.mLlSettlementDetails = null;
        target.mLlBookingTime = null;

        // Each clickable view drops its listener, whose anonymous class refers to the activity,
        // and is then released from this binding.
        view2131297086.setOnClickListener(null);
        view2131297086 = null;
        view2131297120.setOnClickListener(null);
        view2131297120 = null;
        view2131296998.setOnClickListener(null);
        view2131296998 = null;
        view2131296681.setOnClickListener(null);
        view2131296681 = null;
        view2131297121.setOnClickListener(null);
        view2131297121 = null;
        view2131297045.setOnClickListener(null);
        view2131297045 = null;
        // Last of the seven clickable views; after this line the binding holds no views and no
        // target.
        view2131297175.setOnClickListener(null);
        view2131297175 = null;
    }
}
