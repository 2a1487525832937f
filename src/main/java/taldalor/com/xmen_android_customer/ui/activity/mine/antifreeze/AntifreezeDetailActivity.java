/*
 * Shows one antifreeze order: a web page loaded from the order's PDF URL, the fluid codes on the
 * order, and a dialog listing the log for any code the user taps. requestData fetches the order by
 * the "orderId" extra and fills both the web view and mCodes from that one response. Tapping a
 * code row sends a second request with that code's id and builds a fresh log dialog each time.
 * onViewClicked opens the email screen with the same order id. The web view is created in code,
 * and onDestroy removes it from its container and destroys it.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.antifreeze;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.mine.AntifreezeCodeAdapter;
import taldalor.com.xmen_android_customer.adapter.mine.AntifreezeLogAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.mine.antifreeze.AntiIcingFluidBean;
import taldalor.com.xmen_android_customer.data.mine.antifreeze.AntifreezeLogBean;
import taldalor.com.xmen_android_customer.data.mine.antifreeze.AntifreezeOrderBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 防冻液保单详情：保单页面、防冻液编码及每个编码的记录，可发送到邮箱
 */
public class AntifreezeDetailActivity extends BaseActivity {

    TitleBar mTitleBar;
    ProgressBar mWebBar;
    LinearLayout mLlWebView;
    RecyclerView mRvAntifreezeCode;

    private WebView mWebView;
    /**
     * Read from the extra with 0 as the default. It is used for the detail request and is also
     * passed to the email screen.
     */
    private long orderId;
    private List<AntiIcingFluidBean> mCodes;
    private AntifreezeCodeAdapter mCodeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_antifreeze_detail;
    }

    @Override
    public void initView() {
        orderId = getIntent().getLongExtra("orderId", 0L);

        // Built on the application context and added to the container by hand; onDestroy detaches
        // and destroys it.
        mWebView = new WebView(getApplicationContext());
        mWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mLlWebView.addView(mWebView);
        // JavaScript is enabled for the loaded page, and the plain WebViewClient makes links open
        // inside this view rather than in an outside browser.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mWebBar.setProgress(newProgress);
                // Hidden at 100 and never made visible again, so a later load in the same view
                // shows no bar.
                if (newProgress == 100) {
                    mWebBar.setVisibility(View.GONE);
                }
            }
        });

        mCodes = new ArrayList<>();
        mCodeAdapter = new AntifreezeCodeAdapter(mCodes);
        mRvAntifreezeCode.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        mRvAntifreezeCode.setAdapter(mCodeAdapter);
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
        //编码的记录
        mCodeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the row's fluid id, not its position. Each tap makes a new request and
                // opens a new dialog.
                requestCodeLog(mCodes.get(position).getId());
            }
        });
    }

    @Override
    public void requestData() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getAntifreezeOrderDetails(orderId)
                .subscribeWith(new HttpResultObserver<AntifreezeOrderBean>() {
                    @Override
                    public void onNext(AntifreezeOrderBean bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        mWebView.loadUrl(bean.getPdfUrl());
                        // Refilled in place because mCodeAdapter holds this list;
                        // notifyDataSetChanged then redraws every row.
                        mCodes.clear();
                        mCodes.addAll(bean.getAntiIcingFluidList());
                        mCodeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    private void requestCodeLog(long fluidId) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getAntifreezeCodeLog(fluidId)
                .subscribeWith(new HttpResultObserver<List<AntifreezeLogBean>>() {
                    @Override
                    public void onNext(List<AntifreezeLogBean> logs) {
                        super.onNext(logs);
                        mLoadingDialog.dismiss();
                        // The log list exists only inside the dialog: a new RecyclerView and
                        // adapter are made for each response.
                        RecyclerView rvLog = new RecyclerView(mBaseActivity);
                        rvLog.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
                        rvLog.setAdapter(new AntifreezeLogAdapter(logs));
                        new AlertDialog.Builder(mBaseActivity).setTitle("记录").setView(rvLog).show();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    //发送到邮箱
    public void onViewClicked() {
        // The order id is sent under the key "insuranceId".
        Intent intent = new Intent(mBaseActivity, SendAntifreezeEmailActivity.class);
        intent.putExtra("insuranceId", orderId);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Detaches the view from its parent before destroy(), so the destroyed view is no longer
        // in the layout.
        mLlWebView.removeView(mWebView);
        mWebView.destroy();
        super.onDestroy();
    }
}
