/*
 * Hosts a web page whose address and title arrive as the "webUrl" and "title" intent extras,
 * loaded in an AgentWeb view inside mLlWebView that exposes a JsToAndroid object to page script as
 * "jsToClient". A share request reaches getMessage as a ShareActivityBean on the main thread
 * through the event bus. getMessage stores it in mActivityBean and either opens the share bottom
 * sheet or, if a recent share of the same actId is still recorded, goes straight to buyActivity. A
 * successful share runs jump, which records a share time in the JSON list kept by SPManger and
 * then sends the user to login or buyActivity.
 */
package taldalor.com.xmen_android_customer.ui.activity.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.ShareActivityBean;
import taldalor.com.xmen_android_customer.js.JsToAndroid;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.activitythingorder.ReceiveActActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.StoreListActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.DisplayUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.ll_web_view)
    LinearLayout mLlWebView;

    @BindView(R.id.tbsContent)
    com.tencent.smtt.sdk.WebView tbsContent;
    private TextView mTvTitle;
    private AgentWeb mAgentWeb;
    /**
     * Last bean passed to getMessage. The share buttons, jump and buyActivity all read it, so it
     * must be set by an event before any of them run.
     */
    private ShareActivityBean mActivityBean;
    private WebView mWebView;
    private WebSettings mWebSettings;
    /**
     * Built once by initShareDialog at the start of initView, so it exists before any event can
     * ask to show it.
     */
    private BottomSheetDialog mShareDialog;

    private String webUrl;
    private String title;

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

    };

    /**
     * Shared by both share buttons. Only a successful share continues, into jump; an error or a
     * cancel only shows a toast.
     */
    private UMShareListener shareListener=new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mBaseActivity,"分享成功", Toast.LENGTH_LONG).show();
            jump();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mBaseActivity,"分享失败"+t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mBaseActivity,"取消了", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Builds the share dialog first, then reads the extras and starts loading the page. The
     * JavaScript object is registered after go(), on the holder of the AgentWeb instance just
     * created.
     */
    @Override
    public void initView() {
        initShareDialog();
        webUrl = getIntent().getStringExtra("webUrl");
        title = getIntent().getStringExtra("title");

        mTvTitle = mTitleBar.findViewById(R.id.title_bar_tv_title);
        mTvTitle.setText(title);

        // The -1, -1 layout params are MATCH_PARENT for both sizes. STRICT_CHECK, DISALLOW and
        // interceptUnkownUrl keep navigation inside this view and stop links from opening other
        // apps.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLlWebView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(0)
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(webUrl);
        // The same name, "jsToClient", is used for tbsContent in initTbsWeb, so page script calls
        // one object name in either view.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("jsToClient", new JsToAndroid(this));
    }

    /**
     * Configures tbsContent the way the AgentWeb view is used: script, DOM storage, zoom without
     * on-screen controls, no cache, UTF-8. It then registers JsToAndroid and loads webUrl.
     */
    private void initTbsWeb() {
        com.tencent.smtt.sdk.WebSettings webSettings = tbsContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;

        // 240 dpi is the high-density bucket, so only screens denser than that get the larger
        // default font size of 40.
        if (mDensity > 240) {
            webSettings.setDefaultFontSize(40);
        }
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        tbsContent.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onReceivedError(com.tencent.smtt.sdk.WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                Log.e("TAG", "onReceivedError  errorcode =" + i + ",s = " + s + " ,s1 =" + s1);
            }
        });

        tbsContent.addJavascriptInterface(new JsToAndroid(mBaseActivity), "jsToClient");
        tbsContent.loadUrl(webUrl);

    }



    /**
     * Builds a full-size bottom sheet with two share buttons, one for WEIXIN and one for
     * WEIXIN_CIRCLE. Both build the same UMWeb page from mActivityBean.
     */
    private void initShareDialog() {
        mShareDialog = new BottomSheetDialog(mBaseActivity);
        View dialogView = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_share, null);
        mShareDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mShareDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mShareDialog.setContentView(dialogView);
        mShareDialog.setCancelable(true);
        // The inflated view has a parent only after setContentView has wrapped it in the sheet's
        // CoordinatorLayout, so this line depends on running after setContentView. It insets the
        // sheet by 8dp on the left and right.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) dialogView.getParent()).getLayoutParams();
        params.setMargins(DisplayUtils.dp2px(mBaseActivity, 8), 0, DisplayUtils.dp2px(mBaseActivity, 8), 0);
        View outView = mShareDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        // Clears the sheet container's own background so that only the inset layout is drawn.
        outView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mShareDialog.setCanceledOnTouchOutside(true);

        LinearLayout llWechatShare = dialogView.findViewById(R.id.ll_wechat_share);
        LinearLayout llCircleShare = dialogView.findViewById(R.id.ll_circle_share);

        llWechatShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMWeb web;
                // Types 1 and 2 need a logged-in member. Their link gets "&memberId=" appended, so
                // the link must already carry a query string: for example "…?actId=5" with member
                // 12 becomes "…?actId=5&memberId=12". If no one is logged in, the login screen
                // opens and the method returns, which leaves the dialog open and shares nothing.
                if(mActivityBean.getType() == 1 || mActivityBean.getType() == 2){
                    if (CheckLoginStatus.isLogined()) {
                        web = new UMWeb(mActivityBean.getLink()+"&memberId="+ SPManger.getMemberId());
                    } else {
                        Intent intent = new Intent(mBaseActivity, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                } else {
                    web = new UMWeb(mActivityBean.getLink());
                }
                web.setTitle(mActivityBean.getTitle());//标题
                web.setThumb(new UMImage(mBaseActivity, mActivityBean.getImgUrl()));  //缩略图
                web.setDescription(mActivityBean.getDesc());//描述
                new ShareAction(mBaseActivity)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)//回调监听器

                        .share();
                // The dialog closes as soon as the share has started. The outcome arrives later
                // through shareListener.
                mShareDialog.dismiss();
            }
        });

        // Same steps as the WEIXIN button, but the share goes to WEIXIN_CIRCLE.
        llCircleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new UMWeb(mActivityBean.getLink());
                UMWeb web;
                if(mActivityBean.getType() == 1 || mActivityBean.getType() == 2){
                    if (CheckLoginStatus.isLogined()) {
                        web = new UMWeb(mActivityBean.getLink()+"&memberId="+ SPManger.getMemberId());
                    } else {
                        Intent intent = new Intent(mBaseActivity, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                } else {
                    web = new UMWeb(mActivityBean.getLink());
                }
                web.setTitle(mActivityBean.getTitle());//标题
                web.setThumb(new UMImage(mBaseActivity, mActivityBean.getImgUrl()));  //缩略图
                web.setDescription(mActivityBean.getDesc());//描述
                new ShareAction(mBaseActivity)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)//回调监听器

                        .share();


                mShareDialog.dismiss();

            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields, which hold null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The AgentWeb disk cache is cleared every time this screen is destroyed, and then the web
        // view's lifecycle is ended.
        AgentWebConfig.clearDiskCache(this);

        mAgentWeb.getWebLifeCycle().onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is offered to AgentWeb first. The activity's default handling runs only when
        // AgentWeb reports it didn't use the key.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Decides between sharing again and going straight to buyActivity. Type 2 always shows the
     * dialog. For other types, an empty stored list, an actId with no entry, or an entry whose
     * shareTime has passed all show the dialog. An entry whose shareTime is still in the future
     * calls buyActivity. For example, after a share at time t, jump stores t+60000, so an event at
     * t+30000 buys directly and an event at t+90000 shows the dialog. Every matching entry runs
     * its branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(ShareActivityBean bean){
        mActivityBean = bean;
        if (bean.getType() == 2) {
            mShareDialog.show();
        } else {//check activity
            String str = SPManger.geActivityStr();
            Gson gson = new Gson();
            if (TextUtils.isEmpty(str)){
                mShareDialog.show();
            } else {
                List<ShareActivityBean> list = gson.fromJson(str, new TypeToken<List<ShareActivityBean>>() {
                }.getType());
                boolean isExist = false;
                for (int i = 0; i < list.size(); i++) {
                    ShareActivityBean activityBean = list.get(i);
                    if (activityBean.getActId() == mActivityBean.getActId()){
                        if (activityBean.getShareTime() > System.currentTimeMillis()) {
                           buyActivity();
                        } else {
                            mShareDialog.show();
                        }
                        isExist = true;
                    }
                }
                if (!isExist) {//不存在
                    mShareDialog.show();
                }

            }
        }

    }

    /**
     * Runs after a successful share. It saves a share time one minute ahead (60 * 1000 ms) for
     * mActivityBean's actId and then continues the purchase flow.
     */
    private void jump() {

        String str = SPManger.geActivityStr();
        Gson gson = new Gson();
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        long time = System.currentTimeMillis() + 60 * 1000;
        // With no stored list, a new one-element list is written. Setting shareTime on
        // mActivityBean also changes the bean held by this activity.
        if (TextUtils.isEmpty(str)) {
            List<ShareActivityBean> list = new ArrayList<>();
            Log.e("TAG", "time="+time);
            mActivityBean.setShareTime(time);
            list.add(mActivityBean);
            SPManger.setActivityStr(gson.toJson(list));
        } else {
            List<ShareActivityBean> list = gson.fromJson(str, new TypeToken<List<ShareActivityBean>>() {
            }.getType());
            Log.e("TAG", "time="+time);
            boolean isExist = false;
            // Every existing entry with the same actId gets the new time; the bean is appended
            // only when none matches. Each actId therefore keeps its stored entries and is never
            // added twice by this method.
            for (int i = 0; i < list.size(); i++) {
                ShareActivityBean activityBean = list.get(i);
                if (activityBean.getActId() == mActivityBean.getActId()){
                    activityBean.setShareTime(time);
                    isExist = true;
                }
            }
            if (!isExist) {//不存在
                mActivityBean.setShareTime(time);
                list.add(mActivityBean);
            }

            SPManger.setActivityStr(gson.toJson(list));
        }
        
        // Without a login the user is sent to LoginActivity and buyActivity is not called here; a
        // later event for the same actId within the minute goes straight to buyActivity.
        if(!CheckLoginStatus.isLogined()){
            startActivity(new Intent(mBaseActivity, LoginActivity.class));
        }else{
            buyActivity();
        }

    }

    /**
     * Reads the stored coordinates as strings and uses 0 when a value is empty; a non-numeric
     * value makes Double.valueOf throw NumberFormatException. Type 0 opens StoreListActivity with
     * actId, type 3 and the coordinates. Type 1 opens ReceiveActActivity with actId only. Every
     * other type, including 2, opens nothing.
     */
    public void buyActivity() {
        double latf = 0;
        double lngf = 0;
        if (!TextUtils.isEmpty(SPManger.getLat())){
            latf = Double.valueOf(SPManger.getLat());
        }
        if (!TextUtils.isEmpty(SPManger.getLng())){
            lngf = Double.valueOf(SPManger.getLng());
        }
        Log.e("ActId","id="+mActivityBean.getActId());
        if(mActivityBean.getType() == 0){//(购买商品)
            Intent intent = new Intent(mBaseActivity, StoreListActivity.class);
            intent.putExtra("actId", mActivityBean.getActId());
            intent.putExtra("type", 3);
            intent.putExtra("lat", latf);
            intent.putExtra("lng", lngf);
            startActivity(intent);
        } else if (mActivityBean.getType() == 1){//领取优惠券，进入领取优惠券界面
            Intent intent = new Intent(mBaseActivity, ReceiveActActivity.class);
            intent.putExtra("actId", mActivityBean.getActId());
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to UMShareAPI, so shares that return through another app can complete and
        // reach shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
