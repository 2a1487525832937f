/*
 * Connects a fragment's layout to that fragment's fields and sends taps on many of its views to a
 * single handler. The constructor looks up each view by resource id under the given root view,
 * casts it to the expected widget type and assigns it to a field of the target. For each clickable
 * view it also installs a debouncing listener that forwards to target.onViewClicked, and it keeps
 * that view in a private field of this class. unbind may be called at most once after
 * construction: it clears every target field, then detaches and drops every listener, so the
 * fragment and its views stop holding each other.
 */
package taldalor.com.xmen_android_customer.ui.fragment.home;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements the Unbinder contract: construction does all the binding, and unbind undoes it
 * exactly once.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views; null after unbind, which is how a second unbind call
     * is detected.
     */
    private MineFragment target;

    /**
     * Each of the View fields below holds one view that received a click listener, so unbind can
     * detach it. They are kept here rather than read back from the target because the target
     * fields are nulled first, and four of these views (settingIconView, mineActivityView,
     * mineAntifreezeOrderView, mineWalletView) have no target field at all.
     */
    private View recommendCodeView;
    private View mineOrderView;
    private View mineVoucherView;
    private View mineWorkOrderView;
    private View minePickUpView;
    private View mineTestListView;
    private View mineOilPolicyView;
    private View mineBillView;
    private View mineCarInsuranceView;
    private View settingView;
    private View ivSettingView;
    private View phoneView;
    private View personInfoView;
    private View loginView;
    private View vipStatusView;
    private View mineCarView;
    private View mineStoreCardView;
    private View cardMoreView;
    private View freeMaintenanceView;
    private View freeActivityView;
    private View settingIconView;
    private View mineActivityView;
    private View mineAntifreezeOrderView;
    private View mineWalletView;

    /**
     * Precondition: source must contain a view for every id used below, each of the expected type.
     * Otherwise the lookup or cast fails with an exception whose message uses the quoted
     * description string, and the fragment is left only partly bound.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Scratch reference reused for every clickable view: it is fetched untyped, cast into the
        // target field, remembered in a private field and then given its listener.
        View view;
        // Views that are only displayed are fetched and cast in one step, because no untyped
        // reference is needed for a listener.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvRecommendCount = Utils.findRequiredViewAsType(source, R.id.tv_recommend_count, "field 'mTvRecommendCount'", TextView.class);
        // The description names both the field and the handler, so a missing id reports both
        // bindings that depend on it.
        view = Utils.findRequiredView(source, R.id.ll_recommend_code, "field 'mLlRecommendCode' and method 'onViewClicked'");
        target.mLlRecommendCode = Utils.castView(view, R.id.ll_recommend_code, "field 'mLlRecommendCode'", LinearLayout.class);
        // Remembered here so unbind can still reach this view after mLlRecommendCode on the target
        // has been nulled.
        recommendCodeView = view;
        // The anonymous listener captures the final target parameter, so the view keeps the
        // fragment reachable until unbind removes the listener. The debouncing base class drops a
        // repeated click that arrives while an earlier one is still being handled, so a quick
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same method with the tapped view,
                // so onViewClicked must branch on v's id; adding a clickable view means adding a
                // case there as well as a block here.
                target.onViewClicked(v);
            }
        });
        // Same pattern as the recommend-code block: look up untyped, cast to LinearLayout,
        // remember, attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.ll_mine_order, "field 'mLlMineOrder' and method 'onViewClicked'");
        target.mLlMineOrder = Utils.castView(view, R.id.ll_mine_order, "field 'mLlMineOrder'", LinearLayout.class);
        mineOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_voucher, "field 'mLlMineVoucher' and method 'onViewClicked'");
        target.mLlMineVoucher = Utils.castView(view, R.id.ll_mine_voucher, "field 'mLlMineVoucher'", LinearLayout.class);
        mineVoucherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Count labels such as this one are only stored for the fragment to fill in; they get no
        // listener and so no private field.
        target.mTvWorkOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_work_order_count, "field 'mTvWorkOrderCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_work_order, "field 'mLlMineWorkOrder' and method 'onViewClicked'");
        target.mLlMineWorkOrder = Utils.castView(view, R.id.ll_mine_work_order, "field 'mLlMineWorkOrder'", LinearLayout.class);
        mineWorkOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPickUpCount = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_count, "field 'mTvPickUpCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_pick_up, "field 'mLlMinePickUp' and method 'onViewClicked'");
        target.mLlMinePickUp = Utils.castView(view, R.id.ll_mine_pick_up, "field 'mLlMinePickUp'", LinearLayout.class);
        minePickUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTestListCount = Utils.findRequiredViewAsType(source, R.id.tv_test_list_count, "field 'mTvTestListCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_test_list, "field 'mLlMineTestList' and method 'onViewClicked'");
        target.mLlMineTestList = Utils.castView(view, R.id.ll_mine_test_list, "field 'mLlMineTestList'", LinearLayout.class);
        mineTestListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvOilPolicyCount = Utils.findRequiredViewAsType(source, R.id.tv_oil_policy_count, "field 'mTvOilPolicyCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_oil_policy, "field 'mLlMineOilPolicy' and method 'onViewClicked'");
        target.mLlMineOilPolicy = Utils.castView(view, R.id.ll_mine_oil_policy, "field 'mLlMineOilPolicy'", LinearLayout.class);
        mineOilPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBillCount = Utils.findRequiredViewAsType(source, R.id.tv_bill_count, "field 'mTvBillCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_bill, "field 'mLlMineBill' and method 'onViewClicked'");
        target.mLlMineBill = Utils.castView(view, R.id.ll_mine_bill, "field 'mLlMineBill'", LinearLayout.class);
        mineBillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCarInsuranceCount = Utils.findRequiredViewAsType(source, R.id.tv_car_insurance_count, "field 'mTvCarInsuranceCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_car_insurance, "field 'mLlMineCarInsurance' and method 'onViewClicked'");
        target.mLlMineCarInsurance = Utils.castView(view, R.id.ll_mine_car_insurance, "field 'mLlMineCarInsurance'", LinearLayout.class);
        mineCarInsuranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The settings entry can be reached from three views (ll_setting here, iv_setting next and
        // ll_setting_icon near the end), and all three end in the same onViewClicked call.
        view = Utils.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting' and method 'onViewClicked'");
        target.mLlSetting = Utils.castView(view, R.id.ll_setting, "field 'mLlSetting'", LinearLayout.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'");
        target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
        ivSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The phone label is a TextView, yet it is cast and wired for clicks just like the
        // layouts.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
        target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_person_info, "field 'mLlPersonInfo' and method 'onViewClicked'");
        target.mLlPersonInfo = Utils.castView(view, R.id.ll_person_info, "field 'mLlPersonInfo'", LinearLayout.class);
        personInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Login and VIP-status labels are TextViews that are also clickable, so each takes the
        // two-step lookup and gets a private field.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip_status, "field 'mTvVipStatus' and method 'onViewClicked'");
        target.mTvVipStatus = Utils.castView(view, R.id.tv_vip_status, "field 'mTvVipStatus'", TextView.class);
        vipStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here to rv_platform_card the views are only found and stored, with no click
        // handling.
        target.mTvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'mTvVipTime'", TextView.class);
        target.mLlVipStatus = Utils.findRequiredViewAsType(source, R.id.ll_vip_status, "field 'mLlVipStatus'", LinearLayout.class);
        // The RecyclerView is only located here; nothing in this class sets its adapter or layout
        // manager.
        target.mRvPlatformCard = Utils.findRequiredViewAsType(source, R.id.rv_platform_card, "field 'mRvPlatformCard'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_car, "field 'mLlMineCar' and method 'onViewClicked'");
        target.mLlMineCar = Utils.castView(view, R.id.ll_mine_car, "field 'mLlMineCar'", LinearLayout.class);
        mineCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_store_card, "field 'mLlMineStoreCard' and method 'onViewClicked'");
        target.mLlMineStoreCard = Utils.castView(view, R.id.ll_mine_store_card, "field 'mLlMineStoreCard'", LinearLayout.class);
        mineStoreCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_card_more, "field 'mTvCardMore' and method 'onViewClicked'");
        target.mTvCardMore = Utils.castView(view, R.id.tv_card_more, "field 'mTvCardMore'", TextView.class);
        cardMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The free-maintenance image is clickable, so it follows the untyped-lookup, cast and
        // listener sequence with an ImageView cast.
        view = Utils.findRequiredView(source, R.id.iv_free_maintenance, "field 'mIvFreeMaintenance' and method 'onViewClicked'");
        target.mIvFreeMaintenance = Utils.castView(view, R.id.iv_free_maintenance, "field 'mIvFreeMaintenance'", ImageView.class);
        freeMaintenanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ViewPager, the swipe-refresh container and the VIP and activity views in this group
        // are stored without listeners, so none of them appears in the private View fields.
        target.mVpCard = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'mVpCard'", ViewPager.class);
        target.mTvVipStatusInfo = Utils.findRequiredViewAsType(source, R.id.tv_vip_status_info, "field 'mTvVipStatusInfo'", TextView.class);
        target.mLlVipShow = Utils.findRequiredViewAsType(source, R.id.ll_vip_show, "field 'mLlVipShow'", LinearLayout.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.mRlVipStatus = Utils.findRequiredViewAsType(source, R.id.rl_vip_status, "field 'mRlVipStatus'", RelativeLayout.class);
        target.mTvActivityCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_count, "field 'mTvActivityCount'", TextView.class);
        // The field name mLlFreeActivity does not follow the id ll_mine_activity_free; the id is
        // what is looked up and the field is what the fragment uses.
        view = Utils.findRequiredView(source, R.id.ll_mine_activity_free, "field 'mLlFreeActivity' and method 'onViewClicked'");
        target.mLlFreeActivity = Utils.castView(view, R.id.ll_mine_activity_free, "field 'mLlFreeActivity'", LinearLayout.class);
        freeActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view gets a listener but no target field, so the description mentions only the
        // method, and settingIconView is the only reference that lets unbind detach it.
        view = Utils.findRequiredView(source, R.id.ll_setting_icon, "method 'onViewClicked'");
        settingIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Listener-only, like the settings icon: the fragment never sees this view directly, only
        // its id inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_mine_activity, "method 'onViewClicked'");
        mineActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Another listener-only binding; mineAntifreezeOrderView is its sole stored reference.
        view = Utils.findRequiredView(source, R.id.ll_mine_antifreeze_order, "method 'onViewClicked'");
        mineAntifreezeOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last listener-only binding. Any view added after it must also be cleared in unbind, or
        // its listener keeps the fragment reachable.
        view = Utils.findRequiredView(source, R.id.ll_mine_wallet, "method 'onViewClicked'");
        mineWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Undoes the constructor. Calling it twice throws IllegalStateException instead of silently
     * doing nothing, so the caller must pair each binding with exactly one unbind.
     */
    @Override
    public void unbind() {
        // Copied into a local so the field can be nulled before the target's fields are cleared.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared before any other work, so even if a later step throws, a
        // retry fails fast instead of clearing again.
        this.target = null;

        // Nulling all 39 target fields lets the views be garbage-collected while the fragment
        // object survives. After this, any fragment code that reads these fields before a new
        // binding gets null.
        target.mTitleBar = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvRecommendCount = null;
        target.mLlRecommendCode = null;
        target.mLlMineOrder = null;
        target.mLlMineVoucher = null;
        target.mTvWorkOrderCount = null;
        target.mLlMineWorkOrder = null;
        target.mTvPickUpCount = null;
        target.mLlMinePickUp = null;
        target.mTvTestListCount = null;
        target.mLlMineTestList = null;
        target.mTvOilPolicyCount = null;
        target.mLlMineOilPolicy = null;
        target.mTvBillCount = null;
        target.mLlMineBill = null;
        target.mTvCarInsuranceCount = null;
        target.mLlMineCarInsurance = null;
        target.mLlSetting = null;
        target.mIvSetting = null;
        target.mTvPhone = null;
        target.mLlPersonInfo = null;
        target.mTvLogin = null;
        target.mTvVipStatus = null;
        target.mTvVipTime = null;
        target.mLlVipStatus = null;
        target.mRvPlatformCard = null;
        target.mLlMineCar = null;
        target.mLlMineStoreCard = null;
        target.mTvCardMore = null;
        target.mIvFreeMaintenance = null;
        target.mVpCard = null;
        target.mTvVipStatusInfo = null;
        target.mLlVipShow = null;
        target.mSwipeLayout = null;
        target.mRlVipStatus = null;
        target.mTvActivityCount = null;
        // This is the last target field set in the constructor; the target field list here and the
        // assignments there must stay in step.
        target.mLlFreeActivity = null;

        // Each clickable view first loses its listener, which drops the listener's captured
        // reference to the fragment. Then this class forgets the view itself. The listener must be
        // removed before the field is nulled, because the field is the only handle to the view at
        // that point.
        recommendCodeView.setOnClickListener(null);
        recommendCodeView = null;
        mineOrderView.setOnClickListener(null);
        mineOrderView = null;
        mineVoucherView.setOnClickListener(null);
        mineVoucherView = null;
        mineWorkOrderView.setOnClickListener(null);
        mineWorkOrderView = null;
        minePickUpView.setOnClickListener(null);
        minePickUpView = null;
        mineTestListView.setOnClickListener(null);
        mineTestListView = null;
        mineOilPolicyView.setOnClickListener(null);
        mineOilPolicyView = null;
        mineBillView.setOnClickListener(null);
        mineBillView = null;
        mineCarInsuranceView.setOnClickListener(null);
        mineCarInsuranceView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        personInfoView.setOnClickListener(null);
        personInfoView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        vipStatusView.setOnClickListener(null);
        vipStatusView = null;
        mineCarView.setOnClickListener(null);
        mineCarView = null;
        mineStoreCardView.setOnClickListener(null);
        mineStoreCardView = null;
        cardMoreView.setOnClickListener(null);
        cardMoreView = null;
        freeMaintenanceView.setOnClickListener(null);
        freeMaintenanceView = null;
        freeActivityView.setOnClickListener(null);
        freeActivityView = null;
        // The four listener-only views are cleared the same way; leaving any of them out would
        // keep a path from a live view back to the fragment.
        settingIconView.setOnClickListener(null);
        settingIconView = null;
        mineActivityView.setOnClickListener(null);
        mineActivityView = null;
        mineAntifreezeOrderView.setOnClickListener(null);
        mineAntifreezeOrderView = null;
        // Every View field set in the constructor is detached and nulled by this point, so the
        // binding holds no views and no target.
        mineWalletView.setOnClickListener(null);
        mineWalletView = null;
    }
}
