/*
 * Shows the user's withdrawal amount above a paged history of wallet records, both taken from one
 * getMineWallet response per page of ten. Every response rewrites the amount; a page 1 response
 * replaces the list and later pages append. Pull-to-refresh and an UpWithDrawMessage both restart
 * from page 1, scrolling to the end asks for the next page, the title bar's right button opens
 * WithDrawHistoryActivity, and the withdraw text view, wired up in the view binding, opens
 * WithDrawActivity. A failed load-more steps pageNum back so the same page is asked for again.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.wallet;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.wallet.ActivityWithDrawAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.mine.wallet.MineWalletBean;
import taldalor.com.xmen_android_customer.data.mine.wallet.WalletRecordListBean;
import taldalor.com.xmen_android_customer.message.UpWithDrawMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.CustomLoadMoreView;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineWalletAcivity extends BaseActivity {
    TitleBar mTitleBar;
    TextView mTvMoney;
    TextView mTvWithDraw;
    RecyclerView mRvHistory;
    SwipeRefreshLayout mSwipeLayout;
    private ActivityWithDrawAdapter mAdapter;
    /**
     * History rows in display order, filled only by getMineWallet's response handler.
     */
    private List<WalletRecordListBean> mData;
    /**
     * One-based page to request next, shared by refresh, load-more, the event handler and the
     * failure rollback.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private double mCash = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_wallet;
    }

    @Override
    public void initView() {
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        initRecyclerView();

    }

    private void initRecyclerView() {
        mData = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mAdapter = new ActivityWithDrawAdapter(mBaseActivity, mData);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRvHistory.setLayoutManager(manager);
        mRvHistory.setAdapter(mAdapter);

    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }

            @Override
            public void clickRight(View view) {
                super.clickRight(view);
                Intent intent = new Intent(mBaseActivity, WithDrawHistoryActivity.class);
                startActivity(intent);


            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No hasNextPage check here; the loadMoreEnd call after the last page is what
                // marks the list finished.
                pageNum++;
                getMineWallet();
            }
        },mRvHistory);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum=1;
                getMineWallet();
            }
        });
    }

    /**
     * Runs on the main thread; reloading page 1 refreshes both the amount and the history list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(UpWithDrawMessage message) {
        pageNum = 1;
        getMineWallet();
    }

    @Override
    public void requestData() {
        getMineWallet();

    }


    /**
     * Called by the click listener that the view binding puts on the withdraw text view.
     */
    public void onViewClicked() {
            startActivity(new Intent(mBaseActivity, WithDrawActivity.class));
    }

    private void getMineWallet() {
        // Shown for every page, load-more included, and dismissed in both callbacks.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getMineWallet(pageNum, pageSize).
                subscribeWith(new HttpResultObserver<MineWalletBean>() {
                    @Override
                    public void onNext(MineWalletBean bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()){
                            mSwipeLayout.setRefreshing(false);
                        }
                        //提现金额
                        mTvMoney.setText("" + NumberUtils.roundDouble(bean.getWithdrawalAmount()));
                        // Page 1 replaces the old rows; e.g. after a refresh from page 3, the 30
                        // rows become the first 10 returned.
                        if (pageNum == 1){
                            mData.clear();
                        }
                        mData.addAll(bean.getPageInfo().getList());
                        // The footer state is set from hasNextPage before notifyDataSetChanged
                        // redraws the rows.
                        if (bean.getPageInfo().isHasNextPage()) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        // pageNum is stepped back after a failed load-more, so the next attempt
                        // requests the page that failed.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        ToastUtils.showShortToast(e.getMessage());
                        if (mSwipeLayout.isRefreshing()){
                            mSwipeLayout.setRefreshing(false);
                        }
                        mLoadingDialog.dismiss();
                        // Puts the load-more footer in its failed state.
                        mAdapter.loadMoreFail();
                    }
                }));
    }
}
