/*
 * Shows an invoice request form and charges a postage fee for it through Alipay or WeChat. When
 * the intent extra "type" is 1, the form instead displays an existing invoice read-only and hides
 * the submit controls. Tapping submit opens a bottom pay sheet, and confirming it calls
 * submitInvoice. submitInvoice validates the fields, saves the invoice, and keeps the returned id
 * in invoiceOrderId. It then requests a payment signature and hands off to the chosen payment
 * client. The outcome arrives through getMessage for WeChat or through the onResume timer for
 * Alipay, and both paths end in checkPayStatus. The shared state is payMethod, invoiceOrderId,
 * isWechatPaying and the clickable state of the submit button.
 */
package taldalor.com.xmen_android_customer.ui.activity.order;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.order.MallOrderInvoiceBean;
import taldalor.com.xmen_android_customer.data.pay.AliPayBean;
import taldalor.com.xmen_android_customer.data.pay.AliPayParams;
import taldalor.com.xmen_android_customer.data.pay.AliSignDate;
import taldalor.com.xmen_android_customer.data.pay.WechatPayParams;
import taldalor.com.xmen_android_customer.data.request.InvoiceRequestParams;
import taldalor.com.xmen_android_customer.message.WechatPayResultMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.task.AddressPickTask;
import taldalor.com.xmen_android_customer.ui.activity.pay.payresult.PayOrderResultActivity;
import taldalor.com.xmen_android_customer.utils.NotifyAliUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 界面描述：申请发票界面
 */

public class RequestInvoiceActivity extends BaseActivity {
    TitleBar mTitleBar;
    RadioButton mRbSingle;
    RadioButton mRbCompany;
    EditText mEtCompanyName;
    TextView mTvNumber;
    EditText mEtCardNum;
    EditText mEtRecipient;
    EditText mEtRecipientPhone;
    TextView mTvRecipientAddress;
    EditText mEtDetailsAddress;
    LinearLayout mLlSubmit;
    TextView mTvSubmit;
    /**
     * Province, city and county names chosen in the address picker, which submitInvoice copies
     * into the request; countyName is null when the picker returns no county.
     */
    private String countyName;
    private String cityName;
    private String provinceName;
    private MallOrderInvoiceBean mMallOrderInvoiceBean;
    /**
     * Read from the intent extra "type" (default 0); 1 switches the form into read-only display of
     * mMallOrderInvoiceBean.
     */
    private int type;
    private BottomSheetDialog mPaySheetDialog;
    private ImageView mIvPayClose;
    private TextView mTvPayMoney;
    private TextView mTvOrderInfo;
    private TextView mTvPayWay;
    /**
     * Order the invoice belongs to, taken from the intent extra "orderId"; it is -1 when the extra
     * is absent.
     */
    private long orderId;
    private ImageView mIvWechatSelect;
    private ImageView mIvAliSelect;
    private LinearLayout mLlWechatPay;
    private LinearLayout mLlAliPay;
    /**
     * Selected payment method: 0 means Alipay and 1 means WeChat, so Alipay is the default before
     * any choice.
     */
    private int payMethod;
    private LinearLayout mLlPayWay;
    private Timer mTimer;
    private TimerTask mTask;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Id returned by saveMallInvoice; non-zero means a payment is pending, and the failure paths
     * reset it to 0 so onResume stops polling.
     */
    private long invoiceOrderId;
    private boolean isWechatPaying; //本页把支付交给了微信, 只有本页处理其结果
    private TextView mTvPaySure;

    @Override
    protected void onResume() {
        super.onResume();
        // After the user returns from the Alipay client, the pending order is checked once after a
        // 3000 ms delay; on first launch invoiceOrderId is still 0, so nothing is scheduled.
        if (invoiceOrderId != 0 && payMethod == 0) {
            mLoadingDialog.show();

            mTask = new TimerTask() {
                @Override
                public void run() {
                    checkPayStatus(invoiceOrderId);
                }
            };
            mTimer = new Timer();
            // The Timer runs checkPayStatus on its own background thread, not on the main thread.
            mTimer.schedule(mTask, 3000);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_request_invoice;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        // 获取订单id
        orderId = getIntent().getLongExtra("orderId", -1);
        // For type 1 the bean must be present in the "invoice" extra, because every field below is
        // read from it without a null check.
        type = getIntent().getIntExtra("type", 0);

        if (type == 1) {
            // Invoice type 0 maps to company and 1 to individual, the same mapping submitInvoice
            // uses when it builds a request.
            mMallOrderInvoiceBean = (MallOrderInvoiceBean) getIntent().getParcelableExtra("invoice");

            // 发票类型
            if (mMallOrderInvoiceBean.getInvoiceType() == 0) {
                // 公司
                mRbCompany.setChecked(true);
                mRbSingle.setChecked(false);
            } else {
                // 个人
                mRbCompany.setChecked(false);
                mRbSingle.setChecked(true);
            }
            // 发票抬头
            mEtCompanyName.setText(mMallOrderInvoiceBean.getInvoiceRise());
            // 纳税人识别号
            mEtCardNum.setText(mMallOrderInvoiceBean.getCardNumber());

            // 收件人
            mEtRecipient.setText(mMallOrderInvoiceBean.getName());
            // 收件人手机号
            mEtRecipientPhone.setText(mMallOrderInvoiceBean.getMobile());
            // 收货人地址
            mTvRecipientAddress.setText(mMallOrderInvoiceBean.getPname() +" "+mMallOrderInvoiceBean.getCname()+" "+mMallOrderInvoiceBean.getDname());
            // 详细地址
            mEtDetailsAddress.setText(mMallOrderInvoiceBean.getAddress());

            // Read-only mode hides both submit views, so the pay sheet built below cannot be
            // opened from this screen.
            mTvSubmit.setVisibility(View.GONE);
            mLlSubmit.setVisibility(View.GONE);

            // With clicks disabled here, onViewClicked never reaches the address picker, and the
            // focus flags below stop the edit texts from taking input.
            mTvRecipientAddress.setClickable(false);

            // 发票抬头
            mEtCompanyName.setCursorVisible(false);
            mEtCompanyName.setFocusable(false);
            mEtCompanyName.setFocusableInTouchMode(false);
            // 纳税人识别号
            mEtCardNum.setCursorVisible(false);
            mEtCardNum.setFocusable(false);
            mEtCardNum.setFocusableInTouchMode(false);
            // 收件人
            mEtRecipient.setCursorVisible(false);
            mEtRecipient.setFocusable(false);
            mEtRecipient.setFocusableInTouchMode(false);
            // 收件人手机号
            mEtRecipientPhone.setCursorVisible(false);
            mEtRecipientPhone.setFocusable(false);
            mEtRecipientPhone.setFocusableInTouchMode(false);
            // 详细地址
            mEtDetailsAddress.setCursorVisible(false);
            mEtDetailsAddress.setFocusable(false);
            mEtDetailsAddress.setFocusableInTouchMode(false);

            mRbSingle.setClickable(false);
            mRbCompany.setClickable(false);

        }
         // The pay sheet must be built before addClickListener runs, because that method attaches
         // listeners to the views this call looks up.
         initPayDialog();

    }

    private void initPayDialog() {
        mPaySheetDialog = new BottomSheetDialog(mBaseActivity);
        final View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_pay_vip, null);
        mPaySheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mPaySheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPaySheetDialog.setContentView(view);
        mPaySheetDialog.setCancelable(true);

        // The inflated view's parent inside the bottom sheet is a CoordinatorLayout child;
        // clearing its margins lets the sheet span the full width.
        View parent = (View) view.getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.setMargins(0, 0, 0, 0);

        // Making the design library's sheet container transparent leaves only the inflated
        // layout's own background visible.
        FrameLayout bottomSheet = mPaySheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mPaySheetDialog.setCanceledOnTouchOutside(true);

        mIvPayClose = view.findViewById(R.id.iv_close);
        mTvPayMoney = view.findViewById(R.id.tv_pay_money);
        mTvOrderInfo = view.findViewById(R.id.tv_order_info);

        mTvPayWay = view.findViewById(R.id.tv_pay_way);
        mTvPaySure = view.findViewById(R.id.tv_pay);
        mLlPayWay = view.findViewById(R.id.ll_pay_way);

        mLlWechatPay = view.findViewById(R.id.ll_wechat_pay);
        mIvWechatSelect = view.findViewById(R.id.iv_select_wechat);

        mLlAliPay = view.findViewById(R.id.ll_ali_pay);
        mIvAliSelect = view.findViewById(R.id.iv_select_ali);

    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });

        mIvPayClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPaySheetDialog.dismiss();
            }
        });

        // Tapping the current method label reveals the list of methods; choosing either entry
        // hides the list again.
        mTvPayWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLlPayWay.setVisibility(View.VISIBLE);
            }
        });

        mTvPaySure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // submitInvoice disables the submit button only once validation passes; the dialog
                // is dismissed either way, and the pay callbacks re-enable the button.
                submitInvoice();
                mPaySheetDialog.dismiss();
            }
        });

        mLlWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection only flips when Alipay is currently chosen, so tapping WeChat
                // twice keeps payMethod at 1 and still closes the list.
                if (payMethod == 0) {
                    mIvAliSelect.setVisibility(View.GONE);
                    mIvWechatSelect.setVisibility(View.VISIBLE);
                    payMethod = 1;
                    changePayIocn();
                }
                mLlPayWay.setVisibility(View.INVISIBLE);
            }
        });

        mLlAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the WeChat handler: it switches back to Alipay (0) only when WeChat is
                // currently selected.
                if (payMethod == 1) {
                    mIvAliSelect.setVisibility(View.VISIBLE);
                    mIvWechatSelect.setVisibility(View.GONE);
                    payMethod = 0;
                    changePayIocn();
                }
                mLlPayWay.setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * Refreshes the label and left icon of the method row from payMethod, with an arrow drawn on
     * the right; any value other than 0 or 1 leaves the row unchanged.
     */
    public void changePayIocn() {
        if (payMethod == 0) {
            mTvPayWay.setText("支付宝支付");
            mTvPayWay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ali_pay_icon),
                    null,
                    getResources().getDrawable(R.drawable.arr_right), null);
        } else if (payMethod == 1) {
            mTvPayWay.setText("微信支付");
            mTvPayWay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.wechat_pay_icon),
                    null,
                    getResources().getDrawable(R.drawable.arr_right), null);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object object) {
        // Receives every posted event type on the main thread and reacts only to the WeChat result
        // of a payment this screen started.
        if (object instanceof WechatPayResultMessage && isWechatPaying) {
            // Clearing the flag first means a repeated result event is ignored once this payment
            // has been handled.
            isWechatPaying = false;
            mLoadingDialog.dismiss();
            mTvSubmit.setClickable(true);
            mTvSubmit.setBackgroundColor(getResources().getColor(R.color.text_color));
            final WechatPayResultMessage result = (WechatPayResultMessage) object;

            // Code 0 keeps the screen open and asks the server to confirm the payment; code -1
            // reports an error and code -2 a cancellation, and both open the pay result screen
            // with result 1.
            if (result.getPayResultCode() == 0) {
                mLoadingDialog.show();
                checkPayStatus(invoiceOrderId);
                return;
            } else if (result.getPayResultCode() == -1) {
                ToastUtils.showShortToast("支付异常");
                Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                intent.putExtra("result", 1);
                startActivity(intent);
            } else if (result.getPayResultCode() == -2) {
                ToastUtils.showShortToast("取消支付");
                Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                intent.putExtra("result", 1);
                startActivity(intent);

            }
            // Failed and cancelled payments close the form; on success checkPayStatus decides.
            finish();

        }
    }

    /**
     * Handles clicks on the two radio buttons, the address row and the submit button, matched by
     * view id; the radio buttons are kept mutually exclusive by hand.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_single:
                mRbSingle.setChecked(true);
                mRbCompany.setChecked(false);
                // For an individual, the title field asks for a person's name and the number field
                // is labelled as an ID number; the company case below asks for a company name and
                // a tax number.
                mEtCompanyName.setHint("请输入姓名");
                mTvNumber.setText("身份证号");
                break;
            case R.id.rb_company:
                mRbSingle.setChecked(false);
                mRbCompany.setChecked(true);
                mEtCompanyName.setHint("请输入公司名");
                mTvNumber.setText("公司税号");
                break;
            case R.id.tv_recipient_address:
                onAddressPicker(view);
                break;
            case R.id.tv_submit:
                // The amount shown, 0.01, matches the postage that submitInvoice sends with the
                // request.
                mTvPayMoney.setText("0.01");
                mTvOrderInfo.setText("索要发票");
                mPaySheetDialog.show();


                break;
        }
    }

    /**
     * 选择地址
     */
    public void onAddressPicker(View view) {
        // Opens the area picker and stores the chosen names for submitInvoice; validation in
        // submitInvoice checks the displayed address text, not these fields.
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.showShortToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // When no county comes back, the names are stored with countyName set to null and
                // the displayed address keeps its previous text; it is only rewritten when all
                // three levels are picked.
                if (county == null) {
                    provinceName = province.getAreaName();
                    cityName = city.getAreaName();
                    countyName = null;
                } else {
                    provinceName = province.getAreaName();
                    cityName = city.getAreaName();
                    countyName = county.getAreaName();
                    mTvRecipientAddress.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());

                }

            }
        });
        // Starts the picker task with three preset area names.
        task.execute("陕西", "西安", "雁塔");
    }

    /**
     * 提交发票
     */
    private void submitInvoice() {
        InvoiceRequestParams invoiceBean = new InvoiceRequestParams();

        String invoice = mEtCompanyName.getText().toString();
        String cardNum = mEtCardNum.getText().toString();
        String recipient = mEtRecipient.getText().toString();
        String recipientPhone = mEtRecipientPhone.getText().toString();
        String detailsAddress = mEtDetailsAddress.getText().toString();
        String recipientAddress = mTvRecipientAddress.getText().toString();
        // The checks run in form order and stop at the first empty field with its own toast, so at
        // most one message is shown per attempt.
        if (TextUtils.isEmpty(invoice)) {
            ToastUtils.showShortToast("请输入发票抬头");
            return;
        }
        // The prompt for an empty number depends on the radio choice: an ID number for an
        // individual, a tax number for a company.
        if (TextUtils.isEmpty(cardNum)) {
            if (mRbSingle.isChecked()) {
                ToastUtils.showShortToast("请输入身份证号");
            } else if (mRbCompany.isChecked()) {
                ToastUtils.showShortToast("请输入税号");
            }
            return;
        }
        if (TextUtils.isEmpty(recipient)) {
            ToastUtils.showShortToast("请输入收件人");
            return;
        }
        if (TextUtils.isEmpty(recipientPhone)) {
            ToastUtils.showShortToast("请输入收件人电话");
            return;
        }
        if (TextUtils.isEmpty(recipientAddress)) {
            ToastUtils.showShortToast("请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(detailsAddress)) {
            ToastUtils.showShortToast("请输入收件人详细地址");
            return;
        }

        invoiceBean.setInvoiceRise(invoice);
        invoiceBean.setCardNumber(cardNum);

        // Individual is sent as 1 and company as 0, matching how initView reads getInvoiceType.
        if (mRbSingle.isChecked()) {
            invoiceBean.setInvoiceType(1);
        } else if (mRbCompany.isChecked()) {
            invoiceBean.setInvoiceType(0);
        }

        invoiceBean.setPname(provinceName);
        invoiceBean.setCname(cityName);
        invoiceBean.setDname(countyName);

        invoiceBean.setAddress(detailsAddress);
        invoiceBean.setName(recipient);
        invoiceBean.setMobile(recipientPhone);

        invoiceBean.setOrderId(orderId);
        invoiceBean.setInvoicePostage(0.01);

        // The submit button is disabled and greyed out before the request, so a second save cannot
        // start while this one and its payment are in progress.
        mTvSubmit.setClickable(false);
        mTvSubmit.setBackgroundColor(getResources().getColor(R.color.background_color));
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().saveMallInvoice(invoiceBean)
                .subscribeWith(new HttpResultObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        mLoadingDialog.dismiss();

                        // Keeping the id lets onResume (Alipay) and getMessage (WeChat) check this
                        // order's payment later; 14 is passed on as the order business type.
                        invoiceOrderId = aLong;
                        if (payMethod == 0) {
                            //ali支付
                            aliPaySign(aLong, 14);
                        } else {
                            //wechat
                            wechatSign(aLong, 14);
                        }
                    }

                    @Override
                    public void apiError(ApiException mApiException) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(mApiException.getMessage());

                    }
                }));

    }

    /**
     * Requests an Alipay signature for a single order and launches the Alipay client with it,
     * leaving the loading dialog showing while the user pays.
     */
    public void aliPaySign(long orderId, int orderType) {
        mLoadingDialog.show();

        AliPayParams aliPayParams = new AliPayParams();
        aliPayParams.setGoUrl("www.pay-return.example");
        aliPayParams.setOrderBusinessType(orderType);
        aliPayParams.setPayChannel(21);
        List<Long> orderIdList = new ArrayList<>();
        orderIdList.add(orderId);
        aliPayParams.setOrderIdList(orderIdList);
        addDisposable(
                ApiModule.getApiManager().aliPaySignCommon(aliPayParams)
                        .subscribeWith(new HttpResultObserver<AliSignDate>() {
                            @Override
                            public void onNext(AliSignDate aliSignDate) {
                                super.onNext(aliSignDate);
                                String payUrl = aliSignDate.getPayUrl();
                                // The payUrl field is itself a JSON string, which Gson parses into
                                // AliPayBean to reach its QR code.
                                final AliPayBean aliPayBean = new Gson().fromJson(payUrl, AliPayBean.class);
                                final String qrCode = aliPayBean.getQrCode();
                                // Only the last "/"-separated segment is handed to the client; for
                                // example, "a/b/XYZ" yields "XYZ".
                                String[] split = qrCode.split("/");
                                if (NotifyAliUtils.hasInstalledAlipayClient(mBaseActivity)) {
                                    NotifyAliUtils.startAlipayClient(mBaseActivity, split[split.length - 1]);
                                } else {
                                    mLoadingDialog.dismiss();
                                    ToastUtils.showShortToast("请安装支付宝支付");
                                    // Resetting the id stops onResume from polling for a payment
                                    // that never started, and the button becomes usable again.
                                    invoiceOrderId = 0;
                                    mTvSubmit.setClickable(true);
                                    mTvSubmit.setBackgroundColor(getResources().getColor(R.color.black));
                                }
                            }

                            @Override
                            public void apiError(ApiException mApiException) {
                                mLoadingDialog.dismiss();
                                ToastUtils.showShortToast(mApiException.getMessage());
                                mTvSubmit.setClickable(true);
                                mTvSubmit.setBackgroundColor(getResources().getColor(R.color.text_color));
                            }
                        }));
    }

    /**
     * Requests WeChat payment parameters for a single order, then passes the returned map to
     * wechatPay.
     */
    public void wechatSign(long orderId, int orderType) {
        mLoadingDialog.show();
        WechatPayParams wechatPayParams = new WechatPayParams();
        wechatPayParams.setGoUrl("www.pay-return.example");
        wechatPayParams.setOpenId("demo-open-id");
        wechatPayParams.setOrderBusinessType(orderType);
        List<Long> orderIdList = new ArrayList<>();
        orderIdList.add(orderId);
        wechatPayParams.setOrderIdList(orderIdList);

        addDisposable(ApiModule.getApiManager().wechatPaySign(wechatPayParams)
                .subscribeWith(new HttpResultObserver<Map<String, Object>>() {
                    @Override
                    public void onNext(Map<String, Object> stringObjectMap) {
                        super.onNext(stringObjectMap);
                        mLoadingDialog.dismiss();
                        wechatPay(stringObjectMap);

                    }

                    @Override
                    public void apiError(ApiException mApiException) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(mApiException.getMessage());
                        mTvSubmit.setClickable(true);
                        mTvSubmit.setBackgroundColor(getResources().getColor(R.color.text_color));
                    }
                }));

    }

    /**
     * 微信支付
     */
    private void wechatPay(Map<String, Object> param) {
        // Each value read from the map must be a String, or its cast throws ClassCastException;
        // packageValue is the fixed "Sign=WXPay" that the WeChat app-pay SDK expects.
        PayReq req = new PayReq();
        req.appId = (String) param.get("appid");
        req.partnerId = (String) param.get("partnerid");
        req.prepayId = (String) param.get("prepayid");
        req.packageValue = "Sign=WXPay";
        req.nonceStr = (String) param.get("noncestr");
        req.timeStamp = (String) param.get("timestamp");
        req.sign = (String) param.get("sign");
        // The flag is set before the request goes out, so the result event that getMessage
        // receives is recognised as belonging to this screen.
        isWechatPaying = true;
        AnXinWuYouAppliction.getWechatApi().sendReq(req);

    }

    /**
     * Asks the server whether the order, with business type 14, has been paid. True opens the
     * invoice result screen with result 0 and type 3, then closes this form. False or an API error
     * opens it with result 1 and keeps the form open for another try.
     */
    public void checkPayStatus(long orderId) {
        addDisposable(
                ApiModule.getApiManager().checkOrderPayStatus(orderId, 14)
                        .subscribeWith(new HttpResultObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                super.onNext(aBoolean);
                                mLoadingDialog.dismiss();
                                if (aBoolean) {
                                    Intent intent = new Intent(mBaseActivity, RequestInvoiceResultActivity.class);
                                    intent.putExtra("result", 0);
                                    intent.putExtra("type", 3);
                                    startActivity(intent);
                                    finish();

                                } else {
                                    Intent intent = new Intent(mBaseActivity, RequestInvoiceResultActivity.class);
                                    intent.putExtra("result", 1);
                                    startActivity(intent);
                                    // Clearing the pending id stops the next onResume from polling
                                    // again, and the re-enabled button allows a new submission.
                                    invoiceOrderId = 0;
                                    mTvSubmit.setClickable(true);
                                    mTvSubmit.setBackgroundColor(getResources().getColor(R.color.text_color));

                                }
                            }

                            @Override
                            public void apiError(ApiException mApiException) {
                                mLoadingDialog.dismiss();
                                Intent intent = new Intent(mBaseActivity, RequestInvoiceResultActivity.class);
                                intent.putExtra("result", 1);
                                startActivity(intent);
                                invoiceOrderId = 0;
                                mTvSubmit.setClickable(true);
                                mTvSubmit.setBackgroundColor(getResources().getColor(R.color.text_color));
                            }
                        }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops a scheduled status check from running after the activity is
        // destroyed; the loading dialog is closed in the same case.
        if (mTimer != null) {
            mTimer.cancel();
            mLoadingDialog.dismiss();

        }

    }

}
