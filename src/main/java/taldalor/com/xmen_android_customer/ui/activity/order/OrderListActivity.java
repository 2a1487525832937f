/*
 * Lists the member's mall orders page by page: requestData loads page 1, pull-to-refresh resets
 * pageNum to 1, and the adapter's load-more asks for the next page while the last response said
 * one exists. Every request goes through requestOrders, which needs a login and then either
 * replaces the list (page 1) or appends to it. pageNum, isNextPage and mDatas are shared by the
 * listeners and the response callbacks. mDatas is the very list the adapter shows, so it is
 * changed in place and followed by notifyDataSetChanged.
 */
package taldalor.com.xmen_android_customer.ui.activity.order;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.order.OrderListAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.order.OrderInfo;
import taldalor.com.xmen_android_customer.data.order.OrderListBean;
import taldalor.com.xmen_android_customer.interfacepackage.ChildAdapteritemClick;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.CustomLoadMoreView;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城订单列表: paged mall orders of the member; a card or one of its goods opens the order details.
 */
public class OrderListActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private RecyclerView mRvOrder;
    private SwipeRefreshLayout mSwipeLayout;
    private List<OrderListBean> mDatas;
    private OrderListAdapter mAdapter;
    /**
     * Page to request next, starting at 1; onLoadMoreRequested raises it before a request, and
     * apiError lowers it again if that request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Set from the last response's hasNextPage; it stays false until the first response, so
     * load-more does nothing before then.
     */
    private boolean isNextPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mRvOrder = findViewById(R.id.rv_order);
        mSwipeLayout = findViewById(R.id.swipe_layout);
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        mDatas = new ArrayList<>();
        mRvOrder.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new OrderListAdapter(mBaseActivity, mDatas);
        // The adapter shows this view when mDatas is empty, for example after a first page with no
        // orders.
        mAdapter.setEmptyView(LayoutInflater.from(mBaseActivity).inflate(R.layout.emty_view_order_no, null));
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRvOrder.setAdapter(mAdapter);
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
                requestOrders();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Without this check, reaching the end after the last page would ask for a page
                // past the end.
                if (isNextPage) {
                    pageNum++;
                    requestOrders();
                }
            }
        }, mRvOrder);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startOrderDetails(position);
            }
        });
        // The adapter reports the goods row first and the order card last.
        mAdapter.setChildenAdapteritemClick(new ChildAdapteritemClick() {
            @Override
            public void childenItemClick(BaseQuickAdapter quickAdapter, View view, int goodsPosition, int orderPosition) {
                startOrderDetails(orderPosition);
            }
        });
    }

    /**
     * position indexes mDatas directly, so it must be a data position from the adapter; the
     * order's mall-order id is passed as the "orderId" extra.
     */
    private void startOrderDetails(int position) {
        Intent intent = new Intent(mBaseActivity, GoodsOrderDetailsActivity.class);
        intent.putExtra("orderId", mDatas.get(position).getMallOrder().getId());
        startActivity(intent);
    }

    @Override
    public void requestData() {
        requestOrders();
    }

    private void requestOrders() {
        // When not logged in, this stops any refresh spinner so it doesn't keep spinning, and
        // shows the login prompt instead of sending the request.
        if (!CheckLoginStatus.isLogined()) {
            mSwipeLayout.setRefreshing(false);
            mTipLoginDialog.show();
            return;
        }
        // Only the first page shows the blocking dialog; load-more relies on the adapter's footer.
        if (pageNum == 1) {
            mLoadingDialog.show();
        }
        addDisposable(ApiModule.getApiManager().getMallOrder(pageNum, pageSize)
                .subscribeWith(new HttpResultObserver<OrderInfo>() {
                    @Override
                    public void onNext(OrderInfo orderInfo) {
                        super.onNext(orderInfo);
                        mLoadingDialog.dismiss();
                        mSwipeLayout.setRefreshing(false);
                        // Page 1 replaces the list (first load or refresh); later pages are
                        // appended to it.
                        if (pageNum == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(orderInfo.getPageInfo().getList());
                        mAdapter.notifyDataSetChanged();
                        isNextPage = orderInfo.getPageInfo().isHasNextPage();
                        // loadMoreComplete keeps the footer ready for another page, while
                        // loadMoreEnd marks the end so no further load-more fires.
                        if (isNextPage) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        mSwipeLayout.setRefreshing(false);
                        ToastUtils.showShortToast(e.getMessage());
                        // Undoes the increase made in onLoadMoreRequested so a retry asks for the
                        // same page: a failed page 3 leaves pageNum at 2, and the next load-more
                        // asks for 3 again. Page 1 stays at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mAdapter.loadMoreFail();
                    }
                }));
    }
}
