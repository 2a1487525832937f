/*
 * Shows a paged list of fee records for one card, with pull-to-refresh and load-more. The "type"
 * extra picks the endpoint: 0 uses getCardFeeHistory and any other value uses
 * getPurchaseCardFeeHistory. pageNum is the shared state. onResume and refresh reset it to 1,
 * load-more raises it, and each response either replaces the list (page 1) or appends to it.
 * mDatas is the same list the adapter was built with, so responses change it in place and then
 * notify the adapter. Tapping a child view in a row opens VipInvoiceActivity with that row's order
 * details.
 */
package taldalor.com.xmen_android_customer.ui.activity.appvip;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.vip.VipFeeHistoryAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.vipcard.CardFeeHistoryBean;
import taldalor.com.xmen_android_customer.data.vipcard.CardFeePageinfoBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.CustomLoadMoreView;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppCardFeeListActivity extends BaseActivity {


    /**
     * These three are assigned by AppCardFeeListActivity_ViewBinding, so they must stay visible to
     * that class in this package.
     */
    TitleBar mTitleBar;
    RecyclerView mRvFeeHistory;
    SwipeRefreshLayout mSwipeLayout;
    private List<CardFeeHistoryBean> mDatas;
    /**
     * Copied from the last successful response. It decides between loadMoreComplete and
     * loadMoreEnd.
     */
    private boolean isNextPage;
    private VipFeeHistoryAdapter mAdapter;
    /**
     * Pages are 1-based. Each request asks for pageSize rows, so page 3 covers rows 21 to 30.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private long cardId;
    private int type;


    @Override
    public void requestData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_fee_list;
    }

    @Override
    public void initView() {
        // A missing cardId extra yields 0 and a missing type yields 0, which selects
        // getCardFeeHistory.
        cardId = getIntent().getLongExtra("cardId", 0);
        type = getIntent().getIntExtra("type", 0);
        // initData must run first, because the adapter built in initRecycler holds the mDatas
        // list. Assigning a new list to mDatas later would leave the adapter showing the old one.
        initData();
        initRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen reloads from the start. Because page 1 clears the list, after
        // pages 1 to 3 were loaded a resume shows only the first 10 rows again.
        pageNum = 1;
        if (type == 0) {
            getCardFeeHistory();
        } else {
            getPurchaseCardFeeHistory();
        }
    }

    private void initData() {
        mDatas = new ArrayList<>();
    }

    private void initRecycler() {
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.main_red));
        // Inflated without a parent. The adapter shows it when mDatas holds no rows.
        View empty_view = LayoutInflater.from(mBaseActivity).inflate(R.layout.emptyview_nolog, null);
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mAdapter = new VipFeeHistoryAdapter(mBaseActivity, mDatas);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEmptyView(empty_view);
        // Tied to mRvFeeHistory, this fires when the list is scrolled to its end while loading
        // more is still enabled.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request; on failure it is stepped back, so
                // the next load-more asks for the same page again.
                pageNum++;
                if (type == 0) {
                    getCardFeeHistory();
                } else {
                    getPurchaseCardFeeHistory();
                }

            }
        }, mRvFeeHistory);
        mRvFeeHistory.setLayoutManager(manager);
        mRvFeeHistory.setAdapter(mAdapter);
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                finish();
            }
        });
        // This uses mAdapter, which exists only after initView has run initRecycler.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every extra is read from the tapped row. "type" carries the row's invoice flag,
                // while "cardType" carries this screen's type.
                Intent vipInvoice = new Intent(mBaseActivity, VipInvoiceActivity.class);
                vipInvoice.putExtra("payFee", mDatas.get(position).getTotalPaymentFee());
                vipInvoice.putExtra("cardOrderId", mDatas.get(position).getId());
                vipInvoice.putExtra("type", mDatas.get(position).getInvoiceBizCreation());
                vipInvoice.putExtra("orderNo", mDatas.get(position).getOrderNo());
                vipInvoice.putExtra("cardType", type);
                startActivity(vipInvoice);
            }
        });
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as onResume: a refresh reloads page 1 and replaces the list.
                pageNum = 1;
                if (type == 0) {
                    getCardFeeHistory();
                } else {
                    getPurchaseCardFeeHistory();
                }
            }
        });
    }


    /**
     * 查询会员卡消费记录
     */
    public void getCardFeeHistory() {
        // The dialog opened here is dismissed in both onNext and apiError, so every outcome the
        // observer reports closes it.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getCardFeeHistory(cardId, pageNum, pageSize)
                .subscribeWith(new HttpResultObserver<CardFeePageinfoBean>() {
                    @Override
                    public void onNext(CardFeePageinfoBean cardFeePageinfoBean) {
                        super.onNext(cardFeePageinfoBean);
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        // Page 1 replaces the rows and later pages append. For example, with
                        // pageNum 2 and 10 rows returned, the list grows from 10 to 20.
                        if (pageNum == 1) {
                            mDatas.clear();
                        }
                        isNextPage = cardFeePageinfoBean.getPageInfo().isHasNextPage();
                        mDatas.addAll(cardFeePageinfoBean.getPageInfo().getList());
                        mAdapter.notifyDataSetChanged();
                        // loadMoreComplete lets the adapter ask for another page at the bottom,
                        // and loadMoreEnd stops further load-more requests.
                        if (isNextPage) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        ToastUtils.showShortToast(e.getMessage());
                        mLoadingDialog.dismiss();
                        // loadMoreFail lets the user retry from the footer. pageNum is never
                        // lowered below 1, so a failed first page stays at 1.
                        mAdapter.loadMoreFail();
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Stops the pull-to-refresh spinner when the failed request came from a
                        // refresh.
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                }));
    }

    /**
     * 查询门店会员卡消费记录
     */
    public void getPurchaseCardFeeHistory() {
        // The same flow as getCardFeeHistory, but against the store card endpoint. Any change to
        // paging or list handling has to be made in both methods.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getStoreVipCardFeeHistory(cardId, pageNum, pageSize)
                .subscribeWith(new HttpResultObserver<CardFeePageinfoBean>() {
                    @Override
                    public void onNext(CardFeePageinfoBean cardFeePageinfoBean) {
                        super.onNext(cardFeePageinfoBean);
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        if (pageNum == 1) {
                            mDatas.clear();
                        }
                        isNextPage = cardFeePageinfoBean.getPageInfo().isHasNextPage();
                        mDatas.addAll(cardFeePageinfoBean.getPageInfo().getList());
                        mAdapter.notifyDataSetChanged();
                        if (isNextPage) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        ToastUtils.showShortToast(e.getMessage());
                        mLoadingDialog.dismiss();
                        mAdapter.loadMoreFail();
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                }));
    }
}
