/*
 * Shows the signed-in member's oil insurance policies as a paged list with pull-to-refresh and
 * scroll-to-load-more, and opens a web detail screen when a row is tapped. initView builds the
 * RecyclerView and adapter over mDatas, and addClickListener then wires the title bar, refresh,
 * item taps and load-more. All of these lead to requestOilPolicyList, which sends the page number
 * and size in a parameter map. pageNum decides whether the dialog shows and whether rows are
 * replaced or appended, and the response's hasNextPage flag, stored in isNextPage, gates the next
 * load-more.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.oilpolicy;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.OilPolicyAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.mine.oilInsurance.OilInsuranceBean;
import taldalor.com.xmen_android_customer.data.mine.oilInsurance.OilInsuranceDetails;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保险列表
 */

public class OilPolicyListActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_pick_check_order)
    RecyclerView mRvOilPlicy;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;

    private View mEmptyView;
    private List<OilInsuranceDetails> mDatas;
    private OilPolicyAdapter mAdapter;
    /**
     * Page to request, starting at 1; refresh and onResume reset it, and load-more raises it by
     * one.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * False until the first response, so scrolling to the end does nothing before a page has
     * loaded.
     */
    private boolean isNextPage;

    @Override
    public void initView() {
        mSwipeLayout.setColorSchemeColors(this.getResources().getColor(R.color.theme_color));
        mTitleBar.setCenterTxt("油品保单列表");
        initRecyclerView();
    }

    private void initRecyclerView() {
        mEmptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.emty_view_order_no, null);
        mDatas = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvOilPlicy.setLayoutManager(layoutManager);
        mAdapter = new OilPolicyAdapter(mBaseActivity, mDatas);
        mAdapter.setEmptyView(mEmptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRvOilPlicy.setAdapter(mAdapter);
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
                requestOilPolicyList();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mBaseActivity, WebOrderDetailsActivity.class);
                intent.putExtra("type", 3);
                // position is used directly as an index into mDatas, the list the adapter was
                // built with; the extras carry type 3 and the policy's id.
                intent.putExtra("orderId", mDatas.get(position).getId());
                startActivity(intent);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page only when the last response reported one, e.g. after page
                // 1 with hasNextPage true, page 2 is fetched and appended.
                if (isNextPage) {
                    pageNum++;
                    requestOilPolicyList();
                }
            }
        }, mRvOilPlicy);
    }

    @Override
    public void requestData() {
        requestOilPolicyList();
    }

    @Override
    public int getLayoutId() {
        // Reuses the pick-and-check-order layout, which is why the list is bound through the
        // rv_pick_check_order id.
        return R.layout.activity_pick_and_check_order;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1 and discards pages loaded by scrolling.
        pageNum = 1;
        requestOilPolicyList();
    }

    private void requestOilPolicyList() {
        // Without a login, only the prompt dialog is shown, and pageNum and the list stay as they
        // were.
        if (!CheckLoginStatus.isLogined()) {
            mTipLoginDialog.show();
            return;
        }

        // A new map is built on each call, so it holds the pageNum of that moment; the time-range
        // and key entries are put with null values, and only paging carries values.
        Map<String, Object> param = new HashMap<>();
        param.put("createTimeEnd", null);
        param.put("createTimeStart", null);
        param.put("key", null);
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        if (pageNum ==1){
            mLoadingDialog.show();
        }
        addDisposable(ApiModule.getApiManager().getOilInsurance(param)
                .subscribeWith(new HttpResultObserver<OilInsuranceBean>() {
                    @Override
                    public void onNext(OilInsuranceBean oilInsuranceBean) {
                        super.onNext(oilInsuranceBean);
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()){
                            mSwipeLayout.setRefreshing(false);
                        }
                        // A first-page result replaces the rows, so a refresh does not stack
                        // duplicates; later pages append, e.g. page 2's rows follow the first 10.
                        if (pageNum == 1){
                            mDatas.clear();
                        }
                        mDatas.addAll(oilInsuranceBean.getList());
                        mAdapter.notifyDataSetChanged();

                        // Unlike the detection list, the paging flag and rows come straight from
                        // the response object, with no nested page info.
                        isNextPage = oilInsuranceBean.isHasNextPage();
                        if (isNextPage){
                            mAdapter.loadMoreComplete();
                        }else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()){
                            mSwipeLayout.setRefreshing(false);
                        }
                        // On failure pageNum has already gone up, so it is stepped back for the
                        // retried load to ask for the same page.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Puts the footer into its failed state after the dialog and refresh
                        // spinner are cleared, so the screen is not left blocked.
                        mAdapter.loadMoreFail();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }
}
