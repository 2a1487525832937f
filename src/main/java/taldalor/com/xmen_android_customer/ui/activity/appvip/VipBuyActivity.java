/*
 * Runs the membership purchase screen and takes one order from plan choice to payment result. A
 * three-page pager shows the two card types from getVipCardType plus a locally built 365 card, the
 * fee-rule grid picks a price plan, and a bottom sheet picks Alipay or WeChat Pay. Buying runs in
 * a fixed order: create the order (buyNewCard, renewalCard or creatMemeberCarOrder), have the
 * backend sign it (aliPaySign or wechatSign), then hand off to the payment app. The fields
 * creatCardOrderId, payType and payMethod carry the pending order across that hand-off. onResume
 * polls for Alipay results and getMessage receives WeChat results, and both end in checkPayStatus
 * or checkPayAppStatus, which open the result screen.
 */
package taldalor.com.xmen_android_customer.ui.activity.appvip;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.viewpager.VipCardKindPagerAdapter;
import taldalor.com.xmen_android_customer.adapter.vip.PrivilegeAdapter;
import taldalor.com.xmen_android_customer.adapter.vip.VipFeeRuleAdapter;
import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarPageInfo;
import taldalor.com.xmen_android_customer.data.pay.AliPayBean;
import taldalor.com.xmen_android_customer.data.pay.AliPayParams;
import taldalor.com.xmen_android_customer.data.pay.AliSignDate;
import taldalor.com.xmen_android_customer.data.pay.PayResult;
import taldalor.com.xmen_android_customer.data.pay.WechatPayParams;
import taldalor.com.xmen_android_customer.data.store.CreateStoreCardOrder;
import taldalor.com.xmen_android_customer.data.store.StoreListBean;
import taldalor.com.xmen_android_customer.data.vipcard.FeeRuleListBean;
import taldalor.com.xmen_android_customer.data.vipcard.PrivilegeListBean;
import taldalor.com.xmen_android_customer.data.vipcard.VipBuyRequestBody;
import taldalor.com.xmen_android_customer.data.vipcard.VipBuyResultBean;
import taldalor.com.xmen_android_customer.data.vipcard.VipCardTypeBean;
import taldalor.com.xmen_android_customer.data.vipcard.VipContentBean;
import taldalor.com.xmen_android_customer.data.vipcard.VipStatusBean;
import taldalor.com.xmen_android_customer.message.AddCarSuccessMessage;
import taldalor.com.xmen_android_customer.message.AliPayCheckSignMessage;
import taldalor.com.xmen_android_customer.message.WechatPayResultMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.addcar.AddCarActivity;
import taldalor.com.xmen_android_customer.ui.activity.home.VipCardProtocolActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.pay.payresult.PayOrderResultActivity;
import taldalor.com.xmen_android_customer.ui.activity.protocol.AppProtocolActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.StoreListActivity;
import taldalor.com.xmen_android_customer.ui.activity.web.RecommendActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.DoubleUtil;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state follows the pager position. mCurrentPosition 0 and 1 are the server card types, and
 * 2 is superPlatform, appended after them. The type field mirrors these as 1, 2 and 3 for the
 * content request and the price bar.
 */
public class VipBuyActivity extends BaseActivity {

    /**
     * Each field annotated with BindView is filled by Butter Knife with the view of the given id
     * from the layout that getLayoutId names.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.vp_vip_type)
    ViewPager mVpVipType;
    @BindView(R.id.rl_offer)
    RecyclerView mRvVipOffer;
    @BindView(R.id.tv_free)
    TextView mTvFree;
    @BindView(R.id.rv_card_type)
    RecyclerView mRvCardType;
    @BindView(R.id.ll_agree_one)
    LinearLayout mLlAgreeOne;
    @BindView(R.id.ll_agree_two)
    LinearLayout mLlAgreeTwo;
    @BindView(R.id.tv_treaty)
    TextView mTvTreaty;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_invoice)
    TextView mTvInvoice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_card_time)
    TextView mTvCardTime;
    @BindView(R.id.tv_buy_now)
    TextView mTvBuyNow;
    @BindView(R.id.iv_agree)
    ImageView mIvAgree;
    @BindView(R.id.iv_agree_rule)
    ImageView mIvAgreeRule;
    @BindView(R.id.ll_card_type)
    LinearLayout mLlCardType;
    @BindView(R.id.ll_car_no)
    LinearLayout mLlCarNo;
    @BindView(R.id.ll_platform_offer)
    LinearLayout mLlPlatformOffer;
    @BindView(R.id.sc_info)
    ShadowContainer mScInfo;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    @BindView(R.id.tv_register_car)
    TextView mTvRegisterCar;
    @BindView(R.id.tv_protocol_two)
    TextView mTvProtocolTwo;
    @BindView(R.id.ll_store_name)
    LinearLayout mLlStoreName;
    @BindView(R.id.tv_experience_store_name)
    TextView mTvExperienceStoreName;
    @BindView(R.id.ll_introduction_name)
    LinearLayout mLlIntroductionName;
    @BindView(R.id.et_introduction_name)
    EditText mEtIntroductionName;

    /**
     * Replaced as a whole by each requestCars response and also given to the car picker dialog.
     * setItemClick indexes into it with the dialog's position, so both must hold the same list.
     */
    private List<CarBean> mCarBeans; //车辆信息
    private CarNumDialog mCarNumDialog;
    /**
     * The page last selected: 0, 1 or 2. It picks the order path in the pay handlers, which
     * agreement rules apply, and what the protocol link does.
     */
    private int mCurrentPosition;
    /**
     * Plate text used only by the plate-entry dialog in showCarNumDialog. Orders read carNo or the
     * plate view instead.
     */
    private String mCarNo; //车牌号
    private VipCardPayDialog mPayDialog;
    private ChooseCarNoDialog mChooseCarNoDialog;
    /**
     * 0 means Alipay and 1 means WeChat Pay. It starts at 0, so Alipay is the default. It is set
     * by the pay-way dialog and the sheet rows. It is read when an order comes back, to pick the
     * signing call, and in onResume, where only 0 starts a poll.
     */
    private int payMethod;
    private VipCardKindPagerAdapter mVpAdapter;
    /**
     * Pager data: the server's card types followed by superPlatform, so each list index equals its
     * page index. buyNewCard and renewalCard read the template id and name at mCurrentPosition.
     */
    private List<VipCardTypeBean> mCardTypeDatas;
    /**
     * Built in intData rather than fetched, and appended last in requestVipCardType, which makes
     * it page 2.
     */
    private VipCardTypeBean superPlatform; // 添加自己的超人365会员卡类型
    private PrivilegeAdapter mPrivilegeAdapter;
    /**
     * mPrivilegeBeans and mFeeRules are the lists the two grid adapters were built with in
     * initActivityView. They are only cleared and refilled in place, never reassigned, so
     * notifyDataSetChanged sees the new content.
     */
    private List<PrivilegeListBean> mPrivilegeBeans; //会员卡优惠列表
    private List<FeeRuleListBean> mFeeRules; //会员卡费用规则
    private VipFeeRuleAdapter mVipFeeRuleAdapter;
    /**
     * The fee rule whose price and plan feed the price bar and the order body. It is set by
     * getVipContent's default choice or by a grid tap, and it is null until the first content
     * response arrives.
     */
    private FeeRuleListBean mCheckCardType;  //选择的会员卡费用规则
    /**
     * Card to renew, from the cardId extra. initView turns 0 into null, and a null or 0 value
     * sends the pay handlers to buyNewCard instead of renewalCard.
     */
    private Long cardId;
    private Long cardIdTag;
    /**
     * Id of the chosen car, taken from the extra or the car picker. It is sent with page 0 orders
     * and 365 orders.
     */
    private Long carId;
    private int uiTag;
    private boolean isAgree = false;
    /**
     * Starts ticked. Only page 2 checks it, together with isAgree, before the sheet opens.
     */
    private boolean isAgreeRule = true; // 是否同意超人365会员协议
    /**
     * Also the key of the content request in getVipContent, so it must be set before that call.
     */
    private int type; //1: 商城会员, 2: 集采会员, 3: 超人·365会员
    /**
     * From the buyType extra. 0 means open on the page from the position extra. Other values take
     * the branch in requestVipCardType that handles only positions 0 and 1.
     */
    private int buyType;
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd ");
    private String mRegisterCarNo;

    /**
     * Created during field initialization, on the thread that builds the activity, so
     * handleMessage runs on that thread's looper. It receives the SDK result that aliPayMethod
     * sends from its worker thread.
     */
    private PayHandler mHandler = new PayHandler(this);
    private PayWayDialog mPayWayDialog;
    /**
     * Bottom sheet holding the order summary and payment choice. It and the view fields below are
     * assigned in initDialog and are null before that runs.
     */
    private BottomSheetDialog mPaySheetDialog;
    private TextView mTvOrderInfo;
    private TextView mTvPayWay;
    private TextView mTvPayMoney;
    private TextView mTvPaySure;
    private LinearLayout mLlPayWay;
    private LinearLayout mLlWechatPay;
    private ImageView mIvWechatSelect;
    private LinearLayout mLlAliPay;
    private ImageView mIvAliSelect;
    private ImageView mIvPayClose;
    /**
     * Store picked in the store list. submitVipCard requires it before signing, and
     * creatMemeberCarOrder sends its id.
     */
    private StoreListBean mStoreListBean; //体验店数据
    /**
     * CHOOSE_STORE and SIGN_CODE are the request codes that onActivityResult uses to tell the
     * store result from the signing result.
     */
    private int CHOOSE_STORE = 201; //体验店
    private int SIGN_CODE = 220;
    /**
     * Page to open on, from the position extra and applied in requestVipCardType.
     */
    private int selectPosition;
    /**
     * Plate from the extra or the car picker. creatMemeberCarOrder rejects an empty value, while
     * buyNewCard and renewalCard read the plate view instead.
     */
    private String carNo;
    private long creatCardOrderId; //生成订单号, 此订单号在支付失败后会置0
    private boolean isWechatPaying; //本页把支付交给了微信, 只有本页处理其结果
    /**
     * Business type of the pending order: 8 or 12 from buyNewCard, 8 from renewalCard, 4 from
     * creatMemeberCarOrder. A value of 4 routes the status check to checkPayStatus. Any other
     * value goes to checkPayAppStatus, which sends payType itself.
     */
    private int payType;
    /**
     * mTask and mTimer hold the delayed status check that onResume schedules and onDestroy
     * cancels.
     */
    private TimerTask mTask;
    private Timer mTimer;
    private int position;
    private int checkPosition;
    private double payPrice;
    /**
     * Card id of the order, passed to the result screen by checkPayAppStatus.
     */
    private long creatCardId;
    private List<PrivilegeListBean> mPlatformCardPrivilege; // 添加自己的超人365会员卡优惠
    /**
     * Image URL returned by the signing screen, sent as the signature with the 365 order.
     */
    private String mImgUrl;
    private boolean isSign; //电子签署过,默认未签

    /**
     * Reads the launch extras and hides the 365-only store and referral rows. It then builds the
     * data lists, the two grids and the dialogs, in that order. initActivityView must follow
     * intData because the adapters take the lists that intData creates.
     */
    @Override
    public void initView() {
        StatusBarUtils.setLightStatusBar(this, false);
        cardId = getIntent().getLongExtra("cardId", 0);
        buyType = getIntent().getIntExtra("buyType", 0);
        carId = getIntent().getLongExtra("carId", 0);
        carNo = getIntent().getStringExtra("carNo");
        selectPosition = getIntent().getIntExtra("position", 0);
        mTvCarNo.setText(carNo);
        // A cardId of 0 means no card was passed and becomes null. Any other value is kept as the
        // card to renew, with uiTag set to 1 and the id copied into cardIdTag.
        if (cardId==0){
            cardId = null;
        }else {
            uiTag=1;
            cardIdTag = cardId;
        }
        mLlStoreName.setVisibility(View.GONE);
        mLlIntroductionName.setVisibility(View.GONE);
        intData();
        initActivityView();
        initDialog();
    }

    /**
     * When an order exists and Alipay was chosen, coming back to this screen, for example after
     * the Alipay client closes, schedules one status check. Orders with payType 4 go to
     * checkPayStatus and all others to checkPayAppStatus. The loading dialog shown here is
     * dismissed by the check's callbacks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (creatCardOrderId != 0 && payMethod == 0) {
            mLoadingDialog.show();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    if (payType == 4) {
                        // Runs on the Timer's background thread, so the status request is started
                        // from that thread.
                        checkPayStatus(creatCardOrderId);
                    } else {
                        checkPayAppStatus(creatCardOrderId);
                    }
                }
            };
            mTimer = new Timer();
            // Fires once after 3000 ms, not repeatedly. Each resume with a pending order creates a
            // new Timer and task.
            mTimer.schedule(mTask, 3*1000);
        }
    }

    /**
     * Creates the three dialogs and the bottom sheet. Every sheet view field is assigned here, so
     * listeners on those views can be attached only after this runs.
     */
    private void initDialog() {
        mPayDialog = new VipCardPayDialog(mBaseActivity);
        mPayWayDialog = new PayWayDialog(mBaseActivity);
        mChooseCarNoDialog = new ChooseCarNoDialog(mBaseActivity);

        mPaySheetDialog = new BottomSheetDialog(mBaseActivity);
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_pay_vip, null);

        // Gives the sheet window a translucent status bar and a full-width, content-height size.
        mPaySheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mPaySheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mPaySheetDialog.setContentView(view);
        mPaySheetDialog.setCancelable(true);

        // 设置去掉默认背景
        CoordinatorLayout.LayoutParams parnetParams = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        // view.getParent() is the container that setContentView placed the layout in, so its
        // margins can be read and cleared only after setContentView. The design_bottom_sheet frame
        // is then given a transparent background.
        parnetParams.setMargins(0, 0, 0, 0);
        mPaySheetDialog.getDelegate().findViewById(android.support.design.R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mPaySheetDialog.setCanceledOnTouchOutside(true);
        mIvPayClose = view.findViewById(R.id.iv_close);
        mTvPayMoney = view.findViewById(R.id.tv_pay_money);
        mTvOrderInfo = view.findViewById(R.id.tv_order_info);
        mTvPayWay = view.findViewById(R.id.tv_pay_way);
        mTvPaySure = view.findViewById(R.id.tv_pay);
        mLlPayWay = view.findViewById(R.id.ll_pay_way);
        mLlWechatPay = view.findViewById(R.id.ll_wechat_pay);
        mIvWechatSelect = view.findViewById(R.id.iv_select_wechat);
        mLlAliPay = view.findViewById(R.id.ll_ali_pay);
        mIvAliSelect = view.findViewById(R.id.iv_select_ali);
    }

    /**
     * Privileges show in a 4-column grid and fee rules in a 3-column grid. Each adapter keeps the
     * list reference that intData created.
     */
    private void initActivityView() {
        GridLayoutManager manager = new GridLayoutManager(mBaseActivity, 4);
        mPrivilegeAdapter = new PrivilegeAdapter(mBaseActivity, mPrivilegeBeans);
        mRvVipOffer.setLayoutManager(manager);
        mRvVipOffer.setAdapter(mPrivilegeAdapter);
        // Without nested scrolling the grid scrolls along with its parent instead of on its own.
        mRvVipOffer.setNestedScrollingEnabled(false);
        GridLayoutManager manager1 = new GridLayoutManager(mBaseActivity, 3);
        mVipFeeRuleAdapter = new VipFeeRuleAdapter(mBaseActivity, mFeeRules);
        mRvCardType.setLayoutManager(manager1);
        mRvCardType.setAdapter(mVipFeeRuleAdapter);
        mRvCardType.setLayoutManager(manager1);
    }

    /**
     * Creates the empty lists shared by the adapters and the pager, and the fixed 365 entry.
     * superPlatform becomes the last pager page, and its eight privilege entries are copied into
     * mPrivilegeBeans each time page 2 is selected.
     */
    private void intData() {
        mCardTypeDatas = new ArrayList<>();
        superPlatform = new VipCardTypeBean("超人·365会员", "线下连锁会员");
        superPlatform.setDrawableSrc(R.drawable.platform_vip_icon);
        mPrivilegeBeans = new ArrayList<>();
        mFeeRules = new ArrayList<>();
        mPlatformCardPrivilege = new ArrayList<>();
        mPlatformCardPrivilege.add(new PrivilegeListBean("https://assets.vendor-tech.example/card/365chengbenxiche2x.png", "成本洗车"));
        mPlatformCardPrivilege.add(new PrivilegeListBean("https://assets.vendor-tech.example/card/365dazhebaoyang.png", "85折保养"));
        mPlatformCardPrivilege.add(new PrivilegeListBean("https://assets.vendor-tech.example/card/365mianfeijiuyuan2x.png", "免费救援"));
        mPlatformCardPrivilege.add(new PrivilegeListBean("https://assets.vendor-tech.example/card/365xianshihuodong2x.png", "限时活动"));
        mPlatformCardPrivilege.add(new PrivilegeListBean("https://assets.vendor-tech.example/card/365mianfeisiye2x.png", "免费防冻液"));
        mPlatformCardPrivilege.add(new PrivilegeListBean("https://assets.vendor-tech.example/card/365bolishui2x.png", "免费玻璃水"));
        mPlatformCardPrivilege.add(new PrivilegeListBean("https://assets.vendor-tech.example/card/365shacheyou2x.png", "免费刹车油"));
        mPlatformCardPrivilege.add(new PrivilegeListBean("https://assets.vendor-tech.example/card/365zhuliyou@2x.png", "免费助力油"));
    }

    /**
     * Wires the title bar, pager, fee-rule grid, dialogs and sheet controls, so initDialog must
     * have run first. Both pay buttons route by page and card: page 2 calls creatMemeberCarOrder
     * with the signature image. Other pages call buyNewCard when cardId is null or 0, and
     * renewalCard otherwise.
     */
    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });

        mVpVipType.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every page change clears the first agreement tick and sets the rule tick again,
                // so a tick on one page does not carry over to another.
                mCurrentPosition = i;
                isAgree = false;
                mIvAgree.setImageDrawable(getResources().getDrawable(R.drawable.un_select_black));
                isAgreeRule = true;
                mIvAgreeRule.setImageDrawable(getResources().getDrawable(R.drawable.select_black));
                // Page 0 loads its content as type 1 and shows the car and info sections, without
                // the 365 store and referral rows.
                if (i==0) { //商城会员
                    type = 1;
                    getVipContent(cardId);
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
                } else if (i==1) { //集采会员
                    type = 2;
                    getVipContent(null);
                    mTvProtocolTwo.setText("");
                    mLlAgreeTwo.setVisibility(View.GONE);

                    mLlCarNo.setVisibility(View.GONE);
                    mScInfo.setVisibility(View.GONE);
                    mTvRegisterCar.setText("");
                    mLlStoreName.setVisibility(View.GONE);
                    mLlIntroductionName.setVisibility(View.GONE);

                    mLlCardType.setVisibility(View.VISIBLE);
                    mTvFree.setVisibility(View.GONE);
                    mTvTreaty.setText("《集采会员服务协议》");
                    mLlPlatformOffer.setVisibility(View.GONE);
                } else if (i==2) { //超人·365会员
                    type = 3;
                    mFeeRules.clear();
                    mPrivilegeBeans.clear();
                    mLlStoreName.setVisibility(View.VISIBLE);
                    mLlIntroductionName.setVisibility(View.VISIBLE);
                    mTvFree.setVisibility(View.VISIBLE);
                    mLlCarNo.setVisibility(View.VISIBLE);
                    mScInfo.setVisibility(View.VISIBLE);
                    mTvRegisterCar.setText("注册车辆*");
                    mPrivilegeBeans.addAll(mPlatformCardPrivilege);
                    mVipFeeRuleAdapter.notifyDataSetChanged();
                    mPrivilegeAdapter.notifyDataSetChanged();
                    mLlCardType.setVisibility(View.GONE);
                    upDataBottom();
                    mTvTreaty.setText("《超人·365会员服务协议》");
                    mTvProtocolTwo.setText("商城会员一个账号最多只能赠送一次,且不累加");
                    mLlAgreeTwo.setVisibility(View.VISIBLE);
                    mLlPlatformOffer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Marks only the tapped rule as selected and makes it mCheckCardType, then refreshes the
        // grid and the price bar. Tapping position 1 of three rules selects rule 1 and clears
        // rules 0 and 2.
        mVipFeeRuleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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

        // Routes the order like the sheet's pay button, but leaves the buy button's state
        // unchanged.
        mPayDialog.setVipCardPayDialogListener(new VipCardPayDialogCikckListener() {
            @Override
            public void changePayWay(View view) {
                mPayWayDialog.show();
            }

            @Override
            public void pay(View view) {
                if (mCurrentPosition != 2) {
                    if (cardId==null || cardId==0) {
                        buyNewCard();
                    }else {
                        renewalCard();
                    }
                }else  {
                    creatMemeberCarOrder(mImgUrl);
                }
                mPayDialog.dismiss();
            }
        });

        // aliPay and wechatPay only record the choice. payClick then shows it on both the dialog
        // label and the sheet row.
        mPayWayDialog.setClickListener(new PayDialogClickListener() {
            @Override
            public void aliPay(View view) {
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
                    mTvPayWay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ali_pay_icon), null, getResources().getDrawable(R.drawable.arr_right), null);
                } else if (payMethod == 1) {
                    mPayDialog.setPayWay("微信支付");
                    mTvPayWay.setText("微信支付");
                    mTvPayWay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.wechat_pay_icon), null, getResources().getDrawable(R.drawable.arr_right), null);
                }
                mPayWayDialog.dismiss();
            }
        });

        mChooseCarNoDialog.setClickListener(new ChooseCarNoClickListener() {
            @Override
            public void addNewCar(View view) { //添加新车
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
                // position indexes mCarBeans, the list last given to setNewCars. carNo and carId
                // are replaced together so the plate view and the order fields agree.
                CarBean carBean = mCarBeans.get(position);
                carNo = mCarBeans.get(position).getCarNo();
                carId = mCarBeans.get(position).getId();
                mTvCarNo.setText(carNo);
                mChooseCarNoDialog.dismiss();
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
                // Tapping the pay-way row reveals the Alipay and WeChat options. Choosing either
                // one hides them again.
                mLlPayWay.setVisibility(View.VISIBLE);
            }
        });

        mTvPaySure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling and greying the buy button first stops the sheet from being reopened,
                // and a second order created, while this one is in flight. The failure paths set
                // it clickable again, and success leaves the screen.
                mTvBuyNow.setClickable(false);
                mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.background_color));
                if (mCurrentPosition != 2) {
                    if (cardId==null || cardId==0) {
                        buyNewCard();
                    }else {
                        renewalCard();
                    }
                }else  {
                    creatMemeberCarOrder(mImgUrl);
                }
                mPaySheetDialog.dismiss();
            }
        });

        mLlWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches only when Alipay was active, so tapping the current method again just
                // closes the options.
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
            public void onClick(View v) {
                // Switches only when WeChat was active. changePayIocn then updates both labels to
                // match.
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

    /**
     * Receives every posted object on the main thread but acts on only two types. A car added
     * elsewhere reloads the car list. A WeChat result is handled only when isWechatPaying shows
     * that this screen sent the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object messageEvent) {
        if (messageEvent instanceof AddCarSuccessMessage) { //添加车辆成功, 重新拉取车辆数据
            requestCars();
        } else if (messageEvent instanceof WechatPayResultMessage && isWechatPaying) { //本页发起的微信支付结果
            // The flag is cleared before any handling, so a repeated result message is ignored.
            isWechatPaying = false;
            mLoadingDialog.dismiss();
            mTvBuyNow.setClickable(true);
            mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.text_color));
            WechatPayResultMessage message = (WechatPayResultMessage) messageEvent;
            // Code 0 is success, which leads to a server check of the order; the check's answer
            // then decides. -1 is failure and -2 is cancellation; both open the result screen with
            // result 1. The activity finishes for every code but 0.
            if (message.getPayResultCode() == 0) { //微信支付成功
                mLoadingDialog.show();
                if (payType == 4) {
                    checkPayStatus(creatCardOrderId);
                } else {
                    checkPayAppStatus(creatCardOrderId);
                }
                // Returning keeps the screen open while the status check decides. The check's
                // callbacks then either finish the screen or reset the pending order.
                return;
            } else if (message.getPayResultCode() == -1) { //微信支付失败
                ToastUtils.showShortToast("支付异常");
                Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                intent.putExtra("result", 1);
                startActivity(intent);
            } else if (message.getPayResultCode() == -2) {  //取消微信支付
                ToastUtils.showShortToast("取消支付");
                Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                intent.putExtra("result", 1);
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * Starts the card-type and car requests without waiting for either. Neither depends on the
     * other.
     */
    @Override
    public void requestData() {
        requestVipCardType();
        requestCars();
    }

    private void requestVipCardType() {
        // Builds the pager once the card types arrive. Errors leave the pager without an adapter
        // and show nothing.
        addDisposable(ApiModule.getApiManager().getVipCardType()
                .subscribeWith(new HttpResultObserver<List<VipCardTypeBean>>() {
                    @Override
                    public void onNext(List<VipCardTypeBean> vipCardTypeBeans) {
                        super.onNext(vipCardTypeBeans);
                        // get(0) and get(1) need at least two types in the response. A shorter
                        // list throws IndexOutOfBoundsException inside onNext.
                        vipCardTypeBeans.get(0).setDrawableSrc(R.drawable.super_vip_icon);
                        vipCardTypeBeans.get(1).setDrawableSrc(R.drawable.black_gold_vip_icon);
                        // The server types are appended before superPlatform, so each page index
                        // matches its list index.
                        mCardTypeDatas.addAll(vipCardTypeBeans);
                        mCardTypeDatas.add(superPlatform);
                        mVpAdapter = new VipCardKindPagerAdapter(mBaseActivity, mCardTypeDatas, 0);
                        mVpVipType.setAdapter(mVpAdapter);
                        // A limit of 2 keeps both neighbours of any page built, which with three
                        // pages keeps all of them alive.
                        mVpVipType.setOffscreenPageLimit(2);
                        mVpVipType.setCurrentItem(0);
                        // buyType 0 opens on the requested page. Content is fetched here only when
                        // that page is 0, because page 1 fetches it in onPageSelected and page 2
                        // uses the fixed privilege list and price. setCurrentItem fires
                        // onPageSelected only when the index actually changes.
                        if (buyType==0) {
                            mCurrentPosition = 0;
                            type = 1;
                            // For selectPosition 1 or 2, the setCurrentItem call below makes
                            // onPageSelected run that page's setup.
                            if (selectPosition==0) { //商城会员
                                getVipContent(null);
                            }
                            mLlStoreName.setVisibility(View.GONE);
                            mLlIntroductionName.setVisibility(View.GONE);
                            mTvFree.setVisibility(View.GONE);
                            mVpVipType.setCurrentItem(selectPosition);
                        }else {
                            // For a non-zero buyType, position 0 is set up directly and position 1
                            // switches the pager so that onPageSelected loads its content. Other
                            // positions change nothing.
                            if (selectPosition == 0) {//商城会员
                                mCurrentPosition = 0;
                                type = 1;
                                getVipContent(null);
                                mLlStoreName.setVisibility(View.GONE);
                                mLlIntroductionName.setVisibility(View.GONE);
                                mTvFree.setVisibility(View.GONE);
                            } else if (selectPosition == 1) { //集采会员
                                mCurrentPosition = 1;
                                mVpVipType.setCurrentItem(1);
                            }
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {

                    }
                }));
    }

    /**
     * Handles the bound clicks. On page 2 the first agreement tick depends on isSign: until a
     * signature has come back, tapping an unticked box starts signing through submitVipCard
     * instead of toggling it.
     */
    @OnClick({R.id.iv_agree, R.id.tv_treaty, R.id.tv_buy_now,R.id.iv_agree_rule, R.id.tv_car_no, R.id.tv_experience_store_name, R.id.tv_pre, R.id.tv_next,
            R.id.tv_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_agree:
                if (mCurrentPosition == 2) {
                    if (isSign) {
                        if (isAgree) {
                            isAgree = false;
                            mIvAgree.setImageDrawable(getResources().getDrawable(R.drawable.un_select_black));
                        } else {
                            isAgree = true;
                            mIvAgree.setImageDrawable(getResources().getDrawable(R.drawable.select_black));
                        }
                    } else {
                        // Without a signature, an unticked box starts signing. The box is ticked
                        // only when the signing result reaches onActivityResult.
                        if (!isAgree) {
                            submitVipCard();
                        }
                    }
                } else {
                    if (isAgree) {
                        isAgree = false;
                        mIvAgree.setImageDrawable(getResources().getDrawable(R.drawable.un_select_black));
                    } else {
                        isAgree = true;
                        mIvAgree.setImageDrawable(getResources().getDrawable(R.drawable.select_black));
                    }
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
            case R.id.tv_treaty:
                // Pages 0 and 1 both open the protocol screen with type 2. Page 2's link starts
                // the signing flow instead.
                if (mCurrentPosition == 0) {
                    Intent intent = new Intent(mBaseActivity, AppProtocolActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else if (mCurrentPosition == 1) {
                    Intent intent = new Intent(mBaseActivity, AppProtocolActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else if (mCurrentPosition == 2) { //注册协议
                    submitVipCard();
                }
                break;
            case R.id.tv_buy_now: //立即购买
                // Checks the page's agreements, and on pages 0 and 1 a chosen fee rule, then fills
                // the sheet's title and amount and shows it. Ordering starts only from the sheet's
                // pay button. Page 2 needs both ticks and shows a fixed 365.00 with no fee rule.
                if (mCurrentPosition==0){
                    if (!isAgree) {
                        ToastUtils.showShortToast("请同意商城会员服务协议");
                        return;
                    }
                    if (mCheckCardType == null) {
                        return;
                    }
                    mTvOrderInfo.setText("商城会员订单");
                    // mCheckCardType is null until getVipContent succeeds; the check above returns
                    // until then.
                    mTvPayMoney.setText(""+mCheckCardType.getPayPrice());
                }else if (mCurrentPosition==1){
                    if (!isAgree) {
                        ToastUtils.showShortToast("请同意集采会员服务协议");
                        return;
                    }
                    if (mCheckCardType == null) {
                        return;
                    }
                    mTvOrderInfo.setText("集采会员订单");
                    mTvPayMoney.setText(""+mCheckCardType.getPayPrice());
                }else if (mCurrentPosition==2){
                    if (!isAgree || !isAgreeRule) {
                        ToastUtils.showShortToast("请同意超人·365会员协议");
                        return;
                    }
                    mTvOrderInfo.setText("超人·365会员订单");
                    mTvPayMoney.setText("365.00");
                }
                mPaySheetDialog.show();
                break;
            case R.id.tv_car_no: //选择车牌号
                mChooseCarNoDialog.show();
                break;
            case R.id.tv_experience_store_name:
                //选择体验店
                double lat = 0.0;
                // Stored coordinates default to 0.0 when empty. Any other non-numeric text makes
                // Double.valueOf throw NumberFormatException.
                if (!TextUtils.isEmpty(SPManger.getLat())) {
                    lat = Double.valueOf(SPManger.getLat());
                }
                double log = 0.0;
                if (!TextUtils.isEmpty(SPManger.getLng())) {
                    log = Double.valueOf(SPManger.getLng());
                }
                Intent intent1 = new Intent(mBaseActivity, StoreListActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("lat", lat);
                intent1.putExtra("lng", log);
                // The chosen store comes back in onActivityResult under CHOOSE_STORE.
                startActivityForResult(intent1, CHOOSE_STORE);
                break;
            case R.id.tv_free:
                Intent intent2 = new Intent(mBaseActivity, RecommendActivity.class);
                intent2.putExtra("webUrl", "http://web.carcare-app.example/web/freeKeep.html");
                intent2.putExtra("title", "365会员卡");
                startActivity(intent2);
                break;
            case R.id.tv_pre:
                // tv_pre stops at page 0, and tv_next stops at page 2, the last index.
                if (mVpVipType.getCurrentItem() > 0) {
                    mVpVipType.setCurrentItem(mVpVipType.getCurrentItem() - 1);
                }
                break;
            case R.id.tv_next:
                if (mVpVipType.getCurrentItem() != 2) {
                    mVpVipType.setCurrentItem(mVpVipType.getCurrentItem() + 1);
                }
                break;
        }
    }

/**
 * 获取会员卡,参数,会员类型,1 2
 *
 **/
    public void getVipContent(Long cardId) {
        // Requests the fee rules and privileges for the current type. On success both lists are
        // rebuilt, a default rule is chosen and the price bar is updated. On error only a toast
        // appears and the lists are left as they were.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getVipContent(null, type)
                .subscribeWith(new HttpResultObserver<VipContentBean>() {
                    @Override
                    public void onNext(VipContentBean contentBean) {
                        super.onNext(contentBean);
                        mLoadingDialog.dismiss();
                        mFeeRules.clear();
                        mPrivilegeBeans.clear();
                        List<FeeRuleListBean> ruleLists = contentBean.getFeeRuleList();
                        for (int i = 0; i < ruleLists.size(); i++) {
                            FeeRuleListBean feeRule = ruleLists.get(i);
                            if (feeRule.getDiscount() != 0) {
                                // The discount is divided by 10 and multiplied by the original
                                // price through DoubleUtil.mul to give the pay price. A discount
                                // of 0 means none, so the pay price equals the original price.
                                feeRule.setPayPrice(DoubleUtil.mul(feeRule.getDiscount()/10, feeRule.getOriginalPrice()));
                            }else {
                                feeRule.setPayPrice(feeRule.getOriginalPrice());
                            }
                            // Every rule with recommend 1 is marked selected. When several are
                            // marked, the last one becomes mCheckCardType while all stay marked in
                            // the grid.
                            if (ruleLists.get(i).getRecommend() == 1) { //默认选中数据
                                ruleLists.get(i).setSelect(true);
                                mCheckCardType = ruleLists.get(i);
                            }
                        }
                        mRegisterCarNo = contentBean.getCarNo();
                        Date endTime = new Date(contentBean.getEndTime());
                        // When nothing is marked recommended, the second rule is selected by
                        // default. A list of exactly one selects its only rule.
                        if (ruleLists.size()>0) { //无推荐时默认选中第二项
                            boolean hasSelect = false;
                            for (int i = 0; i < ruleLists.size(); i++) {
                                if (ruleLists.get(i).isSelect()) {
                                    hasSelect = true;
                                    break;
                                }
                            }
                            if (!hasSelect) {
                                int index = ruleLists.size() > 1 ? 1 : 0;
                                ruleLists.get(index).setSelect(true);
                                mCheckCardType = ruleLists.get(index);
                            }
                        }
                        // mFeeRules receives the same objects whose select flags were just set, so
                        // the grid shows the chosen rule.
                        mFeeRules.addAll(contentBean.getFeeRuleList());
                        mPrivilegeBeans.addAll(contentBean.getPrivilegeList());
                        mVipFeeRuleAdapter.notifyDataSetChanged();
                        mPrivilegeAdapter.notifyDataSetChanged();
                        // When the list is non-empty, mCheckCardType has been set above, so the
                        // price bar can read it.
                        upDataBottom();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    /**
     * Type 3 shows a fixed ¥ 365 and hides the period. Other types read price and period from
     * mCheckCardType, so it must be non-null. Fee rule type 0, 1 and 2 map to one month, one year
     * and five years, and any other value leaves the old period text.
     */
    public void upDataBottom() {
        if (type==3) {
            mTvPrice.setText(" ¥ " + 365);
            mTvCardTime.setVisibility(View.GONE);
        }else {
            mTvCardTime.setVisibility(View.VISIBLE);
            mTvPrice.setText(" ¥ " + NumberUtils.formatPrice(mCheckCardType.getPayPrice()));
            if (mCheckCardType.getFeeRuleType() == 0) {
                mTvCardTime.setText("1月会员期");
            } else if (mCheckCardType.getFeeRuleType() == 1) {
                mTvCardTime.setText("1年会员期");
            } else if (mCheckCardType.getFeeRuleType() == 2) {
                mTvCardTime.setText("5年会员期");
            }
        }
    }

    private void showCarNumDialog() {
        // Creates the plate dialog once and reuses it, resetting its plate to mCarNo before each
        // show. The callback stores the entered plate and shows it in the plate view.
        if (mCarNumDialog == null) {
            mCarNumDialog = new CarNumDialog(mBaseActivity, true, mCarNo, new CarNumDialog.GetCarNo() {
                @Override
                public void getCarNo(final String carNo) {
                    mCarNo = carNo;
                    new StringBuffer(mCarNo).insert(2, "·");
                    mTvCarNo.setText(carNo);
                }
            });
        }
        mCarNumDialog.setCarNo(mCarNo);
        mCarNumDialog.show();
    }

    /**
     * 购买新卡
     */
    private void buyNewCard() {
        // Builds the order body from the template at mCurrentPosition and the chosen fee rule. It
        // needs mCheckCardType non-null and mCardTypeDatas filled, which the buy button's checks
        // and the pager setup ensure. On success it signs the order with the method in payMethod.
        mLoadingDialog.show();
        VipBuyRequestBody requestBody = new VipBuyRequestBody();
        // The plate is read from the view, which holds carNo or the last picker choice.
        String carNo = mTvCarNo.getText().toString();
        requestBody.setCardTemplateId(mCardTypeDatas.get(mCurrentPosition).getId());
        requestBody.setCardTemplateName(mCardTypeDatas.get(mCurrentPosition).getCardName());
        // Page 1 orders carry an empty plate and no car id. Page 0 sends the shown plate and
        // carId.
        if (mCurrentPosition == 1) {
            requestBody.setCarNo("");
            requestBody.setMemberCarId(null);
        } else {
            requestBody.setCarNo(carNo);
            requestBody.setMemberCarId(carId);
        }
        requestBody.setFeeRuleType(mCheckCardType.getFeeRuleType());
        requestBody.setOriginalPrice(mCheckCardType.getOriginalPrice());
        requestBody.setPayPrice(mCheckCardType.getPayPrice());
        requestBody.setRecommend(mCheckCardType.getRecommend());
        requestBody.setDiscount(mCheckCardType.getDiscount());
        requestBody.setFeeRuleId(mCheckCardType.getId());
        addDisposable(ApiModule.getApiManager().buyVipCard(requestBody)
                .subscribeWith(new HttpResultObserver<VipBuyResultBean>() {
                    @Override
                    public void onNext(VipBuyResultBean vipBuyResultBean) {
                        super.onNext(vipBuyResultBean);
                        mLoadingDialog.dismiss();
                        // The order id and card id are kept for the later status check and the
                        // result screen.
                        creatCardOrderId = vipBuyResultBean.getCardOrderId();
                        creatCardId = vipBuyResultBean.getCardId();
                        // Business type 8 is for page 0 and 12 for page 1. checkPayAppStatus
                        // reads the same value back from payType.
                        int businessType = mCurrentPosition == 0 ? 8 : 12;
                        payType = businessType;
                        if (payMethod == 0) {
                            aliPaySign(vipBuyResultBean.getCardOrderId(), businessType);
                        } else if (payMethod == 1) {
                            wechatSign(vipBuyResultBean.getCardOrderId(), businessType);
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        ToastUtils.showShortToast(e.getMessage());
                        mLoadingDialog.dismiss();
                        mTvBuyNow.setClickable(true);
                        mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.text_color));
                    }
                }));
    }


    /**
     * 续费卡
     */
    private void renewalCard() {
        // Builds the same body as buyNewCard but sends it with cardId to the renewal call. The
        // renewed card's id becomes creatCardId.
        VipBuyRequestBody requestBody = new VipBuyRequestBody();
        String carNo = mTvCarNo.getText().toString();
        mLoadingDialog.show();
        requestBody.setCardTemplateId(mCardTypeDatas.get(mCurrentPosition).getId());
        requestBody.setCardTemplateName(mCardTypeDatas.get(mCurrentPosition).getCardName());
        if (mCurrentPosition == 1) {
            requestBody.setCarNo("");
            requestBody.setMemberCarId(null);
        } else {
            requestBody.setCarNo(carNo);
            requestBody.setMemberCarId(carId);
        }
        requestBody.setFeeRuleType(mCheckCardType.getFeeRuleType());
        requestBody.setOriginalPrice(mCheckCardType.getOriginalPrice());
        requestBody.setPayPrice(mCheckCardType.getPayPrice());
        requestBody.setRecommend(mCheckCardType.getRecommend());
        requestBody.setDiscount(mCheckCardType.getDiscount());
        requestBody.setFeeRuleId(mCheckCardType.getId());
        // Renewal always uses business type 8 whatever the page, and payType records it for
        // checkPayAppStatus.
        addDisposable(ApiModule.getApiManager().renewalVipCard(cardId, requestBody)
                .subscribeWith(new HttpResultObserver<VipBuyResultBean>() {
                    @Override
                    public void onNext(VipBuyResultBean vipBuyResultBean) {
                        super.onNext(vipBuyResultBean);
                        mLoadingDialog.dismiss();
                        creatCardOrderId = vipBuyResultBean.getCardOrderId();
                        creatCardId = cardId;
                        payType = 8;
                        if (payMethod == 0) {
                            aliPaySign(vipBuyResultBean.getCardOrderId(), 8);
                        } else if (payMethod == 1) {
                            wechatSign(vipBuyResultBean.getCardOrderId(), 8);
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        ToastUtils.showShortToast(e.getMessage());
                        mLoadingDialog.dismiss();
                        mTvBuyNow.setClickable(true);
                        mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.text_color));
                    }
                }));
    }

    /**
     * A logged-out user is sent to the login screen instead. Otherwise the member's cars are
     * requested and handed to the car picker.
     */
    public void requestCars() {
        if (CheckLoginStatus.isLogined()) {
            mLoadingDialog.show();
            addDisposable(ApiModule.getApiManager().getClientCars(SPManger.getMemberId(), 1, 100)
                    .subscribeWith(new HttpResultObserver<CarPageInfo>() {
                        @Override
                        public void onNext(CarPageInfo carPageInfo) { //获取车辆信息
                            super.onNext(carPageInfo);
                            mLoadingDialog.dismiss();
                            // Replaces the list reference rather than filling it, then gives the
                            // new list to the picker so the picker's positions and mCarBeans
                            // match.
                            mCarBeans = carPageInfo.getPageInfo().getList();
                            mChooseCarNoDialog.setNewCars(mCarBeans);
                        }

                        @Override
                        public void apiError(ApiException e) {
                            mLoadingDialog.dismiss();
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }));
        } else {
            PageJumpUtils.jump(mBaseActivity, LoginActivity.class);
        }
    }

    /**
     * true shows the agreement rows, bottom bar, fee-rule grid and car row, and hides the invoice
     * text. false does the reverse, except that the card-type section stays visible either way.
     */
    public void changeUi(boolean show) {
        if (show) {
            mLlAgreeOne.setVisibility(View.VISIBLE);
            mLlAgreeTwo.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.VISIBLE);
            mTvInvoice.setVisibility(View.GONE);
            mRvCardType.setVisibility(View.VISIBLE);
            mLlCardType.setVisibility(View.VISIBLE);
            mLlCarNo.setVisibility(View.VISIBLE);
        } else {
            mLlAgreeOne.setVisibility(View.GONE);
            mLlAgreeTwo.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.GONE);
            mTvInvoice.setVisibility(View.VISIBLE);
            mRvCardType.setVisibility(View.GONE);
            mLlCardType.setVisibility(View.VISIBLE);
            mLlCarNo.setVisibility(View.GONE);
        }
    }

    /**
     * Results without data are ignored. A store result fills the store row. A signing result
     * stores the image URL, marks the contract as signed and ticks the agreement.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == CHOOSE_STORE) { //获取体验店
            mStoreListBean = data.getParcelableExtra("storeBean");
            mTvExperienceStoreName.setText(mStoreListBean.getName());
        } else if (requestCode == SIGN_CODE) { //电子签名
            mImgUrl = data.getStringExtra("imgUrl");
            // isSign stays true for the rest of the screen's life, so later taps on page 2's tick
            // toggle it directly.
            isSign = true;
            isAgree = true;
            mIvAgree.setImageDrawable(getResources().getDrawable(R.drawable.select_black));
        }
    }

    private void submitVipCard() {
        // A store must be chosen before signing, because creatMemeberCarOrder later sends its id.
        // The signing screen opens with type 1 and grade -1 and reports back under SIGN_CODE.
        if (mStoreListBean == null) {
            ToastUtils.showShortToast("请选择门店");
            return;
        }
        String introductionName = mEtIntroductionName.getText().toString();
        Intent intent = new Intent(mBaseActivity, VipCardProtocolActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("grade", -1);
        startActivityForResult(intent, SIGN_CODE);
    }

    /**
     * 线上电子合同签署后
     * @param imgUrl
     */
    public void creatMemeberCarOrder(String imgUrl) {
        // Creates the 365 order from the signature image, car, referral name and store. An empty
        // carNo stops here and restores the buy button. mStoreListBean must be set, which
        // submitVipCard required before signing.
        mLoadingDialog.show();
        String introductionName = mEtIntroductionName.getText().toString();
        if (TextUtils.isEmpty(carNo)) {
            mLoadingDialog.dismiss();
            ToastUtils.showShortToast("请输入车牌号");
            mTvBuyNow.setClickable(true);
            mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.text_color));
            return;
        }
        String description;
        int payChannel;
        // payChannel is 4 with Alipay and 3 with WeChat Pay, and the description text matches the
        // method.
        if (payMethod == 0) {
            description = "android车主端支付宝支付";
            payChannel = 4;
        } else {
            description = "android车主端微信支付";
            payChannel = 3;
        }
        addDisposable(ApiModule.getApiManager().getMemeberCardOrder(SPManger.getMemberId(), 365, imgUrl, carId, carNo,
                introductionName, mStoreListBean.getId(), payChannel, 2, description)
                .subscribeWith(new HttpResultObserver<CreateStoreCardOrder>() {
                    @Override
                    public void onNext(CreateStoreCardOrder aliPayBean) {
                        super.onNext(aliPayBean);
                        mLoadingDialog.dismiss();
                        // Setting payType to 4 routes the later status check to checkPayStatus.
                        creatCardOrderId = aliPayBean.getCardOrderId();
                        payType = 4;
                        if (payMethod == 0) { // 支付宝支付
                            aliPaySign(creatCardOrderId, 4);
                        } else if (payMethod == 1) { //微信支付
                            wechatSign(creatCardOrderId, 4);
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                        mTvBuyNow.setClickable(true);
                        mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.text_color));
                    }
                }));
    }

    /**
     * 微信签约(缴费)
     */
    public void wechatSign(long orderId, int businessType) {
        // Asks the backend to sign a payment for a single order of the given business type, then
        // passes the returned fields to wechatPay. On error the buy button is restored.
        mLoadingDialog.show();
        WechatPayParams params = new WechatPayParams();
        params.setGoUrl("www.vendor-tech.example");
        params.setOpenId("vendortech");
        params.setOrderBusinessType(businessType);
        List<Long> orderIds = new ArrayList<>();
        orderIds.add(orderId);
        params.setOrderIdList(orderIds);
        addDisposable(ApiModule.getApiManager().wechatPaySign(params)
                .subscribeWith(new HttpResultObserver<Map<String, Object>>() {
                    @Override
                    public void onNext(Map<String, Object> stringObjectMap) {
                        super.onNext(stringObjectMap);
                        mLoadingDialog.dismiss();
                        wechatPay(stringObjectMap);
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                        mTvBuyNow.setClickable(true);
                        mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.text_color));
                    }
                }));
    }

    /**
     * Asks the backend to sign the order for Alipay and parses the returned payUrl as JSON into
     * AliPayBean. The last path segment of its QR code is passed to the Alipay client, so a code
     * ending in /abc passes abc. On success the loading dialog stays up until the check that
     * onResume schedules dismisses it.
     */
    public void aliPaySign(long orderId, int businessType) {
        mLoadingDialog.show();
        AliPayParams params = new AliPayParams();
        params.setGoUrl("www.vendor-tech.example");
        params.setOrderBusinessType(businessType);
        params.setPayChannel(21);
        List<Long> orderIds = new ArrayList<>();
        orderIds.add(orderId);
        params.setOrderIdList(orderIds);
        addDisposable(ApiModule.getApiManager().aliPaySignCommon(params)
                .subscribeWith(new HttpResultObserver<AliSignDate>() {
                    @Override
                    public void onNext(AliSignDate aliPayBean) {
                        super.onNext(aliPayBean);
                        String aliPayMessages = aliPayBean.getPayUrl();
                        AliPayBean qrcode = new Gson().fromJson(aliPayMessages, AliPayBean.class);
                        String qrCode = qrcode.getQrCode();
                        // String.split drops trailing empty parts, so for a code ending in a slash
                        // the last element is the last non-empty segment.
                        String[] split = qrCode.split("/");
                        if (NotifyAliUtils.hasInstalledAlipayClient(mBaseActivity)) {
                            NotifyAliUtils.startAlipayClient(mBaseActivity, split[split.length-1]);
                        } else {
                            mLoadingDialog.dismiss();
                            ToastUtils.showShortToast("请安装支付宝支付");
                            // Resetting the order id keeps onResume from polling an order that was
                            // never paid.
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
                        mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.text_color));
                    }
                }));
    }

    /**
     * Runs the SDK's payV2 on a new thread, because it blocks, and sends the result map to
     * mHandler under SDK_PAY_FLAG.
     */
    public void aliPayMethod(String aliPayMessages) {
        String orderInfo = aliPayMessages;
        Runnable payRun = new Runnable() {
            @Override
            public void run() {
                //构造PayTask对象
                PayTask alipay = new PayTask(mBaseActivity);
                //调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        new Thread(payRun).start();
    }

    /**
     * 微信支付
     *
     * @param maps
     */
    private void wechatPay(Map<String, Object> maps) {
        // Copies the signed fields from the backend map into a PayReq, with a fixed package value.
        // Each field must be a String in the map, or the cast throws ClassCastException.
        // isWechatPaying is set before sending so that getMessage accepts the result that comes
        // back on the bus.
        PayReq request = new PayReq();
        request.appId = (String) maps.get("appid");
        request.partnerId = (String) maps.get("partnerid");
        request.prepayId = (String) maps.get("prepayid");
        request.packageValue = "Sign=WXPay";
        request.nonceStr = (String) maps.get("noncestr");
        request.timeStamp = (String) maps.get("timestamp");
        request.sign = (String) maps.get("sign");
        isWechatPaying = true;
        AnXinWuYouAppliction.getWechatApi().sendReq(request);
    }

    /**
     * Shows payMethod on the pay dialog label and the sheet row, the same way the pay-way dialog's
     * payClick does.
     */
    public void changePayIocn() {
        if (payMethod == 0) {
            mPayDialog.setPayWay("支付宝支付");
            mTvPayWay.setText("支付宝支付");
            mTvPayWay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ali_pay_icon), null, getResources().getDrawable(R.drawable.arr_right), null);
        } else if (payMethod == 1) {
            mPayDialog.setPayWay("微信支付");
            mTvPayWay.setText("微信支付");
            mTvPayWay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.wechat_pay_icon), null, getResources().getDrawable(R.drawable.arr_right), null);
        }
    }

    /**
     * The what code that marks SDK pay results sent by aliPayMethod.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Handles the SDK result on mHandler's thread. It dismisses loading and makes the buy button
     * clickable. Only status 9000 continues, posting the raw result map as JSON in an
     * AliPayCheckSignMessage.
     */
    static class PayHandler extends Handler {
        final WeakReference<VipBuyActivity> weakReference;
        private VipBuyActivity mVipBuyActivity;

        public PayHandler(VipBuyActivity reference) {
            weakReference = new WeakReference<VipBuyActivity>(reference);
            mVipBuyActivity = reference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map from payV2, and PayResult wraps it to read the status and
                    // the result text.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    mVipBuyActivity.mLoadingDialog.dismiss();
                    mVipBuyActivity.mTvBuyNow.setClickable(true);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        // 传递参数判断是否支付成功
                        String json = new Gson().toJson(msg.obj);
                        EventBus.getDefault().post(new AliPayCheckSignMessage(json));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Status check for 365 orders, always sent with business type 4. A paid order opens the result
     * screen with result 0 and type 3, then finishes. Unpaid or failed checks open it with result
     * 1, clear the order id so onResume stops polling, and keep this screen with the buy button
     * restored.
     */
    public void checkPayStatus(long orderId) {
        addDisposable(ApiModule.getApiManager().checkOrderPayStatus(orderId, 4)
                .subscribeWith(new HttpResultObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        super.onNext(isSuccess);
                        mLoadingDialog.dismiss();
                        if (isSuccess) {
                            //支付成功
                            Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                            intent.putExtra("result", 0);
                            intent.putExtra("type", 3);
                            //支付结果
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                            intent.putExtra("result", 1);
                            startActivity(intent);
                            creatCardOrderId = 0;
                            mTvBuyNow.setClickable(true);
                            mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.text_color));
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                        intent.putExtra("result", 1);
                        startActivity(intent);
                        creatCardOrderId = 0;
                        mTvBuyNow.setClickable(true);
                        mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.text_color));
                    }
                }));
    }

    /**
     * Status check for page 0 and page 1 orders. payType holds the business type recorded when
     * the order was signed. On success, membership data is refreshed before the result screen
     * opens.
     */
    public void checkPayAppStatus(long orderId) {
        addDisposable(ApiModule.getApiManager().checkOrderPayStatus(orderId, payType)
                .subscribeWith(new HttpResultObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        super.onNext(isSuccess);
                        mLoadingDialog.dismiss();
                        if (isSuccess) {
                            // The membership refresh starts without waiting. The result screen
                            // opens at once with the card id and type 2.
                            getVipStatusBean();
                            //支付成功
                            Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                            intent.putExtra("result", 0);
                            intent.putExtra("type", 2);
                            intent.putExtra("cardId", creatCardId);
                            //支付结果
                            startActivity(intent);
                            finish();
                        } else {
                            // Clearing the order id ends the pending state, so the next onResume
                            // schedules nothing.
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
    public int getLayoutId() {
        return R.layout.activity_vip_buy;
    }

    /**
     * Cancelling the timer discards a scheduled check that has not run yet, so no status request
     * starts after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 查看是否是会员
     */
    private void getVipStatusBean() {
        // Saves the membership flag to preferences. For any non-zero senior value it also saves
        // the card id, end time and expiry state.
        addDisposable(ApiModule.getApiManager().getVipStatus()
                .subscribeWith(new HttpResultObserver<VipStatusBean>() {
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
                    }

                    @Override
                    public void apiError(ApiException e) {
                        // Only error code 1 resets all four stored values to 0. Other errors leave
                        // the previous values in place.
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
