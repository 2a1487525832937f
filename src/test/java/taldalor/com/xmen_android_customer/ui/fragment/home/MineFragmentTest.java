/*
 * Opens HomeActivity logged in as member 9, switches to the Mine tab by checking its radio button
 * and takes the MineFragment's view from the support fragment manager. Backend answers for member
 * info, the mall card check and store cards are set before the tab opens, and the tests wait until
 * the header reflects them. Each menu entry is then tapped through next(), which clicks, idles and
 * pops one started activity, so every tap is matched to exactly one start or to none. tearDown
 * destroys the host before stopping the backend, draining the looper in between.
 */
package taldalor.com.xmen_android_customer.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.mall.MallTestBase.idleUntil;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;

/** The Mine tab: profile header, VIP state, platform cards and the menu. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private BackendStandIn backend;
    private ActivityController<HomeActivity> host;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
        // The mobile is stored before any screen opens, so the tab reads it while it is created.
        SPManger.putMobile("13800000000");
    }

    @After
    public void tearDown() {
        host.destroy();
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The Mine tab as the user opens it from the home screen's tab bar. */
    private View mineTab() {
        host = Robolectric.buildActivity(HomeActivity.class).setup();
        ((RadioButton) host.get().findViewById(R.id.rb_mine)).setChecked(true);
        ShadowLooper.idleMainLooper();
        for (Fragment tab : host.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineFragment) {
                return tab.getView();
            }
        }
        // Thrown when the host never added a MineFragment.
        throw new AssertionError("no Mine tab");
    }

    @Test
    public void profileVipAndCardsAreShownAndEachEntryOpensItsScreen() {
        // Counts of 150 and 42 exercise the display cap checked below.
        backend.answerJson("crm/member/wechat/member", "{\"code\":0,\"msg\":\"\",\"data\":{\"carCheckCount\":150,\"detectionCount\":42,"
                + "\"member\":{\"name\":\"张三\",\"mobile\":\"13800000000\"}}}");
        // senior 1 with isExpire 1 gives the 商城VIP text and a visible VIP strip, which the wait
        // looks for; cardId 5 later arrives as the carId extra of ShowVipActivity.
        backend.answerJson("mall/card/app/checkMemberMallCard", "{\"code\":0,\"msg\":\"\",\"data\":{\"senior\":1,\"isExpire\":1,\"cardId\":5,\"cardEndTime\":0}}");
        // Two cards with cardTypes 0 and 1 are answered, yet the pager below has a single page,
        // opened with orderId 71.
        backend.answerJson("crm/store_member_card_wechat/cards", "{\"code\":0,\"msg\":\"\",\"data\":{\"cardAndOrderVOList\":["
                + "{\"orderId\":71,\"cardType\":0,\"cardName\":\"平台卡\"},{\"orderId\":72,\"cardType\":1,\"cardName\":\"门店卡\"}]}}");
        View root = mineTab();
        idleUntil(() -> "张三".equals(text(root, R.id.tv_name)) && root.findViewById(R.id.ll_vip_show).getVisibility() == View.VISIBLE
                && "商城VIP".equals(text(root, R.id.tv_vip_status_info)));
        // 150 is shown as 99+ while 42 below is shown as is.
        assertEquals("99+", text(root, R.id.tv_pick_up_count));
        assertEquals("42", text(root, R.id.tv_test_list_count));
        assertEquals(1, ((ViewPager) root.findViewById(R.id.vp_card)).getAdapter().getCount());
        assertEquals(View.GONE, root.findViewById(R.id.tv_login).getVisibility());

        String ui = "taldalor.com.xmen_android_customer.ui.activity.";
        // Each pair is a view id and the class it must start; null means the tap starts nothing.
        // Since every tap pops one start, a stray second start would shift the checks of all later
        // pairs.
        Object[][] menu = {
                {R.id.tv_phone, ui + "mine.setting.PersonInfoActivity"},
                {R.id.ll_mine_car, ui + "mine.car.ClientCarListActivity"},
                {R.id.ll_mine_order, ui + "order.OrderListActivity"},
                {R.id.ll_mine_pick_up, ui + "mine.pickandchekcar.PickAndCheckOrderActivity"},
                {R.id.ll_mine_test_list, ui + "mine.detectionorder.DetectionOrderActivity"},
                {R.id.ll_mine_oil_policy, ui + "mine.oilpolicy.OilPolicyListActivity"},
                {R.id.ll_mine_bill, ui + "mine.settlement.SettlementOrderActivity"},
                {R.id.ll_mine_store_card, ui + "mine.VipCardListActivity"},
                {R.id.iv_free_maintenance, ui + "web.RecommendActivity"},
                {R.id.ll_mine_activity_free, ui + "mine.activitythingorder.ActivityThingOrderActivity"},
                {R.id.ll_mine_activity, ui + "mine.activityorder.ActivityTicketActivity"},
                {R.id.ll_mine_work_order, ui + "mine.workorder.WorkOderListActivity"},
                {R.id.ll_setting, ui + "mine.setting.SettingActivity"},
                {R.id.ll_mine_antifreeze_order, ui + "mine.antifreeze.AntifreezeListActivity"},
                {R.id.ll_mine_wallet, ui + "mine.wallet.MineWalletAcivity"},
                {R.id.ll_mine_voucher, null},
                {R.id.ll_mine_car_insurance, null},
                {R.id.ll_recommend_code, null},
        };
        for (Object[] entry : menu) {
            assertEquals(entry[1], tap(root, (Integer) entry[0]));
        }
        Intent vip = next(root, R.id.tv_vip_status);
        assertEquals(ui + "appvip.ShowVipActivity", vip.getComponent().getClassName());
        assertEquals(5L, vip.getLongExtra("carId", 0));
        // rl_card is searched inside the pager, so the click lands on the card page shown.
        root.findViewById(R.id.vp_card).findViewById(R.id.rl_card).performClick();
        Intent card = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(ui + "mine.card.MemberCardDetailsActivity", card.getComponent().getClassName());
        assertEquals(71L, card.getLongExtra("cardOrderId", 0));
    }

    private Intent next(View root, int id) {
        root.findViewById(id).performClick();
        // Some taps start their screen from posted work, so the looper is idled before the start
        // is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(host.get()).getNextStartedActivity();
    }

    private String tap(View root, int id) {
        Intent next = next(root, id);
        // Yields null when the tap started nothing, matching the null entries of the table.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void loggedOutShowsLoginAndANonMember() {
        SPManger.putToken("");
        // A -1 member id with an empty token is the logged-out state these checks expect.
        SPManger.setMemberId(-1);
        // Both calls fail with errors, as the backend does for a visitor.
        backend.answerError("crm/member/wechat/member", 21020002, "未登录");
        backend.answerError("mall/card/app/checkMemberMallCard", 1, "未登录");
        View root = mineTab();
        // Waits for both the non-member text and the member request; the extra idle lets the
        // failing answer's handling finish before visibility is checked.
        idleUntil(() -> "成为商城会员".equals(text(root, R.id.tv_vip_status)) && backend.lastRequest("crm/member/wechat/member") != null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_person_info).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_vip_show).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_vip_status_info).getVisibility());
        // The store cards request is never sent for a logged-out user.
        assertEquals(null, backend.lastRequest("crm/store_member_card_wechat/cards"));
        assertEquals("taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyActivity", tap(root, R.id.tv_vip_status));
        assertEquals("taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity", tap(root, R.id.tv_login));
    }
}
