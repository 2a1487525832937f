/*
 * Shows a paged two-column grid of goods from sell channel 1, filtered by search text and category
 * and ordered by one of five sort modes. An item tap goes through a status check before opening
 * either a detail page or an expired page. Every filter or sort change resets pageNum to 1 and
 * calls requestGeneral, whose response replaces the list on page 1 and appends to it otherwise.
 * Load-more advances the page only while the last response reported a next page. Each resume
 * refreshes the cart badge and the VIP recommend bar and caches VIP data in SPManger, which
 * onViewClicked later reads to pick the VIP screen.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.mall.MallGoodsListAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsBean;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsListBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsStatus;
import taldalor.com.xmen_android_customer.data.request.GeneralGoodsListParams;
import taldalor.com.xmen_android_customer.data.vipcard.VipStatusBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.appvip.ShowVipActivity;
import taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.CustomLoadMoreView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员商城商品列表（商城渠道 1）：搜索、分类、销量/价格排序、会员提示、购物车角标
 */
public class MallListActivity extends BaseActivity {
    /**
     * Request code for the category picker; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int CHOOSE_CATEGORY = 201;

    EditText mEtSearch;
    ImageView mIvShopCar;
    ImageView mIvCategory;
    TextView mTvComprehensive;
    TextView mTvSalesVolume;
    TextView mTvPrice;
    LinearLayout mLlChoose;
    RecyclerView mRvGoods;
    SwipeRefreshLayout mSwipeLayout;
    TextView mTvAmount;
    TextView mTvCategory;
    TextView mTvOpenVip;
    LinearLayout mLlVipRecommend;
    ImageView mIvUpSale;
    ImageView mIvDownSale;
    LinearLayout mLlSaleIcon;
    ImageView mIvUpPrice;
    ImageView mIvDownPrice;
    LinearLayout mLlPriceIcon;

    /**
     * The adapter was built with this same list instance, and the list is changed in place before
     * notifyDataSetChanged, so it has to stay the same object.
     */
    private List<GeneralGoodsListBean> mDatas;
    private MallGoodsListAdapter mAdapter;
    /**
     * pageNum starts at 1, and isNextPage is copied from the last successful response to gate
     * load-more.
     */
    private int pageNum;
    private int pageSize = 10;
    private boolean isNextPage;
    //排序 1综合 2销量由高到低 3销量由低到高 4价格由高到低 5价格由低到高
    private int sortStatus;
    /**
     * Null means no category filter; onActivityResult turns the picker's -1 into null.
     */
    private Long categoryId;
    /**
     * The user never sets this: it is taken from the first goods item of a response and sent back
     * with every later request.
     */
    private Integer goodsPriceType;
    /**
     * Set only when tv_search is tapped, so typing in mEtSearch alone does not change the results.
     */
    private String key;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_list;
    }

    @Override
    public void initView() {
        // These values must be set before showSort, which reads sortStatus to colour the tabs and
        // arrows.
        pageNum = 1;
        sortStatus = 1;
        mLlSaleIcon.setVisibility(View.GONE);
        mLlPriceIcon.setVisibility(View.GONE);
        showSort();
        mDatas = new ArrayList<>();
        // Two items per row, so one page of 10 fills five rows.
        mRvGoods.setLayoutManager(new GridLayoutManager(mBaseActivity, 2));
        mAdapter = new MallGoodsListAdapter(mBaseActivity, mDatas);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRvGoods.setAdapter(mAdapter);
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // Pull-to-refresh reloads page 1 with the current sort, category and key, so the list is
        // replaced rather than appended to.
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestGeneral();
            }
        });
    }

    @Override
    public void addClickListener() {
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Without a next page no request is made and pageNum stays where it is.
                if (isNextPage) {
                    pageNum++;
                    requestGeneral();
                }
            }
        }, mRvGoods);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap does not open details directly; the goods id first goes through
                // checkGoodsStatus.
                checkGoodsStatus(mDatas.get(position).getGoodsId());
            }
        });
    }

    @Override
    public void requestData() {
        requestGeneral();
    }

    @Override
    protected void onResume() {
        // This also runs when returning from the cart, VIP or detail screens, so the badge and VIP
        // bar show changes made there.
        super.onResume();
        getShopCarAmount();
        getVipStatusBean();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_search:
                key = mEtSearch.getText().toString();
                pageNum = 1;
                requestGeneral();
                break;
            case R.id.tv_comprehensive:
                // Tapping the already active comprehensive tab is ignored, unlike sales and price,
                // which flip direction.
                if (sortStatus != 1) {
                    sortStatus = 1;
                    sortChanged();
                }
                break;
            case R.id.ll_sale:
            case R.id.tv_sales_volume:
                //第一次点击销量由高到低，再次点击切换方向
                sortStatus = sortStatus == 2 ? 3 : 2;
                sortChanged();
                break;
            case R.id.ll_price:
            case R.id.tv_price:
                sortStatus = sortStatus == 4 ? 5 : 4;
                sortChanged();
                break;
            case R.id.iv_category:
                Intent intent = new Intent(mBaseActivity, ChooseCategoryActivity.class);
                // The ternary produces a primitive long, so -1 is sent when no category is chosen
                // and categoryId is unboxed only when it is non-null.
                intent.putExtra("category", categoryId == null ? -1L : categoryId);
                startActivityForResult(intent, CHOOSE_CATEGORY);
                break;
            case R.id.iv_shop_car:
                // The cart requires a login; here the login prompt dialog is shown, while the VIP
                // entries below go straight to the login screen.
                if (!CheckLoginStatus.isLogined()) {
                    mTipLoginDialog.show();
                    return;
                }
                startActivity(new Intent(mBaseActivity, ShopCarActivity.class));
                break;
            case R.id.ll_vip_recommend:
            case R.id.tv_open_vip:
                if (!CheckLoginStatus.isLogined()) {
                    startLoginActivity();
                    return;
                }
                // Reads the status cached by getVipStatusBean: 0 opens the card purchase screen,
                // and any other value shows the current card using the cached card id under the
                // key "carId".
                if (SPManger.getVipStatus() == 0) {
                    startActivity(new Intent(mBaseActivity, VipBuyActivity.class));
                } else {
                    Intent vipIntent = new Intent(mBaseActivity, ShowVipActivity.class);
                    vipIntent.putExtra("type", 1);
                    vipIntent.putExtra("carId", SPManger.getVipCardId());
                    startActivity(vipIntent);
                }
                break;
        }
    }

    /**
     * Any sort change restarts from page 1, so results in the new order are not appended to those
     * fetched under the old one.
     */
    private void sortChanged() {
        showSort();
        pageNum = 1;
        requestGeneral();
    }

    //排序标签颜色和箭头
    private void showSort() {
        // Example: sortStatus 4 colours only mTvPrice, shows the price arrows with the down arrow
        // red and the up arrow grey, and hides the sales arrows.
        int on = getResources().getColor(R.color.theme_color);
        int off = getResources().getColor(R.color.text_color);
        boolean sale = sortStatus == 2 || sortStatus == 3;
        boolean price = sortStatus == 4 || sortStatus == 5;
        mTvComprehensive.setTextColor(sortStatus == 1 ? on : off);
        mTvSalesVolume.setTextColor(sale ? on : off);
        mTvPrice.setTextColor(price ? on : off);
        mLlSaleIcon.setVisibility(sale ? View.VISIBLE : View.GONE);
        mLlPriceIcon.setVisibility(price ? View.VISIBLE : View.GONE);
        mIvUpSale.setImageResource(sortStatus == 3 ? R.drawable.up_red : R.drawable.up_grey);
        mIvDownSale.setImageResource(sortStatus == 2 ? R.drawable.down_red : R.drawable.down_grey);
        mIvUpPrice.setImageResource(sortStatus == 5 ? R.drawable.up_red : R.drawable.up_grey);
        mIvDownPrice.setImageResource(sortStatus == 4 ? R.drawable.down_red : R.drawable.down_grey);
    }

    /**
     * Builds the query from the current fields, so callers must update pageNum, sortStatus,
     * categoryId or key before calling this.
     */
    private void requestGeneral() {
        GeneralGoodsListParams params = new GeneralGoodsListParams();
        params.setMemberId(SPManger.getMemberId());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setSellChannel(1);
        params.setSortStatus(sortStatus);
        params.setCategoryId(categoryId);
        params.setGoodsPriceType(goodsPriceType);
        params.setKey(key);
        // The blocking loading dialog appears only for first-page loads; later pages rely on the
        // adapter's load-more footer.
        if (pageNum == 1) {
            mLoadingDialog.show();
        }
        addDisposable(ApiModule.getApiManager().getGeneralGoodsList(params)
                .subscribeWith(new HttpResultObserver<GeneralGoodsBean>() {
                    @Override
                    public void onNext(GeneralGoodsBean bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        mSwipeLayout.setRefreshing(false);
                        // The list is cleared only after a successful response, so a failed
                        // refresh leaves the old list on screen.
                        if (pageNum == 1) {
                            mDatas.clear();
                        }
                        List<GeneralGoodsListBean> list = bean.getPageInfo().getList();
                        if (list != null) {
                            mDatas.addAll(list);
                            // goodsPriceType follows the first item of the latest non-empty page;
                            // an empty page or a missing price DTO keeps the previous value.
                            if (list.size() > 0 && list.get(0).getGoodsPriceDTO() != null) {
                                goodsPriceType = list.get(0).getGoodsPriceDTO().getGoodsPriceType();
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        // loadMoreEnd shows the end-of-list footer and stops further load-more
                        // callbacks, while loadMoreComplete re-arms them for the next page.
                        isNextPage = bean.getPageInfo().isHasNextPage();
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
                        // Undoes the increment made by load-more, so a retry fetches the same
                        // page; page 1 is never decremented to 0.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mAdapter.loadMoreFail();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    //商品下架或售罄时进入失效页
    public void checkGoodsStatus(final long goodsId) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getGoodsStatus(goodsId)
                .subscribeWith(new HttpResultObserver<GoodsStatus>() {
                    @Override
                    public void onNext(GoodsStatus status) {
                        super.onNext(status);
                        mLoadingDialog.dismiss();
                        // Statuses 0 and 10 open the expired page; any other value opens the
                        // detail page for channel 1 with the tapped id.
                        if (status.getStatus() == 0 || status.getStatus() == 10) {
                            startActivity(new Intent(mBaseActivity, GoodsExpiredActivity.class));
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
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || requestCode != CHOOSE_CATEGORY) {
            return;
        }
        // getLongExtra returns a primitive, so categoryId is non-null for the comparison below,
        // and a result without the extra also yields -1 and clears the filter.
        categoryId = data.getLongExtra("categoryId", -1);
        if (categoryId == -1) {
            categoryId = null;
        }
        mTvCategory.setVisibility(categoryId == null ? View.GONE : View.VISIBLE);
        pageNum = 1;
        requestGeneral();
    }

    private void getShopCarAmount() {
        // Logged-out users trigger no request, so the badge keeps whatever visibility it already
        // had.
        if (!CheckLoginStatus.isLogined()) {
            return;
        }
        addDisposable(ApiModule.getApiManager().getShopCarAmount()
                .subscribeWith(new HttpResultObserver<Integer>() {
                    @Override
                    public void onNext(Integer amount) {
                        super.onNext(amount);
                        // Only visibility changes here: a null or zero count hides the badge, and
                        // any other count shows it.
                        mTvAmount.setVisibility(amount == null || amount == 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void apiError(ApiException e) {
                    }
                }));
    }

    //商城会员有效时不再提示开通
    private void getVipStatusBean() {
        // Logged-out users always see the recommend bar.
        if (!CheckLoginStatus.isLogined()) {
            mLlVipRecommend.setVisibility(View.VISIBLE);
            return;
        }
        addDisposable(ApiModule.getApiManager().getVipStatus()
                .subscribeWith(new HttpResultObserver<VipStatusBean>() {
                    @Override
                    public void onNext(VipStatusBean bean) {
                        super.onNext(bean);
                        // senior is cached even when it is 0, but the card id, end time and expiry
                        // flag are written only for non-zero values, so earlier card values stay
                        // in SPManger after the status drops to 0.
                        SPManger.putVipStatus(bean.getSenior());
                        if (bean.getSenior() != 0) {
                            SPManger.putVipCardId(bean.getCardId());
                            SPManger.putVipCardEndTime(bean.getCardEndTime());
                            SPManger.putVipTimeStatus(bean.getIsExpire());
                        }
                        // The bar is hidden only when senior is non-zero and isExpire equals 1;
                        // for example, senior 1 with isExpire 0 still shows it.
                        boolean vip = bean.getSenior() != 0 && bean.getIsExpire() == 1;
                        mLlVipRecommend.setVisibility(vip ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void apiError(ApiException e) {
                        // On error the bar is shown, so a failed check falls back to offering the
                        // VIP entry.
                        mLlVipRecommend.setVisibility(View.VISIBLE);
                    }
                }));
    }
}
