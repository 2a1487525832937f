/*
 * Shows a membership agreement page in a WebView, collects a handwritten signature, uploads it to
 * OSS and then either upgrades the car's card or hands the signature URL back to the caller. A tap
 * on tv_agree opens WritePadDialog; its Bitmap is written to a PNG by createFile, previewed
 * through getCompressBitmap and uploaded by upSignImg. The OSS callback thread reports to
 * MyHander, whose message 0 branches on mType. The payment chain runs creatMemeberCarOrder, then
 * wechatSign or aliPaySign, then the platform SDK. Results return through PayHandler and EventBus
 * into getMessage, which for Alipay calls aliCheckSign. The clickable state of mTvAgree guards
 * against repeat submissions and is restored on failure paths.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.config.OssConfig;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.pay.PayResult;
import taldalor.com.xmen_android_customer.data.store.CreateStoreCardOrder;
import taldalor.com.xmen_android_customer.message.AliPayCheckSignMessage;
import taldalor.com.xmen_android_customer.message.WechatPayResultMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyActivity;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.WritePadDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.DialogListener;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功   能：购买会员协议签署页面
 */

public class VipCardProtocolActivity extends BaseActivity {
    /**
     * Message code that the Alipay worker thread puts on its result; PayHandler acts only on this
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.web_bar)
    ProgressBar mWebBar;
    @BindView(R.id.ll_web_view)
    LinearLayout mLlWebView;
    @BindView(R.id.iv_sign)
    ImageView mIvSign;
    private WebView mWebView;
    private WebSettings mWebSettings;
    /**
     * Read from the intent with a default of 0; the agreement URL sends it offset by 2.
     */
    private int mGrade;
    private long mCarId;
    private Bitmap mSignBitmap;
    private String signPath;
    private String mSignUrl;
    /**
     * Created during field initialisation on the main thread, so it runs on the main looper. The
     * OSS callback thread posts upload outcomes to it: 0 for success and 2 for failure.
     */
    private MyHander myHander = new MyHander(this);
    /**
     * 0 upgrades the card directly once the upload finishes; any other value returns the signature
     * URL with setResult.
     */
    private int mType;
    private String mCarNo;
    private double mPrices;
    private long mStoreId;
    private String mRecommenCode;
    /**
     * 0 selects WeChat. Order creation treats every other value as Alipay (payType 4), but its
     * onNext dispatches only on 0 or 1.
     */
    private int payMode;
    /**
     * Brings the Alipay result from the worker thread in aliPayMethod back to the main thread.
     */
    private PayHandler mHandler = new PayHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_card_protocol;
    }

    @Override
    public void initView() {
        // Missing extras fall back to grade 0, carId 0, type 0 (the upgrade path), prices 365 and
        // payWay 0 (WeChat).
        mGrade = getIntent().getIntExtra("grade", 0);
        mCarId = getIntent().getLongExtra("carId", 0);
        mType = getIntent().getIntExtra("type", 0);
        mCarNo = getIntent().getStringExtra("carNo");
        mPrices = getIntent().getDoubleExtra("prices", 365);
        mStoreId = getIntent().getLongExtra("storeId", 0);
        mRecommenCode = getIntent().getStringExtra("code");
        payMode = getIntent().getIntExtra("payWay",0);

        mWebBar.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView is built from the application context and added to the container here rather
        // than in the layout, so onDestroy has to detach and destroy it.
        mWebView = new WebView(getApplicationContext());
        mWebView.setLayoutParams(params);
        mLlWebView.addView(mWebView);
        mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);//设置是否支持js，很多页面需要js才能显示
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(false);//设置是否支持缩放功能
        mWebSettings.setBuiltInZoomControls(true);//设置内置缩放控件。若为false，则该WebView不可缩放
        mWebSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        // A cached copy is served even when it has expired; the network is used only when nothing
        // is cached.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//缓存
        mWebSettings.setAllowFileAccess(true);//设置可以访问文件
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);//是否允许通过js打开新的窗口
        mWebSettings.setLoadsImagesAutomatically(true);//设置WebView是否自动加载图片
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setDomStorageEnabled(true);
        //设置加载前的函数
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens inside this WebView instead of leaving the app; returning true
                // tells the WebView that the host has handled the load.
                view.loadUrl(url);
                return true;
            }

        });
        //设置监听
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mWebBar.setProgress(newProgress);
                // The bar is hidden at 100 and is never shown again for later navigations.
                if (newProgress == 100) {
                    mWebBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }

        });

        // Example: grade 1 from the intent produces grade=3 in the query. Member id and token come
        // from SPManger.
        String url = "https://test-web1.example/web/agreement.html?grade=" + (mGrade + 2) + "&app=1&memberId=" + SPManger.getMemberId() + "&token=" + SPManger.getTokenValue();
        // Logs only the part before the token parameter, so the token is kept out of the log. The
        // substring cannot fail because the line above always appends "&token=".
        Log.e("TAG", "url=" + url.substring(0, url.indexOf("&token=")));
        mWebView.loadUrl(url);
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
    }

    /**
     * EventBus delivers on the main thread. Every posted object reaches this method, but only the
     * WeChat result and the Alipay check-sign message are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object o) {
        if (o instanceof WechatPayResultMessage) {
            mLoadingDialog.dismiss();
            mTvAgree.setClickable(true);
            mTvAgree.setBackgroundColor(getResources().getColor(R.color.theme_color));
            // 0 is success, -1 an error and -2 a cancel. Every code, including ones not listed,
            // falls through to the final finish, so the screen closes after the toast as well.
            int payResultCode = ((WechatPayResultMessage) o).getPayResultCode();
            if (payResultCode == 0) {//支付成功：
                finish();
            } else if (payResultCode == -1) {
                ToastUtils.showShortToast("支付异常");
            } else if (payResultCode == -2) {//取消支付
                ToastUtils.showShortToast("取消支付");
            }
            finish();
        } else if (o instanceof AliPayCheckSignMessage) {//验签
            String payResult = ((AliPayCheckSignMessage) o).getPayResult();
            aliCheckSign(payResult);
        }

    }

    /**
     * Relies on mSignUrl, which the upload success callback sets before MyHander calls this
     * method. Code 0 opens the success screen and closes this one; any other code shows the server
     * message and re-enables the button.
     */
    public void upGradeCard() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().upGradeCard(mSignUrl, mCarId).subscribeWith(new EmptyObserver<ObjectData>() {
            @Override
            public void onNext(ObjectData data) {
                super.onNext(data);
                mLoadingDialog.dismiss();
                if (data.getCode() == 0) {
                    Intent intent = new Intent(mBaseActivity, VipCardUpSuccessActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showShortToast(data.getMsg());
                    mTvAgree.setClickable(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
            }
        }));

    }

    /**
     * Creates the membership order with the uploaded signature URL. payType is 3 for WeChat and 4
     * for Alipay, and phoneMode carries a matching label. The returned out_trade_no feeds the
     * signing call for the chosen channel.
     */
    public void creatMemeberCarOrder() {
        mLoadingDialog.show();
        String phoneMode;
        int payType;
        if (payMode == 0) {
            phoneMode = "android车主端微信支付";
            payType = 3;

        } else {
            phoneMode = "android车主端支付宝支付";
            payType = 4;
        }
        addDisposable(ApiModule.getApiManager().getMemeberCardOrder(SPManger.getMemberId(), 365.0, mSignUrl, mCarId, mCarNo, mRecommenCode, mStoreId, payType, 2, phoneMode).subscribeWith(new HttpResultObserver<CreateStoreCardOrder>() {
            @Override
            public void onNext(CreateStoreCardOrder data) {
                super.onNext(data);
                mLoadingDialog.dismiss();
                if (payMode == 0) {
                    wechatSign(data.getOut_trade_no());
                } else if (payMode == 1) {
                    aliPaySign(data.getOut_trade_no());
                }
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
                mTvAgree.setClickable(true);
            }
        }));
    }

    //微信支付
    public void wechatSign(String tradeNo) {
        // Asks the server to sign a WeChat payment for this trade number and store, then passes
        // the returned parameter map to wechatPay.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().wechatFunctionPaySign(mStoreId, tradeNo).subscribeWith(new HttpResultObserver<Map<String, Object>>() {
            @Override
            public void onNext(Map<String, Object> stringObjectMap) {
                super.onNext(stringObjectMap);
                mLoadingDialog.dismiss();
                wechatPay(stringObjectMap);
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
            }
        }));
    }

    //支付宝支付
    public void aliPaySign(String tradeNo) {
        // The server returns the complete signed Alipay order string, which is passed unchanged to
        // aliPayMethod.
        addDisposable(ApiModule.getApiManager().wechatFunctionAliPaySign(tradeNo, mStoreId).subscribeWith(new HttpResultObserver<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                aliPayMethod(s);
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
            }
        }));
    }

    /**
     * payV2 blocks until the user finishes or cancels, so it runs on a new thread. Its result map
     * is handed to mHandler, which processes it on the main thread.
     */
    public void aliPayMethod(final String orderInfo) {
        //1.新起一个线程
        //2.调用sdk支付方法
        //3.获取支付返回结果
        //4.支付返回结果通知主线程
        //5.主线程接收支付返回结果并处理
        Runnable payRun = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mBaseActivity);
                // true asks the SDK to show its own loading indicator while the payment runs.
                Map<String, String> result = payTask.payV2(orderInfo, true);

                Log.i("msp", result.toString());
                //通知主线程
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRun).start();
    }


    /**
     * Static nested handler that handles only SDK_PAY_FLAG. It stores the activity both as a
     * WeakReference and as a direct field, and handleMessage uses the direct field.
     */
    static class PayHandler extends Handler {
        final WeakReference<VipCardProtocolActivity> weakReference;
        private VipCardProtocolActivity mVipCardProtocolActivity;

        public PayHandler(VipCardProtocolActivity activity) {
            weakReference = new WeakReference<>(activity);
            this.mVipCardProtocolActivity = activity;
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
                    // Runs whatever the status is: the dialog closes and the button becomes usable
                    // again before the success check.
                    mVipCardProtocolActivity.mLoadingDialog.dismiss();
                    mVipCardProtocolActivity.mTvAgree.setClickable(true);
                    mVipCardProtocolActivity.mTvAgree.setBackgroundColor(mVipCardProtocolActivity.getResources().getColor(R.color.theme_color));
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        String o = new Gson().toJson(msg.obj);
                        // The raw SDK map is serialised to JSON with Gson and posted on EventBus.
                        // getMessage receives it on the main thread and sends it to aliCheckSign.
                        EventBus.getDefault().post(new AliPayCheckSignMessage(o));
                    }
                    break;
                }
            }
        }


    }

    /**
     * Copies the server's signed fields into a WeChat PayReq; packageValue is a fixed literal
     * rather than a server value. Each value is cast to String, so a non-String entry throws
     * ClassCastException. The outcome returns later as a WechatPayResultMessage.
     */
    private void wechatPay(Map<String, Object> stringObjectMap) {
        PayReq payReq = new PayReq();
        payReq.appId = (String) stringObjectMap.get("appid");
        payReq.partnerId = (String) stringObjectMap.get("partnerid");
        payReq.prepayId = (String) stringObjectMap.get("prepayid");
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = (String) stringObjectMap.get("noncestr");
        payReq.timeStamp = (String) stringObjectMap.get("timestamp");
        payReq.sign = (String) stringObjectMap.get("sign");
        AnXinWuYouAppliction.getWechatApi().sendReq(payReq);
    }

    @OnClick(R.id.tv_agree)
    public void onViewClicked() {
        // Disabled while signing and uploading; the null-path check below, MyHander case 2 and the
        // later API error handlers turn it back on.
        mTvAgree.setClickable(false);
        new WritePadDialog(mBaseActivity, R.style.ActionAnimDialogStyle, new DialogListener() {
            @Override
            public void refreshActivity(Object object) {
                // The dialog delivers the drawn signature as a Bitmap through the generic Object
                // argument.
                mSignBitmap = (Bitmap) object;

                signPath = createFile();
                if (signPath == null) {
                    mTvAgree.setClickable(true);
                    ToastUtils.showShortToast("签名失败,请重新签名");
                    return;
                }
                // A downsampled copy of the saved file is shown first; ImagLoader then loads the
                // same file into the same view.
                Bitmap bitmap = getCompressBitmap(signPath);
                mIvSign.setImageBitmap(bitmap);
                File file = new File(signPath);
                ImagLoader.loadFileImg(mBaseActivity, file, mIvSign, R.mipmap.ic_launcher_round);

                // The OSS object key is a fresh millisecond timestamp, taken separately from the
                // timestamp in the local file name.
                upSignImg(System.currentTimeMillis() + ".png", signPath);

            }
        }).show();
    }


    /**
     * Sends the Alipay result JSON to the server for signature verification. Success closes the
     * screen; an error only shows a toast.
     */
    private void aliCheckSign(String payResult) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().aliCheckSignV2(payResult).subscribeWith(new HttpResultObserver<String>() {
            @Override
            public void onNext(String o) {
                super.onNext(o);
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
     * Writes the signature as lossless PNG to external storage and returns the path. If the write
     * fails, null is returned.
     */
    private String createFile() {
        // fileName stays null if an IOException occurs, and the caller treats null as a failed
        // signature.
        String fileName = null;
        ByteArrayOutputStream baos = null;
        try {
            String dir = Environment.getExternalStorageDirectory() + File.separator;
            fileName = dir + System.currentTimeMillis() + ".png";
            baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            mSignBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bt = baos.toByteArray();
            if (bt != null) {
                FileOutputStream fos = new FileOutputStream(new File(fileName));
                fos.write(bt);
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            fileName = null;
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileName;
    }


    /**
     * Decodes in two passes. The first pass reads only the size; the second decodes with
     * inSampleSize = height / 200, truncated and clamped to at least 1. Example: a 1200 px tall
     * image gives 6, and BitmapFactory rounds that down to the power of two 4, producing about 300
     * px. A 150 px image gives 0, which becomes 1. Returns null if the second decode fails.
     */
    public Bitmap getCompressBitmap(String pathName) {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outHeight and
        // outWidth in opts.
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, opts);
        int h = opts.outHeight;
        int inSampleSize = (int) (h / 200f);
        if (inSampleSize <= 0) {
            inSampleSize = 1; //防止其值小于或等于0
        }
        opts.inSampleSize = inSampleSize;
        opts.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(pathName, opts);
        if (bitmap == null) {
            return null;
        }
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        System.out.println(width + "   " + height);
        return bitmap;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Blanks the page and clears its history. The view is then removed from its parent
            // before destroy, because a WebView still attached to a view tree should not be
            // destroyed.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }


    /**
     * Uploads the local PNG at sign to the contract bucket under name. OSS callbacks run on a
     * worker thread, so outcomes go to myHander. The loading dialog shown here is dismissed in
     * MyHander.
     */
    public void upSignImg(final String name, String sign) {
        mLoadingDialog.show();
        final OSS oss = OssConfig.configOss(getApplicationContext(), 0);
        PutObjectRequest put = new PutObjectRequest("example-membercard-contract", name, sign);
        final long upload_start = System.currentTimeMillis();
        // Asks the SDK to verify the upload with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                int progress = (int) (100 * currentSize / totalSize);
            }
        });

        // 异步上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                // mSignUrl is set before message 0 is sent, so MyHander and upGradeCard read the
                // new URL. It is built from the bucket host plus the object key.
                mSignUrl = "https://example-membercard-contract.oss.example/" + name;
                myHander.sendEmptyMessage(0);
                OSSLog.logDebug("upload cost: " + (System.currentTimeMillis() - upload_start) / (float) 1000);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Posting 2 makes MyHander re-enable the button and ask for a new signature; the
                // logging below runs after this.
                myHander.sendEmptyMessage(2);
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    // The OSS callback runs on a worker thread, where no toast can be made.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast("网络异常");
                        }
                    });
                    Log.e("TAG", "info=" + clientException.toString());

                }
                // A server-side error; its error code, request id and host id are logged for
                // tracing.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    serviceException.toString();
                }
            }
        });
    }


    /**
     * Inner handler, so it reads the outer fields directly as well as through the weak reference.
     * Case 0 either upgrades the card (mType 0) or returns the URL under "imgUrl" and finishes;
     * case 2 restores the button.
     */
    public class MyHander extends Handler {
        final WeakReference<VipCardProtocolActivity> weakReference;

        public MyHander(VipCardProtocolActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            mLoadingDialog.dismiss();
            VipCardProtocolActivity activity = weakReference.get();
            switch (msg.what) {
                case 0:
                    if (mType == 0) {
                        activity.upGradeCard();
                    } else {
                        // The Intent only carries the result extra back to the calling activity;
                        // its VipBuyActivity component is never started.
                        Intent intent = new Intent(mBaseActivity, VipBuyActivity.class);
                        intent.putExtra("imgUrl", mSignUrl);
                        VipCardProtocolActivity.this.setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                case 2:
                    activity.mTvAgree.setClickable(true);
                    ToastUtils.showShortToast("签名失败,请重新签名");
                    break;
            }
        }
    }

}
