/*
 * Shows the mall's goods as a two-column grid loaded page by page from getGeneralGoodsList. The
 * sort tabs, two popup menus, the search box and the category picker set the request fields, and
 * each change resets pageNum to 1 and calls requestGeneral. requestGeneral reads the shared fields
 * pageNum, sortStatus, categoryId, goodsPriceType and key, and the response either replaces or
 * extends mDatas, which backs the adapter. Load more advances pageNum only while the last response
 * reported a next page, and a failed request steps it back. Tapping a goods item first asks the
 * server for its status, then opens the expired screen or the details screen, and the cart badge
 * is refreshed on every resume.
 */
package taldalor.com.xmen_android_customer.ui.fragment.home;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.mall.MallGoodsListAdapter;
import taldalor.com.xmen_android_customer.base.fragment.BaseFragment;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsBean;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsListBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsStatus;
import taldalor.com.xmen_android_customer.data.request.GeneralGoodsListParams;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.mall.ChooseCategoryActivity;
import taldalor.com.xmen_android_customer.ui.activity.mall.GoodsDetailsNewActivity;
import taldalor.com.xmen_android_customer.ui.activity.mall.GoodsExpiredActivity;
import taldalor.com.xmen_android_customer.ui.activity.mall.ShopCarActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.CustomLoadMoreView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 商城首页
 */
public class ShopFragment extends BaseFragment {
    /**
     * Request code for ChooseCategoryActivity; onActivityResult acts only on a result carrying
     * this code.
     */
    private static final int CHOOSE_CATEGORY = 201;

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_comprehensive)
    TextView mTvComprehensive;
    @BindView(R.id.tv_sales_volume)
    TextView mTvSalesVolume;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_classification)
    TextView mTvClassification;
    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.ll_choose)
    LinearLayout mLlChoose;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_category)
    TextView mTvCategory;

    /**
     * Created once in initRecyclerView and handed to the adapter; afterwards it is only cleared
     * and appended to, never reassigned.
     */
    private List<GeneralGoodsListBean> mDatas;
    private MallGoodsListAdapter mAdapter;
    /**
     * pageNum is 1-based and is the page the next or current request asks for; pageSize is a fixed
     * 10 items per page.
     */
    private int pageNum,
            pageSize = 10;//分页
    /**
     * Copied from the last successful response; the load-more listener only requests another page
     * while it is true.
     */
    private boolean isNextPage;

    //排序status 1-综合，2潮销量高到低，3潮销量低到高，4价格从高到底，5价格从低到高
    private int sortStatus;
    /**
     * Both popups are built once in initPopupwindow and reused on every tap of the sales or price
     * tab.
     */
    private PopupWindow mSaleCountPop, mPricesPop;//弹出框
    /**
     * Stays null until a response has a non-empty list whose first item carries a price DTO; from
     * then on that first item's type is sent with every request.
     */
    private Integer goodsPriceType;
    /**
     * Null means no category filter; the intents to and from the category picker use -1 for this
     * case.
     */
    private Long categoryId;
    /**
     * Search text taken when Enter is pressed; it stays null until then, and an empty string is
     * sent as it is.
     */
    private String key;

    /**
     * Stores "from" in the arguments bundle; nothing in this class reads it back.
     */
    public static ShopFragment newInstance(String from) {

        ShopFragment fragment = new ShopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    /**
     * Resets paging and sorting to page 1, sort 1, highlights the comprehensive tab, builds the
     * list and popups, wires pull-to-refresh, then fires the first request. initRecyclerView must
     * run before requestGeneral, because the response handler writes into mDatas and mAdapter.
     */
    @Override
    public void initView() {
        super.initView();
        pageNum = 1;
        sortStatus = 1;
        mTvComprehensive.setTextColor(getResources().getColor(R.color.theme_color));
        mTvSalesVolume.setTextColor(getResources().getColor(R.color.text_light_color));
        mTvPrice.setTextColor(getResources().getColor(R.color.text_light_color));
        mTvClassification.setTextColor(getResources().getColor(R.color.text_light_color));
        initRecyclerView();
        initPopupwindow();

        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));//设置下拉刷新进度条颜色变化
        // Pull-to-refresh reloads page 1 with the current filters; the spinner is stopped in both
        // onNext and apiError of requestGeneral.
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestGeneral();
            }
        });

        // First load; because pageNum is 1, this request shows the loading dialog.
        requestGeneral();
    }

    /**
     * 初始化弹出框
     */
    private void initPopupwindow() {
        //销量弹出框
        View saleCountView = LayoutInflater.from(mBaseActivity).inflate(R.layout.pop_choose_sale_count, null);
        // Full-screen popup with a transparent background; setting a background drawable together
        // with outside-touchable lets touches outside the content dismiss it.
        mSaleCountPop = new PopupWindow(saleCountView);
        mSaleCountPop.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        mSaleCountPop.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        mSaleCountPop.setAnimationStyle(R.style.popupWindowAnim);
        mSaleCountPop.setOutsideTouchable(true);
        mSaleCountPop.setFocusable(true);
        mSaleCountPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        TextView saleHighView = saleCountView.findViewById(R.id.tv_sale_high);
        TextView saleDownView = saleCountView.findViewById(R.id.tv_sale_down);
        // Each option dismisses the popup, restarts at page 1, sets the sort code, requests, then
        // recolours the tabs. Both sales options (2 and 3) highlight the same sales tab.
        saleHighView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSaleCountPop.dismiss();
                pageNum = 1;
                sortStatus = 2;
                requestGeneral();
                mTvComprehensive.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvSalesVolume.setTextColor(getResources().getColor(R.color.theme_color));
                mTvPrice.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvClassification.setTextColor(getResources().getColor(R.color.text_light_color));
            }
        });

        saleDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSaleCountPop.dismiss();
                pageNum = 1;
                sortStatus = 3;
                requestGeneral();
                mTvComprehensive.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvSalesVolume.setTextColor(getResources().getColor(R.color.theme_color));
                mTvPrice.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvClassification.setTextColor(getResources().getColor(R.color.text_light_color));
            }
        });

        // The inflated root fills the screen, so a tap on it, outside the two options, only closes
        // the popup and acts as a backdrop.
        saleCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSaleCountPop.dismiss();
            }
        });
        //价格弹出框
        View pricesView = LayoutInflater.from(mBaseActivity).inflate(R.layout.pop_choose_prices, null);
        // Configured the same way as the sales popup above.
        mPricesPop = new PopupWindow(pricesView);
        mPricesPop.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        mPricesPop.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        mPricesPop.setAnimationStyle(R.style.popupWindowAnim);
        mPricesPop.setOutsideTouchable(true);
        mPricesPop.setFocusable(true);
        mPricesPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        TextView pricesHighView = pricesView.findViewById(R.id.tv_prices_high);
        TextView pricesDownView = pricesView.findViewById(R.id.tv_prices_down);
        // The price options map to sort codes 4 (high to low) and 5 (low to high); both highlight
        // the price tab.
        pricesHighView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPricesPop.dismiss();
                pageNum = 1;
                sortStatus = 4;
                requestGeneral();

                mTvComprehensive.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvSalesVolume.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvPrice.setTextColor(getResources().getColor(R.color.theme_color));
                mTvClassification.setTextColor(getResources().getColor(R.color.text_light_color));
            }
        });

        pricesDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPricesPop.dismiss();
                pageNum = 1;
                sortStatus = 5;
                requestGeneral();

                mTvComprehensive.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvSalesVolume.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvPrice.setTextColor(getResources().getColor(R.color.theme_color));
                mTvClassification.setTextColor(getResources().getColor(R.color.text_light_color));
            }
        });

        pricesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPricesPop.dismiss();
            }
        });
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        // Two columns per row; the adapter renders from mDatas, so the list must exist before any
        // response arrives.
        mDatas = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(mBaseActivity, 2);
        mRvGoods.setLayoutManager(manager);
        mAdapter = new MallGoodsListAdapter(mBaseActivity, mDatas);
        // CustomLoadMoreView supplies the footer shown during load more and in its complete, end
        // and fail states.
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRvGoods.setAdapter(mAdapter);
    }

    @Override
    public void setListenenr() {
        super.setListenenr();
        /**
         * 加载更多
         */
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isNextPage) {
                    pageNum++;
                    requestGeneral();
                }
            }
        }, mRvGoods);
        /**
         * Item 点击
         */
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //检查商品状态
                checkGoodsStatus(mDatas.get(position).getGoodsId());
            }
        });
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // The key listener receives both the down and the up event, so checking ACTION_UP
                // runs the search once per Enter press.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),//隐藏软键盘
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The whole text becomes the search key and paging restarts at 1; the other
                    // filters and the sort order are kept.
                    key = mEtSearch.getText().toString();
                    pageNum = 1;
                    if (TextUtils.isEmpty(key))
                        requestGeneral();//全部
                    else
                        requestGeneral();
                }
                // Returning false leaves the key event to the EditText's own handling as well.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so cart changes made in ShopCarActivity show up in the badge when
        // the user returns.
        getShopCarAmount();
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 every time HomeActivity shows the tab again, so returning to the tab
        // resets the scroll state and the list.
        if (isVisibleToUser) {
            pageNum = 1;
            requestGeneral();
        }
    }


    /**
     * et_search is bound here but has no case in the switch, so a tap on it only focuses the
     * field.
     */
    @OnClick({R.id.et_search, R.id.tv_comprehensive, R.id.tv_sales_volume, R.id.tv_price, R.id.tv_classification,
            R.id.iv_shop_car, R.id.iv_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comprehensive://综合
                // Tapping the already active comprehensive tab does nothing, so it sends no
                // duplicate request; the sales and price tabs always open their popups instead.
                if (sortStatus != 1) {
                    sortStatus = 1;
                    pageNum = 1;
                    mTvComprehensive.setTextColor(getResources().getColor(R.color.theme_color));
                    mTvSalesVolume.setTextColor(getResources().getColor(R.color.text_light_color));
                    mTvPrice.setTextColor(getResources().getColor(R.color.text_light_color));
                    mTvClassification.setTextColor(getResources().getColor(R.color.text_light_color));
                    requestGeneral();
                }
                break;
            case R.id.tv_sales_volume://销量
                // On SDK 24 the popup is placed by hand: x is 0 and y is the bar's screen top plus
                // its height. For example, a bar at y 300 with height 120 puts the popup at 420,
                // just under the bar.
                if (Build.VERSION.SDK_INT != 24) {
                    mSaleCountPop.showAsDropDown(mLlChoose);
                } else {
                    int[] location = new int[2];
                    mLlChoose.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    mSaleCountPop.showAtLocation(mLlChoose, Gravity.NO_GRAVITY, 0, y + mLlChoose.getHeight());
                }
                break;
            case R.id.tv_price://价格
                if (Build.VERSION.SDK_INT != 24) {
                    mPricesPop.showAsDropDown(mLlChoose);
                } else {
                    int[] location = new int[2];
                    mLlChoose.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    mPricesPop.showAtLocation(mLlChoose, Gravity.NO_GRAVITY, 0, y + mLlChoose.getHeight());
                }
                break;
            case R.id.tv_classification://分类
            case R.id.iv_category://分类
                Intent intent = new Intent(mBaseActivity, ChooseCategoryActivity.class);
                // Passes the current category, or -1 when none is set; the picker answers through
                // onActivityResult with the same -1 convention.
                intent.putExtra("category", categoryId != null ? categoryId : -1L);
                startActivityForResult(intent, CHOOSE_CATEGORY);
                break;
            case R.id.iv_shop_car://购物车
                // The cart needs a logged-in user; otherwise the base class's login prompt is
                // shown and no activity starts.
                if (!CheckLoginStatus.isLogined()) {
                    mTipLoginDialog.show();
                    return;
                }
                startActivity(new Intent(mBaseActivity, ShopCarActivity.class));//购物车
                break;
        }
    }

    /**
     * 网络请求
     */
    private void requestGeneral() {
        // Every request is built from the current shared fields, so each filter change only has to
        // update its field and call this method. Null categoryId, goodsPriceType or key are passed
        // through as they are.
        GeneralGoodsListParams params = new GeneralGoodsListParams();
        params.setMemberId(SPManger.getMemberId());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setSellChannel(1);//销售类型
        params.setSortStatus(sortStatus);
        params.setCategoryId(categoryId);
        params.setGoodsPriceType(goodsPriceType);
        params.setKey(key);
        // The dialog is shown only for page 1; later pages rely on the adapter's load-more footer
        // instead.
        if (pageNum == 1)
            mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getGeneralGoodsList(params)
                .subscribeWith(new HttpResultObserver<GeneralGoodsBean>() {
                    @Override
                    public void onNext(GeneralGoodsBean bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing())
                            mSwipeLayout.setRefreshing(false);
                        // Page 1 replaces the list and later pages append to it. For example, page
                        // 1 leaves 10 items and page 2 brings the list to 20.
                        if (pageNum == 1) mDatas.clear();
                        mDatas.addAll(bean.getPageInfo().getList());
                        mAdapter.notifyDataSetChanged();

                        // isNextPage decides the footer state below: loadMoreComplete allows
                        // another load-more callback, and loadMoreEnd marks the list as finished.
                        isNextPage = bean.getPageInfo().isHasNextPage();
                        // goodsPriceType is taken only from the first item and only when that item
                        // has a price DTO; otherwise the previous value is kept.
                        if (bean.getPageInfo().getList() != null && bean.getPageInfo().getList().size() > 0 && bean.getPageInfo().getList().get(0).getGoodsPriceDTO() != null)
                            goodsPriceType = bean.getPageInfo().getList().get(0).getGoodsPriceDTO().getGoodsPriceType();

                        if (isNextPage)
                            mAdapter.loadMoreComplete();
                        else
                            mAdapter.loadMoreEnd();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing())
                            mSwipeLayout.setRefreshing(false);
                        // Steps back the page that failed so the next load-more asks for it again.
                        // For example, a failure on page 3 resets pageNum to 2, and the next
                        // scroll raises it back to 3. Page 1 stays at 1.
                        if (pageNum > 1)
                            pageNum--;
                        mAdapter.loadMoreFail();
                    }
                }));
    }

    /**
     * 查询商品状态
     */
    public void checkGoodsStatus(long goodsId) {
        // Each item tap costs one status request before any screen opens; the dialog blocks the
        // list until the answer arrives.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getGoodsStatus(goodsId)
                .subscribeWith(new HttpResultObserver<GoodsStatus>() {
                    @Override
                    public void onNext(GoodsStatus status) {
                        super.onNext(status);
                        mLoadingDialog.dismiss();
                        // Status 0 or 10 opens the expired screen without the goods id; any other
                        // status opens the details screen with the id and channel 1, the same sell
                        // channel used in the list request.
                        if (status.getStatus() == 0 || status.getStatus() == 10) {
                            Intent intent = new Intent(mBaseActivity, GoodsExpiredActivity.class);
                            startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(mBaseActivity, GoodsDetailsNewActivity.class);
                        intent.putExtra("goodsId", goodsId);
                        intent.putExtra("channel", 1);
                        startActivity(intent);
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        // On failure the user only sees the error message and stays on the list.
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result without an intent is ignored, and resultCode is not checked, so any result that
        // carries data is applied.
        if (null == intent) {
            return;
        }
        if (requestCode == CHOOSE_CATEGORY) {//分类
            // -1, or a missing extra, is turned into null, so no category filter is sent. The
            // tv_category marker is shown only while a category is active.
            categoryId = intent.getLongExtra("categoryId", -1);
            if (categoryId == -1L)
                categoryId = null;
            pageNum = 1;
            requestGeneral();
            if (categoryId == null) {
                mTvCategory.setVisibility(View.GONE);
            } else {
                mTvCategory.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 购物车数量
     */
    private void getShopCarAmount() {
        addDisposable(ApiModule.getApiManager().getShopCarAmount()
                .subscribeWith(new HttpResultObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        super.onNext(integer);
                        // A count of null or 0 hides the badge, and any other count shows it. Only
                        // the visibility changes; the number itself is not written into mTvAmount.
                        if (integer == null || integer == 0)
                            mTvAmount.setVisibility(View.GONE);
                        else {
                            mTvAmount.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                    }
                }));

    }

}
