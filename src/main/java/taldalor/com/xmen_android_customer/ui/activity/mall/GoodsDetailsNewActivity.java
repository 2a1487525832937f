/*
 * Shows one goods item's detail page for either the shopping-cart channel (1) or the
 * purchase-order channel (2); the channel and the goods id come from the launching intent.
 * requestData loads the goods details into the banner, the price views and an HTML WebView, and
 * loads recommended items into a two-column grid, while onResume refreshes the stored VIP values,
 * the VIP banner and the cart badge. The add and buy buttons both go first through
 * getVipStatusBean, which stores VIP values in SPManger and then calls checkGoodsStatus, and that
 * calls addCar or dealWithGoodsToBuy only when the goods status is 5. mDetailsBean, goodsInfoBean
 * and supplierName are shared state that only a successful details response fills, so the actions
 * that read them return early until it arrives. Scrolling cross-fades two title rows and keeps a
 * four-tab strip in step with the section on screen.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import taldalor.com.xmen_android_customer.adapter.viewpager.GoodsBannerViewHolder;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsListBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsPriceDTOBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsStatus;
import taldalor.com.xmen_android_customer.data.mall.MallGoodsDetailsBean;
import taldalor.com.xmen_android_customer.data.mall.MallGoodsImgBean;
import taldalor.com.xmen_android_customer.data.mall.MallGoodsInfoBean;
import taldalor.com.xmen_android_customer.data.mall.ShopCarBean;
import taldalor.com.xmen_android_customer.data.mall.ShoppingCarGoodsBean;
import taldalor.com.xmen_android_customer.data.request.AddCarParams;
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
import taldalor.com.xmen_android_customer.ui.activity.pay.PayActivity;
import taldalor.com.xmen_android_customer.ui.activity.showphoto.ShowPhotoActivity;
import taldalor.com.xmen_android_customer.utils.CallPhoneUtils;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.DisplayUtils;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.TipOneButtonDialog;
import taldalor.com.xmen_android_customer.view.dialog.TipsDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.OneButtonClickListener;
import taldalor.com.xmen_android_customer.view.dialoginterface.TipClickListener;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情页的页面
 *
 */
public class GoodsDetailsNewActivity extends BaseActivity {
    private static final String TAG = "GoodsDetailsActivity";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.cb_vp)
    ConvenientBanner mCbVp;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_min_buy_amount)
    TextView mTvMinBuyAmount;
    @BindView(R.id.tv_multiple)
    TextView mTvMultiple;
    @BindView(R.id.tv_prices)
    TextView mTvPrices;
    @BindView(R.id.tv_useless_prices)
    TextView mTvUselessPrices;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_brand_name)
    TextView mTvBrandName;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_specifications)
    TextView mTvSpecifications;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;

    @BindView(R.id.ll_vip_recommend)
    LinearLayout mLlVipRecommend;
    @BindView(R.id.tv_vip_offer_info)
    TextView mTvVipOfferInfo;

    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.sliding_tab_layout)
    CommonTabLayout mSlidingTabLayout;
    @BindView(R.id.tv_buy_now)
    TextView mTvBuyNow;
    @BindView(R.id.tv_add_shop_car)
    TextView mTvAddShopCar;
    @BindView(R.id.ll_shop_car)
    LinearLayout llShopCar;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_details)
    TextView mTvDetails;
    @BindView(R.id.ll_process)
    LinearLayout mLlProcess;
    @BindView(R.id.ll_return)
    LinearLayout mLlReturn;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.nestedscrollview)
    NestedScrollView mNestedScrollview;
    @BindView(R.id.iv_back_t)
    ImageView mIvBackT;
    @BindView(R.id.iv_share_t)
    ImageView mIvShareT;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_shop_car)
    ImageView mIvShopCar;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.ll_toolbar_title)
    LinearLayout mLlToolbarTitle;

    @BindView(R.id.iv_car)
    ImageView mIvCar;
    @BindView(R.id.tv_car_name)
    TextView mTvCarName;

    @BindView(R.id.iv_vip_status)
    ImageView mIvVipStatus;
    @BindView(R.id.tv_brand_name_china)
    TextView mTvPriceName;
    @BindView(R.id.ll_toolbar)
    RelativeLayout mLlToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_join)
    LinearLayout mLlJoin;




    /**
     * Null until requestGoodsDetails succeeds; sharing, adding to the cart and buying all return
     * early while it is still null.
     */
    private MallGoodsDetailsBean mDetailsBean;
    //系统的弹窗
    private BottomSheetDialog mShareDialog;

    /**
     * Backs both the banner pages and the photo viewer. The details response appends to it and
     * nothing in this class clears it, so each successful response adds its images after any
     * already present.
     */
    private List<MallGoodsImgBean> imgUrls;

    /**
     * Read from the intent extra "goodsId"; it is -1 when that extra is absent, which initView
     * treats as bad input.
     */
    private long goodsId;

    private int mToolBackGroud;
    /**
     * mTitleColor and mMainColor keep their RGB values; the scroll listener rebuilds them with the
     * current fade alpha on every scroll event.
     */
    private int mTitleColor;
    private int mMainColor;
    //表明是走的商城的渠道还是走的团购的渠道（采购单）
    private int channel;

    /**
     * Copied from the goods info on each details response. The value "一元专区" blocks adding to the
     * cart and makes the item not editable in dealWithGoodsToBuy.
     */
    private String supplierName;
    //购买数量
    private int addCarAmount;
    /**
     * True when the details response carries no shopping cart id for this goods, and set false
     * after a successful addCar, so it decides which amount addCarAmount takes.
     */
    private boolean isFirstAddCar;
    private TipsDialog mCalldialog;
    private TipOneButtonDialog mExpiredDialog;
    /**
     * Created in initRecommendList, which initView runs on every path, including the bad-id path,
     * because addClickListener registers a listener on it.
     */
    private GroupGoodsAdapter mRecommendAdapter;
    /**
     * The same list instance the adapter was built with, so requestRecommend fills it in place
     * instead of assigning a new list.
     */
    private List<GeneralGoodsListBean> mGroupGoods;
    /**
     * Read from the intent only; the buy-or-join layout in requestGoodsDetails is chosen from the
     * server's getIsShow value instead.
     */
    private int isShow;//标识商品的状态


    /**
     * Builds the tabs, the WebView, the dialogs and the channel labels, then reads the intent. It
     * must run before addClickListener, which uses the adapter and the dialogs created here.
     */
    @Override
    public void initView() {
        //设置颜色
        mToolBackGroud = getResources().getColor(R.color.white_color);
        mTitleColor = getResources().getColor(R.color.text_color);
        mMainColor = getResources().getColor(R.color.main_red);

        // The TabLayout gets three tabs and is hidden below. The CommonTabLayout gets four, with
        // "商品" at index 0, so its positions 0 to 3 map directly onto the cases in scrollView.
        mTabLayout.addTab(mTabLayout.newTab().setText("详情"));
        mTabLayout.addTab(mTabLayout.newTab().setText("订单流程"));
        mTabLayout.addTab(mTabLayout.newTab().setText("退换货规则"));

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        CustomTab tabs0 = new CustomTab("商品");
        CustomTab tabs1 = new CustomTab("详情");
        CustomTab tabs2 = new CustomTab("订单流程");
        CustomTab tabs3 = new CustomTab("退换货规则");
        mTabEntities.add(tabs0);
        mTabEntities.add(tabs1);
        mTabEntities.add(tabs2);
        mTabEntities.add(tabs3);
        mSlidingTabLayout.setTabData(mTabEntities);//设置tab data
        initWebView();

        initShareDialog();

        imgUrls = new ArrayList<>();

        // -1 marks a missing id. Returning here skips the channel-specific labels and the scroll
        // listener, so the page stays mostly uninitialised.
        goodsId = getIntent().getLongExtra("goodsId", -1);
        // A missing "channel" extra gives 0, which matches neither branch below, so the labels
        // keep whatever the layout defines.
        channel = getIntent().getIntExtra("channel", 0);
        isShow = getIntent().getIntExtra("isShow", 0);

        // Hidden before the goodsId check so that both the error path and the normal path leave it
        // hidden.
        mTabLayout.setVisibility(View.GONE);
        if (goodsId == -1) {
            ToastUtils.showShortToast("数据出错");
            // Built even on the error path so that addClickListener finds a non-null adapter; the
            // return then skips the channel labels and both scroll listeners.
            initRecommendList();
            return;
        }

        // Channel 1 hides the minimum-purchase and multiple labels and uses cart wording; channel
        // 2 shows them and uses purchase-order wording and icons.
        if (channel == 1) {
            //购物车
            mTvMinBuyAmount.setVisibility(View.GONE);
            mTvMultiple.setVisibility(View.GONE);
            mIvCar.setImageDrawable(getResources().getDrawable(R.drawable.shop_car_icon));
            mTvAddShopCar.setText("加入购物车");
            mTvCarName.setText("购物车");
            mTvPriceName.setVisibility(View.GONE);
        } else if (channel == 2) {
            //团购单
            mTvMinBuyAmount.setVisibility(View.VISIBLE);
            mTvMultiple.setVisibility(View.VISIBLE);
            mIvCar.setImageDrawable(getResources().getDrawable(R.drawable.purchase_order_icon));
            mTvAddShopCar.setText("加入采购单");
            mTvCarName.setText("采购单");
            mTvPriceName.setVisibility(View.VISIBLE);
        }

        initRecommendList();

        //设置最外层折叠效果
        // 获取标题栏的高度
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                verticalOffset = appBarLayout.getTotalScrollRange();
            }
        });

        // Runs on every scroll of the outer NestedScrollView and drives both the cross-fade and
        // the tab selection from the same scrollY.
        mNestedScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //使用math.abs 获取到 滑动距离
                double alphaln = Math.abs(scrollY);
                //透明度随滑动距离增大，最大为225
                int alpha = (int) (alphaln / 600.0 * 255);
                Log.e("TAG", "alphaln=" + alpha);
                // Worked example: scrollY 300 gives 300 / 600 * 255 = 127.5, cast to 127. From
                // scrollY 530 the result is 225.25, cast to 225, so past that point the cap holds
                // the bars at 225.
                if (alpha > 225) {
                    alpha = 225;
                }
                // Each colour keeps its RGB and takes the computed alpha: plain white for the
                // toolbar background, the title colour for unselected tab text and the main red
                // for selected tab text.
                int mToolBackgroudAlpha = Color.argb(alpha, Color.red(Color.WHITE), Color.green(Color.WHITE), Color.blue(Color.WHITE));
                int mTitleColorAlpha = Color.argb(alpha, Color.red(mTitleColor), Color.green(mTitleColor), Color.blue(mTitleColor));
                int mMainColorAlpha = Color.argb(alpha, Color.red(mMainColor), Color.green(mMainColor), Color.blue(mMainColor));
                mLlToolbarTitle.setBackgroundColor(mToolBackgroudAlpha);
                mSlidingTabLayout.setTextSelectColor(mMainColorAlpha);
                mSlidingTabLayout.setTextUnselectColor(mTitleColorAlpha);
                // The second back and share icons fade in with alpha while the first title row and
                // icons fade out with 225 - alpha, so the two sets cross-fade; at alpha 127 the
                // pair reads 127 and 98.
                mIvBackT.setAlpha(alpha);
                mIvShareT.setAlpha(alpha);
                mLlTitle.setAlpha(225 - alpha);
                mIvBack.setAlpha(225 - alpha);
                mIvShare.setAlpha(225 - alpha);
                mTabLayout.setAlpha(alpha);

                //透明度达到最大时的背景
                if (alpha == 225) {
                    mLlToolbarTitle.setBackgroundColor(Color.WHITE);
                }
                // At alpha 0, meaning scrollY 0, the strip is set GONE, so it takes no layout
                // space and receives no touches while the page sits at the top.
                if (alpha == 0) {
                    mSlidingTabLayout.setVisibility(View.GONE);
                } else {
                    mSlidingTabLayout.setVisibility(View.VISIBLE);
                }
                // Picks the tab for the section under the bar, each boundary being a view's top or
                // bottom moved up by the dp2px(70) offset. Example: offset 210 and mTvDetails top
                // 1200 select tab 0 for any scrollY below 990. The comparisons are strict, so a
                // scrollY exactly on a boundary, or one that falls between two sections, matches
                // no branch and leaves the current tab selected.
                if (scrollY < mTvDetails.getTop() - DisplayUtils.dp2px(mBaseActivity, 70)) {
                    mSlidingTabLayout.setCurrentTab(0);
                } else if ((mTvDetails.getTop() - DisplayUtils.dp2px(mBaseActivity, 70)) < scrollY && scrollY < (mWebView.getBottom() - DisplayUtils.dp2px(mBaseActivity, 70))) {
                    mSlidingTabLayout.setCurrentTab(1);
                } else if ((mLlProcess.getTop() - DisplayUtils.dp2px(mBaseActivity, 70)) < scrollY && scrollY < (mLlProcess.getBottom() - DisplayUtils.dp2px(mBaseActivity, 70))) {
                    mSlidingTabLayout.setCurrentTab(2);
                } else if ((mLlReturn.getTop() - DisplayUtils.dp2px(mBaseActivity, 70)) < scrollY && scrollY < (mLlReturn.getBottom() - DisplayUtils.dp2px(mBaseActivity, 70))) {
                    mSlidingTabLayout.setCurrentTab(3);
                }
            }
        });
    }

    /**
     * Two-column grid over mGroupGoods. Nested scrolling is turned off so the list moves with the
     * outer NestedScrollView rather than scrolling on its own.
     */
    private void initRecommendList() {
        mGroupGoods = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mBaseActivity, 2);
        mRvRecommend.setLayoutManager(gridLayoutManager);
        mRecommendAdapter = new GroupGoodsAdapter(mBaseActivity, mGroupGoods);
        mRvRecommend.setAdapter(mRecommendAdapter);
        mRvRecommend.setNestedScrollingEnabled(false);
    }

    /**
     * Refreshes the VIP values every time the page comes to the front, using type 1, which ends in
     * setVipInfo redrawing the VIP banner and the buy button and refreshing the cart badge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getVipStatusBean(1);
    }

    /**
     * Besides the share sheet it creates the call dialog and the expired dialog, so
     * addClickListener depends on this having run first.
     */
    private void initShareDialog() {
        mCalldialog = new TipsDialog(mBaseActivity, "");
        mShareDialog = new BottomSheetDialog(mBaseActivity);
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_share, null);
        // Translucent status bar and a full-window layout let the sheet's own window cover the
        // whole screen.
        mShareDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mShareDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mShareDialog.setContentView(view);
        mShareDialog.setCancelable(true);
        // The inflated view only has a parent once setContentView has run, so this lookup must
        // come after it. That parent gets 8 of side margin and the bottom sheet container is made
        // transparent, leaving only the inflated layout to draw a background.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        params.setMargins(DisplayUtils.dp2px(mBaseActivity, 8), 0, DisplayUtils.dp2px(mBaseActivity, 8), 0);
        mShareDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mShareDialog.setCanceledOnTouchOutside(true);

        LinearLayout llWechatShare = view.findViewById(R.id.ll_wechat_share);
        LinearLayout llCircleShare = view.findViewById(R.id.ll_circle_share);

        llWechatShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing reads mDetailsBean and the first image. Without finished details nothing
                // is shared, and without images no thumbnail is set.
                if (mDetailsBean == null) {
                    mShareDialog.dismiss();
                    return;
                }
                // Example: goods id 42 on channel 2 gives SHARE_BASE_URL +
                // "GoodsDetail?goodsId=42&sellChannel=2". Title and thumbnail come from the same
                // details response.
                UMWeb web = new UMWeb(UrlsManager.SHARE_BASE_URL + "GoodsDetail?" + "goodsId=" + mDetailsBean.getMallGoods().getId() + "&sellChannel=" + channel);
                web.setTitle(mDetailsBean.getMallGoods().getGoodsName());//标题
                if (!mDetailsBean.getMallGoodsImgList().isEmpty()) {
                    web.setThumb(new UMImage(mBaseActivity, mDetailsBean.getMallGoodsImgList().get(0).getUrl()));  //缩略图
                }
                web.setDescription("乐行车世界，更多低价等你来发现！");//描述
                new ShareAction(mBaseActivity)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
                mShareDialog.dismiss();
            }
        });
        // Same steps as the handler above; the only difference is the WEIXIN_CIRCLE target
        // platform.
        llCircleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetailsBean == null) {
                    mShareDialog.dismiss();
                    return;
                }
                UMWeb web = new UMWeb(UrlsManager.SHARE_BASE_URL + "GoodsDetail?" + "goodsId=" + mDetailsBean.getMallGoods().getId() + "&sellChannel=" + channel);
                web.setTitle(mDetailsBean.getMallGoods().getGoodsName());//标题
                if (!mDetailsBean.getMallGoodsImgList().isEmpty()) {
                    web.setThumb(new UMImage(mBaseActivity, mDetailsBean.getMallGoodsImgList().get(0).getUrl()));  //缩略图
                }
                web.setDescription("乐行车世界，更多低价等你来发现！");//描述
                new ShareAction(mBaseActivity)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .share();
                mShareDialog.dismiss();
            }
        });


        // Its content is set just before each show in checkGoodsStatus; its button listener is
        // attached in addClickListener.
        mExpiredDialog = new TipOneButtonDialog(mBaseActivity, "");
    }

    /**
     * The WebView only ever shows the HTML that requestGoodsDetails builds from the goods content.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        WebSettings wb = mWebView.getSettings();
        //允许webview对文件的操作
        //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        //LOAD_CACHE_NORMAL: API level 17中已经废弃, 从API level 11开始作用同LOAD_DEFAULT模式
        //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        wb.setJavaScriptEnabled(true);
        wb.setDomStorageEnabled(true);
        // Wide viewport plus overview mode scale the page to the screen width, and zoom is turned
        // off, so the description stays at a fixed scale.
        wb.setUseWideViewPort(true);
        wb.setLoadWithOverviewMode(true);
        wb.setSupportZoom(false);
        wb.setBuiltInZoomControls(true);
        wb.setDisplayZoomControls(false);
        // With LOAD_NO_CACHE and the app cache off, every load goes to the network instead of
        // reusing stored copies.
        wb.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wb.setAllowFileAccess(true);
        wb.setJavaScriptCanOpenWindowsAutomatically(true);
        wb.setLoadsImagesAutomatically(true);
        wb.setDefaultTextEncodingName("utf-8");
        wb.setDomStorageEnabled(true);
        wb.setAppCacheEnabled(false);
        wb.setJavaScriptCanOpenWindowsAutomatically(true);
        // Each link tapped inside the description is loaded into this same WebView; returning true
        // after loadUrl tells the system that the page change is already handled here.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String s, String s1) {
                super.onReceivedError(webView, errorCode, s, s1);
                Log.e("TAG", "onReceivedError  errorcode =" + errorCode + ",s = " + s + " ,s1 =" + s1);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
    }

    /**
     * Wires listeners onto objects that initView created: the recommendation adapter, both tab
     * bars and the expired and call dialogs.
     */
    @Override
    public void addClickListener() {
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item's goodsId and groupId are read from mGroupGoods by position;
                // this lines up with the visible rows because requestRecommend notifies the
                // adapter after every change to that list.
                Intent intent = new Intent(mBaseActivity, GroupGoodsNewDetailActivity.class);
                intent.putExtra("channel", channel);
                intent.putExtra("goodsId", mGroupGoods.get(position).getGoodsId());
                intent.putExtra("groupId", mGroupGoods.get(position).getGroupId());
                startActivity(intent);
            }
        });

        // The expired dialog has a single button, and pressing it closes this page.
        mExpiredDialog.setClickListener(new OneButtonClickListener() {
            @Override
            public void buttonClickListener(View view) {
                finish();
            }
        });
        // Goes through every tab, and for the one that is selected shows its text in a toast and
        // scrolls to its section.
        mTabLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    if (mTabLayout.getTabAt(i).isSelected()) {
                        ToastUtils.showShortToast("用户点击了" + mTabLayout.getTabAt(i).getText().toString());
                        scrollView(i);
                    }
                }
            }
        });
        // The tab positions match the cases in scrollView one to one, so choosing a tab jumps
        // straight to its section.
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                scrollView(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Confirming dials the number shown in the dialog text, which is set in onViewClicked just
        // before show; cancelling only closes the dialog.
        mCalldialog.setClickListener(new TipClickListener() {
            @Override
            public void clickCancel(View view) {
                mCalldialog.dismiss();
            }

            @Override
            public void clickSure(View view) {
                CallPhoneUtils.callPhone(mBaseActivity, "40000-000-000");
                mCalldialog.dismiss();
            }
        });

    }

    /**
     * Scrolls so that a section's top sits the dp2px(70) offset below the top of the scroll view,
     * the same offset the scroll listener uses for its boundaries. Values outside 0 to 3 do
     * nothing.
     */
    private void scrollView(int i) {
        switch (i) {
            case 0:
                // Case 0 targets a negative y, which lies above the first row of the page.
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
     * Starts the details request and the recommendation request together. They complete
     * independently, and each one dismisses the loading dialog when its own response arrives.
     */
    @Override
    public void requestData() {
        requestGoodsDetails();
        requestRecommend();
    }

    @OnClick({R.id.iv_back, R.id.ll_home, R.id.iv_share, R.id.ll_share, R.id.ll_shop_car,
            R.id.tv_add_shop_car, R.id.tv_buy_now, R.id.iv_shop_car, R.id.tv_open_vip, R.id.ll_vip_recommend, R.id.ll_join,R.id.ll_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //销毁界面
                finish();
                break;
            case R.id.iv_share://分享
            case R.id.ll_share://分享
                //分享的弹窗
                mShareDialog.show();
                break;
            case R.id.iv_shop_car://购物车/采购单
            case R.id.ll_shop_car://购物车/采购单
                // Opening the cart or the purchase list needs a login; the channel decides which
                // list opens, and any other channel value does nothing.
                if (!CheckLoginStatus.isLogined()) {
                    startLoginActivity();
                    return;
                }
                if (channel == 1) {
                    startActivity(new Intent(mBaseActivity, ShopCarActivity.class));
                } else if (channel == 2) {
                    startActivity(new Intent(mBaseActivity, PurchaseCarActivity.class));
                }
                break;
            case R.id.ll_home:
                // Opens HomeActivity at position 0 and also posts a SwitchHomeMessage on the
                // default EventBus for any subscribers.
                Intent intent = new Intent(mBaseActivity, HomeActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                EventBus.getDefault().post(new SwitchHomeMessage());
                break;
            case R.id.ll_join:
                mCalldialog.setContent("是否拨打电话:  40000-000-000");
                mCalldialog.show();
                break;
            case R.id.ll_more:
                startActivity(new Intent(mBaseActivity, GroupListActivity.class));
                break;
            case R.id.ll_vip_recommend://跳转到vip开通界面
            case R.id.tv_open_vip://跳转到vip开通界面
                // If not logged in, LoginActivity opens directly. Otherwise VIP status 0 opens the
                // buy page (position 1 for channel 2, nothing for other channels), and any other
                // status opens ShowVipActivity with the stored card id.
                if (CheckLoginStatus.isLogined()) {
                    if (SPManger.getVipStatus() == 0) {
                        if (channel == 1){
                            startActivity(new Intent(mBaseActivity, VipBuyActivity.class));
                        }else if (channel == 2){
                            Intent intent1 = new Intent(mBaseActivity, VipBuyActivity.class);
                            intent1.putExtra("position", 1);
                            startActivity(intent1);
                        }
                    } else {
                        Intent intent1 = new Intent(mBaseActivity, ShowVipActivity.class);
                        intent1.putExtra("type", 1);
                        if (this.channel == 2) {
                            intent1.putExtra("showPosition", 1);
                        }
                        intent1.putExtra("carId", SPManger.getVipCardId());
                        startActivity(intent1);
                    }
                } else {
                    startActivity(new Intent(mBaseActivity, LoginActivity.class));
                }

                break;
            case R.id.tv_add_shop_car:
                if (!CheckLoginStatus.isLogined()) {
                    startLoginActivity();
                    return;
                }
                // Needs a finished details response. Passing this check also means supplierName
                // has been set by that same response, which the next check relies on.
                if (mDetailsBean == null) {
                    return;
                }
                if (supplierName.equals("一元专区")) {
                    ToastUtils.showShortToast("该商品不能加入购物车");
                    return;
                }
                //第一次加入购物车，传入最小购买数量
                if (isFirstAddCar) {
                    addCarAmount = mDetailsBean.getMallGoods().getMinPurchaseAmount();
                } else {
                    //再次加入时，数量为购买倍数
                    addCarAmount = mDetailsBean.getMallGoods().getPurchaseMultiple();
                }
                // Add flow: getVipStatusBean(2) refreshes the stored VIP values and then calls
                // checkGoodsStatus(goodsId, 1), which calls addCar only when the status is 5.
                getVipStatusBean(2);
                break;
            case R.id.tv_buy_now://立即购买
                if (!CheckLoginStatus.isLogined()) {
                    startLoginActivity();
                    return;
                }
                // Buy flow: getVipStatusBean(3) checks membership for the channel, then
                // checkGoodsStatus(goodsId, 2) checks for status 5 and checks membership again
                // before dealWithGoodsToBuy.
                getVipStatusBean(3);
                break;
            default:
        }
    }

    /**
     * Builds a one-supplier, one-item cart and sends it straight to payment without touching the
     * server cart. It needs both mDetailsBean and goodsInfoBean from a finished details request,
     * and does nothing until then.
     */
    private void dealWithGoodsToBuy() {
        if (!CheckLoginStatus.isLogined()) {
            startLoginActivity();
            return;
        }
        if (mDetailsBean == null) {
            return;
        }
        List<ShopCarBean> shopCarBeans = new ArrayList<>();
        //拼装ShopCarData
        ShopCarBean shopCarBean = new ShopCarBean();
        shopCarBean.setSelect(true);//默认需要选中状态
        shopCarBean.setSupplierId(mDetailsBean.getMallGoods().getSupplierId());
        shopCarBean.setSupplierName(mDetailsBean.getMallGoods().getSupplierName());

        List<ShoppingCarGoodsBean> dateItems = new ArrayList<>();
        ShoppingCarGoodsBean data = new ShoppingCarGoodsBean();

        //拼装单条商品数据
        if (supplierName.equals("一元专区")) {
            data.setEdit(false);
        } else {
            data.setEdit(true);
        }
        //设置选中状态
        data.setSelect(true);
        //设置当前价格数据
        data.setGoodsPriceDTO(mDetailsBean.getGoodsPriceDTO());
        //设置商品 id
        data.setItemId(mDetailsBean.getMallGoods().getId());
        data.setItemName(mDetailsBean.getMallGoods().getGoodsName());
        data.setItemType(0);
        data.setStatus(mDetailsBean.getMallGoods().getStatus());
        dateItems.add(data);

        // The first image, if any, becomes the item thumbnail.
        if (!mDetailsBean.getMallGoodsImgList().isEmpty()) {
            data.setImgUrl(mDetailsBean.getMallGoodsImgList().get(0).getUrl());
        }
        data.setPurchaseMultiple(mDetailsBean.getMallGoods().getPurchaseMultiple());
        data.setSellChannel(channel);
        // Starting amount: channel 1 uses 1, and channel 2 uses the goods' minimum, so a minimum
        // of 10 gives buyAmount 10. goodsInfoBean is set together with mDetailsBean, so the null
        // check above also covers it.
        if (channel == 1) {
            data.setMinPurchaseAmount(1);
            data.setBuyAmount(1);
        } else if (channel == 2) {
            data.setMinPurchaseAmount(goodsInfoBean.getMinPurchaseAmount());
            data.setBuyAmount(goodsInfoBean.getMinPurchaseAmount());
        }
        shopCarBean.setShoppingCartItemList(dateItems);
        shopCarBeans.add(shopCarBean);
        //跳转
        Intent intent = new Intent(mBaseActivity, PayActivity.class);
        // The cast works because shopCarBeans was created as an ArrayList above; the beans go to
        // PayActivity as Parcelable extras.
        intent.putParcelableArrayListExtra("shopCarBeans", (ArrayList<? extends Parcelable>) shopCarBeans);
        // buyType is 1 for channel 1 and 4 for channel 2; any other channel sends no buyType at
        // all.
        if (channel == 1) {
            //加入购物车购买
            intent.putExtra("buyType", 1);
        } else if (channel == 2) {
            intent.putExtra("buyType", 4);
        }
        startActivity(intent);
    }

    /**
     * The getMallGoods part of the most recent details response; it stays null until one arrives.
     */
    private MallGoodsInfoBean goodsInfoBean;

    /**
     * 请求商品详情
     */
    private void requestGoodsDetails() {
        // Sends the stored member id along with the channel and the goods id taken from the
        // intent.
        MallGoodsDetailsParams params = new MallGoodsDetailsParams();
        params.setMemberId(SPManger.getMemberId());
        params.setSellChannel(channel);
        params.setGoodsId(goodsId);

        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getGoodsDetails(params)
                .subscribeWith(new HttpResultObserver<MallGoodsDetailsBean>() {
                    @Override
                    public void onNext(MallGoodsDetailsBean detailsBean) {
                        super.onNext(detailsBean);
                        mLoadingDialog.dismiss();
                        mDetailsBean = detailsBean;

                        // A null shopping cart id means this goods is not yet in the cart, so the
                        // next add takes the minimum purchase amount.
                        if (detailsBean.getMallGoods().getShoppingCartId() == null) {
                            isFirstAddCar = true;
                        } else {
                            isFirstAddCar = false;
                        }
                        GoodsPriceDTOBean goodsPriceDTO = detailsBean.getGoodsPriceDTO();
                        // getIsShow 0 shows the add and buy buttons and the real price. Any other
                        // value hides both buttons, shows the join button that opens the call
                        // dialog, and shows "¥ ???" in place of the price.
                        if (detailsBean.getMallGoods().getIsShow() == 0) {
                            mTvAddShopCar.setVisibility(View.VISIBLE);
                            mTvBuyNow.setVisibility(View.VISIBLE);
                            mLlJoin.setVisibility(View.GONE);
                            if (channel == 2) {
                                mTvPriceName.setText("平台补贴价");
                                mTvPriceName.setVisibility(View.VISIBLE);
                            } else {
                                mTvPriceName.setVisibility(View.GONE);
                            }
                            // The valid buy price is formatted by NumberUtils.formatPrice and
                            // shown after the currency sign.
                            mTvPrices.setText("¥ " + NumberUtils.formatPrice(goodsPriceDTO.getValidBuyPrice()));
                        }else {
                            mTvAddShopCar.setVisibility(View.GONE);
                            mTvBuyNow.setVisibility(View.GONE);
                            mLlJoin.setVisibility(View.VISIBLE);
                            mTvPriceName.setText("乐行加盟价");
                            mTvPrices.setText("¥ ???");
                        }
                        goodsInfoBean = detailsBean.getMallGoods();
                        supplierName = goodsInfoBean.getSupplierName();

                        //设置最小购买数量
                        mTvMinBuyAmount.setText(goodsInfoBean.getMinPurchaseAmount() + "件起购");
                        //设置购买倍数
                        mTvMultiple.setText("购买倍数: " + goodsInfoBean.getPurchaseMultiple() + goodsInfoBean.getUnit());

                        //设置商品名称
                        mTvGoodsName.setText(goodsInfoBean.getGoodsName());
                        //设置富文本内容
                        StringBuffer sb = new StringBuffer();
                        // The goods' HTML content is placed between a fixed head and the closing
                        // tags. The style clears margins, sets 12px text and forces every img to
                        // full width so that images fit the screen.
                        sb.append("<!DOCTYPE html>\n" +
                                "<html>\n" +
                                "\n" +
                                "<head>\n" +
                                "    <meta charset=\"utf-8\">\n" +
                                "    <title>乐行用户协议</title>\n" +
                                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                                "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" +
                                "    <meta name=\"keywords\" content=\"乐行车世界,乐行汽车,lexing,lbs,地理位置,养车,iphone,android,app\" />\n" +
                                "    <meta name=\"description\" content=\"乐行车世界\" />\n" +
                                "\n" +
                                "    <style>\n" +
                                "        * {\n" +
                                "            margin: 0;\n" +
                                "            padding: 0;\n" +
                                "            font-size: 12px" +
                                "         }\n" +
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
                        sb.append(goodsInfoBean.getContent());
                        sb.append("</body>\n" +
                                "\n" +
                                "</html>");
                        // Loaded as data instead of from a URL, in UTF-8 to match the charset
                        // declared in the head.
                        mWebView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
                        mTvUselessPrices.setText(" ¥ " + NumberUtils.formatPrice(goodsPriceDTO.getInvalidBuyPrice()));
                        mTvUselessPrices.setTextColor(getResources().getColor(R.color.text_middle_color));
                        // setFlags replaces all paint flags, leaving only strike-through and
                        // anti-aliasing, so the invalid price is drawn crossed out.
                        mTvUselessPrices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        mTvSpecifications.setText(detailsBean.getMallGoods().getSpecifications());
                        mTvUnit.setText(detailsBean.getMallGoods().getUnit());
                        mTvBrandName.setText(detailsBean.getMallGoods().getBrandName());
                        // Appends this response's images; imgUrls is the list both the banner and
                        // the photo viewer read from.
                        imgUrls.addAll(detailsBean.getMallGoodsImgList());

                        // Each banner page is built by GoodsBannerViewHolder from imgUrls. Tapping
                        // a page opens ShowPhotoActivity with every image URL and the tapped
                        // index.
                        mCbVp.setPages(
                                new CBViewHolderCreator() {
                                    @Override
                                    public Holder createHolder(View itemView) {
                                        return new GoodsBannerViewHolder(mBaseActivity, itemView, imgUrls);
                                    }

                                    @Override
                                    public int getLayoutId() {
                                        return R.layout.item_view_pager;
                                    }
                                }, imgUrls).setPageIndicator(new int[]{R.drawable.ic_page_indicator,
                                R.drawable.ic_page_indicator_focused}).setOnItemClickListener(new OnItemClickListener() {
                            //点击事件
                            @Override
                            public void onItemClick(int position) {
                                List<String> data = new ArrayList<>();
                                for (int i = 0; i < imgUrls.size(); i++) {
                                    data.add(imgUrls.get(i).getUrl());
                                }
                                Intent intent = new Intent(mBaseActivity, ShowPhotoActivity.class);
                                intent.putStringArrayListExtra("urls", (ArrayList<String>) data);
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }
                        });
                    }

                    // On failure the loading dialog closes and the message is toasted;
                    // mDetailsBean stays null, so the actions that need it keep returning early.
                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    /**
     * 加入购物车
     */
    private void addCar() {
        // Sends a one-element list holding this goods id with amount 1 and the current channel.
        AddCarParams params = new AddCarParams();
        params.setItemId(goodsId);
        params.setBuyAmount(1);
        params.setSellChannel(channel);

        List<AddCarParams> data = new ArrayList<>();
        data.add(params);
        // The login check comes after the params are built; without a login nothing is sent and
        // the login page opens instead.
        if (!CheckLoginStatus.isLogined()) {
            startLoginActivity();
            return;
        }
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().addGoodsToCar(data)
                .subscribeWith(new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData object) {
                        super.onNext(object);
                        mLoadingDialog.dismiss();
                        // Code 0 means success: the goods is then treated as already in the cart,
                        // and the badge is shown without fetching the count again. Any other code
                        // toasts the server's message.
                        if (object.getCode() == 0) {
                            isFirstAddCar = false;
                            mTvAmount.setVisibility(View.VISIBLE);
                            if (channel == 1){
                                ToastUtils.showShortToast("添加购物车成功");
                            }else {
                                ToastUtils.showShortToast("添加采购单成功");
                            }
                        } else if (object.getCode() != 0) {
                            ToastUtils.showShortToast(object.getMsg());
                        }
                    }

                    // A transport failure only closes the loading dialog; no message is shown.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mLoadingDialog.dismiss();
                    }
                }));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Shared by both share handlers; success, failure and cancel each show a long toast, and start
     * does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mBaseActivity, "分享成功", Toast.LENGTH_LONG).show();

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mBaseActivity, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mBaseActivity, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * 请求推荐商品
     */
    private void requestRecommend() {
        // Asks for at most 4 recommended items for this channel and member.
        HomeGroupListParams params = new HomeGroupListParams();
        params.setSellChannel(channel);
        params.setLimit(4);
        params.setMemberId(SPManger.getMemberId());
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getGroupList(params)
                .subscribeWith(new HttpResultObserver<List<GeneralGoodsListBean>>() {
                    @Override
                    public void onNext(List<GeneralGoodsListBean> data) {
                        super.onNext(data);
                        mLoadingDialog.dismiss();
                        // Clearing and refilling the adapter's own list before notifying means a
                        // repeat call replaces the items instead of adding to them.
                        mGroupGoods.clear();
                        mGroupGoods.addAll(data);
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
     * 请求商品状态
     *
     * @param type 0: 打开商品详情
     *             1: 加入购物车
     *             2: 立即购买
     */
    public void checkGoodsStatus(long goodsId, int type) {
        if (!CheckLoginStatus.isLogined()){
            startLoginActivity();
            return;
        }
        // Both the add and the buy paths reach this method only after getVipStatusBean has stored
        // fresh VIP values.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getGoodsStatus(goodsId)
                .subscribeWith(new HttpResultObserver<GoodsStatus>() {
                    @Override
                    public void onNext(GoodsStatus goodsStatus) {
                        super.onNext(goodsStatus);
                        //如果是0或者为10进行提示商品已过期
                        mLoadingDialog.dismiss();
                        // Type 0: status 0 or 10 opens the expired page; any other status opens
                        // the group goods detail page with this channel and goods id.
                        if (type == 0) {
                            if (goodsStatus.getStatus() == 0
                                    || goodsStatus.getStatus() == 10) {
                                Intent intent = new Intent(mBaseActivity, GoodsExpiredActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mBaseActivity, GroupGoodsNewDetailActivity.class);
                                intent.putExtra("channel", channel);
                                intent.putExtra("goodsId", goodsId);
                                startActivity(intent);
                            }
                        } else if (type == 1) {
                            //加入购物车
                            if (goodsStatus.getStatus() != 5) {
                                mExpiredDialog.setContent("该商品已过期,请重新选购");
                                mExpiredDialog.show();
                                return;
                            }
                            addCar();
                        } else if (type == 2) {
                            //立即购买
                            if (goodsStatus.getStatus() != 5) {
                                mExpiredDialog.setContent("该商品已过期,请重新选购");
                                mExpiredDialog.show();
                                return;
                            }
                            // Second gate on the stored VIP status: channel 2 refuses statuses 0
                            // and 1, channel 1 refuses status 0, and any other channel goes
                            // straight to dealWithGoodsToBuy.
                            if (channel == 2) {
                                if (SPManger.getVipStatus() == 0 || SPManger.getVipStatus() == 1) {
                                    //提示用户
                                    ToastUtils.showShortToast("请开通集采会员后购买");
                                    return;
                                }
                            } else if (channel == 1) {
                                if (SPManger.getVipStatus() == 0) {
                                    //提示用户
                                    ToastUtils.showShortToast("请开通商城会员后购买");
                                    return;
                                }
                            }
                            dealWithGoodsToBuy();
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    /**
     * Shows the badge only for a non-null, non-zero count of cart items; on error the badge keeps
     * its current state.
     */
    private void getShopCarAmount() {
        addDisposable(ApiModule.getApiManager().getShopCarAmount().subscribeWith(new HttpResultObserver<Integer>() {
            @Override
            public void onNext(Integer amount) {
                super.onNext(amount);
                // The null test comes first so the comparison with 0 never unboxes a null Integer.
                if (amount == null || amount == 0) {
                    mTvAmount.setVisibility(View.GONE);
                } else {
                    mTvAmount.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void apiError(ApiException e) {

            }
        }));

    }

    /**
     * Same badge rule as getShopCarAmount, applied to the purchase-order count used on channel 2.
     */
    private void getPurchaseCarAmount() {
        addDisposable(ApiModule.getApiManager().getPurchaseCarAmount().subscribeWith(new HttpResultObserver<Integer>() {
            @Override
            public void onNext(Integer amount) {
                super.onNext(amount);
                if (amount == null || amount == 0) {
                    mTvAmount.setVisibility(View.GONE);
                } else {
                    mTvAmount.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void apiError(ApiException e) {

            }
        }));

    }

    /**
     * 请求VIP状态
     *
     * @param type 1: 重新设置VIPbanner
     *             2：加入采购单
     *             3: 购买按钮
     */

    private void getVipStatusBean(int type) {
        // Always calls back into this page: type 1 redraws the VIP info, type 2 continues the add
        // flow and type 3 continues the buy flow.
        addDisposable(ApiModule.getApiManager().getVipStatus().subscribeWith(new HttpResultObserver<VipStatusBean>() {
            @Override
            public void onNext(VipStatusBean vipStatusBean) {
                super.onNext(vipStatusBean);
                // Senior is always stored. Card id, end time and expiry are stored only when
                // senior is non-zero, so with senior 0 the earlier card values stay in SPManger.
                SPManger.putVipStatus(vipStatusBean.getSenior());
                if (vipStatusBean.getSenior() != 0) {
                    SPManger.putVipCardId(vipStatusBean.getCardId());
                }
                if (vipStatusBean.getSenior() != 0) {
                    SPManger.putVipCardEndTime(vipStatusBean.getCardEndTime());
                    SPManger.putVipTimeStatus(vipStatusBean.getIsExpire());
                }
                if (type == 1) {
                    setVipInfo();
                } else if (type == 2) {
                    checkGoodsStatus(goodsId, 1);
                } else if (type == 3) {
                    // Channel 1 blocks on status 0 or time status 0: status 0 opens the buy page
                    // and any other status opens ShowVipActivity with the card id. Channel 2 needs
                    // status 2 together with a non-zero time status; for example status 1 with
                    // time status 1 opens ShowVipActivity on showPosition 1.
                    if (channel == 1) {
                        if (SPManger.getVipStatus() == 0 || SPManger.getVipTimeStatus() == 0 || SPManger.getVipTimeStatus() == 0) {
                            //如果没有会员或者过期,跳转至购买会员界面
                            if (SPManger.getVipStatus() == 0) {
                                Intent intent = new Intent(mBaseActivity, VipBuyActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent1 = new Intent(mBaseActivity, ShowVipActivity.class);
                                intent1.putExtra("type", 1);
                                intent1.putExtra("carId", SPManger.getVipCardId());
                                startActivity(intent1);
                            }
                        } else {
                            checkGoodsStatus(goodsId, 2);
                        }
                    } else if (channel == 2) {
                        if (SPManger.getVipStatus() != 2 || SPManger.getVipTimeStatus() == 0) {
                            //如果没有会员或者过期,跳转至购买会员界面
                            if (SPManger.getVipStatus() == 0) {
                                Intent intent = new Intent(mBaseActivity, VipBuyActivity.class);
                                intent.putExtra("position", 1);
                                startActivity(intent);
                            } else {
                                Intent intent1 = new Intent(mBaseActivity, ShowVipActivity.class);
                                intent1.putExtra("type", 1);
                                if (channel == 2) {
                                    intent1.putExtra("showPosition", 1);
                                }
                                intent1.putExtra("carId", SPManger.getVipCardId());
                                startActivity(intent1);
                            }
                        } else {
                            checkGoodsStatus(goodsId, 2);
                        }
                    }
                }

            }

            @Override
            public void apiError(ApiException e) {
                // Error code 1 resets all four stored VIP values to 0 and then runs the same type
                // dispatch; with status 0, type 3 always opens VipBuyActivity for channels 1 and
                // 2. Any other error code leaves the stored values unchanged and does nothing.
                if (e.code == 1) {
                    SPManger.putVipStatus(0);
                    SPManger.putVipCardId(0L);
                    SPManger.putVipCardEndTime(0L);
                    SPManger.putVipTimeStatus(0);
                    if (type == 1) {
                        setVipInfo();
                    } else if (type == 2) {
                        checkGoodsStatus(goodsId, 1);
                    } else if (type == 3) {
                        if (channel == 1) {
                            if (SPManger.getVipStatus() == 0 || SPManger.getVipTimeStatus() == 0 || SPManger.getVipTimeStatus() == 0) {
                                //如果没有会员或者过期,跳转至购买会员界面
                                Intent intent = new Intent(mBaseActivity, VipBuyActivity.class);
                                startActivity(intent);
                            } else {
                                checkGoodsStatus(goodsId, 2);
                            }
                        } else if (channel == 2) {
                            if (!(SPManger.getVipStatus() == 2 && SPManger.getVipTimeStatus() != 0)) {
                                //如果没有会员或者过期,跳转至购买会员界面
                                Intent intent = new Intent(mBaseActivity, VipBuyActivity.class);
                                intent.putExtra("position", 1);
                                startActivity(intent);
                            } else {
                                checkGoodsStatus(goodsId, 2);
                            }
                        }
                    }
                }
            }
        }));
    }


    /**
     * Channel 1 shows the VIP banner when status or time status is 0. Every other channel hides it
     * only for status 2 with time status 1, so for example status 2 with time status 0 shows
     * "开通集采会员". Either way the matching badge count is then requested.
     */
    private void setVipInfo() {
        if (channel == 1) {
            if (SPManger.getVipStatus() == 0 || SPManger.getVipTimeStatus() == 0) {
                mLlVipRecommend.setVisibility(View.VISIBLE);
                mTvVipOfferInfo.setText("商城会员专享商品  开通后可购买");
                mTvBuyNow.setText("开通商城会员");
                mIvVipStatus.setImageDrawable(getResources().getDrawable(R.drawable.vip_icon_group));
                mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.black));
            } else {
                mLlVipRecommend.setVisibility(View.GONE);
                mTvBuyNow.setText("立即购买");
                mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.black));
            }
            getShopCarAmount();
        } else {
            if (SPManger.getVipStatus() != 2 || SPManger.getVipTimeStatus() != 1) {
                mLlVipRecommend.setVisibility(View.VISIBLE);
                mTvVipOfferInfo.setText("集采会员专享商品  开通后可购买");
                mTvBuyNow.setText("开通集采会员");
                mIvVipStatus.setImageDrawable(getResources().getDrawable(R.drawable.black_vip_icon));
                mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.black));
            } else {
                mLlVipRecommend.setVisibility(View.GONE);
                mTvBuyNow.setText("立即购买");
                mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.black));
            }
            getPurchaseCarAmount();
        }
    }

    /**
     * Sends a new buy amount for the given cart item id; a non-zero code toasts the server's
     * message, and a transport error toasts the exception's message.
     */
    public void upCarGoodsAmount(long id, int buyAmount) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().upShopCarGoodsAmount(id, buyAmount).subscribeWith(new EmptyObserver<ObjectData>() {
            @Override
            public void onNext(ObjectData data) {
                super.onNext(data);
                mLoadingDialog.dismiss();
                if (data.getCode() != 0) {
                    ToastUtils.showShortToast(data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
            }
        }));
    }

    /**
     * The WebView is destroyed after the base class teardown, and only if it was bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mWebView) {
            mWebView.destroy();
        }
    }

    /**
     * The layout that holds all the views bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_new_details;
    }
}
