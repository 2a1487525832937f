/*
 * Shows a two-column, paged grid of goods that the user can narrow by search keyword and category
 * and sort by overall order, sales or price, with popups choosing the direction of the sales and
 * price sorts. Every refresh, sort change, filter change and page step ends in requestGroupGoods,
 * which builds its request from the shared fields pageNum, sortStatus, categoryId, goodsPriceType
 * and key. A response for page 1 replaces mDatas and later pages are appended to it. initView must
 * run before addClickListener, because only initView creates the mAdapter that addClickListener
 * attaches listeners to.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import android.content.Context;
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
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.mall.GroupGoodsListAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsBean;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsListBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsStatus;
import taldalor.com.xmen_android_customer.data.request.GeneralGoodsListParams;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.DisplayUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.CustomLoadMoreView;
import taldalor.com.xmen_android_customer.view.itemdecoration.SpaceItemDecoration;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class GroupListActivity extends BaseActivity {

    EditText mEtSearch;
    ImageView mIvShopCar;
    ImageView mIvCategory;
    TextView mTvComprehensive;
    TextView mTvSalesVolume;
    TextView mTvPrice;
    LinearLayout mLlChoose;
    RecyclerView mRvGoods;
    SwipeRefreshLayout mSwipeLayout;
    TitleBar mTitleBar;

    /**
     * Both popups are built once in initPopupwindow and reused; onViewClicked opens them under the
     * sort bar.
     */
    private PopupWindow mSaleCountPop;//销量
    private PopupWindow mPricesPop;//价格

    /**
     * Backing list shared by reference with mAdapter: requestGroupGoods clears or appends to it,
     * and item clicks read goods from it by adapter position.
     */
    private List<GeneralGoodsListBean> mDatas;
    private GroupGoodsListAdapter mAdapter;

    /**
     * 1-based; reset to 1 by every new query, raised only by load-more while isNextPage is true,
     * and stepped back when a later page fails.
     */
    private int pageNum; //当前页码
    private int pageSize = 10; //每页数量
    /**
     * Copied from the hasNextPage flag of the latest response; the load-more listener asks for
     * another page only while it is true.
     */
    private boolean isNextPage; //是否有下一页
    /**
     * Initialised to 1 in initView and sent unchanged as the sortStatus request parameter.
     */
    private int sortStatus; //排序状态 1综合 2销量由高到低 3销量由低到高 4价格由高到低 5价格由低到高
    /**
     * Null means no category filter; set from the result of ChooseCategoryActivity.
     */
    private Long categoryId; //品类id
    /**
     * Starts null and is then taken from the first item of a response, so every later request
     * sends the price type seen last.
     */
    private Integer goodsPriceType; //商品价格类型
    /**
     * Null until the user first presses Enter in the search box; an empty input is stored as an
     * empty string.
     */
    private String key; //检索关键字
    /**
     * Request code that onActivityResult matches to recognise the category chooser's result.
     */
    private static final int CHOOSE_CATEGORY = 201;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and installs the click handlers defined in
        // GroupListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id the binding looks up as required.
        return R.layout.activity_group_list;
    }

    @Override
    public void initView() {
        // Default state: first page, sort 1, with only the overall tab highlighted in the theme
        // color.
        pageNum = 1;
        sortStatus = 1;
        mTvComprehensive.setTextColor(getResources().getColor(R.color.theme_color));
        mTvSalesVolume.setTextColor(getResources().getColor(R.color.text_light_color));
        mTvPrice.setTextColor(getResources().getColor(R.color.text_light_color));
        // Creates mAdapter, which addClickListener relies on later.
        initRecyclerView();
        initPopupwindow();
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from page 1 but keeps the current sort, category and
                // keyword; onNext or apiError stops the spinner.
                pageNum = 1;
                requestGroupGoods();// 刷新数据
            }
        });
    }

    @Override
    public void requestData() {
        // The first load uses the defaults set in initView.
        requestGroupGoods();
    }

    private void initPopupwindow() {
        // Inflated with no parent, so the popup's size comes only from setWidth and setHeight,
        // both MATCH_PARENT.
        View popContentView1 = LayoutInflater.from(mBaseActivity).inflate(R.layout.pop_choose_sale_count, null);
        mSaleCountPop = new PopupWindow(popContentView1);
        mSaleCountPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mSaleCountPop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mSaleCountPop.setAnimationStyle(R.style.popupWindowAnim);
        // Outside-touchable and focusable together with a background drawable (here fully
        // transparent) let touches outside and the back key dismiss the popup.
        mSaleCountPop.setOutsideTouchable(true);
        mSaleCountPop.setFocusable(true);
        mSaleCountPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        TextView tvSaleHigh = popContentView1.findViewById(R.id.tv_sale_high);
        TextView tvSaleDown = popContentView1.findViewById(R.id.tv_sale_down);
        // Each option dismisses the popup, restarts at page 1, sets the sort status and highlights
        // only the sales tab; the recolouring runs right away because the request is asynchronous.
        tvSaleHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSaleCountPop.dismiss();
                pageNum = 1;
                sortStatus = 2;
                requestGroupGoods();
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
                requestGroupGoods();
                mTvComprehensive.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvSalesVolume.setTextColor(getResources().getColor(R.color.theme_color));
                mTvPrice.setTextColor(getResources().getColor(R.color.text_light_color));
            }
        });
        // A tap on the full-screen content outside the two options only closes the popup and
        // leaves the sort unchanged.
        popContentView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSaleCountPop.dismiss();
            }
        });

        //价格

        View popContentView2 = LayoutInflater.from(mBaseActivity).inflate(R.layout.pop_choose_prices, null);

        // Configured the same way as the sales popup; its options set sort statuses 4 and 5.
        mPricesPop = new PopupWindow(popContentView2);
        mPricesPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPricesPop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPricesPop.setAnimationStyle(R.style.popupWindowAnim);
        mPricesPop.setOutsideTouchable(true);
        mPricesPop.setFocusable(true);
        mPricesPop.setBackgroundDrawable(new ColorDrawable(0x00000000));

        TextView tvPricesHigh = popContentView2.findViewById(R.id.tv_prices_high);
        TextView tvPricesDown = popContentView2.findViewById(R.id.tv_prices_down);
        tvPricesHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPricesPop.dismiss();
                pageNum = 1;
                sortStatus = 4;
                requestGroupGoods();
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
                requestGroupGoods();
                mTvComprehensive.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvSalesVolume.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvPrice.setTextColor(getResources().getColor(R.color.theme_color));
            }
        });

        popContentView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPricesPop.dismiss();
            }
        });
    }

    private void initRecyclerView() {
        mDatas = new ArrayList<>();
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mBaseActivity, 2);
        mRvGoods.setLayoutManager(layoutManager);
        // The adapter holds mDatas itself, so changes made in requestGroupGoods appear after
        // notifyDataSetChanged.
        mAdapter = new GroupGoodsListAdapter(mBaseActivity, mDatas);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Converts 10dp to pixels for both spacing arguments.
        SpaceItemDecoration decoration = new SpaceItemDecoration(DisplayUtils.dp2px(mBaseActivity, 10), DisplayUtils.dp2px(mBaseActivity, 10));
        mRvGoods.addItemDecoration(decoration);
        mRvGoods.setAdapter(mAdapter);

    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
        // When isNextPage is false no request is sent and the footer stays in the state
        // loadMoreEnd left it in.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isNextPage) {
                    pageNum++;
                    requestGroupGoods();
                }
            }
        }, mRvGoods);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDatas directly; the detail screen receives channel 1 plus
                // the item's goodsId and groupId.
                Intent intent = new Intent(mBaseActivity, GroupGoodsNewDetailActivity.class);
                intent.putExtra("channel", 1);
                intent.putExtra("goodsId", mDatas.get(position).getGoodsId());
                intent.putExtra("groupId", mDatas.get(position).getGroupId());
                startActivity(intent);
            }
        });


        // Acts only on the key-up of Enter, so one press sends a single request.
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //输入完成后，按下回车键触发
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
                    //收起键盘
                    InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus supplies the window token the keyboard is hidden from.
                    input.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //获取输入框内容
                    key = mEtSearch.getText().toString();
                    // A new keyword restarts at page 1; both branches send the same request, with
                    // key holding the text, empty or not.
                    pageNum = 1;
                    if (TextUtils.isEmpty(key)) {
                        //查询条件为空，查询全部商品列表
                        requestGroupGoods();
                    } else {
                        requestGroupGoods();
                    }
                }
                // Returning false lets the EditText also handle the key itself.
                return false;
            }
        });
    }

    /**
     * Receives clicks from the binding for the cart icon, the category icon and the three sort
     * tabs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_car:
                Intent intent = new Intent(mBaseActivity, ShopCarActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_category:
                Intent intentChoose = new Intent(mBaseActivity, ChooseCategoryActivity.class);
                // The chosen category comes back through onActivityResult under CHOOSE_CATEGORY.
                startActivityForResult(intentChoose, CHOOSE_CATEGORY);
                break;
            case R.id.tv_comprehensive:
                // Tapping the overall tab while it is already active does nothing, so no reload is
                // made.
                if (sortStatus == 1) {
                    return;
                }
                sortStatus = 1;
                pageNum = 1;
                mTvComprehensive.setTextColor(getResources().getColor(R.color.theme_color));
                mTvSalesVolume.setTextColor(getResources().getColor(R.color.text_light_color));
                mTvPrice.setTextColor(getResources().getColor(R.color.text_light_color));
                requestGroupGoods();
                break;
            case R.id.tv_sales_volume:
                // On API level 24 exactly, the popup is placed with showAtLocation at x 0 and y
                // equal to the bar's top on screen plus its height, e.g. top 300px and height
                // 120px give y 420, directly under the bar; other levels anchor it with
                // showAsDropDown.
                if (Build.VERSION.SDK_INT == 24) {
                    int[] location = new int[2];
                    mLlChoose.getLocationOnScreen(location);
                    int positionInScreenX = location[0]; // 获取X轴坐标（根据实际项目需求看是否需要）
                    int positionInScreenY = location[1]; // 获取Y轴坐标（根据实际项目需求看是否需要）
                    mSaleCountPop.showAtLocation(mLlChoose, Gravity.NO_GRAVITY, 0, positionInScreenY + mLlChoose.getHeight());
                } else {
                    mSaleCountPop.showAsDropDown(mLlChoose);
                }
                break;
            case R.id.tv_price:
                // Same placement rule as the sales popup, for the price popup.
                if (Build.VERSION.SDK_INT == 24) {
                    int[] location = new int[2];
                    mLlChoose.getLocationOnScreen(location);
                    int positionInScreenX = location[0]; // 获取X轴坐标（根据实际项目需求看是否需要）
                    int positionInScreenY = location[1]; // 获取Y轴坐标（根据实际项目需求看是否需要）
                    mPricesPop.showAtLocation(mLlChoose, Gravity.NO_GRAVITY, 0, positionInScreenY + mLlChoose.getHeight());
                } else {
                    mPricesPop.showAsDropDown(mLlChoose);
                }
                break;
        }
    }

    /**
     * 描述：获取商品列表
     */
    private void requestGroupGoods() {
        // Rebuilt from the current fields on each call; the sell channel is always 1.
        GeneralGoodsListParams params = new GeneralGoodsListParams();
        params.setMemberId(SPManger.getMemberId());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setSellChannel(1);
        params.setSortStatus(sortStatus);
        params.setCategoryId(categoryId);
        params.setGoodsPriceType(goodsPriceType);
        params.setKey(key);
        // The blocking dialog is shown only for page 1; later pages rely on the adapter's
        // load-more footer.
        if (pageNum == 1) {
            mLoadingDialog.show();
        }
        addDisposable(ApiModule.getApiManager()
                .getGroupGoodsList(params)
                .subscribeWith(new HttpResultObserver<GeneralGoodsBean>() {
                    @Override
                    public void onNext(GeneralGoodsBean generalGoodsBean) {
                        super.onNext(generalGoodsBean);
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        // Clearing on page 1 makes a refresh, a new sort or a new filter replace
                        // the list rather than add to it.
                        if (pageNum == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(generalGoodsBean.getPageInfo().getList());
                        mAdapter.notifyDataSetChanged();

                        // Read before the footer state is chosen below, which depends on it.
                        isNextPage = generalGoodsBean.getPageInfo().isHasNextPage();

                        // Only a non-empty page whose first item has a price DTO updates
                        // goodsPriceType; otherwise the previous value is kept.
                        if (generalGoodsBean.getPageInfo().getList() != null && generalGoodsBean.getPageInfo().getList().size() > 0 && generalGoodsBean.getPageInfo().getList().get(0).getGoodsPriceDTO() != null){
                            goodsPriceType = generalGoodsBean.getPageInfo().getList().get(0).getGoodsPriceDTO().getGoodsPriceType();
                        }

                        // loadMoreComplete lets the footer request the next page, while
                        // loadMoreEnd shows that nothing remains.
                        if (isNextPage) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }

                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        // The footer is marked failed even when page 1 fails. pageNum is stepped
                        // back after a load-more failure, so a retry asks for the same page again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mAdapter.loadMoreFail();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                }));
    }

    /**
     * 描述：判断商品状态
     */
    public void checkGoodsStatus(long goodsId) {
        // Fetches the goods' status: status 0 or 10 opens GoodsExpiredActivity, and any other
        // value opens the detail screen with channel 1 and the goodsId but no groupId.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager()
                .getGoodsStatus(goodsId)
                .subscribeWith(new HttpResultObserver<GoodsStatus>() {
                    @Override
                    public void onNext(GoodsStatus goodsStatus) {
                        super.onNext(goodsStatus);
                        mLoadingDialog.dismiss();
                        if (goodsStatus.getStatus() == 0 || goodsStatus.getStatus() == 10) {
                            Intent intent = new Intent(mBaseActivity, GoodsExpiredActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mBaseActivity, GroupGoodsNewDetailActivity.class);
                            intent.putExtra("channel", 1);
                            intent.putExtra("goodsId", goodsId);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        // On failure the dialog closes and the error message is shown as a toast;
                        // no screen is opened.
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent is ignored, so categoryId and the list stay as they were.
        if (data == null) {
            return;
        }

        if (requestCode == CHOOSE_CATEGORY) {
            // -1 is the default when the extra is missing, and it is mapped to null so no category
            // filter is sent; e.g. an absent extra gives -1, then null.
            categoryId = data.getLongExtra("categoryId", -1);
            categoryId = categoryId == -1 ? null : categoryId;
            pageNum = 1;
            requestGroupGoods();
        }

    }

    /**
     * The binding calls this no-argument handler for clicks on the title bar view; going back is
     * handled by the TitleBar listener set in addClickListener.
     */
    public void onViewClicked() {
    }
}
