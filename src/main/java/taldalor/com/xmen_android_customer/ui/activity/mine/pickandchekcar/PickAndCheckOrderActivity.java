/*
 * Shows the signed-in customer's pick-up and inspection orders as a paged list, with
 * pull-to-refresh, load-more and a tap-through to details. onResume and the refresh gesture set
 * pageNum to 1 and call requestCheckCarOrder; load-more raises pageNum only when the last response
 * reported a next page. The listeners and the response observer share pageNum, isNextPage and
 * mDatas. Page 1 replaces the list and later pages append to it, while a failed later page steps
 * pageNum back so the next attempt asks for the same page again.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.pickandchekcar;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.PickAndCheckCarAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.mine.pickandcheckorder.CheckCarOrder;
import taldalor.com.xmen_android_customer.data.mine.pickandcheckorder.PickAndCheckCarPageInfo;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.mine.WebOrderDetailsActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.CustomLoadMoreView;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 接车验车单列表
 */
public class PickAndCheckOrderActivity extends BaseActivity {
    TitleBar mTitleBar;
    RecyclerView mRvPickCheckOrder;
    SwipeRefreshLayout mSwipeLayout;

    /**
     * 1-based number of the page being requested. Refresh and onResume reset it, load-more
     * increments it, and a failed later page decrements it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Copied from the last successful response's hasNextPage. It starts false, so load-more does
     * nothing until a page has arrived.
     */
    private boolean isNextPage;
    private PickAndCheckCarAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so it is only changed in place with clear and
     * addAll and never reassigned. Item clicks index into it with the adapter position.
     */
    private List<CheckCarOrder> mDatas;
    private View mEmptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_and_check_order;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mRvPickCheckOrder = findViewById(R.id.rv_pick_check_order);
        mSwipeLayout = findViewById(R.id.swipe_layout);
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        mTitleBar.setCenterTxt("接车验车单列表");

        mDatas = new ArrayList<>();
        // Inflated without a parent; the adapter shows it instead of rows whenever mDatas is
        // empty.
        mEmptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.emty_view_order_no, null);
        mRvPickCheckOrder.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new PickAndCheckCarAdapter(mBaseActivity, mDatas);
        mAdapter.setEmptyView(mEmptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRvPickCheckOrder.setAdapter(mAdapter);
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
                pageNum = 1;
                requestCheckCarOrder();
            }
        });
        // Passing the RecyclerView lets the adapter watch scrolling and call this listener when
        // the footer comes into view.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Without a next page the call is ignored; the footer has already been switched to
                // its end state by loadMoreEnd.
                if (isNextPage) {
                    pageNum++;
                    requestCheckCarOrder();
                }
            }
        }, mRvPickCheckOrder);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mBaseActivity, WebOrderDetailsActivity.class);
                intent.putExtra("type", 1);
                // The position comes from the adapter backed by mDatas, so it picks the same order
                // the row shows.
                intent.putExtra("orderId", mDatas.get(position).getId());
                //未确认的单据可在详情页确认
                intent.putExtra("confirmStatus", mDatas.get(position).getConfirmStatus());
                startActivity(intent);
            }
        });
    }

    /**
     * Left empty because loading is driven from onResume, which Android also calls after the
     * screen is first created.
     */
    @Override
    public void requestData() {

    }

    /**
     * 每次回到列表都从第一页重新加载，详情页确认后的状态随之更新
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        requestCheckCarOrder();
    }

    private void requestCheckCarOrder() {
        // Without a login it shows the base class's login prompt and sends no request.
        if (!CheckLoginStatus.isLogined()) {
            mTipLoginDialog.show();
            return;
        }
        // The blocking dialog appears only for the first page; later pages rely on the adapter's
        // load-more footer instead.
        if (pageNum == 1) {
            mLoadingDialog.show();
        }
        //不传日期和关键字：当前用户的全部单据
        addDisposable(ApiModule.getApiManager().getClientPickAndCheckCarOrder(pageNum, pageSize, null, null, null)
                .subscribeWith(new HttpResultObserver<PickAndCheckCarPageInfo>() {
                    @Override
                    public void onNext(PickAndCheckCarPageInfo pageInfo) {
                        super.onNext(pageInfo);
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        // A first-page result replaces everything. For example, refreshing with 30
                        // rows loaded across pages 1 to 3 clears them and leaves the 10 rows of
                        // page 1.
                        if (pageNum == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(pageInfo.getList());
                        mAdapter.notifyDataSetChanged();
                        isNextPage = pageInfo.isHasNextPage();
                        // loadMoreComplete lets the footer trigger again on the next scroll to the
                        // end, and loadMoreEnd marks the list as finished.
                        if (isNextPage) {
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
                        // This undoes the increment made by load-more. For example, if page 3
                        // fails, pageNum returns to 2, and the next load-more raises it to 3
                        // again. A failed page 1 stays at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Puts the footer into its failed state; the server's message is shown as
                        // a toast.
                        mAdapter.loadMoreFail();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }
}
