/*
 * Shows the logged-in customer's work orders as a paged list with pull-to-refresh and load-more,
 * and opens a details screen when an order or one of its child rows is tapped. initView builds the
 * RecyclerView and adapter, attaches the listeners, and then asks for page 1. The shared field
 * pageNo drives paging: a refresh sets it to 1, load-more raises it only while the last response
 * said there is a next page, and a failed later page lowers it again. A page-1 response replaces
 * the list contents, and every later page is appended to the same list the adapter shows.
 */
package taldalor.com.xmen_android_customer.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.WorkOrderAdapter;
import taldalor.com.xmen_android_customer.base.fragment.BaseFragment;
import taldalor.com.xmen_android_customer.data.mine.workorder.WorkContentBean;
import taldalor.com.xmen_android_customer.data.mine.workorder.WorkOrderPagerInfoBean;
import taldalor.com.xmen_android_customer.interfacepackage.ChildAdapteritemClick;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.mine.workorder.WorkOrderDetailsActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.CustomLoadMoreView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单的 WorkOrderFragment
 */

public class WorkOrderFragment extends BaseFragment {

    /**
     * Both views are filled in by WorkOrderFragment_ViewBinding and are null after unbind.
     */
    RecyclerView mRvWorkOrder;
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Page numbers start at 1 and are sent as pageNum. A page-1 request shows the loading dialog,
     * and a page-1 response clears the rows already shown.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    //是否有下一页
    private boolean isNextPage;
    /**
     * Created in initRecyclerView, so it is null until that method has run.
     */
    private WorkOrderAdapter mAdapter;
    /**
     * The same list object is passed to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the rows; adapter positions index into it directly.
     */
    private List<WorkContentBean> mDatas;
    private View mEmptyView;

    /**
     * @param from 参数  用于来判断 从哪儿进来
     * @return WorkOrderFragment
     */
    public static WorkOrderFragment newInstance(String from) {
        // The argument is stored under the key "from" in the arguments Bundle, so it survives when
        // the system recreates the fragment.
        WorkOrderFragment testViewPagerFragment = new WorkOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        testViewPagerFragment.setArguments(bundle);
        return testViewPagerFragment;
    }

    @Override
    public void initView() {
        // The order of the calls below matters: initRecyclerView creates mAdapter, which
        // addClickListener uses, and the request needs both the adapter and the list.
        super.initView();
        //设置下拉刷新颜色
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        //初始化RecyclerView
        initRecyclerView();
        //添加点击事件
        addClickListener();
        //请求订单列表
        requestWorkOrder();
    }

    //添加点击事件
    private void addClickListener() {
        //下拉刷新
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the next successful response replace the list instead
                // of appending to it.
                pageNo = 1;
                requestWorkOrder();
            }
        });

        //设置上拉加载监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // isNextPage is false until the first successful response, and again after a last
                // page, so no request is made in those cases.
                if (isNextPage) {
                    // For example, after page 2 comes back with hasNextPage true, scrolling to the
                    // end sets pageNo to 3 and requests it.
                    pageNo++;
                    //请求订单列表
                    requestWorkOrder();
                }
            }
        }, mRvWorkOrder);

        //点击条目
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mBaseActivity, WorkOrderDetailsActivity.class);
                //传递订单信息
                intent.putExtra("orderDetails", (Parcelable) mDatas.get(position));
                startActivity(intent);
            }
        });

        //子条目中的点击事件
        mAdapter.setChildrenClickListener(new ChildAdapteritemClick() {
            @Override
            public void childenItemClick(BaseQuickAdapter adapter, View view, int childPosition, int parentPosition) {
                // The parent position picks the order, so tapping any child row opens the order
                // that contains it.
                Intent intent = new Intent(mBaseActivity, WorkOrderDetailsActivity.class);
                //传递订单信息
                intent.putExtra("orderDetails", (Parcelable) mDatas.get(parentPosition));
                startActivity(intent);
            }
        });
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        //创建空布局
        mEmptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.emty_view_order_no, null);
        //初始化数据
        mDatas = new ArrayList<>();
        //设置RecyclerView布局管理者
        LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvWorkOrder.setLayoutManager(layoutManager);
        //创建适配器
        mAdapter = new WorkOrderAdapter(mBaseActivity, mDatas);
        //设置加載更多布局
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        //设置空布局
        mAdapter.setEmptyView(mEmptyView);
        //绑定适配器
        mRvWorkOrder.setAdapter(mAdapter);
    }


    //请求订单列表
    private void requestWorkOrder() {
        //如果没登陆，跳过请求
        if (!CheckLoginStatus.isLogined()) {
            return;
        }

        // The request map carries only the page number and the page size.
        Map<String, Object> map = new HashMap<>();
        //页码
        map.put("pageNum", pageNo);
        //一页多少条
        map.put("pageSize", pageSize);

        // Only the first page shows the dialog; later pages rely on the adapter's load-more
        // footer.
        if (pageNo == 1) {
            mLoadingDialog.show();
        }
        //获取内容
        addDisposable(ApiModule.getApiManager().getClientWorkOrderList(map)
                .subscribeWith(new HttpResultObserver<WorkOrderPagerInfoBean>() {

                    @Override
                    public void onNext(WorkOrderPagerInfoBean workOrderPagerInfoBean) {
                        // Calls the observer's own onNext before the fragment updates its views.
                        super.onNext(workOrderPagerInfoBean);
                        mLoadingDialog.dismiss();
                        //取消刷新
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }

                        // For example, if pageNo is 2 and the response holds 10 orders, they are
                        // added after the 10 orders from page 1, giving 20 rows.
                        if (pageNo == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(workOrderPagerInfoBean.getList());
                        mAdapter.notifyDataSetChanged();

                        // loadMoreComplete lets the footer trigger the next request, while
                        // loadMoreEnd shows the no-more state so load-more stops firing.
                        isNextPage = workOrderPagerInfoBean.isHasNextPage();
                        if (isNextPage) {
                            //完成加载
                            mAdapter.loadMoreComplete();
                        } else {
                            //没有更多
                            mAdapter.loadMoreEnd();
                        }

                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        // A failed later page rolls pageNo back, so a retry from the footer asks
                        // for the same page again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // Puts the load-more footer into its failed state, from which the user can
                        // retry.
                        mAdapter.loadMoreFail();
                        //取消刷新
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        // The ApiException message is shown to the user as a short toast.
                        ToastUtils.showShortToast(e.getMessage());
                    }
                })
        );
    }

    @Override
    public int getLayoutId() {
        // This layout must contain rv_work_order and swipe_layout, because the view binding
        // requires both and throws if either is missing.
        return R.layout.fragment_work_order;
    }
}
