/*
 * Lets the user pay an order's postage fee by Alipay or WeChat and then opens
 * PayPostageResultActivity with the outcome. initView reads the amount and order id from the
 * launching Intent and builds a bottom-sheet dialog; tapping the page's pay button shows that
 * sheet, and confirming it asks the server for payment data for the chosen method. The Alipay SDK
 * runs on a worker thread and reports through PayHandler, which on success posts an
 * AliPayCheckSignMessage; getMessage receives that, has the server verify it, and opens the result
 * page. WeChat outcomes arrive at getMessage as WechatPayResultMessage. While a payment is pending
 * the page's pay button is disabled and greyed, and the result and error callbacks re-enable it.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.activitythingorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.pay.PayResult;
import taldalor.com.xmen_android_customer.message.AliPayCheckSignMessage;
import taldalor.com.xmen_android_customer.message.WechatPayResultMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.pay.payresult.PayPostageResultActivity;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveSuccessfulActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_order_status)
    ImageView mIvOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_pay)
    TextView mTvPay;

    //初始化弹窗
    private BottomSheetDialog mPaySheetDialog;

    /**
     * Views inside the payment sheet. They are looked up in initDialog instead of by ButterKnife
     * because they live in the dialog's inflated layout, not the activity's.
     */
    private LinearLayout mLlWechatPay, mLlAliPay, mLlPayWay;
    private TextView mTvPayMoney, mTvOrderInfo, mTvPayWay, mTvPaySure;
    private ImageView mIvPayClose, mIvWechatSelect, mIvAliSelect;


    /**
     * Both come from the launching Intent and default to 0 when the extra is absent; initView
     * treats 0 in either as bad data.
     */
    private double money;
    private long orderId;

    /**
     * Handler() binds to the looper of the constructing thread, which is the main thread for an
     * activity, so handleMessage can touch views.
     */
    private PayHandler mHandler = new PayHandler(this);

    @Override
    public void initView() {
        money = getIntent().getDoubleExtra("money", 0);
        orderId = getIntent().getLongExtra("orderId", 0);

        // On missing data only a toast is shown; the tip text and the payment sheet are not set
        // up.
        if (money == 0 || orderId == 0) {
            ToastUtils.showShortToast("数据有误");
            return;
        }

        // Example: money 12.5 gives 支付12.5元快递费后将为你寄出商品.
        mTvTips.setText("支付" + money + "元快递费后将为你寄出商品");

        initDialog();
    }

    /**
     * Builds the sheet once; onViewClicked shows it and the confirm button dismisses it.
     */
    private void initDialog() {
        mPaySheetDialog = new BottomSheetDialog(mBaseActivity);

        final View popupView = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_pay_activity, null);
        mPaySheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mPaySheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPaySheetDialog.setContentView(popupView);
        mPaySheetDialog.setCancelable(true);

        // 去掉外层容器的边距，并把弹窗背景设为透明
        final View parent = (View) popupView.getParent();
        // This cast depends on setContentView above, which places popupView inside the sheet
        // container whose parent is a CoordinatorLayout; before that call popupView has no parent.
        CoordinatorLayout.LayoutParams params = ((CoordinatorLayout.LayoutParams) parent.getLayoutParams());
        params.setMargins(0, 0, 0, 0);
        // The sheet container belongs to the dialog's own layout, so it is found through the
        // delegate rather than through popupView.
        mPaySheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        mPaySheetDialog.setCanceledOnTouchOutside(true);

        mIvPayClose = popupView.findViewById(R.id.iv_close);
        mTvPayMoney = popupView.findViewById(R.id.tv_pay_money);
        mTvOrderInfo = popupView.findViewById(R.id.tv_order_info);
        mTvPayWay = popupView.findViewById(R.id.tv_pay_way);
        mTvPaySure = popupView.findViewById(R.id.tv_pay);
        mLlPayWay = popupView.findViewById(R.id.ll_pay_way);
        mLlWechatPay = popupView.findViewById(R.id.ll_wechat_pay);
        mIvWechatSelect = popupView.findViewById(R.id.iv_select_wechat);
        mLlAliPay = popupView.findViewById(R.id.ll_ali_pay);
        mIvAliSelect = popupView.findViewById(R.id.iv_select_ali);

    }

    //0-支付宝 1-微信
    private int payMethod;


    /**
     * Receives any posted object on the main thread and acts only on the two payment message
     * types; other objects are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object object){
        if (object instanceof WechatPayResultMessage) {
             /*0微信支付成功
            -2用户取消
            -1支付失败*/
            mLoadingDialog.dismiss();
            mTvPay.setClickable(true);
            mTvPay.setBackgroundColor(getResources().getColor(R.color.text_color));
            WechatPayResultMessage message = (WechatPayResultMessage) object;
            // Code 0 opens the result page with status 0; -1 and -2 show a toast and open it with
            // status 1. Any other code opens nothing and only closes this page.
            if (message.getPayResultCode() == 0) {
                mLoadingDialog.show();
                startResultActivity(0);
            } else if (message.getPayResultCode() == -1) {
                ToastUtils.showShortToast("支付异常");
                startResultActivity(1);
            } else if (message.getPayResultCode() == -2) {
                ToastUtils.showShortToast("取消支付");
                startResultActivity(1);
            }
            finish();
        } else if (object instanceof AliPayCheckSignMessage) {
            AliPayCheckSignMessage message = (AliPayCheckSignMessage) object;
            // The payload is the JSON of the raw Alipay result map that PayHandler posted, sent on
            // for server verification.
            aliCheckSign(message.getPayResult());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_successful;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });

        // Tapping the current method reveals the method list; choosing an entry hides it again.
        mTvPayWay.setOnClickListener(view -> mLlPayWay.setVisibility(View.VISIBLE));

        mTvPaySure.setOnClickListener(view -> {
            // payMethod starts at 0, so Alipay is used unless WeChat was picked. For WeChat the id
            // is sent as text, e.g. orderId 1024 becomes "1024". The page button is then disabled
            // until a callback restores it.
            if (payMethod == 0) {
                aliPaySign(orderId, 1);
            } else if (payMethod == 1) {
                wechatPayInfo(orderId + "");
            }
            mTvPay.setClickable(false);
            mTvPay.setBackground(getResources().getDrawable(R.drawable.grey_solide_point));
            mPaySheetDialog.dismiss();
        });

        mLlWechatPay.setOnClickListener(view -> {
            // Switches only when the other method was selected, so tapping the current choice just
            // closes the list. Example: with payMethod 0, tapping WeChat sets 1, swaps the check
            // marks and relabels the method row.
            if (payMethod == 0) {
                mIvAliSelect.setVisibility(View.GONE);
                mIvWechatSelect.setVisibility(View.VISIBLE);
                payMethod = 1;
                changePayIocn();
            }
            mLlPayWay.setVisibility(View.INVISIBLE);
        });

        mLlAliPay.setOnClickListener(view -> {
            if (payMethod == 1) {
                mIvAliSelect.setVisibility(View.VISIBLE);
                mIvWechatSelect.setVisibility(View.GONE);
                payMethod = 0;
                changePayIocn();
            }
            mLlPayWay.setVisibility(View.INVISIBLE);
        });

        // The close icon finishes the whole activity, not only the sheet.
        mIvPayClose.setOnClickListener(view -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes tv_pay clicks to onViewClicked through
        // ReceiveSuccessfulActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        // Refreshed on every opening; e.g. money 12.5 shows as 12.5.
        mTvPayMoney.setText(money + "");
        mTvOrderInfo.setText("邮费");

        mPaySheetDialog.show();
    }

    /**
     * Sets the method row's label and left icon from payMethod; the right arrow is the same for
     * both.
     */
    public void changePayIocn() {
        if (payMethod == 0) {
            mTvPayWay.setText("支付宝支付");
            mTvPayWay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ali_pay_icon),
                    null, getResources().getDrawable(R.drawable.arr_right), null);
        } else if (payMethod == 1) {
            mTvPayWay.setText("微信支付");
            mTvPayWay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.wechat_pay_icon),
                    null, getResources().getDrawable(R.drawable.arr_right), null);
        }
    }

    //阿里支付，获取签名
    public void aliPaySign(long postageOrderId, int payType) {
        // The loading dialog stays up through the SDK screen until PayHandler or apiError
        // dismisses it.
        mLoadingDialog.show();

        addDisposable(ApiModule.getApiManager().aliPostagePaySign(postageOrderId).subscribeWith(new HttpResultObserver<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // The signed order string from the server goes straight to the Alipay SDK.
                aliPayMethod(s);
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
                mTvPay.setClickable(true);
                mTvPay.setBackground(getResources().getDrawable(R.drawable.black_point));
            }
        }));

    }

    //阿里支付
    public void aliPayMethod(final String orderInfo) {
        // payV2 returns only after the user leaves the Alipay screen; its result map is handed to
        // mHandler tagged SDK_PAY_FLAG so the main thread processes it.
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

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Tag for Alipay results; PayHandler ignores messages with any other what.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Turns the Alipay result map into UI updates and, on success, into an AliPayCheckSignMessage
     * event.
     */
    static class PayHandler extends Handler {

        private ReceiveSuccessfulActivity mReceiveSuccessfulActivity;

        final WeakReference<ReceiveSuccessfulActivity> weakReference;

        public PayHandler(ReceiveSuccessfulActivity receiveSuccessfulActivity) {
            weakReference = new WeakReference<>(receiveSuccessfulActivity);
            mReceiveSuccessfulActivity = receiveSuccessfulActivity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the SDK's raw map; only resultStatus decides the branch
                    // below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // The button is restored before branching, so it is usable again after both
                    // success and failure.
                    mReceiveSuccessfulActivity.mLoadingDialog.dismiss();
                    mReceiveSuccessfulActivity.mTvPay.setClickable(true);
                    mReceiveSuccessfulActivity.mTvPay.setBackground(mReceiveSuccessfulActivity.getResources().getDrawable(R.drawable.black_point));
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Gson gson = new Gson();
                        // The whole raw map, not just resultInfo, is serialized for the server
                        // check in aliCheckSign.
                        String json = gson.toJson(msg.obj);

                        EventBus.getDefault().post(new AliPayCheckSignMessage(json));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showShortToast("支付失败");
                    }
                    mReceiveSuccessfulActivity.mTvPay.setClickable(true);
                    mReceiveSuccessfulActivity.mTvPay.setBackground(mReceiveSuccessfulActivity.getResources().getDrawable(R.drawable.black_point));
                }
                break;
                default:
                    break;
            }
        }
    }

    //获取调起微信支付数据
    private void wechatPayInfo(String orderAssociatedNo) {
        // On success the map goes to wechatPay; the loading dialog then stays up until getMessage
        // handles the WeChat result. On error the button is restored.
        mLoadingDialog.show();

        addDisposable(ApiModule.getApiManager().getWechatPayInfo(orderAssociatedNo).subscribeWith(new HttpResultObserver<Map<String, Object>>() {
            @Override
            public void onNext(Map<String, Object> stringObjectMap) {
                super.onNext(stringObjectMap);
                wechatPay(stringObjectMap);
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
                mTvPay.setClickable(true);
                mTvPay.setBackground(getResources().getDrawable(R.drawable.black_point));
            }
        }));
    }

    //调起微信支付
    private void wechatPay(Map<String, Object> map) {
        // Each value is cast to String, so the server must send these keys as strings or the cast
        // throws; packageValue is the fixed value the WeChat SDK expects for app payments.
        PayReq request = new PayReq();
        request.appId = (String) map.get("appid");
        request.partnerId = (String) map.get("partnerid");
        request.prepayId = (String) map.get("prepayid");
        request.packageValue = "Sign=WXPay";
        request.nonceStr = (String) map.get("noncestr");
        request.timeStamp = (String) map.get("timestamp");
        request.sign = (String) map.get("sign");

        //调起微信支付界面
        AnXinWuYouAppliction.getWechatApi().sendReq(request);
    }

    //阿里后台签名效验
    private void aliCheckSign(String payResult) {
        mLoadingDialog.show();

        // Any successful response counts as verified; its body is not read. On error the dialog
        // closes and this page stays open.
        addDisposable(ApiModule.getApiManager().aliCheckSign(payResult).subscribeWith(new HttpResultObserver<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                mLoadingDialog.dismiss();
                startResultActivity(0);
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
     * Callers pass 0 after a verified or successful payment and 1 after a failed or cancelled one;
     * the result page also receives orderId, and this page finishes.
     */
    private void startResultActivity(int type) {
        Intent intent = new Intent(mBaseActivity, PayPostageResultActivity.class);
        intent.putExtra("payStatus", type);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }
}
