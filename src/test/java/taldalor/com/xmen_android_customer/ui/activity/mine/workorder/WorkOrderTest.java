/*
 * Exercises the work-order list screen, the home screen's orders tab and the work-order details
 * screen under Robolectric, against a backend whose answers each test queues before acting. A test
 * stores login state through SPManger, queues JSON for the list path and builds the activity
 * through its lifecycle. It then waits with idleUntil until the adapter or views reflect the
 * answer, and checks rendered text, the requests the backend recorded and the intent the screen
 * started. List tests count requests per page number from the recorded request bodies. Details
 * tests build a WorkContentBean from ORDER with a chosen status and hand it over in the intent.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.idleUntil;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.mine.workorder.WorkContentBean;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.WebOrderDetailsActivity;

/**
 * My work orders (a screen and the home screen's orders tab) with load-more, a work order's details and
 * confirming the hand-over.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {
    /**
     * Path suffix used both to queue list answers and, through endsWith in pageRequests, to pick
     * list requests out of the recorded ones.
     */
    private static final String LIST = "order/wechat/list";
    /**
     * Format template where the first %d becomes the order number and the second the orderStatus,
     * so String.format(ORDER, 2, 5) yields orderNo "GD-2" with status 5. The fixed ids 501 and 77
     * are the orderId extras the details tests expect. The asserted remaining "¥ 200.00" matches
     * totalFee 300 less prepayFee 100.
     */
    private static final String ORDER = "{\"carDTO\":{\"carNo\":\"京A12345\"},"
            + "\"workOrder\":{\"id\":501,\"orderNo\":\"GD-%d\",\"orderStatus\":%d,\"confirmStatus\":0,\"carCheckId\":77},"
            + "\"storeBaseDTO\":{\"name\":\"东门店\",\"tel\":\"010-1\"},"
            + "\"workOrderPay\":{\"totalFee\":300,\"prepayFee\":100,\"payChannelName\":\"微信\"},"
            + "\"imgUrls\":[],\"autoworkItemList\":[{\"itemName\":\"洗车\"}],\"goodsItemList\":[]}";

    /**
     * A fresh backend per test, started in setUp and shut down in tearDown.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        // Image URLs are given the same base URL as the API calls.
        UrlsManager.IMG_URL = UrlsManager.BASE_URL;
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debouncer re-enable clicks for the next test
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    /**
     * Builds a one-row list answer whose row is GD-<no> with status 5, and hasNext sets
     * hasNextPage. For example, page(2, false) is a single GD-2 row marked as the last page.
     */
    private static String page(int no, boolean hasNext) {
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[" + String.format(ORDER, no, 5) + "],\"hasNextPage\":" + hasNext + "}}";
    }

    /**
     * Counts recorded list requests whose JSON body carries "pageNum":<pageNum>. The body is
     * cloned, so reading it leaves the recorded buffer intact for later counts.
     */
    private int pageRequests(int pageNum) {
        int n = 0;
        for (RecordedRequest request : backend.requests()) {
            if (request.getPath().endsWith(LIST) && request.getBody().clone().readUtf8().contains("\"pageNum\":" + pageNum)) {
                n++;
            }
        }
        return n;
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        // The row must already be laid out, because findViewHolderForAdapterPosition returns null
        // for a position with no bound holder.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listLoadsTheNextPageUntilTheLastAndOpensTheDetails() {
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
        backend.answerJson(LIST, page(1, true));
        ActivityController<WorkOderListActivity> controller = Robolectric.buildActivity(WorkOderListActivity.class).create().start().resume();
        WorkOderListActivity activity = controller.get();
        RecyclerView rv = activity.findViewById(R.id.rv_order);
        // Two items means the single row of page 1 plus the load-more footer; after page 2 arrives
        // the count becomes 3.
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);

        // the second page is the last; the list asks for it once its end shows
        backend.answerJson(LIST, page(2, false));
        // Making the activity visible lays the list out, so its end shows and the next page is
        // asked for.
        controller.visible();
        idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        // Idling a further 300 ms gives the list time to send any repeated request, so the count
        // of 1 below shows page 2 was asked for exactly once.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(1, pageRequests(2));
        assertEquals("订单编号: GD-1", rowText(rv, 0, R.id.tv_order_no));
        assertEquals("订单编号: GD-2", rowText(rv, 1, R.id.tv_order_no));

        // Position 1 holds the GD-2 row, so the details intent must carry that order.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("GD-2", ((WorkContentBean) next.getParcelableExtra("orderDetails")).getWorkOrder().getOrderNo());

        // at the end of the list the footer says so and no further page is asked for
        rv.scrollToPosition(2);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        View footer = rv.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_end_view).getVisibility());
        // Page 2 answered hasNextPage false, so reaching the footer must not request page 3.
        assertEquals(0, pageRequests(3));
    }

    @Test
    public void aFailedPageIsAskedForAgainAndReturningStartsFromPageOne() {
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
        backend.answerJson(LIST, page(1, true));
        ActivityController<WorkOderListActivity> controller = Robolectric.buildActivity(WorkOderListActivity.class).create().start().resume();
        RecyclerView rv = controller.get().findViewById(R.id.rv_order);
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);

        // page 2 fails; tapping the failed footer asks for page 2 again, not page 3
        backend.answerError(LIST, 1, "忙");
        controller.visible();
        // With one row loaded, position 1 is the footer; the wait ends when its failure view
        // shows.
        idleUntil(() -> rv.findViewHolderForAdapterPosition(1) != null && rv.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE);
        backend.answerJson(LIST, page(2, false));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        // Two requests for page 2 are the failed one and the retry sent by tapping the footer.
        assertEquals(2, pageRequests(2));
        assertEquals(0, pageRequests(3));

        // coming back reloads from page 1 and replaces the rows
        backend.answerJson(LIST, page(3, false));
        // Pausing and resuming reloads from page 1; page(3, false) supplies one row, so row plus
        // footer gives 2 items.
        controller.pause().resume();
        // Waits for the count to change rather than to equal 2, so the assertion below reports
        // whatever count the reload produced.
        idleUntil(() -> rv.getAdapter().getItemCount() != 3);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Counts every page 1 request since the test began, not only the one the resume sent.
        assertEquals(3, pageRequests(1));
    }

    @Test
    public void ordersTabOfTheHomeScreenListsTheOrdersAndOpensOne() {
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
        backend.answerJson(LIST, page(7, false));
        // setup() runs the whole start-up to a visible activity before the tab is switched.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_work_order).performClick();
        // The orders list is only in the hierarchy once the tab's view exists, so the test waits
        // for it before looking it up.
        idleUntil(() -> home.findViewById(R.id.rv_work_order) != null);
        RecyclerView rv = home.findViewById(R.id.rv_work_order);
        idleUntil(() -> rv.findViewHolderForAdapterPosition(0) != null
                && rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_no) != null);
        assertEquals("订单编号: GD-7", rowText(rv, 0, R.id.tv_order_no));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WorkOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutLoginTheListAsksToLogInAndSendsNothing() {
        SPManger.putToken("");
        // An empty token stands for being logged out.
        Robolectric.buildActivity(WorkOderListActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // The list shows a dialog instead of loading, and the next assertion checks that no
        // request was sent at all.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.requests().isEmpty());
    }

    /**
     * Builds an order numbered GD-1 with the given status and passes it under "orderDetails", the
     * same extra key the list puts when a row is tapped.
     */
    private WorkOrderDetailsActivity details(int status) {
        WorkContentBean bean = new Gson().fromJson(String.format(ORDER, 1, status), WorkContentBean.class);
        Intent intent = new Intent().putExtra("orderDetails", bean);
        return Robolectric.buildActivity(WorkOrderDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void detailsConfirmTheHandOverAndOpenTheSettlementSheet() {
        // The confirm call is answered with null data.
        backend.answer("order/v1/confirm", null);
        WorkOrderDetailsActivity activity = details(5);
        TextView confirm = activity.findViewById(R.id.tv_confirm);
        // Status 5 must map to this label, and the confirm button starts out unconfirmed.
        assertEquals("待施工", ((TextView) activity.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals("¥ 200.00", ((TextView) activity.findViewById(R.id.tv_remaining_money)).getText().toString());
        assertEquals("确认订单", confirm.getText().toString());

        confirm.performClick();
        idleUntil(() -> "已确认".equals(confirm.getText().toString()));
        // The confirm request sends the workOrder id 501 as its orderId query parameter.
        assertEquals("501", backend.lastRequest("order/v1/confirm").getRequestUrl().queryParameter("orderId"));

        activity.findViewById(R.id.tv_pick_up_car).performClick();
        Intent sheet = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebOrderDetailsActivity.class.getName(), sheet.getComponent().getClassName());
        // Picking up the car opens the sheet with type 1 and the carCheckId 77 as orderId. The
        // settlement link below uses type 4 and the work order id 501 instead.
        assertEquals(1, sheet.getIntExtra("type", 0));
        assertEquals(77L, sheet.getLongExtra("orderId", 0));
    }

    @Test
    public void statusDecidesTheLabelAndWhetherTheSettlementPartShows() {
        // Status 20 shows its own label and hides both settlement sections, while status 30 shows
        // the settlement part but hides the remaining amount.
        WorkOrderDetailsActivity waiting = details(20);
        assertEquals("待结算", ((TextView) waiting.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals(View.GONE, waiting.findViewById(R.id.ll_settlement_details).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.ll_pay_money).getVisibility());

        WorkOrderDetailsActivity onAccount = details(30);
        assertEquals("已完成(挂账)", ((TextView) onAccount.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals(View.VISIBLE, onAccount.findViewById(R.id.ll_settlement_details).getVisibility());
        assertEquals(View.GONE, onAccount.findViewById(R.id.ll_remaining_money).getVisibility());
        onAccount.findViewById(R.id.tv_settlement).performClick();
        Intent sheet = shadowOf(onAccount).getNextStartedActivity();
        assertEquals(4, sheet.getIntExtra("type", 0));
        assertEquals(501L, sheet.getLongExtra("orderId", 0));
        // The settlement intent carries no confirmStatus, and no confirm request is made on either
        // screen.
        assertFalse(sheet.hasExtra("confirmStatus"));
        assertNull(backend.lastRequest("order/v1/confirm"));
    }
}
