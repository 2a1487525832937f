/*
 * Renews a membership service card: it reads the card, template and car from the launching intent,
 * loads the card's fee rules and the member's cars, shows the chosen rule's price and resulting
 * end date, and takes payment through Alipay or WeChat. Picking a rule sets mCheckCardType, which
 * the bottom bar, the end-date display and the renewal request all read. Confirming in the pay
 * sheet creates a renewal order, keeps its id in creatCardOrderId, then asks the server to sign
 * the payment for the chosen method and hands it to that app. Alipay outcomes are found by polling
 * the order status from onResume on return, while WeChat outcomes arrive as an EventBus message
 * taken only while isWechatPaying is set. The buy button stays disabled from confirmation until a
 * failure path enables it again.
 */
package taldalor.com.xmen_android_customer.ui.activity.appvip;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.vip.VipFeeRuleAdapter;
import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarPageInfo;
import taldalor.com.xmen_android_customer.data.pay.AliPayBean;
import taldalor.com.xmen_android_customer.data.pay.AliPayParams;
import taldalor.com.xmen_android_customer.data.pay.AliSignDate;
import taldalor.com.xmen_android_customer.data.pay.WechatPayParams;
import taldalor.com.xmen_android_customer.data.vipcard.FeeRuleListBean;
import taldalor.com.xmen_android_customer.data.vipcard.VipBuyRequestBody;
import taldalor.com.xmen_android_customer.data.vipcard.VipBuyResultBean;
import taldalor.com.xmen_android_customer.data.vipcard.VipContentBean;
import taldalor.com.xmen_android_customer.message.AddCarSuccessMessage;
import taldalor.com.xmen_android_customer.message.WechatPayResultMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.addcar.AddCarActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.pay.payresult.PayOrderResultActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.DoubleUtil;
import taldalor.com.xmen_android_customer.utils.NotifyAliUtils;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.PageJumpUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.ChooseCarNoDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.ChooseCarNoClickListener;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Inherits mBaseActivity, mLoadingDialog and addDisposable from BaseActivity; every network call
 * below registers its observer through addDisposable and shows or dismisses the shared loading
 * dialog.
 */
public class VipRenewalFeeActivity extends BaseActivity {

    TitleBar mTitleBar;
    RecyclerView mRvCardType;
    TextView mTvBuyNow;
    TextView mTvRenewalFee;
    TextView mTvRegisterCar;
    LinearLayout mLlRegisterCar;
    LinearLayout llCardType;
    TextView mTvCardTime;
    TextView mTvFree;
    TextView mTvEndTime;
    TextView mTvPrice;
    LinearLayout mLlBottom;
    private int type;//	服务卡类型 0:商城会员 1:集采会员
    /**
     * Backing list of the fee-rule grid adapter; getVipContent clears and refills this same
     * instance, so the adapter created in initRecyclerView keeps seeing current data after
     * notifyDataSetChanged.
     */
    private List<FeeRuleListBean> mFeeRules;
    /**
     * Cars from the last requestCars response; the chooser dialog's item positions index straight
     * into this list, so it has to be the same list that was handed to setNewCars.
     */
    private List<CarBean> mCarBeans;
    private VipFeeRuleAdapter mVipFeeRuleAdapter;
    /**
     * Fee rule currently selected in the grid; it stays null until getVipContent returns at least
     * one rule, and upDataBottom, upEndTime and renewalCard all dereference it.
     */
    private FeeRuleListBean mCheckCardType;
    /**
     * carNo is the plate shown in the register-car row and is replaced when a car is picked from
     * the dialog.
     */
    private String carNo, mRegisterCarNo;
    /**
     * Chooses the base of the displayed end date in upEndTime: 0 counts from the current time,
     * anything else from cardEndTime.
     */
    private int isExpire;
    private ChooseCarNoDialog mChooseCarNoDialog;
    /**
     * Id of the card being renewed; it is sent with the content request and the renewal request,
     * and becomes creatCardId once an order is created.
     */
    private long cardId;
    private String templateName;
    private int templateId;
    /**
     * Car id for the renewal request; starts from the intent extra and is overwritten when the
     * user picks another car.
     */
    private Long carId;
    private BottomSheetDialog mPaySheetDialog;
    private TextView mTvPayMoney;
    private TextView mTvOrderInfo;
    private TextView mTvPayWay;
    private TextView mTvPaySure;
    private LinearLayout mLlPayWay;
    private int payMethod; //0 支付宝 1 微信
    private LinearLayout mLlWechatPay;
    private ImageView mIvWechatSelect;
    private LinearLayout mLlAliPay;
    private ImageView mIvAliSelect;
    /**
     * Order business type fixed in renewalCard from the card type; the same value is later sent to
     * the status query, so it must be set before any check runs.
     */
    private int payType;
    private ImageView mIvPayClose;
    /**
     * Non-zero while a created order awaits a payment result; onResume polls for it when Alipay
     * was used, and every failure path resets it to 0 so returning to the page does not poll
     * again.
     */
    private long creatCardOrderId;
    private boolean isWechatPaying; //本页把支付交给了微信, 只有本页处理其结果
    /**
     * Current end time of the card from the intent, in epoch milliseconds; used as the base date
     * only when isExpire is non-zero.
     */
    private long cardEndTime;

    /**
     * Formats the computed end date as year-month-day for mTvEndTime.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Card id handed to the result page on a successful payment; copied from cardId when the order
     * is created.
     */
    private long creatCardId;
    /**
     * One-shot delayed status check scheduled from onResume.
     */
    private TimerTask mTask;
    private Timer mTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_renewalfee;
    }

    @Override
    public void initView() {
        // Every numeric extra falls back to 0 when absent, so a launch without "type" opens the
        // type 0 layout with the car row shown.
        type = getIntent().getIntExtra("type", 0);
        cardId = getIntent().getLongExtra("cardId", 0);
        templateId = getIntent().getIntExtra("templateId", 0);//服务卡模板ID
        templateName = getIntent().getStringExtra("templateName");//服务卡名称
        carId = getIntent().getLongExtra("carId", 0);//车辆ID
        isExpire = getIntent().getIntExtra("isExpire", 0);//是否过期  0 否  1 是
        cardEndTime = getIntent().getLongExtra("endTime", 0);
        carNo = getIntent().getStringExtra("carNo");//车牌号
        mTvRenewalFee.setText(templateName);
        // Only type 0 cards carry a car, so the car row and its plate appear only for them;
        // renewalCard applies the same split when building the request.
        if (type == 0) {
            mLlRegisterCar.setVisibility(View.VISIBLE);
            mTvRegisterCar.setText(carNo);
        } else {
            mLlRegisterCar.setVisibility(View.GONE);
        }
        initRecyclerView();
        initDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the Alipay app lands here; a pending order with Alipay selected triggers
        // a status check. On the first resume the order id is still 0, so nothing is scheduled.
        if (creatCardOrderId != 0 && payMethod == 0) {
            mLoadingDialog.show();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    checkPayAppStatus(creatCardOrderId);
                }
            };
            mTimer = new Timer();
            // Runs once after 3000 ms on the Timer's own background thread, from which
            // checkPayAppStatus starts its request.
            mTimer.schedule(mTask, 3000);
        }
    }

    private void initDialog() {
        mChooseCarNoDialog = new ChooseCarNoDialog(mBaseActivity);
        mPaySheetDialog = new BottomSheetDialog(mBaseActivity);
        View contentView = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_pay_vip, null);
        mPaySheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mPaySheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPaySheetDialog.setContentView(contentView);
        mPaySheetDialog.setCancelable(true);
        // contentView has a parent only after setContentView above, so this lookup must stay after
        // it; the parent's layout params are cast to CoordinatorLayout params and their margins
        // cleared.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        // Makes the sheet's container transparent so only the inflated layout's own background is
        // drawn.
        mPaySheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mPaySheetDialog.setCanceledOnTouchOutside(true);
        mIvPayClose = contentView.findViewById(R.id.iv_close);
        mTvPayMoney = contentView.findViewById(R.id.tv_pay_money);
        mTvOrderInfo = contentView.findViewById(R.id.tv_order_info);
        mTvPayWay = contentView.findViewById(R.id.tv_pay_way);
        mTvPaySure = contentView.findViewById(R.id.tv_pay);
        mLlPayWay = contentView.findViewById(R.id.ll_pay_way);
        mLlWechatPay = contentView.findViewById(R.id.ll_wechat_pay);
        mIvWechatSelect = contentView.findViewById(R.id.iv_select_wechat);
        mLlAliPay = contentView.findViewById(R.id.ll_ali_pay);
        mIvAliSelect = contentView.findViewById(R.id.iv_select_ali);
    }

    private void initRecyclerView() {
        mFeeRules = new ArrayList<>();
        // The fee-rule grid shows three rules per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mBaseActivity, 3);
        mVipFeeRuleAdapter = new VipFeeRuleAdapter(mBaseActivity, mFeeRules);
        mRvCardType.setLayoutManager(gridLayoutManager);
        mRvCardType.setAdapter(mVipFeeRuleAdapter);
        mRvCardType.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View leftWidget) {
                finish();
            }
        });

        mVipFeeRuleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps exactly one rule flagged as selected: the clicked one is flagged and
                // stored in mCheckCardType, all others are cleared.
                for (int i = 0; i < mFeeRules.size(); i++) {
                    if (i == position) {
                        mFeeRules.get(i).setSelect(true);
                        mCheckCardType = mFeeRules.get(i);
                    } else {
                        mFeeRules.get(i).setSelect(false);
                    }
                }
                mVipFeeRuleAdapter.notifyDataSetChanged();
                // Both updates read mCheckCardType, so they run after the loop has assigned it.
                upDataBottom();
                upEndTime();
            }
        });


        mChooseCarNoDialog.setClickListener(new ChooseCarNoClickListener() {
            @Override
            public void addNewCar(View v) {
                // The new car does not come back through a result; the page reloads its car list
                // when an AddCarSuccessMessage arrives in getMessage.
                Intent addIntent = new Intent(mBaseActivity, AddCarActivity.class);
                startActivity(addIntent);
                mChooseCarNoDialog.dismiss();
            }

            @Override
            public void cancel(View v) {
                mChooseCarNoDialog.dismiss();
            }

            @Override
            public void setItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is taken as an index into mCarBeans, and the chosen car's plate and
                // id replace carNo and carId used by the renewal request.
                CarBean carBean = mCarBeans.get(position);
                carNo = mCarBeans.get(position).getCarNo();
                carId = mCarBeans.get(position).getId();
                mTvRegisterCar.setText(carNo);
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
                mLlPayWay.setVisibility(View.VISIBLE);
            }
        });

        mTvPaySure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is started before the sheet closes; the buy button is greyed and
                // made unclickable so a second order cannot be placed until a failure path
                // restores it.
                renewalCard();
                mTvBuyNow.setClickable(false);
                mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.background_color));
                mPaySheetDialog.dismiss();
            }
        });

        mLlWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to WeChat only if Alipay was selected; clicking the already selected
                // method just closes the picker.
                if (payMethod == 0) {
                    mIvAliSelect.setVisibility(View.GONE);
                    mIvWechatSelect.setVisibility(View.VISIBLE);
                    payMethod = 1;
                    changePayIocn();
                }
                // INVISIBLE rather than GONE, so the picker keeps its space in the sheet.
                mLlPayWay.setVisibility(View.INVISIBLE);
            }
        });

        mLlAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The card content and car list are requested independently; both show and dismiss the
        // same loading dialog, so whichever finishes first dismisses it.
        getVipContent(cardId);
        requestCars();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @OnClick handler onViewClicked to its three view ids.
        ButterKnife.bind(this);
    }


    /**
     * 获取数据
     */
    public void getVipContent(Long cardId) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager()
                .getVipContent(cardId, templateId)
                .subscribeWith(new HttpResultObserver<VipContentBean>() {

                    @Override
                    public void onNext(VipContentBean vipContentBean) {
                        super.onNext(vipContentBean);
                        mLoadingDialog.dismiss();
                        // Clearing before the loop keeps the grid from showing old rules once the
                        // new ones are added below.
                        mFeeRules.clear();
                        List<FeeRuleListBean> feeRuleList = vipContentBean.getFeeRuleList();
                        //计算服务卡打折后的价格
                        for (int i = 0; i < feeRuleList.size(); i++) {
                            FeeRuleListBean feeRuleListBean = feeRuleList.get(i);
                            // A non-zero discount is divided by ten and multiplied by the original
                            // price through DoubleUtil.mul; a zero discount means the pay price
                            // equals the original price.
                            if (feeRuleListBean.getDiscount() != 0) {
                                double mul = DoubleUtil.mul(feeRuleListBean.getDiscount() / 10, feeRuleListBean.getOriginalPrice());
                                feeRuleListBean.setPayPrice(mul);
                            } else {
                                feeRuleListBean.setPayPrice(feeRuleListBean.getOriginalPrice());
                            }
                            // Every rule with recommend equal to 1 is flagged as selected, and the
                            // last such rule in the list becomes mCheckCardType.
                            if (feeRuleList.get(i).getRecommend() == 1) {
                                feeRuleList.get(i).setSelect(true);
                                mCheckCardType = feeRuleList.get(i);
                            }
                        }
                        mRegisterCarNo = vipContentBean.getCarNo();
                        Date date = new Date(vipContentBean.getEndTime());
                        if (feeRuleList.size() > 0) {
                            boolean s = false;
                            for (int i = 0; i < feeRuleList.size(); i++) {
                                if (feeRuleList.get(i).isSelect()) {
                                    s = true;
                                    break;
                                }
                            }
                            // When no rule is recommended, the second rule (index 1) is selected
                            // by default. A list of exactly one selects its only rule.
                            if (!s) {
                                int index = feeRuleList.size() > 1 ? 1 : 0;
                                feeRuleList.get(index).setSelect(true);
                                mCheckCardType = feeRuleList.get(index);
                            }
                        }
                        // Adds the same objects whose select flags and pay prices were set above,
                        // so the adapter renders the computed values.
                        mFeeRules.addAll(vipContentBean.getFeeRuleList());
                        mVipFeeRuleAdapter.notifyDataSetChanged();
                        // Refreshed only after mCheckCardType has been set; with an empty rule
                        // list it is still null here.
                        upDataBottom();
                        upEndTime();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    private void upEndTime() {
        Date date = null;
        Calendar calendar = null;
        Date time = null;
        // The new end date is the base date plus the selected rule's period: type 0 adds one
        // month, type 1 one year, type 2 five years.
        if (isExpire == 0) {
            date = new Date(System.currentTimeMillis());
            calendar = Calendar.getInstance();
            calendar.setTime(date);
            // For example, an unexpired card with a type 2 rule shows the date five years after
            // the current time.
            int feeRuleType = mCheckCardType.getFeeRuleType();
            switch (feeRuleType) {
                case 0:
                    calendar.add(Calendar.MONTH, 1);
                    break;
                case 1:
                    calendar.add(Calendar.YEAR, 1);
                    break;
                case 2:
                    calendar.add(Calendar.YEAR, 5);
                    break;
                // An unknown rule type adds nothing, so the base date itself is displayed.
                default:
                    break;
            }
            time = calendar.getTime();
            String format = mDateFormat.format(time);
            mTvEndTime.setText(format);
        } else {
            // For an expired card the period is added to the card's stored end time.
            date = new Date(cardEndTime);
            calendar = Calendar.getInstance();
            calendar.setTime(date);
            int feeRuleType = mCheckCardType.getFeeRuleType();
            switch (feeRuleType) {
                case 0:
                    calendar.add(Calendar.MONTH, 1);
                    break;
                case 1:
                    calendar.add(Calendar.YEAR, 1);
                    break;
                case 2:
                    calendar.add(Calendar.YEAR, 5);
                    break;
                default:
                    break;
            }
            time = calendar.getTime();
            String format = mDateFormat.format(time);
            mTvEndTime.setText(format);
        }
    }


    public void upDataBottom() {
        mTvCardTime.setVisibility(View.VISIBLE);
        // Shows the selected rule's computed pay price formatted by NumberUtils.formatPrice.
        mTvPrice.setText(" ¥ " + NumberUtils.formatPrice(mCheckCardType.getPayPrice()));
        // Rule types 0, 1 and 2 map to one month, one year and five years; any other type leaves
        // the previous label in place.
        if (mCheckCardType.getFeeRuleType() == 0) {
            mTvCardTime.setText("1月会员期");
        } else if (mCheckCardType.getFeeRuleType() == 1) {
            mTvCardTime.setText("1年会员期");
        } else if (mCheckCardType.getFeeRuleType() == 2) {
            mTvCardTime.setText("5年会员期");
        }
    }

    /**
     * 请求车列表
     */
    public void requestCars() {

        // Without a login the page jumps to the login screen and skips the car request, leaving
        // mCarBeans unset.
        if (!CheckLoginStatus.isLogined()) {
            // 登陆
            PageJumpUtils.jump(mBaseActivity, LoginActivity.class);
            return;
        }

        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager()
                .getClientCars(SPManger.getMemberId(), 1, 100)
                .subscribeWith(new HttpResultObserver<CarPageInfo>() {
                    @Override
                    public void onNext(CarPageInfo carPageInfo) {
                        super.onNext(carPageInfo);
                        mLoadingDialog.dismiss();
                        mCarBeans = carPageInfo.getPageInfo().getList();
                        // The dialog and mCarBeans receive the same list, which keeps dialog
                        // positions and mCarBeans indices aligned.
                        mChooseCarNoDialog.setNewCars(mCarBeans);
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    @OnClick({R.id.ll_register_car, R.id.tv_buy_now, R.id.tv_register_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_car:
            case R.id.ll_register_car:
                mChooseCarNoDialog.show();
                break;
            case R.id.tv_buy_now:
                // Ignores taps on buy until a fee rule has been selected.
                if (mCheckCardType == null) {
                    return;
                }
                if (type == 0) {
                    mTvOrderInfo.setText("商城会员订单");
                    // Shows the raw double pay price, unlike the bottom bar, which formats it
                    // through NumberUtils.
                    mTvPayMoney.setText(mCheckCardType.getPayPrice() + "");
                } else {
                    mTvOrderInfo.setText("集采会员订单");
                    mTvPayMoney.setText("" + mCheckCardType.getPayPrice());
                }
                mPaySheetDialog.show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object message) {
        if (message instanceof AddCarSuccessMessage) {
            // Reloads the car list so a car added in AddCarActivity shows up in the chooser.
            requestCars();
        } else if (message instanceof WechatPayResultMessage && isWechatPaying) { //本页发起的微信支付结果
            // Clearing the flag first makes any later WeChat result message fall through without
            // being handled here.
            isWechatPaying = false;
            mLoadingDialog.dismiss();
            // Whatever the outcome, the buy button is enabled again before the result is examined.
            mTvBuyNow.setClickable(true);
            mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.text_color));
            WechatPayResultMessage result = (WechatPayResultMessage) message;
            // Code 0 is followed by a server status check; the return skips the finish call below
            // so that the check decides what happens next.
            if (result.getPayResultCode() == 0) {
                mLoadingDialog.show();
                checkPayAppStatus(creatCardOrderId);
                return;
            } else if (result.getPayResultCode() == -1) {
                ToastUtils.showShortToast("支付异常");
                Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                intent.putExtra("result", 1);
                startActivity(intent);
            } else if (result.getPayResultCode() == -2) {
                ToastUtils.showShortToast("取消支付");
                Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                intent.putExtra("result", 1);
                startActivity(intent);
            }
            // The activity finishes after any result of its payment except code 0, where the status
            // check's answer decides.
            finish();
        }
    }

    public void checkPayAppStatus(long orderId) {
        // Asks the server whether the order is paid, using the business type chosen in
        // renewalCard; it can be called from the Timer thread in onResume or from the main-thread
        // EventBus handler.
        addDisposable(ApiModule.getApiManager()
                .checkOrderPayStatus(orderId, payType)
                .subscribeWith(new HttpResultObserver<Boolean>() {

                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        mLoadingDialog.dismiss();
                        // A paid order opens the result page with success (result 0), type 2 and
                        // the renewed card id, then closes this page.
                        if (aBoolean) {
                            Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                            intent.putExtra("result", 0);
                            intent.putExtra("type", 2);
                            intent.putExtra("cardId", creatCardId);
                            startActivity(intent);
                            finish();
                        } else {
                            // Resetting the order id stops onResume from polling again; the page
                            // stays open with the buy button enabled again so the user can retry.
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
                        // A failed status query is handled like an unpaid order: no further
                        // polling, failure page, buy button enabled again.
                        creatCardOrderId = 0;
                        Intent intent = new Intent(mBaseActivity, PayOrderResultActivity.class);
                        intent.putExtra("result", 1);
                        startActivity(intent);
                        mTvBuyNow.setClickable(true);
                        mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.text_color));
                    }
                }));
    }

    /**
     * 服务卡续费
     */
    private void renewalCard() {
        //请求参数
        VipBuyRequestBody vipBuyRequestBody = new VipBuyRequestBody();
        // This local carNo shadows the field and takes the plate currently shown in the car row.
        String carNo = mTvRegisterCar.getText().toString();
        mLoadingDialog.show();
        vipBuyRequestBody.setCardTemplateId(templateId);
        vipBuyRequestBody.setCardTemplateName(templateName);

        // Type 1 cards are bound to no car, so an empty plate and a null car id are sent.
        if (type == 1) {// 集采会员购买
            vipBuyRequestBody.setCarNo("");
            vipBuyRequestBody.setMemberCarId(null);
        } else {// 商城会员购买
            // For type 0 the car fields are filled only when a card id came with the intent;
            // otherwise they are left unset on the request body.
            if (cardId != 0) {
                vipBuyRequestBody.setCarNo(carNo);
                vipBuyRequestBody.setMemberCarId(carId);
            }
        }
        vipBuyRequestBody.setFeeRuleType(mCheckCardType.getFeeRuleType());
        vipBuyRequestBody.setOriginalPrice(mCheckCardType.getOriginalPrice());// 原价
        vipBuyRequestBody.setPayPrice(mCheckCardType.getPayPrice());// 实际价格
        vipBuyRequestBody.setRecommend(mCheckCardType.getRecommend());// 是否推荐
        vipBuyRequestBody.setDiscount(mCheckCardType.getDiscount());
        vipBuyRequestBody.setFeeRuleId(mCheckCardType.getId());// 时间规则 ID
        addDisposable(ApiModule.getApiManager()
                .renewalVipCard(cardId, vipBuyRequestBody)
                .subscribeWith(new HttpResultObserver<VipBuyResultBean>() {

                    @Override
                    public void onNext(VipBuyResultBean vipBuyResultBean) {
                        super.onNext(vipBuyResultBean);
                        mLoadingDialog.dismiss();
                        // Storing the order id here is what lets onResume and getMessage later
                        // check this order's payment status.
                        creatCardOrderId = vipBuyResultBean.getCardOrderId();
                        creatCardId = cardId;
                        // The business type depends only on the card type: 8 for type 0, 12
                        // otherwise.
                        if (type == 0) {
                            payType = 8;
                        } else {
                            payType = 12;
                        }
                        // payMethod starts at 0, so Alipay is used unless the user switched to
                        // WeChat in the sheet.
                        if (payMethod == 0) {
                            aliPaySign(vipBuyResultBean.getCardOrderId(), payType);
                        } else if (payMethod == 1) {
                            wechatSign(vipBuyResultBean.getCardOrderId(), payType);
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        ToastUtils.showShortToast(e.getMessage());
                        // Order creation failed, so the buy button is enabled again;
                        // creatCardOrderId keeps its previous value.
                        mLoadingDialog.dismiss();
                        mTvBuyNow.setClickable(true);
                        mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.text_color));
                    }
                }));
    }

    public void changePayIocn() {
        // Updates the pay-method row's label and left icon to match payMethod; the right arrow
        // stays the same.
        if (payMethod == 0) {
            mTvPayWay.setText("支付宝支付");
            mTvPayWay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ali_pay_icon), null,
                    getResources().getDrawable(R.drawable.arr_right), null);
        } else if (payMethod == 1) {
            mTvPayWay.setText("微信支付");
            mTvPayWay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.wechat_pay_icon), null,
                    getResources().getDrawable(R.drawable.arr_right), null);
        }
    }

    public void aliPaySign(long orderId, int OrderBusinessType) {
        mLoadingDialog.show();
        AliPayParams aliPayParams = new AliPayParams();
        aliPayParams.setGoUrl("www.company.example");
        aliPayParams.setOrderBusinessType(OrderBusinessType);
        aliPayParams.setPayChannel(21);// 21 移动支付宝
        // The signing endpoint takes a list of order ids; this page always sends a single one.
        List<Long> orderIdList = new ArrayList<>();
        orderIdList.add(orderId);
        aliPayParams.setOrderIdList(orderIdList);
        addDisposable(ApiModule.getApiManager()
                .aliPaySignCommon(aliPayParams)
                .subscribeWith(new HttpResultObserver<AliSignDate>() {

                    @Override
                    public void onNext(AliSignDate aliSignDate) {
                        super.onNext(aliSignDate);
                        String payUrl = aliSignDate.getPayUrl();//获取对应的json字符串
                        Gson gson = new Gson();
                        // payUrl carries a JSON string rather than a URL; it is parsed with Gson
                        // to reach the QR code value.
                        AliPayBean aliPayBean = gson.fromJson(payUrl, AliPayBean.class);
                        String qrCode = aliPayBean.getQrCode();
                        // Only the last path segment of the QR code is passed to the Alipay
                        // client; for a value ending in "/abc", "abc" is sent.
                        String[] split = qrCode.split("/");
                        // The loading dialog stays up while Alipay opens; onResume shows it again
                        // on return and the status query dismisses it.
                        if (NotifyAliUtils.hasInstalledAlipayClient(mBaseActivity)) {
                            NotifyAliUtils.startAlipayClient(mBaseActivity, split[split.length - 1]);
                        } else {
                            mLoadingDialog.dismiss();
                            ToastUtils.showShortToast("请安装支付宝支付");
                            // Clearing the order id keeps onResume from polling an order that was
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

    public void wechatSign(long orderId, int OrderBusinessType) {
        // Mirrors aliPaySign for WeChat: sends the single order id with the business type and
        // passes the signed fields to wechatPay.
        mLoadingDialog.show();
        WechatPayParams wechatPayParams = new WechatPayParams();
        wechatPayParams.setGoUrl("www.company.example");
        wechatPayParams.setOpenId("company");
        wechatPayParams.setOrderBusinessType(OrderBusinessType);
        List<Long> orderIdList = new ArrayList<>();
        orderIdList.add(orderId);
        wechatPayParams.setOrderIdList(orderIdList);
        addDisposable(ApiModule.getApiManager()
                .wechatPaySign(wechatPayParams)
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

    private void wechatPay(Map<String, Object> stringObjectMap) {

        PayReq request = new PayReq();
        // Each signed field is read from the response map by its key and cast to String, so every
        // one of them has to arrive as a string value.
        request.appId = (String) stringObjectMap.get("appid");
        request.partnerId = (String) stringObjectMap.get("partnerid");
        request.prepayId = (String) stringObjectMap.get("prepayid");
        request.packageValue = "Sign=WXPay";
        request.nonceStr = (String) stringObjectMap.get("noncestr");
        request.timeStamp = (String) stringObjectMap.get("timestamp");
        request.sign = (String) stringObjectMap.get("sign");
        // Set before the request is sent, so getMessage accepts the WeChat result that follows
        // from this page's payment.
        isWechatPaying = true;
        AnXinWuYouAppliction.getWechatApi().sendReq(request);
    }
}
