/*
 * Lists the logged-in user's activity orders in a vertical list with pull-to-refresh, and opens a
 * detail screen when an order is tapped. initView builds the list and its adapter over the shared
 * mDatas list. addClickListener wires the back button, the pull gesture and item taps, and it uses
 * mAdapter, so initView must have run first. requestActivityOrder fetches orders from the API on
 * requestData, on every onResume and on each pull, and replaces the list contents with each
 * response.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.activityorder;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.ActivityOrderAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.mine.activityorder.ActivityOrderBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityOrderActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_pick_check_order)
    RecyclerView mRvPickCheckOrder;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Built over mDatas; the response handler refills mDatas in place and then notifies, and
     * mDatas is only assigned once, in initRecyclerView.
     */
    private ActivityOrderAdapter mAdapter;
    private List<ActivityOrderBean> mDatas;
    private View mEmptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_ordder;
    }

    @Override
    public void initView() {
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Inflated without a parent and handed to the adapter as the view shown while the list has
        // no rows.
        mEmptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.emty_view_order_no, null);
        mDatas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvPickCheckOrder.setLayoutManager(manager);

        // mDatas must exist before this call, since the adapter is built over it and item clicks
        // index into it.
        mAdapter = new ActivityOrderAdapter(mBaseActivity, mDatas);
        mAdapter.setEmptyView(mEmptyView);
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
                // A pull reloads the whole list, and the swipe spinner stands in for the loading
                // dialog during this request.
                requestActivityOrder();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mBaseActivity, ActivityOrderDetailActivity.class);
                // ActivityOrderDetailActivity reads these keys and shows an error toast instead of
                // the page if any of the three values is zero, so the key names must match there.
                intent.putExtra("orderId", mDatas.get(position).getId());
                intent.putExtra("actId", mDatas.get(position).getActivityId());
                intent.putExtra("type", mDatas.get(position).getActivityType());
                startActivity(intent);
            }
        });
    }

    @Override
    public void requestData() {
        requestActivityOrder();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the front, for example after returning from
        // the detail screen.
        requestActivityOrder();
    }

    /**
     * Not logged in shows the login prompt and sends no request. The loading dialog is skipped
     * during a pull because the spinner already shows progress. Both success and error stop the
     * spinner and dismiss the dialog.
     */
    private void requestActivityOrder() {
        if (!CheckLoginStatus.isLogined()) {
            mTipLoginDialog.show();
            return;
        }
        if (!mSwipeLayout.isRefreshing()) {
            mLoadingDialog.show();
        }
        addDisposable(ApiModule.getApiManager().getActivityOrder()
                .subscribeWith(new HttpResultObserver<List<ActivityOrderBean>>() {
                    @Override
                    public void onNext(List<ActivityOrderBean> list) {
                        super.onNext(list);
                        // Clear then addAll replaces the whole list; an empty response leaves no
                        // rows, so the empty view appears.
                        mDatas.clear();
                        mDatas.addAll(list);
                        mAdapter.notifyDataSetChanged();
                        // Stops the spinner only when the request came from a pull.
                        if (mSwipeLayout.isRefreshing()){
                            mSwipeLayout.setRefreshing(false);
                        }
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        // On error the old rows stay in place and only the message is shown.
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()){
                            mSwipeLayout.setRefreshing(false);
                        }
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }
}
