/*
 * Binds GoodsOrderDetailsActivity's view fields to views in its layout and sends clicks on eight
 * views to the activity's onViewClicked, following ButterKnife's Unbinder contract. The
 * constructor looks each id up under a source view, checks its type and assigns it to the matching
 * field of the target. Every view that gets a listener is also kept in a private field so unbind
 * can detach it. unbind clears the target's fields and those listeners, and it may run only once.
 * The views must already exist when the binding is built, since a missing id makes the lookup
 * fail.
 */
package taldalor.com.xmen_android_customer.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so that its owner can later drop every reference this binding put into the
 * activity.
 */
public class GoodsOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private GoodsOrderDetailsActivity target;

    /**
     * Each of these fields holds a view that got a click listener; they are read only in unbind,
     * to remove that listener.
     */
    private View view2131378653;
    private View view2131377933;
    private View view2131330393;
    private View view2131372382;
    private View view2131345827;
    private View view2131303822;
    private View view2131334140;
    private View view2131317522;

    /**
     * Uses the window's decor view as the root, so ids are found anywhere in the activity's whole
     * view tree.
     */
    public GoodsOrderDetailsActivity_ViewBinding(GoodsOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it.
     */
    public GoodsOrderDetailsActivity_ViewBinding(final GoodsOrderDetailsActivity target, View source) {
        this.target = target;

        // Temporary reused for every view that needs both a field and a listener.
        View view;
        // findRequiredViewAsType finds and casts in one step; the quoted description is used in
        // the exception message when the id is missing or the view has another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
        target.mLlOperateBottom = Utils.findRequiredViewAsType(source, R.id.ll_operate_bottom, "field 'mLlOperateBottom'", LinearLayout.class);
        // Views with listeners are found and cast in two steps, so the plain View can also be
        // stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'mTvDeleteOrder' and method 'onViewClicked'");
        target.mTvDeleteOrder = Utils.castView(view, R.id.tv_delete_order, "field 'mTvDeleteOrder'", TextView.class);
        view2131378653 = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the
        // previous one has been released, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same onViewClicked with itself as the argument,
                // so that one method must tell them apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        // The cancel button follows the same pattern as the delete button: a field, a tracked view
        // and the shared handler.
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'mTvCancelOrder' and method 'onViewClicked'");
        target.mTvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'mTvCancelOrder'", TextView.class);
        view2131377933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same field, tracking and listener pattern, here for the tv_receive_pay view.
        view = Utils.findRequiredView(source, R.id.tv_receive_pay, "field 'mTvReceivePay' and method 'onViewClicked'");
        target.mTvReceivePay = Utils.castView(view, R.id.tv_receive_pay, "field 'mTvReceivePay'", TextView.class);
        view2131330393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern again, for the tv_receive_immediately view.
        view = Utils.findRequiredView(source, R.id.tv_receive_immediately, "field 'mTvReceiveImmediately' and method 'onViewClicked'");
        target.mTvReceiveImmediately = Utils.castView(view, R.id.tv_receive_immediately, "field 'mTvReceiveImmediately'", TextView.class);
        view2131372382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here the views are display-only: they get a field and no listener.
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mIvInitiator = Utils.findRequiredViewAsType(source, R.id.iv_initiator, "field 'mIvInitiator'", ImageView.class);
        target.mIvJoiner = Utils.findRequiredViewAsType(source, R.id.iv_joiner, "field 'mIvJoiner'", ImageView.class);
        target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        target.mTvShipmentNo = Utils.findRequiredViewAsType(source, R.id.tv_shipment_no, "field 'mTvShipmentNo'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
        target.mTvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'mTvSendTime'", TextView.class);
        target.mTvReceiptTime = Utils.findRequiredViewAsType(source, R.id.tv_receipt_time, "field 'mTvReceiptTime'", TextView.class);
        target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
        target.rvGroupItem = Utils.findRequiredViewAsType(source, R.id.rv_group_item, "field 'rvGroupItem'", RecyclerView.class);
        target.mLlCreateTime = Utils.findRequiredViewAsType(source, R.id.ll_create_time, "field 'mLlCreateTime'", LinearLayout.class);
        // The invoice request view is clickable, so it is tracked and given the shared handler as
        // well as a field.
        view = Utils.findRequiredView(source, R.id.tv_request_invoice, "field 'mTvRequestInvoice' and method 'onViewClicked'");
        target.mTvRequestInvoice = Utils.castView(view, R.id.tv_request_invoice, "field 'mTvRequestInvoice'", TextView.class);
        view2131345827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'mLInvoice'", LinearLayout.class);
        target.mLInvoiceReceipt = Utils.findRequiredViewAsType(source, R.id.ll_invoice_receipt, "field 'mLInvoiceReceipt'", LinearLayout.class);
        target.mTvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'mTvInvoiceType'", TextView.class);
        target.mTvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_number, "field 'mTvTaxNumber'", TextView.class);
        target.llInvoiceCompany = Utils.findRequiredViewAsType(source, R.id.ll_invoice_company, "field 'llInvoiceCompany'", LinearLayout.class);
        target.mTvInvoiceCompany = Utils.findRequiredViewAsType(source, R.id.tv_invoice_company, "field 'mTvInvoiceCompany'", TextView.class);
        target.mTvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'mTvInvoiceStatus'", TextView.class);
        target.mLlSendTime = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'mLlSendTime'", LinearLayout.class);
        target.mLlReceiptTime = Utils.findRequiredViewAsType(source, R.id.ll_receipt_time, "field 'mLlReceiptTime'", LinearLayout.class);
        // The layout id is ll_pay_timel while the field is mLlPayTime; renaming one side must keep
        // the other matched.
        target.mLlPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_timel, "field 'mLlPayTime'", LinearLayout.class);
        target.llTaxNumber = Utils.findRequiredViewAsType(source, R.id.ll_tax_number, "field 'llTaxNumber'", LinearLayout.class);
        target.mLlShipmentNo = Utils.findRequiredViewAsType(source, R.id.ll_shipment_no, "field 'mLlShipmentNo'", LinearLayout.class);
        // Both group views, scan and share, send their clicks to the same handler.
        view = Utils.findRequiredView(source, R.id.ll_scan_group, "field 'mLlScanGroup' and method 'onViewClicked'");
        target.mLlScanGroup = Utils.castView(view, R.id.ll_scan_group, "field 'mLlScanGroup'", LinearLayout.class);
        view2131303822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern for the share group view.
        view = Utils.findRequiredView(source, R.id.ll_share_group, "field 'mLlShareGroup' and method 'onViewClicked'");
        target.mLlShareGroup = Utils.castView(view, R.id.ll_share_group, "field 'mLlShareGroup'", LinearLayout.class);
        view2131334140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llInvoiceType = Utils.findRequiredViewAsType(source, R.id.ll_invoice_type, "field 'llInvoiceType'", LinearLayout.class);
        target.mTvTaxType = Utils.findRequiredViewAsType(source, R.id.tv_tax_type, "field 'mTvTaxType'", TextView.class);
        target.mTvInvoiceReceiptPerson = Utils.findRequiredViewAsType(source, R.id.tv_invoice_receipt_person, "field 'mTvInvoiceReceiptPerson'", TextView.class);
        target.mTvInvoiceReceipt = Utils.findRequiredViewAsType(source, R.id.tv_invoice_receipt, "field 'mTvInvoiceReceipt'", TextView.class);
        target.mTvInvoiceOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_order_num, "field 'mTvInvoiceOrderNum'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
        target.mTvTimeCountDown = Utils.findRequiredViewAsType(source, R.id.tv_time_count_down, "field 'mTvTimeCountDown'", TextView.class);
        target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
        target.mIvOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'mIvOrderStatus'", ImageView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // ll_more has a listener but no field in the activity. The binding keeps the only
        // reference to it, and uses it solely to remove the listener in unbind.
        view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
        view2131317522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Takes a local copy before clearing this.target, so the activity's fields can still be
        // reached below.
        GoodsOrderDetailsActivity target = this.target;
        // A second call finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first lets the click listeners' captured target remain the only link to
        // the activity until the listeners are detached below.
        this.target = null;

        // Setting every bound field to null releases the activity's hold on the view tree. After
        // this, any code in the activity that reads these fields gets null.
        target.mTitleBar = null;
        target.mTvPayStatus = null;
        target.mLlOperateBottom = null;
        target.mTvDeleteOrder = null;
        target.mTvCancelOrder = null;
        target.mTvReceivePay = null;
        target.mTvReceiveImmediately = null;
        target.mTvStoreName = null;
        target.mRvGoods = null;
        target.mTvName = null;
        target.mTvAddress = null;
        target.mTvTotalMoney = null;
        target.mTvAmount = null;
        target.mIvInitiator = null;
        target.mIvJoiner = null;
        target.mRvRecommend = null;
        target.mTvOrderNo = null;
        target.mTvShipmentNo = null;
        target.mTvCreateTime = null;
        target.mTvSendTime = null;
        target.mTvReceiptTime = null;
        target.mTvPayTime = null;
        target.rvGroupItem = null;
        target.mLlCreateTime = null;
        target.mTvRequestInvoice = null;
        target.mLInvoice = null;
        target.mLInvoiceReceipt = null;
        target.mTvInvoiceType = null;
        target.mTvTaxNumber = null;
        target.llInvoiceCompany = null;
        target.mTvInvoiceCompany = null;
        target.mTvInvoiceStatus = null;
        target.mLlSendTime = null;
        target.mLlReceiptTime = null;
        target.mLlPayTime = null;
        target.llTaxNumber = null;
        target.mLlShipmentNo = null;
        target.mLlScanGroup = null;
        target.mLlShareGroup = null;
        target.llInvoiceType = null;
        target.mTvTaxType = null;
        target.mTvInvoiceReceiptPerson = null;
        target.mTvInvoiceReceipt = null;
        target.mTvInvoiceOrderNum = null;
        target.mTvRemark = null;
        target.mTvTimeCountDown = null;
        target.mLlGroup = null;
        target.mIvOrderStatus = null;
        target.mTvTime = null;

        // All eight tracked views, including ll_more, lose their listeners before the references
        // are dropped, so no later click can reach onViewClicked.
        view2131378653.setOnClickListener(null);
        view2131378653 = null;
        view2131377933.setOnClickListener(null);
        view2131377933 = null;
        view2131330393.setOnClickListener(null);
        view2131330393 = null;
        view2131372382.setOnClickListener(null);
        view2131372382 = null;
        view2131345827.setOnClickListener(null);
        view2131345827 = null;
        view2131303822.setOnClickListener(null);
        view2131303822 = null;
        view2131334140.setOnClickListener(null);
        view2131334140 = null;
        view2131317522.setOnClickListener(null);
        view2131317522 = null;
    }
}
