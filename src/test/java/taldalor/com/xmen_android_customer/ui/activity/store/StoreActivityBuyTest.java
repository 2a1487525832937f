/*
 * Checks store coupon activities, from the details screen to buying them, against BackendStandIn.
 * The ACT template fills in limitCar, and setUp signs in member 9 and serves one car. From the
 * details screen, a known store leads straight to BuyActActivity, while no store leads to the
 * store list, or to login when signed out. Buying first checks the amount on the server, then
 * creates the order, then signs a payment. The paid result waits for the isPaid answer.
 */
package taldalor.com.xmen_android_customer.ui.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.mall.MallTestBase.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.pay.PayActivityTest;
import taldalor.com.xmen_android_customer.ui.activity.pay.payresult.PayOrderResultActivity;
import taldalor.com.xmen_android_customer.wxapi.WXPayEntryActivity;

/** Store activity details, buying a store coupon activity. */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityBuyTest {
    private static final String DETAILS = "crm/activity/wechat/v2/activity/member/data";
    private static final String CARS = "crm/member/car/v1/cars";
    private static final String CHECK = "crm/coupon_activity_order/v1/activity/order/check";
    private static final String BUY = "crm/coupon_activity_order/buyAct";
    private static final String WECHAT_SIGN = "aggregate/pay/wechat/app";
    private static final String IS_PAID = "aggregate/pay/isPaid";
    /**
     * %d fills limitCar: 0 needs no car and 1 requires one. The store is id 5.
     */
    private static final String ACT = "{\"couponActivityDto\":{\"img\":{\"bannerApp\":\"a.png\"},\"name\":\"洗车套餐\","
            + "\"price\":99.0,\"originalPrice\":150.0,\"limitCar\":%d,\"items\":[{\"itemName\":\"精洗\",\"amount\":3}]},"
            + "\"storeBaseDTO\":{\"id\":5,\"name\":\"高新店\"}}";

    private BackendStandIn backend;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        // The banner image is loaded from the same base URL the backend answers on.
        UrlsManager.IMG_URL = UrlsManager.BASE_URL;
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
        // answer is given only the data part, while answerJson takes the whole body with code and
        // msg.
        backend.answer(CARS, JsonParser.parseString("{\"pageInfo\":{\"list\":[{\"id\":7,\"carNo\":\"陕A12345\"}],\"hasNextPage\":false}}"));
    }

    @After
    public void tearDown() {
        // Destroys every screen the test opened, then drains the looper before the backend goes
        // away.
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The activity name is filled in only from the details response, so a non-empty name means the
     * response has been applied.
     */
    private ActivityDetailsActivity details(Intent intent) {
        ActivityDetailsActivity a = open(ActivityDetailsActivity.class, intent);
        idleUntil(() -> text(a, R.id.tv_act_name).length() > 0);
        return a;
    }

    @Test
    public void storeActivityOpensDetailsAndBuysAtThatStore() {
        backend.answer(DETAILS, JsonParser.parseString(String.format(ACT, 0)));
        // With storeId and actType, the details come from a store, and buying goes straight to
        // BuyActActivity with that store.
        Intent intent = new Intent().putExtra("actId", 11L).putExtra("storeId", 5L)
                .putExtra("actType", 1).putExtra("actName", "洗车套餐");
        ActivityDetailsActivity a = details(intent);

        // The details request carries only actId, without the store id.
        assertEquals("actId=11", backend.lastRequest(DETAILS).getRequestUrl().query());
        assertEquals("高新店", text(a, R.id.tv_store_name));
        assertEquals("¥ 99.00", text(a, R.id.tv_act_prices));
        RecyclerView items = a.findViewById(R.id.rv_item);
        assertEquals(1, items.getAdapter().getItemCount());

        a.findViewById(R.id.tv_buy).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BuyActActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5L, next.getLongExtra("storeId", 0));
        assertEquals("高新店", next.getStringExtra("storeName"));
    }

    @Test
    public void homeActivityChoosesAStoreFirstAndNeedsLogin() {
        backend.answer(DETAILS, JsonParser.parseString(String.format(ACT, 0)));
        // With no storeId and type 1, buying must choose a store first. The store list receives
        // type 3 and the activity id.
        Intent intent = new Intent().putExtra("actId", 11L).putExtra("actName", "洗车套餐").putExtra("type", 1);
        ActivityDetailsActivity a = details(intent);
        a.findViewById(R.id.tv_buy).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(StoreListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", 0));
        assertEquals(11L, next.getLongExtra("actId", 0));

        // With an empty token, the same button goes to login instead.
        SPManger.putToken("");
        a.findViewById(R.id.tv_buy).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Serves details with the given limitCar, opens BuyActActivity for store 5, and waits for both
     * the name and the car request. The extra idle then applies the car answer.
     */
    private BuyActActivity buy(int limitCar) {
        backend.answer(DETAILS, JsonParser.parseString(String.format(ACT, limitCar)));
        Intent intent = new Intent().putExtra("actId", 11L).putExtra("storeId", 5L).putExtra("storeName", "高新店");
        BuyActActivity a = open(BuyActActivity.class, intent);
        idleUntil(() -> text(a, R.id.tv_act_name).length() > 0 && backend.lastRequest(CARS) != null);
        ShadowLooper.idleMainLooper();
        return a;
    }

    @Test
    public void buyingChecksTheAmountThenCreatesTheOrderUnpaid() {
        backend.answerJson(CHECK, "{\"code\":0,\"msg\":\"\"}");
        backend.answer(BUY, JsonParser.parseString("{\"orderId\":88}"));
        BuyActActivity a = buy(0);
        assertEquals("高新店", text(a, R.id.tv_store_name));
        // The quantity starts at 1, so one tap of plus makes it 2.
        a.findViewById(R.id.iv_add).performClick();
        assertEquals("2", text(a, R.id.tv_item_num));
        ShadowLooper.idleMainLooper();

        // With no method chosen, payment goes through Alipay, so the wait ends once the Alipay
        // sign request is seen. By then both the check and the buy requests have gone out.
        a.findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> backend.lastRequest("aggregate/pay/alipay/app ") != null || backend.lastRequest("aggregate/pay/alipay/app") != null);
        String query = backend.lastRequest(BUY).getRequestUrl().query();
        // The order request carries the activity id, the quantity of 2 and the store as
        // storeIdApp.
        assertTrue(query, query.contains("actId=11") && query.contains("amount=2") && query.contains("storeIdApp=5"));
        assertTrue(backend.lastRequest(CHECK).getRequestUrl().query().contains("activityId=11"));
    }

    @Test
    public void wechatPaymentWaitsForTheBackendThenShowsThePaidResult() {
        backend.answerJson(CHECK, "{\"code\":0,\"msg\":\"\"}");
        backend.answer(BUY, JsonParser.parseString("{\"orderId\":88}"));
        backend.answer(WECHAT_SIGN, JsonParser.parseString("{\"appid\":\"wx1\",\"prepayid\":\"pp\"}"));
        // isPaid is primed as paid so that the result screen reports success.
        backend.answer(IS_PAID, true);
        BuyActActivity a = buy(0);
        a.findViewById(R.id.ll_wechat).performClick();
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> backend.lastRequest(WECHAT_SIGN) != null && !PayActivityTest.loadingShows());

        // Delivers WeChat's answer code 0 by creating WXPayEntryActivity with the intent built by
        // PayActivityTest.
        Robolectric.buildActivity(WXPayEntryActivity.class, PayActivityTest.weChatPayAnswer(0)).create();
        // as on a device, a screen that finishes is destroyed, which drops its pending requests
        if (a.isFinishing()) {
            // The buy screen is the only one this test opened, so index 0 is it. Removing it also
            // keeps tearDown from destroying it twice.
            started.remove(0).destroy();
        }
        // peek leaves the intent queued, and the get below then takes it.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent paid = shadowOf(a).getNextStartedActivity();
        assertEquals(PayOrderResultActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals(0, paid.getIntExtra("result", -1));
        // Type 4 marks an activity order, and the isPaid request must name order 88 from the buy
        // answer.
        assertEquals(4, paid.getIntExtra("type", 0));
        assertEquals("88", backend.lastRequest(IS_PAID).getRequestUrl().queryParameter("orderId"));
    }

    @Test
    public void buyingRulesBlockBadInput() {
        // limitCar 1 makes this activity require a car.
        BuyActActivity a = buy(1);
        // quantity never drops below one
        a.findViewById(R.id.iv_minus).performClick();
        // The quantity is 1, so minus only shows a toast.
        assertTrue(ShadowToast.showedToast("购买数量不得小于1"));
        ShadowLooper.idleMainLooper();
        // an activity limited to cars needs a car chosen
        a.findViewById(R.id.tv_pay).performClick();
        assertTrue(ShadowToast.showedToast("请选择车辆信息"));
        // No check request was sent, so the car rule is enforced before the server is asked.
        assertNull(backend.lastRequest(CHECK));

        // the server refuses the amount: its message shows and no order is made
        backend.answerJson(CHECK, "{\"code\":1,\"msg\":\"该车已达购买上限\"}");
        // A second screen with limitCar 0 passes the car rule and reaches the check.
        BuyActActivity b = buy(0);
        b.findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> "该车已达购买上限".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.lastRequest(BUY));
    }
}
