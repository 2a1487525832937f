/*
 * Shows the signed-in user's received orders page by page in a pull-to-refresh list, and opens a
 * detail screen when a row is tapped. Pull-to-refresh and an UpActivityThingOrderMessage reset to
 * page 1, and scrolling to the list's end raises the page. Every path ends in getReceiveOrderList,
 * whose response replaces the shared mData on page 1 and appends to it otherwise, then tells the
 * adapter whether more pages exist.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.activitythingorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.receiveact.ActivityThingOrderAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.activitything.ActivityOrderThingBean;
import taldalor.com.xmen_android_customer.data.activitything.ActivityOrderThingPageInfo;
import taldalor.com.xmen_android_customer.message.UpActivityThingOrderMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.CustomLoadMoreView;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 领取的
 */
public class ActivityThingOrderActivity extends BaseActivity {

    private ActivityThingOrderAdapter mAdapter;
    private List<ActivityOrderThingBean> mData;
    /**
     * The page to request next, starting at 1. onNext checks it to decide whether to clear mData,
     * and apiError never lowers it below 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_activity)
    RecyclerView mRvActivity;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;

    @Override
    public void initView() {
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter keeps this list object, so mData must be changed in place and never
        // reassigned, or the screen would stop following it.
        mData = new ArrayList<>();
        mAdapter = new ActivityThingOrderAdapter(mBaseActivity, mData);
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, OrientationHelper.VERTICAL, false);
        mRvActivity.setLayoutManager(manager);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRvActivity.setAdapter(mAdapter);
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                finish();
            }
        });
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so that onNext clears the old rows instead of appending
                // page 1 again.
                pageNum = 1;
                getReceiveOrderList();
            }
        });
        // Needs mAdapter, so initRecyclerView must have run before this method; the list passed in
        // is the one whose scrolling triggers loading.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The number is raised before the request and is lowered again in apiError when
                // the request fails, so a retry after loadMoreFail asks for the same page.
                pageNum++;
                getReceiveOrderList();
            }
        }, mRvActivity);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mBaseActivity, ActivityThingOrderDetailActivity.class);
                // Passes the order id as a long under the key orderId for the detail screen to
                // read.
                intent.putExtra("orderId", mData.get(position).getId().longValue());
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(UpActivityThingOrderMessage message) {
        // Delivered on the main thread, so the views and pageNum are touched from the UI thread;
        // it reloads from page 1 just like a pull-to-refresh.
        pageNum = 1;
        getReceiveOrderList();
    }

    @Override
    public void requestData() {
        getReceiveOrderList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void getReceiveOrderList() {
        // Without a login no request is sent; the tip dialog is shown instead and the list stays
        // as it was.
        if (!CheckLoginStatus.isLogined()) {
            mTipLoginDialog.show();
            return;
        }

        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getReceiveActivityList(pageNum, pageSize)
                .subscribeWith(new HttpResultObserver<ActivityOrderThingPageInfo>() {
                    @Override
                    public void onNext(ActivityOrderThingPageInfo activityOrderThingPageInfo) {
                        super.onNext(activityOrderThingPageInfo);
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) mSwipeLayout.setRefreshing(false);
                        // Example: after a refresh pageNum is 1, so the 10 old rows are dropped
                        // and replaced. On page 2 the new rows are appended after the first 10.
                        if (pageNum == 1) mData.clear();
                        mData.addAll(activityOrderThingPageInfo.getList());
                        mAdapter.notifyDataSetChanged();
                        // When hasNextPage is true, loading is re-armed for the next scroll to the
                        // bottom; when false, the adapter stops asking for more.
                        if (activityOrderThingPageInfo.isHasNextPage()) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) mSwipeLayout.setRefreshing(false);
                        // The guard keeps the page at 1 when the first page fails, so a failed
                        // refresh never leads to a request for page 0.
                        if (pageNum > 1) pageNum--;
                        mAdapter.loadMoreFail();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                })
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_thing_order_activity;
    }
}
