/*
 * Shows the detail page of one group-buy goods item. initView reads goodsId, groupId and channel
 * from the intent. requestData loads the goods details, which fill the price area, banner, HTML
 * description and open-group list, and also loads four recommended group goods. Scrolling fades in
 * a tabbed toolbar whose selected tab follows the section in view, and tapping a tab scrolls to
 * that section. The buy, join and single-buy paths first call a server check (checkGroupStatus or
 * checkGoodsStatus), then dealWithGoodsToBuy builds a one-item cart and opens PayActivity.
 * mDetailsBean, set by the detail response, and the VIP flags kept in SPManger (refreshed in each
 * onResume) are the shared state the handlers read.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.mall.GroupGoodsAdapter;
import taldalor.com.xmen_android_customer.adapter.opengroupitem.OpenGroupAdapter;
import taldalor.com.xmen_android_customer.adapter.viewpager.GoodsBannerViewHolder;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsListBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsPriceDTOBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsStatus;
import taldalor.com.xmen_android_customer.data.mall.GroupGoodsDetailsBean;
import taldalor.com.xmen_android_customer.data.mall.MallGoodsImgBean;
import taldalor.com.xmen_android_customer.data.mall.MallGoodsInfoBean;
import taldalor.com.xmen_android_customer.data.mall.OpenGroupItem;
import taldalor.com.xmen_android_customer.data.mall.ShopCarBean;
import taldalor.com.xmen_android_customer.data.mall.ShoppingCarGoodsBean;
import taldalor.com.xmen_android_customer.data.request.HomeGroupListParams;
import taldalor.com.xmen_android_customer.data.request.MallGoodsDetailsParams;
import taldalor.com.xmen_android_customer.data.vipcard.VipStatusBean;
import taldalor.com.xmen_android_customer.message.SwitchHomeMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.appvip.ShowVipActivity;
import taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyActivity;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.order.OrderListActivity;
import taldalor.com.xmen_android_customer.ui.activity.pay.PayActivity;
import taldalor.com.xmen_android_customer.ui.activity.showphoto.ShowPhotoActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.DisplayUtils;
import taldalor.com.xmen_android_customer.utils.DoubleUtil;
import taldalor.com.xmen_android_customer.utils.HoursCountDownTimeUtil;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.JoinGroupDialog;
import taldalor.com.xmen_android_customer.view.dialog.TipOneButtonDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.OneButtonClickListener;
import taldalor.com.xmen_android_customer.view.recyclerview.ScrollRecyclerView;
import taldalor.com.xmen_android_customer.view.tab.CustomTab;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity for a group-buy goods page. Views are bound by ButterKnife, and data arrives through
 * the network observers registered with addDisposable.
 */
public class GroupGoodsNewDetailActivity extends BaseActivity {

    /**
     * Goods name text, set from mallGoods.getGoodsName() in the detail response.
     */
    @BindView(R.id.tv_arrange)
    TextView mTvGoodsName;
    @BindView(R.id.cb_vp)
    ConvenientBanner mCbVp;
    @BindView(R.id.tv_brand_name)
    TextView mTvBrandName;
    @BindView(R.id.tv_specifications)
    TextView mTvSpecifications;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    /**
     * Main price line, showing the formatted show group price.
     */
    @BindView(R.id.tv_prices)
    TextView mTvPrices;
    /**
     * Struck-through comparison price, showing the invalid buy price.
     */
    @BindView(R.id.tv_useless_prices)
    TextView mTvUselessPrices;
    /**
     * Offer text, filled only in the branches for non-members or expired members.
     */
    @BindView(R.id.tv_offer)
    TextView mTvOffer;
    /**
     * Condition label beside the bottom price: a party size for non-members, or a member-type
     * label for members.
     */
    @BindView(R.id.tv_condition)
    TextView mTvCondition;
    @BindView(R.id.tv_condition_open)
    TextView mTvConditionOpen;
    /**
     * Scrolling list of open groups. The detail response calls start() on it, and onDestroy calls
     * stop().
     */
    @BindView(R.id.rv_group)
    ScrollRecyclerView mRvGroup;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.iv_shop_car)
    ImageView ivShopCar;
    @BindView(R.id.ll_toolbar_title)
    LinearLayout mLlToolbarTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.sliding_tab_layout)
    CommonTabLayout mSlidingTabLayout;
    @BindView(R.id.ll_tool_bar)
    RelativeLayout mLlToolBar;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollview;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    /**
     * Header of the open-group section; it is hidden when the response lists no open groups.
     */
    @BindView(R.id.ll_group_amount)
    LinearLayout mLlGroupAmount;
    @BindView(R.id.tv_group_amount)
    TextView mTvGroupAmount;
    /**
     * Text in the bottom buy button. It holds a countdown, a price, or a sold-out or ended
     * message, depending on group status.
     */
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    ImageView mIvBackT;
    ImageView mIvShareT;
    /**
     * Struck-through show price next to the bottom price, visible only in the member branches.
     */
    @BindView(R.id.tv_unavailable)
    TextView mTvUnavailable;

    /**
     * Order-process section. Its top and bottom bound the range for tab 2.
     */
    @BindView(R.id.ll_ll)
    LinearLayout mLlProcess;
    /**
     * Returns-rule section. Its top and bottom bound the range for tab 3.
     */
    @BindView(R.id.ll_return)
    LinearLayout mLlReturn;

    /**
     * Open-group adapter over mOpenGroupItems. That list is cleared and refilled in place, so the
     * adapter keeps the same list reference.
     */
    private OpenGroupAdapter mAdapter;
    /**
     * Open groups from the latest detail response. The join click reads from this list by
     * position.
     */
    private List<OpenGroupItem> mOpenGroupItems;
    /**
     * Banner image beans. Each detail response appends its images with addAll, and the same list
     * is given to the banner and to each page holder.
     */
    private List<MallGoodsImgBean> imgUrls;
    //分享弹框
    private BottomSheetDialog mShareDialog;

    /**
     * Two-column adapter for the recommended goods, wrapping mGroupGoods.
     */
    private GroupGoodsAdapter mRecommendAdapter;
    /**
     * Recommended goods from requestRecommend, refilled in place on each response.
     */
    private List<GeneralGoodsListBean> mGroupGoods;
    /**
     * Latest detail response, null until the first onNext. The share, buy and dealWithGoodsToBuy
     * paths read it.
     */
    private GroupGoodsDetailsBean mDetailsBean;
    /**
     * Open group picked in the join click. The join dialog's confirm and dealWithGoodsToBuy(3)
     * read it later.
     */
    private OpenGroupItem groupItem;
    //商品ID
    private long goodsId;
    //获取渠道
    private int channel;
    //开团ID
    private long groupId;

    @BindView(R.id.ll_order)
    LinearLayout mLlOrder;
    @BindView(R.id.ll_home)
    LinearLayout mLlHome;
    @BindView(R.id.ll_button)
    LinearLayout mLlButton;
    @BindView(R.id.ll_normal_buy)
    LinearLayout mLlNormalBuy;
    @BindView(R.id.ll_vip_recommend)
    LinearLayout mLlVipRecommend;


    /**
     * One-button prompt shown by checkGroupStatus for non-zero result codes. What its button does
     * depends on dialogType.
     */
    private TipOneButtonDialog mGroupDialog;
    //弹框类型
    private int dialogType;

    /**
     * Countdown to the group start, running only while status is 0. It is replaced on each detail
     * load and cancelled in onDestroy.
     */
    private HoursCountDownTimeUtil mCountDownTimer;

    /**
     * Dialog that shows one open group's details before joining. It is created in initShareDialog
     * with an empty item.
     */
    private JoinGroupDialog mJoinGroupDialog;

    private int mToolBackGround;
    /**
     * Base text color for unselected tabs. Only its RGB is reused, with the alpha set by the
     * scroll listener.
     */
    private int mTitleColor;
    /**
     * Base color for the selected tab. Like mTitleColor, only its RGB is reused, with the scroll
     * alpha.
     */
    private int mMainColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After the base setup, ButterKnife binds every @BindView field and the @OnClick handler
        // to this activity's views.
        super.onCreate(savedInstanceState);
        //绑定 ButterKnife 注解
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        // Layout holding every view bound by the @BindView fields.
        return R.layout.activity_group_goods_new_details;
    }

    @Override
    public void initView() {

        // Builds the four tabs in order. Their positions 0 to 3 are the ones scrollView and the
        // scroll listener use for the goods, details, order-process and return-rule sections.
        ArrayList<CustomTabEntity> strings = new ArrayList<>();
        CustomTab titleSales = new CustomTab("商品");
        CustomTab titleDetails = new CustomTab("详情");
        CustomTab titleProcess = new CustomTab("订单流程");
        CustomTab titleReturn = new CustomTab("退换货规则");
        strings.add(titleSales);
        strings.add(titleDetails);
        strings.add(titleProcess);
        strings.add(titleReturn);


        mSlidingTabLayout.setTabData(strings);

//设置默认颜色

        mToolBackGround = getResources().getColor(R.color.white_color);
        mTitleColor = getResources().getColor(R.color.text_color);
        mMainColor = getResources().getColor(R.color.main_red);

        // A missing goodsId or groupId extra becomes -1 and a missing channel becomes 1. These
        // values go straight into the detail request.
        goodsId = getIntent().getLongExtra("goodsId", -1);
        channel = getIntent().getIntExtra("channel", 1);
        groupId = getIntent().getLongExtra("groupId", -1);
        // The lists are created before the adapters wrap them. Later responses only clear and
        // refill them, so the adapters never lose their data source.
        imgUrls = new ArrayList<>();
        mOpenGroupItems = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvGroup.setLayoutManager(linearLayoutManager);
        mAdapter = new OpenGroupAdapter(mOpenGroupItems, mBaseActivity);
        mRvGroup.setAdapter(mAdapter);

        // These calls create mRecommendAdapter, mJoinGroupDialog and mGroupDialog.
        // addClickListener sets listeners on all three, so it has to run after initView.
        initRecommendList();
        initShareDialog();

        //设置 webview
        initWebView();

        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarLayout.getTotalScrollRange();

            }
        });

        // Fades the toolbar in as the page scrolls and selects the tab for the section currently
        // under the toolbar.
        mNestedScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows linearly over the first 600 px of scroll. For example, scrollY 300
                // gives (int)(300/600*255) = 127, and scrollY 600 gives 255, which the next step
                // caps.
                int alphaln = (int) (Math.abs(scrollY) / 600.0 * 255.0);

                Log.e("TAG", "alphaln=" + alphaln);
                // The cap is 225, not 255, so 225 - alphaln never goes below zero for the fading
                // header views.
                if (alphaln > 225) {
                    alphaln = 225;
                }

                // The toolbar background, unselected tab text and selected tab text keep their own
                // RGB and all share the same scroll alpha.
                int toolBackground = Color.argb(alphaln, Color.red(Color.WHITE), Color.green(Color.WHITE), Color.blue(Color.WHITE));
                int titleGround = Color.argb(alphaln, Color.red(mTitleColor), Color.green(mTitleColor), Color.blue(mTitleColor));
                int mainGroud = Color.argb(alphaln, Color.red(mMainColor), Color.green(mMainColor), Color.blue(mMainColor));

                mLlToolbarTitle.setBackgroundColor(toolBackground);
                mSlidingTabLayout.setTextSelectColor(mainGroud);
                mSlidingTabLayout.setTextUnselectColor(titleGround);
                mIvBackT.setAlpha(alphaln);
                mIvShareT.setAlpha(alphaln);
                // The header title and icons fade the opposite way, driven by 225 - alphaln, as
                // the toolbar appears.
                mLlTitle.setAlpha(225 - alphaln);
                mIvBack.setAlpha(225 - alphaln);
                mIvShare.setAlpha(225 - alphaln);

                // At the cap, the toolbar background is replaced with solid white.
                if (alphaln == 225) {
                    mLlToolbarTitle.setBackgroundColor(Color.WHITE);
                }
                // The tabs are gone only while alpha is 0, which is scrollY 0 to 2 (3/600*255
                // truncates to 1).
                if (alphaln == 0) {
                    mSlidingTabLayout.setVisibility(View.GONE);

                } else {
                    mSlidingTabLayout.setVisibility(View.VISIBLE);

                }

                // Each section range is shifted up by the same 70 dp that scrollView subtracts.
                // After a tab tap scrolls to exactly top minus 70 dp, none of the strict
                // comparisons match, so the tapped tab stays selected. Tab 1's range ends at the
                // WebView's bottom.
                if (scrollY < mTvDetails.getTop() - DisplayUtils.dp2px(mBaseActivity, 70)) {
                    mSlidingTabLayout.setCurrentTab(0);
                } else if (mTvDetails.getTop() - DisplayUtils.dp2px(mBaseActivity, 70) < scrollY && scrollY < (mWebView.getBottom() - DisplayUtils.dp2px(mBaseActivity, 70))) {
                    mSlidingTabLayout.setCurrentTab(1);
                } else if (mLlProcess.getTop() - DisplayUtils.dp2px(mBaseActivity, 70) < scrollY && scrollY < (mLlProcess.getBottom() - DisplayUtils.dp2px(mBaseActivity, 70))) {
                    mSlidingTabLayout.setCurrentTab(2);
                } else if (mLlReturn.getTop() - DisplayUtils.dp2px(mBaseActivity, 70) < scrollY && scrollY < (mLlReturn.getBottom() - DisplayUtils.dp2px(mBaseActivity, 70))) {
                    mSlidingTabLayout.setCurrentTab(3);
                }


            }
        });

    }

    @Override
    public void addClickListener() {
        // A recommended item opens another instance of this page with that item's goodsId and
        // groupId, keeping this page's channel.
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mBaseActivity, GroupGoodsNewDetailActivity.class);
                intent.putExtra("channel", channel);
                intent.putExtra("goodsId", mGroupGoods.get(position).getGoodsId());
                intent.putExtra("groupId", mGroupGoods.get(position).getGroupId());
                startActivity(intent);
            }
        });

        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab scrolls the page. The scroll listener then keeps the tab selection
                // in step.
                scrollView(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mAdapter.setJoinClickListener(new OpenGroupAdapter.JoinClickListener() {
            @Override
            public void joinClick(int position, View view) {
                // The modulo keeps any adapter position inside the list. For example, position 7
                // with 3 open groups gives index 1.
                groupItem = mOpenGroupItems.get(position % mOpenGroupItems.size());

                // A group sponsored by the logged-in member only shows a toast. Any other group
                // opens the join dialog filled with that group.
                if (groupItem.getSponsorMemberId() == SPManger.getMemberId()) {
                    ToastUtils.showShortToast("不能参加自己的团购哦");
                } else {
                    mJoinGroupDialog.setOpenItem(groupItem);
                    mJoinGroupDialog.show();
                }


            }

        });

        mJoinGroupDialog.setButtonClickListener(new OneButtonClickListener() {
            @Override
            public void buttonClickListener(View view) {
                // Confirming a join checks that group on the server. If it is still open,
                // checkGroupStatus goes on to dealWithGoodsToBuy(3).
                mJoinGroupDialog.dismiss();
                checkGroupStatus(groupItem.getGoodsGroupId(), groupItem.getId());
            }
        });
        // dialogType is set by checkGroupStatus just before showing this dialog. 1 starts a new
        // group purchase, 0 closes the page, and 2 reloads the details.
        mGroupDialog.setClickListener(new OneButtonClickListener() {
            @Override
            public void buttonClickListener(View view) {
                mGroupDialog.dismiss();
                if (dialogType == 1) {
                    dealWithGoodsToBuy(2);
                } else if (dialogType == 0) {
                    finish();
                } else if (dialogType == 2) {
                    requestGroupGoodsDetails();
                }
            }
        });

    }

    @Override
    public void requestData() {
        // The two requests run independently. Each one shows the shared loading dialog and
        // dismisses it in its own result or error callback.
        requestGroupGoodsDetails();
        requestRecommend();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the stored VIP flags every time the page comes to the front. Event type 1 also
        // updates the VIP recommendation banner.
        getVipStatusBean(1);
    }

    /**
     * Sets up the WebView that renders the HTML description built in requestGroupGoodsDetails.
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);//禁止放大缩小
//设置是否可以缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);// 隐藏原生的缩放控件

        DisplayMetrics displayMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int densityDpi = displayMetrics.densityDpi;
        // On screens above 240 dpi, the default font size is raised to 40. The inline stylesheet
        // sets its own 12px size for all elements.
        if (densityDpi > 240) {
            webSettings.setDefaultFontSize(40);
        }
        // Cached copies are used even when expired, and the network is used only when no cached
        // copy exists.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Navigations stay inside this WebView: each URL is loaded here, and returning true stops
        // the system from handling it.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
//系统内部处理加载过程，这里选择交给自己处理
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                Log.e("TAG", "onReceivedError  errorcode =" + i + ",s = " + s + " ,s1 =" + s1);
            }


        });

    }


    /**
     * Scrolls so the chosen section's top sits 70 dp below the top of the scroll view. Case 0
     * targets the very top of the page.
     */
    private void scrollView(int position) {
        switch (position) {
            case 0:
                mNestedScrollview.scrollTo(0, 0 - DisplayUtils.dp2px(mBaseActivity, 70));

                break;
            case 1:
                mNestedScrollview.scrollTo(0, mTvDetails.getTop() - DisplayUtils.dp2px(mBaseActivity, 70));

                break;
            case 2:
                mNestedScrollview.scrollTo(0, mLlProcess.getTop() - DisplayUtils.dp2px(mBaseActivity, 70));

                break;
            case 3:
                mNestedScrollview.scrollTo(0, mLlReturn.getTop() - DisplayUtils.dp2px(mBaseActivity, 70));

                break;

        }


    }

    /**
     * Heading of the details section. Its top anchors tab 1 in scrollView and in the scroll
     * listener.
     */
    @BindView(R.id.tv_details)
    TextView mTvDetails;
    /**
     * Shows the remaining group amount from the detail response.
     */
    @BindView(R.id.tv_rest)
    TextView mTvRemainingAmount;

    /**
     * Two-column grid of recommended goods. Nested scrolling is off, so the outer NestedScrollView
     * does all the scrolling and its scroll listener sees every change.
     */
    private void initRecommendList() {
        mGroupGoods = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(mBaseActivity, 2);
        mRvRecommend.setLayoutManager(manager);
        mRecommendAdapter = new GroupGoodsAdapter(mBaseActivity, mGroupGoods);
        mRvRecommend.setAdapter(mRecommendAdapter);
        mRvRecommend.setNestedScrollingEnabled(false);

    }


    private void initShareDialog() {
        // Builds the share bottom sheet and also creates the join and group prompt dialogs that
        // addClickListener needs.
        mShareDialog = new BottomSheetDialog(mBaseActivity);
        View mDialogview = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_share, null);
        // The sheet fills the window, has 8 dp side margins, and its design_bottom_sheet container
        // is made transparent so the dialog layout's own background shows.
        mShareDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mShareDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mShareDialog.setContentView(mDialogview);
        mShareDialog.setCancelable(true);
        ((CoordinatorLayout.LayoutParams) ((View) mDialogview.getParent()).getLayoutParams()).setMargins(DisplayUtils.dp2px(mBaseActivity, 8), 0, DisplayUtils.dp2px(mBaseActivity, 8), 0);
        mShareDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mShareDialog.setCanceledOnTouchOutside(true);

        LinearLayout mWeChatLayout = mDialogview.findViewById(R.id.ll_wechat_share);
        LinearLayout mCircleLayout = mDialogview.findViewById(R.id.ll_circle_share);

        // Shares to the WEIXIN platform. The web link carries type 2, the channel, the group id
        // and the goods id, all read from mDetailsBean, so this only runs once the details are
        // loaded.
        mWeChatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //网页链接
                UMWeb web = new UMWeb(UrlsManager.SHARE_BASE_URL + "GoodsDetail?type=2&sellChannel=" + channel + "&groupId=" + mDetailsBean.getMallGoodsGroup().getId() + "&goodsId=" + mDetailsBean.getMallGoodsGroup().getGoodsId());
                // The title is the goods name. The thumbnail is the first goods image, and it is
                // left out when the image list is empty.
                web.setTitle(mDetailsBean.getMallGoods().getGoodsName());
                if (!mDetailsBean.getMallGoodsImgList().isEmpty()) {
                    UMImage umImage = new UMImage(mBaseActivity, mDetailsBean.getMallGoodsImgList().get(0).getUrl());

                    web.setThumb(umImage);
                }
                // The description quotes the invalid buy price and the show group price, each
                // formatted by NumberUtils.formatPrice.
                web.setDescription("原价 ¥ " + NumberUtils.formatPrice(mDetailsBean.getGoodsPriceDTO().getInvalidBuyPrice()) + ",拼团价 ¥ " + NumberUtils.formatPrice(mDetailsBean.getGoodsPriceDTO().getShowGroupPrice()) + ", 等你来加入！");

                new ShareAction(mBaseActivity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                mShareDialog.dismiss();
            }
        });

        // Same link, title, thumbnail and description as the WEIXIN share, sent to WEIXIN_CIRCLE
        // instead.
        mCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //网页链接
                UMWeb umWeb = new UMWeb(UrlsManager.SHARE_BASE_URL + "GoodsDetail?type=2&sellChannel=" + channel + "&groupId=" + mDetailsBean.getMallGoodsGroup().getId() + "&goodsId=" + mDetailsBean.getMallGoodsGroup().getGoodsId());
                umWeb.setTitle(mDetailsBean.getMallGoods().getGoodsName());
                if (!mDetailsBean.getMallGoodsImgList().isEmpty()) {
                    UMImage umImage = new UMImage(mBaseActivity, mDetailsBean.getMallGoodsImgList().get(0).getUrl());
                    umWeb.setThumb(umImage);
                }
                umWeb.setDescription("原价 ¥ " + NumberUtils.formatPrice(mDetailsBean.getGoodsPriceDTO().getInvalidBuyPrice()) + ",拼团价 ¥ " + NumberUtils.formatPrice(mDetailsBean.getGoodsPriceDTO().getShowGroupPrice()) + ", 等你来加入！");
                new ShareAction(mBaseActivity).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                mShareDialog.dismiss();
            }
        });
        // Both dialogs start empty. The join click sets the real group before showing it, and
        // checkGroupStatus sets the message before showing the prompt.
        mJoinGroupDialog = new JoinGroupDialog(mBaseActivity, new OpenGroupItem());
        mGroupDialog = new TipOneButtonDialog(mBaseActivity, "");
    }


    /**
     * Share outcome listener: success, error (with the exception message) and cancel each show a
     * long toast, and the start callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
//分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mBaseActivity, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mBaseActivity, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mBaseActivity, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Handles every bottom-bar, header and share click bound here. Ids with no case do nothing.
     */
    @OnClick({R.id.ll_order, R.id.ll_home, R.id.ll_sale_out, R.id.ll_time_count_down, R.id.ll_button, R.id.tv_open_vip, R.id.ll_share, R.id.ll_more, R.id.iv_back, R.id.iv_share, R.id.ll_normal_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_order:
                Intent logistIntent = new Intent(mBaseActivity, OrderListActivity.class);
                startActivity(logistIntent);
                break;
            case R.id.ll_home:
                Intent systemIntent = new Intent(mBaseActivity, HomeActivity.class);
                startActivity(systemIntent);
                // After opening the home page, a SwitchHomeMessage is posted on the default
                // EventBus for its subscribers.
                EventBus.getDefault().post(new SwitchHomeMessage());
                break;
            case R.id.ll_more:
                Intent intent = new Intent(mBaseActivity, GroupListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_button:
                // The group status picks the action. 0 (not started), 2 (sold out) and 3 (ended)
                // only show toasts, and 1 checks the group with no joined id, which leads to
                // dealWithGoodsToBuy(2). Any other value does nothing.
                if (mDetailsBean.getMallGoodsGroup().getGroupStatus() == 0) {
                    ToastUtils.showShortToast("团购活动未开始,请耐心等待");

                } else if (mDetailsBean.getMallGoodsGroup().getGroupStatus() == 1) {
                    checkGroupStatus(mDetailsBean.getMallGoodsGroup().getId(), null);

                } else if (mDetailsBean.getMallGoodsGroup().getGroupStatus() == 2) {
                    ToastUtils.showShortToast("活动商品已售罄");
                } else if (mDetailsBean.getMallGoodsGroup().getGroupStatus() == 3) {
                    ToastUtils.showShortToast("活动已结束");
                }
                break;


            case R.id.ll_normal_buy://单独购买
                // Single purchase checks the goodsId from the intent, not the id in the loaded
                // details.
                checkGoodsStatus(goodsId);
                break;
            case R.id.ll_sale_out:
                // Statuses 2 and 3 show the same message here.
                if (mDetailsBean.getMallGoodsGroup().getGroupStatus() == 2) {
                    ToastUtils.showShortToast("活动商品已售罄");
                } else if (mDetailsBean.getMallGoodsGroup().getGroupStatus() == 3) {
                    ToastUtils.showShortToast("活动商品已售罄");
                }

                break;

            case R.id.ll_time_count_down:
                ToastUtils.showShortToast("团购活动未开始,请耐心等待");
                break;
            case R.id.tv_open_vip:
                // Opening a VIP card needs a login. VIP status 0 goes to the purchase page, and
                // any other status shows the current card (type 1, stored card id).
                if (CheckLoginStatus.isLogined()) {
                    if (SPManger.getVipStatus() == 0) {
                        Intent vipIntent = new Intent(mBaseActivity, VipBuyActivity.class);
                        startActivity(vipIntent);
                    } else {
                        Intent intent1 = new Intent(mBaseActivity, ShowVipActivity.class);
                        intent1.putExtra("type", 1);
                        intent1.putExtra("carId", SPManger.getVipCardId());
                        startActivity(intent1);
                    }
                } else {
                    startActivity(new Intent(mBaseActivity, LoginActivity.class));
                }
                break;
            case R.id.ll_share:
            case R.id.iv_share:

                // The share links are built from mDetailsBean, so the sheet opens only after the
                // detail response has set it.
                if (mDetailsBean != null) {
                    mShareDialog.show();
                }
                break;


        }
    }


    /**
     * Loads the goods details. It runs from requestData, after checkGoodsStatus finds status 0 or
     * 10, and when a dialogType 2 prompt is confirmed.
     */
    private void requestGroupGoodsDetails() {

        MallGoodsDetailsParams params = new MallGoodsDetailsParams();
        params.setGoodsId(goodsId);
        params.setSellChannel(channel);
        params.setGroupId(groupId);
        params.setMemberId(SPManger.getMemberId());
        mLoadingDialog.show();

        addDisposable(ApiModule.getApiManager().getGroupDetails(params)
                .subscribeWith(new HttpResultObserver<GroupGoodsDetailsBean>() {
                    @Override
                    public void onNext(GroupGoodsDetailsBean bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        // Stored for the share, buy and click handlers, which all read it later.
                        mDetailsBean = bean;
                        GoodsPriceDTOBean priceDTOBean = bean.getGoodsPriceDTO();
                        MallGoodsInfoBean mallGoods = bean.getMallGoods();
                        mTvGoodsName.setText(mallGoods.getGoodsName());

                        //商品详情部分

                        StringBuffer sb = new StringBuffer();
                        // The wrapper stylesheet zeroes margins, sets a 12px font on every element
                        // and forces images to 100% width. The server's goods content is then
                        // inserted as-is between the body tags.
                        sb.append("<!DOCTYPE html>\n" +
                                "<html>\n" +
                                "\n" +
                                "<head>\n" +
                                "    <meta charset=\"utf-8\">\n" +
                                "    <title>示例用户协议</title>\n" +
                                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                                "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" +
                                "    <meta name=\"keywords\" content=\"示例养车平台,示例商城,exampleapp,lbs,地理位置,养车,iphone,android,app\" />\n" +
                                "    <meta name=\"description\" content=\"示例养车平台\" />\n" +
                                "\n" +
                                "    <style>\n" +
                                "        * {\n" +
                                "            margin: 0;\n" +
                                "            padding: 0;\n" +
                                "            font-size: 12px " +
                                "        }\n" +
                                "\n" +
                                "\n" +
                                "        p {\n" +
                                "            margin-bottom: 10px \n" +
                                "        }\n" +
                                "        a{\n" +
                                "           text-decoration: none\n" +
                                "       }\n" +
                                "        ul, li{\n" +
                                "             list-style: none\n" +
                                "        }" +
                                "        img{\n" +
                                "               width:100%!important\n" +
                                "        }\n" +
                                "    </style>\n" +
                                "\n" +
                                "\n" +
                                "\n" +
                                "</head>\n" +
                                "\n" +
                                "<body>");
                        sb.append(mallGoods.getContent());
                        sb.append("</body>\n" +
                                "\n" +
                                "</html>");
                        // A null base URL means relative links in the content have no origin to
                        // resolve against.
                        mWebView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);

                        GoodsPriceDTOBean goodsPriceDTO = bean.getGoodsPriceDTO();
                        // The main price is the show group price, and the invalid buy price is
                        // shown struck through as a comparison.
                        mTvPrices.setText("¥ " + NumberUtils.formatPrice(goodsPriceDTO.getShowGroupPrice()));
                        mTvRemainingAmount.setText("剩余: " + bean.getMallGoodsGroup().getBalanceGroupAmount());
                        mTvUselessPrices.setVisibility(View.VISIBLE);
                        mTvUselessPrices.setText("¥ " + NumberUtils.formatPrice(goodsPriceDTO.getInvalidBuyPrice()));
                        // setFlags replaces the paint's flags, leaving only strike-through and
                        // anti-aliasing.
                        mTvUselessPrices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                        // Images are appended to the same list the banner shows, and the banner is
                        // then given its pages below.
                        imgUrls.addAll(bean.getMallGoodsImgList());


                        mTvSpecifications.setText(bean.getMallGoods().getSpecifications());
                        mTvUnit.setText(bean.getMallGoods().getUnit());
                        mTvBrandName.setText(bean.getMallGoods().getBrandName());

                        // The previous countdown is cancelled before any new one starts, so a
                        // reload never leaves two timers writing to mTvPrice.
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                            mCountDownTimer = null;
                        }
                        // Status 0 (not started): single purchase is hidden, and the button counts
                        // down to the start time in 1 s ticks. For example, a start 90000 ms away
                        // gives a 90 s countdown.
                        if (bean.getMallGoodsGroup().getGroupStatus() == 0) {
                            mLlNormalBuy.setVisibility(View.GONE);
                            long timeCountDown = bean.getMallGoodsGroup().getStartTime() - System.currentTimeMillis();
                            HoursCountDownTimeUtil countDownTimeUtil = new HoursCountDownTimeUtil(timeCountDown, 1000, new HoursCountDownTimeUtil.CountDownTimerListener() {
                                @Override
                                public void getTime(String time) {
                                    mTvPrice.setText("剩余 " + time);
                                    mTvUnavailable.setVisibility(View.GONE);
                                    mTvCondition.setVisibility(View.GONE);
                                    mLlButton.setBackgroundColor(mBaseActivity.getResources().getColor(R.color.grey_color));
                                    mTvPrice.setTextColor(mBaseActivity.getResources().getColor(R.color.main_red));

                                }

                                @Override
                                public void onFinish() {
                                    mLlNormalBuy.setVisibility(View.VISIBLE);
                                    // When the countdown ends, the status is set to 1 locally, so
                                    // ll_button goes on to checkGroupStatus without reloading the
                                    // page.
                                    mDetailsBean.getMallGoodsGroup().setGroupStatus(1);

                                    // Non-members and expired members see the group price, a
                                    // two-person condition, and an offer of
                                    // DoubleUtil.sub(groupPrice, cardGroupPrice). The return skips
                                    // the member branches.
                                    if (SPManger.getVipStatus() == 0 || SPManger.getVipTimeStatus() == 0) {
                                        mTvPrice.setTextColor(mBaseActivity.getResources().getColor(R.color.white_color));
                                        mTvPrice.setText("¥ " + NumberUtils.formatPrice(priceDTOBean.getGroupPrice()));
                                        mTvUnavailable.setVisibility(View.GONE);

                                        mTvCondition.setVisibility(View.VISIBLE);
                                        mTvCondition.setText("2人拼");
                                        mTvOffer.setText("开团享折上折 立减" + DoubleUtil.sub(priceDTOBean.getGroupPrice(), priceDTOBean.getCardGroupPrice()) + "元");

                                        mLlButton.setBackgroundColor(mBaseActivity.getResources().getColor(R.color.black));
                                        return;
                                    }
                                    //已是商城会员
                                    if (SPManger.getVipStatus() == 1 && SPManger.getVipTimeStatus() == 1) {
                                        mTvPrice.setTextColor(mBaseActivity.getResources().getColor(R.color.white_color));
                                        mTvPrice.setText("¥ " + NumberUtils.formatPrice(priceDTOBean.getGroupPrice()));
                                        mTvUnavailable.setText("¥ " + NumberUtils.formatPrice(priceDTOBean.getShowGroupPrice()));
                                        mTvUnavailable.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        mTvUnavailable.setVisibility(View.VISIBLE);
                                        mTvCondition.setVisibility(View.VISIBLE);
                                        mTvCondition.setText("商城会员开团");
                                        mLlButton.setBackgroundColor(mBaseActivity.getResources().getColor(R.color.black));

                                        //集采会员
                                    } else if (SPManger.getVipStatus() == 2 && SPManger.getVipTimeStatus() == 1) {
                                        mTvPrice.setTextColor(mBaseActivity.getResources().getColor(R.color.white_color));
                                        mTvPrice.setText("¥ " + NumberUtils.formatPrice(priceDTOBean.getGroupPrice()));
                                        mTvUnavailable.setText("¥ " + NumberUtils.formatPrice(priceDTOBean.getShowGroupPrice()));
                                        mTvUnavailable.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        mTvUnavailable.setVisibility(View.VISIBLE);
                                        mTvCondition.setVisibility(View.VISIBLE);
                                        mTvCondition.setText("集采会员开团");
                                        mLlButton.setBackgroundColor(mBaseActivity.getResources().getColor(R.color.black));


                                    }


                                }
                            });
                            countDownTimeUtil.start();
                            mCountDownTimer = countDownTimeUtil;

                        } else if (bean.getMallGoodsGroup().getGroupStatus() == 1) {
                            // Status 1 (running): single purchase is shown, and the price area
                            // uses the same three VIP branches as the countdown's onFinish.
                            mLlNormalBuy.setVisibility(View.VISIBLE);
                            if (SPManger.getVipStatus() == 0 || SPManger.getVipTimeStatus() == 0) {
                                mTvPrice.setTextColor(mBaseActivity.getResources().getColor(R.color.white_color));
                                mTvPrice.setText("¥ " + NumberUtils.formatPrice(priceDTOBean.getGroupPrice()));
                                mTvUnavailable.setVisibility(View.GONE);
                                mTvCondition.setVisibility(View.VISIBLE);
                                mTvCondition.setText("2人拼");
                                mTvOffer.setText("开团享折上折 立减" + DoubleUtil.sub(priceDTOBean.getGroupPrice(), priceDTOBean.getCardGroupPrice()) + "元");

                                mLlButton.setBackgroundColor(mBaseActivity.getResources().getColor(R.color.black));
                            //已是商城会员
                            } else if (SPManger.getVipStatus() == 1 && SPManger.getVipTimeStatus() == 1) {
                                mTvPrice.setTextColor(mBaseActivity.getResources().getColor(R.color.white_color));
                                mTvPrice.setText("¥ " + NumberUtils.formatPrice(priceDTOBean.getGroupPrice()));
                                mTvUnavailable.setText("¥ " + NumberUtils.formatPrice(priceDTOBean.getShowGroupPrice()));
                                mTvUnavailable.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                mTvUnavailable.setVisibility(View.VISIBLE);
                                mTvCondition.setVisibility(View.VISIBLE);
                                mTvCondition.setText("商城会员开团");
                                mLlButton.setBackgroundColor(mBaseActivity.getResources().getColor(R.color.black));

                                //集采会员
                            } else if (SPManger.getVipStatus() == 2 && SPManger.getVipTimeStatus() == 1) {
                                mTvPrice.setTextColor(mBaseActivity.getResources().getColor(R.color.white_color));
                                mTvPrice.setText("¥ " + NumberUtils.formatPrice(priceDTOBean.getGroupPrice()));
                                mTvUnavailable.setText("¥ " + NumberUtils.formatPrice(priceDTOBean.getShowGroupPrice()));
                                mTvUnavailable.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                mTvUnavailable.setVisibility(View.VISIBLE);
                                mTvCondition.setVisibility(View.VISIBLE);
                                mTvCondition.setText("集采会员开团");
                                mLlButton.setBackgroundColor(mBaseActivity.getResources().getColor(R.color.black));


                            }
                        } else if (bean.getMallGoodsGroup().getGroupStatus() == 2) {
                            // Status 2: single purchase is hidden, the button turns grey and shows
                            // a sold-out text.
                            mLlNormalBuy.setVisibility(View.GONE);
                            mTvUnavailable.setVisibility(View.GONE);
                            mTvCondition.setVisibility(View.GONE);
                            mLlButton.setBackgroundColor(mBaseActivity.getResources().getColor(R.color.grey_color));
                            mTvPrice.setText("已售罄");
                            mTvPrice.setTextColor(mBaseActivity.getResources().getColor(R.color.text_light_color));


                        } else if (bean.getMallGoodsGroup().getGroupStatus() == 3) {
                            // Status 3: same greyed layout as status 2, with an ended text.
                            mLlNormalBuy.setVisibility(View.GONE);
                            mTvUnavailable.setVisibility(View.GONE);
                            mTvCondition.setVisibility(View.GONE);
                            mLlButton.setBackgroundColor(mBaseActivity.getResources().getColor(R.color.grey_color));
                            mTvPrice.setText("活动已结束");
                            mTvPrice.setTextColor(mBaseActivity.getResources().getColor(R.color.text_light_color));
                        }

                        //轮播图设置
                        mCbVp.setPages(
                                new CBViewHolderCreator() {
                                    @Override
                                    public Holder createHolder(View itemView) {
                                        // Each banner page holder receives the whole imgUrls list.
                                        return new GoodsBannerViewHolder(mBaseActivity, itemView, imgUrls);
                                    }

                                    @Override
                                    public int getLayoutId() {
                                        return R.layout.item_view_pager;
                                    }
                                }, imgUrls)
                                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // A banner tap gathers every image URL and opens the photo viewer
                                // at the tapped position.
                                List<String> urls = new ArrayList<>();
                                for (int i = 0; i < imgUrls.size(); i++) {
                                    urls.add(imgUrls.get(i).getUrl());
                                }
                                Intent intent = new Intent(mBaseActivity, ShowPhotoActivity.class);
                                intent.putStringArrayListExtra("urls", (ArrayList<String>) urls);
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }
                        });


                        //开团列表
                        mOpenGroupItems.clear();
                        // The open-group list is replaced with the response's list. An empty list
                        // hides the section. Otherwise the count label is set, the adapter
                        // refreshed and the scroller started.
                        mOpenGroupItems.addAll(bean.getMallGoodsGroupJoinedList());
                        if (mOpenGroupItems.size() == 0) {
                            mLlGroupAmount.setVisibility(View.GONE);
                        } else {
                            mLlGroupAmount.setVisibility(View.VISIBLE);
                            mTvGroupAmount.setText(mOpenGroupItems.size() + "人");
                            mAdapter.notifyDataSetChanged();
                            mRvGroup.start();

                        }


                    }

                    @Override
                    public void apiError(ApiException e) {
                        // Any API error closes the loading dialog and shows the exception message.
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    /**
     * Loads recommended group goods. The sell channel is fixed to 1, whatever this page's channel
     * is, and the result is limited to 4 items.
     */
    private void requestRecommend() {
        HomeGroupListParams params = new HomeGroupListParams();
        params.setSellChannel(1);
        params.setLimit(4);
        params.setMemberId(SPManger.getMemberId());
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getGroupList(params).subscribeWith(
                new HttpResultObserver<List<GeneralGoodsListBean>>() {
                    @Override
                    public void onNext(List<GeneralGoodsListBean> generalGoodsListBeans) {
                        super.onNext(generalGoodsListBeans);
                        mLoadingDialog.dismiss();
                        // Refilled in place so mRecommendAdapter keeps its list reference.
                        mGroupGoods.clear();
                        mGroupGoods.addAll(generalGoodsListBeans);
                        mRecommendAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }


    /**
     * 检查商品是否可以购买
     */
    public void checkGoodsStatus(long goodsId) {
        // Logged-out users are sent to login, and no status request is made.
        if (!CheckLoginStatus.isLogined()) {
            startLoginActivity();
            return;
        }
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getGoodsStatus(goodsId)
                .subscribeWith(new HttpResultObserver<GoodsStatus>() {
                    @Override
                    public void onNext(GoodsStatus goodsStatus) {
                        super.onNext(goodsStatus);
                        mLoadingDialog.dismiss();
                        // Status 0 or 10 reloads this page's details and opens
                        // GoodsExpiredActivity. Any other status goes to a normal purchase (buy
                        // type 1).
                        if (goodsStatus.getStatus() == 0 || goodsStatus.getStatus() == 10) {
                            requestGroupGoodsDetails();
                            Intent intent = new Intent(mBaseActivity, GoodsExpiredActivity.class);
                            startActivity(intent);
                        } else {
                            dealWithGoodsToBuy(1);

                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();

                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the open-group scroller and detaches its adapter, then cancels the countdown so it
        // stops updating views after destruction.
        if (mRvGroup != null) {
            mRvGroup.stop();
            mRvGroup.setAdapter(null);
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Builds a one-supplier, one-item cart (amount 1, selected, first image if there is one) from
     * mDetailsBean. It then opens PayActivity with buy type 1 for a normal purchase or 2 for any
     * group purchase.
     */
    private void dealWithGoodsToBuy(int buyType) {

        List<ShopCarBean> shopCarBeans = new ArrayList<>();
        ShopCarBean shopCarBean = new ShopCarBean();
        shopCarBean.setSelect(true);
        shopCarBean.setSupplierId(mDetailsBean.getMallGoods().getSupplierId());
        shopCarBean.setSupplierName(mDetailsBean.getMallGoods().getSupplierName());

        List<ShoppingCarGoodsBean> shoppingCarGoodsBeans = new ArrayList<>();
        ShoppingCarGoodsBean shoppingCarGoodsBean = new ShoppingCarGoodsBean();

        shoppingCarGoodsBean.setBuyAmount(1);
        shoppingCarGoodsBean.setEdit(true);
        shoppingCarGoodsBean.setSelect(true);
        shoppingCarGoodsBean.setGoodsPriceDTO(mDetailsBean.getGoodsPriceDTO());
        shoppingCarGoodsBean.setItemId(mDetailsBean.getMallGoods().getId());
        shoppingCarGoodsBean.setItemName(mDetailsBean.getMallGoods().getGoodsName());
        shoppingCarGoodsBean.setPurchaseMultiple(mDetailsBean.getMallGoods().getPurchaseMultiple());
        shoppingCarGoodsBean.setItemType(0);
        shoppingCarGoodsBean.setStatus(mDetailsBean.getMallGoods().getStatus());
        if (!mDetailsBean.getMallGoodsImgList().isEmpty()) {
            shoppingCarGoodsBean.setImgUrl(mDetailsBean.getMallGoodsImgList().get(0).getUrl());
        }
        shoppingCarGoodsBean.setMinPurchaseAmount(1);
        if (buyType == 1) {
            // Buy type 1 sets sell channel 1. Buy types 2 and 3 instead carry the group id and the
            // item buy type 2.
            shoppingCarGoodsBean.setSellChannel(1);
        } else if (buyType == 2) {
            shoppingCarGoodsBean.setGroupId(mDetailsBean.getMallGoodsGroup().getId());
            shoppingCarGoodsBean.setBuyType(2);
        } else if (buyType == 3) {
            // Joining a group is charged the show price, set on a copy so the page's own prices
            // (and a later start of a group from this page) keep the group price.
            GoodsPriceDTOBean joinPrice = new Gson().fromJson(new Gson().toJson(mDetailsBean.getGoodsPriceDTO()), GoodsPriceDTOBean.class);
            joinPrice.setGroupPrice(joinPrice.getShowGroupPrice());
            shoppingCarGoodsBean.setGoodsPriceDTO(joinPrice);

            shoppingCarGoodsBean.setGroupId(mDetailsBean.getMallGoodsGroup().getId());
            // The joined group's id comes from groupItem, which was set when the join was clicked.
            shoppingCarGoodsBean.setGroupJoinedId(groupItem.getId());
            shoppingCarGoodsBean.setBuyType(2);
        }

        shoppingCarGoodsBeans.add(shoppingCarGoodsBean);
        shopCarBean.setShoppingCartItemList(shoppingCarGoodsBeans);

        shopCarBeans.add(shopCarBean);
        Intent intent = new Intent(mBaseActivity, PayActivity.class);
        // The list is created as an ArrayList, so the cast holds. The extra also needs ShopCarBean
        // to be Parcelable.
        intent.putParcelableArrayListExtra("shopCarBeans", (ArrayList<? extends Parcelable>) shopCarBeans);

        //1 正常购买  2  团购
        if (buyType == 1) {
            // Starting a group (2) and joining one (3) both reach the pay page as buy type 2. The
            // difference stays in the cart item's groupJoinedId.
            intent.putExtra("buyType", 1);
        } else if (buyType == 2 || buyType == 3) {
            intent.putExtra("buyType", 2);
        }

        startActivity(intent);
    }


    /**
     *
     * @param groupId  团ID
     * @param groupJoinedId  开团ID
     */
    public void checkGroupStatus(Long groupId, Long groupJoinedId) {
        // Logged-out users are sent to login, and no check is made.
        if (!CheckLoginStatus.isLogined()) {
            startLoginActivity();
            return;
        }
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getGroupStatus(groupId, groupJoinedId)
                .subscribeWith(new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData t) {
                        super.onNext(t);
                        mLoadingDialog.dismiss();
                        // Code 0 lets the purchase go ahead: a null groupJoinedId starts a new
                        // group (type 2), and a non-null one joins the given group (type 3).
                        if (t.getCode() == 0) {
                            if (groupJoinedId == null) {
                                dealWithGoodsToBuy(2);
                            } else {
                                dealWithGoodsToBuy(3);

                            }
                        } else if (t.getCode() == 30030002) {
                            // The three listed codes each set dialogType and a message before
                            // showing the prompt. Any other non-zero code only closes the loading
                            // dialog.
                            dialogType = 0;
                            mGroupDialog.setContent("活动已结束,请重新选购");
                            mGroupDialog.show();
                        } else if (t.getCode() == 30030003) {
                            dialogType = 2;

                            mGroupDialog.setContent("活动已售罄,点击确认后刷新页面");
                            mGroupDialog.show();
                        } else if (t.getCode() == 30000067) {
                            dialogType = 1;
                            mGroupDialog.setContent("该团已成,您将发起新的拼团");
                            mGroupDialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On a network error the loading dialog is closed, and no message is shown
                        // here.
                        mLoadingDialog.dismiss();
                    }
                }));

    }

    /**
     * 获取用户的会员状态
     * 商城会员 和 集采会员
     */
    private void getVipStatusBean(int eventType) {

        // Fetches the member's VIP status into SPManger, where the price branches and setVipInfo
        // read it.
        addDisposable(ApiModule.getApiManager().getVipStatus()
                .subscribeWith(new HttpResultObserver<VipStatusBean>() {
                    @Override
                    public void onNext(VipStatusBean bean) {
                        super.onNext(bean);
                        // senior is always stored. The card id, end time and expiry flag are
                        // stored only when senior is non-zero, so with senior 0 the earlier card
                        // values stay.
                        SPManger.putVipStatus(bean.getSenior());
                        if (bean.getSenior() != 0) {
                            SPManger.putVipCardId(bean.getCardId());
                        }
                        if (bean.getSenior() != 0) {
                            SPManger.putVipCardEndTime(bean.getCardEndTime());
                            SPManger.putVipTimeStatus(bean.getIsExpire());
                        }
                        if (eventType == 1) {
                            setVipInfo();
                        }

                    }

                    @Override
                    public void apiError(ApiException e) {
                        // Only error code 1 resets all four VIP values to 0. Other errors leave
                        // the stored values as they were.
                        if (e.code == 1) {
                            SPManger.putVipStatus(0);
                            SPManger.putVipCardId(0L);
                            SPManger.putVipCardEndTime(0L);
                            SPManger.putVipTimeStatus(0);
                            if (eventType == 1) {
                                setVipInfo();
                            }
                        }

                    }
                }));

    }

    /**
     * The VIP recommendation shows when the stored status or time status is 0, and is hidden
     * otherwise.
     */
    private void setVipInfo() {
        //如果是普通用户的，显示开通会员的图片
        if (SPManger.getVipStatus() == 0 || SPManger.getVipTimeStatus() == 0) {
            mLlVipRecommend.setVisibility(View.VISIBLE);

        } else {
            //已成为会员 隐藏开通会员图片
            mLlVipRecommend.setVisibility(View.GONE);
        }

    }

}
