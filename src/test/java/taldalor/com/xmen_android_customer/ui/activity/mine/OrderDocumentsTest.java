/*
 * Covers the document lists under the member area: settlement orders, pick-up and check sheets,
 * detection reports and oil policies. Each test stubs one page with a single row made from ROW,
 * opens the list, waits for its first row and taps it. The tap opens WebOrderDetailsActivity,
 * whose WebView URL is checked together with its confirm button. For settlements and pick-up
 * sheets the button sends a confirmation, and the test checks how a success or a refusal changes
 * the details screen and the list.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.mall.MallTestBase.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;


import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.ui.activity.mine.detectionorder.DetectionOrderActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.oilpolicy.OilPolicyListActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.pickandchekcar.PickAndCheckOrderActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.settlement.SettlementOrderActivity;

/**
 * Settlement orders, pick-up sheets, detection reports, oil policies, and the H5 details they
 * open, with the settlement and pick-up confirmations.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDocumentsTest {
    /**
     * The three %d slots take the same id: the row id, the plate number suffix and the order
     * number suffix, so id 31 gives order number JS-31. Both confirm statuses are 0, so the row
     * starts out unconfirmed.
     */
    private static final String ROW = "{\"id\":%d,\"carNo\":\"京B%d\",\"carBrandName\":\"宝马\",\"createTime\":0,\"confirmStatus\":0,"
            + "\"finishConfirmStatus\":0,\"orderCompleteVO\":{\"workOrder\":{\"orderNo\":\"JS-%d\"}}}";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        // Points image addresses at the same base URL as the API calls for every test in this
        // class.
        UrlsManager.IMG_URL = UrlsManager.BASE_URL;
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debouncer re-enable clicks for the next test
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    private static String page(int id) {
        // hasNextPage is false, so the list is offered no second page.
        return "{\"list\":[" + String.format(ROW, id, id, id) + "],\"hasNextPage\":false}";
    }

    private void answerPage(String path, String data) {
        // Wraps data in a success envelope with code 0; the detection list passes data that nests
        // this page under pageInfo.
        backend.answerJson(path, "{\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
    }

    /** Opens the list, waits for its first row, taps it and opens the screen the tap starts. */
    private Activity openFirstRow(Activity list, int rvId) {
        RecyclerView rv = list.findViewById(rvId);
        // The row is waited for until its plate-number view exists, which shows a bound document
        // row and not some other holder.
        idleUntil(() -> rv.findViewHolderForAdapterPosition(0) != null
                && rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_car_no) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WebOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen is built from the exact intent the tap started, so its extras are the
        // ones the list produced.
        return Robolectric.buildActivity(WebOrderDetailsActivity.class, next).setup().get();
    }

    private static String loadedUrl(Activity web) {
        // The WebView is read as the first child of ll_web_view, and the shadow reports the last
        // URL it was told to load.
        WebView webView = (WebView) ((LinearLayout) web.findViewById(R.id.ll_web_view)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void settlementConfirmedInItsDetailsIsMarkedInTheList() {
        answerPage("order/wechat/completed/list", page(31));
        backend.answer("order/confirmWhenFinish", null);
        SettlementOrderActivity list = Robolectric.buildActivity(SettlementOrderActivity.class).setup().get();
        Activity web = openFirstRow(list, R.id.rv_pick_check_order);
        RecyclerView rv = list.findViewById(R.id.rv_pick_check_order);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // The label text comes from orderCompleteVO.workOrder.orderNo in the row JSON.
        assertEquals("结算单号: JS-31", text(row, R.id.tv_check_time));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_confirm).getVisibility());

        // The details URL carries the row id and the token "tk" stored in setUp.
        assertEquals(UrlsManager.SHARE_BASE_URL + "web/settlementDetail.html?id=31&token=tk", loadedUrl(web));
        View confirm = web.findViewById(R.id.tv_confirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        // The button hides only once the confirmation reply has arrived, so the request is looked
        // up after this wait.
        idleUntil(() -> confirm.getVisibility() == View.GONE);
        RecordedRequest sent = backend.lastRequest("order/confirmWhenFinish");
        assertEquals("31", sent.getRequestUrl().queryParameter("orderId"));
        // The list row is polled until its own confirm button is no longer visible, which shows
        // that a confirmation in the details screen reaches the list.
        idleUntil(() -> rv.findViewHolderForAdapterPosition(0) != null
                && rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_confirm).getVisibility() != View.VISIBLE);
    }

    @Test
    public void refusedConfirmationShowsTheReasonAndKeepsTheButton() {
        // The error stub is registered before the list opens, so it is in place when the tap on
        // confirm sends the request.
        backend.answerError("crm/check/v1/check/car/confirm", 1, "单据已作废");
        answerPage("crm/check/v1/wechat/check/cars", page(44));
        PickAndCheckOrderActivity list = Robolectric.buildActivity(PickAndCheckOrderActivity.class).setup().get();
        Activity web = openFirstRow(list, R.id.rv_pick_check_order);
        RecordedRequest listed = backend.lastRequest("crm/check/v1/wechat/check/cars");
        assertEquals("1", listed.getRequestUrl().queryParameter("pageNum"));
        // With no date filter chosen, the first page request carries pageNum 1 and no beginDateStr
        // parameter.
        assertNull(listed.getRequestUrl().queryParameter("beginDateStr"));
        assertEquals("接车验车单", text(web.findViewById(R.id.title_bar), R.id.title_bar_tv_title));
        assertEquals(UrlsManager.SHARE_BASE_URL + "web/checkCarDetail.html?id=44&token=tk", loadedUrl(web));

        View confirm = web.findViewById(R.id.tv_confirm);
        confirm.performClick();
        idleUntil(() -> "单据已作废".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("44", backend.lastRequest("crm/check/v1/check/car/confirm").getRequestUrl().queryParameter("checkId"));
        // After a refused confirmation the backend message is shown as a toast and the button
        // stays, so the user can try again.
        assertEquals(View.VISIBLE, confirm.getVisibility());
    }

    @Test
    public void detectionReportsAndOilPoliciesOpenTheirDetailsWithoutConfirming() {
        // The detection list expects its page nested under pageInfo, unlike the other three lists.
        answerPage("crm/detection/v1/wechat/detections", "{\"pageInfo\":" + page(52) + "}");
        DetectionOrderActivity detections = Robolectric.buildActivity(DetectionOrderActivity.class).setup().get();
        Activity report = openFirstRow(detections, R.id.rv_pick_check_order);
        // The member id 9 stored in setUp is sent as a query parameter.
        assertEquals("9", backend.lastRequest("crm/detection/v1/wechat/detections").getRequestUrl().queryParameter("memberId"));
        assertEquals(UrlsManager.SHARE_BASE_URL + "web/detectionDetail.html?id=52&token=tk", loadedUrl(report));
        assertEquals(View.GONE, report.findViewById(R.id.tv_confirm).getVisibility());

        answerPage("order/insurance/wechat/list", page(63));
        OilPolicyListActivity policies = Robolectric.buildActivity(OilPolicyListActivity.class).setup().get();
        Activity policy = openFirstRow(policies, R.id.rv_pick_check_order);
        // This body is read without cloning, so the recorded buffer is used up by this read.
        assertTrue(backend.lastRequest("order/insurance/wechat/list").getBody().readUtf8().contains("\"pageSize\":10"));
        assertEquals(UrlsManager.SHARE_BASE_URL + "web/insuranceDetail.html?id=63&token=tk", loadedUrl(policy));
        // Detection reports and oil policies open their details with the confirm button hidden.
        assertEquals(View.GONE, policy.findViewById(R.id.tv_confirm).getVisibility());
    }
}
