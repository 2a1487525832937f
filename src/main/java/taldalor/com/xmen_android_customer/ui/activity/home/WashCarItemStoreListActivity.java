/*
 * Shows a paged list of wash stores for one car and opens a booking screen for the store the user
 * taps. initView reads the intent extras and hands mDatas to the adapter. requestData loads the
 * first page, and the refresh and load-more listeners change pageNum before calling
 * queryStandardWashStore. That method's result handler replaces or extends mDatas and sets
 * isNextPage from the server total. pageNum, mDatas, isNextPage and the lat/lng pair are state
 * shared between the listeners and the response handlers.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.store.WashCarStoreAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.store.WashCarStoreBean;
import taldalor.com.xmen_android_customer.data.store.WashCarStorePageBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.store.BookStoreItemActivity;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.CustomLoadMoreView;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class WashCarItemStoreListActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_item)
    RecyclerView mRvItem;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * One-based page index: refresh resets it to 1, load-more raises it, and a failed request
     * lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Read once from the "onBooking" extra, default 1, and sent unchanged with every page request.
     */
    private int mOnBooking;
    /**
     * Item clicks index this list by adapter position, so it must hold the rows in the order they
     * are shown.
     */
    private List<WashCarStoreBean> mDatas;
    private WashCarStoreAdapter mAdapter;
    /**
     * Set only by the response handler; while it is false, load-more requests are ignored.
     */
    private boolean isNextPage;
    private boolean isVip;
    private long carId;
    private String carNo;
    /**
     * Start at 0 and keep the last coordinates parsed from SPManger. They are sent both with the
     * store query and to the booking screen.
     */
    private double lat = 0;
    private double lng = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wash_car_item_store_list;
    }

    @Override
    public void initView() {
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // Missing extras fall back to onBooking 1, carId 0 and isVip false; carNo is null when
        // absent.
        mOnBooking = getIntent().getIntExtra("onBooking", 1);
        carId = getIntent().getLongExtra("carId", 0);
        isVip = getIntent().getBooleanExtra("isVip", false);
        carNo = getIntent().getStringExtra("carNo");

        mDatas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity,
                LinearLayoutManager.VERTICAL, false);
        mAdapter = new WashCarStoreAdapter(mBaseActivity, mDatas);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setVip(isVip);
        mRvItem.setLayoutManager(manager);
        mRvItem.setAdapter(mAdapter);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response handler clear the old rows before adding
                // the new page.
                pageNum = 1;
                queryStandardWashStore(mOnBooking);
            }
        });
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once the last page has arrived, no request is made and pageNum is left as it is.
                if (isNextPage) {
                    pageNum++;
                    queryStandardWashStore(mOnBooking);
                }
            }
        }, mRvItem);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mBaseActivity, BookStoreItemActivity.class);
                intent.putExtra("carId", carId);
                intent.putExtra("carNo", carNo);
                // The item id is sent as a string and the store id as a long, as the booking
                // screen reads them.
                intent.putExtra("autoWorkId", mDatas.get(position).getAutoworkId() + "");
                intent.putExtra("storeId", mDatas.get(position).getStoreId());
                intent.putExtra("lng", lng);
                intent.putExtra("lat", lat);
                startActivity(intent);
            }
        });

    }

    @Override
    public void requestData() {
        queryStandardWashStore(mOnBooking);

    }

    public void queryStandardWashStore(int onBooking) {
        // An empty or null stored value leaves the previous coordinate in place, which is 0 on the
        // first query.
        if (!TextUtils.isEmpty(SPManger.getLat())) {
            lat = Double.valueOf(SPManger.getLat());
        }
        if (!TextUtils.isEmpty(SPManger.getLng())) {
            lng = Double.valueOf(SPManger.getLng());
        }
        // The dialog is shown for every request, and both onNext and apiError dismiss it.
        mLoadingDialog.show();
        // The coordinates are passed longitude first, then latitude.
        addDisposable(ApiModule.getApiManager().queryWashStoreList(pageNum, pageSize, carId, SPManger.getMemberId(), onBooking, lng, lat)
                .subscribeWith(new HttpResultObserver<WashCarStorePageBean>() {
                    @Override
                    public void onNext(WashCarStorePageBean bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        // On page 1 the new data replaces the list; later pages are appended.
                        if (pageNum == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(bean.getPageInfo().getList());
                        mAdapter.notifyDataSetChanged();
                        // With a total of 25 and pageSize 10, page 2 gives 25 <= 20, which is
                        // false, so there are more rows. Page 3 gives 25 <= 30, so the list ends.
                        // A total of exactly 20 ends the list at page 2.
                        if (bean.getPageInfo().getTotal() <= pageNum * pageSize) {
                            isNextPage = false;
                        } else {
                            isNextPage = true;
                        }
                        // loadMoreComplete lets the adapter ask for the next page, and loadMoreEnd
                        // shows that there is nothing more to load.
                        if (isNextPage) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                        // pageNum is stepped back from the failed page, so a retry asks for that
                        // same page again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Marks the load-more footer as failed, so the user can trigger the same
                        // page again.
                        mAdapter.loadMoreFail();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                }));
    }
}
