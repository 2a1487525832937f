/*
 * Lets the user file a refund for one item of a mall order (type 0) or view and re-edit an
 * existing refund (type 1). initView reads the mode, the item and the order from the intent and
 * fills the item row. requestData fetches the refund status only in mode 1, and refundOrder
 * fetches it again after a successful submit. refundOrderId links submitting and status lookup:
 * the item supplies it in mode 1, and a successful submit replaces it with the id the server
 * returns. The status reply sets the screen: it shows the status row and hides or shows the submit
 * button.
 */
package taldalor.com.xmen_android_customer.ui.activity.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.order.MallGoodsOrderBean;
import taldalor.com.xmen_android_customer.data.order.MallOrderBean;
import taldalor.com.xmen_android_customer.data.order.RefundOrderBean;
import taldalor.com.xmen_android_customer.data.request.RefundOrderParams;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * type = 0
 * 申请退单
 * <p>
 * type = 1
 * 退单详细
 */
public class RefundOrderActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_goods)
    ImageView mIvGoods;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_group_prices)
    TextView mTvGroupPrices;
    @BindView(R.id.tv_ordinary_prices)
    TextView mTvOrdinaryPrices;
    @BindView(R.id.et_refund_reason)
    EditText mEtRefundReason;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout mLlSubmit;
    @BindView(R.id.tv_apply_time)
    TextView mTvApplyTime;
    @BindView(R.id.tv_apply_status)
    TextView mTvApplyStatus;
    @BindView(R.id.ll_apply_status)
    LinearLayout mLlApplyStatus;

    private MallGoodsOrderBean goodsBean;
    private int type;
    private MallOrderBean mMallOrderBean;
    private long refundOrderId;

    @Override
    public void initView() {
        // A missing extra gives 0, so the screen opens in apply mode unless the caller passes 1;
        // any other value sets up neither mode and skips the status fetch.
        type = getIntent().getIntExtra("type", 0);
        // The item is dereferenced at once, so the "goods" extra must be present; "orderInfo" is
        // only read when applying in mode 0.
        goodsBean = getIntent().getParcelableExtra("goods");
        mMallOrderBean = getIntent().getParcelableExtra("orderInfo");
        ImagLoader.loadImg(mBaseActivity, goodsBean.getMallGoodsImg().getUrl(), mIvGoods);
        // The price line is built by concatenation, e.g. price 19.9 and amount 2 give "¥ 19.9
        // X2".
        mTvGroupPrices.setText("¥ " + goodsBean.getSellUnitPrice() + "  X" + goodsBean.getBuyAmount());
        mTvGoodsName.setText(goodsBean.getGoodsName());
        if (type == 0) {
            //申请退单
            mLlApplyStatus.setVisibility(View.GONE);
        } else if (type == 1) {
            //退单详情
            mLlApplyStatus.setVisibility(View.VISIBLE);
            // This id is used for the first status fetch and as the id of the refund updated on
            // resubmission.
            refundOrderId = goodsBean.getRefundId();
        }
    }

    @Override
    public void addClickListener() {
        // The title bar's left button only closes the screen.
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_order;
    }

    @Override
    public void requestData() {
        // Apply mode has no refund yet, so there is nothing to fetch until a submit succeeds.
        if (type == 1) {
            /**
             * 退货状态
             * 1 已退款
             * 0 未退款
             * 2 已拒绝
             */
            getRefundOrderStatus();
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        refundOrder();
    }

    private void refundOrder() {
        RefundOrderParams params = new RefundOrderParams();
        String reason = mEtRefundReason.getText().toString();
        // An empty reason stops here with a toast, before any request or loading dialog.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShortToast("请输入退单原因");
            return;
        }
        // Mode 0 sends item and order ids so a new refund is created; mode 1 sends only the
        // existing refund id with the new reason.
        if (type == 0) {
            //申请退单
            params.setItemId(goodsBean.getId());
            params.setOrderId(mMallOrderBean.getId());
            params.setRefundReason(reason);

        } else if (type == 1) {
            //修改退单信息
            params.setRefundReason(reason);
            params.setId(refundOrderId);
        }
        // The dialog is shown before the request, and both callbacks below dismiss it.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().refundOrder(params)
                .subscribeWith(new HttpResultObserver<Long>() {
                    @Override
                    public void onNext(Long refundId) {
                        super.onNext(refundId);
                        mLoadingDialog.dismiss();
                        // The id the server returns becomes refundOrderId, so the status fetch
                        // that follows reads the refund just submitted.
                        refundOrderId = refundId;
                        getRefundOrderStatus();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    /**
     * Shows the loading dialog, asks for the status of refundOrderId and, on reply, reveals the
     * status row and fills in the apply time, the stored reason and the status text.
     */
    public void getRefundOrderStatus() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getRefundOrderStatus(refundOrderId)
                .subscribeWith(new HttpResultObserver<RefundOrderBean>() {
                    @Override
                    public void onNext(RefundOrderBean refundOrderBean) {
                        super.onNext(refundOrderBean);
                        mLoadingDialog.dismiss();
                        mLlApplyStatus.setVisibility(View.VISIBLE);
                        mTvApplyTime.setText(DataFormatUtils.getYMDHMS(refundOrderBean.getCreateTime()));
                        mEtRefundReason.setText(refundOrderBean.getRefundReason());
                        // Status 1 and 0 make the reason read-only and hide the submit button and
                        // its row; 2 (rejected) leaves the field editable and shows submit so the
                        // user can send a new reason; any other value leaves the text and button
                        // as they were.
                        switch (refundOrderBean.getRefundStatus()) {
                            case 1:
                                mTvApplyStatus.setText("已退款");
                                mEtRefundReason.setCursorVisible(false);
                                mEtRefundReason.setFocusable(false);
                                mEtRefundReason.setFocusableInTouchMode(false);
                                mTvSubmit.setVisibility(View.GONE);
                                mLlSubmit.setVisibility(View.GONE);
                                break;
                            case 0:
                                mTvApplyStatus.setText("待退款");
                                mEtRefundReason.setCursorVisible(false);
                                mEtRefundReason.setFocusable(false);
                                mEtRefundReason.setFocusableInTouchMode(false);
                                mTvSubmit.setVisibility(View.GONE);
                                mLlSubmit.setVisibility(View.GONE);
                                break;
                            case 2:
                                mTvApplyStatus.setText("已拒绝");
                                mTvSubmit.setVisibility(View.VISIBLE);
                                mLlSubmit.setVisibility(View.VISIBLE);
                                break;
                        }

                    }

                    @Override
                    public void apiError(ApiException e) {
                        // On error only the dialog is dismissed: no message is shown and the
                        // status row keeps its earlier state.
                        mLoadingDialog.dismiss();
                    }
                }));
    }
}
