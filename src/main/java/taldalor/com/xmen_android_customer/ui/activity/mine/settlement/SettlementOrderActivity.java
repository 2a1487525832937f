/*
 * Lists the user's settlement orders ten per page from the getSettlement API, with pull-to-refresh
 * and scroll-to-end paging. pageNum and isNextPage are shared between the listeners and the
 * response callbacks: a page 1 response replaces mDatas, any later page appends to it, and the
 * returned hasNextPage flag decides whether the adapter offers another load. Tapping a row opens
 * WebOrderDetailsActivity with that row's order id, confirm status and position, and an
 * UpOrderListDataMessage naming a position sets that row's finish-confirm status to 1.
 * addClickListener uses mAdapter, so initView must have run before it; when logged out a request
 * shows a login prompt instead.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.settlement;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.SettleMentOrderAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.mine.settlement.SettlementOrder;
import taldalor.com.xmen_android_customer.data.mine.settlement.SettlementOrderPageInfo;
import taldalor.com.xmen_android_customer.message.UpOrderListDataMessage;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettlementOrderActivity extends BaseActivity {
    TitleBar mTitleBar;
    RecyclerView mRvSettlement;
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Rows in display order; the click and message handlers index it by adapter position, so it
     * must only change together with an adapter notify call.
     */
    private List<SettlementOrder> mDatas;
    private SettleMentOrderAdapter mAdapter;

    /**
     * One-based page to request next: refresh sets it to 1, load-more adds one, and a failed
     * load-more takes that step back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private View mEmptyView;
    /**
     * Copied from the last response's hasNextPage; it is false until the first page arrives, so a
     * load-more trigger before then sends nothing.
     */
    private boolean isNextPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_and_check_order;
    }

    @Override
    public void initView() {
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        mTitleBar.setCenterTxt("结算订单列表");
        initRecyclerView();


    }

    private void initRecyclerView() {
        // Inflated with no parent; the adapter shows it in place of rows while mDatas is empty.
        mEmptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.emty_view_order_no, null);

        mDatas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvSettlement.setLayoutManager(manager);
        mAdapter = new SettleMentOrderAdapter(mBaseActivity, mDatas);
        mAdapter.setEmptyView(mEmptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRvSettlement.setAdapter(mAdapter);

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
                // Back to page 1 so the response clears the old rows instead of appending; e.g.
                // after three pages (30 rows) a refresh leaves the 10 returned.
                pageNum = 1;
                requestSettlementOrder();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When the last response said there is no next page, the trigger is ignored and
                // pageNum stays put.
                if (isNextPage) {
                    pageNum++;
                    requestSettlementOrder();
                }
            }
        },mRvSettlement);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is passed along so a later UpOrderListDataMessage can name this same
                // row.
                Intent intent = new Intent(mBaseActivity, WebOrderDetailsActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("orderId", mDatas.get(position).getId());
                intent.putExtra("confirmStatus",mDatas.get(position).getFinishConfirmStatus());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void requestData() {
        requestSettlementOrder();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Runs on the main thread, so the list and adapter are touched only there; messages of any
     * other type are ignored, and the position must still be a valid index into mDatas.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object message) {
        if (message instanceof UpOrderListDataMessage) {
            int position = ((UpOrderListDataMessage) message).getPosition();
            mDatas.get(position).setFinishConfirmStatus(1);
            mAdapter.notifyItemChanged(position);
        }
    }


    /**
     * Sends the current pageNum and pageSize; the observer below handles the result and also ends
     * the refresh spinner and load-more footer.
     */
    private void requestSettlementOrder() {
        if (!CheckLoginStatus.isLogined()) {
            mTipLoginDialog.show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("key", null);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // The blocking dialog is shown only for the first page; later pages rely on the adapter's
        // load-more footer.
        if (pageNum == 1) {
            mLoadingDialog.show();
        }
        addDisposable(ApiModule.getApiManager().getSettlement(map).
                subscribeWith(new HttpResultObserver<SettlementOrderPageInfo>() {

                    @Override
                    public void onNext(SettlementOrderPageInfo settlementOrderPageInfo) {
                        super.onNext(settlementOrderPageInfo);
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        // Page 1 replaces the list, so a refresh never duplicates rows; other
                        // pages are appended.
                        if (pageNum == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(settlementOrderPageInfo.getList());
                        mAdapter.notifyDataSetChanged();

                        // loadMoreComplete keeps the footer ready for another page, while
                        // loadMoreEnd marks the list finished.
                        isNextPage = settlementOrderPageInfo.isHasNextPage();
                        if (isNextPage) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        // On failure a load-more page is rolled back, so a retried load-more
                        // asks for the same page again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        ToastUtils.showShortToast(e.getMessage());
                        // Puts the load-more footer in its failed state.
                        mAdapter.loadMoreFail();

                    }
                }));
    }


}
