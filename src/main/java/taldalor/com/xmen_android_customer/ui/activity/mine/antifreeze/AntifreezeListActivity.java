/*
 * Shows the logged-in member's antifreeze records as a paged list, with pull-to-refresh and
 * load-more. Tapping a row opens AntifreezeDetailActivity. Refresh, load-more and the first
 * requestData all go through getAntifreezeList. That method reads the shared pageNum, and its
 * response handler clears mData on page 1 or appends otherwise. addClickListener uses mAdapter,
 * which initRecyclerView creates, so initView must run before it.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.antifreeze;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.mine.AntifreezeListAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.mine.antifreeze.AntifreezeListBean;
import taldalor.com.xmen_android_customer.data.mine.antifreeze.AntifreezePageBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.CustomLoadMoreView;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AntifreezeListActivity extends BaseActivity {


    /**
     * These three views are assigned by AntifreezeListActivity_ViewBinding when ButterKnife.bind
     * runs.
     */
    TitleBar mTitleBar;
    RecyclerView mRvAntifreeze;
    SwipeRefreshLayout mSwipeLayout;

    private View mEmptyView;
    private AntifreezeListAdapter mAdapter;
    /**
     * The adapter is built on this same list, so clearing or adding here followed by
     * notifyDataSetChanged is what updates the screen.
     */
    private List<AntifreezeListBean> mData;
    /**
     * One-based page index sent to the server; it is the only state telling the response handler
     * whether to replace or append.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Taken from the last successful response's hasNextPage flag.
     */
    private boolean isNextPage;


    @Override
    public int getLayoutId() {
        return R.layout.activity_antifreeze_list;
    }

    @Override
    public void initView() {
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        initRecyclerView();
    }


    private void initRecyclerView() {
        // The adapter shows this view whenever the list has no items.
        mEmptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.emty_view_order_no, null);
        mData = new ArrayList<>();
        mAdapter = new AntifreezeListAdapter(mData);
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEmptyView(mEmptyView);
        mRvAntifreeze.setLayoutManager(manager);
        mRvAntifreeze.setAdapter(mAdapter);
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
                // Resetting to 1 makes onNext clear the old rows instead of appending duplicates.
                pageNum = 1;
                getAntifreezeList();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mBaseActivity, AntifreezeDetailActivity.class);
                // The tapped row's id is passed under the "orderId" extra; position indexes mData,
                // which the adapter displays.
                intent.putExtra("orderId", mData.get(position).getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; a failed load steps it back so a retry
                // asks for the same page.
                pageNum++;
                getAntifreezeList();
            }
        }, mRvAntifreeze);
    }

    @Override
    public void requestData() {
        getAntifreezeList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    public void getAntifreezeList() {
        // When not logged in, only the login prompt is shown and no request is sent.
        if (!CheckLoginStatus.isLogined()) {
            mTipLoginDialog.show();
            return;
        }
        // Every path below (onNext, apiError, onError) dismisses this dialog.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getAntifreezeList(SPManger.getMemberId(), pageNum, pageSize)
                .subscribeWith(new HttpResultObserver<AntifreezePageBean>() {
                    @Override
                    public void onNext(AntifreezePageBean data) {
                        super.onNext(data);
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        // Example: after two pages of 10 rows, a refresh sets pageNum to 1, so the
                        // 20 rows are cleared and replaced by the new first 10.
                        if (pageNum == 1) {
                            mData.clear();
                        }
                        mData.addAll(data.getList());
                        mAdapter.notifyDataSetChanged();
                        isNextPage = data.isHasNextPage();
                        // loadMoreComplete keeps the load-more footer active; loadMoreEnd stops
                        // further load-more requests.
                        if (isNextPage) {//判断是否是最后一页
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        // Loading dialog, refresh spinner and load-more footer are reset on error.
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        // The guard keeps a failed first page at 1 instead of 0; a failed page 3
                        // goes back to 2, so the next load-more asks for 3 again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Marks the footer as failed so the user can trigger the load again.
                        mAdapter.loadMoreFail();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network and server errors do not reach apiError; the dialog and spinner
                        // are stopped here too.
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                }));
    }
}
