/*
 * Shows one work order's details, all taken from a parcelable passed in the launching intent;
 * apart from confirming the order, nothing is fetched from the network. initView reads that bean
 * into mWorkContentBean, attaches an empty list to the RecyclerView and calls dealWithDate, which
 * fills the text fields, puts service and goods items into the list, and shows or hides sections
 * by order status. The click handlers read the same bean to open the photo viewer, the phone
 * dialer, the navigation prompt or a web document page, or to send a confirm request. Every
 * handler depends on mWorkContentBean, so initView must run before any click is handled.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.workorder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.WorkOrderDetailsAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.data.mine.workorder.ItemListBean;
import taldalor.com.xmen_android_customer.data.mine.workorder.WorkContentBean;
import taldalor.com.xmen_android_customer.data.mine.workorder.WorkOrderPayBean;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.ui.activity.mine.WebOrderDetailsActivity;
import taldalor.com.xmen_android_customer.ui.activity.showphoto.ShowPhotoActivity;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.utils.TransferNavigationUtils;
import taldalor.com.xmen_android_customer.view.dialog.TipsDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.TipClickListener;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    @BindView(R.id.tv_reservation_time)
    TextView mTvReservationTime;
    @BindView(R.id.ll_booking_time)
    LinearLayout mLlBookingTime;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_navigation)
    TextView mTvNavigation;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_order_content)
    TextView mTvOrderContent;
    @BindView(R.id.tv_order_total)
    TextView mTvOrderTotal;
    @BindView(R.id.tv_prepaid_money)
    TextView mTvPrepaidMoney;
    @BindView(R.id.tv_remaining_money)
    TextView mTvRemainingMoney;
    @BindView(R.id.tv_offer_money)
    TextView mTvOfferMoney;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_pay_mode)
    TextView mTvPayMode;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.tv_work_photo)
    TextView mTvWorkPhoto;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_settlement_details)
    LinearLayout mLlSettlementDetails;
    @BindView(R.id.tv_pick_up_car)
    TextView mTvPickUpCar;
    @BindView(R.id.ll_car_check)
    LinearLayout mLlCarCheck;
    @BindView(R.id.tv_insurance)
    TextView mTvInsurance;
    @BindView(R.id.ll_insurance)
    LinearLayout mLlInsurance;
    @BindView(R.id.tv_settlement)
    TextView mTvSettlement;

    /**
     * Read once in initView and never reloaded, so the screen keeps showing the state it was
     * launched with, even after a successful confirm.
     */
    private WorkContentBean mWorkContentBean;

    /**
     * Passed to the adapter in initView; dealWithDate clears and refills this same instance and
     * then calls notifyDataSetChanged, which only refreshes the list if the adapter reads from it.
     */
    private List<ItemListBean> mDatas;

    private WorkOrderDetailsAdapter mAdapter;

    /**
     * Created with empty text; onViewClicked sets the store address as its content each time just
     * before showing it.
     */
    private TipsDialog mNavigationDialog;

    @BindView(R.id.ll_work_photo)
    LinearLayout mLlWorkPhoto;
    @BindView(R.id.ll_remaining_money)
    LinearLayout mLlRemainingMoney;
    @BindView(R.id.ll_offer_money)
    LinearLayout mLlOfferMoney;
    @BindView(R.id.ll_pay_money)
    LinearLayout mLlPayMoney;
    @BindView(R.id.ll_pay_time)
    LinearLayout mLlPayTime;
    @BindView(R.id.ll_pay_mode)
    LinearLayout mLlPayMode;
    @BindView(R.id.ll_work)
    LinearLayout mLlWork;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_order_details;
    }

    @Override
    public void initView() {
        // getParcelableExtra returns null when the "orderDetails" extra is missing, and
        // dealWithDate and every click handler would then throw on their first getter call.
        mWorkContentBean = getIntent().getParcelableExtra("orderDetails");

        // The list and adapter must exist before dealWithDate runs, because it writes into mDatas
        // and notifies mAdapter.
        mDatas = new ArrayList<>();
        mAdapter = new WorkOrderDetailsAdapter(mBaseActivity, mDatas);

        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvContent.setLayoutManager(manager);
        mRvContent.setAdapter(mAdapter);

        // With nested scrolling off, the list does not take part in nested scrolling and the
        // enclosing layout handles the scroll.
        mRvContent.setNestedScrollingEnabled(false);

        // Runs after the adapter is attached so that its notifyDataSetChanged reaches a
        // RecyclerView that is already set up.
        dealWithDate();

        //跳转至第三方导航提示框
        mNavigationDialog = new TipsDialog(mBaseActivity, "");
    }

    /**
     * Left empty because every value shown comes from the intent's bean.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void addClickListener() {
        // Tapping the title bar's left button closes the screen.
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });

        // This uses mNavigationDialog, which initView creates, so this method must be called after
        // initView.
        mNavigationDialog.setClickListener(new TipClickListener() {
            @Override
            public void clickCancel(View view) {
                mNavigationDialog.dismiss();
            }

            @Override
            public void clickSure(View view) {
                // Passes the store's latitude first and then its longitude, and closes the prompt
                // afterwards.
                TransferNavigationUtils.GaodeNavigation(mBaseActivity, mWorkContentBean.getStoreBaseDTO().getLatitude(), mWorkContentBean.getStoreBaseDTO().getLongitude());
                mNavigationDialog.dismiss();
            }
        });

    }

    /**
     * Handles seven view ids. The car check and insurance entries can only be tapped when
     * dealWithDate has made their rows visible.
     */
    @OnClick({R.id.ll_work_photo, R.id.tv_confirm, R.id.tv_phone, R.id.tv_navigation, R.id.tv_pick_up_car, R.id.tv_insurance, R.id.tv_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_work_photo:
                // With no photos the tap does nothing. putStringArrayListExtra takes an ArrayList,
                // which is why the list is cast, and position 0 opens the viewer on the first
                // photo.
                if (mWorkContentBean.getImgUrls().size() > 0) {
                    Intent intent = new Intent(mBaseActivity, ShowPhotoActivity.class);
                    intent.putStringArrayListExtra("urls", (ArrayList<String>) mWorkContentBean.getImgUrls());
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
                break;
            case R.id.tv_confirm:
                confirmOrder();
                break;
            case R.id.tv_navigation:
                // Because the dialog was built with empty text, its content has to be set here
                // before showing.
                mNavigationDialog.setContent("是否打开高德地图并导航至:" + mWorkContentBean.getStoreBaseDTO().getAddress());
                mNavigationDialog.show();
                break;
            case R.id.tv_phone:
                // ACTION_DIAL only opens the dialer with the store's number filled in and does not
                // place the call, so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mWorkContentBean.getStoreBaseDTO().getTel());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_pick_up_car:
                //取车确认单
                Intent intent1 = new Intent(mBaseActivity, WebOrderDetailsActivity.class);
                // Each document type goes with its own id source: type 1 uses the work order's car
                // check id, type 3 the bean's insurance id, and type 4 the work order's own id.
                intent1.putExtra("type", 1);
                intent1.putExtra("orderId", mWorkContentBean.getWorkOrder().getCarCheckId());
                startActivity(intent1);
                break;
            case R.id.tv_insurance:
                //保险单
                Intent intent2 = new Intent(mBaseActivity, WebOrderDetailsActivity.class);
                intent2.putExtra("type", 3);
                intent2.putExtra("orderId", mWorkContentBean.getInsuranceId());
                startActivity(intent2);
                break;
            case R.id.tv_settlement:
                //结算单
                Intent intent3 = new Intent(mBaseActivity, WebOrderDetailsActivity.class);
                intent3.putExtra("type", 4);
                intent3.putExtra("orderId", mWorkContentBean.getWorkOrder().getId());
                startActivity(intent3);
                break;
        }
    }

    /**
     * Fills every field from mWorkContentBean. Date fields go through DataFormatUtils.getYMDHMS
     * and money fields through NumberUtils.formatPrice with a "¥ " prefix.
     */
    public void dealWithDate() {
        // Each getter chain below assumes the bean and its nested car, work order, store and pay
        // objects are non-null.
        mTvCarNo.setText(mWorkContentBean.getCarDTO().getCarNo());
        // A booking time of 0 hides the whole booking row; any other value is shown formatted.
        if (mWorkContentBean.getWorkOrder().getBookingTime() == 0) {
            mLlBookingTime.setVisibility(View.GONE);
        } else {
            mLlBookingTime.setVisibility(View.VISIBLE);
            mTvReservationTime.setText(DataFormatUtils.getYMDHMS(mWorkContentBean.getWorkOrder().getBookingTime()));
        }
        mTvOrderNo.setText("订单编号: " + mWorkContentBean.getWorkOrder().getOrderNo());
        mTvOrderTime.setText("下单时间: " + DataFormatUtils.getYMDHMS(mWorkContentBean.getWorkOrder().getCreateTime()));
        mTvStoreName.setText(mWorkContentBean.getStoreBaseDTO().getName());
        mTvStartTime.setText(DataFormatUtils.getYMDHMS(mWorkContentBean.getWorkOrder().getWorkingStartTime()));
        mTvEndTime.setText(DataFormatUtils.getYMDHMS(mWorkContentBean.getWorkOrder().getWorkingEndTime()));
        // Example: 2 services and 3 goods give "共2项服务 3件商品". With 0 services the first branch wins
        // even when there are also 0 goods, so an empty order reads "共0件商品".
        int servicesOrderNumber = mWorkContentBean.getAutoworkItemList().size();
        int commodityOrderNumber = mWorkContentBean.getGoodsItemList().size();
        if (servicesOrderNumber == 0) {
            mTvOrderContent.setText("共" + commodityOrderNumber + "件商品");
        } else if (commodityOrderNumber == 0) {
            mTvOrderContent.setText("共" + servicesOrderNumber + "项服务");
        } else {
            mTvOrderContent.setText("共" + servicesOrderNumber + "项服务 " + commodityOrderNumber + "件商品");
        }

        // The count is only written when there is at least one photo; with none, the text the
        // layout gives this view is left in place.
        if (mWorkContentBean.getImgUrls().size() != 0) {
            mTvWorkPhoto.setText("" + mWorkContentBean.getImgUrls().size());
        }

        // Services go in first and goods after them, so the list shows all service rows above the
        // goods rows.
        mDatas.clear();
        mDatas.addAll(mWorkContentBean.getAutoworkItemList());
        mDatas.addAll(mWorkContentBean.getGoodsItemList());
        mAdapter.notifyDataSetChanged();

        // A confirm status of 0 gives a clickable "确认订单" button; any other value shows the
        // confirmed style and disables clicks. confirmOrder applies the same confirmed style on
        // success, so change the two together.
        if (mWorkContentBean.getWorkOrder().getConfirmStatus() == 0) {
            mTvConfirm.setBackground(getResources().getDrawable(R.drawable.black_point));
            mTvConfirm.setTextColor(getResources().getColor(R.color.white_color));
            mTvConfirm.setText("确认订单");
            mTvConfirm.setClickable(true);

        } else {
            mTvConfirm.setBackground(getResources().getDrawable(R.drawable.bg_point));
            mTvConfirm.setTextColor(getResources().getColor(R.color.orange));
            mTvConfirm.setText("已确认");
            mTvConfirm.setClickable(false);
        }

        // All money rows below come from this pay object, and if it is null the first line that
        // uses it throws.
        WorkOrderPayBean workOrderPayBean = mWorkContentBean.getWorkOrderPay();
        mTvOrderTotal.setText("¥ " + NumberUtils.formatPrice(workOrderPayBean.getTotalFee()));
        mTvPrepaidMoney.setText("¥ " + NumberUtils.formatPrice(workOrderPayBean.getPrepayFee()));
        // The remaining amount is derived instead of read: with a total of 300 and a prepay of
        // 100, formatPrice gets 200. This row is only shown for statuses 5 to 20.
        mTvRemainingMoney.setText("¥ " + NumberUtils.formatPrice(workOrderPayBean.getTotalFee() - workOrderPayBean.getPrepayFee()));
        mTvOfferMoney.setText("¥ " + NumberUtils.formatPrice(workOrderPayBean.getTotalPreferentialFee()));
        mTvPayMoney.setText("¥ " + NumberUtils.formatPrice(workOrderPayBean.getTotalActualReceivableFee()));
        // Pay time and pay mode are filled in for every status, but they only become visible in
        // the completed, cancelled and refunded branches.
        mTvPayTime.setText(DataFormatUtils.getYMDHMS(mWorkContentBean.getWorkOrder().getPayTime()));
        mTvPayMode.setText(workOrderPayBean.getPayChannelName());


        // Each status sets the status text and colour and the visibility of the work and money
        // rows. A status not listed here changes none of these, so the layout's defaults stay. The
        // settlement details section is only ever made visible, and only for statuses 22, 25 and
        // 30.
        switch (mWorkContentBean.getWorkOrder().getOrderStatus()) {
            case 5:
                //待施工
                mTvOrderStatus.setText("待施工");
                mTvOrderStatus.setTextColor(getResources().getColor(R.color.orange));
                mLlWork.setVisibility(View.GONE);
                mLlRemainingMoney.setVisibility(View.VISIBLE);
                mLlOfferMoney.setVisibility(View.GONE);
                mLlPayMoney.setVisibility(View.GONE);
                mLlPayTime.setVisibility(View.GONE);
                mLlPayMode.setVisibility(View.GONE);

                break;
            // Statuses 10 and 15 produce the same output: the same label, a red colour and the
            // same rows.
            case 10:
                //施工中
                mTvOrderStatus.setText("施工中");
                mTvOrderStatus.setTextColor(getResources().getColor(R.color.red));
                mLlWork.setVisibility(View.GONE);
                mLlRemainingMoney.setVisibility(View.VISIBLE);
                mLlOfferMoney.setVisibility(View.GONE);
                mLlPayMoney.setVisibility(View.GONE);
                mLlPayTime.setVisibility(View.GONE);
                mLlPayMode.setVisibility(View.GONE);

                break;
            case 15:
                //施工中
                mTvOrderStatus.setText("施工中");
                mTvOrderStatus.setTextColor(getResources().getColor(R.color.red));
                mLlWork.setVisibility(View.GONE);
                mLlRemainingMoney.setVisibility(View.VISIBLE);
                mLlOfferMoney.setVisibility(View.GONE);
                mLlPayMoney.setVisibility(View.GONE);
                mLlPayTime.setVisibility(View.GONE);
                mLlPayMode.setVisibility(View.GONE);
                break;
            // This is the first status that shows the work row while still showing the remaining
            // amount instead of the payment rows.
            case 20:
                //待结算
                mTvOrderStatus.setText("待结算");
                mTvOrderStatus.setTextColor(getResources().getColor(R.color.red));
                mLlWork.setVisibility(View.VISIBLE);
                mLlRemainingMoney.setVisibility(View.VISIBLE);
                mLlOfferMoney.setVisibility(View.GONE);
                mLlPayMoney.setVisibility(View.GONE);
                mLlPayTime.setVisibility(View.GONE);
                mLlPayMode.setVisibility(View.GONE);
                break;
            // Status 22 falls through to 25, so both show as completed.
            case 22:
            case 25:
                //已完成
                mTvOrderStatus.setText("已完成");
                mTvOrderStatus.setTextColor(getResources().getColor(R.color.text_more_light_color));
                mLlSettlementDetails.setVisibility(View.VISIBLE);
                mLlWork.setVisibility(View.VISIBLE);
                mLlRemainingMoney.setVisibility(View.GONE);
                mLlOfferMoney.setVisibility(View.VISIBLE);
                mLlPayMoney.setVisibility(View.VISIBLE);
                mLlPayTime.setVisibility(View.VISIBLE);
                mLlPayMode.setVisibility(View.VISIBLE);
                break;
            // This is the same as the completed branch except for the label and the orange colour.
            case 30:
                //已完成(挂账)
                mTvOrderStatus.setText("已完成(挂账)");
                mTvOrderStatus.setTextColor(getResources().getColor(R.color.orange));
                mLlSettlementDetails.setVisibility(View.VISIBLE);
                mLlWork.setVisibility(View.VISIBLE);
                mLlRemainingMoney.setVisibility(View.GONE);
                mLlOfferMoney.setVisibility(View.VISIBLE);
                mLlPayMoney.setVisibility(View.VISIBLE);
                mLlPayTime.setVisibility(View.VISIBLE);
                mLlPayMode.setVisibility(View.VISIBLE);
                break;
            // Unlike the completed branches, this one and the refunded branch below leave the
            // settlement details section untouched.
            case 35:
                //已撤单
                mTvOrderStatus.setText("已撤单");
                mTvOrderStatus.setTextColor(getResources().getColor(R.color.text_more_light_color));
                mLlWork.setVisibility(View.VISIBLE);
                mLlRemainingMoney.setVisibility(View.GONE);
                mLlOfferMoney.setVisibility(View.VISIBLE);
                mLlPayMoney.setVisibility(View.VISIBLE);
                mLlPayTime.setVisibility(View.VISIBLE);
                mLlPayMode.setVisibility(View.VISIBLE);
                break;
            case 40:
                //已退单
                mTvOrderStatus.setText("已退单");
                mTvOrderStatus.setTextColor(getResources().getColor(R.color.text_more_light_color));
                mLlWork.setVisibility(View.VISIBLE);
                mLlRemainingMoney.setVisibility(View.GONE);
                mLlOfferMoney.setVisibility(View.VISIBLE);
                mLlPayMoney.setVisibility(View.VISIBLE);
                mLlPayTime.setVisibility(View.VISIBLE);
                mLlPayMode.setVisibility(View.VISIBLE);
                break;
        }

        // A car check id of 0 hides the row that holds tv_pick_up_car, which keeps the type 1
        // document from being opened with an id of 0.
        if (mWorkContentBean.getWorkOrder().getCarCheckId() != 0) {
            mLlCarCheck.setVisibility(View.VISIBLE);
        } else {
            mLlCarCheck.setVisibility(View.GONE);
        }

        // In the same way, an insurance id of 0 hides the insurance row and its link to the type 3
        // document.
        if (mWorkContentBean.getInsuranceId() != 0) {
            mLlInsurance.setVisibility(View.VISIBLE);
        } else {
            mLlInsurance.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the work order id to the confirm endpoint and shows the loading dialog until a
     * response or error arrives. The subscription is passed to addDisposable. The button only
     * switches to the confirmed state when the response code is 0, so after a failure it stays
     * clickable and the user can try again.
     */
    private void confirmOrder() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().confirmOrder(mWorkContentBean.getWorkOrder().getId())
                .subscribeWith(new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData objectData) {
                        super.onNext(objectData);
                        mLoadingDialog.dismiss();
                        // A code of 0 counts as success. Any other code leaves the button
                        // unchanged and shows the server's message as a toast.
                        if (objectData.getCode() == 0) {
                            mTvConfirm.setBackground(getResources().getDrawable(R.drawable.bg_point));
                            mTvConfirm.setTextColor(getResources().getColor(R.color.orange));
                            mTvConfirm.setText("已确认");
                            mTvConfirm.setClickable(false);
                        } else {
                            ToastUtils.showShortToast(objectData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mLoadingDialog.dismiss();
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fields marked with @BindView are only assigned by this call, so they stay null until it
        // returns.
        ButterKnife.bind(this);
    }

}
