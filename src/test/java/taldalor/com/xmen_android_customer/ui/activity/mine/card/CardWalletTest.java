/*
 * Drives the card wallet list and the two card-detail screens under Robolectric against
 * BackendStandIn, which each test primes with a canned JSON answer for one path before opening the
 * activity. Activities are opened through open, which records each controller. tearDown then
 * destroys them, idles the main looper and shuts the backend down, in that order. Each test waits
 * with idleUntil for the asynchronous answer to reach the views, then checks both the rendered
 * text and the request the screen sent. Row clicks are checked through the next started Intent,
 * without launching the target screen.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyTest.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.ui.activity.mine.VipCardListActivity;

/** The card wallet, a platform card order's details, a store card order's details. */
@RunWith(RobolectricTestRunner.class)
public class CardWalletTest {
    /**
     * Paths carry no leading slash, so the request check in the wallet test strips the first
     * character of the encoded path before comparing.
     */
    private static final String CARDS = "crm/store_member_card_wechat/cards";
    private static final String MEMBER_CARD = "crm/member_card_order/getMemberCardOrderById";
    private static final String STORE_CARD = "crm/store_member_card_order/getMemberCardOrderById";

    /**
     * A new instance is created in setUp for every test and closed in tearDown.
     */
    private BackendStandIn backend;
    /**
     * Holds every activity opened through open, so tearDown can destroy each one and none outlives
     * its test.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        // Token and member id are stored before any activity is built, so they are already in
        // place when an activity's setup runs.
        backend = BackendStandIn.start();
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> c : controllers) {
            // Destroying first and then idling runs whatever the destroyed activities posted
            // before the backend is closed under them.
            c.destroy();
        }
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, so views are inflated and
        // anything started in those callbacks has begun before the activity is returned.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        return c.get();
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is not in the layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void walletListsCardsAndOpensTheirDetails() {
        // Two entries: cardType 0 with a plate number, and cardType 1 with a balance and counters.
        // On the second row, balance 88.5 is expected with two decimals as 88.50, serviceSurplus 2
        // over serviceAmount 5 as 2/5, and giftSurplus 1 over giftAmount 1 as 1/1.
        backend.answerJson(CARDS, "{\"code\":0,\"msg\":\"\",\"data\":{\"cardAndOrderVOList\":["
                + "{\"orderId\":31,\"cardType\":0,\"cardName\":\"超人·365保养卡\",\"grade\":1,\"carNo\":\"粤B12345\"},"
                + "{\"orderId\":32,\"cardType\":1,\"cardName\":\"洗车卡\",\"cardNo\":\"SC0032\",\"storeName\":\"南山店\","
                + "\"balance\":88.5,\"serviceAmount\":5,\"serviceSurplus\":2,\"giftAmount\":1,\"giftSurplus\":1}]}}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VipCardListActivity.class);
        VipCardListActivity wallet = open(VipCardListActivity.class, start);
        RecyclerView rv = wallet.findViewById(R.id.rv_card);
        // Both counts are needed: the adapter can report two items before the rows are attached,
        // and getChildAt below reads attached children.
        idleUntil(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        // encodedPath begins with a slash; substring(1) drops it so the result matches CARDS.
        assertEquals(CARDS, backend.lastRequest(CARDS).getRequestUrl().encodedPath().substring(1));
        View platform = rv.getChildAt(0);
        View store = rv.getChildAt(1);
        assertEquals("粤B12345", ((TextView) platform.findViewById(R.id.tv_car_no)).getText().toString());
        // The store row reuses the tv_car_no view to show the card number.
        assertEquals("SC0032", ((TextView) store.findViewById(R.id.tv_car_no)).getText().toString());
        assertEquals("余额: ¥88.50", ((TextView) store.findViewById(R.id.tv_offer_one)).getText().toString());
        assertEquals("服务2/5 | 赠品1/1", ((TextView) store.findViewById(R.id.tv_offer_two)).getText().toString());

        // getNextStartedActivity removes the intent it returns, so the second call after the store
        // click sees only that click's intent.
        platform.performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MemberCardDetailsActivity.class.getName(), next.getComponent().getClassName());
        // orderId travels as the long extra cardOrderId; the default 0 would show up if the extra
        // were missing.
        assertEquals(31, next.getLongExtra("cardOrderId", 0));
        store.performClick();
        next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(StoreCardDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(32, next.getLongExtra("cardOrderId", 0));
        // The store name is passed as an extra because the store-card answer carries no storeName;
        // the store details test supplies it the same way.
        assertEquals("南山店", next.getStringExtra("storeName"));
    }

    @Test
    public void platformCardDetailsShowTheOrderStoreAndLog() {
        // price 365.0 is expected as ¥365.00, two decimals after the currency sign.
        backend.answerJson(MEMBER_CARD, "{\"code\":0,\"msg\":\"\",\"data\":{\"cardOrder\":{\"cardName\":\"超人·365保养卡\","
                + "\"carNo\":\"粤B12345\",\"price\":365.0,\"endTime\":1735660800000},\"storeBaseDTO\":{\"name\":\"南山体验店\"},"
                + "\"optList\":[{\"optTypeName\":\"开卡\",\"createTime\":1704038400000,\"remark\":\"购买成功\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberCardDetailsActivity.class);
        intent.putExtra("cardOrderId", 31L);
        MemberCardDetailsActivity details = open(MemberCardDetailsActivity.class, intent);
        RecyclerView log = details.findViewById(R.id.rv_log);
        // A single attached log row is taken as the sign that the answer was applied; the header
        // fields are read only after that.
        idleUntil(() -> log.getChildCount() == 1);
        // The long extra 31 reaches the server as the query value "31".
        assertEquals("31", backend.lastRequest(MEMBER_CARD).getRequestUrl().queryParameter("cardOrderId"));
        assertEquals("超人·365保养卡", text(details, R.id.tv_card_name));
        assertEquals("粤B12345", text(details, R.id.tv_car_no));
        assertEquals("¥365.00", text(details, R.id.tv_price));
        assertEquals("南山体验店", text(details, R.id.tv_store_name));
        assertEquals("开卡", ((TextView) log.getChildAt(0).findViewById(R.id.tv_log_type)).getText().toString());
        assertEquals("购买成功", ((TextView) log.getChildAt(0).findViewById(R.id.tv_log_content)).getText().toString());
    }

    @Test
    public void storeCardDetailsShowItemsAndMarkThemExpired() {
        // expiredTime 1000 is a millisecond timestamp far in the past, so the row's tv_expired is
        // expected VISIBLE. avaliableAmount 2 and amount 5 render as 2/5.
        backend.answerJson(STORE_CARD, "{\"code\":0,\"msg\":\"\",\"data\":{\"cardName\":\"洗车卡\",\"cardNo\":\"SC0032\","
                + "\"balance\":88.5,\"expiredTime\":1000,\"orderDetailList\":["
                + "{\"itemName\":\"精洗\",\"avaliableAmount\":2,\"amount\":5}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreCardDetailsActivity.class);
        intent.putExtra("cardOrderId", 32L);
        // The store name shown on this screen comes from the intent, not from the response.
        intent.putExtra("storeName", "南山店");
        StoreCardDetailsActivity details = open(StoreCardDetailsActivity.class, intent);
        RecyclerView items = details.findViewById(R.id.rv_card_item);
        idleUntil(() -> items.getChildCount() == 1);
        assertEquals("32", backend.lastRequest(STORE_CARD).getRequestUrl().queryParameter("cardOrderId"));
        assertEquals("南山店", text(details, R.id.tv_store_name));
        assertEquals("SC0032", text(details, R.id.tv_card_no));
        assertEquals("余额: ¥88.50", text(details, R.id.tv_balance));
        View row = items.getChildAt(0);
        assertEquals("精洗", ((TextView) row.findViewById(R.id.tv_card_item)).getText().toString());
        assertEquals("2/5", ((TextView) row.findViewById(R.id.tv_item_count)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_expired).getVisibility());
    }

    @Test
    public void unknownCardOrderShowsTheBackendMessageAndNoDetails() {
        // The backend answers with a non-zero code and a message; the test expects that message as
        // the latest toast.
        backend.answerError(MEMBER_CARD, 30001, "订单不存在");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberCardDetailsActivity.class);
        intent.putExtra("cardOrderId", 99L);
        MemberCardDetailsActivity details = open(MemberCardDetailsActivity.class, intent);
        idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the card name stays empty and the log list stays without rows.
        assertEquals("", text(details, R.id.tv_card_name));
        assertEquals(0, ((RecyclerView) details.findViewById(R.id.rv_log)).getChildCount());
    }
}
