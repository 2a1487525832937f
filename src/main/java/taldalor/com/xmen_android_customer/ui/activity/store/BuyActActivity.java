/*
 * Runs the purchase of a store coupon activity. It loads the activity details and the member's
 * cars, lets the user set the quantity, car and pay method, then chains server calls: a purchase
 * check, order creation and payment signing, before handing off to the WeChat or Alipay app.
 * Results come back through EventBus messages (WeChat result, Alipay sign check, car added), or,
 * after the Alipay client is launched, through one delayed pay-status check when the screen
 * resumes. The shared orderId marks an order awaiting payment. The pay button is disabled while
 * the chain runs and re-enabled on each failure path.
 */
package taldalor.com.xmen_android_customer.ui.activity.store;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.store.StoreCouponItemAdapter;
import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.ActivityOrderBeanOrder;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarPageInfo;
import taldalor.com.xmen_android_customer.data.mine.card.StoreBaseBean;
import taldalor.com.xmen_android_customer.data.pay.AliPayBean;
import taldalor.com.xmen_android_customer.data.pay.AliPayParams;
import taldalor.com.xmen_android_customer.data.pay.AliSignDate;
import taldalor.com.xmen_android_customer.data.pay.PayResult;
import taldalor.com.xmen_android_customer.data.pay.WechatPayParams;
import taldalor.com.xmen_android_customer.data.store.StoreActivityDetailsBean;
import taldalor.com.xmen_android_customer.data.store.StoreCouponActivityBean;
import taldalor.com.xmen_android_customer.data.store.StoreCouponItemsBean;
import taldalor.com.xmen_android_customer.message.AddCarSuccessMessage;
import taldalor.com.xmen_android_customer.message.AliPayCheckSignMessage;
import taldalor.com.xmen_android_customer.message.FinishActBuyMessage;
import taldalor.com.xmen_android_customer.message.WechatPayResultMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.addcar.AddCarActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.pay.payresult.PayOrderResultActivity;
import taldalor.com.xmen_android_customer.ui.activity.success.SuccessActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NotifyAliUtils;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.ChooseCarNoDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.ChooseCarNoClickListener;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 门店优惠券活动购买
 */
public class BuyActActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.rv_item)
    RecyclerView mRvItem;
    @BindView(R.id.iv_act)
    ImageView mIvAct;
    @BindView(R.id.tv_act_name)
    TextView mTvActName;
    @BindView(R.id.tv_act_prices)
    TextView mTvActPrices;
    @BindView(R.id.tv_original_price)
    TextView mTvOriginalPrice;
    @BindView(R.id.iv_minus)
    ImageView mIvMinus;
    @BindView(R.id.tv_item_num)
    TextView mTvItemNum;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    @BindView(R.id.iv_select_wechat)
    ImageView mIvSelectWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout mLlWechat;
    @BindView(R.id.iv_select_ali)
    ImageView mIvSelectAli;
    @BindView(R.id.ll_ali)
    LinearLayout mLlAli;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.ll_car_no)
    LinearLayout mLlCarNo;

    /**
     * Filled from the details response; mStoreCoupon supplies name, price, image, limitCar and the
     * item list.
     */
    private StoreBaseBean mStoreBean;
    private StoreCouponActivityBean mStoreCoupon;
    /**
     * The adapter was built around this exact list instance, so it is refilled in place with clear
     * and addAll rather than replaced.
     */
    private List<StoreCouponItemsBean> mStoreCouponItemsBeans;
    private StoreCouponItemAdapter mCouponItemAdapter;
    /**
     * Defaults to 0 when the intent has no extra; sent to the details, purchase-check and
     * order-creation calls.
     */
    private long actId; //购买的门店优惠券活动id
    /**
     * The minus button keeps it at 1 or more; no upper bound is applied here, so the server's
     * purchase check decides.
     */
    private int buyAmount = 1; //购买数量
    /**
     * Copied from the coupon activity; it decides both whether the car row is shown and whether
     * paying requires a chosen car.
     */
    private int limitCar = 0; //1则需要车牌0不需要
    private String carNo; //车牌号
    /**
     * 0 means no pending order. It is set once the order is created, and reset to 0 when Alipay is
     * missing or a pay-status check fails or errors, so onResume stops polling it.
     */
    private long orderId; //订单id
    /**
     * Cleared on the first result in getMessage, so any later result message is ignored.
     */
    private boolean isWechatPaying; //本页把支付交给了微信, 只有本页处理其结果
    /**
     * A boxed Long, so null means no car has been picked yet; it is set together with carNo from
     * the car dialog.
     */
    private Long carId; //汽车id
    private boolean isNeedCar; //是否需要车牌号
    private long storeId;
    //车牌号弹窗
    private ChooseCarNoDialog mChooseCarNoDialog;
    private List<CarBean> mCarBeans;
    //支付方式1支付宝  0微信
    private int payMethod = 1;
    //支付宝
    private PayHandler mHandler = new PayHandler(this);
    /**
     * Tags the message the payment thread sends to PayHandler so it can be told apart from any
     * other message.
     */
    private static final int SDK_PAY_FLAG = 1;
    //定时器--------------------------------------------------------
    private TimerTask mTask;
    /**
     * Created in onResume for a single delayed check and cancelled in onDestroy.
     */
    private Timer mTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_act;
    }

    @Override
    public void initView() {
        // Missing extras give 0, which is then sent to the server as the id.
        actId = getIntent().getLongExtra("actId", 0);
        storeId = getIntent().getLongExtra("storeId", 0);
        String storeName = getIntent().getStringExtra("storeName");
        mTvStoreName.setText(storeName);
        initRecyclerView();
        // addClickListener attaches its listener to this dialog, so it must exist before that
        // method runs.
        mChooseCarNoDialog = new ChooseCarNoDialog(mBaseActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(orderId != 0 && payMethod == 1) { //说明有支付订单未完成
            mLoadingDialog.show();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    checkPayStatus(orderId);
                }
            };
            mTimer = new Timer();
            // The task runs once on the Timer's own thread, not on the main thread.
            mTimer.schedule(mTask, 3 * 1000);
        }
    }

    private void initRecyclerView() {
        mStoreCouponItemsBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvItem.setLayoutManager(linearLayoutManager);
        mCouponItemAdapter = new StoreCouponItemAdapter(mBaseActivity, mStoreCouponItemsBeans);
        mRvItem.setAdapter(mCouponItemAdapter);
        // Turning off nested scrolling lets the list move with the surrounding page instead of
        // scrolling on its own.
        mRvItem.setNestedScrollingEnabled(false);
    }

    @Override
    public void addClickListener() {
        // Wires the title bar's back action and the car dialog's three callbacks.
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
        mChooseCarNoDialog.setClickListener(new ChooseCarNoClickListener() {
            @Override
            public void addNewCar(View view) {
                // Once the new car is saved, AddCarSuccessMessage makes getMessage reload the list
                // for this dialog.
                Intent intent = new Intent(mBaseActivity, AddCarActivity.class);
                startActivity(intent);
                mChooseCarNoDialog.dismiss();
            }

            @Override
            public void cancel(View view) {
                mChooseCarNoDialog.dismiss();
            }

            @Override
            public void setItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mCarBeans, which is the same list last handed to the dialog
                // through setNewCars, so the indices line up.
                carNo = mCarBeans.get(position).getCarNo();
                carId = mCarBeans.get(position).getId();
                mTvCarNo.setText(carNo);
                mChooseCarNoDialog.dismiss();
            }
        });
    }

    @Override
    public void requestData() {
        // Both requests start at once and share one loading dialog; each dismisses it when its own
        // response arrives.
        getStoreActivityDetails();
        requestCars();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object obj) {
        // The flag limits handling to a payment this screen started. The button is re-enabled
        // before branching, so every outcome leaves it usable.
        if (obj instanceof WechatPayResultMessage && isWechatPaying) { //本页发起的微信支付结果
            isWechatPaying = false;
            mLoadingDialog.dismiss();
            mTvPay.setClickable(true);
            mTvPay.setBackgroundColor(getResources().getColor(R.color.text_color));
            WechatPayResultMessage mResultMessage = (WechatPayResultMessage) obj;
            // The codes handled are 0 for success of a payment this screen started, -1 for failure
            // and -2 for cancel. Any other code only dismisses the dialog and finishes.
            if (mResultMessage.getPayResultCode() == 0) { //支付成功
                // On success the screen stays open and shows loading again while the server
                // confirms the order.
                mLoadingDialog.show();
                checkPayStatus(orderId);
                return;
            }else if (mResultMessage.getPayResultCode() == -1) { //支付失败
                ToastUtils.showShortToast("支付异常");
            } else if (mResultMessage.getPayResultCode() == -2) { //支付取消
                ToastUtils.showShortToast("取消支付");
            }
            // On success checkPayStatus decides; every other result of its payment finishes.
            finish();
        } else if (obj instanceof AliPayCheckSignMessage) { //支付宝检查签名
            // The payload is the JSON of the SDK result map, which PayHandler posts after a
            // successful Alipay status.
            AliPayCheckSignMessage message = (AliPayCheckSignMessage) obj;
            aliCheckSign(message.getPayResult());
        } else if (obj instanceof AddCarSuccessMessage) {
           // Reloads the cars so a car just added appears in the dialog.
           requestCars();
        }
    }


    @OnClick({R.id.tv_car_no, R.id.iv_add, R.id.tv_pay, R.id.iv_minus, R.id.ll_wechat, R.id.ll_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_car_no: //车牌号
                mChooseCarNoDialog.show();
                break;
            case R.id.iv_add: //购买数量加
                buyAmount++;
                // No upper limit here; a quantity the server rejects is reported when paying.
                mTvItemNum.setText(buyAmount + "");
                break;
            case R.id.tv_pay:
                // If a car is required but none is picked, the click ends before the button is
                // disabled.
                if(limitCar == 1) { //需要车辆
                    if(carId == null) {
                        ToastUtils.showShortToast("请选择车辆信息");
                        return;
                    }
                }
                // The request is asynchronous, so disabling the button right after it still
                // happens before any response. Each failure path further down re-enables it.
                checkBuyAmount();
                mTvPay.setClickable(false);
                mTvPay.setBackgroundColor(getResources().getColor(R.color.background_color));
                break;
            case R.id.iv_minus: //购买数量减
                // Example: with buyAmount at 1, a tap only shows the toast and the count stays 1.
                if (buyAmount <= 1) {
                    ToastUtils.showShortToast("购买数量不得小于1");
                    return;
                }
                buyAmount--;
                mTvItemNum.setText(buyAmount + "");
                break;
            case R.id.ll_wechat: //微信支付
                // payMethod is read when the order is created and in onResume; the two check icons
                // are kept mutually exclusive.
                payMethod = 0;
                mIvSelectWechat.setVisibility(View.VISIBLE);
                mIvSelectAli.setVisibility(View.GONE);
                break;
            case R.id.ll_ali:  //支付宝支付
                payMethod = 1;
                mIvSelectWechat.setVisibility(View.GONE);
                mIvSelectAli.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 获取门店活动详情
     */
    public void getStoreActivityDetails(){
        // Fills the banner, name, prices and item list, and uses limitCar to show or hide the car
        // row.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getStoreActivityDetailsBean(actId)
        .subscribeWith(new HttpResultObserver<StoreActivityDetailsBean>() {
            @Override
            public void onNext(StoreActivityDetailsBean storeActivityDetailsBean) {
                super.onNext(storeActivityDetailsBean);
                mLoadingDialog.dismiss();
                mStoreBean = storeActivityDetailsBean.getStoreBaseDTO();
                mStoreCoupon = storeActivityDetailsBean.getCouponActivityDto();
                ImagLoader.loadImg(mBaseActivity,mStoreCoupon.getImg().getBannerApp(),mIvAct);
                mTvActName.setText(mStoreCoupon.getName());
                limitCar = mStoreCoupon.getLimitCar();
                if(limitCar == 1) { //需要车辆信息
                    mLlCarNo.setVisibility(View.VISIBLE);
                }else {
                    mLlCarNo.setVisibility(View.GONE);
                }
                mTvActPrices.setText("¥ " + NumberUtils.formatPrice(mStoreCoupon.getPrice()));
                mTvOriginalPrice.setText("原价: ¥" + NumberUtils.formatPrice(mStoreCoupon.getOriginalPrice()));
                // setFlags replaces the paint's flags as a whole, so anti-aliasing is set again
                // next to the strike-through.
                mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Shows the current quantity, which starts at 1, once the details are in.
                mTvItemNum.setText(buyAmount + "");
                List<StoreCouponItemsBean> storeCouponItemsBeans = mStoreCoupon.getItems();
                mStoreCouponItemsBeans.clear();
                // Adding to the adapter's own list and notifying it refreshes the rows without a
                // new adapter.
                mStoreCouponItemsBeans.addAll(storeCouponItemsBeans);
                mCouponItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void apiError(ApiException exception) {
                mLoadingDialog.dismiss();
            }
        }));
    }

    /**
     * 获取车牌号
     */
    public void requestCars() {
        // A member id is needed for the car query, so a logged-out user is sent to login and
        // nothing is requested.
        if (!CheckLoginStatus.isLogined()) {
            Intent intent = new Intent(mBaseActivity, LoginActivity.class);
            startActivity(intent);
            return;
        }
        mLoadingDialog.show();
        int pageNum = 1;
        // Only page 1 with up to 100 cars is fetched, so cars beyond the first 100 are not offered
        // in the dialog.
        int PageRow = 100;
        addDisposable(ApiModule.getApiManager().getClientCars(SPManger.getMemberId(), pageNum, PageRow)
                .subscribeWith(new HttpResultObserver<CarPageInfo>() {
                    @Override
                    public void onNext(CarPageInfo carPageInfo) {
                        super.onNext(carPageInfo);
                        mLoadingDialog.dismiss();
                        mCarBeans = carPageInfo.getPageInfo().getList();
                        mChooseCarNoDialog.setNewCars(mCarBeans);
                    }

                    @Override
                    public void apiError(ApiException exception) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(exception.getMessage());
                    }
                }));
    }

    /**
     * 开始结算。判断车牌购买次数
     */
    public void checkBuyAmount() {
        // Asks the server whether this quantity is allowed for the activity and car; carId may be
        // null when no car is required. Unlike the other calls here, the result code is checked
        // inside onNext: 0 moves on to order creation, anything else shows the message and
        // re-enables the pay button. A transport error also re-enables it.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().checkCarBuyAmount(actId, buyAmount,carId)
                .subscribeWith(new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData objectData) {
                        super.onNext(objectData);
                        mLoadingDialog.dismiss();
                        if(objectData.getCode() == 0) { //校验成功
                            getActivityOrderNo();
                        }else { //校验失败
                            ToastUtils.showShortToast(objectData.getMsg());
                            mTvPay.setClickable(true);
                            mTvPay.setBackgroundColor(getResources().getColor(R.color.text_color));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoadingDialog.dismiss();
                        mTvPay.setClickable(true);
                        mTvPay.setBackgroundColor(getResources().getColor(R.color.text_color));
                    }
                }));
    }


    //--------------------微信和支付宝支付---------------------------------


    /**
     * 生成门店活动订单
     */
    private void getActivityOrderNo() {
        // Creates the order with the chosen car plate, which is null when none was picked. orderId
        // is stored before signing so that onResume and checkPayStatus can query it. payMethod
        // then picks the signing call.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getStoreActivityOrderNo(actId, carNo, buyAmount,storeId)
                .subscribeWith(new HttpResultObserver<ActivityOrderBeanOrder>() {
                    @Override
                    public void onNext(ActivityOrderBeanOrder activityOrderBean) {
                        super.onNext(activityOrderBean);
                        mLoadingDialog.dismiss();
                        orderId = activityOrderBean.getOrderId();
                        if (payMethod == 0) { //微信支付
                            wechatSign(activityOrderBean.getOrderId());
                        } else if (payMethod == 1) { //支付宝支付
                            aliPaySign(activityOrderBean.getOrderId());
                        }
                    }

                    @Override
                    public void apiError(ApiException exception) {
                        ToastUtils.showShortToast(exception.getMessage());
                        mLoadingDialog.dismiss();
                        mTvPay.setClickable(true);
                        mTvPay.setBackgroundColor(getResources().getColor(R.color.text_color));
                    }
                }));
    }

    /**
     * 微信套餐或者服务支付签名
     *
     * @param orderId
     */
    public void wechatSign(long orderId) {
        // Sends the single order id with business type 9 for WeChat signing. The returned map goes
        // straight to wechatPay, and the final outcome arrives later as a WechatPayResultMessage.
        mLoadingDialog.show();
        WechatPayParams params = new WechatPayParams();
        params.setGoUrl("www.shop-pay.example");
        params.setOpenId("demo-open-id");
        // The same business type 9 is passed to checkOrderPayStatus, so the two values need to
        // stay in step.
        params.setOrderBusinessType(9);
        List<Long> longs = new ArrayList<>();
        longs.add(orderId);
        params.setOrderIdList(longs);
        addDisposable(ApiModule.getApiManager().wechatPaySign(params)
                .subscribeWith(new HttpResultObserver<Map<String, Object>>() {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        super.onNext(map);
                        mLoadingDialog.dismiss();
                        wechatPay(map);
                    }

                    @Override
                    public void apiError(ApiException exception) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(exception.getMessage());
                        mTvPay.setClickable(true);
                        mTvPay.setBackgroundColor(getResources().getColor(R.color.text_color));
                    }
                }));
    }

    /**
     * 支付宝套餐和服务签名
     *
     * @param orderId
     */
    public void aliPaySign(long orderId) {
        // Signs the order for Alipay. The response's payUrl is itself a JSON string parsed into
        // AliPayBean, and the last '/'-separated part of its qrCode is handed to the Alipay
        // client. For example, "a/b/XYZ" gives "XYZ", and a code with no slash is passed whole.
        AliPayParams params = new AliPayParams();
        params.setGoUrl("www.shop-pay.example");
        params.setOrderBusinessType(9);
        params.setPayChannel(21);
        List<Long> longs = new ArrayList<>();
        longs.add(orderId);
        params.setOrderIdList(longs);
        addDisposable(ApiModule.getApiManager().aliPaySignCommon(params)
                .subscribeWith(new HttpResultObserver<AliSignDate>() {
                    @Override
                    public void onNext(AliSignDate aliSignDate) {
                        super.onNext(aliSignDate);
                        String payUrl = aliSignDate.getPayUrl();
                        Gson gson = new Gson();
                        AliPayBean aliPayBean = gson.fromJson(payUrl, AliPayBean.class);
                        String qrCode = aliPayBean.getQrCode();
                        String[] split = qrCode.split("/");
                        String qrCodeParams = split[split.length - 1];
                        if (NotifyAliUtils.hasInstalledAlipayClient(mBaseActivity)) {
                            NotifyAliUtils.startAlipayClient(mBaseActivity, qrCodeParams);
                        } else {
                            ToastUtils.showShortToast("请安装支付宝支付");
                            BuyActActivity.this.orderId = 0;
                            mTvPay.setClickable(true);
                            mTvPay.setBackgroundColor(getResources().getColor(R.color.text_color));
                        }
                    }

                    @Override
                    public void apiError(ApiException exception) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(exception.getMessage());
                        mTvPay.setClickable(true);
                        mTvPay.setBackgroundColor(getResources().getColor(R.color.text_color));
                    }
                }));
    }

    /**
     * 支付宝支付
     *
     * @param orderInfo
     */
    public void aliPayMethod(final String orderInfo) {
        // The payV2 call waits for the payment to end, so it runs on a new thread. Its result map
        // is posted to mHandler under SDK_PAY_FLAG to get back to the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //构造PayTask对象
                PayTask alipay = new PayTask(mBaseActivity);
                //调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 启动支付线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 微信支付
     *
     * @param map
     */
    private void wechatPay(Map<String, Object> map) {
        // Copies the signing fields from the server map into a PayReq; packageValue is a fixed
        // value rather than taken from the map.
        PayReq payReq = new PayReq();
        payReq.appId = (String) map.get("appid");
        payReq.partnerId = (String) map.get("partnerid");
        payReq.prepayId = (String) map.get("prepayid");
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = (String) map.get("noncestr");
        payReq.timeStamp = (String) map.get("timestamp");
        payReq.sign = (String) map.get("sign");
        IWXAPI msgApi = AnXinWuYouAppliction.getWechatApi();
        // Set before sendReq so that the result message, whenever it arrives, is accepted by
        // getMessage.
        isWechatPaying = true;
        msgApi.sendReq(payReq);
    }

    //-------------------------支付宝支付回调处理------------------------------------
    static class PayHandler extends Handler {
        private BuyActActivity mBuyActActivity;
        final WeakReference<BuyActActivity> weakReference;

        public PayHandler(BuyActActivity activity) {
            weakReference = new WeakReference<BuyActActivity>(activity);
            mBuyActActivity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    mBuyActActivity.mLoadingDialog.dismiss();
                    mBuyActActivity.mTvPay.setClickable(true);
                    mBuyActActivity.mTvPay.setBackgroundColor(mBuyActActivity.getResources().getColor(R.color.theme_color));

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Gson gson = new Gson();
                        // The whole original map is serialized, not just resultInfo, so the server
                        // gets every field the SDK returned.
                        String s = gson.toJson(msg.obj);
                        EventBus.getDefault().post(new AliPayCheckSignMessage(s));
                    }
                    break;
                }
                default:
                    break;
            }
        }

    }

    /**
     * 支付宝校验签名
     */
    private void aliCheckSign(String payResult) {
        // Sends the serialized SDK result for server verification. On success it opens the success
        // screen with orderType 1 and closes this one; on error it only shows the message and the
        // screen stays open.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().aliCheckSignV2(payResult)
                .subscribeWith(new HttpResultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        mLoadingDialog.dismiss();
                        Intent intent = new Intent(mBaseActivity, SuccessActivity.class);
                        intent.putExtra("orderType", 1);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void apiError(ApiException exception) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(exception.getMessage());
                    }
                }));
    }

    /**
     * 检查订单支付状态
     * @param orderId
     */
    public void checkPayStatus(long orderId) {
        // Asks the server whether the order, under business type 9, is paid; callers show the
        // loading dialog before calling. If it is paid, it opens the result screen with type 4 and
        // result 0, posts FinishActBuyMessage and finishes. If it is unpaid or the call errors,
        // orderId is cleared so the next resume does not check again, the pay button is re-enabled
        // and the result screen opens with result 1 while this screen stays.
        addDisposable(ApiModule.getApiManager().checkOrderPayStatus(orderId,9)
                .subscribeWith(new HttpResultObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isPaySuccess) {
                        super.onNext(isPaySuccess);
                        mLoadingDialog.dismiss();
                        if(isPaySuccess) { //支付成功
                            Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                            intent.putExtra("type", 4);
                            intent.putExtra("result", 0);
                            startActivity(intent);
                            EventBus.getDefault().post(new FinishActBuyMessage());
                            finish();
                        }else { //支付失败
                            BuyActActivity.this.orderId = 0;
                            mTvPay.setClickable(true);
                            mTvPay.setBackgroundColor(getResources().getColor(R.color.text_color));
                            Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                            intent.putExtra("result", 1);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void apiError(ApiException exception) {
                        mLoadingDialog.dismiss();
                        BuyActActivity.this.orderId = 0;
                        mTvPay.setClickable(true);
                        mTvPay.setBackgroundColor(getResources().getColor(R.color.text_color));
                        Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                        intent.putExtra("result", 1);
                        startActivity(intent);
                    }
                }));
    }

    //--------------------------生命周期------------------------------
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定时器----------------------------------------
        if(mTimer != null) {
            mTimer.cancel();
            mLoadingDialog.dismiss();
        }
    }
}
