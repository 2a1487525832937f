/*
 * Shows the signed-in member's detection orders as a paged list with pull-to-refresh and
 * scroll-to-load-more, and opens a web detail screen when a row is tapped. initView builds the
 * RecyclerView and adapter over the shared mDatas list, and addClickListener then wires the title
 * bar, refresh, load-more and item taps. Every load path ends in requestDetectionOrder, which
 * reads pageNum to decide whether to show the loading dialog and whether to replace or append
 * rows. Each response sets isNextPage, which gates the next load-more, while refresh and onResume
 * reset pageNum to 1.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.detectionorder;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.DetectionOrderAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.mine.detectionorder.DetectionOrderBean;
import taldalor.com.xmen_android_customer.data.mine.detectionorder.DetectionOrderPageInfo;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.mine.WebOrderDetailsActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.CustomLoadMoreView;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测单
 */
public class DetectionOrderActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_pick_check_order)
    RecyclerView mRvPickCheckOrder;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Page to request, starting at 1: page 1 replaces the list and any higher page appends to it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Copied from the last response's hasNextPage flag; it is false until a first response
     * arrives, so load-more does nothing before then.
     */
    private boolean isNextPage;
    private DetectionOrderAdapter mAdapter;
    /**
     * Backing list given to the adapter; it is changed in place and followed by
     * notifyDataSetChanged, and item clicks index into it by adapter position.
     */
    private List<DetectionOrderBean> mDatas;
    private View mEmptyView;

    @Override
    public void initView() {
        mSwipeLayout.setColorSchemeColors(this.getResources().getColor(R.color.theme_color));
        mTitleBar.setCenterTxt("检测单列表");
        initRecyclerView();
    }

    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        mEmptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.emty_view_order_no, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvPickCheckOrder.setLayoutManager(layoutManager);

        mAdapter = new DetectionOrderAdapter(mBaseActivity, mDatas);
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
                requestDetectionOrder();
            }
        });

        // Advances only while more pages exist, e.g. after page 1 of 10 rows with hasNextPage
        // true, pageNum becomes 2 and the next rows are appended.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isNextPage) {
                    pageNum++;
                    requestDetectionOrder();
                }
            }
        }, mRvPickCheckOrder);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mBaseActivity, WebOrderDetailsActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("orderId", mDatas.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void requestData() {
        requestDetectionOrder();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detection_order;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1 and drops the pages loaded by scrolling.
        pageNum = 1;
        requestDetectionOrder();
    }

    private void requestDetectionOrder() {
        if (!CheckLoginStatus.isLogined()) {
            mTipLoginDialog.show();
            return;
        }
        // The blocking dialog is shown only for a first-page load; later pages use the adapter's
        // load-more footer instead.
        if (pageNum == 1) {
            mLoadingDialog.show();
        }
        addDisposable(ApiModule.getApiManager().getDetectionOrderPageInfo(SPManger.getMemberId(), pageNum, pageSize, "")
                .subscribeWith(new HttpResultObserver<DetectionOrderPageInfo>() {
                    @Override
                    public void onNext(DetectionOrderPageInfo detectionOrderPageInfo) {
                        super.onNext(detectionOrderPageInfo);
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        // A first-page result replaces the rows, so a refresh does not duplicate
                        // them; page 2 adds its rows after the first 10.
                        if (pageNum == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(detectionOrderPageInfo.getPageInfo().getList());
                        mAdapter.notifyDataSetChanged();

                        // loadMoreComplete lets the footer accept another load, while loadMoreEnd
                        // shows its end state and stops further load-more calls.
                        isNextPage = detectionOrderPageInfo.getPageInfo().isHasNextPage();
                        if (isNextPage) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        // A failed load-more steps pageNum back, so retrying the load fetches the
                        // same page again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mAdapter.loadMoreFail();
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }
}
