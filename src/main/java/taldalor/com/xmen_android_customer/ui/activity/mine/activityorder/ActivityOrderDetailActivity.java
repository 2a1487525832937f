/*
 * Shows the detail page of one activity order in a WebView created at runtime. initView reads
 * orderId, actId and type from the intent and shows a toast and stops if any is zero. Otherwise it
 * adds a WebView to mLlWebView, configures it, exposes a JavaScript bridge as "jsToClient", and
 * loads the detail URL with the order id and the saved token. Links on the detail page's own host
 * open inside the WebView, while every other link is handed to the system. onDestroy takes down
 * the WebView only if initView created it.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.activityorder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.js.JsToAndroid;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.TipsDialog;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ActivityOrderDetailActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.ll_web_view)
    LinearLayout mLlWebView;

    private WebView mWebView;
    private WebSettings mWebSettings;


    private TipsDialog mCalldialog;
    private long actId;
    private int type;
    private long orderId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_order_detial;
    }

    @Override
    public void initView() {
        initDialog();
        // Zero is the default for a missing extra, so zero is treated as no value.
        actId = getIntent().getLongExtra("actId",0);
        type = getIntent().getIntExtra("type",0);
        orderId = getIntent().getLongExtra("orderId",0);
        // Returning here leaves mWebView null, a case onDestroy checks for.
        if (actId ==0 ||type==0||orderId==0){
            ToastUtils.showShortToast("数据出现小差，请退出后重新进入该页面");
            return;
        }
        // Built with the application context rather than this activity, then added to the
        // container from the layout.
        mWebView = new WebView(getApplicationContext());
        // Overridden by the software layer type set further down; the last setLayerType call is
        // the one that applies.
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(params);
        mLlWebView.addView(mWebView);

        mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true); //支持js
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        mWebSettings.setLoadWithOverviewMode(true);    // 缩放至屏幕的大小
        mWebSettings.setSupportZoom(false);            //支持缩放，默认为true。是下面那个的前提。
        mWebSettings.setBuiltInZoomControls(true);    //设置内置的缩放控件。若为false，则该WebView不可缩放
        mWebSettings.setDisplayZoomControls(false);    //隐藏原生的缩放控件

        //缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setAllowFileAccess(true);  //设置可以访问文件
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        mWebSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        mWebSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        mWebSettings.setDomStorageEnabled(true);//支持DOM存储

        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true below means this method decides every navigation. Same-host http
                // or https links load in this WebView; any other URL, such as a non-web scheme,
                // goes to an ACTION_VIEW intent, and if no app can open it the exception is only
                // logged.
                if (isOrderDetailHost(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        Log.e("TAG", "cannot open url=" + url);
                    }
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            //更新进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar follows the load from 0 to 100 and is hidden once it reaches 100.
                mProgressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });

        // Pages reach JsToAndroid through the global name jsToClient; onDestroy removes the same
        // name.
        mWebView.addJavascriptInterface(new JsToAndroid(mBaseActivity), "jsToClient");
        // orderId is appended right after the constant and followed by "&token=", so the constant
        // must already end where the order id value goes; for order 42 the result is the constant
        // plus "42&token=" plus the saved token.
        String url = UrlsManager.ACTIVITY_ORDER_DETAILS + orderId + "&token=" + SPManger.getTokenValue();
        // Logs the address without the token part.
        Log.e("TAG","url="+UrlsManager.ACTIVITY_ORDER_DETAILS + orderId);
        mWebView.loadUrl(url);
    }

    private void initDialog() {
        mCalldialog = new TipsDialog(mBaseActivity,"");
    }

    private boolean isOrderDetailHost(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(UrlsManager.ACTIVITY_ORDER_DETAILS);
        String scheme = target.getScheme();
        String host = target.getHost();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host != null && host.equalsIgnoreCase(base.getHost());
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
     * Nothing to request here; the page is loaded in initView.
     */
    @Override
    public void requestData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base onCreate has returned.
        ButterKnife.bind(this);
    }
    @Override
    protected void onDestroy() {
        // Null when initView stopped at the zero check, so there is nothing to tear down.
        if (mWebView != null) {
            // Removes the bridge, detaches the view from its parent and destroys it, then drops
            // the reference.
            mWebView.removeJavascriptInterface("jsToClient");
            mLlWebView.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

}
