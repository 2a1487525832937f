/*
 * Covers the member's activity orders and tickets. Every test gets a stubbed recommendation
 * banner, and the ticket screen lists it. Screens opened through open are kept so tearDown can
 * destroy them before the backend shuts down. The tests follow the path from the order list to the
 * order detail, and from the ticket list through a ticket to sharing it. Ticket replies are built
 * from DETAIL with a chosen status, which decides whether the code and the share button are shown.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.activityorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.mall.MallTestBase.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import taldalor.com.xmen_android_customer.ui.activity.store.ActivityDetailsActivity;

/** My activity orders and their H5 details, my tickets and giving one away. */
@RunWith(RobolectricTestRunner.class)
public class ActivityOrderTicketTest {
    private static final String ORDERS = "crm/coupon_activity_order/getActivityOrderList";
    private static final String TICKETS = "crm/coupon/code/getCouponCodeByMemberId";
    private static final String TICKET = "crm/coupon/code/getCouponCodeItemDTOById";
    private static final String RECOMMEND = "manage/ad/getBannerAdByPlace";
    /**
     * The %d slot is the ticket status: 0 gives the to-be-used status and 3 the expired one in
     * these tests. termValidity 0 gives the expiry text with no end date. shareUrl already has a
     * query, so the item id is added with "&".
     */
    private static final String DETAIL = "{\"couponActivity\":{\"id\":11,\"name\":\"洗车套餐\",\"shareUrl\":\"https://web.example/give?a=1\",\"imgUrl\":\"a.png\"},"
            + "\"couponActivityOrderItem\":{\"itemName\":\"精洗\",\"couponCode\":\"C1234567\",\"status\":%d,\"share\":true,\"termValidity\":0},"
            + "\"storeBaseDTO\":{\"name\":\"高新店\",\"address\":\"科技路1号\",\"tel\":\"02988888888\"}}";

    private BackendStandIn backend;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        UrlsManager.IMG_URL = UrlsManager.BASE_URL;
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
        // Stubbed in setUp for every test, because the ticket screen asks for the banner each time
        // it opens. answer calls here pass bare data values, while answerJson calls pass whole
        // code/msg/data bodies.
        backend.answer(RECOMMEND, JsonParser.parseString("[{\"name\":\"保养节\",\"imgUrl\":\"r.png\",\"webUrl\":\"https://web.example/r\"}]"));
    }

    @After
    public void tearDown() {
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

    private static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Returns "" while the row or the view is missing, so polling conditions can test its length
     * without a NullPointerException.
     */
    private static String rowText(RecyclerView rv, int position, int id) {
        View row = row(rv, position);
        TextView view = row == null ? null : row.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersListAndOpenTheirDetailPage() {
        backend.answer(ORDERS, JsonParser.parseString("[{\"id\":3,\"activityId\":11,\"activityType\":1,\"activityName\":\"洗车套餐\","
                + "\"storeName\":\"高新店\",\"useStatus\":0,\"createTime\":1700000000000}]"));
        ActivityOrderActivity list = open(ActivityOrderActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.rv_pick_check_order);
        // Waits for a non-empty name, which shows the list reply has been bound into the first
        // row.
        idleUntil(() -> rowText(rv, 0, R.id.tv_activity_name).length() > 0);
        assertEquals("洗车套餐", text(row(rv, 0), R.id.tv_activity_name));
        assertEquals("高新店", text(row(rv, 0), R.id.tv_store_name));

        row(rv, 0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3L, next.getLongExtra("orderId", 0));
        assertEquals(11L, next.getLongExtra("actId", 0));
        // The tap passes the row's id, activityId and activityType as orderId, actId and type.
        assertEquals(1, next.getIntExtra("type", 0));
        // the H5 detail page needs all three ids
        open(ActivityOrderDetailActivity.class, new Intent().putExtra("orderId", 3L).putExtra("type", 1));
        // The detail screen is opened without actId, so it shows the data-error toast.
        assertTrue(ShadowToast.showedToast("数据出现小差，请退出后重新进入该页面"));
    }

    @Test
    public void ticketOpensWithItsCodesAndIsGivenAway() {
        backend.answer(TICKETS, JsonParser.parseString("[{\"orderItemId\":21,\"itemName\":\"精洗\",\"saleStoreName\":\"高新店\","
                + "\"status\":0,\"share\":true,\"termValidity\":0}]"));
        ActivityTicketActivity tickets = open(ActivityTicketActivity.class, null);
        RecyclerView rv = tickets.findViewById(R.id.rv_ticket);
        idleUntil(() -> rowText(rv, 0, R.id.tv_ticket_name).length() > 0);
        tickets.findViewById(R.id.rl_right).performClick();
        // rl_right in the ticket title bar opens the activity order list.
        assertEquals(ActivityOrderActivity.class.getName(), shadowOf(tickets).getNextStartedActivity().getComponent().getClassName());
        row(rv, 0).performClick();
        Intent next = shadowOf(tickets).getNextStartedActivity();
        assertEquals(ShareTicketActivity.class.getName(), next.getComponent().getClassName());

        backend.answer(TICKET, JsonParser.parseString(String.format(DETAIL, 0)));
        // The ticket screen is opened with the intent from the list tap, so the item id it asks
        // for is the list row's orderItemId, 21.
        ShareTicketActivity ticket = open(ShareTicketActivity.class, next);
        idleUntil(() -> text(ticket.getWindow().getDecorView(), R.id.tv_coupon_code).length() > 0);
        assertEquals("orderItemId=21", backend.lastRequest(TICKET).getRequestUrl().query());
        View root = ticket.getWindow().getDecorView();
        assertEquals("精洗", text(root, R.id.tv_ticket_name));
        assertEquals("到期时间：不限", text(root, R.id.tv_time));
        assertEquals("待使用", text(root, R.id.tv_status));
        assertEquals("C1234567", text(root, R.id.tv_coupon_code));
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.tv_share).getVisibility());
        RecyclerView recommend = ticket.findViewById(R.id.rv_recommend);
        // The banner from setUp arrives separately from the ticket, so its one item is waited for
        // on its own.
        idleUntil(() -> recommend.getAdapter().getItemCount() == 1);

        // giving it away sends its link to the platform's share sheet, then the ticket is requested again
        backend.requests().clear();
        ticket.findViewById(R.id.tv_share).performClick();
        // The started activity is the platform chooser, and the ACTION_SEND intent is inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(ticket).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://web.example/give?a=1&itemId=21"));
        idleUntil(() -> backend.lastRequest(TICKET) != null);
        assertEquals("orderItemId=21", backend.lastRequest(TICKET).getRequestUrl().query());
        ticket.findViewById(R.id.tv_buy_title).performClick();
        Intent again = shadowOf(ticket).getNextStartedActivity();
        assertEquals(ActivityDetailsActivity.class.getName(), again.getComponent().getClassName());
        // The buy link opens the activity from couponActivity.id, 11.
        assertEquals(11L, again.getLongExtra("actId", 0));
    }

    @Test
    public void expiredTicketHidesItsCodesAndCannotBeGiven() {
        backend.answer(TICKET, JsonParser.parseString(String.format(DETAIL, 3)));
        ShareTicketActivity ticket = open(ShareTicketActivity.class, new Intent().putExtra("itemId", 21L));
        // The wait is on the status text, because an expired ticket never fills in the code text.
        idleUntil(() -> text(ticket.getWindow().getDecorView(), R.id.tv_status).length() > 0);
        assertEquals("已过期", text(ticket.getWindow().getDecorView(), R.id.tv_status));
        assertEquals(View.GONE, ticket.findViewById(R.id.tv_share).getVisibility());
        assertEquals(View.GONE, ticket.findViewById(R.id.iv_code).getVisibility());
        // Status 3 hides the share button and the code image, and leaves the code text empty even
        // though the reply carries a code.
        assertEquals("", text(ticket.getWindow().getDecorView(), R.id.tv_coupon_code));
    }

    @Test
    public void ticketWithoutActivityAndStoreIgnoresBuyShareAndCall() {
        backend.answer(TICKET, JsonParser.parseString("{\"couponActivityOrderItem\":{\"itemName\":\"精洗\","
                + "\"couponCode\":\"C1234567\",\"status\":0,\"share\":true,\"termValidity\":0}}"));
        ShareTicketActivity ticket = open(ShareTicketActivity.class, new Intent().putExtra("itemId", 21L));
        idleUntil(() -> text(ticket.getWindow().getDecorView(), R.id.tv_coupon_code).length() > 0);
        // Each tap is followed by a looper run, so any work they post would have started an
        // activity before the check below.
        for (int id : new int[] {R.id.tv_buy_title, R.id.tv_share, R.id.iv_phone}) {
            ticket.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        // Without couponActivity and storeBaseDTO in the reply, buy, share and call start nothing.
        assertNull(shadowOf(ticket).getNextStartedActivity());
    }
}
