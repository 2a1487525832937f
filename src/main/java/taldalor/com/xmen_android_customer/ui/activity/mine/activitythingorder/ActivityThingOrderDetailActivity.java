/*
 * Shows one coupon-activity order, fetched by the orderId passed in the Intent, and lets the user
 * open the activity page, copy the tracking number, cancel the order or pay its postage through a
 * bottom sheet with an Alipay or WeChat choice. requestData fills mActivityOrderDetailBean, and
 * every click action except cancel depends on it. For Alipay, the server signs the order, PayTask
 * runs on a worker thread, and PayHandler brings the result back to the main thread. On success it
 * posts an AliPayCheckSignMessage, which getMessage forwards to the server for verification before
 * the result screen opens. For WeChat, a PayReq is sent and the outcome arrives as a
 * WechatPayResultMessage. While a payment is in flight the pay button is greyed and unclickable,
 * and it turns black and clickable again on the failure paths and after the Alipay result returns.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.activitythingorder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.receiveact.ActivityOrderGoodsAdapter;
import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.data.activitything.ActivityCouponOrderBean;
import taldalor.com.xmen_android_customer.data.activitything.ActivityItems;
import taldalor.com.xmen_android_customer.data.activitything.ActivityOrderDetailBean;
import taldalor.com.xmen_android_customer.data.activitything.ActivityorderThingAddressBean;
import taldalor.com.xmen_android_customer.data.pay.PayResult;
import taldalor.com.xmen_android_customer.message.AliPayCheckSignMessage;
import taldalor.com.xmen_android_customer.message.UpActivityThingOrderMessage;
import taldalor.com.xmen_android_customer.message.WechatPayResultMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.pay.payresult.PayPostageResultActivity;
import taldalor.com.xmen_android_customer.ui.activity.web.WebActivity;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityThingOrderDetailActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_act_price)
    TextView mTvActPrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_receive)
    TextView mTvReceive;
    @BindView(R.id.tv_receive_address)
    TextView mTvReceiveAddress;
    @BindView(R.id.tv_poster_com)
    TextView mTvPosterCom;
    @BindView(R.id.tv_poster_no)
    TextView mTvPosterNo;
    @BindView(R.id.tv_poster_time)
    TextView mTvPosterTime;
    @BindView(R.id.rv_activity_thing)
    RecyclerView mRvActivityThing;
    @BindView(R.id.l_act)
    LinearLayout mLAct;
    @BindView(R.id.iv_act)
    ImageView mIvAct;
    @BindView(R.id.tv_act_name)
    TextView mTvActName;
    @BindView(R.id.tv_poster_price)
    TextView mTvPosterPrice;
    /**
     * Backing list that the adapter holds by reference, so the detail callback fills it in place
     * and then calls notifyDataSetChanged to redraw.
     */
    private List<ActivityItems> mDatas;
    private ActivityOrderGoodsAdapter mAdapter;
    /**
     * Stays null until the detail request succeeds; onViewClicked returns early on it for every
     * button except cancel.
     */
    private ActivityOrderDetailBean mActivityOrderDetailBean;
    @BindView(R.id.ll_operate)
    LinearLayout mLlOperate;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    /**
     * Read from the Intent with a default of 0, then used by every request and handed on to the
     * result screen.
     */
    private long orderId;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.webRule)
    WebView mWebRule;
    /**
     * Built once in initDialog and reused on each pay tap; the views declared below live inside
     * this sheet, not in the activity layout.
     */
    private BottomSheetDialog mPaySheetDialog;
    private ImageView mIvPayClose;
    private TextView mTvPayMoney;
    private TextView mTvOrderInfo;
    private TextView mTvPayWay;
    private TextView mTvPaySure;
    private LinearLayout mLlWechatPay;
    private ImageView mIvWechatSelect;
    /**
     * 0 selects Alipay and 1 selects WeChat; as an int field it starts at 0, so Alipay is used
     * until the user switches.
     */
    private int payMethod;
    /**
     * The message "what" code the pay thread uses so PayHandler can recognise an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The Handler is created while the activity is constructed on the main thread, so its messages
     * are handled on the main looper, where views can be touched.
     */
    private PayHandler mHandler = new PayHandler(ActivityThingOrderDetailActivity.this);
    private LinearLayout mLlPayWay;
    private ImageView mIvAliSelect;
    private LinearLayout mLlAliPay;

    /**
     * Carries the Alipay result from the pay thread back to the UI thread; handleMessage works
     * through mActivityThingOrderDetailActivity.
     */
    static class PayHandler extends Handler {

        final WeakReference<ActivityThingOrderDetailActivity> weakReference;
        private ActivityThingOrderDetailActivity mActivityThingOrderDetailActivity;

        public PayHandler(ActivityThingOrderDetailActivity activityThingOrderDetailActivity) {
            this.weakReference = new WeakReference<ActivityThingOrderDetailActivity>(activityThingOrderDetailActivity);
            this.mActivityThingOrderDetailActivity = activityThingOrderDetailActivity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    mActivityThingOrderDetailActivity.mLoadingDialog.dismiss();
                    mActivityThingOrderDetailActivity.mTvPay.setClickable(true);
                    mActivityThingOrderDetailActivity.mTvPay.setBackgroundColor(mActivityThingOrderDetailActivity.getResources().getColor(R.color.black));
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的验签。
                        Gson gson = new Gson();
                        // The raw result map is re-serialised to JSON so that aliCheckSign can
                        // send it to the server; getMessage receives the posted message and starts
                        // that check.
                        String json = gson.toJson(msg.obj);
                        EventBus.getDefault().post(new AliPayCheckSignMessage(json));
                    } else {
                        // On any other status the user stays on this screen with the pay button
                        // active again.
                        ToastUtils.showShortToast("支付失败");
                    }
                    mActivityThingOrderDetailActivity.mTvPay.setClickable(true);
                    mActivityThingOrderDetailActivity.mTvPay.setBackgroundColor(mActivityThingOrderDetailActivity.getResources().getColor(R.color.black));
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void initView() {
        // Defaults to 0 when the extra is missing, and that 0 is then sent to every request.
        orderId = getIntent().getLongExtra("orderId", 0);
        // Builds the sheet's child views; addClickListener attaches listeners to those views, so
        // this must run first.
        initDialog();
        initRecyclerView();
        initWebView();
    }

    /**
     * Sets up the WebView that shows the activity rule text, which the detail callback loads as an
     * HTML string.
     */
    private void initWebView() {
        WebSettings webSettings = mWebRule.getSettings();
        //support javascript
        webSettings.setJavaScriptEnabled(true);
        //Enable DOM storage
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // support zoom
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //设置支持多窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //Support Image Loading
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        //禁用应用缓存
        webSettings.setAppCacheEnabled(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Link taps load in this same WebView instead of leaving the app; returning true marks the
        // URL as handled here.
        mWebRule.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String s, String s1) {
                super.onReceivedError(webView, errorCode, s, s1);
                // Load errors are only logged; the page shows no message to the user.
                Log.e("TAG", "onReceivedError  errorcode =" + errorCode + ",s = " + s + " ,s1 =" + s1);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }

        });
    }

    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        // The adapter gets the same list instance that the detail callback fills later.
        mAdapter = new ActivityOrderGoodsAdapter(mBaseActivity, mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mBaseActivity,
                LinearLayoutManager.VERTICAL, false);
        mRvActivityThing.setLayoutManager(linearLayoutManager);
        mRvActivityThing.setAdapter(mAdapter);
        // Nested scrolling is off, so the list does not join in a parent's scrolling.
        mRvActivityThing.setNestedScrollingEnabled(false);
    }

    /**
     * Sets up the postage payment bottom sheet and keeps references to its views for the click
     * listeners and onViewClicked.
     */
    private void initDialog() {
        mPaySheetDialog = new BottomSheetDialog(mBaseActivity);
        View inflate = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_pay_activity, null);
        mPaySheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width sheet as tall as its
        // content.
        mPaySheetDialog.getWindow().setLayout(-1, -2);
        mPaySheetDialog.setContentView(inflate);
        mPaySheetDialog.setCancelable(true);

        ((CoordinatorLayout.LayoutParams) ((View) inflate.getParent()).getLayoutParams()).setMargins(0, 0, 0, 0);
        // The support library's own sheet container is made transparent so only the inflated
        // layout's background shows.
        View bottomSheet = mPaySheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mPaySheetDialog.setCanceledOnTouchOutside(true);
        mIvPayClose = inflate.findViewById(R.id.iv_close);
        mTvPayMoney = inflate.findViewById(R.id.tv_pay_money);
        mTvOrderInfo = inflate.findViewById(R.id.tv_order_info);
        mTvPayWay = inflate.findViewById(R.id.tv_pay_way);
        mTvPaySure = inflate.findViewById(R.id.tv_pay);
        mLlPayWay = inflate.findViewById(R.id.ll_pay_way);
        mLlWechatPay = inflate.findViewById(R.id.ll_wechat_pay);
        mIvWechatSelect = inflate.findViewById(R.id.iv_select_wechat);
        mLlAliPay = inflate.findViewById(R.id.ll_ali_pay);
        mIvAliSelect = inflate.findViewById(R.id.iv_select_ali);
    }

    /**
     * Single EventBus entry point that dispatches on the message type; MAIN threading keeps the
     * view changes on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object message) {
        if (message instanceof WechatPayResultMessage) {
            mLoadingDialog.dismiss();
            mTvPay.setClickable(true);
            mTvPay.setBackgroundColor(getResources().getColor(R.color.black));
            WechatPayResultMessage wechatPayResultMessage = (WechatPayResultMessage) message;
            // Result codes: 0 opens the result screen as success (0); -1 and -2 show a toast and
            // open it as failure (1). Any other code opens nothing, but the activity still
            // finishes.
            if (wechatPayResultMessage.getPayResultCode() == 0) {
                //支付成功
                mLoadingDialog.show();
                startResultActivity(0);
            } else if (wechatPayResultMessage.getPayResultCode() == -1) {
                //支付异常
                ToastUtils.showShortToast("支付异常");
                startResultActivity(1);
            } else if (wechatPayResultMessage.getPayResultCode() == -2) {
                //取消支付
                ToastUtils.showShortToast("取消支付");
                startResultActivity(1);
            }
            // This runs after every WeChat result, including codes not matched above.
            finish();
        } else if (message instanceof AliPayCheckSignMessage) {
            AliPayCheckSignMessage aliPayCheckSignMessage = (AliPayCheckSignMessage) message;
            // The second half of the Alipay success path: the server checks the result that
            // PayHandler posted.
            aliCheckSign(aliPayCheckSignMessage.getPayResult());
        }
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                finish();
            }
        });

        // Tapping the current method reveals the list of choices; choosing one hides it again.
        mTvPayWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLlPayWay.setVisibility(View.VISIBLE);
            }
        });
        mTvPaySure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the order to the selected method; WeChat takes the orderId as a string.
                if (payMethod == 0) {
                    //支付宝
                    aliPaySign(orderId, 1);
                } else if (payMethod == 1) {
                    //微信
                    wechatPayInfo(orderId + "");
                }
                // The button is disabled at once, before either request answers, and the sheet
                // closes while the request continues.
                mTvPay.setClickable(false);
                mTvPay.setBackgroundColor(getResources().getColor(R.color.grey_color));
                mPaySheetDialog.dismiss();

            }
        });
        mLlWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Icons and label change only when the method actually changes; the chooser is
                // hidden either way, and INVISIBLE keeps its space in the layout.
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
                if (payMethod == 1) {
                    mIvAliSelect.setVisibility(View.VISIBLE);
                    mIvWechatSelect.setVisibility(View.GONE);
                    payMethod = 0;
                    changePayIocn();
                }
                mLlPayWay.setVisibility(View.INVISIBLE);
            }
        });
        mIvPayClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon ends the whole activity, not just the sheet.
                finish();
            }
        });
    }

    @Override
    public void requestData() {
        getReceiveActivityDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 领券活动详情
     */
    private void getReceiveActivityDetail() {
        // The loading dialog stays up until onNext or apiError dismisses it.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getReceiveActivityDetail(orderId)
                .subscribeWith(new HttpResultObserver<ActivityOrderDetailBean>() {
                    @Override
                    public void onNext(ActivityOrderDetailBean activityOrderDetailBean) {
                        super.onNext(activityOrderDetailBean);
                        mLoadingDialog.dismiss();
                        mActivityOrderDetailBean = activityOrderDetailBean;
                        mTvActName.setText(activityOrderDetailBean.getMallCouponActivityOrder().getActivityName());
                        mTvActPrice.setText("¥ 0.00");
                        // Items are appended to the shared list, so each successful call adds to
                        // whatever is already there.
                        mDatas.addAll(activityOrderDetailBean.getMallCouponActivityOrderItemList());
                        mAdapter.notifyDataSetChanged();
                        ActivityCouponOrderBean bean = activityOrderDetailBean.getMallCouponActivityOrder();
                        mTvOrderNo.setText(bean.getOrderNo());
                        mTvName.setText(bean.getMemberName());
                        mTvPhone.setText(bean.getMemberMobile());
                        // A pay time of 0 leaves the field with its layout text instead of
                        // formatting a zero timestamp.
                        if (bean.getPostagePayTime() != 0) {
                            mTvPayTime.setText(DataFormatUtils.getYMDHMS(bean.getPostagePayTime()));
                        }
                        mTvNum.setText(bean.getBuyAmount() + "");
                        mTvActPrice.setText("¥ " + "0.0");
                        mTvPosterPrice.setText("¥ " + NumberUtils.formatPrice(bean.getPostagePrice()));
                        ActivityorderThingAddressBean addressInfo = activityOrderDetailBean.getMallCouponActivityOrderExpress();
                        // The receiver line is name and mobile separated by a space; the three
                        // region parts and the street address below are joined with no separator.
                        mTvReceive.setText(addressInfo.getReceiverName() + " " + addressInfo.getReceiverMobile());
                        mTvReceiveAddress.setText(addressInfo.getPname() + addressInfo.getCname() + addressInfo.getDname() + addressInfo.getAddress());
                        if (addressInfo.getSendTime() != 0) {
                            mTvPosterTime.setText(DataFormatUtils.getYMDHMS(addressInfo.getSendTime()));
                        }
                        // Without a tracking number, the company and number both stay blank and
                        // the copy button is hidden, so tv_copy is visible only when there is
                        // something to copy.
                        if (TextUtils.isEmpty(addressInfo.getTrackingNo())) {
                            mTvPosterCom.setText("");
                        } else {
                            mTvPosterCom.setText(addressInfo.getTrackingName());
                        }
                        if (TextUtils.isEmpty(addressInfo.getTrackingNo())) {
                            mTvPosterNo.setText("");
                            mTvCopy.setVisibility(View.GONE);
                        } else {
                            mTvPosterNo.setText(addressInfo.getTrackingNo());
                            mTvCopy.setVisibility(View.VISIBLE);
                        }
                        ImagLoader.loadImg(mBaseActivity, activityOrderDetailBean.getBannerDetail(), mIvAct);
                        // The operate bar is shown only when the order status equals 5 and hidden
                        // for every other value.
                        if (activityOrderDetailBean.getMallCouponActivityOrder().getStatus() == 5) {
                            mLlOperate.setVisibility(View.VISIBLE);
                        } else {
                            mLlOperate.setVisibility(View.GONE);
                        }

                        // The rule text from the server is an HTML fragment; it is wrapped in a
                        // fixed page whose styles set 12px text, strip margins and list bullets,
                        // and force images to full width.
                        StringBuffer sb = new StringBuffer();
                        sb.append("<!DOCTYPE html>\n" + "<html>\n" + "\n" + "<head>\n" + "    <meta charset=\"utf-8\">\n" + "    <title>安心无忧用户协议</title>\n" + "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" + "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" + "    <meta name=\"keywords\" content=\"安心无忧车世界,中美安心无忧,anxinwuyou,lbs,地理位置,养车,iphone,android,app\" />\n" + "    <meta name=\"description\" content=\"安心无忧车世界\" />\n" + "\n" + "    <style>\n" + "        * {\n" + "            margin: 0;\n" + "            padding: 0;\n" + "            font-size: 12px         }\n" + "\n" + "\n" + "        p {\n" + "            margin-bottom: 10px \n" + "        }\n" + "        a{\n" + "           text-decoration: none\n" + "       }\n" + "        ul, li{\n" + "             list-style: none\n" + "        }        img{\n" + "               width:100%!important\n" + "        }\n" + "    </style>\n" + "\n" + "\n" + "\n" + "</head>\n" + "\n" + "<body>");
                        sb.append(activityOrderDetailBean.getMallCouponActivity().getRuleDescrition());
                        sb.append("</body>\n" + "\n" + "</html>");

                        // A null base URL and utf-8 encoding are used, so the page loads from this
                        // string alone.
                        mWebRule.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_thing_order_detail;
    }

    /**
     * Every case but cancel reads mActivityOrderDetailBean, which is set only after the detail
     * request succeeds; until then those taps do nothing.
     */
    @OnClick({R.id.ll_act, R.id.tv_cancel, R.id.tv_copy, R.id.tv_pay})
    public void onViewClicked(View view) {
        if (mActivityOrderDetailBean == null && view.getId() != R.id.tv_cancel) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_act:
                Intent actIntent = new Intent(mBaseActivity, WebActivity.class);
                // Opens the activity's share URL in WebActivity, with the activity name as the
                // title.
                actIntent.putExtra("webUrl", mActivityOrderDetailBean.getMallCouponActivity().getShareUrl());
                actIntent.putExtra("title", mActivityOrderDetailBean.getMallCouponActivity().getName());
                startActivity(actIntent);
                break;
            case R.id.tv_cancel:
                //取消订单
                cancelOrder();
                break;
            case R.id.tv_copy:
                ClipboardManager clpboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the tracking number shown on screen to the clipboard as plain text.
                ClipData clip = ClipData.newPlainText("Label", mActivityOrderDetailBean.getMallCouponActivityOrderExpress().getTrackingNo());
                clpboard.setPrimaryClip(clip);
                ToastUtils.showShortToast("已复制");
                break;
            case R.id.tv_pay:
                //支付邮费
                mTvPayMoney.setText(mActivityOrderDetailBean.getMallCouponActivityOrder().getPostagePrice() + "");
                mTvOrderInfo.setText("邮费");
                mPaySheetDialog.show();
                break;
        }
    }

    /**
     * 切换支付方式icon  0是支付宝，1是微信
     */
    public void changePayIocn() {
        // Updates the label and left icon for the current payMethod while keeping the right arrow;
        // values other than 0 and 1 change nothing.
        if (payMethod == 0) {
            mTvPayWay.setText("支付宝支付");
            mTvPayWay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ali_pay_icon), null, getResources().getDrawable(R.drawable.arr_right), null);
        } else if (payMethod == 1) {
            mTvPayWay.setText("微信支付");
            mTvPayWay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.wechat_pay_icon), null, getResources().getDrawable(R.drawable.arr_right), null);

        }
    }

    private void cancelOrder() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().cancelReceiveActivityOrder(orderId)
                .subscribeWith(new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData baseObjectUtil) {
                        super.onNext(baseObjectUtil);
                        ToastUtils.showShortToast("订单取消成功");
                        // Posts UpActivityThingOrderMessage so any subscriber can react to the
                        // cancellation, then closes this screen.
                        EventBus.getDefault().post(new UpActivityThingOrderMessage());
                        finish();
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // EmptyObserver reports failures through onError, not apiError, so the
                        // dialog is dismissed here.
                        super.onError(e);
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));

    }

    /**
     * 支付宝签名
     */
    public void aliPaySign(long orderId, int payMode) {
        // Asks the server to sign the postage payment for this order; the signed string is the
        // order info that the Alipay SDK needs.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().aliPostagePaySign(orderId).subscribeWith(new HttpResultObserver<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                final String orderInfo = s;
                // The loading dialog stays up through the SDK call; PayHandler dismisses it when
                // the result returns.
                aliPayMethod(orderInfo);
            }

            @Override
            public void apiError(ApiException e) {
                // A signing failure ends the attempt here, so the pay button is restored because
                // the SDK is never reached.
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
                mTvPay.setClickable(true);
                mTvPay.setBackgroundColor(getResources().getColor(R.color.black));
            }
        }));
    }

    /**
     * 支付宝支付
     */
    public void aliPayMethod(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread; true asks
        // the SDK to show its own loading UI.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mBaseActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Sends the result map to the main-thread handler, where views can be updated.
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取微信支付信息
     */
    private void wechatPayInfo(String orderNo) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getWechatPayInfo(orderNo)
                .subscribeWith(new HttpResultObserver<Map<String, Object>>() {
                    @Override
                    public void onNext(Map<String, Object> stringStringMap) {
                        super.onNext(stringStringMap);
                        // The loading dialog stays up after the request; the WeChat branch of
                        // getMessage dismisses it when the result message arrives.
                        wechatPay(stringStringMap);

                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                        mTvPay.setClickable(true);
                        mTvPay.setBackgroundColor(getResources().getColor(R.color.black));
                    }
                }));
    }

    /**
     * 微信支付
     */
    private void wechatPay(Map<String, Object> signBean) {
        PayReq payReq = new PayReq();
        // Each value is cast to String, so a non-string value in the server map throws a
        // ClassCastException here.
        payReq.appId = (String) signBean.get("appid");
        payReq.partnerId = (String) signBean.get("partnerid");
        payReq.prepayId = (String) signBean.get("prepayid");
        // The fixed package value that the WeChat SDK expects for app payments.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = (String) signBean.get("noncestr");
        payReq.timeStamp = (String) signBean.get("timestamp");
        payReq.sign = (String) signBean.get("sign");

        // Hands the request to WeChat; the outcome comes back later as a WechatPayResultMessage
        // handled in getMessage.
        AnXinWuYouAppliction.getWechatApi().sendReq(payReq);
    }

    /**
     * 支付宝验签
     */
    private void aliCheckSign(String alipayResult) {
        // Server-side check of the Alipay result; only when it passes is the result screen opened
        // with code 0.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().aliCheckSign(alipayResult).subscribeWith(new HttpResultObserver<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                mLoadingDialog.dismiss();
                //验签成功
                startResultActivity(0);
                finish();
            }

            @Override
            public void apiError(ApiException e) {
                // A failed check only shows a toast; PayHandler has already restored the pay
                // button.
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
            }
        }));
    }

    /**
     * code is 0 for success and 1 for failure in the callers here; the orderId goes along, and
     * this activity finishes so Back does not return to it.
     */
    private void startResultActivity(int code) {
        Intent intent = new Intent(mBaseActivity, PayPostageResultActivity.class);
        intent.putExtra("payStatus", code);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }

}
