/*
 * Lists the logged-in user's activity coupons with pull-to-refresh. Tapping a coupon opens
 * ShareTicketActivity for its order item, and the title bar's right button opens the activity
 * order list. requestCoupon loads coupons on requestData and on each pull, and replaces the
 * contents of mData, which the adapter is built over. The three view fields are filled by the
 * ButterKnife bind call in onCreate; addClickListener uses the adapter, so initView must have run
 * before it.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.activityorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.ActivityTicketAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.mine.activityorder.CouponBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityTicketActivity extends BaseActivity {

    private ActivityTicketAdapter mActivtityTicketAdapter;
    /**
     * Created with the activity so the adapter can be built over it; the response handler refills
     * it in place and never replaces it.
     */
    private List<CouponBean> mData = new ArrayList<>();
    private View mEmptyView;

    /**
     * Not annotated here; ActivityTicketActivity_ViewBinding assigns these three fields when
     * ButterKnife.bind runs in onCreate.
     */
    TitleBar mTitleBar;
    RecyclerView mRvTicket;
    SwipeRefreshLayout mSwipeLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_ticket;
    }

    @Override
    public void initView() {
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Inflated without a parent and shown by the adapter while the list has no rows.
        mEmptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.emty_view_order_no, null);
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mActivtityTicketAdapter = new ActivityTicketAdapter(mBaseActivity, mData);
        mActivtityTicketAdapter.setEmptyView(mEmptyView);
        mRvTicket.setLayoutManager(manager);
        mRvTicket.setAdapter(mActivtityTicketAdapter);
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                super.clickLeft(view);
                finish();
            }

            @Override
            public void clickRight(View view) {
                super.clickRight(view);
                // The right title-bar button opens the activity order list screen.
                Intent intent = new Intent(mBaseActivity,ActivityOrderActivity.class);
                startActivity(intent);
            }
        });

        mActivtityTicketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mBaseActivity,ShareTicketActivity.class);
                // Passes the tapped coupon's order item id under the key "itemId".
                intent.putExtra("itemId",mData.get(position).getOrderItemId());
                startActivity(intent);
            }
        });

        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the whole list through the same request as the first load.
                requestCoupon();
            }
        });
    }

    @Override
    public void requestData() {
        requestCoupon();
    }

    /**
     * Not logged in shows the login prompt and sends no request. Unlike the order list, the
     * loading dialog is shown for every request, including pulls. Both success and error stop the
     * spinner and dismiss the dialog.
     */
    private void requestCoupon() {
        if (!CheckLoginStatus.isLogined()) {
            mTipLoginDialog.show();
            return;
        }
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getCouponBean()
                .subscribeWith(new HttpResultObserver<List<CouponBean>>() {
                    @Override
                    public void onNext(List<CouponBean> list) {
                        super.onNext(list);
                        if (mSwipeLayout.isRefreshing()){
                            mSwipeLayout.setRefreshing(false);
                        }
                        mLoadingDialog.dismiss();
                        // Clear then addAll replaces all rows; an empty response leaves no rows,
                        // so the empty view appears.
                        mData.clear();
                        mData.addAll(list);
                        mActivtityTicketAdapter.notifyDataSetChanged();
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mTitleBar, mRvTicket and mSwipeLayout after the base onCreate has returned.
        ButterKnife.bind(this);
    }

}
