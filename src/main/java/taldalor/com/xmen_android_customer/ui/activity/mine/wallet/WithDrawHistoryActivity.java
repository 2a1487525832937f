/*
 * Shows a paged list of past withdrawals and the total amount withdrawn. Every load path shares
 * pageNum and mData: requestData, pull-to-refresh and UpWithDrawMessage load page 1, and load-more
 * advances pageNum. getWithdrawHistory fetches pageNum with pageSize 10, replaces mData on page 1
 * or appends otherwise, and tells the adapter whether more pages remain. addClickListener sets the
 * load-more listener on mAdapter, so initView must have created the adapter first.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.wallet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.wallet.WithDrawHistoryAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.mine.wallet.WithdrawBean;
import taldalor.com.xmen_android_customer.data.mine.wallet.WithdrawListBean;
import taldalor.com.xmen_android_customer.message.UpWithDrawMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.CustomLoadMoreView;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现历史
 */

public class WithDrawHistoryActivity extends BaseActivity {
    TitleBar mTitleBar;
    TextView mTvMoney;
    RecyclerView mRvHistory;
    SwipeRefreshLayout mSwipeLayout;

    /**
     * One-based page to fetch next; it never drops below 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<WithdrawListBean> mData;
    private WithDrawHistoryAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_history;
    }

    @Override
    public void initView() {
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        initRecyclerView();
    }


    private void initRecyclerView() {
        mData = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mAdapter = new WithDrawHistoryAdapter(mBaseActivity, mData);
        // CustomLoadMoreView is the footer shown while loading more, after a failure, and at the
        // end of the list.
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRvHistory.setLayoutManager(manager);
        mRvHistory.setAdapter(mAdapter);
    }

    /**
     * Posted by WithDrawActivity after a successful withdrawal, so the list and total reload from
     * the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(UpWithDrawMessage message) {
        pageNum = 1;
        getWithdrawHistory();
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                pageNum = 1;
                getWithdrawHistory();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is advanced before the request and rolled back on failure, so a
                // retry after loadMoreFail asks for the same page again.
                pageNum++;
                getWithdrawHistory();
            }
        }, mRvHistory);
    }

    @Override
    public void requestData() {
        getWithdrawHistory();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shares the loading dialog and the refresh spinner with every caller and closes both on
     * success and on error.
     */
    private void getWithdrawHistory() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getWithdrawHistory(pageNum, pageSize)
                .subscribeWith(new HttpResultObserver<WithdrawBean>() {
                    @Override
                    public void onNext(WithdrawBean bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        // Stops the pull-to-refresh spinner only if this load came from a swipe.
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }

                        mTvMoney.setText("" + NumberUtils.roundDouble(bean.getHasWithdrawalAmount()));

                        // If the user has loaded three pages and then refreshes, pageNum is 1,
                        // mData is cleared and only the ten new rows remain.
                        if (pageNum == 1) {
                            mData.clear();
                        }
                        mData.addAll(bean.getPageInfo().getList());
                        mAdapter.notifyDataSetChanged();
                        // loadMoreComplete lets the next scroll to the bottom request another
                        // page, while loadMoreEnd stops further load-more calls.
                        if (bean.getPageInfo().isHasNextPage()) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }

                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        // A failure on page 3 puts pageNum back to 2, so the retry asks for page 3
                        // again. A failure on page 1 leaves pageNum at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Called for every failure, including page-1 loads, so the footer shows
                        // the failed state.
                        mAdapter.loadMoreFail();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }


}
