/*
 * Shows one group-buy product. It reads the goods, channel and group ids from the launching
 * intent, requests the product details and a short recommended list, and renders prices, images,
 * HTML content, the groups other members have opened, and a bottom bar that depends on the
 * activity status. Buttons lead into two server checks: checkGoodsStatus for a direct purchase and
 * checkGroupStatus for starting or joining a group. Both end in dealWithGoodsToBuy, which packs a
 * single-item cart and opens PayActivity. mDetailsBean holds the last details response and is read
 * by the share, purchase and sold-out handlers, so those paths need a response to have arrived
 * first.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import taldalor.com.xmen_android_customer.message.SwitchHomeMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;
import taldalor.com.xmen_android_customer.ui.activity.pay.PayActivity;
import taldalor.com.xmen_android_customer.ui.activity.showphoto.ShowPhotoActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.DisplayUtils;
import taldalor.com.xmen_android_customer.utils.HoursCountDownTimeUtil;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.JoinGroupDialog;
import taldalor.com.xmen_android_customer.view.dialog.TipOneButtonDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.OneButtonClickListener;
import taldalor.com.xmen_android_customer.view.recyclerview.ScrollRecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The views bound below stay null until ButterKnife.bind runs in onCreate, and every handler in
 * this class reads them directly.
 */
public class GroupGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.cb_vp)
    ConvenientBanner mCbVp;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_prices)
    TextView mTvPrices;
    @BindView(R.id.tv_useless_prices)
    TextView mTvUselessPrices;
    @BindView(R.id.tv_along_prices)
    TextView mTvAlongPrices;
    @BindView(R.id.tv_group_prices)
    TextView mTvGroupPrices;
    @BindView(R.id.tv_group_amount)
    TextView mTvGroupAmount;
    /**
     * Vertical list of the groups already opened for this product. start() is called after each
     * details response that has groups, and stop() is called in onDestroy.
     */
    @BindView(R.id.rv_group)
    ScrollRecyclerView mRvGroup;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.ll_buy_along)
    LinearLayout mLlBuyAlong;
    @BindView(R.id.ll_normal_buy)
    LinearLayout mLlNormalBuy;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.tool_bar_title)
    Toolbar mToolBarTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_specifications)
    TextView mTvSpecifications;
    @BindView(R.id.tv_brand_name)
    TextView mTvBrandName;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.ll_group_amount)
    LinearLayout mLlGroupAmount;
    @BindView(R.id.ll_home)
    LinearLayout mLlHome;
    @BindView(R.id.ll_sale_out)
    LinearLayout mLlSaleOut;
    @BindView(R.id.tv_sale_out)
    TextView mTvSaleOut;
    @BindView(R.id.ll_no_start_group)
    LinearLayout mLlNoStartGroup;
    @BindView(R.id.ll_start_group)
    LinearLayout mLlStartGroup;
    @BindView(R.id.ll_no_start_home)
    LinearLayout mLlNoStartHome;
    @BindView(R.id.tv_time_count_down)
    TextView mTvTimeCountDown;
    @BindView(R.id.ll_sale_out_group)
    LinearLayout mLlSaleOutGroup;
    @BindView(R.id.ll_sale_out_home)
    LinearLayout mLlSaleOutHome;
    @BindView(R.id.ll_time_count_down)
    LinearLayout mLlTimeCountDown;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.tv_add_shop_car)
    TextView mTvAddShopCar;
    @BindView(R.id.iv_shop_car)
    ImageView ivShopCar;
    @BindView(R.id.tv_remaining_amount)
    TextView mTvRemainingAmount;

    /**
     * Adapter over mOpenGroupItems; its join button callback is wired in addClickListener.
     */
    private OpenGroupAdapter mAdapter;

    /**
     * Backing list of mRecommendAdapter. It is cleared and refilled in place, so the adapter keeps
     * the same instance and only needs notifyDataSetChanged.
     */
    private List<GeneralGoodsListBean> mGroupGoods;

    /**
     * Backing list of mAdapter, refilled in place from each details response. The join callback
     * indexes into it.
     */
    private List<OpenGroupItem> mOpenGroupItems;

    private GroupGoodsAdapter mRecommendAdapter;

    private BottomSheetDialog mShareDialog;

    private JoinGroupDialog mJoinGroupDialog;

    /**
     * Image list shared by the banner holders and the banner click handler. It is cleared and
     * refilled rather than replaced, so both keep seeing the current images.
     */
    private List<MallGoodsImgBean> imgUrls;

    /**
     * Last details response, null until the first one arrives. The share button checks it before
     * showing the dialog; the purchase paths read it without a check.
     */
    private GroupGoodsDetailsBean mDetailsBean;

    /**
     * Goods id from the intent, -1 when absent. It is sent with the details request and with the
     * direct-purchase status check.
     */
    private long goodsId;

    /**
     * Open group chosen in the last join click. The join dialog's button reads it for the status
     * check, and dealWithGoodsToBuy(3) reads it for the joined id.
     */
    private OpenGroupItem groupItem;

    /**
     * Sell channel from the intent, default 1. It goes into the details request, the share link
     * and the intent for a recommended item.
     */
    private int channel;

    /**
     * Group id from the intent, default -1. It is sent unchanged with the details request.
     */
    private long groupId;

    /**
     * Only the RGB parts of this colour and of mTitleColor are used; the scroll listener supplies
     * its own alpha.
     */
    private int mToolBackGround;

    private int mTitleColor;

    private TipOneButtonDialog mGroupDialog;

    /**
     * Chooses what mGroupDialog's button does: 0 closes the page, 1 starts a new group, 2 reloads
     * the details. checkGroupStatus sets it just before showing the dialog.
     */
    private int dialogType;

    /**
     * Countdown for a not-yet-started activity. It is kept so a later details response or
     * onDestroy can cancel it.
     */
    private HoursCountDownTimeUtil mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the @BindView fields are only usable from this
        // point on.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_goods_details;
    }

    @Override
    public void initView() {
        mToolBackGround = getResources().getColor(R.color.white_color);
        mTitleColor = getResources().getColor(R.color.text_color);
        // Missing extras fall back to -1 for both ids and 1 for the channel, and these values are
        // sent to the server unchanged.
        goodsId = getIntent().getLongExtra("goodsId", -1);
        channel = getIntent().getIntExtra("channel", 1);
        groupId = getIntent().getLongExtra("groupId", -1L);
        imgUrls = new ArrayList<>();
        mOpenGroupItems = new ArrayList<>();
        // The open-group list is vertical. mOpenGroupItems is created just above, so the adapter
        // wraps the same list that responses later refill.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvGroup.setLayoutManager(linearLayoutManager);
        mAdapter = new OpenGroupAdapter(mOpenGroupItems, mBaseActivity);
        mRvGroup.setAdapter(mAdapter);

        // Creates mGroupGoods and mRecommendAdapter. addClickListener dereferences the adapter, so
        // it depends on this having run first.
        initRecommendList();

        // Besides the share sheet, this also creates mJoinGroupDialog and mGroupDialog, which
        // addClickListener needs as well.
        initShareDialog();
        initWebView();
        // Fades the toolbar background and title in as the app bar collapses, using the colours
        // read at the top of initView.
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // verticalOffset is zero when fully expanded and grows more negative while
                // collapsing, so its absolute value is the distance scrolled.
                int currentScrollY = Math.abs(verticalOffset);
                // 工具栏随滚动距离逐渐变为不透明
                int alpha = (int)(currentScrollY * 255 / ((double)appBarLayout.getTotalScrollRange()));
                // Example: with a total scroll range of 400 and an offset of -200, alpha is
                // 200*255/400.0 = 127.5, truncated to 127, so both colours are about half opaque.
                // At -400 they reach 255.
                int toolBackGround = Color.argb(alpha, Color.red(mToolBackGround), Color.green(mToolBackGround), Color.blue(mToolBackGround));
                int titleColor = Color.argb(alpha, Color.red(mTitleColor), Color.green(mTitleColor), Color.blue(mTitleColor));
                mToolBarTitle.setBackgroundColor(toolBackGround);
                mTvTitle.setTextColor(titleColor);
            }
        });
    }

    @Override
    public void addClickListener() {
        // Tapping a recommended product opens GroupGoodsNewDetailActivity with this page's channel
        // and that item's goods and group ids.
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mBaseActivity, GroupGoodsNewDetailActivity.class);
                intent.putExtra("channel", channel);
                // The position indexes mGroupGoods directly, because it is the list the adapter
                // displays.
                intent.putExtra("goodsId", mGroupGoods.get(position).getGoodsId());
                intent.putExtra("groupId", mGroupGoods.get(position).getGroupId());
                startActivity(intent);
            }
        });
        mAdapter.setJoinClickListener(new OpenGroupAdapter.JoinClickListener() {
            @Override
            public void joinClick(int position, View view) {
                // The position is reduced modulo the list size. For example, with 3 groups a
                // reported position of 4 selects item 1. The chosen item is kept in groupItem for
                // the dialog button below.
                groupItem = mOpenGroupItems.get(position % mOpenGroupItems.size());
                // The current member cannot join a group they sponsored. A toast is shown and the
                // dialog is not opened.
                if (groupItem.getSponsorMemberId() == SPManger.getMemberId()){
                  ToastUtils.showShortToast("不能参加自己的团购哦");
                  return;
                }
                mJoinGroupDialog.setOpenItem(groupItem);
                mJoinGroupDialog.show();
            }
        });
        // Confirming in the join dialog checks that specific group with the server. A non-null
        // join id makes checkGroupStatus take the join path, buy type 3.
        mJoinGroupDialog.setButtonClickListener(new OneButtonClickListener() {
            @Override
            public void buttonClickListener(View view) {
                mJoinGroupDialog.dismiss();
                checkGroupStatus(groupItem.getGoodsGroupId(),groupItem.getId());
            }
        });
        mGroupDialog.setClickListener(new OneButtonClickListener() {
            @Override
            public void buttonClickListener(View view) {
                mGroupDialog.dismiss();
                // dialogType 1 starts a fresh group with buy type 2, 0 closes the page, and 2
                // reloads the details. Any other value only dismisses the dialog.
                if (dialogType ==1 ){
                    dealWithGoodsToBuy(2);
                }else  if (dialogType == 0){
                    finish();
                }else  if (dialogType == 2){
                    requestGroupGoodsDetails();
                }
            }
        });
    }

    @Override
    public void requestData() {
        // Both requests show the same mLoadingDialog, and each dismisses it in its own callback,
        // so the first response to arrive hides it.
        requestGroupGoodsDetails();
        requestRecommend();
    }

    /**
     * Configures the WebView that renders the product's HTML description loaded in
     * requestGroupGoodsDetails.
     */
    private void initWebView() {

        /*
          获取WebView的设置器
         */
        WebSettings ws = mWebView.getSettings();


        /*
          是否支持JavaScript脚本
         */
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);    //设置适应Html5的一些方法
        // The wide viewport together with overview mode lets the page use its viewport meta tag
        // and fit the screen width.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(false);                 //不支持缩放
        ws.setBuiltInZoomControls(true);  //设置内置的缩放控件
        ws.setDisplayZoomControls(false);   //隐藏原生的缩放控件

        // 高密度屏幕加大默认字号
        // 屏幕密度参数：(120, 0.75f), (160, 1.0f), (240, 1.5f), (320, 2.0f)
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Example: a 320 dpi screen gets a default font size of 40, while a 240 dpi screen keeps
        // the default size.
        if (mDensity > 240) {
            ws.setDefaultFontSize(40);
        }
        /*
          WebView加载页面优先使用缓存加载
         */
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        /*
          设置是否允许访问文件数据
         */
        ws.setAllowFileAccess(true);
        /*
          允许JavaScript自动打开窗口
         */
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setDefaultTextEncodingName("utf-8");
        //是否支持DomStorage，也就是本地缓存
        ws.setDomStorageEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // Links are loaded inside this same WebView, and load errors are only logged.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在应用内打开链接
                view.loadUrl(url);
                // Returning true tells the WebView that the URL has been handled here, so it is
                // not handed to another app.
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
     * Sets up the two-column grid of recommended group goods over an empty list that
     * requestRecommend fills.
     */
    private void initRecommendList() {
        mGroupGoods = new ArrayList<>();
        //用两列显示
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mBaseActivity, 2);
        mRvRecommend.setLayoutManager(gridLayoutManager);
        //设置适配器
        mRecommendAdapter = new GroupGoodsAdapter(mBaseActivity, mGroupGoods);
        mRvRecommend.setAdapter(mRecommendAdapter);
        // NestedScrollView 嵌套RecyclerView时，recycleView 就显示在顶部 焦点问题
        mRvRecommend.setNestedScrollingEnabled(false);
    }

    /**
     * Builds the share bottom sheet and its two share actions. It also creates the join-group and
     * tip dialogs that addClickListener configures.
     */
    private void initShareDialog() {
        mShareDialog = new BottomSheetDialog(mBaseActivity);
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_share, null);

        // The dialog window fills the screen and uses a translucent status bar.
        mShareDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mShareDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mShareDialog.setContentView(view);
        mShareDialog.setCancelable(true);
        // The inflated view only gains a parent after setContentView, so this lookup must come
        // after that call. The parent's layout params are cast to CoordinatorLayout.LayoutParams
        // and given 8 dp side margins.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        layoutParams.setMargins(DisplayUtils.dp2px(mBaseActivity, 8), 0, DisplayUtils.dp2px(mBaseActivity, 8), 0);
        // Clearing the bottom-sheet container's background leaves only the inflated layout's own
        // background visible around the margins.
        View bottomSheetLayout = mShareDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheetLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        //设置触摸dialog外的地方，Dialog消失
        mShareDialog.setCanceledOnTouchOutside(true);
        LinearLayout llWeChatShare = view.findViewById(R.id.ll_wechat_share);
        LinearLayout llCircleShare = view.findViewById(R.id.ll_circle_share);

        llWeChatShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link carries type=2, the channel, and the group and goods ids. For example,
                // channel 1, group 7 and goods 42 give
                // "GoodsDetail?type=2&sellChannel=1&groupId=7&goodsId=42" after the base URL.
                // Reaching this handler requires mDetailsBean to be set, because the sheet is only
                // shown when it is.
                UMWeb web = new UMWeb(UrlsManager.SHARE_BASE_URL + "GoodsDetail?type=2" + "&sellChannel=" + channel +
                        "&groupId=" + mDetailsBean.getMallGoodsGroup().getId() + "&goodsId=" + mDetailsBean.getMallGoodsGroup().getGoodsId());
                web.setTitle(mDetailsBean.getMallGoods().getGoodsName());//标题
                // The thumbnail uses the first image, if there is one.
                if (!mDetailsBean.getMallGoodsImgList().isEmpty()) {
                    web.setThumb(new UMImage(mBaseActivity, mDetailsBean.getMallGoodsImgList().get(0).getUrl()));  //缩略图
                }
                // The description pairs the regular price with the group price, both passed
                // through NumberUtils.formatPrice.
                web.setDescription("原价 ¥ " + NumberUtils.formatPrice(mDetailsBean.getGoodsPriceDTO().getValidBuyPrice()) +
                        ",拼团价 ¥ " + NumberUtils.formatPrice(mDetailsBean.getGoodsPriceDTO().getGroupPrice()) + ", 等你来加入！");//描述
                // The share goes to the WEIXIN platform and reports back through shareListener.
                // The sheet is dismissed right after the share is started.
                new ShareAction(mBaseActivity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                mShareDialog.dismiss();
            }
        });
        llCircleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMWeb web = new UMWeb(UrlsManager.SHARE_BASE_URL + "GoodsDetail?type=2" + "&sellChannel=" + channel +
                        "&groupId=" + mDetailsBean.getMallGoodsGroup().getId() + "&goodsId=" + mDetailsBean.getMallGoodsGroup().getGoodsId());
                web.setTitle(mDetailsBean.getMallGoods().getGoodsName());//标题
                // As in the other share handler, a thumbnail is attached only when the detail
                // image list is non-empty.
                if (!mDetailsBean.getMallGoodsImgList().isEmpty()) {
                    web.setThumb(new UMImage(mBaseActivity, mDetailsBean.getMallGoodsImgList().get(0).getUrl()));  //缩略图
                }
                web.setDescription("原价 ¥ " + NumberUtils.formatPrice(mDetailsBean.getGoodsPriceDTO().getValidBuyPrice()) +
                        ",拼团价 ¥ " + NumberUtils.formatPrice(mDetailsBean.getGoodsPriceDTO().getGroupPrice()) + ", 等你来加入！");//描述
                // Same link, title and description as above; only the target platform differs
                // (WEIXIN_CIRCLE).
                new ShareAction(mBaseActivity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                mShareDialog.dismiss();
            }
        });
        // Both dialogs start with empty placeholder content. The join dialog receives the real
        // group through setOpenItem, and the tip dialog receives its text through setContent,
        // before each is shown.
        mJoinGroupDialog = new JoinGroupDialog(mBaseActivity, new OpenGroupItem());
        mGroupDialog = new TipOneButtonDialog(mBaseActivity, "");
    }


    /**
     * One handler for the toolbar, bottom-bar and status-bar buttons, dispatched on the clicked
     * view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_share, R.id.ll_buy_along, R.id.ll_home,
            R.id.ll_no_start_home, R.id.ll_sale_out_home, R.id.ll_sale_out, R.id.ll_start_group, R.id.ll_time_count_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
            case R.id.ll_share:
                // The share sheet reads mDetailsBean in its handlers, so it is only shown once a
                // details response has arrived.
                if (mDetailsBean != null) {
                    mShareDialog.show();
                }
                break;
            // A direct purchase first asks the server whether the goods are still valid; see
            // checkGoodsStatus.
            case R.id.ll_buy_along:
                //直接买
                checkGoodsStatus(goodsId);
                break;
            case R.id.ll_home:
            case R.id.ll_no_start_home:
            case R.id.ll_sale_out_home:
                // All three home buttons open HomeActivity and post a SwitchHomeMessage on the
                // default EventBus.
                startActivity(new Intent(mBaseActivity, HomeActivity.class));
                EventBus.getDefault().post(new SwitchHomeMessage());
                break;
            case R.id.ll_sale_out:
                // Only group statuses 2 and 3 produce a toast; any other status does nothing here.
                if (mDetailsBean.getMallGoodsGroup().getGroupStatus() == 2) {
                    ToastUtils.showShortToast("活动商品已售罄");
                } else if (mDetailsBean.getMallGoodsGroup().getGroupStatus() == 3) {
                    ToastUtils.showShortToast("活动已结束");
                }
                break;
            // Starting a group passes a null join id, which makes checkGroupStatus use buy type 2
            // on success.
            case R.id.ll_start_group:
                //发起拼团
                checkGroupStatus(mDetailsBean.getMallGoodsGroup().getId(), null);
                break;
            case R.id.ll_time_count_down:
                // This button is shown while the activity has not started, so tapping it only
                // shows a toast.
                ToastUtils.showShortToast("团购活动未开始,请耐心等待");
                break;
            default:
                break;
        }
    }

    /**
     * Reports each share outcome with a long toast. Errors include the throwable's message, and
     * onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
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

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };


    /**
     * Loads the group details and redraws the whole page from them: the name, HTML content,
     * prices, banner, status bar, countdown and open groups. It is also called again to refresh
     * after an expired-goods check or a sold-out dialog.
     */
    private void requestGroupGoodsDetails() {
        MallGoodsDetailsParams mallGoodsDetailsParams = new MallGoodsDetailsParams();
        mallGoodsDetailsParams.setGoodsId(goodsId);
        mallGoodsDetailsParams.setSellChannel(channel);
        mallGoodsDetailsParams.setGroupId(groupId);
        mallGoodsDetailsParams.setMemberId(SPManger.getMemberId());
        // The loading dialog is dismissed in both onNext and apiError.
        mLoadingDialog.show();
        Disposable disposable = ApiModule.getApiManager().getGroupDetails(mallGoodsDetailsParams)
                .subscribeWith(new HttpResultObserver<GroupGoodsDetailsBean>() {
                    @Override
                    public void onNext(GroupGoodsDetailsBean groupGoodsDetailsBean) {
                        super.onNext(groupGoodsDetailsBean);
                        mLoadingDialog.dismiss();
                        // Stored before any view work, so the share and purchase handlers see the
                        // newest response.
                        mDetailsBean = groupGoodsDetailsBean;
                        GoodsPriceDTOBean goodsPriceDTO = groupGoodsDetailsBean.getGoodsPriceDTO();
                        MallGoodsInfoBean mallGoods = groupGoodsDetailsBean.getMallGoods();
                        //商品名称
                        mTvGoodsName.setText(mallGoods.getGoodsName());
                        StringBuffer htmlBuffer = new StringBuffer();
                        // The product content is wrapped in a fixed HTML page whose styles set a
                        // 12px font, remove default margins and list bullets, and stretch every
                        // image to 100% width.
                        htmlBuffer.append("<!DOCTYPE html>\n" +
                                "<html>\n" +
                                "\n" +
                                "<head>\n" +
                                "    <meta charset=\"utf-8\">\n" +
                                "    <title>示例品牌用户协议</title>\n" +
                                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                                "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" +
                                "    <meta name=\"keywords\" content=\"示例品牌平台,示例品牌公司,examplebrand,lbs,地理位置,养车,iphone,android,app\" />\n" +
                                "    <meta name=\"description\" content=\"示例品牌平台\" />\n" +
                                "\n" +
                                "    <style>\n" +
                                "        * {\n" +
                                "            margin: 0;\n" +
                                "            padding: 0;\n" +
                                "            font-size: 12px         }\n" +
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
                                "<body>")
                                .append(mallGoods.getContent())
                                .append( "</body>\n" +
                                        "\n" +
                                        "</html>");
                        // A null base URL is passed, so relative links in the content have no base
                        // to resolve against.
                        mWebView.loadDataWithBaseURL(null, htmlBuffer.toString(), "text/html", "utf-8", null);
                        GoodsPriceDTOBean goodsPriceDTOBean = groupGoodsDetailsBean.getGoodsPriceDTO();
                        //团购价
                        mTvPrices.setText("¥ " + NumberUtils.formatPrice(goodsPriceDTOBean.getGroupPrice()));
                        // Shows the remaining group stock from the group record, with a prefix
                        // label and no formatting.
                        mTvRemainingAmount.setText("剩余: "+ groupGoodsDetailsBean.getMallGoodsGroup().getBalanceGroupAmount());

                        mTvUselessPrices.setVisibility(View.VISIBLE);
                        //原价
                        mTvUselessPrices.setText("¥ " + NumberUtils.formatPrice(goodsPriceDTOBean.getValidBuyPrice()));
                        //设置删除线
                        mTvUselessPrices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        // The list is refilled in place, so the banner holders created below share
                        // the current images.
                        imgUrls.clear();
                        imgUrls.addAll(groupGoodsDetailsBean.getMallGoodsImgList());
                        mTvSpecifications.setText(groupGoodsDetailsBean.getMallGoods().getSpecifications());
                        mTvUnit.setText(groupGoodsDetailsBean.getMallGoods().getUnit());
                        mTvBrandName.setText(groupGoodsDetailsBean.getMallGoods().getBrandName());
                        // Any countdown from an earlier response is cancelled first. Otherwise two
                        // timers could keep writing to the same text view after a refresh.
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                            mCountDownTimer = null;
                        }
                        //活动状态（0=未开始，1=进行中，2=已售罄，3=已结束）
                        if (groupGoodsDetailsBean.getMallGoodsGroup().getGroupStatus() == 0) {
                            // 0=未开始
                            mLlSaleOutGroup.setVisibility(View.GONE);
                            mLlNoStartGroup.setVisibility(View.VISIBLE);
                            mLlNormalBuy.setVisibility(View.GONE);
                            // Remaining time is the start time minus the current time, in
                            // milliseconds. For example, a start time 90 seconds away gives 90000.
                            long surplusTime = groupGoodsDetailsBean.getMallGoodsGroup().getStartTime() - System.currentTimeMillis();
                            // A tick interval of 1000 ms is passed. Each formatted time string is
                            // shown after a prefix label.
                            HoursCountDownTimeUtil hoursCountDownTimeUtil = new HoursCountDownTimeUtil(surplusTime, 1000,
                                    new HoursCountDownTimeUtil.CountDownTimerListener() {
                                        @Override
                                        public void getTime(String time) {
                                            mTvTimeCountDown.setText("剩余 " + time);
                                        }

                                        @Override
                                        public void onFinish() {
                                            // When the countdown ends, the page switches to the
                                            // normal purchase bar without requesting new details.
                                            mLlSaleOutGroup.setVisibility(View.GONE);
                                            mLlNoStartGroup.setVisibility(View.GONE);
                                            mLlNormalBuy.setVisibility(View.VISIBLE);
                                            mTvTimeCountDown.setText("剩余 00:00:00");
                                        }
                                    });
                            hoursCountDownTimeUtil.start();
                            mCountDownTimer = hoursCountDownTimeUtil;
                        } else if (groupGoodsDetailsBean.getMallGoodsGroup().getGroupStatus() == 1) {
                            // 进行中
                            mLlSaleOutGroup.setVisibility(View.GONE);
                            mLlNoStartGroup.setVisibility(View.GONE);
                            //动态显示普通状态
                            mLlNormalBuy.setVisibility(View.VISIBLE);
                            // While the activity runs, the buy-alone button stays visible only
                            // when the goods' status is 5.
                            if (mallGoods.getStatus() != 5) {
                                mLlBuyAlong.setVisibility(View.GONE);
                            }
                        } else if (groupGoodsDetailsBean.getMallGoodsGroup().getGroupStatus() == 2) {
                            //已售罄
                            mTvSaleOut.setText("已售罄");
                            // Sold out and ended (the next branch) share one bar and differ only
                            // in its text. The ll_sale_out click handler then picks the matching
                            // toast by status.
                            mLlSaleOutGroup.setVisibility(View.VISIBLE);
                            mLlNoStartGroup.setVisibility(View.GONE);
                            mLlNormalBuy.setVisibility(View.GONE);
                        } else if (groupGoodsDetailsBean.getMallGoodsGroup().getGroupStatus() == 3) {
                            //已结束
                            mTvSaleOut.setText("活动已结束");
                            mLlSaleOutGroup.setVisibility(View.VISIBLE);
                            mLlNoStartGroup.setVisibility(View.GONE);
                            mLlNormalBuy.setVisibility(View.GONE);
                        }
                        // The banner pages are rebuilt from imgUrls on every response, using the
                        // two indicator drawables for normal and focused pages.
                        mCbVp.setPages(new CBViewHolderCreator() {

                                           @Override
                                           public Holder createHolder(View itemView) {
                                               return new GoodsBannerViewHolder(mBaseActivity, itemView, imgUrls);
                                           }

                                           @Override
                                           public int getLayoutId() {
                                               return R.layout.item_view_pager;
                                           }
                                       }, imgUrls)
                                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                .setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // Tapping a banner image opens ShowPhotoActivity with all
                                        // image URLs and the tapped index, so the viewer can start
                                        // on that image.
                                        List<String> urls = new ArrayList<>();
                                        for (int i = 0; i < imgUrls.size(); i++) {
                                            urls.add(imgUrls.get(i).getUrl());
                                        }
                                        Intent intent = new Intent(mBaseActivity, ShowPhotoActivity.class);
                                        // The cast holds because urls was created as an ArrayList
                                        // just above.
                                        intent.putStringArrayListExtra("urls", (ArrayList<String>) urls);
                                        intent.putExtra("position", position);
                                        startActivity(intent);
                                    }
                                });
                        // The bottom bar shows the buy-alone price (the valid buy price) and the
                        // group price.
                        mTvAlongPrices.setText("¥ " + NumberUtils.formatPrice(goodsPriceDTO.getValidBuyPrice()));
                        mTvGroupPrices.setText("¥ " + NumberUtils.formatPrice(goodsPriceDTO.getGroupPrice()));

                        // The open-group list is refilled in place from the response.
                        mOpenGroupItems.clear();
                        mOpenGroupItems.addAll(groupGoodsDetailsBean.getMallGoodsGroupJoinedList());
                        if (mOpenGroupItems.size() == 0) {
                            //隐藏组团信息
                            mLlGroupAmount.setVisibility(View.GONE);
                        } else {
                            mLlGroupAmount.setVisibility(View.VISIBLE);
                            // When the list is non-empty, the header shows its size; 3 joined
                            // groups give "3人". The adapter is then refreshed and auto-scrolling
                            // starts.
                            mTvGroupAmount.setText(mOpenGroupItems.size() + "人");
                            mAdapter.notifyDataSetChanged();
                            mRvGroup.start();
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        // On an API error, the page keeps whatever it last showed, and the message
                        // is shown as a toast.
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
        // Registered with the base activity's disposable handling, like every request in this
        // class.
        addDisposable(disposable);
    }

    /**
     * Loads the recommended group goods shown under the details.
     */
    private void requestRecommend() {
        HomeGroupListParams homeGroupListParams = new HomeGroupListParams();
        // The channel here is fixed at 1 and the page size at 4, independent of the channel from
        // the intent.
        homeGroupListParams.setSellChannel(1);
        homeGroupListParams.setLimit(4);
        homeGroupListParams.setMemberId(SPManger.getMemberId());
        mLoadingDialog.show();
        Disposable disposable = ApiModule.getApiManager().getGroupList(homeGroupListParams).subscribeWith(new HttpResultObserver<List<GeneralGoodsListBean>>() {
            @Override
            public void onNext(List<GeneralGoodsListBean> generalGoodsListBeans) {
                super.onNext(generalGoodsListBeans);
                mLoadingDialog.dismiss();
                // The list is replaced in place, and the grid is refreshed with
                // notifyDataSetChanged.
                mGroupGoods.clear();
                mGroupGoods.addAll(generalGoodsListBeans);
                mRecommendAdapter.notifyDataSetChanged();
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
            }
        });
        addDisposable(disposable);
    }

    /**
     * 校验商品状态
     *
     * @param goodsId
     */
    public void checkGoodsStatus(long goodsId) {
        // A logged-out user is sent to login and no request is made.
        if (!CheckLoginStatus.isLogined()) {
            startLoginActivity();
            return;
        }
        mLoadingDialog.show();
        Disposable disposable = ApiModule.getApiManager().getGoodsStatus(goodsId).subscribeWith(new HttpResultObserver<GoodsStatus>() {
            @Override
            public void onNext(GoodsStatus goodsStatus) {
                super.onNext(goodsStatus);
                mLoadingDialog.dismiss();
                // Status 0 or 10 means the goods are no longer valid. The details are reloaded so
                // the page reflects this, and the expired page is opened on top. Any other status
                // goes straight to a direct purchase (buy type 1).
                if (goodsStatus.getStatus() == 0 || goodsStatus.getStatus() == 10) {
                    //商品失效 需要刷新商品状态
                    requestGroupGoodsDetails();
                    // GoodsExpiredActivity is started right after the refresh request is sent,
                    // without waiting for its response.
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
        });
        addDisposable(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The auto-scrolling group list is stopped when the page is destroyed, and its rows are
        // recycled so their countdown timers are cancelled.
        if (mRvGroup != null) {
            mRvGroup.stop();
            mRvGroup.setAdapter(null);
        }
        // Stops the not-started countdown so it no longer calls back into this page's views.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Builds a one-supplier, one-item cart from mDetailsBean and opens PayActivity. buyType 1 is a
     * direct purchase, 2 starts a group, and 3 joins the group stored in groupItem. It needs
     * mDetailsBean to be set.
     */
    private void dealWithGoodsToBuy(int buyType) {
        List<ShopCarBean> shopCarBeans = new ArrayList<>();
        ShopCarBean shopCarBean = new ShopCarBean();
        shopCarBean.setSelect(true);
        shopCarBean.setSupplierId(mDetailsBean.getMallGoods().getSupplierId());
        shopCarBean.setSupplierName(mDetailsBean.getMallGoods().getSupplierName());
        List<ShoppingCarGoodsBean> cartItems = new ArrayList<>();
        ShoppingCarGoodsBean shoppingCarGoodsBean = new ShoppingCarGoodsBean();
        // The order is always a single unit, with a minimum purchase amount of 1 set below.
        shoppingCarGoodsBean.setBuyAmount(1);
        shoppingCarGoodsBean.setEdit(true);
        shoppingCarGoodsBean.setSelect(true);
        shoppingCarGoodsBean.setGoodsPriceDTO(mDetailsBean.getGoodsPriceDTO());
        shoppingCarGoodsBean.setItemId(mDetailsBean.getMallGoods().getId());
        shoppingCarGoodsBean.setItemName(mDetailsBean.getMallGoods().getGoodsName());
        shoppingCarGoodsBean.setItemType(0);
        shoppingCarGoodsBean.setStatus(mDetailsBean.getMallGoods().getStatus());
        // The cart image is the first detail image, if there is one.
        if (!mDetailsBean.getMallGoodsImgList().isEmpty()) {
            // The cart image is set only when there is at least one detail image; otherwise the
            // item has no image URL.
            shoppingCarGoodsBean.setImgUrl(mDetailsBean.getMallGoodsImgList().get(0).getUrl());
        }
        shoppingCarGoodsBean.setMinPurchaseAmount(1);
        // A direct purchase sets only sellChannel 1. Starting or joining a group sets the group id
        // and item buy type 2, and joining also records the joined group's id.
        if (buyType == 1) {
            shoppingCarGoodsBean.setSellChannel(1);
        } else if (buyType == 2) {
            shoppingCarGoodsBean.setGroupId(mDetailsBean.getMallGoodsGroup().getId());
            shoppingCarGoodsBean.setBuyType(2);
        } else if (buyType == 3) {
            shoppingCarGoodsBean.setGroupId(mDetailsBean.getMallGoodsGroup().getId());
            // groupItem comes from the most recent join click, so this branch depends on that
            // click having happened.
            shoppingCarGoodsBean.setGroupJoinedId(groupItem.getId());
            shoppingCarGoodsBean.setBuyType(2);
        }
        cartItems.add(shoppingCarGoodsBean);
        shopCarBean.setShoppingCartItemList(cartItems);
        shopCarBeans.add(shopCarBean);
        Intent intent = new Intent(mBaseActivity, PayActivity.class);
        // The cast holds because shopCarBeans was created as an ArrayList.
        intent.putParcelableArrayListExtra("shopCarBeans", (ArrayList<? extends Parcelable>) shopCarBeans);
        // PayActivity only sees buy types 1 and 2. Starting and joining a group both send 2 and
        // differ only in the cart item's groupJoinedId.
        if (buyType == 1) {
            intent.putExtra("buyType", 1);
        } else if (buyType == 2 || buyType == 3) {
            intent.putExtra("buyType", 2);
        }
        startActivity(intent);
    }

    /**
     * Asks the server whether a group can still be started or joined. A null groupJoinId means
     * starting a group; a non-null one means joining that existing group.
     */
    public void checkGroupStatus(Long groupId, Long groupJoinId) {
        if (!CheckLoginStatus.isLogined()) {
            startLoginActivity();
            return;
        }
        mLoadingDialog.show();
        // Uses EmptyObserver and reads the raw code, so each refusal code can pick its own dialog
        // instead of a generic error toast.
        Disposable disposable = ApiModule.getApiManager().getGroupStatus(groupId, groupJoinId).subscribeWith(new EmptyObserver<ObjectData>() {
            @Override
            public void onNext(ObjectData objectData) {
                super.onNext(objectData);
                mLoadingDialog.dismiss();
                // Code 0 proceeds to payment with buy type 2 or 3. The three codes below each set
                // dialogType and show the tip dialog. Any other code only dismisses the loading
                // dialog.
                if (objectData.getCode() == 0) {
                    // 团购活动可参与
                    if (groupJoinId == null) {
                        //发起拼团
                        dealWithGoodsToBuy(2);
                    } else {
                        //加入拼团
                        dealWithGoodsToBuy(3);
                    }
                } else if (objectData.getCode() == 30030002) {
                    //团购活动已结束
                    dialogType = 0;
                    // dialogType 0 makes the dialog button close this page.
                    mGroupDialog.setContent("活动已结束,请重新选购");
                    mGroupDialog.show();
                } else if (objectData.getCode() == 30030003) {
                    //团购商品已售罄
                    dialogType = 2;
                    // dialogType 2 makes the dialog button reload the details.
                    mGroupDialog.setContent("活动已售罄,点击确认后刷新页面");
                    mGroupDialog.show();
                } else if (objectData.getCode() == 30000067) {
                    //团购组已成
                    dialogType = 1;
                    // dialogType 1 makes the dialog button start a new group (buy type 2) instead
                    // of joining.
                    mGroupDialog.setContent("该团已成,您将发起新的拼团");
                    mGroupDialog.show();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On failure, only the loading dialog is dismissed; no message is shown here.
                mLoadingDialog.dismiss();
            }
        });
        addDisposable(disposable);
    }

}
