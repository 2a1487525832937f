/*
 * Lets the member claim an activity's goods. It loads the goods and the default address, lets the
 * user pick another address, then submits the claim and moves on to payment or the order details.
 * The address block is a header view of the goods adapter; tapping it opens AddressListActivity
 * for a result. Both the default-address response and that result go through showAddress, which
 * sets mReceiptAddress. receive() needs both the loaded goods and that address, and the screen
 * finishes once the claim succeeds.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.activitythingorder;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.receiveact.ReceiveActivityGoodsAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.activitything.ActivityItems;
import taldalor.com.xmen_android_customer.data.activitything.ActivityThingBean;
import taldalor.com.xmen_android_customer.data.activitything.ReceiveActivityResultBean;
import taldalor.com.xmen_android_customer.data.mine.address.AddressBean;
import taldalor.com.xmen_android_customer.data.request.ReceiveActivityAddressParams;
import taldalor.com.xmen_android_customer.data.request.ReceiveActivityItemParams;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.mine.address.AddressListActivity;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 领取活动商品：选择收货地址后领取，需付邮费时去支付
 */
public class ReceiveActActivity extends BaseActivity {

    /**
     * Request code for the address picker, checked again in onActivityResult.
     */
    private static final int CHOOSE_ADDRESS = 300;

    private TitleBar mTitleBar;
    private TextView mTvReceive;
    private LinearLayout mLlAddress;
    private TextView mTvSelectAddress;
    private TextView mTvName;
    private TextView mTvAddress;

    private long actId;
    /**
     * Null until the default address loads or the user picks one; receive() won't submit without
     * it.
     */
    private AddressBean mReceiptAddress;
    /**
     * Holds at most one bean, the activity's item set. The adapter shares this list by reference.
     */
    private List<ActivityThingBean> mDatas;
    private ReceiveActivityGoodsAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_act;
    }

    @Override
    public void initView() {
        actId = getIntent().getLongExtra("actId", 0);
        mTitleBar = findViewById(R.id.title_bar);
        mTvReceive = findViewById(R.id.tv_receive);
        RecyclerView rvGoods = findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        mDatas = new ArrayList<>();
        mAdapter = new ReceiveActivityGoodsAdapter(mBaseActivity, mDatas);

        // Inflated with no parent because it becomes the adapter's header. Taps anywhere on the
        // header, not just the address row, open the picker.
        View headView = LayoutInflater.from(mBaseActivity).inflate(R.layout.pay_adress_header, null);
        mLlAddress = headView.findViewById(R.id.ll_address);
        mTvSelectAddress = headView.findViewById(R.id.tv_select_address);
        mTvName = headView.findViewById(R.id.tv_name);
        mTvAddress = headView.findViewById(R.id.tv_address);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mBaseActivity, AddressListActivity.class), CHOOSE_ADDRESS);
            }
        });
        mAdapter.addHeaderView(headView);
        rvGoods.setAdapter(mAdapter);
    }

    @Override
    public void requestData() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getActivityItems(actId)
                .subscribeWith(new HttpResultObserver<ActivityThingBean>() {
                    @Override
                    public void onNext(ActivityThingBean bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        mDatas.clear();
                        // The single response bean becomes the only row. Clearing first stops a
                        // repeated request from adding a second row.
                        mDatas.add(bean);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
        // Runs alongside the goods request. On an API error the address block hides and the prompt
        // to select an address shows instead.
        addDisposable(ApiModule.getApiManager().getDefaultAddressBean()
                .subscribeWith(new HttpResultObserver<AddressBean>() {
                    @Override
                    public void onNext(AddressBean addressBean) {
                        super.onNext(addressBean);
                        showAddress(addressBean);
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLlAddress.setVisibility(View.GONE);
                        mTvSelectAddress.setVisibility(View.VISIBLE);
                    }
                }));
    }

    /**
     * Puts two spaces between name and mobile, and joins getPname, getCname, getDname and
     * getAddress with no separator. The same path serves the default address and a picked one.
     */
    private void showAddress(AddressBean address) {
        mReceiptAddress = address;
        mTvName.setText(address.getName() + "  " + address.getMobile());
        mTvAddress.setText(address.getPname() + address.getCname() + address.getDname() + address.getAddress());
        mLlAddress.setVisibility(View.VISIBLE);
        mTvSelectAddress.setVisibility(View.GONE);
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
        mTvReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receive();
            }
        });
    }

    private void receive() {
        // Nothing can be submitted before the goods have loaded.
        if (mDatas.isEmpty()) {
            return;
        }
        if (mReceiptAddress == null) {
            ToastUtils.showShortToast("请选择收货地址");
            return;
        }
        ReceiveActivityAddressParams addressParams = new ReceiveActivityAddressParams();
        addressParams.setReceiverName(mReceiptAddress.getName());
        addressParams.setReceiverMobile(mReceiptAddress.getMobile());
        addressParams.setPname(mReceiptAddress.getPname());
        addressParams.setCname(mReceiptAddress.getCname());
        addressParams.setDname(mReceiptAddress.getDname());
        addressParams.setAddress(mReceiptAddress.getAddress());
        // originalPrice is the sum of price times amount over the activity's items. For example,
        // items at 10.0 x 2 and 5.5 x 1 give 25.5.
        double originalPrice = 0;
        for (ActivityItems item : mDatas.get(0).getMallCouponActivityItemList()) {
            originalPrice += item.getPrice() * item.getAmount();
        }
        ReceiveActivityItemParams params = new ReceiveActivityItemParams();
        params.setActivityId(actId);
        params.setMemberId(SPManger.getMemberId());
        // Each submit claims exactly one unit.
        params.setBuyAmount(1);
        params.setOriginalPrice(originalPrice);
        params.setMallOrderExpressVO(addressParams);
        // Disabled while the request is in flight so a second tap cannot submit again. It is
        // re-enabled only on API error, because success leaves the screen.
        mTvReceive.setClickable(false);
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().receiveActivityItem(params)
                .subscribeWith(new HttpResultObserver<ReceiveActivityResultBean>() {
                    @Override
                    public void onNext(ReceiveActivityResultBean result) {
                        super.onNext(result);
                        mLoadingDialog.dismiss();
                        Intent intent;
                        // A positive postage price opens ReceiveSuccessfulActivity with the amount
                        // to pay, and zero or less goes straight to the order details. Both
                        // screens get the new order id.
                        if (result.getPostagePrice() > 0) { //需支付邮费
                            intent = new Intent(mBaseActivity, ReceiveSuccessfulActivity.class);
                            intent.putExtra("money", result.getPostagePrice());
                        } else {
                            intent = new Intent(mBaseActivity, ActivityThingOrderDetailActivity.class);
                        }
                        intent.putExtra("orderId", result.getId());
                        startActivity(intent);
                        // Finishing removes the claim form, so going back does not return to it.
                        finish();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        mTvReceive.setClickable(true);
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, only that data is present. A picker closed without data
        // leaves the current address in place.
        if (requestCode == CHOOSE_ADDRESS && data != null) {
            showAddress((AddressBean) data.getParcelableExtra("address"));
        }
    }
}
