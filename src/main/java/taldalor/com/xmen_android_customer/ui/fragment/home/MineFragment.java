/*
 * The "mine" tab fragment shows the member's profile, order badge counts, a shop VIP banner and
 * the platform member cards, and sends each tap to the matching screen. onResume drives a refresh:
 * it starts the profile request and the VIP-status request, fills name, phone and avatar from
 * values kept in SPManger, and then either empties the card lists for a logged-out user or draws
 * the VIP banner from stored values and requests the member cards. getVipStatusBean writes the
 * server's VIP fields back into SPManger and then calls setVipInfo, so the banner is always drawn
 * from the stored values rather than straight from the response. Pull-to-refresh and un-hiding the
 * fragment reuse that same VIP path. mData holds every card of type 0 and mShowData holds at most
 * its first two, and both the card list and the pager index into mData.
 */
package taldalor.com.xmen_android_customer.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.PlatformVipCardAdapter;
import taldalor.com.xmen_android_customer.adapter.viewpager.PlatformPagerAdapter;
import taldalor.com.xmen_android_customer.base.fragment.BaseFragment;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.mine.CardAndOrderVOListBean;
import taldalor.com.xmen_android_customer.data.mine.CardsBean;
import taldalor.com.xmen_android_customer.data.mine.MinePageBean;
import taldalor.com.xmen_android_customer.data.vipcard.VipStatusBean;
import taldalor.com.xmen_android_customer.network.ApiErrorCode;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.appvip.ShowVipActivity;
import taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.VipCardListActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.activityorder.ActivityTicketActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.activitythingorder.ActivityThingOrderActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.antifreeze.AntifreezeListActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.car.ClientCarListActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.card.MemberCardDetailsActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.detectionorder.DetectionOrderActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.oilpolicy.OilPolicyListActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.pickandchekcar.PickAndCheckOrderActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.setting.PersonInfoActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.setting.SettingActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.settlement.SettlementOrderActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.wallet.MineWalletAcivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.workorder.WorkOderListActivity;
import taldalor.com.xmen_android_customer.ui.activity.order.OrderListActivity;
import taldalor.com.xmen_android_customer.ui.activity.web.RecommendActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds on BaseFragment, which supplies mBaseActivity, mLoadingDialog, addDisposable and the
 * initView hook used below.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.ll_setting_icon)
    LinearLayout mLlSetting;
    @BindView(R.id.iv_free_maintenance)
    ImageView mIvFreeMaintenance;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.ll_person_info)
    LinearLayout mLlPersonInfo;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.ll_mine_car)
    LinearLayout mLlMineCar;
    @BindView(R.id.ll_mine_voucher)
    LinearLayout mLlMineVoucher;
    @BindView(R.id.ll_mine_order)
    LinearLayout mLlMineOrder;
    @BindView(R.id.ll_mine_pick_up)
    LinearLayout mLlMinePickUp;
    @BindView(R.id.ll_mine_test_list)
    LinearLayout mLlMineTestList;
    @BindView(R.id.ll_mine_car_insurance)
    LinearLayout mLlMineCarInsurance;
    @BindView(R.id.ll_mine_oil_policy)
    LinearLayout mLlMineOilPolicy;
    @BindView(R.id.ll_mine_bill)
    LinearLayout mLlMineBill;
    @BindView(R.id.ll_mine_store_card)
    LinearLayout mLlMineStoreCard;
    @BindView(R.id.ll_mine_work_order)
    LinearLayout mLlMineWorkOrder;
    @BindView(R.id.rv_platform_card)
    RecyclerView mRvPlatformCard;
    @BindView(R.id.tv_card_more)
    TextView mTvCardMore;
    @BindView(R.id.tv_vip_status)
    TextView mTvVipStatus;
    @BindView(R.id.rv_rl_vip_status)
    RelativeLayout mRlVipStatus;
    @BindView(R.id.ll_vip_status)
    LinearLayout mLlVipStatus;
    @BindView(R.id.tv_vip_time)
    TextView mTvVipTime;
    @BindView(R.id.tv_vip_status_info)
    TextView mTvVipStatusInfo;
    @BindView(R.id.vp_card)
    ViewPager mVpCard;
    @BindView(R.id.ll_recommend_code)
    LinearLayout mLlRecommendCode;
    @BindView(R.id.tv_recommend_count)
    TextView mTvRecommendCount;
    @BindView(R.id.tv_work_order_count)
    TextView mTvWorkOrderCount;
    @BindView(R.id.tv_pick_up_count)
    TextView mTvPickUpCount;
    @BindView(R.id.tv_test_list_count)
    TextView mTvTestListCount;
    @BindView(R.id.tv_car_insurance_count)
    TextView mTvCarInsuranceCount;
    @BindView(R.id.tv_oil_policy_count)
    TextView mTvOilPolicyCount;
    @BindView(R.id.tv_bill_count)
    TextView mTvBillCount;
    @BindView(R.id.tv_activity_count)
    TextView mTvActivityCount;
    @BindView(R.id.ll_mine_activity_free)
    LinearLayout mLlFreeActivity;
    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView, so it stays null until the
     * first view is created.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_vip_show)
    LinearLayout mLlVipShow;
    /**
     * Every card of type 0 from the last member-card response, in server order. Item positions
     * from both the list adapter and the pager index into this list. It is created in
     * intRecyclerView, so it must exist before onResume clears it.
     */
    private List<CardAndOrderVOListBean> mData;
    /**
     * Collapsed view of mData holding its first two entries; for example 5 cards give positions 0
     * and 1 only.
     */
    private List<CardAndOrderVOListBean> mShowData;
    private PlatformVipCardAdapter mPlatformVipCardAdapter;
    private View emptyView;
    /**
     * Toggled by tv_card_more; true means the list currently shows all of mData, false means only
     * mShowData.
     */
    private boolean isExpand; // 是否展开
    /**
     * Formats the stored VIP end time as year-month-day, using the device's default time zone.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Replaced by a new instance after every successful member-card response.
     */
    private PlatformPagerAdapter mVpAdapter;


    /**
     * Stores the caller's "from" string in the fragment arguments, so it survives the fragment
     * being recreated by the system.
     */
    public static MineFragment newInstance(String from) {
        MineFragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both requests are asynchronous, so the fields set below first show stored values and are
        // overwritten when the responses arrive. The profile request runs even when logged out,
        // and its no_user error path hides the badges.
        getPersonInfo();
        getVipStatusBean(); // 更新商城vip状态
        // Hidden until getMemberCards finds at least one card.
        mLlVipShow.setVisibility(View.GONE);
        mTvName.setText(SPManger.getMemberName());
        mTvPhone.setText(SPManger.getMobile());
        // Stored avatar URL first; getPersonInfo later replaces it with the head image from the
        // server.
        ImagLoader.loadCircleImage(mBaseActivity, SPManger.getHeardImgUrl(), mIvAvatar);
        // When logged out, the login prompt replaces the profile block and both card lists are
        // emptied, so the adapter falls back to emptyView.
        if (!CheckLoginStatus.isLogined()) {
            mLlPersonInfo.setVisibility(View.GONE);
            mTvLogin.setVisibility(View.VISIBLE);
            mData.clear();
            mShowData.clear();
            // mData was just cleared, so this hands the adapter an empty list.
            mPlatformVipCardAdapter.setNewData(mData);
        } else {
            mLlPersonInfo.setVisibility(View.VISIBLE);
            mTvLogin.setVisibility(View.GONE);
            // 设置VIP信息
            if (SPManger.getVipTimeStatus() == 1) {
                // Inside the branch for time status 1, level 0 is a plain user, 1 a shop VIP and 2
                // a group-purchase VIP. The texts match setVipInfo, but mRlVipStatus keeps its
                // background here. A level outside 0 to 2 leaves the banner as it was.
                if (SPManger.getVipStatus() == 0) {
                    // 普通用户
                    mTvVipStatus.setText("成为商城会员");
                    mTvVipTime.setVisibility(View.GONE);
                    mTvVipStatusInfo.setText("非会员");
                    mTvVipStatusInfo.setVisibility(View.GONE);    // 非会员不显示
                    mTvVipTime.setVisibility(View.GONE);
                } else if (SPManger.getVipStatus() == 1) {
                    // 商城vip
                    mTvVipTime.setVisibility(View.VISIBLE);
                    mTvVipStatus.setText("去看看");
                    mTvVipStatusInfo.setText("商城VIP");
                    mTvVipStatusInfo.setVisibility(View.VISIBLE);
                    // Date reads the stored end time as epoch milliseconds; for example 0 would
                    // format as 1970-01-01 in a UTC time zone.
                    Date date = new Date(SPManger.getViCardEndTime());
                    String s = mDateFormat.format(date);
                    mTvVipTime.setText(s + "到期");
                } else if (SPManger.getVipStatus() == 2) {
                    mTvVipTime.setVisibility(View.VISIBLE);
                    mTvVipStatus.setText("去看看");
                    mTvVipStatusInfo.setText("集采VIP");
                    mTvVipStatusInfo.setVisibility(View.VISIBLE);
                    Date date = new Date(SPManger.getViCardEndTime());

                    String s = mDateFormat.format(date);
                    mTvVipTime.setText(s + "到期");

                }

            } else {
                // 过期的
                mTvVipStatus.setText("成为商城会员");
                // Any time status other than 1 is treated as expired and shows the same join
                // prompt as a plain user.
                mTvVipTime.setVisibility(View.GONE);
                mTvVipStatusInfo.setText("非会员");
                mTvVipStatusInfo.setVisibility(View.GONE);    // vip已过期
                mTvVipTime.setVisibility(View.GONE);
            }

            // Cards are only requested on this logged-in path; getMemberCards checks login again
            // for other callers.
            getMemberCards();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown or hidden by a transaction rather than resumed, and
        // refreshes only the VIP status, not the profile or the cards.
        if (!hidden) {
            Log.e("TTTT", "HOME");
            getVipStatusBean();   // 更新vip状态
        }
    }


    @Override
    public void initView() {
        super.initView();
        // 设置下拉刷新
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.red));
        // Placeholder avatar drawn from a drawable; onResume later loads the stored URL over it.
        ImagLoader.loadCircleImageRs(mBaseActivity, R.drawable.avatar, mIvAvatar);
        // onResume clears mData and mShowData and calls the adapter, so these objects must be
        // created here before it first runs.
        intRecyclerView();

        // 刷新
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // A pull only reloads the VIP status; both callbacks in getVipStatusBean stop the
            // spinner.
            @Override
            public void onRefresh() {
                // 更新vip状态
                getVipStatusBean();
            }
        });


    }

    private void intRecyclerView() {
        mData = new ArrayList<>();
        mShowData = new ArrayList<>();
        // Inflated without a parent; the adapter shows it whenever its current list is empty.
        emptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.empty_store_item, null);
        mPlatformVipCardAdapter = new PlatformVipCardAdapter(mBaseActivity, mData);
        mPlatformVipCardAdapter.setEmptyView(emptyView);
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvPlatformCard.setLayoutManager(manager);
        mRvPlatformCard.setAdapter(mPlatformVipCardAdapter);
        // Turns off nested scrolling so the card list moves with its scrolling parent instead of
        // taking the scroll itself.
        mRvPlatformCard.setNestedScrollingEnabled(false);
        mPlatformVipCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // 平台卡
                Intent intent = new Intent(mBaseActivity, MemberCardDetailsActivity.class);
                // Position i indexes mData even while the adapter shows mShowData; the positions
                // agree because mShowData is the head of mData.
                intent.putExtra("cardOrderId", mData.get(i).getOrderId()); //订单id
                startActivity(intent);
            }
        });
    }

    /**
     * ButterKnife routes every listed id here; three setting ids share one branch that opens
     * SettingActivity.
     */
    @OnClick({R.id.ll_mine_car, R.id.ll_mine_voucher, R.id.ll_mine_order, R.id.ll_mine_pick_up, R.id.ll_mine_test_list, R.id.ll_mine_car_insurance, R.id.ll_mine_oil_policy, R.id.ll_mine_bill, R.id.ll_mine_store_card, R.id.iv_free_maintenance,
            R.id.tv_phone, R.id.ll_setting_icon, R.id.tv_card_more, R.id.tv_vip_status, R.id.ll_recommend_code,
            R.id.ll_setting, R.id.iv_setting, R.id.tv_login, R.id.ll_mine_work_order, R.id.ll_mine_wallet, R.id.ll_mine_activity_free, R.id.ll_mine_activity, R.id.ll_mine_antifreeze_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //我的车辆
            case R.id.ll_mine_car:
                startActivity(new Intent(mBaseActivity, ClientCarListActivity.class));
                break;
            // 我的抵用券
            case R.id.ll_mine_voucher:

                break;
            //我的预约订单
            case R.id.ll_mine_order:
                // 商城订单列表
                startActivity(new Intent(mBaseActivity, OrderListActivity.class));
                break;
            //我的接车验车
            case R.id.ll_mine_pick_up:
                startActivity(new Intent(mBaseActivity, PickAndCheckOrderActivity.class));
                break;
            //我的检测单
            case R.id.ll_mine_test_list:
                startActivity(new Intent(mBaseActivity, DetectionOrderActivity.class));
                break;
            //我的保险单
            case R.id.ll_mine_car_insurance:

                break;
            //我的机油政策
            case R.id.ll_mine_oil_policy:
                startActivity(new Intent(mBaseActivity, OilPolicyListActivity.class));
                break;
            //我的结算单
            case R.id.ll_mine_bill:
                startActivity(new Intent(mBaseActivity, SettlementOrderActivity.class));

                break;
            //我的商城卡/保养卡
            case R.id.ll_mine_store_card:
                startActivity(new Intent(mBaseActivity, VipCardListActivity.class));
                break;
            //免费保养
            case R.id.iv_free_maintenance:
                // 特殊的web
                Intent intent = new Intent(mBaseActivity, RecommendActivity.class);
                // Opens RecommendActivity with a fixed web address and page title passed as
                // extras.
                intent.putExtra("webUrl", "https://web.carcare.example/web/freeKeep.html?app=1");
                intent.putExtra("title", "保养会员卡");
                startActivity(intent);
                break;
            //免费活动
            case R.id.ll_mine_activity_free:
                startActivity(new Intent(mBaseActivity, ActivityThingOrderActivity.class));
                break;
            //我的活动
            case R.id.ll_mine_activity:
                startActivity(new Intent(mBaseActivity, ActivityTicketActivity.class));
                break;
            //当前工单
            case R.id.ll_mine_work_order:
                startActivity(new Intent(mBaseActivity, WorkOderListActivity.class));
                break;
            //登录（去登录）
            case R.id.tv_login:
                startActivity(new Intent(mBaseActivity, LoginActivity.class));
                break;
            // 设置
            case R.id.ll_setting_icon:
            case R.id.iv_setting:
            case R.id.ll_setting:
                startActivity(new Intent(mBaseActivity, SettingActivity.class));
                break;
            // 昵称
            case R.id.tv_phone:
                // Logged-in users go to the profile screen; everyone else is sent to login.
                if (CheckLoginStatus.isLogined()) {
                    startActivity(new Intent(mBaseActivity, PersonInfoActivity.class));
                } else {
                    startActivity(new Intent(mBaseActivity, LoginActivity.class));
                }
                break;
            // 我的商城卡更多
            case R.id.tv_card_more:
                // Switches the list between the two-item mShowData and the full mData and flips
                // the label to match.
                if (isExpand) {
                    isExpand = false;
                    mTvCardMore.setText("更多");
                    mPlatformVipCardAdapter.setNewData(mShowData);
                } else {
                    isExpand = true;
                    mTvCardMore.setText("收起");
                    mPlatformVipCardAdapter.setNewData(mData);
                }
                break;
            // 商城VIP
            case R.id.tv_vip_status:
                // 普通用户
                if (SPManger.getVipStatus() == 0 || SPManger.getVipTimeStatus() == 0) {
                    // 成为商城会员
                    startActivity(new Intent(mBaseActivity, VipBuyActivity.class));
                } else {
                    // 显示vip
                    Intent intent1 = new Intent(mBaseActivity, ShowVipActivity.class);
                    // Reached when the level is non-zero and the time status is not 0. A time
                    // status such as 2 therefore lands here even though setVipInfo shows the join
                    // prompt for anything but 1. Passes type 1 and the stored card id under the
                    // key "carId".
                    intent1.putExtra("type", 1);
                    intent1.putExtra("carId", SPManger.getVipCardId());
                    startActivity(intent1);
                }
                break;

            // 推荐有奖
            case R.id.ll_recommend_code:

                break;

            // 防冻液订单
            case R.id.ll_mine_antifreeze_order:
                startActivity(new Intent(mBaseActivity, AntifreezeListActivity.class));
                break;
            case R.id.ll_mine_wallet:
                startActivity(new Intent(mBaseActivity, MineWalletAcivity.class));
                break;
        }
    }

    /**
     * 获取个人信息
     */
    public void getPersonInfo() {
        // Dismissed in both callbacks. The same dialog is shared with getMemberCards, so whichever
        // response comes first hides it while the other request may still be running.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager()
                .getPersoninfo()
                .subscribeWith(new HttpResultObserver<MinePageBean>() {
                    @Override
                    public void onNext(MinePageBean bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        // Replaces the stored avatar and name with server values; the phone text
                        // is not updated here.
                        ImagLoader.loadCircleImage(mBaseActivity, bean.getMember().getWxHeadImg(), mIvAvatar);
                        mTvName.setText(bean.getMember().getName());
                        //  隐藏掉我的工单数量
                        mTvWorkOrderCount.setVisibility(View.GONE);

                        // Each badge follows the same rule: 0 hides it, 1 to 99 shows the exact
                        // number, and more than 99 shows "99+". For example 42 shows "42" and 150
                        // shows "99+".
                        if (bean.getCarCheckCount() == 0) {
                            mTvPickUpCount.setVisibility(View.GONE);
                        } else {
                            mTvPickUpCount.setVisibility(View.VISIBLE);
                            int carCheckCount = bean.getCarCheckCount();
                            if (carCheckCount > 99) {
                                mTvPickUpCount.setText("99+");
                            } else {
                                mTvPickUpCount.setText(carCheckCount + "");
                            }

                        }
                        if (bean.getDetectionCount() == 0) {
                            mTvTestListCount.setVisibility(View.GONE);
                        } else {
                            mTvTestListCount.setVisibility(View.VISIBLE);
                            int detectionCount = bean.getDetectionCount();
                            if (detectionCount > 99) {
                                mTvTestListCount.setText("99+");
                            } else {
                                mTvTestListCount.setText(detectionCount + "");
                            }

                        }
                        // The insurance count is written into mTvOilPolicyCount;
                        // mTvCarInsuranceCount is not touched anywhere in this class.
                        if (bean.getInsuranceCount() == 0) {
                            mTvOilPolicyCount.setVisibility(View.GONE);
                        } else {
                            mTvOilPolicyCount.setVisibility(View.VISIBLE);
                            int insuranceCount = bean.getInsuranceCount();
                            if (insuranceCount > 99) {
                                mTvOilPolicyCount.setText("99+");
                            } else {
                                mTvOilPolicyCount.setText(insuranceCount + "");
                            }
                        }

                        if (bean.getPaymentCount() == 0) {
                            mTvBillCount.setVisibility(View.GONE);
                        } else {
                            mTvBillCount.setVisibility(View.VISIBLE);
                            int paymentCount = bean.getPaymentCount();
                            if (paymentCount > 99) {
                                mTvBillCount.setText("99+");
                            } else {
                                mTvBillCount.setText(paymentCount + "");
                            }
                        }
                        // The coupon count drives the activity badge, which the no_user error path
                        // below leaves as it was.
                        if (bean.getCouponCount() == 0) {
                            mTvActivityCount.setVisibility(View.GONE);
                        } else {
                            mTvActivityCount.setVisibility(View.VISIBLE);
                            int couponCount = bean.getCouponCount();
                            if (couponCount > 99) {
                                mTvActivityCount.setText("99+");
                            } else {
                                mTvActivityCount.setText(couponCount + "");
                            }

                        }

                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        // A no_user error hides four badges without a toast; any other error only
                        // shows its message.
                        if (e.errorCode() == ApiErrorCode.no_user) {
                            mTvPickUpCount.setVisibility(View.GONE);
                            mTvTestListCount.setVisibility(View.GONE);
                            mTvOilPolicyCount.setVisibility(View.GONE);
                            mTvBillCount.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                }));
    }

    /**
     * 获取我的商城卡
     *
     */
    public void getMemberCards() {
        // Returns early without showing the dialog when not logged in.
        if (!CheckLoginStatus.isLogined()) {
            return;
        }
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager()
                .getMemberCard()
                .subscribeWith(new HttpResultObserver<CardsBean>() {
                    @Override
                    public void onNext(CardsBean bean) {
                        super.onNext(bean);

                        // Both lists are cleared before refilling so that repeated responses do
                        // not stack duplicates.
                        mData.clear();
                        mShowData.clear();
                        List<CardAndOrderVOListBean> cardAndOrderVOList = bean.getCardAndOrderVOList();
                        for (int i = 0; i < cardAndOrderVOList.size(); i++) {
                            CardAndOrderVOListBean bean1 = cardAndOrderVOList.get(i);

                            // Keeps only card type 0; for example types [0, 1, 0] leave two cards
                            // in mData.
                            if (bean1.getCardType() == 0) {
                                mData.add(bean1);
                            }
                        }

                        // Copies at most the first two cards; a size of 1 gives 1 entry and a size
                        // of 5 gives 2.
                        for (int i = 0; i < mData.size(); i++) {
                            if (i < 2) {
                                mShowData.add(mData.get(i));
                            }
                        }
                        if (mData.size() > 2) {
                            mTvCardMore.setVisibility(View.GONE);
                        } else {
                            mTvCardMore.setVisibility(View.GONE);
                        }

                        // The VIP card block is shown only when at least one type-0 card exists.
                        if (mData.size()==0){
                            mLlVipShow.setVisibility(View.GONE);
                        }else {
                            mLlVipShow.setVisibility(View.VISIBLE);
                        }

                        // After each load the list shows mShowData while isExpand keeps its old
                        // value, so the next tap on tv_card_more flips relative to that old value.
                        mPlatformVipCardAdapter.setNewData(mShowData);

                        // 设置viewpager
                        mVpAdapter = new PlatformPagerAdapter(mData, mBaseActivity);
                        mVpCard.setAdapter(mVpAdapter);
                        mVpAdapter.setmClickListener(new PlatformPagerAdapter.PlatformCardClickListener() {
                            @Override
                            public void clickListener(View v, int positon) {
                                // 平台会员卡
                                Intent intent = new Intent(mBaseActivity, MemberCardDetailsActivity.class);
                                // The pager position indexes mData directly, which is the list
                                // this pager adapter was built from.
                                intent.putExtra("cardOrderId", mData.get(positon).getOrderId()); //订单id
                                startActivity(intent);
                            }
                        });

                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        // On error the previous list contents stay as they were.
                        ToastUtils.showShortToast(e.getMessage());
                        mLoadingDialog.dismiss();
                    }
                }));
    }

    /**
     * 获取vip状况
     *
     */
    private void getVipStatusBean() {
        // Shows no loading dialog; the callbacks only stop the pull-to-refresh spinner before
        // redrawing.
        addDisposable(ApiModule.getApiManager().getVipStatus().subscribeWith(new HttpResultObserver<VipStatusBean>() {
            @Override
            public void onNext(VipStatusBean bean) {
                super.onNext(bean);
                // Stopping the spinner is harmless when no pull started this request.
                mSwipeLayout.setRefreshing(false);
                // VIP等级
                SPManger.putVipStatus(bean.getSenior());
                //用户VIP卡ID
                if (bean.getSenior() != 0) {
                    // The card id, end time and time status are saved only for a non-zero level.
                    // At level 0 the old values stay, but setVipInfo checks level 0 first and
                    // shows the join prompt anyway.
                    SPManger.putVipCardId(bean.getCardId());
                }
                // VIP用户：保存过期时间和过期状态
                if (bean.getSenior() != 0) {
                    //VIP卡过期时间
                    SPManger.putVipCardEndTime(bean.getCardEndTime());
                    // isExpire is stored as the time status that setVipInfo and onResume compare
                    // with 1.
                    SPManger.putVipTimeStatus(bean.getIsExpire());
                }


                // 显示页面
                setVipInfo();
            }

            @Override
            public void apiError(ApiException e) {
                // The spinner is stopped on failure as well, so a failed pull does not leave it
                // spinning.
                mSwipeLayout.setRefreshing(false);

                // 重置VIP信息
                if (e.code == 1) {
                    // Error code 1 resets all four stored VIP values to 0, which sends setVipInfo
                    // to its expired branch. Other errors keep the stored values and simply redraw
                    // them.
                    SPManger.putVipStatus(0);
                    //用户VIP卡ID
                    SPManger.putVipCardId(0L);
                    SPManger.putVipCardEndTime(0L);
                    SPManger.putVipTimeStatus(0);
                }
                // 显示页面
                setVipInfo();
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // The base class builds the view; binding must follow so that the annotated fields point
        // into it.
        View view = super.onCreateView(inflater, container, bundle);
        unbinder = ButterKnife.bind(this, view); // 此处绑定ButterKnife
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind nulls the bound view fields, so a later binding needs a new view.
        unbinder.unbind();
    }

    // 设置商城vip显示信息
    public void setVipInfo() {
        // 正常
        if (SPManger.getVipTimeStatus() == 1) {
            // vip分类
            if (SPManger.getVipStatus() == 0) {
                // 普通用户的展示
                mRlVipStatus.setBackground(getResources().getDrawable(R.drawable.mine_open_vip));
                // Plain users get the open-VIP background here, which the matching branch in
                // onResume does not set.
                mTvVipStatus.setText("成为商城会员");
                mTvVipTime.setVisibility(View.GONE);
                mTvVipStatusInfo.setText("非会员");
                mTvVipStatusInfo.setVisibility(View.GONE);
                //  隐藏vip过期时间
                mTvVipTime.setVisibility(View.GONE);
            } else if (SPManger.getVipStatus() == 1) {
                // Level 1 uses the super_vip background and shows the end date.
                mRlVipStatus.setBackground(getResources().getDrawable(R.drawable.super_vip));
                // 商城VIP的展示
                mTvVipTime.setVisibility(View.VISIBLE);
                mTvVipStatus.setText("去看看");
                mTvVipStatusInfo.setText("商城VIP");
                mTvVipStatusInfo.setVisibility(View.VISIBLE);

                // 设置时间
                Date date = new Date(SPManger.getViCardEndTime());

                // Same formatting as onResume: the stored milliseconds become year-month-day
                // followed by the expiry suffix.
                String s = mDateFormat.format(date);
                mTvVipTime.setText(s + "到期");
            } else if (SPManger.getVipStatus() == 2) {
                // Level 2 uses the black_vip background. With time status 1, a level outside 0 to
                // 2 leaves the banner unchanged.
                mRlVipStatus.setBackground(getResources().getDrawable(R.drawable.black_vip));
                // 集采VIP的展示
                mTvVipTime.setVisibility(View.VISIBLE);
                mTvVipStatus.setText("去看看");
                mTvVipStatusInfo.setText("集采VIP");
                mTvVipStatusInfo.setVisibility(View.VISIBLE);

                // 设置时间
                Date date = new Date(SPManger.getViCardEndTime());

                String s = mDateFormat.format(date);
                mTvVipTime.setText(s + "到期");
            }


        } else {
            // 过期的，按普通用户展示
            mRlVipStatus.setBackground(getResources().getDrawable(R.drawable.mine_open_vip));
            // Any time status other than 1 is shown exactly like a plain user, whatever the stored
            // level.
            mTvVipStatus.setText("成为商城会员");
            mTvVipTime.setVisibility(View.GONE);
            mTvVipStatusInfo.setText("非会员");
            mTvVipStatusInfo.setVisibility(View.GONE);    // vip已过期
            //  隐藏vip过期时间
            mTvVipTime.setVisibility(View.GONE);

        }

    }

}
