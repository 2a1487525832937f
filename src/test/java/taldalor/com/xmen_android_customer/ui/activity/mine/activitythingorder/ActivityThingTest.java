/*
 * Drives the free-activity-goods screens in Robolectric against BackendStandIn. Each test
 * registers answers for the server paths it needs and opens real activities through open. It then
 * taps views and checks the screen text, the next started Intent, and the JSON body or query the
 * screens sent. setUp gives every test a token, member id 9 and a two-item goods answer, which
 * receiveScreen waits on before any receiving. The controllers gathered in started are destroyed
 * in tearDown before the backend shuts down.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.activitythingorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.apply.StoreApplyTest.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.ui.activity.web.WebActivity;

/** Receiving free activity goods, paying their postage, my received-activity orders. */
@RunWith(RobolectricTestRunner.class)
public class ActivityThingTest {
    /**
     * Request paths for the screens under test, used both to register answers and to look up the
     * last request sent; they must match the paths the screens call exactly.
     */
    private static final String ITEMS = "mall/activity/getMallActivitySimpleDTO";
    private static final String ADDRESS = "crm/member/address/getDefaultAddress";
    private static final String RECEIVE = "mall/activity/order/createMallCouponActivityOrder";
    private static final String POSTAGE = "alipay/v1/postage/pay";
    private static final String LIST = "mall/activity/order/getMallActivityByMemberDTOByMemberId";
    private static final String DETAIL = "mall/activity/order/getActivityOrderDetailByMember";
    private static final String CANCEL = "mall/activity/order/cancelActivtyOrder";

    private BackendStandIn backend;
    /**
     * Every controller opened through open, so tearDown can destroy each one; a screen built any
     * other way is left running.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        // Makes the image base equal the API base, so image paths such as g.png resolve against
        // the same host as the requests.
        UrlsManager.IMG_URL = UrlsManager.BASE_URL;
        SPManger.putToken("tk");
        // Member id 9 is what the receive body must carry as memberId.
        SPManger.setMemberId(9);
        // Two goods, 2 at 30.5 and 1 at 40; the receive test expects their total, 101.0, as
        // originalPrice.
        backend.answer(ITEMS, JsonParser.parseString("{\"name\":\"春季保养节\",\"mallCouponActivityItemList\":["
                + "{\"amount\":2,\"itemImg\":\"g.png\",\"itemName\":\"机油滤芯\",\"price\":30.5},"
                + "{\"amount\":1,\"itemImg\":\"h.png\",\"itemName\":\"雨刮\",\"price\":40}]}"));
    }

    @After
    public void tearDown() {
        // Destroying each screen first stops its lifecycle before the server it talks to goes
        // away.
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        // Runs whatever destroy posted to the main looper while the backend is still up.
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    /**
     * setup runs create, start and resume, so the screen has already sent its first requests when
     * this returns; the controller is kept for tearDown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Null until the RecyclerView has laid out a holder for that position, which is why callers
     * wait on it rather than read it at once.
     */
    private static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Throws if the id is absent under root or the view is not a TextView, so a wrong layout fails
     * loudly.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Activity id 61 comes in as the actId extra and must reappear as activityId in the receive
     * body.
     */
    private ReceiveActActivity receiveScreen() {
        ReceiveActActivity a = open(ReceiveActActivity.class, new Intent().putExtra("actId", 61L));
        RecyclerView rv = a.findViewById(R.id.rv_goods);
        // Waits for both the second goods row and the default-address request, because the two
        // loads finish independently.
        idleUntil(() -> row(rv, 1) != null && backend.lastRequest(ADDRESS) != null);
        // One more idle lets the address answer reach the views after its request has been
        // recorded.
        ShadowLooper.idleMainLooper();
        assertEquals("春季保养节", text(row(rv, 1), R.id.tv_store_name));
        return a;
    }

    @Test
    public void receivingSendsTheAddressThenPaysThePostageUnpaid() {
        // An address with status 1; its four region and street parts are joined with no separator
        // in tv_address.
        backend.answer(ADDRESS, JsonParser.parseString("{\"id\":31,\"name\":\"张三\",\"mobile\":\"13800000000\","
                + "\"pname\":\"陕西省\",\"cname\":\"西安市\",\"dname\":\"雁塔区\",\"address\":\"科技路1号\",\"status\":1}"));
        // Receive answers order 77 with postage 12.0, which the screen passes on as the orderId
        // and money extras.
        backend.answer(RECEIVE, JsonParser.parseString("{\"id\":77,\"postagePrice\":12.0}"));
        ReceiveActActivity a = receiveScreen();
        assertEquals("陕西省西安市雁塔区科技路1号", text(a.getWindow().getDecorView(), R.id.tv_address));

        a.findViewById(R.id.tv_receive).performClick();
        // Peeking leaves the Intent in place for getNextStartedActivity below, which consumes it.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        JsonObject body = JsonParser.parseString(backend.lastRequest(RECEIVE).getBody().readUtf8()).getAsJsonObject();
        assertEquals(61, body.get("activityId").getAsLong());
        assertEquals(9, body.get("memberId").getAsLong());
        // Worked total: 2 × 30.5 + 1 × 40 = 61 + 40 = 101.0, the sum of amount × price over the
        // setUp goods.
        assertEquals(101.0, body.get("originalPrice").getAsDouble(), 0.001);
        assertEquals("张三", body.getAsJsonObject("mallOrderExpressVO").get("receiverName").getAsString());
        assertEquals("科技路1号", body.getAsJsonObject("mallOrderExpressVO").get("address").getAsString());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReceiveSuccessfulActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12.0, next.getDoubleExtra("money", 0), 0.001);
        assertEquals(77L, next.getLongExtra("orderId", 0));

        // The postage sheet, Alipay by default; the payment SDK answers unpaid here
        backend.answer(POSTAGE, "app_id=1&biz_content=x");
        // The captured Intent is replayed into a real screen, so its money and orderId extras
        // reach it unchanged.
        ReceiveSuccessfulActivity pay = open(ReceiveSuccessfulActivity.class, next);
        // The tip shows the money extra as 12.0, while the order detail later formats the same
        // value as 12.00.
        assertEquals("支付12.0元快递费后将为你寄出商品", text(pay.getWindow().getDecorView(), R.id.tv_tips));
        pay.findViewById(R.id.tv_pay).performClick();
        // The latest dialog is the payment sheet opened by the tap, and its root is reached
        // through the amount view.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_money).getRootView();
        assertEquals("12.0", text(sheet, R.id.tv_pay_money));
        sheet.findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The orderId 77 from the receive answer is the only query parameter of the postage
        // request.
        assertEquals("orderId=77", backend.lastRequest(POSTAGE).getRequestUrl().query());
    }

    @Test
    public void receivingWithoutAnAddressIsRefused() {
        // With the default address refused, the screen holds no address to send.
        backend.answerError(ADDRESS, 1, "无默认地址");
        ReceiveActActivity a = receiveScreen();
        a.findViewById(R.id.tv_receive).performClick();
        // The screen refuses before sending anything: it shows the toast and no receive request is
        // ever recorded.
        assertTrue(ShadowToast.showedToast("请选择收货地址"));
        assertNull(backend.lastRequest(RECEIVE));
    }

    @Test
    public void ordersOpenTheirDetailWhichCanBeCancelled() {
        // One order, id 41 with status 5, and hasNextPage false, so the list needs no second page.
        backend.answer(LIST, JsonParser.parseString("{\"list\":[{\"activityName\":\"春季保养节\",\"bannerDetail\":\"b.png\","
                + "\"createTime\":1700000000000,\"id\":41,\"status\":5}],\"hasNextPage\":false}"));
        ActivityThingOrderActivity list = open(ActivityThingOrderActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.rv_activity);
        // Waits until row 0 has been bound as an order row that carries the status view.
        idleUntil(() -> row(rv, 0) != null && row(rv, 0).findViewById(R.id.tv_use_status) != null);
        row(rv, 0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityThingOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's id 41 becomes the orderId extra of the detail screen.
        assertEquals(41L, next.getLongExtra("orderId", 0));

        // Detail for status 5, which the test expects to show the operate bar; shareUrl is the
        // page the activity block opens.
        backend.answer(DETAIL, JsonParser.parseString("{\"mallCouponActivityOrder\":{\"activityName\":\"春季保养节\",\"buyAmount\":1,"
                + "\"memberMobile\":\"13800000000\",\"memberName\":\"张三\",\"orderNo\":\"A001\",\"postagePayTime\":0,\"postagePrice\":12.0,\"status\":5},"
                + "\"mallCouponActivityOrderExpress\":{\"receiverName\":\"张三\",\"receiverMobile\":\"13800000000\",\"pname\":\"陕西省\","
                + "\"cname\":\"西安市\",\"dname\":\"雁塔区\",\"address\":\"科技路1号\",\"sendTime\":0},"
                + "\"mallCouponActivityOrderItemList\":[{\"amount\":2,\"itemImg\":\"g.png\",\"itemName\":\"机油滤芯\",\"price\":30.5}],"
                + "\"bannerDetail\":\"b.png\",\"mallCouponActivity\":{\"name\":\"春季保养节\",\"ruleDescrition\":\"<p>规则</p>\",\"shareUrl\":\"https://web.example/a\"}}"));
        // Cancel answers with the full envelope, code 0 and an empty message, and is registered
        // before the detail screen opens.
        backend.answerJson(CANCEL, "{\"code\":0,\"msg\":\"\"}");
        ActivityThingOrderDetailActivity detail = open(ActivityThingOrderDetailActivity.class, next);
        View root = detail.getWindow().getDecorView();
        // The order number appears only once the detail answer has been applied.
        idleUntil(() -> text(root, R.id.tv_order_no).length() > 0);
        assertEquals("A001", text(root, R.id.tv_order_no));
        // The postage 12.0 is shown with two decimals, after a currency sign and a space.
        assertEquals("¥ 12.00", text(root, R.id.tv_poster_price));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_operate).getVisibility());
        detail.findViewById(R.id.ll_act).performClick();
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://web.example/a", page.getStringExtra("webUrl"));
        // Drains the work from the first tap before the cancel tap.
        ShadowLooper.idleMainLooper();

        detail.findViewById(R.id.tv_cancel).performClick();
        // A successful cancel closes the screen, so waiting on isFinishing also waits for the
        // response.
        idleUntil(() -> detail.isFinishing());
        assertTrue(ShadowToast.showedToast("订单取消成功"));
        // The cancel request carries the same id 41 as a query parameter.
        assertEquals("orderId=41", backend.lastRequest(CANCEL).getRequestUrl().query());
    }

    @Test
    public void withoutTheDetailTheActivityCopyAndPayTapsDoNothing() {
        // An error answer for the detail leaves the screen with nothing loaded.
        backend.answerError(DETAIL, 1, "订单不存在");
        ActivityThingOrderDetailActivity detail = open(ActivityThingOrderDetailActivity.class, new Intent().putExtra("orderId", 41L));
        idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // These three taps all depend on the loaded detail; here each is tried in turn, with an
        // idle between them.
        for (int id : new int[] {R.id.ll_act, R.id.tv_copy, R.id.tv_pay}) {
            detail.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        // Nothing was started and nothing was copied, since the failed load left no detail to act
        // on.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(ShadowToast.showedToast("已复制"));
    }
}
