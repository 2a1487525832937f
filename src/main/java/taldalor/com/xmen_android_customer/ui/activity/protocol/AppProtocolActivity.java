/*
 * Shows one of three agreement pages in a WebView, chosen by the "type" extra, and sets a matching
 * title; the back arrow closes the screen.
 */
package taldalor.com.xmen_android_customer.ui.activity.protocol;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.weight.TitleBar;

/**
 * Shows an agreement page: type 0 user agreement, 1 privacy policy, 2 mall VIP agreement.
 */
public class AppProtocolActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_protocol;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mWebView = findViewById(R.id.web_view);
        // JavaScript is on for the loaded page, and the plain WebViewClient keeps link navigation
        // inside this WebView instead of handing it to a browser.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // A missing extra gives 0; any value other than 1 or 2, such as 0 or 5, falls to the user
        // agreement.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mTitleBar.setCenterTxt("用户隐私政策");
            mWebView.loadUrl(UrlsManager.USE_PRIVACY);
        } else if (type == 2) {
            mTitleBar.setCenterTxt("商城会员服务协议");
            mWebView.loadUrl(UrlsManager.MALL_VIP_PROTOCOL);
        } else {
            mTitleBar.setCenterTxt("用户协议");
            mWebView.loadUrl(UrlsManager.USER_SERVICE_PROTOCOL);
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
    }

    @Override
    public void requestData() {

    }
}
