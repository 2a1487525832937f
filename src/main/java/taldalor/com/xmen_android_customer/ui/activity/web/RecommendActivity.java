/*
 * Shows a web page inside the app in a WebView, with the back arrow closing the page.
 */
package taldalor.com.xmen_android_customer.ui.activity.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.weight.TitleBar;

/**
 * Banner and recommendation page: loads the "webUrl" extra under the "title" extra.
 */
public class RecommendActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mWebView = findViewById(R.id.web_view);
        String title = getIntent().getStringExtra("title");
        // With no title extra the title bar keeps the text from the layout.
        if (!TextUtils.isEmpty(title)) {
            mTitleBar.setCenterTxt(title);
        }
        // JavaScript is on for every page loaded here, including pages reached by links.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        mWebView.setWebViewClient(new WebViewClient());
        // The URL is taken from the intent and loaded as given.
        mWebView.loadUrl(getIntent().getStringExtra("webUrl"));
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
