/*
 * Shows a store booking screen built from the car, store, work, goods and location extras passed
 * in. It asks the server for store details, member and car data, and the service and goods lines.
 * It lists those lines with a total price, then submits them with a chosen booking time as a work
 * order. requestData and addClickListener use the list, adapter and time dialog that initView
 * creates. The fetched CreateStoreAutoWorkBean is kept in workBean and read again at submit time,
 * so submitting does nothing until a fetch has succeeded.
 */
package taldalor.com.xmen_android_customer.ui.activity.store;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.store.StoreBookItemAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.mine.card.StoreBaseBean;
import taldalor.com.xmen_android_customer.data.request.StoreWorkItemParams;
import taldalor.com.xmen_android_customer.data.request.StoreWorkOrderParams;
import taldalor.com.xmen_android_customer.data.request.SubmitStoreWorkOrderParams;
import taldalor.com.xmen_android_customer.data.store.AutoworkListBean;
import taldalor.com.xmen_android_customer.data.store.CreateStoreAutoWorkBean;
import taldalor.com.xmen_android_customer.data.store.CreateWorkOrderBean;
import taldalor.com.xmen_android_customer.data.store.MemberAndCarDTOBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.success.SuccessActivity;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;
import taldalor.com.xmen_android_customer.utils.DoubleUtil;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.utils.statusbar.StatusBarUtils;
import taldalor.com.xmen_android_customer.view.dialog.TimePickDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.TimePickListener;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.jzxiang.pickerview.TimePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店下单
 */
public class BookStoreItemActivity extends BaseActivity {

    TitleBar mTitleBar;
    TextView mTvStoreName;
    TextView mTvAddress;
    TextView mTvDistance;
    TextView mTvCarNo;
    TextView mTvLinkMan;
    TextView mTvPhone;
    TextView mTvBookTime;
    TextView mTvTitle;
    RecyclerView mRvItem;
    TextView mTvPrices;
    TextView mTvSubmit;
    ImageView mIvImage;

    /**
     * Filled once from the intent extras in initView and sent unchanged in both the fetch and the
     * order.
     */
    private String carNo, autoWorkId;
    private long carId, storeId;
    private StoreBookItemAdapter mAdapter;
    /**
     * Same list instance given to the adapter; it is cleared and refilled in place, so swapping in
     * a new list would leave the adapter showing the old one.
     */
    private List<AutoworkListBean> mItemDatas;
    private TimePickDialog mTimePickDialog;
    //当前的预约时间
    private long bookTime;
    /**
     * Formatted text of bookTime, set at the same moments bookTime is.
     */
    private String bookTimes;
    private String goodsCodesStr;
    /**
     * Result of the last successful fetch, null until then; submitWorkOrder builds the order lines
     * from it.
     */
    private CreateStoreAutoWorkBean workBean;

    /**
     * Assigned in the same onNext as workBean; its member id, name and mobile are copied into the
     * order.
     */
    private MemberAndCarDTOBean memberAndCarDTOBean;

    /**
     * Default to 0 when the extras are missing and are passed with the fetch request.
     */
    private double lng, lat;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_store_item;
    }

    @Override
    public void initView() {
        StatusBarUtils.setLightStatusBar(this, false);

        // A missing string extra leaves autoWorkId or carNo null, and a missing storeId becomes 0.
        autoWorkId = getIntent().getStringExtra("autoWorkId");
        // The fallback is the field's current value, which is 0 on a freshly created activity.
        carId = getIntent().getLongExtra("carId", carId);
        storeId = getIntent().getLongExtra("storeId", 0);
        carNo = getIntent().getStringExtra("carNo");

        lng = getIntent().getDoubleExtra("lng", 0);
        lat = getIntent().getDoubleExtra("lat", 0);


        //套餐组合
        goodsCodesStr = getIntent().getStringExtra("goodsCodesStr");

        initRecyclerView();
        mTimePickDialog = new TimePickDialog(mBaseActivity);


        // The booking time starts at the moment the screen opens; the picker only replaces it with
        // a later time.
        bookTime = System.currentTimeMillis();
        bookTimes = DataFormatUtils.getYMDHM(bookTime);
        mTvBookTime.setText(DataFormatUtils.getYMDHM(bookTime));
    }

    private void initRecyclerView() {
        mItemDatas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvItem.setLayoutManager(manager);
        mAdapter = new StoreBookItemAdapter(mBaseActivity, mItemDatas);
        mRvItem.setAdapter(mAdapter);
        mRvItem.setNestedScrollingEnabled(false);//禁用嵌套滑动

    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                finish();
            }
        });

        // Accepts a pick only if it is strictly after the current clock; otherwise it shows a
        // toast and keeps the previous bookTime and text.
        mTimePickDialog.setTimePickListener(new TimePickListener() {
            @Override
            public void setData(TimePickerDialog timePickerView, long millseconds) {
                if (millseconds > System.currentTimeMillis()) {
                    bookTime = millseconds;
                    bookTimes = DataFormatUtils.getYMDHM(bookTime);
                    mTvBookTime.setText(DataFormatUtils.getYMDHM(millseconds));
                } else {
                    ToastUtils.showShortToast("预约时间不得低于当前时间");
                }
            }
        });
    }

    @Override
    public void requestData() {
        createStoreBookItem();
    }


    /**
     * Receives clicks forwarded by the binding class; change store just closes this screen,
     * returning to whatever opened it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_book_time:
                mTimePickDialog.show();
                break;
            case R.id.tv_submit:
                submitWorkOrder();
                break;
            case R.id.ll_change_store:
                //切换门店
                finish();
                break;
            default:
        }
    }

    /**
     * 获取门店预约的消息
     */
    public void createStoreBookItem() {
        // The loading dialog is dismissed in both onNext and apiError, so every outcome of the
        // request hides it.
        mLoadingDialog.show();

        addDisposable(ApiModule.getApiManager().creatStoreBookItemInfo(carNo, carId, autoWorkId, goodsCodesStr, storeId, lat, lng)
                .subscribeWith(new HttpResultObserver<CreateStoreAutoWorkBean>() {
                    @Override
                    public void onNext(CreateStoreAutoWorkBean data) {
                        super.onNext(data);
                        mLoadingDialog.dismiss();
                        // Kept so submitWorkOrder can rebuild the lines with their ids and prices.
                        workBean = data;
                        StoreBaseBean storeBaseDTO = data.getStoreBaseDTO();
                        List<AutoworkListBean> autoworkList = data.getAutoworkList();//服务
                        List<AutoworkListBean> goodsList = data.getGoodsList();//商品
                        memberAndCarDTOBean = data.getMemberAndCarDTO();

                        mTvStoreName.setText(storeBaseDTO.getName());
                        mTvAddress.setText(storeBaseDTO.getAddress());
                        // The distance value is shown with a "km" suffix, e.g. 3.2 becomes
                        // "3.2km".
                        mTvDistance.setText(storeBaseDTO.getDistance() + "km");
                        mTvCarNo.setText(memberAndCarDTOBean.getCarNo());
                        mTvLinkMan.setText(memberAndCarDTOBean.getMemberName());
                        mTvPhone.setText(memberAndCarDTOBean.getMemberMobile());

                        // Clearing first keeps a repeated fetch from duplicating rows.
                        mItemDatas.clear();

                        // Services are added before goods, so they appear first; a null list is
                        // skipped.
                        if (autoworkList != null) {
                            mItemDatas.addAll(autoworkList);
                        }
                        if (goodsList != null) {
                            mItemDatas.addAll(goodsList);
                        }
                        // The total is recomputed from the full list before the adapter redraws.
                        calcultePrices(mItemDatas);
                        mAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void apiError(ApiException e) {
                        // No toast here; workBean stays as it was, so a first fetch that fails
                        // leaves submit inert.
                        mLoadingDialog.dismiss();
                    }
                }));
    }


    /**
     * Sums amount times price for each line via DoubleUtil.mul and shows it after "¥ ". For
     * example, 2 × 30 plus 1 × 15.5 gives 75.5. An empty list gives 0.
     */
    private void calcultePrices(List<AutoworkListBean> list) {
        double mprices = 0;
        for (int i = 0; i < list.size(); i++) {
            mprices += (DoubleUtil.mul(list.get(i).getAmount(), list.get(i).getPrice()));
        }

        mTvPrices.setText("¥ " + NumberUtils.formatPrice(mprices));
    }


    /**
     * 提交门店的预约
     */
    public void submitWorkOrder() {
        // Before a successful fetch there is nothing to submit, and no dialog is shown.
        if (workBean == null) {
            return;
        }


        mLoadingDialog.show();

        SubmitStoreWorkOrderParams params = new SubmitStoreWorkOrderParams();
        List<StoreWorkItemParams> items = new ArrayList<>();//预约单服务项


        StoreWorkOrderParams workOrderParams = new StoreWorkOrderParams();
        workBean.getStoreBaseDTO();
        List<AutoworkListBean> autoworkList = workBean.getAutoworkList();
        List<AutoworkListBean> goodsList = workBean.getGoodsList();//商品

        // Service lines use autoworkId as the item id with item type 1; goods lines below use
        // goodsId with type 0.
        if (autoworkList != null) {
            for (int i = 0; i < autoworkList.size(); i++) {
                StoreWorkItemParams itemParams = new StoreWorkItemParams();
                itemParams.setBuyAmount(autoworkList.get(i).getAmount());
                itemParams.setItemId(autoworkList.get(i).getAutoworkId());
                itemParams.setSellUnitPrice(autoworkList.get(i).getPrice());
                itemParams.setItemType(1);
                items.add(itemParams);
            }
        }
        if (goodsList != null) {
            for (int i = 0; i < goodsList.size(); i++) {
                StoreWorkItemParams itemParams = new StoreWorkItemParams();
                itemParams.setBuyAmount(goodsList.get(i).getAmount());
                itemParams.setItemId(goodsList.get(i).getGoodsId());
                itemParams.setSellUnitPrice(goodsList.get(i).getPrice());
                itemParams.setItemType(0);
                items.add(itemParams);
            }
        }

        // carId and carNo come from the intent extras, not from the member-and-car data shown on
        // screen.
        workOrderParams.setCarId(carId);
        workOrderParams.setCarNo(carNo);
        workOrderParams.setCreationChannel(4);//客户渠道
        workOrderParams.setMemberId(memberAndCarDTOBean.getMemberId());
        workOrderParams.setMemberMobile(memberAndCarDTOBean.getMemberMobile());
        workOrderParams.setMemberName(memberAndCarDTOBean.getMemberName());
        workOrderParams.setStoreId(storeId);
        workOrderParams.setRemark("Android车主端养护订单");
        // Sends the raw millisecond value chosen in the picker, or the screen's opening time if
        // nothing was picked.
        workOrderParams.setBookingTime(bookTime);
        params.setWorkOrderItemList(items);
        params.setWorkOrder(workOrderParams);


        mLoadingDialog.show();
        Map<String, Object> stringStringMap = new HashMap<>();
        // storeId travels as a string in this map, separate from the storeId inside the order
        // body.
        stringStringMap.put("storeId", storeId + "");
        addDisposable(ApiModule.getApiManager().submitStoreWorkOrder(stringStringMap, params)
                .subscribeWith(new HttpResultObserver<CreateWorkOrderBean>() {
                    @Override
                    public void onNext(CreateWorkOrderBean data) {
                        super.onNext(data);
                        mLoadingDialog.dismiss();


                        // 关闭当前页面
                        Intent intent = new Intent(mBaseActivity,SuccessActivity.class);
                        // Order type 0 is passed to the success screen, and finishing here keeps
                        // back navigation from returning to this form.
                        intent.putExtra("orderType",0);
                        startActivity(intent);
                        finish();

                    }

                    @Override
                    public void apiError(ApiException e) {
                        // The screen stays open with its data, so the user can tap submit again
                        // after the server's message.
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));

    }
}
