/*
 * Lists the signed-in user's work orders one page at a time. A swipe refresh, onResume and the
 * first requestData call all request page 1; a load-more event requests the next page only while
 * the server reports that one exists. Each response clears the list for page 1 and appends for
 * later pages, then updates the adapter's load-more state. Tapping a row, or a child item inside
 * it, opens WorkOrderDetailsActivity with the chosen work order. When the user is not logged in, a
 * login prompt is shown instead of a request.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.workorder;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.WorkOrderAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.mine.workorder.WorkContentBean;
import taldalor.com.xmen_android_customer.data.mine.workorder.WorkOrderPagerInfoBean;
import taldalor.com.xmen_android_customer.interfacepackage.ChildAdapteritemClick;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.CustomLoadMoreView;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主要功能:               // 我的->工单 ->  工单列表
 */
public class WorkOderListActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * 1-based page number sent as pageNum; it is reset to 1 on refresh and resume, raised on
     * load-more and lowered again when a later page fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Copied from the last response's hasNextPage; load-more events are ignored while it is false.
     */
    private boolean isNextPage;
    private WorkOrderAdapter mAdapter;
    /**
     * Owned by this activity and shared with the adapter, so it is changed in place and then
     * followed by notifyDataSetChanged.
     */
    private List<WorkContentBean> mDatas;
    private View mEmptyView;


    @Override
    public void initView() {
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The empty view is inflated without a parent and given to the adapter, which shows it
        // while mDatas has no rows.
        mEmptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.emty_view_order_no,null);
        mDatas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, RecyclerView.VERTICAL, false);
        mRvOrder.setLayoutManager(manager);
        mAdapter = new WorkOrderAdapter(mBaseActivity, mDatas);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEmptyView(mEmptyView);

        mRvOrder.setAdapter(mAdapter);
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                finish();
            }
        });

        //刷新，获取第一页数据
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                requestWorkOrder();
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised only when another page exists, so an extra scroll to
                // the end cannot request a page past the last one.
                if (isNextPage) {
                    pageNo++;
                    requestWorkOrder();
                }
            }
        }, mRvOrder);
        //item点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mBaseActivity,WorkOrderDetailsActivity.class);
                // The cast requires the list item to be Parcelable; it is sent under the key
                // "orderDetails".
                intent.putExtra("orderDetails",(Parcelable) mDatas.get(position));
                startActivity(intent);
            }
        });

        mAdapter.setChildrenClickListener(new ChildAdapteritemClick() {
            @Override
            public void childenItemClick(BaseQuickAdapter adapter, View view, int position, int pos) {
                Intent intent = new Intent(mBaseActivity,WorkOrderDetailsActivity.class);
                // The index used here is pos, the fourth argument, and not position.
                intent.putExtra("orderDetails",(Parcelable) mDatas.get(pos));
                startActivity(intent);
            }
        });
    }

    @Override
    public void requestData() {
        requestWorkOrder();
    }

    /**
     * The list is fetched again on every resume, so returning from the details page reloads it;
     * pageNo is reset to the first page here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        requestWorkOrder();
    }

    private void requestWorkOrder() {
        // Every request path passes through this check, so a signed-out user sees the login dialog
        // and the list stays as it was.
        if (!CheckLoginStatus.isLogined()){
            mTipLoginDialog.show();
            return;
        }

        Map<String,Object> map = new HashMap<>();
        map.put("pageNum",pageNo);
        map.put("pageSize",pageSize);

        // The blocking loading dialog appears only for page 1, because later pages show the
        // adapter's load-more footer.
        if (pageNo == 1){
            mLoadingDialog.show();
        }
        addDisposable(ApiModule.getApiManager().getClientWorkOrderList(map)
                .subscribeWith(new HttpResultObserver<WorkOrderPagerInfoBean>() {
                    @Override
                    public void onNext(WorkOrderPagerInfoBean bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()){
                            mSwipeLayout.setRefreshing(false);

                        }

                        // Page 1 replaces the rows and later pages append. With pageSize 10, after
                        // pages 1 and 2 the list holds up to 20 rows, and a refresh brings it back
                        // to the first 10.
                        if (pageNo == 1){
                            mDatas.clear();
                        }

                        mDatas.addAll(bean.getList());
                        mAdapter.notifyDataSetChanged();
                        isNextPage = bean.isHasNextPage();
                        // loadMoreComplete lets the adapter fire load-more again, while
                        // loadMoreEnd tells it no further pages remain.
                        if (isNextPage){
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        // The dialog, swipe spinner and load-more footer are reset on error.
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()){
                            mSwipeLayout.setRefreshing(false);
                        }
                        // The page number is rolled back so the failed page is requested again
                        // next time: if a load-more from page 2 raised pageNo to 3 and that
                        // request failed, pageNo returns to 2 and the next load-more asks for 3
                        // again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        mAdapter.loadMoreFail();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_order_list;
    }



}
