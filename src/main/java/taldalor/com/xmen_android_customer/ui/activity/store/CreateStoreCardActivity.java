/*
 * Sells a store value card: it loads the card's purchase and gift items, makes the user pick a car
 * when the card is limited to one, and pays through WeChat Pay or Alipay. initView reads cardId,
 * storeId and storeName from the intent, and requestData then loads the card details and the
 * member's cars. Submit creates a card order on the server and asks the server to sign it for the
 * chosen channel. A WeChat result comes back as an EventBus message, while an Alipay payment is
 * checked by polling the order status from onResume. creatCardOrderId and payMethod are the shared
 * state that ties an order to these later checks.
 */
package taldalor.com.xmen_android_customer.ui.activity.store;

import android.content.Intent;
import android.os.CountDownTimer;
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
import taldalor.com.xmen_android_customer.adapter.store.StoreCardItemAdapter;
import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarPageInfo;
import taldalor.com.xmen_android_customer.data.pay.AliPayBean;
import taldalor.com.xmen_android_customer.data.pay.AliPayParams;
import taldalor.com.xmen_android_customer.data.pay.AliSignDate;
import taldalor.com.xmen_android_customer.data.pay.PayResult;
import taldalor.com.xmen_android_customer.data.pay.WechatPayParams;
import taldalor.com.xmen_android_customer.data.store.CreateStoreCardOrder;
import taldalor.com.xmen_android_customer.data.store.StoreCardDetailsBeans;
import taldalor.com.xmen_android_customer.data.store.StoreCardItemsBean;
import taldalor.com.xmen_android_customer.data.store.StoreMemberCardBean;
import taldalor.com.xmen_android_customer.message.AddCarSuccessMessage;
import taldalor.com.xmen_android_customer.message.AliPayCheckSignMessage;
import taldalor.com.xmen_android_customer.message.WechatPayResultMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.addcar.AddCarActivity;
import taldalor.com.xmen_android_customer.ui.activity.pay.payresult.PayOrderResultActivity;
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
 * mLoadingDialog, mBaseActivity and addDisposable are not declared in this class, so they are
 * inherited from BaseActivity.
 */
public class CreateStoreCardActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_create_store_card;
    }
    @BindView(R.id.title_bar_create_store_card)
    TitleBar mTitleBar;
    @BindView(R.id.tv_store_card)
    TextView mTvStoreCard;
    @BindView(R.id.tv_card_balance)
    TextView mTvCardBalance;
    @BindView(R.id.tv_card_limit)
    TextView mTvCardLimit;
    @BindView(R.id.rv_card_content)
    RecyclerView mRvCardContent;
    @BindView(R.id.tv_card_prices)
    TextView mTvCardPrices;
    @BindView(R.id.rv_card_free)
    RecyclerView mRvCardFree;
    @BindView(R.id.tv_free_limit)
    TextView mTvFreeLimit;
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
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ll_card_content)
    LinearLayout mLlCardContent;
    @BindView(R.id.ll_free_content)
    LinearLayout mLlFreeContent;
    @BindView(R.id.ll_car_no)
    LinearLayout mLlCarNo;
    @BindView(R.id.tv_tips_one)
    TextView mTvTipsOne;
    @BindView(R.id.tv_tips_two)
    TextView mTvTipsTwo;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.ll_card_balance)
    LinearLayout mLlCardBalance;
    /**
     * These are the backing lists handed to the two adapters in initRecyclerView.
     * getStoreCardDetailsBean refills them in place with clear and addAll rather than reassigning,
     * so the adapters keep seeing the same list objects.
     */
    private List<StoreCardItemsBean> mGiftItems;
    private List<StoreCardItemsBean> mPurchaseItems;
    private StoreCardItemAdapter mGiftCardItemAdapter;
    private StoreCardItemAdapter mPurchaseAdapter;
    /**
     * Null until the details request succeeds; while it is null, submit reloads the details
     * instead of creating an order.
     */
    private StoreMemberCardBean mStoreMemeberCardBean;
    /**
     * Both ids default to 0 when the intent lacks the extra, and they are sent unchanged to the
     * details request.
     */
    private long cardId;
    private long storeId;
    private ChooseCarNoDialog mChooseCarNoDialog;
    private List<CarBean> mCarBeans;
    /**
     * Set from getIsLimitCar, where any value other than 0 makes a chosen car number mandatory
     * before submit.
     */
    private boolean isNeedCar;
    /**
     * Boxed, so it stays null until a car is picked; it is sent as null in the order when the card
     * needs no car.
     */
    private Long carId;
    private String carNo;
    /**
     * 0 means WeChat and any other value takes the Alipay branch. It starts at 1, so Alipay is
     * used unless the WeChat row is tapped.
     */
    private int payMethod = 1;
    /**
     * 0 means no pending order. It is set when an order is created and reset to 0 when the status
     * check fails or the Alipay client is missing, which stops onResume from polling that order
     * again.
     */
    private long creatCardOrderId;
    private boolean isWechatPaying; //本页把支付交给了微信, 只有本页处理其结果
    /**
     * The msg.what value that aliPayMethod uses when posting Alipay results to mHandler, and the
     * case PayHandler handles.
     */
    private static final int SDK_PAY_FLAG = 1;
    private PayHandler mHandler = new PayHandler(this);
    private String storeName;
    private CountDownTimer countDownTimer;
    /**
     * These drive a one-shot delayed status poll from onResume, and onDestroy cancels them.
     */
    private TimerTask mTask;
    private Timer mTimer;


    @Override
    public void initView() {
        // Missing extras leave cardId and storeId at 0 and storeName null; storeName is later
        // passed on to the success screen.
        cardId = getIntent().getLongExtra("cardId", 0);
        storeId = getIntent().getLongExtra("storeId", 0);
        storeName = getIntent().getStringExtra("storeName");
        initRecyclerView();
        // addClickListener sets this dialog's listener and requestCars feeds it cars, so both
        // depend on initView having run first.
        mChooseCarNoDialog = new ChooseCarNoDialog(mBaseActivity);
    }

    private void initRecyclerView() {
        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mPurchaseItems = new ArrayList<>();
        mPurchaseAdapter = new StoreCardItemAdapter(mPurchaseItems);
        mRvCardContent.setLayoutManager(linearLayoutManager);
        mRvCardContent.setAdapter(mPurchaseAdapter);
        mRvCardContent.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mGiftItems = new ArrayList<>();
        mGiftCardItemAdapter = new StoreCardItemAdapter(mGiftItems);
        mRvCardFree.setLayoutManager(layoutManager);
        mRvCardFree.setAdapter(mGiftCardItemAdapter);
        mRvCardFree.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume creatCardOrderId is still 0, so nothing is scheduled. After an
        // Alipay order has been created, coming back to this screen waits 3000 ms and then asks
        // the server whether the order is paid.
        if (creatCardOrderId != 0 && payMethod == 1) {
            mLoadingDialog.show();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer's background thread, not the main thread.
                    checkPayStatus(creatCardOrderId);
                }
            };
            mTimer = new Timer();
            mTimer.schedule(mTask, 3000);
        }
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });

        mChooseCarNoDialog.setClickListener(new ChooseCarNoClickListener() {
            @Override
            public void addNewCar(View view) {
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

                // position is used as an index into mCarBeans, the same list requestCars last
                // passed to the dialog.
                carNo = mCarBeans.get(position).getCarNo();
                carId = mCarBeans.get(position).getId();
                mTvCarNo.setText(carNo);
                mChooseCarNoDialog.dismiss();
            }
        });
    }

    @Override
    public void requestData() {
        // Both requests show the shared loading dialog, and whichever finishes first dismisses it.
        getStoreCardDetailsBean();
        requestCars();
    }

    /**
     * Receives every posted object on the main thread and reacts to three message types; any other
     * object is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object message) {
        if (message instanceof WechatPayResultMessage && isWechatPaying) { //本页发起的微信支付结果
            // The flag is cleared first, so a second result message for the same payment is
            // ignored.
            isWechatPaying = false;
            mLoadingDialog.dismiss();
            mTvSubmit.setClickable(true);
            mTvSubmit.setBackgroundColor(getResources().getColor(R.color.black));
            WechatPayResultMessage message1 = (WechatPayResultMessage) message;
            // The result code 0 only means the WeChat client reported success. The order status of
            // a payment this screen started is still confirmed with the server before the success
            // screen is shown.
            if (message1.getPayResultCode() == 0) {
                mLoadingDialog.show();
                checkPayStatus(creatCardOrderId);
                return;
            } else if (message1.getPayResultCode() == -1) {
                ToastUtils.showShortToast("支付异常");
                Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                // result 1 is the failure display used by every non-success path. checkPayStatus
                // sends 0 together with orderId, storeName and type on success.
                intent.putExtra("result", 1);
                startActivity(intent);
            } else if (message1.getPayResultCode() == -2) {
                ToastUtils.showShortToast("取消支付");
                Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                intent.putExtra("result", 1);
                startActivity(intent);
            }

            // The activity finishes for every result of its payment, including codes other than 0,
            // -1 and -2, except success, where checkPayStatus decides.
            finish();
        } else if (message instanceof AliPayCheckSignMessage) {
            // PayHandler posts this message only when the Alipay status is "9000"; the server then
            // verifies the result.
            aliCheckSign(((AliPayCheckSignMessage) message).getPayResult());
        } else if (message instanceof AddCarSuccessMessage) {
            // Reloads the cars so a car just added shows up in the choose dialog.
            requestCars();
        }
    }

    @OnClick({R.id.ll_wechat, R.id.ll_ali, R.id.tv_car_no, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                // Toggling the two tick icons keeps exactly one payment row marked as selected.
                payMethod = 0;
                mIvSelectWechat.setVisibility(View.VISIBLE);
                mIvSelectAli.setVisibility(View.GONE);
                break;
            case R.id.ll_ali:
                payMethod = 1;
                mIvSelectWechat.setVisibility(View.GONE);
                mIvSelectAli.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_car_no:
                mChooseCarNoDialog.show();
                break;
            case R.id.tv_submit:
                // isNeedCar is false until the details load, so this check only applies once the
                // card is known to be limited to one car.
                if (isNeedCar && TextUtils.isEmpty(carNo)) {
                    ToastUtils.showShortToast("请选择车辆信息");
                    return;
                }

                // If the details have not loaded or failed, tapping submit retries the load
                // instead of creating an order.
                if (mStoreMemeberCardBean == null) {
                    getStoreCardDetailsBean();
                    return;
                }

                // Disabling submit stops a second order being created while one is in flight; each
                // failure path re-enables it.
                mTvSubmit.setClickable(false);
                mTvSubmit.setBackgroundColor(getResources().getColor(R.color.background_color));
                createStoreCardOrder();
                break;
        }
    }

    /**
     * 获取储值卡详情
     */
    public void getStoreCardDetailsBean() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getStoreCardDetails(cardId, storeId)
                .subscribeWith(new HttpResultObserver<StoreCardDetailsBeans>() {
                    @Override
                    public void onNext(StoreCardDetailsBeans storeCardDetailsBeans) {
                        super.onNext(storeCardDetailsBeans);
                        mLoadingDialog.dismiss();
                        // Both lists are added with addAll, so they must be non-null in the
                        // response.
                        List<StoreCardItemsBean> purchaseItems = storeCardDetailsBeans.getPurchaseItems();
                        List<StoreCardItemsBean> giftItems = storeCardDetailsBeans.getGiftItems();
                        mStoreMemeberCardBean = storeCardDetailsBeans.getStoreMemberCard();
                        mGiftItems.clear();
                        mGiftItems.addAll(giftItems);
                        mGiftCardItemAdapter.notifyDataSetChanged();

                        mPurchaseItems.clear();
                        mPurchaseItems.addAll(purchaseItems);
                        mPurchaseAdapter.notifyDataSetChanged();
                        // The gift section is hidden when there are no gift items.
                        if (giftItems.size() == 0) {
                            mLlFreeContent.setVisibility(View.GONE);
                        } else {
                            mLlFreeContent.setVisibility(View.VISIBLE);
                        }
                        if (mStoreMemeberCardBean.getIsLimitCar() == 0) {
                            mLlCarNo.setVisibility(View.GONE);
                            isNeedCar = false;
                        } else {
                            mLlCarNo.setVisibility(View.VISIBLE);
                            isNeedCar = true;
                        }
                        // A balance of 0 hides the balance row, but the text is still set below.
                        if (mStoreMemeberCardBean.getBalance() == 0) {
                            mLlCardBalance.setVisibility(View.GONE);
                        } else {
                            mLlCardBalance.setVisibility(View.VISIBLE);
                        }
                        mTvCardBalance.setText("¥ " + NumberUtils.formatPrice(mStoreMemeberCardBean.getBalance()));
                        mTvCardPrices.setText("¥ " + NumberUtils.formatPrice(mStoreMemeberCardBean.getPrice()));
                        mTvStoreCard.setText(mStoreMemeberCardBean.getCardName());
                        StringBuffer stringBuffer = new StringBuffer();
                        StringBuffer stringBufferOne = new StringBuffer();
                        // Builds the limit text for the purchase part and the gift part
                        // separately. For example, a 30-day purchase limit on a card limited to
                        // one car shows "( 有效期30天 限一辆车 )", and an unlimited gift part on the same
                        // card shows "( 不限时间 限一辆车 )".
                        if (mStoreMemeberCardBean.getIsLimitTimeBase() == 0) {
                            stringBuffer.append("不限时间");
                        } else {
                            stringBuffer.append("有效期" + mStoreMemeberCardBean.getLimitTimeBase() + "天");
                        }
                        if (mStoreMemeberCardBean.getIsLimitTimeFree() == 0) {
                            stringBufferOne.append("不限时间");
                        } else {
                            stringBufferOne.append("有效期" + mStoreMemeberCardBean.getLimitTimeFree() + "天");
                        }
                        if (mStoreMemeberCardBean.getIsLimitCar() == 0) {
                            stringBuffer.append(" 不限车辆");
                            stringBufferOne.append(" 不限车辆");
                        } else {
                            stringBuffer.append(" 限一辆车");
                            stringBufferOne.append(" 限一辆车");
                        }
                        mTvCardLimit.setText("( " + stringBuffer.toString() + " )");
                        mTvFreeLimit.setText("( " + stringBufferOne.toString() + " )");

                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    /**
     * 获取车辆列表
     */
    public void requestCars() {
        mLoadingDialog.show();
        // Only the list returned by this single request is offered in the choose dialog.
        addDisposable(ApiModule.getApiManager().getClientCars(SPManger.getMemberId(), 1, 100)
                .subscribeWith(new HttpResultObserver<CarPageInfo>() {
                    @Override
                    public void onNext(CarPageInfo carPageInfo) {
                        super.onNext(carPageInfo);
                        mLoadingDialog.dismiss();
                        mCarBeans = carPageInfo.getPageInfo().getList();
                        mChooseCarNoDialog.setNewCars(mCarBeans);
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    /**
     * 创建储值卡订单
     */
    public void createStoreCardOrder() {
        mLoadingDialog.show();
        int payWay;
        String payChannelName;
        // payWay and payChannelName follow payMethod; any value other than 0 takes the Alipay
        // pair.
        if (payMethod == 0) {
            payWay = 3;
            payChannelName = "android车主端微信支付";
        } else {
            payWay = 4;
            payChannelName = "android车主端支付宝支付";
        }

        // carNo and carId are still null here when the card needs no car.
        addDisposable(ApiModule.getApiManager().createStoreCardOrder(mStoreMemeberCardBean.getId(), mStoreMemeberCardBean.getStoreId(), carNo, SPManger.getMemberId(),
                carId, mStoreMemeberCardBean.getPrice(), payWay, payChannelName)
                .subscribeWith(new HttpResultObserver<CreateStoreCardOrder>() {
                    @Override
                    public void onNext(CreateStoreCardOrder createStoreCardOrder) {
                        super.onNext(createStoreCardOrder);
                        mLoadingDialog.dismiss();
                        // The id is stored before signing so that onResume, for Alipay, and a
                        // WeChat success result can both check this order's status.
                        creatCardOrderId = createStoreCardOrder.getCardOrderId();
                        if (payMethod == 0) {
                            wechatSign(createStoreCardOrder.getCardOrderId());
                        } else if (payMethod == 1) {
                            aliPaySign(createStoreCardOrder.getCardOrderId());
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        // The button is re-enabled so the user can retry; this failure shows no
                        // toast.
                        mTvSubmit.setClickable(true);
                        mTvSubmit.setBackgroundColor(getResources().getColor(R.color.text_color));
                        mLoadingDialog.dismiss();
                    }
                }));
    }

    /***
     * 微信支付签名
     */
    public void wechatSign(long mOrderId) {
        mLoadingDialog.show();
        WechatPayParams params = new WechatPayParams();
        params.setGoUrl("www.vendor.example");
        params.setOpenId("vendorapp");
        params.setOrderBusinessType(3);
        // The sign request takes a list of order ids, and this screen always sends exactly one.
        List<Long> s1 = new ArrayList<>();
        s1.add(mOrderId);
        params.setOrderIdList(s1);
        addDisposable(ApiModule.getApiManager().wechatPaySign(params).subscribeWith(new HttpResultObserver<Map<String, Object>>() {
            @Override
            public void onNext(Map<String, Object> map) {
                super.onNext(map);
                mLoadingDialog.dismiss();
                // wechatPay builds the client request from the signed fields the server returns.
                wechatPay(map);
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
                mTvSubmit.setClickable(true);
                mTvSubmit.setBackgroundColor(getResources().getColor(R.color.text_color));
            }
        }));

    }

    /***
     * 支付宝
     */
    public void aliPaySign(long mOrderId) {

        AliPayParams aliPayParams = new AliPayParams();
        aliPayParams.setGoUrl("www.vendor.example");
        aliPayParams.setOrderBusinessType(3);
        aliPayParams.setPayChannel(21);
        List<Long> s = new ArrayList<>();
        s.add(mOrderId);
        aliPayParams.setOrderIdList(s);
        // Unlike wechatSign, this does not show the loading dialog itself.
        addDisposable(ApiModule.getApiManager().aliPaySignCommon(aliPayParams).subscribeWith(new HttpResultObserver<AliSignDate>() {
            @Override
            public void onNext(AliSignDate aliSignDate) {
                super.onNext(aliSignDate);
                // payUrl holds a JSON string that is parsed into AliPayBean. Only the last
                // "/"-separated segment of its qrCode is handed to the client; for "a/b/XYZ" that
                // is "XYZ", and a value with no "/" is passed whole.
                String s = aliSignDate.getPayUrl();
                Gson gson = new Gson();
                AliPayBean bean = gson.fromJson(s, AliPayBean.class);
                String qrCode = bean.getQrCode();
                String[] split = qrCode.split("/");
                boolean b = NotifyAliUtils.hasInstalledAlipayClient(mBaseActivity);
                if (b) {
                    NotifyAliUtils.startAlipayClient(mBaseActivity, split[split.length - 1]);
                } else {
                    ToastUtils.showShortToast("请安装支付宝支付");
                    // No payment was started, so the order id is cleared to keep onResume from
                    // polling it.
                    creatCardOrderId = 0;
                    mTvSubmit.setClickable(true);
                    mTvSubmit.setBackgroundColor(getResources().getColor(R.color.text_color));
                }
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
                mTvSubmit.setClickable(true);
                mTvSubmit.setBackgroundColor(getResources().getColor(R.color.text_color));
            }
        }));
    }

    /***
     * 调起支付宝支付，结果交给 mHandler 处理
     */
    public void aliPayMethod(final String orderInfo) {
        // payV2 is a blocking call, so it runs on a new thread and posts its result map to
        // mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mBaseActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void wechatPay(Map<String, Object> order) {
        PayReq req = new PayReq();
        // Each cast assumes the server returned these values as strings; any other type throws
        // ClassCastException.
        req.appId = (String) order.get("appid");//应用ID
        req.partnerId = (String) order.get("partnerid");//商户号
        req.prepayId = (String) order.get("prepayid");//发生支付的id
        req.packageValue = "Sign=WXPay";//固定值
        req.nonceStr = (String) order.get("noncestr");//随机数
        req.timeStamp = (String) order.get("timestamp");//时间戳
        req.sign = (String) order.get("sign");//签名
        // The flag is set just before sending so that getMessage accepts the WeChat result that
        // comes back.
        isWechatPaying = true;
        AnXinWuYouAppliction.getWechatApi().sendReq(req);
    }

    /***
     * 支付宝签名校验
     */
    private void aliCheckSign(String result) {
        mLoadingDialog.show();
        // result is the JSON of the raw Alipay result map produced by PayHandler; on success the
        // screen simply finishes.
        addDisposable(ApiModule.getApiManager().aliCheckSignV2(result).subscribeWith(new HttpResultObserver<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                mLoadingDialog.dismiss();
                finish();
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
            }
        }));
    }

    /**
     * 检查订单状态
     */
    public void checkPayStatus(long mOrderId) {
        // Called from onResume's timer and from a WeChat success; it decides between the success
        // and failure result screens.
        addDisposable(ApiModule.getApiManager().checkOrderPayStatus(mOrderId, 3).subscribeWith(new HttpResultObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                mLoadingDialog.dismiss();
                // On true, the success screen gets the order id, storeName and type 1, and this
                // activity finishes.
                if (aBoolean) {
                    Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                    intent.putExtra("result", 0);
                    intent.putExtra("orderId", mOrderId);
                    intent.putExtra("storeName", storeName);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                } else {
                    // On false, the order id is cleared so later resumes stop polling, and submit
                    // is re-enabled for another try.
                    creatCardOrderId = 0;
                    Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                    intent.putExtra("result", 1);
                    startActivity(intent);
                    mTvSubmit.setClickable(true);
                    mTvSubmit.setBackgroundColor(getResources().getColor(R.color.text_color));
                }
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                // A failed status request is handled the same way as an unpaid order.
                creatCardOrderId = 0;
                Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                intent.putExtra("result", 1);
                startActivity(intent);
                mTvSubmit.setClickable(true);
                mTvSubmit.setBackgroundColor(getResources().getColor(R.color.text_color));
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and task keeps a scheduled status poll from running after the
        // activity is destroyed.
        mLoadingDialog.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTask != null) {
            mTask.cancel();
        }
    }


    /**
     * Receives the Alipay result map on the thread that created it and turns a "9000" status into
     * an AliPayCheckSignMessage.
     */
    static class PayHandler extends Handler {
        private CreateStoreCardActivity mCreateStoreCardActivity;
        final WeakReference<CreateStoreCardActivity> weakReference;

        public PayHandler(CreateStoreCardActivity activity) {
            this.weakReference = new WeakReference<CreateStoreCardActivity>(activity);
            this.mCreateStoreCardActivity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功

                    mCreateStoreCardActivity.mLoadingDialog.dismiss();
                    // Submit is restored for every Alipay result, whether or not it succeeded.
                    mCreateStoreCardActivity.mTvSubmit.setClickable(true);
                    mCreateStoreCardActivity.mTvSubmit.setBackgroundColor(mCreateStoreCardActivity.getResources().getColor(R.color.black));
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Gson gson = new Gson();
                        // The whole original result map is serialised, not just resultInfo, so all
                        // of its fields reach aliCheckSign.
                        String s = gson.toJson(msg.obj);
                        EventBus.getDefault().post(new AliPayCheckSignMessage(s));
                    }
                }
            }
        }
    }


}
