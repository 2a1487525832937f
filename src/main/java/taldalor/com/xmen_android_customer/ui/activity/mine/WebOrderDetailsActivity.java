/*
 * Shows one order document as an H5 page and lets the user confirm unconfirmed check-in or
 * settlement documents. initView reads type, orderId, position and confirmStatus from the intent,
 * picks the title and page path by type from two parallel arrays, and builds the WebView.
 * confirm() then uses type and orderId to choose the API call, and position to tell the list which
 * row changed. The WebView is created in code and is removed and destroyed in onDestroy.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.message.UpOrderListDataMessage;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * H5 详情：type 1 接车验车单，2 检测报告，3 保险单，4 结算单。
 * 接车验车单和结算单在未确认时（confirmStatus 0）可在此确认。
 */
public class WebOrderDetailsActivity extends BaseActivity {

    //各类单据的H5页面（按type取）
    private static final String[] PAGES = {"", "web/checkCarDetail.html?id=", "web/detectionDetail.html?id=",
            "web/insuranceDetail.html?id=", "web/settlementDetail.html?id="};
    /**
     * Indexed by the same type as PAGES. Index 0 is an empty placeholder so that types 1 to 4 map
     * directly; for example, type 4 gives 结算单 and web/settlementDetail.html?id=.
     */
    private static final String[] TITLES = {"", "接车验车单", "检测报告", "保险单", "结算单"};

    TitleBar mTitleBar;
    ProgressBar mWebBar;
    LinearLayout mLlWebView;
    TextView mTvConfirm;

    private WebView mWebView;
    private int type;
    private long orderId;
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_order_details;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mWebBar = findViewById(R.id.web_bar);
        mLlWebView = findViewById(R.id.ll_web_view);
        mTvConfirm = findViewById(R.id.tv_confirm);

        type = getIntent().getIntExtra("type", 0);
        orderId = getIntent().getLongExtra("orderId", 0);
        position = getIntent().getIntExtra("position", 0);
        //不传确认状态的入口只查看
        int confirmStatus = getIntent().getIntExtra("confirmStatus", 1);
        // A type or orderId of 0 is the intent default, meaning the extra was missing. The method
        // stops before the WebView is built, so mWebView stays null and onDestroy skips its
        // cleanup.
        if (type == 0 || orderId == 0) {
            ToastUtils.showShortToast("数据出现小差，请退出后重新进入该页面");
            return;
        }
        mTitleBar.setCenterTxt(TITLES[type]);
        // The confirm button appears only for types 1 and 4 when confirmStatus is 0. Because that
        // extra defaults to 1, callers that don't pass it get a view-only page.
        if ((type == 1 || type == 4) && confirmStatus == 0) {
            mTvConfirm.setVisibility(View.VISIBLE);
        }

        // Built on the application context and added to mLlWebView by hand, so it is given
        // fill-parent layout params here.
        mWebView = new WebView(getApplicationContext());
        mWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mLlWebView.addView(mWebView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every visit fetch the page again instead of reading it from the
        // cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mWebBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and is never shown again on this screen.
                if (newProgress == 100) {
                    mWebBar.setVisibility(View.GONE);
                }
            }
        });
        // Example: type 2 with orderId 55 loads SHARE_BASE_URL +
        // "web/detectionDetail.html?id=55&token=" followed by the stored token.
        mWebView.loadUrl(UrlsManager.SHARE_BASE_URL + PAGES[type] + orderId + "&token=" + SPManger.getTokenValue());
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    @Override
    public void requestData() {

    }

    //确认接车验车单 / 结算单
    private void confirm() {
        // Only reached from the visible button, so type is 1 or 4; every type other than 1 uses
        // the settlement call.
        Observable<ObjectData> request = type == 1
                ? ApiModule.getApiManager().confirmCheckOrder(orderId)
                : ApiModule.getApiManager().confirmSettlementOrder(orderId);
        mLoadingDialog.show();
        addDisposable(request.subscribeWith(new EmptyObserver<ObjectData>() {
            @Override
            public void onNext(ObjectData objectData) {
                super.onNext(objectData);
                mLoadingDialog.dismiss();
                // Code 0 means success. Hiding the button stops the same document being confirmed
                // twice from this screen; any other code shows the server's message.
                if (objectData.getCode() == 0) {
                    mTvConfirm.setVisibility(View.GONE);
                    ToastUtils.showShortToast("确认成功");
                    // Only settlement confirmations post the position, so the list that opened
                    // this screen can update that row.
                    if (type == 4) {
                        //通知结算单列表更新该条目
                        EventBus.getDefault().post(new UpOrderListDataMessage(position));
                    }
                } else {
                    ToastUtils.showShortToast(objectData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadingDialog.dismiss();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its container before destroy. The null check covers the
        // early return in initView.
        if (mWebView != null) {
            mLlWebView.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
