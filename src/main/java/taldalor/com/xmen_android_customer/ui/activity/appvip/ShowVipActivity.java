/*
 * Runs the screen for viewing and buying membership cards, whose ViewPager pages hold the server's
 * card types followed by a locally built 365 card, with pages 0, 1 and 2 handled explicitly.
 * Selecting a page sets type (1, 2 or 3) and reloads that card's fee rules and privileges through
 * getVipContent, while upDataBottom keeps the price bar in step with the fee rule held in
 * mCheckCardType. Buying goes from the pay sheet to buyNewCard, which creates an order and then
 * signs it for Alipay or WeChat Pay according to payMethod. The result comes back either through
 * onResume, which polls checkPayAppStatus three seconds after returning with Alipay selected, or
 * through a WechatPayResultMessage event while isWechatPaying is set. Bottom sheets also let a
 * card holder switch the bound car, and EventBus messages reload the cars or the card content.
 */
package taldalor.com.xmen_android_customer.ui.activity.appvip;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.ChangeCarNoAdapter;
import taldalor.com.xmen_android_customer.adapter.viewpager.VipCardKindPagerAdapter;
import taldalor.com.xmen_android_customer.adapter.viewpager.VipCardShowPagerAdapter;
import taldalor.com.xmen_android_customer.adapter.vip.PrivilegeAdapter;
import taldalor.com.xmen_android_customer.adapter.vip.VipFeeRuleAdapter;
import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarPageInfo;
import taldalor.com.xmen_android_customer.data.mine.CardAndOrderVOListBean;
import taldalor.com.xmen_android_customer.data.mine.CardsBean;
import taldalor.com.xmen_android_customer.data.pay.AliPayBean;
import taldalor.com.xmen_android_customer.data.pay.AliPayParams;
import taldalor.com.xmen_android_customer.data.pay.AliSignDate;
import taldalor.com.xmen_android_customer.data.pay.WechatPayParams;
import taldalor.com.xmen_android_customer.data.store.StoreListBean;
import taldalor.com.xmen_android_customer.data.vipcard.FeeRuleListBean;
import taldalor.com.xmen_android_customer.data.vipcard.PrivilegeListBean;
import taldalor.com.xmen_android_customer.data.vipcard.VipBuyRequestBody;
import taldalor.com.xmen_android_customer.data.vipcard.VipBuyResultBean;
import taldalor.com.xmen_android_customer.data.vipcard.VipCardTypeBean;
import taldalor.com.xmen_android_customer.data.vipcard.VipContentBean;
import taldalor.com.xmen_android_customer.data.vipcard.VipStatusBean;
import taldalor.com.xmen_android_customer.message.AddCarSuccessMessage;
import taldalor.com.xmen_android_customer.message.ChangerCardMessage;
import taldalor.com.xmen_android_customer.message.WechatPayResultMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.addcar.AddCarActivity;
import taldalor.com.xmen_android_customer.ui.activity.home.VipCardProtocolActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.pay.payresult.PayOrderResultActivity;
import taldalor.com.xmen_android_customer.ui.activity.protocol.AppProtocolActivity;
import taldalor.com.xmen_android_customer.ui.activity.web.RecommendActivity;
import taldalor.com.xmen_android_customer.utils.CarEnglishNameUtils;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.DoubleUtil;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NotifyAliUtils;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.PageJumpUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.utils.statusbar.StatusBarUtils;
import taldalor.com.xmen_android_customer.view.dialog.CarNumDialog;
import taldalor.com.xmen_android_customer.view.dialog.ChooseCarNoDialog;
import taldalor.com.xmen_android_customer.view.dialog.PayWayDialog;
import taldalor.com.xmen_android_customer.view.dialog.VipCardPayDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.ChooseCarNoClickListener;
import taldalor.com.xmen_android_customer.view.dialoginterface.PayDialogClickListener;
import taldalor.com.xmen_android_customer.view.dialoginterface.VipCardPayDialogCikckListener;
import taldalor.com.xmen_android_customer.view.shadow.ShadowContainer;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowVipActivity extends BaseActivity {

    RecyclerView mRvVipOffer;
    private TextView mTvRight;
    ViewPager mVpVipType;
    View mViewCar;
    TextView tvOne;
    View mViewStore;
    LinearLayout mLlStoreName;
    EditText mEtIntroductionName;
    LinearLayout mLlIntroductionName;
    TextView mTvExperienceStoreName;
    LinearLayout mLlCardType;
    ShadowContainer mScInfo;
    ImageView mIvCarBrand;
    TextView mTvRegisterCarName;
    TextView mTvRegisterCar;
    TextView mTvChangeCar;
    LinearLayout mLlRegisterCar;
    ShadowContainer mShadowContainer;
    TextView mTvCardTime;
    TextView mTvPrice;
    RecyclerView mRvCardType;
    TextView mTvBuyNow;
    RelativeLayout mRlFree;

    TextView mTvFree;
    ImageView mIvAgree;
    LinearLayout mLlBuy;
    TitleBar mTitleBar;
    TextView mTvCarNo;
    TextView mTvTreaty;
    ImageView mIvAgreeRule;
    TextView mTvProtocolTwo;
    LinearLayout mLlBottom;
    TextView mTvBuyMore;
    TextView mTvInvoice;
    LinearLayout mLlAgreeOne;
    LinearLayout mLlAgreeTwo;
    LinearLayout mLlShow;
    LinearLayout mLlPlatformOffer;
    ImageView mTvPre;
    ImageView mTvNext;
    ViewPager mVpCard;
    LinearLayout mLlCarNo;
    private BottomSheetDialog mChangeCarDialog, mPaySheetDialog;

    private VipCardKindPagerAdapter mVpAdapter;
    private VipCardShowPagerAdapter mVpCardAdapter;
    private PrivilegeAdapter mPrivilegeAdapter;
    private VipFeeRuleAdapter mVipFeeRuleAdapter;
    private VipCardPayDialog mPayDialog;
    private PayWayDialog mPayWayDialog;
    private ImageView mIvAliSelect, mIvWechatSelect;
    private LinearLayout mLlPayWay, mLlWechatPay, mLlAliPay;
    private ChooseCarNoDialog mChooseCarNoDialog;
    private View mAddCarView;
    /**
     * Request code that onActivityResult matches to read back a chosen store; results with any
     * other code are ignored.
     */
    private int CHOOSE_STORE = 201;
    private StoreListBean mStoreListBean;
    /**
     * Local card type appended after the server's card types in requestVipCardType, so it occupies
     * the page after them; it gets its icon in intData.
     */
    private VipCardTypeBean superPlatform;//超人.365
    /**
     * Backing list of the fee-rule grid. getVipContent clears and refills it in place and page 2
     * empties it, each time followed by an adapter notify. A grid click leaves the select flag on
     * exactly one entry.
     */
    private List<FeeRuleListBean> mFeeRules;
    /**
     * Card type of the page last chosen in onPageSelected; a null card id on it makes pages 0 and
     * 1 show the buying layout, otherwise the holder layout.
     */
    private VipCardTypeBean mOperateVipCardType;
    /**
     * Cards shown on page 2, filtered by getMemberCards to entries whose card type is 0.
     */
    private List<CardAndOrderVOListBean> mData;
    private List<CarBean> mCarBeans;
    private List<VipCardTypeBean> mCardTypeDatas;
    private List<PrivilegeListBean> mPrivilegeBeans;
    private List<PrivilegeListBean> mPlatformCardPrivilege;
    /**
     * mCurrentPosition mirrors the pager page and decides which order is built. payMethod is 0 for
     * Alipay and 1 for WeChat Pay, so a fresh screen defaults to Alipay. payType is set by
     * buyNewCard (8 on page 0, 12 on page 1) and reused by checkPayAppStatus.
     */
    private int mCurrentPosition, payMethod, payType;
    /**
     * isAgree follows the first agreement checkbox and is required before any purchase;
     * isAgreeRule follows the second checkbox, starts checked and is only required on page 2.
     */
    private boolean isAgree = false, isAgreeRule = true;
    /**
     * Also 3 on the 365 page. getVipContent sends it with its request, so it must be set before
     * that call; upDataBottom shows the fixed 365 price only when it is 3.
     */
    private int type;  //1 商城卡  2 集采卡
    /**
     * mCarNo belongs to the car-number input dialog; carNo is the car picked in the choose-car
     * dialog and goes to submitVipCard; changeCarNo and changeCarBrand hold the car picked in the
     * change-car sheet until changeCarNo sends it; mRegisterCarNo keeps the registered car from
     * the last content response.
     */
    private String mCarNo, mRegisterCarNo, carNo, changeCarNo, changeCarBrand;
    private CarNumDialog mCarNumDialog;
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd ");
    /**
     * cardId comes from the intent extra read in initView and is null when that extra is 0; page 1
     * content, the fee-list link and the success page use it. carId is the car picked in the
     * choose-car dialog and is sent with shop and 365 orders.
     */
    private Long carId, cardId, cardIdTag;  //车辆id,卡id
    private VipContentBean mVipContentBean;
    private Timer mTimer;
    private int member;
    private TimerTask mTask;
    /**
     * Id of the order created by buyNewCard; non-zero means a payment may still be pending.
     * onResume polls it on the Alipay path, and it returns to 0 once checkPayAppStatus answers or
     * when no Alipay client is installed.
     */
    private long creatCardOrderId;
    private boolean isWechatPaying; //本页把支付交给了微信, 只有本页处理其结果
    /**
     * Fee rule whose price is shown and ordered, set by a grid click or by getVipContent's
     * recommended or fallback choice. upDataBottom on pages 0 and 1 and buyNewCard read it
     * directly, so a rule must be chosen before they run.
     */
    private FeeRuleListBean mCheckCardType;
    private int uiTag, dataType, position, showPosition;
    /**
     * Id of the car picked in the change-car sheet; 0 means none is picked and changeCarNo refuses
     * to send.
     */
    private long changeCarId;
    private TextView mTvOlderCarNo, mTvRemainTime, mTvButton;
    private RecyclerView mRvCarNo;
    private ChangeCarNoAdapter mChangeCarNoAdapter;
    private TextView mTvPayMoney, mTvOrderInfo, mTvPayWay, mTvPaySure;
    private ImageView mIvPayClose, mIvClose;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_show;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the screen resumes with an order pending and Alipay selected, as after
        // aliPaySign launches the Alipay client; the WeChat path waits for its event in getMessage
        // instead. The loading dialog stays until checkPayAppStatus answers.
        if (creatCardOrderId != 0 && payMethod == 0) {
            mLoadingDialog.show();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    checkPayAppStatus(creatCardOrderId);
                }
            };
            mTimer = new Timer();
            // The single-shot Timer runs the check once after 3000 ms on the timer's own thread;
            // onDestroy cancels it so a queued check does not run after the screen is gone.
            mTimer.schedule(mTask, 3000);
        }
        // Page 2 only reloads its cards; on other pages requestVipCardType rebuilds the pager,
        // which also reruns the start-page choice driven by dataType and showPosition.
        if (mVpVipType.getCurrentItem() == 2) {
            getMemberCards();
        } else {
            requestVipCardType();
        }
    }

    @Override
    public void initView() {
        StatusBarUtils.setLightStatusBar(this, false);
        mTvRight = mTitleBar.findViewById(R.id.title_bar_tv_right);
        // type picks the starting page in requestVipCardType (0 shop card, 1 by stored VIP status,
        // 3 the 365 page); the extra named carId is stored in cardId; showPosition 1 forces page
        // 1.
        dataType = getIntent().getIntExtra("type", 0);
        cardId = getIntent().getLongExtra("carId", 0);
        showPosition = getIntent().getIntExtra("showPosition", -1);
        // An id of 0 becomes null so getVipContent sends no card id; a real id sets uiTag to 1 and
        // is copied to cardIdTag.
        if (cardId == 0) {
            cardId = null;
        } else {
            uiTag = 1;
            cardIdTag = cardId;
        }
        mTvRight.setVisibility(View.VISIBLE);
        mLlStoreName.setVisibility(View.GONE);
        mLlIntroductionName.setVisibility(View.GONE);
        // intData must run first because initActivityView hands the lists it creates to the
        // adapters; initDialog creates the dialogs and sheet views that addClickListener attaches
        // listeners to.
        intData();
        initDialog();
        initActivityView();

    }

    private void initDialog() {
        mPayDialog = new VipCardPayDialog(mBaseActivity);
        mPayWayDialog = new PayWayDialog(mBaseActivity);
        mChooseCarNoDialog = new ChooseCarNoDialog(mBaseActivity);
        //更换车辆
        mChangeCarDialog = new BottomSheetDialog(mBaseActivity);
        View changeDialogView = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_change_car, null);
        mChangeCarDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mChangeCarDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mChangeCarDialog.setContentView(changeDialogView);
        mChangeCarDialog.setCancelable(true);
        // The cast works only after setContentView, which places the inflated view inside the
        // sheet's design_bottom_sheet container whose layout params are CoordinatorLayout params;
        // inflated without a root, the view has no parent before that. Zero margins and a
        // transparent container let the layout's own background fill the sheet.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) changeDialogView.getParent()).getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        mChangeCarDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mChangeCarDialog.setCanceledOnTouchOutside(true);

        mTvOlderCarNo = changeDialogView.findViewById(R.id.tv_older_car_no);
        mTvRemainTime = changeDialogView.findViewById(R.id.tv_remain_time);
        mRvCarNo = changeDialogView.findViewById(R.id.rv_car);
        mIvClose = changeDialogView.findViewById(R.id.iv_close);
        mTvButton = changeDialogView.findViewById(R.id.tv_button);

        //pay dialog
        mPaySheetDialog = new BottomSheetDialog(mBaseActivity);
        // Built the same way as the change-car sheet. Its views hold the order title and amount,
        // the pay-way row that opens the Alipay and WeChat list, and the confirm button handled by
        // mTvPaySure.
        View dialogView = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_pay_vip, null);
        mPaySheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mPaySheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPaySheetDialog.setContentView(dialogView);
        mPaySheetDialog.setCancelable(true);
        CoordinatorLayout.LayoutParams parse = (CoordinatorLayout.LayoutParams) ((View) dialogView.getParent()).getLayoutParams();
        parse.setMargins(0, 0, 0, 0);
        mPaySheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mPaySheetDialog.setCanceledOnTouchOutside(true);


        mIvPayClose = dialogView.findViewById(R.id.iv_close);
        mTvPayMoney = dialogView.findViewById(R.id.tv_pay_money);
        mTvOrderInfo = dialogView.findViewById(R.id.tv_order_info);
        mTvPayWay = dialogView.findViewById(R.id.tv_pay_way);
        mTvPaySure = dialogView.findViewById(R.id.tv_pay);

        mLlPayWay = dialogView.findViewById(R.id.ll_pay_way);
        mLlWechatPay = dialogView.findViewById(R.id.ll_wechat_pay);
        mIvWechatSelect = dialogView.findViewById(R.id.iv_select_wechat);
        mLlAliPay = dialogView.findViewById(R.id.ll_ali_pay);
        mIvAliSelect = dialogView.findViewById(R.id.iv_select_ali);

    }

    private void initActivityView() {
        //会员特权
        GridLayoutManager privilege = new GridLayoutManager(mBaseActivity, 4);
        // Privilege icons sit in a four-column grid and fee rules below in three columns; both
        // adapters get the field lists, which later responses clear and refill before notifying.
        mPrivilegeAdapter = new PrivilegeAdapter(mBaseActivity, mPrivilegeBeans);
        mRvVipOffer.setLayoutManager(privilege);
        mRvVipOffer.setAdapter(mPrivilegeAdapter);
        mRvVipOffer.setNestedScrollingEnabled(false);
        //费用列表
        GridLayoutManager feeList = new GridLayoutManager(mBaseActivity, 3);
        mVipFeeRuleAdapter = new VipFeeRuleAdapter(mBaseActivity, mFeeRules);
        mRvCardType.setLayoutManager(feeList);
        mRvCardType.setAdapter(mVipFeeRuleAdapter);
        mRvCardType.setLayoutManager(feeList);
        //车辆列表
        LinearLayoutManager carInfo = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        // The change-car list and the choose-car dialog both show mCarBeans, which requestCars
        // fills.
        mChangeCarNoAdapter = new ChangeCarNoAdapter(mBaseActivity, mCarBeans);
        // The add-car footer opens AddCarActivity and closes the sheet; an AddCarSuccessMessage
        // later received by getMessage reloads the car list.
        mAddCarView = LinearLayout.inflate(mBaseActivity, R.layout.add_car_foot, null);
        mAddCarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mBaseActivity, AddCarActivity.class);
                startActivity(intent);
                mChangeCarDialog.dismiss();
            }
        });
        mChangeCarNoAdapter.addFooterView(mAddCarView);
        mRvCarNo.setLayoutManager(carInfo);
        mRvCarNo.setAdapter(mChangeCarNoAdapter);
    }

    private void intData() {
        mData = new ArrayList<>();
        mCarBeans = new ArrayList<>();
        mCardTypeDatas = new ArrayList<>();
        superPlatform = new VipCardTypeBean("超人·365会员", "线下连锁会员");
        superPlatform.setDrawableSrc(R.drawable.platform_vip_icon);
        mPrivilegeBeans = new ArrayList<>();
        mFeeRules = new ArrayList<>();
        mPlatformCardPrivilege = new ArrayList<>();
        // Eight fixed privilege entries, each an icon address and a label, that page 2 shows in
        // place of server privileges.
        mPlatformCardPrivilege.add(new PrivilegeListBean("https://assets.example/card/365chengbenxiche2x.png", "成本洗车"));
        mPlatformCardPrivilege.add(new PrivilegeListBean("https://assets.example/card/365dazhebaoyang.png", "85折保养"));
        mPlatformCardPrivilege.add(new PrivilegeListBean("https://assets.example/card/365mianfeijiuyuan2x.png", "免费救援"));
        mPlatformCardPrivilege.add(new PrivilegeListBean("https://assets.example/card/365xianshihuodong2x.png", "限时活动"));
        mPlatformCardPrivilege.add(new PrivilegeListBean("https://assets.example/card/365mianfeisiye2x.png", "免费防冻液"));
        mPlatformCardPrivilege.add(new PrivilegeListBean("https://assets.example/card/365bolishui2x.png", "免费玻璃水"));
        mPlatformCardPrivilege.add(new PrivilegeListBean("https://assets.example/card/365shacheyou2x.png", "免费刹车油"));
        mPlatformCardPrivilege.add(new PrivilegeListBean("https://assets.example/card/365zhuliyou@2x.png", "免费助力油"));
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                finish();
            }
        });

        // Each page change rewrites the shared layout for that card and sets type before loading
        // content. Pages 0 and 1 show the buy bar and fee rules; page 2 hides the buy bar and
        // shows the owned-card pager.
        mVpVipType.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                // Indexes the list built by requestVipCardType, so the pager and mCardTypeDatas
                // must hold the same entries.
                mOperateVipCardType = mCardTypeDatas.get(position);
                if (position == 0) {
                    mLlStoreName.setVisibility(View.GONE);
                    mLlCarNo.setVisibility(View.VISIBLE);
                    mScInfo.setVisibility(View.VISIBLE);
                    mTvRegisterCar.setText("注册车辆");
                    mLlIntroductionName.setVisibility(View.GONE);
                    mTvFree.setVisibility(View.GONE);
                    mLlAgreeTwo.setVisibility(View.GONE);
                    mTvTreaty.setText("《商城会员服务协议》");
                    mTvProtocolTwo.setText("");
                    mLlCardType.setVisibility(View.VISIBLE);
                    mLlPlatformOffer.setVisibility(View.GONE);
                    mTvRight.setVisibility(View.VISIBLE);
                    mVpCard.setVisibility(View.GONE);
                    mShadowContainer.setVisibility(View.GONE);
                    mLlShow.setVisibility(View.GONE);
                    mTvTreaty.setText("《商城会员服务协议》");
                    mLlBuy.setVisibility(View.VISIBLE);
                    type = 1;
                    // type was set to 1 just above, so this asks for shop-card content with the
                    // selected type's card id.
                    getVipContent(mOperateVipCardType.getCardId());
                    mLlStoreName.setVisibility(View.GONE);
                    mLlIntroductionName.setVisibility(View.GONE);
                    mTvFree.setVisibility(View.GONE);
                    // A null card id shows the buying layout with car field, fee grid and first
                    // agreement; otherwise changeUi(false) shows the holder layout and the info
                    // card is hidden.
                    if (mOperateVipCardType.getCardId() == null) {
                        mLlStoreName.setVisibility(View.GONE);
                        mLlCarNo.setVisibility(View.VISIBLE);
                        mTvRegisterCarName.setText("注册车辆");
                        mLlIntroductionName.setVisibility(View.GONE);
                        mTvFree.setVisibility(View.GONE);
                        mLlAgreeTwo.setVisibility(View.GONE);
                        mTvTreaty.setText("《商城会员服务协议》");
                        mTvProtocolTwo.setText("");
                        mLlCardType.setVisibility(View.VISIBLE);
                        mLlPlatformOffer.setVisibility(View.GONE);
                        mLlRegisterCar.setVisibility(View.GONE);
                        mShadowContainer.setVisibility(View.GONE);
                        mLlAgreeOne.setVisibility(View.VISIBLE);

                        mLlBottom.setVisibility(View.VISIBLE);
                        mTvInvoice.setVisibility(View.GONE);
                        mRvCardType.setVisibility(View.VISIBLE);
                    } else {
                        changeUi(false);
                        mScInfo.setVisibility(View.GONE);
                    }
                    mLlPlatformOffer.setVisibility(View.GONE);
                } else if (position == 1) {
                    // The fee-list link is shown on page 1 only when the stored VIP status is 2, a
                    // value getVipStatusBean writes.
                    if (SPManger.getVipStatus() == 2) {
                        mTvRight.setVisibility(View.VISIBLE);
                    } else {
                        mTvRight.setVisibility(View.GONE);
                    }
                    mLlBuy.setVisibility(View.VISIBLE);
                    mLlShow.setVisibility(View.GONE);
                    mVpCard.setVisibility(View.GONE);
                    mTvTreaty.setText("《集采会员服务协议》");
                    mShadowContainer.setVisibility(View.GONE);
                    type = 2;
                    // Without a card id it loads the buying rules and shows the purchase layout;
                    // with one it loads content for the cardId field from the intent, not this
                    // type's card id.
                    if (mOperateVipCardType.getCardId() == null) {
                        getVipContent(null);
                        changeUi(true);
                    } else {
                        getVipContent(cardId);
                        changeUi(false);
                    }
                    mShadowContainer.setVisibility(View.GONE);
                    mLlAgreeTwo.setVisibility(View.GONE);
                    mLlStoreName.setVisibility(View.GONE);
                    mLlIntroductionName.setVisibility(View.GONE);
                    mTvFree.setVisibility(View.GONE);
                    mScInfo.setVisibility(View.GONE);
                    mLlPlatformOffer.setVisibility(View.GONE);
                } else if (position == 2) {
                    // Page 2 content is local: fee rules are emptied, the fixed privileges replace
                    // the server ones, and getMemberCards decides between the owned-card pager and
                    // the free-card link.
                    type = 3;
                    mTvRight.setVisibility(View.GONE);
                    mVpCard.setVisibility(View.VISIBLE);
                    mLlRegisterCar.setVisibility(View.GONE);
                    mShadowContainer.setVisibility(View.GONE);
                    mFeeRules.clear();
                    mPrivilegeBeans.clear();
                    mTvTreaty.setText("《超人·365会员服务协议》");
                    mLlStoreName.setVisibility(View.GONE);
                    mLlIntroductionName.setVisibility(View.GONE);
                    mTvFree.setVisibility(View.GONE);
                    mLlBuy.setVisibility(View.GONE);
                    mScInfo.setVisibility(View.GONE);
                    mLlShow.setVisibility(View.VISIBLE);
                    mPrivilegeBeans.addAll(mPlatformCardPrivilege);
                    mVipFeeRuleAdapter.notifyDataSetChanged();
                    mPrivilegeAdapter.notifyDataSetChanged();
                    mLlPlatformOffer.setVisibility(View.VISIBLE);
                    getMemberCards();
                    // With type 3 set, upDataBottom shows the fixed 365 price without reading
                    // mCheckCardType.
                    upDataBottom();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mVipFeeRuleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: only the tapped rule is flagged and becomes mCheckCardType, then
                // the price bar is refreshed.
                for (int i = 0; i < mFeeRules.size(); i++) {
                    if (i == position) {
                        mFeeRules.get(i).setSelect(true);
                        mCheckCardType = mFeeRules.get(i);
                    } else {
                        mFeeRules.get(i).setSelect(false);
                    }
                }
                mVipFeeRuleAdapter.notifyDataSetChanged();
                upDataBottom();
            }
        });
        // Older pay dialog: its pay button orders at once and its change link opens the pay-way
        // dialog.
        mPayDialog.setVipCardPayDialogListener(new VipCardPayDialogCikckListener() {
            @Override
            public void changePayWay(View view) {
                mPayWayDialog.show();
            }

            @Override
            public void pay(View view) {
                buyNewCard();
                mPayDialog.dismiss();
            }
        });

        mPayWayDialog.setClickListener(new PayDialogClickListener() {
            @Override
            public void aliPay(View view) {
                // These choices only record payMethod; the labels change when payClick confirms.
                payMethod = 0;
            }

            @Override
            public void wechatPay(View view) {
                payMethod = 1;
            }

            @Override
            public void payClick(View view) {
                if (payMethod == 0) {
                    mPayDialog.setPayWay("支付宝支付");
                    mTvPayWay.setText("支付宝支付");
                    mTvPayWay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ali_pay_icon),
                            null, getResources().getDrawable(R.drawable.arr_right),
                            null);
                } else if (payMethod == 1) {
                    mPayDialog.setPayWay("微信支付");
                    mTvPayWay.setText("微信支付");
                    mTvPayWay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.wechat_pay_icon),
                            null, getResources().getDrawable(R.drawable.arr_right),
                            null);
                }
                mPayWayDialog.dismiss();
            }
        });

        mChooseCarNoDialog.setClickListener(new ChooseCarNoClickListener() {
            @Override
            public void addNewCar(View view) {
                Intent intent = new Intent(mBaseActivity, AddCarActivity.class);
                startActivity(intent);
                mChooseCarNoDialog.dismiss();
            }

            @Override
            public void cancel(View view) {
                mChooseCarNoDialog.dismiss();
            }

            @Override
            public void setItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the picked car's number and id for buyNewCard and submitVipCard and shows
                // the number in the car field that buyNewCard reads back.
                CarBean item = mCarBeans.get(position);
                carNo = mCarBeans.get(position).getCarNo();
                carId = mCarBeans.get(position).getId();
                mTvCarNo.setText(carNo);
                mChooseCarNoDialog.dismiss();
            }
        });

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mBaseActivity, AppCardFeeListActivity.class);
                if (mCurrentPosition == 0) {
                    intent.putExtra("type", 0);
                } else if (mCurrentPosition == 1) {
                    intent.putExtra("type", 1);
                }
                // longValue needs the current type to have a card id. The link is hidden on page
                // 2, so extras type 0 or 1 tell the fee list which card it shows.
                intent.putExtra("cardId", mCardTypeDatas.get(mCurrentPosition).getCardId().longValue());
                startActivity(intent);
            }
        });

        mTvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A modify count of 0 blocks the change; the same count is shown when
                // tv_change_car opens the sheet.
                if (mVipContentBean.getModifyCount() == 0) {
                    ToastUtils.showShortToast("更换次数已用尽");
                } else {
                    changeCarNo();
                }
            }
        });

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mChangeCarDialog.dismiss();
            }
        });

        mChangeCarNoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice over the cars; the picked car's id, number and brand wait here
                // until the confirm button calls changeCarNo.
                for (int i = 0; i < mCarBeans.size(); i++) {
                    if (i == position) {
                        mCarBeans.get(i).setSelect(true);
                        changeCarId = mCarBeans.get(i).getId();
                        changeCarNo = mCarBeans.get(i).getCarNo();
                        changeCarBrand = mCarBeans.get(i).getCarBrandName();
                    } else {
                        mCarBeans.get(i).setSelect(false);
                    }
                }
                mChangeCarNoAdapter.notifyDataSetChanged();
            }
        });

        mIvPayClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaySheetDialog.dismiss();
            }
        });

        mTvPayWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-sheet list of pay ways; picking one hides it again.
                mLlPayWay.setVisibility(View.VISIBLE);
            }
        });

        // Page 2 goes to the 365 protocol flow instead of ordering directly. For the other pages
        // the buy button is disabled until a payment result or an error re-enables it.
        mTvPaySure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentPosition != 2) {
                    mTvBuyNow.setClickable(false);
                    mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.background_color));
                    buyNewCard();
                } else {
                    submitVipCard();
                }
                mPaySheetDialog.dismiss();
            }
        });

        mLlWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches only when the other way was selected, keeping the check marks,
                // payMethod and both labels in step; tapping the current way just closes the list.
                // INVISIBLE keeps the list's space in the layout.
                if (payMethod == 0) {
                    mIvAliSelect.setVisibility(View.GONE);
                    mIvWechatSelect.setVisibility(View.VISIBLE);
                    payMethod = 1;
                    changePayIocn();
                }
                mLlPayWay.setVisibility(View.INVISIBLE);
            }
        });

        mLlAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the WeChat row, switching to Alipay.
                if (payMethod == 1) {
                    mIvAliSelect.setVisibility(View.VISIBLE);
                    mIvWechatSelect.setVisibility(View.GONE);
                    payMethod = 0;
                    changePayIocn();
                }
                mLlPayWay.setVisibility(View.INVISIBLE);
            }
        });

    }

    @Override
    public void requestData() {
        // Loads the card types, which build the pager, and the member's cars for both car pickers.
        requestVipCardType();
        requestCars();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object object) {
        // EventBus delivers each posted object of any type here on the main thread, and the
        // instance checks pick the ones this screen handles. A card change reloads content for the
        // intent's card id.
        if (object instanceof ChangerCardMessage) {
            getVipContent(cardId);
        } else if (object instanceof AddCarSuccessMessage) {
            requestCars();
        } else if (object instanceof WechatPayResultMessage && isWechatPaying) { //本页发起的微信支付结果
            isWechatPaying = false;
            mLoadingDialog.dismiss();
            mTvBuyNow.setClickable(true);
            mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.black));
            WechatPayResultMessage payResultMessage = (WechatPayResultMessage) object;
            // Code 0 asks the server to confirm the order before showing success; -1 and -2 show a
            // short message and the failure page at once.
            if (payResultMessage.getPayResultCode() == 0) {
                mLoadingDialog.show();
                checkPayAppStatus(creatCardOrderId);
                return;
            } else if (payResultMessage.getPayResultCode() == -1) {
                ToastUtils.showShortToast("支付异常");
                Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                intent.putExtra("result", 1);
                startActivity(intent);
            } else if (payResultMessage.getPayResultCode() == -2) {
                ToastUtils.showShortToast("取消支付");
                Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                intent.putExtra("result", 1);
                startActivity(intent);
            }
            // On code 0 the screen stays for checkPayAppStatus to open the result page; any other
            // code of its payment finishes it.
            finish();
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_free:
            case R.id.tv_free:
                // Both the banner and its label open the 365 card web page.
                Intent intent = new Intent(mBaseActivity, RecommendActivity.class);
                intent.putExtra("webUrl", "http://web.example/web/freeKeep.html");
                intent.putExtra("title", "365会员卡");
                startActivity(intent);
                break;
            case R.id.tv_invoice:
                Intent freeListIntent = new Intent(mBaseActivity, AppCardFeeListActivity.class);
                // Opens the fee list with the intent's card id, which is null when none was
                // passed.
                freeListIntent.putExtra("cardId", cardId);
                startActivity(freeListIntent);
                break;
            case R.id.tv_buy_now:
                // On pages 0 and 1 the buy button needs the agreement and a chosen fee rule, and a
                // missing rule returns without a message. It then fills the pay sheet and shows
                // it; the sheet's confirm button places the order.
                if (mCurrentPosition == 0) {
                    if (!isAgree) {
                        ToastUtils.showShortToast("请同意商城会员服务协议");
                        return;
                    }
                    if (mCheckCardType == null) {
                        return;
                    }
                    mTvOrderInfo.setText("商城会员订单");
                    // The amount is the pay price computed in getVipContent, turned into text by
                    // string concatenation.
                    mTvPayMoney.setText(mCheckCardType.getPayPrice() + "");
                } else if (mCurrentPosition == 1) {
                    if (!isAgree) {
                        ToastUtils.showShortToast("请同意集采会员服务协议");
                        return;
                    }
                    if (mCheckCardType == null) {
                        return;
                    }
                    mTvOrderInfo.setText("集采会员订单");
                    mTvPayMoney.setText(mCheckCardType.getPayPrice() + "");
                } else if (mCurrentPosition == 2) {
                    // Page 2 also needs the second agreement, which starts checked, and always
                    // shows a fixed 365.00.
                    if (!isAgree || !isAgreeRule) {
                        ToastUtils.showShortToast("请同意超人·365会员协议");
                        return;
                    }
                    mTvOrderInfo.setText("超人·365会员订单");
                    mTvPayMoney.setText("365.00");
                }
                mPaySheetDialog.show();
                break;
            case R.id.tv_buy_more:
                Intent buy = new Intent(mBaseActivity, VipBuyActivity.class);
                buy.putExtra("buyType", 0);
                buy.putExtra("position", 2);
                startActivity(buy);
                break;
            case R.id.tv_pre:
                // Previous and next keep the pager within pages 0 to 2; the page change then runs
                // onPageSelected.
                if (mVpVipType.getCurrentItem() > 0) {
                    mVpVipType.setCurrentItem(mVpVipType.getCurrentItem() - 1);
                }
                break;
            case R.id.tv_next:
                if (mVpVipType.getCurrentItem() != 2) {
                    mVpVipType.setCurrentItem(mVpVipType.getCurrentItem() + 1);
                }
                break;
            case R.id.tv_car_no:
                mChooseCarNoDialog.show();
                break;
            case R.id.iv_agree:
                if (isAgree) {
                    isAgree = false;
                    mIvAgree.setImageDrawable(getResources().getDrawable(R.drawable.un_select_black));
                } else {
                    isAgree = true;
                    mIvAgree.setImageDrawable(getResources().getDrawable(R.drawable.select_black));
                }
                break;
            case R.id.iv_agree_rule:
                if (isAgreeRule) {
                    isAgreeRule = false;
                    mIvAgreeRule.setImageDrawable(getResources().getDrawable(R.drawable.un_select_black));
                } else {
                    isAgreeRule = true;
                    mIvAgreeRule.setImageDrawable(getResources().getDrawable(R.drawable.select_black));
                }
                break;
            case R.id.tv_change_car:
                // Fills the sheet from the last content response, which must have arrived; with no
                // changes left the confirm button is greyed and relabelled, and its click listener
                // also refuses.
                mTvRemainTime.setText("(您还能更换" + mVipContentBean.getModifyCount() + "次)");
                mTvOlderCarNo.setText(mVipContentBean.getCarNo());
                if (mVipContentBean.getModifyCount() == 0) {
                    mTvButton.setBackground(getResources().getDrawable(R.drawable.unclickable_shape_5));
                    mTvButton.setTextColor(getResources().getColor(R.color.text_light_color));
                    mTvButton.setText("更换次数已用尽");
                } else {
                    mTvButton.setBackground(getResources().getDrawable(R.drawable.black_shape_5));
                    mTvButton.setTextColor(getResources().getColor(R.color.white_color));
                    mTvButton.setText("确认更换");
                }
                mChangeCarDialog.show();
                break;
            case R.id.tv_treaty:
                // Pages 0 and 1 open the same agreement page with type 2; on page 2 the link
                // continues into submitVipCard.
                if (mCurrentPosition == 0) {
                    Intent intent1 = new Intent(mBaseActivity, AppProtocolActivity.class);
                    intent1.putExtra("type", 2);
                    startActivity(intent1);
                } else if (mCurrentPosition == 1) {
                    Intent intent1 = new Intent(mBaseActivity, AppProtocolActivity.class);
                    intent1.putExtra("type", 2);
                    startActivity(intent1);
                } else if (mCurrentPosition == 2) {
                    submitVipCard();
                }
                break;
            default:
                break;
        }
    }

    private void showCarNumDialog() {
        if (mCarNumDialog == null) {
            // Created once and reused; later calls only push the current mCarNo into it.
            mCarNumDialog = new CarNumDialog(mBaseActivity, true, mCarNo, new CarNumDialog.GetCarNo() {
                @Override
                public void getCarNo(String carNo) {
                    mCarNo = carNo;
                    StringBuffer newCarNo = new StringBuffer(mCarNo);
                    // insert at index 2 needs a number of at least two characters, otherwise
                    // StringBuffer throws; the field shows the number as entered.
                    newCarNo.insert(2, "·");
                    mTvCarNo.setText(carNo);
                }
            });
        }
        mCarNumDialog.setCarNo(mCarNo);
        mCarNumDialog.show();
    }

    /**
     * true shows the buying layout with car field, fee grid, agreements and buy bar; false shows
     * the holder layout with the registered car card. Both hide the invoice link, and callers set
     * the other views per page.
     */
    public void changeUi(boolean isPlatform) {
        if (isPlatform) {
            mLlRegisterCar.setVisibility(View.GONE);
            mShadowContainer.setVisibility(View.GONE);
            mLlAgreeOne.setVisibility(View.VISIBLE);
            mLlAgreeTwo.setVisibility(View.VISIBLE);

            mLlBottom.setVisibility(View.VISIBLE);
            mTvInvoice.setVisibility(View.GONE);
            mRvCardType.setVisibility(View.VISIBLE);
            mLlCardType.setVisibility(View.VISIBLE);
            mLlCarNo.setVisibility(View.VISIBLE);
        } else {
            mLlRegisterCar.setVisibility(View.VISIBLE);
            mShadowContainer.setVisibility(View.VISIBLE);
            mLlAgreeOne.setVisibility(View.GONE);
            mLlAgreeTwo.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.GONE);
            mTvInvoice.setVisibility(View.GONE);
            mRvCardType.setVisibility(View.GONE);
            mLlCardType.setVisibility(View.GONE);
            mLlCarNo.setVisibility(View.GONE);
        }
    }

    public void getVipContent(Long cardId) {
        mLoadingDialog.show();
        // Requests content for the given card id and the current type. On success each fee rule
        // gets a pay price, one rule is pre-selected, and the lists, adapters, registered car and
        // price bar are refreshed; on error the old lists stay.
        addDisposable(ApiModule.getApiManager().getVipContent(cardId, type).subscribeWith(new HttpResultObserver<VipContentBean>() {
            @Override
            public void onNext(VipContentBean vipContentBean) {
                super.onNext(vipContentBean);
                mVipContentBean = vipContentBean;
                mLoadingDialog.dismiss();
                mFeeRules.clear();
                mPrivilegeBeans.clear();
                List<FeeRuleListBean> feeRuleList = vipContentBean.getFeeRuleList();
                for (int i = 0; i < feeRuleList.size(); i++) {
                    FeeRuleListBean feeRule = feeRuleList.get(i);
                    // The discount is divided by 10 and multiplied with the original price through
                    // DoubleUtil.mul; a discount of 0 means none, so the pay price equals the
                    // original price.
                    if (feeRule.getDiscount() != 0) {
                        feeRule.setPayPrice(DoubleUtil.mul(feeRule.getDiscount() / 10, feeRule.getOriginalPrice()));
                    } else {
                        feeRule.setPayPrice(feeRule.getOriginalPrice());
                    }
                    // Every rule with recommend 1 is flagged, and the last of them becomes
                    // mCheckCardType.
                    if (feeRuleList.get(i).getRecommend() == 1) {
                        feeRuleList.get(i).setSelect(true);
                        mCheckCardType = feeRuleList.get(i);
                    }
                }
                mRegisterCarNo = vipContentBean.getCarNo();
                // The registered car, or a placeholder when there is none, fills the holder card;
                // the brand name is mapped to an image file name under UrlsManager.IMG_URL.
                if (!TextUtils.isEmpty(vipContentBean.getCarNo())) {
                    mTvRegisterCar.setText(vipContentBean.getCarNo());
                } else {
                    mTvRegisterCar.setText("暂无注册车辆...");
                }
                ImagLoader.loadCircleImage(mBaseActivity, UrlsManager.IMG_URL + CarEnglishNameUtils.getCarUrls(vipContentBean.getCarBrandName()) + ".png", mIvCarBrand);
                Date date = new Date(vipContentBean.getEndTime());
                boolean b = false;
                // When no rule is recommended, the second rule is selected by default. A list of
                // exactly one selects its only rule.
                if (feeRuleList.size() > 0) {
                    for (int i = 0; i < feeRuleList.size(); i++) {
                        if (feeRuleList.get(i).isSelect()) {
                            b = true;
                            break;
                        }
                    }
                    if (!b) {
                        int index = feeRuleList.size() > 1 ? 1 : 0;
                        feeRuleList.get(index).setSelect(true);
                        mCheckCardType = feeRuleList.get(index);
                    }
                }
                // Refilled after the selection pass so the grid draws the flags. An empty rule
                // list leaves mCheckCardType as an earlier response or click set it.
                mFeeRules.addAll(vipContentBean.getFeeRuleList());
                mPrivilegeBeans.addAll(vipContentBean.getPrivilegeList());
                mVipFeeRuleAdapter.notifyDataSetChanged();
                mPrivilegeAdapter.notifyDataSetChanged();
                upDataBottom();
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
            }
        }));
    }

    private void buyNewCard() {
        VipBuyRequestBody vipBuyRequestBody = new VipBuyRequestBody();
        String s = mTvCarNo.getText().toString();
        // Template id and name come from the current page's card type and the price fields from
        // mCheckCardType, so both must be set.
        vipBuyRequestBody.setCardTemplateId(mCardTypeDatas.get(mCurrentPosition).getId());
        vipBuyRequestBody.setCardTemplateName(mCardTypeDatas.get(mCurrentPosition).getCardName());
        // Page 1 orders carry no car: an empty number and a null car id. Other pages read the
        // number back from the car field and take carId from the choose-car dialog.
        if (mCurrentPosition == 1) {
            vipBuyRequestBody.setCarNo("");
            vipBuyRequestBody.setMemberCarId(null);
        } else {
            vipBuyRequestBody.setCarNo(s);
            vipBuyRequestBody.setMemberCarId(carId);
        }
        vipBuyRequestBody.setFeeRuleType(mCheckCardType.getFeeRuleType());
        vipBuyRequestBody.setOriginalPrice(mCheckCardType.getOriginalPrice());
        vipBuyRequestBody.setPayPrice(mCheckCardType.getPayPrice());
        vipBuyRequestBody.setRecommend(mCheckCardType.getRecommend());
        vipBuyRequestBody.setDiscount(mCheckCardType.getDiscount());
        vipBuyRequestBody.setFeeRuleId(mCheckCardType.getId());
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().buyVipCard(vipBuyRequestBody).subscribeWith(new HttpResultObserver<VipBuyResultBean>() {
            @Override
            public void onNext(VipBuyResultBean vipBuyResultBean) {
                super.onNext(vipBuyResultBean);
                mLoadingDialog.dismiss();
                // The order id is kept for the later status check. payType follows the page and
                // goes to signing and to checkPayAppStatus; on any other page it keeps its
                // previous value.
                creatCardOrderId = vipBuyResultBean.getCardOrderId();
                if (mCurrentPosition == 0) {
                    payType = 8;
                } else if (mCurrentPosition == 1) {
                    payType = 12;
                }
                // payMethod picks the signing call; the buy button stays disabled until signing
                // fails, the payment result arrives or the status check fails.
                if (payMethod == 0) {
                    aliPaySign(vipBuyResultBean.getCardOrderId(), payType);
                } else if (payMethod == 1) {
                    wechatSign(vipBuyResultBean.getCardOrderId(), payType);
                }
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
                mTvBuyNow.setClickable(true);
                mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.black));
            }
        }));
    }


    public void upDataBottom() {
        // Otherwise the price is formatted by NumberUtils and feeRuleType maps 0 to one month, 1
        // to one year and 2 to five years; any other type leaves the earlier period text.
        if (type == 3) {
            mTvPrice.setText("¥ 365");
        } else {
            mTvPrice.setText("¥ " + NumberUtils.formatPrice(mCheckCardType.getPayPrice()));
            if (mCheckCardType.getFeeRuleType() == 0) {
                mTvCardTime.setText("1月会员期");
            } else if (mCheckCardType.getFeeRuleType() == 1) {
                mTvCardTime.setText("1年会员期");
            } else if (mCheckCardType.getFeeRuleType() == 2) {
                mTvCardTime.setText("5年会员期");
            }
        }
    }

    private void requestVipCardType() {
        addDisposable(ApiModule.getApiManager().getVipCardType().subscribeWith(new HttpResultObserver<List<VipCardTypeBean>>() {
            @Override
            public void onNext(List<VipCardTypeBean> vipCardTypeBeans) {
                super.onNext(vipCardTypeBeans);
                mCardTypeDatas.clear();
                // The first two server types get fixed icons, so the response must hold at least
                // two entries; the local 365 entry is then appended last.
                vipCardTypeBeans.get(0).setDrawableSrc(R.drawable.super_vip_icon);
                vipCardTypeBeans.get(1).setDrawableSrc(R.drawable.black_gold_vip_icon);
                mCardTypeDatas.addAll(vipCardTypeBeans);
                mCardTypeDatas.add(superPlatform);
                // A new adapter is built each time; keeping two pages off screen leaves all three
                // pages built while swiping.
                mVpAdapter = new VipCardKindPagerAdapter(mBaseActivity, mCardTypeDatas, 1);
                mVpVipType.setAdapter(mVpAdapter);
                mVpVipType.setOffscreenPageLimit(2);
                // Back to page 0; the branches below set up page 0 by hand for dataType 0 and for
                // dataType 1 with status 1, and move with setCurrentItem otherwise.
                mVpVipType.setCurrentItem(0);
                mVpAdapter.setmClickListener(new VipCardKindPagerAdapter.RenewalFeeClickListener() {
                    @Override
                    public void renewalClick(View view, int position) {
                        renewalFee(position);
                    }
                });
                // dataType 0 loads page 0 content for the intent's card id; stored VIP status 0
                // shows the buying layout and any other status the holder layout.
                if (dataType == 0) {
                    mCurrentPosition = 0;
                    type = 1;
                    getVipContent(cardId);
                    mLlStoreName.setVisibility(View.GONE);
                    mLlIntroductionName.setVisibility(View.GONE);
                    mTvFree.setVisibility(View.GONE);
                    if (SPManger.getVipStatus() == 0) {
                        changeUi(true);
                    } else {
                        changeUi(false);
                    }
                } else if (dataType == 3) {
                    // dataType 3 opens the 365 page.
                    mVpVipType.setCurrentItem(2);
                } else if (dataType == 1) {
                    // dataType 1 follows the stored status: 1 sets up page 0 as dataType 0 does,
                    // and since the status is 1 there the holder layout is shown; 2 moves to page
                    // 1.
                    if (SPManger.getVipStatus() == 1) {
                        mCurrentPosition = 0;
                        type = 1;
                        getVipContent(cardId);
                        mLlStoreName.setVisibility(View.GONE);
                        mLlIntroductionName.setVisibility(View.GONE);
                        mTvFree.setVisibility(View.GONE);
                        if (SPManger.getVipStatus() == 0) {
                            changeUi(true);
                        } else {
                            changeUi(false);
                        }
                    } else if (SPManger.getVipStatus() == 2) {
                        mCurrentPosition = 1;
                        mVpVipType.setCurrentItem(1);
                    }
                }
                // showPosition 1 is applied last and overrides the page chosen above.
                if (showPosition == 1) {
                    mVpVipType.setCurrentItem(1);
                }
            }

            @Override
            public void apiError(ApiException e) {
                ToastUtils.showShortToast(e.getMessage());
            }
        }));
    }

    private void renewalFee(int position) {
        // Page 1 renews the second card type and any other position the first, sending its id,
        // expiry flag and end time unboxed, plus car and template details from the last content
        // response, which must already have arrived.
        if (position == 1) {
            Intent intent = new Intent(mBaseActivity, VipRenewalFeeActivity.class);
            intent.putExtra("cardId", mCardTypeDatas.get(1).getCardId().longValue());
            intent.putExtra("isExpire", mCardTypeDatas.get(1).getIsExpire().intValue());
            intent.putExtra("endTime", mCardTypeDatas.get(1).getCardEndTime().longValue());
            intent.putExtra("carId", mVipContentBean.getMemberCarId());
            intent.putExtra("carNo", mVipContentBean.getCarNo());
            intent.putExtra("templateId", mVipContentBean.getCardTemplateId());
            intent.putExtra("templateName", mVipContentBean.getCardTemplateName());
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mBaseActivity, VipRenewalFeeActivity.class);
            intent.putExtra("cardId", mCardTypeDatas.get(0).getCardId().longValue());
            intent.putExtra("isExpire", mCardTypeDatas.get(0).getIsExpire().intValue());
            intent.putExtra("endTime", mCardTypeDatas.get(0).getCardEndTime().longValue());
            intent.putExtra("carId", mVipContentBean.getMemberCarId());
            intent.putExtra("carNo", mVipContentBean.getCarNo());
            intent.putExtra("templateId", mVipContentBean.getCardTemplateId());
            intent.putExtra("templateName", mVipContentBean.getCardTemplateName());
            intent.putExtra("type", 0);
            startActivity(intent);
        }
    }

    public void requestCars() {
        // Without a login the screen jumps to LoginActivity and loads nothing.
        if (!CheckLoginStatus.isLogined()) {
            PageJumpUtils.jump(mBaseActivity, LoginActivity.class);
            return;
        }
        mLoadingDialog.show();

        // The member id comes from SPManger and the call passes the fixed arguments 1 and 100;
        // only the list inside the returned page info is used.
        addDisposable(ApiModule.getApiManager().getClientCars(SPManger.getMemberId(), 1,
                100)
                .subscribeWith(new HttpResultObserver<CarPageInfo>() {
                    @Override
                    public void onNext(CarPageInfo carPageInfo) {
                        super.onNext(carPageInfo);
                        mLoadingDialog.dismiss();
                        mCarBeans.clear();
                        // The list is refilled in place, handed to the choose-car dialog and
                        // redrawn in the change-car sheet.
                        mCarBeans.addAll(carPageInfo.getPageInfo().getList());
                        mChooseCarNoDialog.setNewCars(mCarBeans);
                        mChangeCarNoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }


    public void getMemberCards() {
        // Without a login the base activity's login tip dialog is shown and nothing loads.
        if (!CheckLoginStatus.isLogined()) {
            mTipLoginDialog.show();
            return;
        }
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getMemberCard().subscribeWith(new HttpResultObserver<CardsBean>() {
            @Override
            public void onNext(CardsBean cardsBean) {
                super.onNext(cardsBean);
                mData.clear();
                List<CardAndOrderVOListBean> cardAndOrderVOList = cardsBean.getCardAndOrderVOList();
                // Only cards whose card type is 0 are kept for page 2.
                for (int i = 0; i < cardAndOrderVOList.size(); i++) {
                    CardAndOrderVOListBean cardAndOrderVOListBean = cardAndOrderVOList.get(i);
                    if (cardAndOrderVOListBean.getCardType() == 0) {
                        mData.add(cardAndOrderVOListBean);
                    }
                }
                // With no matching card the card pager is hidden and the free-card link shown;
                // with cards the pager and its shadow are shown. Both cases hide the buy bar and
                // the purchase views.
                if (mData.size() == 0) {
                    mVpCard.setVisibility(View.GONE);
                    mShadowContainer.setVisibility(View.GONE);
                    mLlBuy.setVisibility(View.GONE);
                    mLlShow.setVisibility(View.VISIBLE);
                    mLlAgreeOne.setVisibility(View.GONE);
                    mLlAgreeTwo.setVisibility(View.GONE);
                    mLlBottom.setVisibility(View.VISIBLE);
                    mTvInvoice.setVisibility(View.GONE);
                    mRvCardType.setVisibility(View.GONE);
                    mLlCardType.setVisibility(View.GONE);
                    mLlCarNo.setVisibility(View.GONE);
                    mLlStoreName.setVisibility(View.GONE);
                    mLlIntroductionName.setVisibility(View.GONE);
                    mTvFree.setVisibility(View.VISIBLE);
                } else {
                    mVpCard.setVisibility(View.VISIBLE);
                    mShadowContainer.setVisibility(View.VISIBLE);
                    mLlBuy.setVisibility(View.GONE);
                    mLlShow.setVisibility(View.VISIBLE);
                    mLlAgreeOne.setVisibility(View.GONE);
                    mLlAgreeTwo.setVisibility(View.GONE);
                    mLlBottom.setVisibility(View.VISIBLE);
                    mTvInvoice.setVisibility(View.GONE);
                    mRvCardType.setVisibility(View.GONE);
                    mLlCardType.setVisibility(View.GONE);
                    mLlCarNo.setVisibility(View.GONE);
                    mLlStoreName.setVisibility(View.GONE);
                    mLlIntroductionName.setVisibility(View.GONE);
                }
                // A new adapter is built for every response from the filtered list.
                mVpCardAdapter = new VipCardShowPagerAdapter(mData, mBaseActivity);
                mVpCard.setAdapter(mVpCardAdapter);
                mLoadingDialog.dismiss();
            }

            @Override
            public void apiError(ApiException e) {
                ToastUtils.showShortToast(e.getMessage());
                mLoadingDialog.dismiss();
            }
        }));
    }


    private void changeCarNo() {     //更换车辆
        // A car must have been picked in the sheet; the server is not called otherwise.
        if (changeCarId == 0 || TextUtils.isEmpty(changeCarNo)) {
            ToastUtils.showShortToast("请选择切换的车辆");
            return;
        }
        // Sends the first card type's card id, the current car from the content response, and the
        // new car's id and number.
        addDisposable(ApiModule.getApiManager().changeCardCar(mCardTypeDatas.get(0).getCardId(),
                mVipContentBean.getMemberCarId(), changeCarId, changeCarNo).subscribeWith(new EmptyObserver<ObjectData>() {
            @Override
            public void onNext(ObjectData objectData) {
                super.onNext(objectData);
                // The response code is checked here: 0 updates the holder card and the cached
                // content, any other code shows the server message.
                if (objectData.getCode() == 0) {
                    ToastUtils.showShortToast("修改成功");
                    mTvRegisterCar.setText(changeCarNo);
                    ImagLoader.loadCircleImage(mBaseActivity, UrlsManager.IMG_URL + CarEnglishNameUtils.getCarUrls(changeCarBrand) + ".png", mIvCarBrand);
                    // setCardId receives changeCarId and setCarNo the new number; the change sheet
                    // and renewalFee read the car number from this cached object.
                    mVipContentBean.setCardId(changeCarId);
                    mVipContentBean.setCarNo(changeCarNo);
                    mChangeCarDialog.dismiss();
                } else {
                    ToastUtils.showShortToast(objectData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only reach the superclass handler, and the sheet stays open.
                super.onError(e);

            }
        }));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void submitVipCard() {
        // Needs a store chosen through the CHOOSE_STORE result; otherwise it only shows a message.
        if (mStoreListBean == null) {
            ToastUtils.showShortToast("请选择门店");
            return;
        }
        String code = mEtIntroductionName.getText().toString();
        // The 365 purchase continues in VipCardProtocolActivity with grade -1, the car from the
        // choose-car dialog, a fixed price of 365.0, the store id, the typed introduction code and
        // the chosen pay method.
        Intent intent = new Intent(mBaseActivity, VipCardProtocolActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("grade", -1);
        intent.putExtra("carId", carId);
        intent.putExtra("carNo", carNo);
        intent.putExtra("prices", 365.0);
        intent.putExtra("storeId", mStoreListBean.getId());
        intent.putExtra("code", code);
        intent.putExtra("payWay", payMethod);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are skipped; a store result replaces the stored store and shows its
        // name.
        if (data == null) {
            return;
        }
        if (requestCode == CHOOSE_STORE) {
            mStoreListBean = data.getParcelableExtra("storeBean");
            mTvExperienceStoreName.setText(mStoreListBean.getName());
        }
    }

    public void changePayIocn() {
        // Updates the older pay dialog and the pay sheet label and icon from payMethod; values
        // other than 0 and 1 change nothing.
        if (payMethod == 0) {
            mPayDialog.setPayWay("支付宝支付");
            mTvPayWay.setText("支付宝支付");
            mTvPayWay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ali_pay_icon),
                    null, getResources().getDrawable(R.drawable.arr_right),
                    null);
        } else if (payMethod == 1) {
            mPayDialog.setPayWay("微信支付");
            mTvPayWay.setText("微信支付");
            mTvPayWay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.wechat_pay_icon),
                    null, getResources().getDrawable(R.drawable.arr_right),
                    null);
        }
    }

    public void wechatSign(long orderId, int payType) {
        mLoadingDialog.show();
        WechatPayParams wechatPayParams = new WechatPayParams();
        // Fixed redirect and open id fields, the business type from buyNewCard and a one-element
        // order id list.
        wechatPayParams.setGoUrl("www.vendor.example");
        wechatPayParams.setOpenId("vendor");
        wechatPayParams.setOrderBusinessType(payType);
        List<Long> list = new ArrayList<>();
        list.add(orderId);
        wechatPayParams.setOrderIdList(list);
        addDisposable(ApiModule.getApiManager().wechatPaySign(wechatPayParams).subscribeWith(new HttpResultObserver<Map<String, Object>>() {
            @Override
            public void onNext(Map<String, Object> map) {
                super.onNext(map);
                mLoadingDialog.dismiss();
                wechatPay(map);
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
                mTvBuyNow.setClickable(true);
                mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.black));
            }
        }));
    }

    private void wechatPay(Map<String, Object> map) {
        PayReq request = new PayReq();
        // Each field is read from the signing response by key and cast to String, so a missing key
        // gives null and a non-string value throws ClassCastException.
        request.appId = (String) map.get("appid");
        request.partnerId = (String) map.get("partnerid");
        request.prepayId = (String) map.get("prepayid");
        // Fixed package value that the WeChat SDK expects for app payments.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = (String) map.get("noncestr");
        request.timeStamp = (String) map.get("timestamp");
        request.sign = (String) map.get("sign");
        // Set before the request is sent so getMessage accepts the result event that follows.
        isWechatPaying = true;
        AnXinWuYouAppliction.getWechatApi().sendReq(request);
    }


    public void aliPaySign(long orderId, int payType) {
        mLoadingDialog.show();
        AliPayParams aliPayParams = new AliPayParams();
        aliPayParams.setGoUrl("www.vendor.example");
        aliPayParams.setOrderBusinessType(payType);
        // Same order list as the WeChat call, plus a fixed pay channel.
        aliPayParams.setPayChannel(21);
        List<Long> list = new ArrayList<>();
        list.add(orderId);
        aliPayParams.setOrderIdList(list);
        addDisposable(ApiModule.getApiManager().aliPaySignCommon(aliPayParams).subscribeWith(new HttpResultObserver<AliSignDate>() {
            @Override
            public void onNext(AliSignDate aliSignDate) {
                super.onNext(aliSignDate);
                mLoadingDialog.dismiss();
                String payUrl = aliSignDate.getPayUrl();
                Gson gson = new Gson();
                // payUrl holds JSON for AliPayBean; its qrCode is split on '/' and the last
                // segment goes to the Alipay client, so a/b/c gives c and a value without '/' is
                // passed whole.
                AliPayBean aliPayBean = gson.fromJson(payUrl, AliPayBean.class);
                String qrCode = aliPayBean.getQrCode();
                String[] split = qrCode.split("/");
                if (NotifyAliUtils.hasInstalledAlipayClient(mBaseActivity)) {
                    NotifyAliUtils.startAlipayClient(mBaseActivity, split[split.length - 1]);
                } else {
                    ToastUtils.showShortToast("请安装支付宝支付");
                    // Without the client no payment starts, so the order id is cleared to stop
                    // onResume from polling and the buy button is enabled again.
                    creatCardOrderId = 0;
                    mTvBuyNow.setClickable(true);
                    mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.black));
                }
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
                mTvBuyNow.setClickable(true);
                mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.black));
            }
        }));
    }

    public void checkPayAppStatus(long orderId) {
        // Uses the payType field, so it must still hold the value set by buyNewCard.
        addDisposable(ApiModule.getApiManager().checkOrderPayStatus(orderId, payType).subscribeWith(new HttpResultObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                super.onNext(success);
                mLoadingDialog.dismiss();
                // When paid, the VIP status is refreshed in the background while the success page
                // opens with type 2 and the intent's card id. Every outcome clears the pending
                // order id so onResume will not poll again.
                if (success) {
                    getVipStatusBean();
                    Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                    intent.putExtra("result", 0);
                    intent.putExtra("type", 2);
                    intent.putExtra("cardId", cardId);
                    startActivity(intent);
                    creatCardOrderId = 0;
                } else {
                    creatCardOrderId = 0;
                    Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                    intent.putExtra("result", 1);
                    startActivity(intent);
                    mTvBuyNow.setClickable(true);
                    mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.text_color));
                }
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                creatCardOrderId = 0;
                Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                intent.putExtra("result", 1);
                startActivity(intent);
                mTvBuyNow.setClickable(true);
                mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.text_color));
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending status check and dismisses the loading dialog that onResume showed
        // for it.
        if (mTimer != null) {
            mTimer.cancel();
            mLoadingDialog.dismiss();
        }
    }

    private void getVipStatusBean() {
        addDisposable(ApiModule.getApiManager().getVipStatus().subscribeWith(new HttpResultObserver<VipStatusBean>() {
            @Override
            public void onNext(VipStatusBean vipStatusBean) {
                super.onNext(vipStatusBean);
                // senior becomes the stored VIP status read elsewhere on this screen; card id, end
                // time and expiry are stored only when it is non-zero, so earlier values remain
                // otherwise.
                SPManger.putVipStatus(vipStatusBean.getSenior());
                if (vipStatusBean.getSenior() != 0) {
                    SPManger.putVipCardId(vipStatusBean.getCardId());
                }
                if (vipStatusBean.getSenior() != 0) {
                    SPManger.putVipCardEndTime(vipStatusBean.getCardEndTime());
                    SPManger.putVipTimeStatus(vipStatusBean.getIsExpire());
                }
            }

            @Override
            public void apiError(ApiException e) {
                // Error code 1 resets all four stored values to 0; other errors leave them
                // unchanged.
                if (e.code == 1) {
                    SPManger.putVipStatus(0);
                    SPManger.putVipCardId(0L);
                    SPManger.putVipCardEndTime(0L);
                    SPManger.putVipTimeStatus(0);
                }
            }
        }));
    }
}
