/*
 * Shows a paged, sortable list of goods for one sell channel and lets the user change cart
 * quantities on each row, keeping every row in step with the server-side shopping cart.
 * requestShopCar loads the cart into mShopCarBeans and a flat item list, and requestGeneral copies
 * each cart item's buy amount and cart id onto the list row with the same goods id, so the first
 * load fetches the cart before the list. Each cart change (add, set amount, delete) acts on the
 * row last touched, held in mOpeGeneralGoods and mOpePosition, and then fetches the cart again.
 * Sort code, category, search key and price type live in fields and go out with every list
 * request; any change to them resets pageNum to 1. VIP state fetched from the server is cached in
 * SPManger and decides whether the bottom button opens the VIP pages or checkout.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.mall.StoreMallGoodsAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsBean;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsListBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsStatus;
import taldalor.com.xmen_android_customer.data.mall.ShopCarBean;
import taldalor.com.xmen_android_customer.data.mall.ShoppingCarGoodsBean;
import taldalor.com.xmen_android_customer.data.request.AddCarParams;
import taldalor.com.xmen_android_customer.data.request.GeneralGoodsListParams;
import taldalor.com.xmen_android_customer.data.vipcard.VipStatusBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.appvip.ShowVipActivity;
import taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyActivity;
import taldalor.com.xmen_android_customer.ui.activity.pay.PayActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.DoubleUtil;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.CustomLoadMoreView;
import taldalor.com.xmen_android_customer.view.dialog.StoreBuyAmountDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.EditCarNumberClickListener;
import taldalor.com.xmen_android_customer.view.popwindow.CusPopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreMallListActivity extends BaseActivity {

    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.ll_vip_recommend)
    LinearLayout mLlVipRecommend;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.tv_comprehensive)
    TextView mTvComprehensive;
    @BindView(R.id.tv_sales_volume)
    TextView mTvSalesVolume;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_down_sale)
    ImageView mIvDownSale;
    @BindView(R.id.iv_up_sale)
    ImageView mIvUpSale;
    @BindView(R.id.ll_sale_icon)
    LinearLayout mLlSaleIcon;
    @BindView(R.id.ll_purchase_car)
    LinearLayout mLlBuyCar;
    @BindView(R.id.iv_shop_car)
    ImageView mIvShopCar;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.iv_up_price)
    ImageView mIvUpPrice;
    @BindView(R.id.iv_down_price)
    ImageView mIvDownPrice;
    @BindView(R.id.ll_price_icon)
    LinearLayout mLlPriceIcon;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.tv_sub)
    TextView mTvSub;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;
    @BindView(R.id.tv_goods_money)
    TextView mTvGoodsMoney;
    @BindView(R.id.tv_goods_count)
    TextView mTvGoodsCount;
    @BindView(R.id.tv_search)
    TextView tvClassification;

    @BindView(R.id.et_search_box)
    EditText mEtSearch;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.ll_choose)
    LinearLayout mLlChoose;
    @BindView(R.id.tv_category)
    TextView mTvCategory;

    /**
     * Read from the "sellChannel" intent extra (default 1) and sent with list and add-to-cart
     * requests; after a successful add, channel 1 only shows a toast, while other channels fetch
     * the cart again.
     */
    private int sellChannel;
    /**
     * Sort code sent to the server: 1 for the comprehensive tab, 2 or 3 for the sales-volume pair
     * and 4 or 5 for the price pair, as set by the tab and popup handlers.
     */
    private int sortStatus;
    /**
     * One-based page of the goods list. Filter, sort, search and refresh reset it to 1, load-more
     * raises it, and a failed later page steps it back; page 1 shows the loading dialog and
     * replaces the list instead of appending.
     */
    private int pageNum;
    private int pageSize = 10;
    private CusPopupWindow mSaleCountPop; //销售
    private CusPopupWindow mPricesPop; //价格
    /**
     * Active sort tab: 0 comprehensive, 1 sales, 2 price. A tap on a tab that is already active
     * flips between that tab's two sort codes, while a tap on a new tab starts from its first
     * code.
     */
    private int checkPosition;
    /**
     * The hasNextPage flag from the last list response; load-more only asks for another page while
     * it is true.
     */
    private boolean isNextPage;
    /**
     * Row the user last acted on through a child view; the async cart callbacks and
     * checkGoodsStatus with type 1 read it and write the new amount or cart id back to it.
     */
    private GeneralGoodsListBean mOpeGeneralGoods;
    /**
     * Adapter position of mOpeGeneralGoods, used to redraw just that row after a cart change.
     */
    private int mOpePosition;

    /**
     * Cart groups as last returned by the server; checkout passes them to PayActivity, and an
     * empty list blocks checkout with a toast.
     */
    private List<ShopCarBean> mShopCarBeans;
    /**
     * All items of every cart group in one list, used to match cart entries to goods rows by goods
     * id and to compute the totals.
     */
    private List<ShoppingCarGoodsBean> mShoppingCarGoodsBeans;
    /**
     * Rows shown by the list, handed to the adapter when it is built; they are changed in place
     * and each change is followed by a notify call.
     */
    private List<GeneralGoodsListBean> mDatas;
    private StoreMallGoodsAdapter mAdapter;
    /**
     * Dialog for typing a quantity; its confirm handler, set in initPopupwindow, rounds the number
     * and applies it to the cart.
     */
    private StoreBuyAmountDialog mStoreBuyAmountDialog;

    //分类id
    private Long categoryId;

    /**
     * Request code that marks the category chooser's result in onActivityResult.
     */
    private static final int CHOOSE_CATEGORY = 201;

    /**
     * Starts null and goes out in every list request; requestGeneral replaces it from the response
     * as described there.
     */
    private Integer goodsPriceType;
    /**
     * Search text, taken only when the search button is tapped or Enter is pressed, and then sent
     * with every later list request, even when empty.
     */
    private String key;


    @Override
    public int getLayoutId() {
        return R.layout.activity_store_mall_list_activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views of this activity's
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * Starts on page 1 with the comprehensive sort highlighted. The quantity dialog is created
     * before initPopupwindow because that method installs the dialog's click listener.
     */
    @Override
    public void initView() {
        pageNum = 1;
        sortStatus = 1;
        // Channel 1 is used when the starter gave no extra.
        sellChannel = getIntent().getIntExtra("sellChannel", 1);
        mTvComprehensive.setTextColor(getResources().getColor(R.color.theme_color));
        mTvSalesVolume.setTextColor(getResources().getColor(R.color.text_color));
        mTvPrice.setTextColor(getResources().getColor(R.color.text_color));
        checkPosition = 0;

        mStoreBuyAmountDialog = new StoreBuyAmountDialog(mBaseActivity);
        initRecyclerView();
        initPopupwindow();


        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // Pull-to-refresh reloads only page 1 of the goods list, not the cart; the spinner is
        // stopped in requestGeneral's success and error callbacks.
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestGeneral();
            }
        });
    }

    /**
     * Builds two full-screen popups with sort choices, one for sales and one for price. Each
     * option closes its popup, sets a sort code, reloads page 1 and colours the tabs. The method
     * also wires the confirm handler of the quantity dialog.
     */
    private void initPopupwindow() {

        View contentView = LayoutInflater.from(mBaseActivity).inflate(R.layout.pop_choose_sale_count, null);
        mSaleCountPop = new CusPopupWindow(contentView);
        mSaleCountPop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mSaleCountPop.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        mSaleCountPop.setAnimationStyle(R.style.popupWindowAnim);
        mSaleCountPop.setOutsideTouchable(true);
        mSaleCountPop.setFocusable(true);
        // A transparent background, together with outside-touchable and focusable, lets the popup
        // close on touches outside it and on the back key.
        mSaleCountPop.setBackgroundDrawable(new ColorDrawable(0));

        TextView tvSaleHigh = contentView.findViewById(R.id.tv_sale_high);
        TextView tvSaleDown = contentView.findViewById(R.id.tv_sale_down);

        tvSaleHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSaleCountPop.dismiss();
                pageNum = 1;
                // Sales option in this popup sends sort code 2; its sibling below sends 3.
                sortStatus = 2;
                requestGeneral();
                mTvComprehensive.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvSalesVolume.setTextColor(getResources().getColor(R.color.theme_color));
                mTvPrice.setTextColor(getResources().getColor(R.color.text_light_color));

            }
        });

        tvSaleDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSaleCountPop.dismiss();
                pageNum = 1;
                sortStatus = 3;
                requestGeneral();
                mTvComprehensive.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvSalesVolume.setTextColor(getResources().getColor(R.color.theme_color));
                mTvPrice.setTextColor(getResources().getColor(R.color.text_light_color));

            }
        });

        // The content fills the screen, so a tap anywhere except the option views closes the popup
        // and leaves the sort unchanged.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSaleCountPop.dismiss();
            }
        });


        View contentPrices = LayoutInflater.from(mBaseActivity).inflate(R.layout.pop_choose_prices, null);
        mPricesPop = new CusPopupWindow(contentPrices);
        mPricesPop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mPricesPop.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        mPricesPop.setAnimationStyle(R.style.popupWindowAnim);
        mPricesPop.setOutsideTouchable(true);
        mPricesPop.setFocusable(true);
        mPricesPop.setBackgroundDrawable(new ColorDrawable(0));

        TextView tvPricesHigh = contentPrices.findViewById(R.id.tv_prices_high);
        TextView tvPricesDown = contentPrices.findViewById(R.id.tv_prices_down);

        tvPricesHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPricesPop.dismiss();
                pageNum = 1;
                // Price option in this popup sends sort code 4; its sibling below sends 5.
                sortStatus = 4;
                requestGeneral();
                mTvComprehensive.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvSalesVolume.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvPrice.setTextColor(getResources().getColor(R.color.theme_color));

            }
        });

        tvPricesDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPricesPop.dismiss();
                pageNum = 1;
                sortStatus = 5;
                requestGeneral();
                mTvComprehensive.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvSalesVolume.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvPrice.setTextColor(getResources().getColor(R.color.theme_color));
            }
        });

        contentPrices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPricesPop.dismiss();
            }
        });

        mStoreBuyAmountDialog.setViewClickListener(new EditCarNumberClickListener() {
            @Override
            public void clickCancel(View v) {
                mStoreBuyAmountDialog.dismiss();
            }

            @Override
            public void clickAdd(View v) {

            }

            @Override
            public void clickMinus(View v) {

            }

            @Override
            public void clickSure(View v, int num) {
                mStoreBuyAmountDialog.dismiss();
                int improve;
                // Example: minimum 2, multiple 3, typed 10: (10 - 2) % 3 = 2, so num becomes 8,
                // which is 2 + 2 × 3.
                improve = (num - mOpeGeneralGoods.getMinPurchaseAmount()) % mOpeGeneralGoods.getPurchaseMultiple();
                if (improve != 0) {
                    num = num - improve; //先不提示用户，直接最大以下最接近的一个值
                }
                // A null cart id means the goods are not in the cart yet, so a new cart line is
                // created only for a non-zero amount.
                if (mOpeGeneralGoods.getItemShoppingCartId() == null) { //该商品第一次加入购物车
                    if (num != 0) { //添加进购物车
                        addCar(mOpeGeneralGoods.getGoodsId(), num);
                    }
                } else {  //该商品，原本已经存在于购物车里了
                    // For goods already in the cart, zero removes the cart line, and any other
                    // amount replaces the line's quantity.
                    if (num == 0) {
                        deleteGoodsItem("" + mOpeGeneralGoods.getItemShoppingCartId());
                    } else {
                        upCarGoodsAmount(mOpeGeneralGoods.getItemShoppingCartId(), num, mOpePosition);
                    }
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        getShopCarAmount();
        getVipStatusBean();
        requestShopCar(false);

    }

    private void initRecyclerView() {
        mShopCarBeans = new ArrayList<>();
        mShoppingCarGoodsBeans = new ArrayList<>();
        mDatas = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvGoods.setLayoutManager(linearLayoutManager);

        mAdapter = new StoreMallGoodsAdapter(mBaseActivity, mDatas);
        // Footer that the adapter shows while loading, at the end of the list or after a failed
        // page.
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRvGoods.setAdapter(mAdapter);
    }

    @Override
    public void addClickListener() {
        // The adapter calls this as mRvGoods nears the end of the list; the page number only moves
        // on when the last response reported more pages.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isNextPage) {
                    pageNum = pageNum + 1;
                    requestGeneral();
                }
            }
        }, mRvGoods);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a row checks the goods' status first and then opens the details page or
                // the expired page. This path does not set mOpeGeneralGoods.
                checkGoodsStatus(mDatas.get(position).getGoodsId(), 0);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                dealWithChildClickListener(adapter, view, position);
            }
        });

        // Enter triggers a search with the box text. Only ACTION_UP acts, so one key press sends
        // one request, and returning false leaves the key for the EditText to handle as well.
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {//回车键事件
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);

                        // The key is taken and the page reset before the request, so the search
                        // applies from page 1.
                        key = mEtSearch.getText().toString();
                        pageNum = 1;
                        if (TextUtils.isEmpty(key)) {
                            requestGeneral();
                        } else {
                            requestGeneral();
                        }
                    }

                }

                return false;
            }
        });
    }

    /**
     * Records the tapped row and its position before any request, because the async callbacks in
     * the cart methods update that row.
     */
    private void dealWithChildClickListener(BaseQuickAdapter adapter, View view, int position) {

        mOpeGeneralGoods = mDatas.get(position);
        mOpePosition = position;
        switch (view.getId()) {
            case R.id.iv_add:  //增加购物车的商品数量
                // Adding goes through a status check; only goods with status 5 get a new cart line
                // or have their amount raised by one multiple.
                checkGoodsStatus(mDatas.get(position).getGoodsId(), 1);
                break;

            case R.id.iv_minus: //减少购物车的商品数量
                // Minus never goes below the minimum purchase amount. At exactly the minimum the
                // whole cart line is deleted; otherwise one multiple is subtracted. Example:
                // minimum 2, multiple 3, amount 8 becomes 5; amount 2 deletes the line.
                if (mOpeGeneralGoods.getBuyAmount() == 0) {
                    ToastUtils.showShortToast("购买数量不得低于0");
                } else {
                    if (mOpeGeneralGoods.getBuyAmount() == mOpeGeneralGoods.getMinPurchaseAmount()) {
                        deleteGoodsItem(mOpeGeneralGoods.getItemShoppingCartId() + "");
                    } else {
                        int sum = mOpeGeneralGoods.getBuyAmount() - mOpeGeneralGoods.getPurchaseMultiple();
                        upCarGoodsAmount(mOpeGeneralGoods.getItemShoppingCartId(), sum, position);
                    }
                }
                break;

            case R.id.tv_item_num: //手动编辑商品数量
                // The dialog gets the row so it can show its goods; the result comes back through
                // clickSure.
                mStoreBuyAmountDialog.setGoodBean(mOpeGeneralGoods);
                mStoreBuyAmountDialog.show();
                break;
        }
    }

    @Override
    public void requestData() {
        requestShopCar(true);
    }


    @OnClick({R.id.ll_vip_recommend, R.id.tv_sub, R.id.iv_shop_car, R.id.ll_purchase_car, R.id.tv_price, R.id.ll_price,
            R.id.tv_sales_volume, R.id.ll_sale, R.id.tv_comprehensive, R.id.tv_search, R.id.iv_category,
            R.id.ll_back, R.id.tv_open_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Comprehensive hides both arrow groups and reloads only if the sort really changes;
            // tapping it again while active does nothing more.
            case R.id.tv_comprehensive:
                mLlPriceIcon.setVisibility(View.GONE);
                mLlSaleIcon.setVisibility(View.GONE);
                checkPosition = 0;
                if (sortStatus != 1) {
                    sortStatus = 1;
                    mTvComprehensive.setTextColor(getResources().getColor(R.color.theme_color));
                    mTvSalesVolume.setTextColor(getResources().getColor(R.color.text_color));
                    mTvPrice.setTextColor(getResources().getColor(R.color.text_color));
                    pageNum = 1;
                    requestGeneral();
                }
                break;

            // First tap on sales sets code 2 with the down arrow red; each further tap flips
            // between 2 and 3 and moves the red arrow. Every tap reloads page 1.
            case R.id.ll_sale:
            case R.id.tv_sales_volume:
                mLlPriceIcon.setVisibility(View.GONE);
                mTvComprehensive.setTextColor(getResources().getColor(R.color.text_color));
                mTvSalesVolume.setTextColor(getResources().getColor(R.color.red));
                mTvPrice.setTextColor(getResources().getColor(R.color.text_color));
                if (checkPosition != 1) {
                    checkPosition = 1;
                    sortStatus = 2;
                    mIvUpSale.setImageDrawable(getResources().getDrawable(R.drawable.up_grey));
                    mIvDownSale.setImageDrawable(getResources().getDrawable(R.drawable.down_red));
                } else {
                    if (sortStatus == 2) {
                        sortStatus = 3;
                        mIvUpSale.setImageDrawable(getResources().getDrawable(R.drawable.up_red));
                        mIvDownSale.setImageDrawable(getResources().getDrawable(R.drawable.down_grey));
                    } else {
                        sortStatus = 2;
                        mIvUpSale.setImageDrawable(getResources().getDrawable(R.drawable.up_grey));
                        mIvDownSale.setImageDrawable(getResources().getDrawable(R.drawable.down_red));
                    }
                }
                pageNum = 1;
                requestGeneral();
                break;
            // The cart page needs a login; without one the login prompt dialog is shown instead.
            case R.id.iv_shop_car:
            case R.id.ll_purchase_car:
                if (!CheckLoginStatus.isLogined()) {
                    mTipLoginDialog.show();
                    return;
                }
                Intent intent = new Intent(mBaseActivity, PurchaseCarActivity.class);
                startActivity(intent);
                break;
            // Same pattern as sales for price: the first tap sets code 4 with the down arrow red,
            // later taps flip between 4 and 5, and the price arrows are shown.
            case R.id.ll_price:
            case R.id.tv_price:
                mLlPriceIcon.setVisibility(View.VISIBLE);
                mLlSaleIcon.setVisibility(View.GONE);
                mTvComprehensive.setTextColor(getResources().getColor(R.color.text_color));
                mTvSalesVolume.setTextColor(getResources().getColor(R.color.text_color));
                mTvPrice.setTextColor(getResources().getColor(R.color.red));
                if (checkPosition != 2) {
                    checkPosition = 2;
                    sortStatus = 4;
                    mIvUpPrice.setImageDrawable(getResources().getDrawable(R.drawable.up_grey));
                    mIvDownPrice.setImageDrawable(getResources().getDrawable(R.drawable.down_red));
                } else {
                    if (sortStatus == 4) {
                        sortStatus = 5;
                        mIvUpPrice.setImageDrawable(getResources().getDrawable(R.drawable.up_red));
                        mIvDownPrice.setImageDrawable(getResources().getDrawable(R.drawable.down_grey));
                    } else {
                        sortStatus = 4;
                        mIvUpPrice.setImageDrawable(getResources().getDrawable(R.drawable.up_grey));
                        mIvDownPrice.setImageDrawable(getResources().getDrawable(R.drawable.down_red));
                    }
                }
                pageNum = 1;
                requestGeneral();
                break;
            case R.id.tv_sub:
                // Same test as setVipInfo, so the button does what its label says. VIP status 0
                // goes to the purchase page, status 1 or an expired time status goes to the VIP
                // card page with the cached card id, and only an active VIP reaches checkout.
                if (SPManger.getVipStatus() == 0 || SPManger.getVipStatus() == 1 || SPManger.getVipTimeStatus() == 0) {
                    if (SPManger.getVipStatus() == 0) {
                        Intent intent1 = new Intent(mBaseActivity, VipBuyActivity.class);
                        intent1.putExtra("position", 1);
                        startActivity(intent1);
                    } else {
                        Intent intent1 = new Intent(mBaseActivity, ShowVipActivity.class);
                        intent1.putExtra("type", 1);
                        intent1.putExtra("showPosition", 1);
                        intent1.putExtra("carId", SPManger.getVipCardId());
                        startActivity(intent1);
                    }
                } else {
                    if (mShopCarBeans.size() == 0) {
                        ToastUtils.showShortToast("请添加商品");
                    } else {
                        // Only resets the page counter; no list request is made here.
                        pageNum = 1;
                        Intent intent1 = new Intent(mBaseActivity, PayActivity.class);
                        // The cast holds because mShopCarBeans is created as an ArrayList in
                        // initRecyclerView and is only ever cleared and refilled.
                        intent1.putParcelableArrayListExtra("shopCarBeans", (ArrayList<? extends Parcelable>) mShopCarBeans);
                        // buyType 3 goes to PayActivity together with the cart groups, whose items
                        // requestShopCar marked as selected.
                        intent1.putExtra("buyType", 3);
                        startActivity(intent1);
                    }
                }
                break;
            case R.id.tv_search:
                // Takes the current box text as the new key, empty or not, and reloads from page
                // 1.
                key = mEtSearch.getText().toString();
                pageNum = 1;
                requestGeneral();
                break;

            case R.id.iv_category:
                Intent intent1 = new Intent(mBaseActivity, ChooseCategoryActivity.class);
                // The chooser gets the current category, or -1 when none is set; its answer is
                // handled in onActivityResult under CHOOSE_CATEGORY.
                intent1.putExtra("category", categoryId == null ? -1L : categoryId);
                startActivityForResult(intent1, CHOOSE_CATEGORY);
                break;

            case R.id.ll_vip_recommend:
            case R.id.tv_open_vip:
                // Unlike the cart button, this path opens the login screen directly instead of
                // showing the prompt dialog.
                if (!CheckLoginStatus.isLogined()) {
                    startLoginActivity();
                    return;
                }
                if (SPManger.getVipStatus() == 0) {
                    Intent intent2 = new Intent(mBaseActivity, VipBuyActivity.class);
                    intent2.putExtra("position", 1);
                    startActivity(intent2);
                } else {
                    Intent intent2 = new Intent(mBaseActivity, ShowVipActivity.class);
                    intent2.putExtra("type", 1);
                    intent2.putExtra("showPosition", 1);
                    intent2.putExtra("carId", SPManger.getVipCardId());
                    startActivity(intent2);
                }
                break;

            case R.id.ll_back:
                finish();
                break;
        }
    }

    private void requestGeneral() {

        GeneralGoodsListParams mParams = new GeneralGoodsListParams();
        mParams.setMemberId(SPManger.getMemberId());
        mParams.setPageNum(pageNum);
        mParams.setPageSize(pageSize);
        mParams.setSellChannel(sellChannel);
        mParams.setSortStatus(sortStatus);
        mParams.setCategoryId(categoryId);
        mParams.setGoodsPriceType(goodsPriceType);
        mParams.setKey(key);

        if (pageNum == 1) {
            mLoadingDialog.show();
        }
        addDisposable(
                ApiModule.getApiManager().getGeneralGoodsList(mParams).subscribeWith(new HttpResultObserver<GeneralGoodsBean>() {
                    @Override
                    public void onNext(GeneralGoodsBean goodsBean) {
                        super.onNext(goodsBean);
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        // Clearing happens in the callback, not before the request, so the old
                        // rows stay on screen until the new page arrives.
                        if (pageNum == 1) {
                            mDatas.clear();
                        }

                        List<GeneralGoodsListBean> beanList = goodsBean.getPageInfo().getList();

                        // Each new row takes the buy amount and cart id of the cart item with the
                        // same goods id; if several items match, the last one wins, and rows with
                        // no match keep what the server sent.
                        for (int i = 0; i < beanList.size(); i++) {
                            GeneralGoodsListBean generalGoodsListBean = beanList.get(i);
                            for (int j = 0; j < mShoppingCarGoodsBeans.size(); j++) {
                                if (mShoppingCarGoodsBeans.get(j).getGoodsPriceDTO().getGoodsId() == generalGoodsListBean.getGoodsId()) {  //购物车里原本存在的商品
                                    generalGoodsListBean.setBuyAmount(mShoppingCarGoodsBeans.get(j).getBuyAmount());
                                    generalGoodsListBean.setItemShoppingCartId(mShoppingCarGoodsBeans.get(j).getShoppingCartId());
                                }
                            }
                        }

                        mDatas.addAll(beanList);
                        mAdapter.notifyDataSetChanged();
                        isNextPage = goodsBean.getPageInfo().isHasNextPage();
                        if (goodsBean.getPageInfo().getList() != null && goodsBean.getPageInfo().getList().size() > 0 && goodsBean.getPageInfo().getList().get(0).getGoodsPriceDTO() != null) {
                            // The price type of the first returned item is kept and sent with
                            // every later request, so later pages and re-sorts are filtered by it.
                            // An empty page, or a first item without price data, leaves the
                            // previous value in place.
                            goodsPriceType = goodsBean.getPageInfo().getList().get(0).getGoodsPriceDTO().getGoodsPriceType();
                        }
                        // loadMoreComplete lets the footer trigger again, while loadMoreEnd shows
                        // the end state and stops further load-more calls.
                        if (isNextPage) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        // On failure the loading dialog, refresh spinner and footer are reset, and a
                        // failed load-more page is stepped back so a retry asks for it again.
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mAdapter.loadMoreFail();
                    }
                })
        );
    }

    /**
     * Fetches the goods' status after a login check, which shows the login dialog and stops. With
     * type 0 it opens the expired page for status 0 or 10 and the details page for any other
     * status. With type 1 it changes the cart for status 5 and otherwise shows a toast. Type 1
     * reads mOpeGeneralGoods, so the caller must set it first, as dealWithChildClickListener does.
     */
    public void checkGoodsStatus(final long goodId, final int type) {
        if (!CheckLoginStatus.isLogined()) {
            mTipLoginDialog.show();
            return;
        }
        mLoadingDialog.show();
        addDisposable(
                ApiModule.getApiManager().getGoodsStatus(goodId).subscribeWith(new HttpResultObserver<GoodsStatus>() {
                    @Override
                    public void onNext(GoodsStatus goodsStatus) {
                        super.onNext(goodsStatus);
                        mLoadingDialog.dismiss();
                        if (type == 0) { //跳转到商品详情
                            if (goodsStatus.getStatus() == 0 || goodsStatus.getStatus() == 10) {
                                Intent intent = new Intent(mBaseActivity, GoodsExpiredActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mBaseActivity, GoodsDetailsNewActivity.class);
                                intent.putExtra("goodsId", goodId);
                                intent.putExtra("channel", sellChannel);
                                startActivity(intent);
                            }
                        } else {  //直接加入购物车
                            if (goodsStatus.getStatus() == 5) {
                                if (mOpeGeneralGoods.getItemShoppingCartId() == null) { //第一次添加
                                    // The first add always sends amount 1.
                                    addCar(goodId, 1);
                                } else {
                                    // Example: amount 5 and multiple 5 give a new amount of 10.
                                    int num = mOpeGeneralGoods.getBuyAmount() + mOpeGeneralGoods.getPurchaseMultiple();
                                    upCarGoodsAmount(mOpeGeneralGoods.getItemShoppingCartId(), num, mOpePosition);
                                }
                            } else {
                                ToastUtils.showShortToast("该商品已过期,请刷新页面重新选购");
                            }
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                })
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case CHOOSE_CATEGORY:
                categoryId = data.getLongExtra("categoryId", -1);
                if (categoryId == -1) {
                    categoryId = null;
                }
                pageNum = 1;
                requestGeneral();

                if (categoryId == null) {
                    mTvCategory.setVisibility(View.GONE);
                } else {
                    mTvCategory.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void getShopCarAmount() {
        // Only switches the cart badge on or off: null or 0 hides it. The number itself is not
        // written here, and on error the badge keeps its last state.
        addDisposable(
                ApiModule.getApiManager().getPurchaseCarAmount().subscribeWith(new HttpResultObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        super.onNext(integer);
                        if (integer == null || integer == 0) {
                            mTvAmount.setVisibility(View.GONE);
                        } else {
                            mTvAmount.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {

                    }
                })
        );
    }


    /**
     * Replaces both cart lists with the server's groups, marks every item selected and recomputes
     * the totals. With upGoods true it then loads the goods list, which does the matching; with
     * false it copies the cart data onto the rows already loaded and redraws the row at
     * mOpePosition.
     */
    private void requestShopCar(final boolean upGoods) {
        mLoadingDialog.show();
        addDisposable(
                ApiModule.getApiManager().getPurchaseCarBean().subscribeWith(new HttpResultObserver<List<ShopCarBean>>() {

                    @Override
                    public void onNext(List<ShopCarBean> shopCarBeans) {
                        super.onNext(shopCarBeans);
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        mLoadingDialog.dismiss();

                        // Both lists are cleared before refilling, so cart lines removed on the
                        // server disappear from the totals and from checkout.
                        mShopCarBeans.clear();
                        mShoppingCarGoodsBeans.clear();

                        for (int i = 0; i < shopCarBeans.size(); i++) {
                            ShopCarBean shopCarBean = shopCarBeans.get(i);
                            // The flat list holds the same item objects as the groups, so the
                            // selection set below shows in both.
                            mShoppingCarGoodsBeans.addAll(shopCarBean.getShoppingCartItemList());

                            for (int j = 0; j < shopCarBean.getShoppingCartItemList().size(); j++) {
                                shopCarBean.getShoppingCartItemList().get(j).setSelect(true); //默认全选
                            }
                        }

                        mShopCarBeans.addAll(shopCarBeans);
                        calculateShopCar(); //计算购物车总金额和总数量

                        if (upGoods) {
                            requestGeneral();
                        } else {
                            for (int i = 0; i < mDatas.size(); i++) {
                                GeneralGoodsListBean generalGoodsListBean = mDatas.get(i);
                                for (int j = 0; j < mShoppingCarGoodsBeans.size(); j++) {
                                    // Only rows whose goods are still in the cart are updated;
                                    // rows whose cart line was removed keep their fields, which is
                                    // why deleteGoodsItem resets its row by hand.
                                    if (mShoppingCarGoodsBeans.get(j).getGoodsPriceDTO().getGoodsId() == generalGoodsListBean.getGoodsId()) {  //购物车里原本存在的商品
                                        generalGoodsListBean.setBuyAmount(mShoppingCarGoodsBeans.get(j).getBuyAmount());
                                        generalGoodsListBean.setItemShoppingCartId(mShoppingCarGoodsBeans.get(j).getShoppingCartId());
                                    }
                                }
                            }
                            mAdapter.notifyItemChanged(mOpePosition);
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                })
        );
    }

    /**
     * Sends a one-item add request for the goods id and count in the current channel. Without a
     * login it opens the login screen before any request is made.
     */
    private void addCar(long itemId, int count) {
        AddCarParams mParams = new AddCarParams();
        mParams.setItemId(itemId);
        mParams.setBuyAmount(count);
        mParams.setSellChannel(sellChannel);
        List<AddCarParams> tempList = new ArrayList<>();
        tempList.add(mParams);
        if (!CheckLoginStatus.isLogined()) {
            startLoginActivity();
            return;
        }
        mLoadingDialog.show();
        addDisposable(
                ApiModule.getApiManager().addGoodsToCar(tempList).subscribeWith(new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData objectData) {
                        super.onNext(objectData);
                        mLoadingDialog.dismiss();
                        if (objectData.getCode() == 0) {
                            // Channel 1 only shows a toast here, so totals and row amounts wait
                            // for the next cart fetch; other channels fetch the cart at once.
                            if (sellChannel == 1) {
                                ToastUtils.showShortToast("添加购物车成功");
                            } else {
                                requestShopCar(false);
                            }
                        } else {
                            if (objectData.getCode() != 0) {
                                ToastUtils.showShortToast(objectData.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoadingDialog.dismiss();
                    }
                })
        );
    }

    public void upCarGoodsAmount(long id, final int num, final int position) {
        // Sets the cart line's quantity to num, which is an absolute amount, not a change. On
        // success the amount is written to mOpeGeneralGoods, that row is redrawn and the cart is
        // fetched again so the totals follow. Callers pass mOpePosition as position.
        mLoadingDialog.show();
        addDisposable(
                ApiModule.getApiManager().upShopCarGoodsAmount(id, num).subscribeWith(new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData objectData) {
                        super.onNext(objectData);
                        mLoadingDialog.dismiss();
                        if (objectData.getCode() == 0) {
                            mOpeGeneralGoods.setBuyAmount(num);
                            mAdapter.notifyItemChanged(position);
                            requestShopCar(false);
                        } else {
                            ToastUtils.showShortToast(objectData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                })
        );
    }

    private void deleteGoodsItem(final String id) {
        // Deletes one cart line by its id, passed as a string.
        mLoadingDialog.show();
        addDisposable(
                ApiModule.getApiManager().deleteShopCarItem(id).subscribeWith(new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData objectData) {
                        super.onNext(objectData);
                        mLoadingDialog.dismiss();
                        if (objectData.getCode() == 0) {
                            // The row is reset here because requestShopCar's matching only touches
                            // goods still in the cart; without this the row would keep the deleted
                            // id and the next add would try to update a line that no longer
                            // exists.
                            mOpeGeneralGoods.setItemShoppingCartId(null);
                            mOpeGeneralGoods.setBuyAmount(0);
                            requestShopCar(false);
                        } else {
                            ToastUtils.showShortToast(objectData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoadingDialog.dismiss();
                    }
                })
        );
    }

    public void calculateShopCar() {
        // Sums price times amount over every cart item using DoubleUtil. Example: 2.5 × 4 plus 1.2
        // × 3 gives 13.6, shown after the currency sign through NumberUtils.formatPrice.
        double result = 0.00;

        for (int i = 0; i < mShoppingCarGoodsBeans.size(); i++) {
            double temp = DoubleUtil.mul(mShoppingCarGoodsBeans.get(i).getGoodsPriceDTO().getValidBuyPrice(), mShoppingCarGoodsBeans.get(i).getBuyAmount());
            result = DoubleUtil.sum(result, temp);
        }

        mTvGoodsMoney.setText("¥ " + NumberUtils.formatPrice(result));
        // The count label shows the number of cart lines, not units: two lines holding 4 and 3
        // units show 2.
        mTvGoodsCount.setText(mShoppingCarGoodsBeans.size() + "");
    }


    private void getVipStatusBean() {
        // Caches the server's VIP state in SPManger and updates the VIP banner and button. Card
        // id, end time and expiry are only written when senior is non-zero, so a non-VIP response
        // leaves the earlier values stored.
        addDisposable(
                ApiModule.getApiManager().getVipStatus().subscribeWith(new HttpResultObserver<VipStatusBean>() {
                    @Override
                    public void onNext(VipStatusBean vipStatusBean) {
                        super.onNext(vipStatusBean);
                        SPManger.putVipStatus(vipStatusBean.getSenior());
                        if (vipStatusBean.getSenior() != 0) {
                            SPManger.putVipCardId(vipStatusBean.getCardId());
                        }
                        if (vipStatusBean.getSenior() != 0) {
                            SPManger.putVipCardEndTime(vipStatusBean.getCardEndTime());
                            SPManger.putVipTimeStatus(vipStatusBean.getIsExpire());
                        }
                        setVipInfo();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        // Only error code 1 resets every cached VIP value to 0; other errors leave
                        // the cache and the UI as they were.
                        if (e.code == 1) {
                            SPManger.putVipStatus(0);
                            SPManger.putVipCardId(0L);
                            SPManger.putVipCardEndTime(0L);
                            SPManger.putVipTimeStatus(0);
                            setVipInfo();
                        }
                    }
                })
        );
    }

    public void setVipInfo() {
        // VIP status 0 or 1, or time status 0, shows the VIP banner and labels the bottom button
        // for opening a membership; otherwise the banner is hidden and the button is labelled for
        // checkout. onViewClicked uses the same test to decide where the button leads.
        if (SPManger.getVipStatus() == 0 || SPManger.getVipStatus() == 1 || SPManger.getVipTimeStatus() == 0) {
            mLlVipRecommend.setVisibility(View.VISIBLE);
            mTvSub.setText("开通会员");
            mTvSub.setBackgroundColor(getResources().getColor(R.color.black));
        } else {
            mLlVipRecommend.setVisibility(View.GONE);
            mTvSub.setText("选好了");
            mTvSub.setBackgroundColor(getResources().getColor(R.color.black));
        }
    }
}
