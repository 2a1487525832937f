/*
 * Exercises the mall order list, mall order details, invoice request with postage payment and the
 * group-paid screen under Robolectric. WeChat payment is played out by delivering a PayResp to
 * WXPayEntryActivity. setUp logs in and pre-answers the recommendation and WeChat sign paths that
 * several tests need. Each test queues list or details answers before opening a screen, then taps,
 * waits with idleUntil and checks rendered text, toasts, dialogs, started intents, and the query
 * or body of the last recorded request per path. Every activity opened through open is kept in
 * started and destroyed in tearDown before the backend shuts down.
 */
package taldalor.com.xmen_android_customer.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyTest.idleUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.ui.activity.pay.PayActivityTest;
import taldalor.com.xmen_android_customer.ui.activity.pay.payresult.PayOrderResultActivity;
import taldalor.com.xmen_android_customer.wxapi.WXPayEntryActivity;

/** Mall orders, order details, invoice with its postage, group paid. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderTest {
    /**
     * Path fragments used both to queue answers and to look up the last recorded request for that
     * call.
     */
    private static final String LIST = "mall/app/getMallOrderByMemberId";
    private static final String DETAILS = "mall/app/getMallOrderDetailByOrderId";
    private static final String RECOMMEND = "mall/appMallGoods/getAppMallGroupList";
    private static final String GROUP_DETAILS = "mall/appMallGoods/getAppMallGroupDetail";
    private static final String CANCEL = "mall/app/cancelOrder";
    private static final String DELETE = "mall/app/deleteOrder";
    private static final String COMPLETE = "mall/app/completedOrder";
    private static final String INVOICE = "mall/mallInvoice/saveMallInvoice";
    private static final String WECHAT_SIGN = "aggregate/pay/wechat/app";
    private static final String IS_PAID = "aggregate/pay/isPaid";
    /**
     * A bare success answer, code 0 with an empty message, for calls where only success matters.
     */
    private static final String OK = "{\"code\":0,\"msg\":\"\"}";

    private BackendStandIn backend;
    /**
     * Controllers opened through open, in opening order; the last one is the most recently opened
     * screen.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        UrlsManager.IMG_URL = UrlsManager.BASE_URL;
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
        // Recommendation list shown on the group screen; its goodsName is what
        // groupPaidInvitesFriendsWithQrCode asserts on the first recommended row.
        backend.answerJson(RECOMMEND, "{\"code\":0,\"msg\":\"\",\"data\":[{\"goodsId\":71,\"groupId\":72,\"goodsName\":\"推荐团\","
                + "\"mallGoodsImg\":{\"url\":\"" + UrlsManager.BASE_URL + "img/71.png\"},\"goodsPriceDTO\":{\"showGroupPrice\":5,\"invalidBuyPrice\":8}}]}");
        // Gives the WeChat sign call an appid and prepayid, so any test that starts a WeChat
        // payment gets a signing answer.
        Map<String, Object> sign = new HashMap<>();
        sign.put("appid", "wx-app");
        sign.put("prepayid", "pre1");
        backend.answer(WECHAT_SIGN, sign);
    }

    @After
    public void tearDown() {
        // Destroys every screen the test opened before the main looper is drained and the backend
        // stops.
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Runs the activity all the way to visible; the list screen is opened with a null intent.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches from the decor view, so ids anywhere in the window resolve.
        return text(activity.getWindow().getDecorView(), id);
    }

    private JsonObject body(String path) {
        // Parses the last request body to this path as a JSON object, reading a clone so the
        // recorded body can be read again by later calls.
        return JsonParser.parseString(backend.lastRequest(path).getBody().clone().readUtf8()).getAsJsonObject();
    }

    private String query(String path, String name) {
        return backend.lastRequest(path).getRequestUrl().queryParameter(name);
    }

    private static Intent nextStarted(Activity activity) {
        // The screen starts the next activity only after asynchronous work, so the test waits with
        // peek, which leaves the intent queued, then takes it with get.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A tap; ButterKnife's click debouncer lets the next one through once the main looper ran. */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View shownDialog() {
        // Waits until the latest dialog is showing and returns its decor view, so ids inside the
        // dialog can be looked up.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Depth-first search for the first TextView whose text equals label exactly. It returns null
     * when none matches, and finds buttons that are only known by their caption.
     */
    private static View find(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The WeChat app answers a PayReq through wxapi.WXPayEntryActivity. */
    private static void weChatAnswers(int errCode) {
        // errCode 0 is a successful payment and -2 a cancelled one, as the tests below use them.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the extras the entry activity reads.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        // The entry activity must have handled the response and finished itself as soon as it was
        // created.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).create().get().isFinishing());
    }

    /**
     * Builds an order JSON with orderNo "NO<id>" and a createTime one hour before now. Its total
     * of 19.8 equals the 2 × 9.9 of the goods line, and its groupId 72 is what the group screen
     * sends.
     */
    private static String order(long id, int status, int orderType) {
        return "{\"id\":" + id + ",\"orderNo\":\"NO" + id + "\",\"status\":" + status + ",\"orderType\":" + orderType
                + ",\"sellChannel\":1,\"supplierName\":\"供应商" + id + "\",\"orderTotalMoney\":19.8,\"groupId\":72,"
                + "\"createTime\":" + (System.currentTimeMillis() - 3600000L) + ",\"remark\":\"尽快发货\"}";
    }

    /**
     * Goods line with buyAmount 2 at 9.9 and an image under the backend's base URL.
     */
    private static String goods(long id, int refundId) {
        return "{\"id\":" + id + ",\"goodsName\":\"商品" + id + "\",\"buyAmount\":2,\"sellUnitPrice\":9.9,\"refundId\":" + refundId
                + ",\"itemRefundStatus\":0,\"mallGoodsImg\":{\"url\":\"" + UrlsManager.BASE_URL + "img/" + id + ".png\"}}";
    }

    /**
     * Queues a details answer for one order with a single goods line and a fixed receiver address.
     * groupMembers is a raw JSON fragment placed inside the joined-member array, so "" gives an
     * empty list.
     */
    private void answerDetails(long id, int status, int orderType, String groupMembers) {
        backend.answerJson(DETAILS, "{\"code\":0,\"msg\":\"\",\"data\":{\"mallOrder\":" + order(id, status, orderType)
                + ",\"mallGoodsDTOList\":[" + goods(11, 0) + "],\"remainTime\":900,"
                + "\"mallOrderExpress\":{\"receiverName\":\"张三\",\"receiverMobile\":\"13800000000\",\"pname\":\"陕西省\","
                + "\"cname\":\"西安市\",\"dname\":\"雁塔区\",\"address\":\"科技路1号\"},"
                + "\"mallGoodsGroupJoinedItemList\":[" + groupMembers + "]}}");
    }

    /**
     * Opens details for the id and waits until the pay status text is filled, which means the
     * details answer has been shown.
     */
    private GoodsOrderDetailsActivity details(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsOrderDetailsActivity.class);
        intent.putExtra("orderId", id);
        GoodsOrderDetailsActivity details = open(GoodsOrderDetailsActivity.class, intent);
        idleUntil(() -> !text(details, R.id.tv_pay_status).isEmpty());
        return details;
    }

    @Test
    public void orderListOpensDetailsWhichPaysWithWeChat() {
        // Two rows: order 101 with status 5 and type 0, and order 102 with status 35 and type 1.
        // These pick the type and status labels asserted below.
        backend.answerJson(LIST, "{\"code\":0,\"msg\":\"\",\"data\":{\"pageInfo\":{\"hasNextPage\":false,\"list\":["
                + "{\"mallOrder\":" + order(101, 5, 0) + ",\"mallGoodsDTOList\":[" + goods(11, 0) + "]},"
                + "{\"mallOrder\":" + order(102, 35, 1) + ",\"mallGoodsDTOList\":[" + goods(12, 0) + "]}]}}}");
        OrderListActivity list = open(OrderListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.rv_order);
        idleUntil(() -> rows.findViewHolderForAdapterPosition(1) != null);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("供应商101", text(first, R.id.tv_store_name));
        assertEquals("安心无忧商城", text(first, R.id.tv_type));
        assertEquals("待支付", text(first, R.id.tv_use_status));
        assertEquals("拼团", text(second, R.id.tv_type));
        assertEquals("待成团", text(second, R.id.tv_use_status));
        // The list asks for page 1 with page size 10 as query parameters.
        assertEquals("1", query(LIST, "pageNum"));
        assertEquals("10", query(LIST, "pageSize"));

        first.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101L, next.getLongExtra("orderId", 0));

        answerDetails(101, 5, 0, "");
        // Opens details with the exact intent the list started.
        GoodsOrderDetailsActivity details = open(GoodsOrderDetailsActivity.class, next);
        idleUntil(() -> "待支付".equals(text(details, R.id.tv_pay_status)));
        assertEquals("张三 13800000000", text(details, R.id.tv_name));
        assertEquals("实付: ¥ 19.8(免运费)", text(details, R.id.tv_total_money));
        assertEquals("NO101", text(details, R.id.tv_order_no));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_receive_pay).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_group).getVisibility());

        // Paying opens a pay-way dialog; the test picks WeChat and confirms.
        tap(details.findViewById(R.id.tv_receive_pay));
        View payWay = shownDialog();
        payWay.findViewById(R.id.ll_wechat_pay).performClick();
        payWay.findViewById(R.id.tv_pay_sure).performClick();
        // Waits until the sign request was sent and the loading indicator is gone.
        idleUntil(() -> backend.lastRequest(WECHAT_SIGN) != null && !PayActivityTest.loadingShows());
        // A mall order is paid with business type 6, while invoice postage below uses 14.
        assertEquals(6, body(WECHAT_SIGN).get("orderBusinessType").getAsInt());
        assertEquals(101, body(WECHAT_SIGN).getAsJsonArray("orderIdList").get(0).getAsLong());

        // The paid check is answered true before WeChat answers, so the status lookup after the
        // response reports paid.
        backend.answer(IS_PAID, true);
        weChatAnswers(0);
        Intent paid = nextStarted(details);
        assertEquals("6", query(IS_PAID, "orderBusinessType"));
        assertEquals(MallPaySuccessActivity.class.getName(), paid.getComponent().getClassName());
        // The paid page receives the order id as the string "101".
        assertEquals("101", paid.getStringExtra("ids"));
    }

    @Test
    public void unpaidOrderIsCancelledThenDeletedAndShippedOneConfirmed() {
        answerDetails(101, 5, 0, "");
        GoodsOrderDetailsActivity details = details(101);
        // Cancel succeeds, and details are queued again with status 25 so the reload after
        // cancelling shows the cancelled state.
        backend.answerJson(CANCEL, OK);
        answerDetails(101, 25, 0, "");
        tap(details.findViewById(R.id.tv_cancel_order));
        idleUntil(() -> "已取消".equals(text(details, R.id.tv_pay_status)));
        assertEquals("101", query(CANCEL, "orderId"));
        assertTrue(ShadowToast.showedToast("取消订单成功"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_delete_order).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.tv_cancel_order).getVisibility());

        backend.answerJson(DELETE, OK);
        tap(details.findViewById(R.id.tv_delete_order));
        // Deleting first asks through a dialog; only its confirm sends the delete request.
        View tip = shownDialog();
        assertEquals("是否删除订单?", text(tip, R.id.tv_content));
        tip.findViewById(R.id.tv_confirm).performClick();
        // Details finish once the delete succeeds.
        idleUntil(details::isFinishing);
        assertEquals("101", query(DELETE, "orderId"));
        assertTrue(ShadowToast.showedToast("订单删除成功"));

        // a shipped order is confirmed as received; a refused confirmation shows the server's word
        answerDetails(102, 15, 0, "");
        GoodsOrderDetailsActivity shipped = details(102);
        assertEquals("待收货", text(shipped, R.id.tv_pay_status));
        // A refusal with code 1 must show the server's msg as a toast and leave the order as it
        // was.
        backend.answerJson(COMPLETE, "{\"code\":1,\"msg\":\"物流未签收\"}");
        tap(shipped.findViewById(R.id.tv_receive_immediately));
        idleUntil(() -> ShadowToast.showedToast("物流未签收"));
        backend.answerJson(COMPLETE, OK);
        // On the second try the confirm succeeds and reloaded details show status 20, which offers
        // an invoice request.
        answerDetails(102, 20, 0, "");
        tap(shipped.findViewById(R.id.tv_receive_immediately));
        idleUntil(() -> "已完成".equals(text(shipped, R.id.tv_pay_status)));
        assertEquals("102", query(COMPLETE, "orderId"));
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.tv_request_invoice).getVisibility());
    }

    @Test
    public void invoiceIsRequestedAndItsPostagePaid() {
        answerDetails(101, 20, 0, "");
        GoodsOrderDetailsActivity details = details(101);
        tap(details.findViewById(R.id.tv_request_invoice));
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(RequestInvoiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101L, next.getLongExtra("orderId", 0));

        RequestInvoiceActivity invoice = open(RequestInvoiceActivity.class, next);
        // The company option makes the invoice type 0, as asserted on the sent body; the single
        // option in the next test makes it 1.
        tap(invoice.findViewById(R.id.rb_company));
        tap(invoice.findViewById(R.id.tv_submit));
        View sheet = shownDialog();
        // The sheet shows 0.01 postage, the same invoicePostage later sent with the invoice.
        assertEquals("0.01", text(sheet, R.id.tv_pay_money));
        // Paying with no invoice title only toasts; no invoice request is sent.
        sheet.findViewById(R.id.tv_pay).performClick();
        assertTrue(ShadowToast.showedToast("请输入发票抬头"));
        assertNull(backend.lastRequest(INVOICE));

        // Drains the looper so the click debouncer lets the following taps through.
        ShadowLooper.idleMainLooper();
        ((EditText) invoice.findViewById(R.id.et_company_name)).setText("某某科技有限公司");
        ((EditText) invoice.findViewById(R.id.et_card_num)).setText("91610000");
        ((EditText) invoice.findViewById(R.id.et_recipient)).setText("张三");
        ((EditText) invoice.findViewById(R.id.et_recipient_phone)).setText("13800000000");
        ((EditText) invoice.findViewById(R.id.et_details_address)).setText("科技路1号");
        tap(invoice.findViewById(R.id.tv_recipient_address));
        // The region picker's confirm is found by its caption. The chosen region then reads as
        // three space-separated parts, whose first part must match the pname sent.
        find(shownDialog(), "确定").performClick();
        String region = text(invoice, R.id.tv_recipient_address);
        assertTrue(region, region.split(" ").length == 3);

        // The invoice call answers id 88, which then becomes the paid order id both for signing
        // and for the paid check.
        backend.answer(INVOICE, 88L);
        backend.answer(IS_PAID, true);
        tap(invoice.findViewById(R.id.tv_submit));
        View pay = shownDialog();
        pay.findViewById(R.id.tv_pay_way).performClick();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_pay_way).getVisibility());
        pay.findViewById(R.id.ll_wechat_pay).performClick();
        assertEquals("微信支付", text(pay, R.id.tv_pay_way));
        pay.findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> backend.lastRequest(WECHAT_SIGN) != null && !PayActivityTest.loadingShows());
        JsonObject sent = body(INVOICE);
        assertEquals(0, sent.get("invoiceType").getAsInt());
        assertEquals("某某科技有限公司", sent.get("invoiceRise").getAsString());
        assertEquals(101, sent.get("orderId").getAsLong());
        assertEquals(0.01, sent.get("invoicePostage").getAsDouble(), 0);
        assertEquals(region.split(" ")[0], sent.get("pname").getAsString());
        // Postage is paid with business type 14 for invoice id 88, not for order 101.
        assertEquals(14, body(WECHAT_SIGN).get("orderBusinessType").getAsInt());
        assertEquals(88, body(WECHAT_SIGN).getAsJsonArray("orderIdList").get(0).getAsLong());

        weChatAnswers(0);
        Intent result = nextStarted(invoice);
        assertEquals("88", query(IS_PAID, "orderId"));
        assertEquals("14", query(IS_PAID, "orderBusinessType"));
        assertEquals(RequestInvoiceResultActivity.class.getName(), result.getComponent().getClassName());
        RequestInvoiceResultActivity done = open(RequestInvoiceResultActivity.class, result);
        assertEquals("发票申请成功", text(done, R.id.tv_order_status));
        // the order details underneath did not pay, so it asks nothing, shows no paid page and stays
        assertEquals(1, backend.requests().stream().filter(r -> r.getPath().contains(IS_PAID)).count());
        assertNull(shadowOf(details).getNextStartedActivity());
        assertTrue(!details.isFinishing());
    }

    @Test
    public void cancelledPostagePaymentShowsTheFailureOnlyOnTheInvoiceScreen() {
        answerDetails(101, 20, 0, "");
        GoodsOrderDetailsActivity details = details(101);
        tap(details.findViewById(R.id.tv_request_invoice));
        RequestInvoiceActivity invoice = open(RequestInvoiceActivity.class, shadowOf(details).getNextStartedActivity());
        ((EditText) invoice.findViewById(R.id.et_company_name)).setText("李四");
        ((EditText) invoice.findViewById(R.id.et_card_num)).setText("610100");
        ((EditText) invoice.findViewById(R.id.et_recipient)).setText("李四");
        ((EditText) invoice.findViewById(R.id.et_recipient_phone)).setText("13900000000");
        ((TextView) invoice.findViewById(R.id.tv_recipient_address)).setText("陕西省 西安市 雁塔区");
        ((EditText) invoice.findViewById(R.id.et_details_address)).setText("科技路2号");
        tap(invoice.findViewById(R.id.rb_single));
        backend.answer(INVOICE, 89L);
        tap(invoice.findViewById(R.id.tv_submit));
        View pay = shownDialog();
        pay.findViewById(R.id.tv_pay_way).performClick();
        pay.findViewById(R.id.ll_wechat_pay).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> backend.lastRequest(WECHAT_SIGN) != null && !PayActivityTest.loadingShows());
        assertEquals(1, body(INVOICE).get("invoiceType").getAsInt());

        // Clears earlier toasts so the count below covers only the cancellation.
        ShadowToast.reset();
        weChatAnswers(-2);
        assertTrue(ShadowToast.showedToast("取消支付"));
        assertEquals(1, ShadowToast.shownToastCount());
        Intent next = shadowOf(invoice).getNextStartedActivity();
        assertEquals(PayOrderResultActivity.class.getName(), next.getComponent().getClassName());
        // A cancelled payment opens the result page with result 1 and finishes the invoice screen
        // without a paid check.
        assertEquals(1, next.getIntExtra("result", 0));
        assertTrue(invoice.isFinishing());
        assertNull(backend.lastRequest(IS_PAID));
        // the order details underneath did not pay: no page, no finish
        assertNull(shadowOf(details).getNextStartedActivity());
        assertTrue(!details.isFinishing());
    }

    @Test
    public void groupPaidInvitesFriendsWithQrCode() {
        backend.answerJson(GROUP_DETAILS, "{\"code\":0,\"msg\":\"\",\"data\":{\"goodsPriceDTO\":{\"showGroupPrice\":8.5,\"invalidBuyPrice\":9.9}}}");
        answerDetails(601, 35, 1, "{\"groupJoinedId\":91,\"memberName\":\"李四\",\"wxHeadImg\":\"" + UrlsManager.BASE_URL + "img/head.png\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupPaySuccessActivity.class);
        intent.putExtra("orderId", 601L);
        GroupPaySuccessActivity group = open(GroupPaySuccessActivity.class, intent);
        // Waits for the places label to reflect the one joined member and for the group-details
        // request to be sent.
        idleUntil(() -> "仅差1个名额".equals(text(group, R.id.tv_amount)) && backend.lastRequest(GROUP_DETAILS) != null);
        assertEquals("601", query(DETAILS, "orderId"));
        assertEquals("商品11", text(group, R.id.tv_goods_name));
        assertEquals("参与李四的拼团", text(group, R.id.tv_group_title));
        assertEquals(View.VISIBLE, group.findViewById(R.id.tv_time_count_down).getVisibility());
        // The group-details request carries the order's groupId 72.
        assertEquals(72, body(GROUP_DETAILS).get("groupId").getAsLong());
        RecyclerView recommend = group.findViewById(R.id.rv_group);
        idleUntil(() -> recommend.findViewHolderForAdapterPosition(0) != null);
        assertEquals("推荐团", text(recommend.findViewHolderForAdapterPosition(0).itemView, R.id.tv_goods_name));

        // Opening the invite shows a dialog whose QR image has a drawable set.
        group.findViewById(R.id.ll_scan_group).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable());
    }

    @Test
    public void payDialogClosedWithoutPayingAsksNothingOnResume() throws InterruptedException {
        answerDetails(101, 5, 0, "");
        GoodsOrderDetailsActivity details = details(101);
        backend.answer(IS_PAID, false);
        tap(details.findViewById(R.id.tv_receive_pay));
        // Closes the pay dialog without paying.
        ShadowDialog.getLatestDialog().dismiss();
        // Pauses and resumes the details screen, the last controller opened, to see whether
        // resuming starts a status check.
        started.get(started.size() - 1).pause().resume();
        Thread.sleep(3500); // the status check would run on a real-time Timer after 3000 ms
        ShadowLooper.idleMainLooper();
        // Neither a paid check nor a finish may follow a dialog closed without paying.
        assertNull(backend.lastRequest(IS_PAID));
        assertTrue(!details.isFinishing());
    }
}
