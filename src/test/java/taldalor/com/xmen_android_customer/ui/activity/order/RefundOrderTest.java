package taldalor.com.xmen_android_customer.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyTest.idleUntil;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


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
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.order.MallGoodsOrderBean;
import taldalor.com.xmen_android_customer.data.order.MallOrderBean;

/** Refund of a goods line: applying, following it, and applying again after a refusal. */
@RunWith(RobolectricTestRunner.class)
public class RefundOrderTest {
    private static final String REFUND = "mall/app/refundOrder";
    private static final String REFUND_STATUS = "mall/app/getRefundOrder";
    private static final Gson GSON = new Gson();

    private BackendStandIn backend;
    /**
     * Kept so tearDown can destroy the activity; every test must call open, because tearDown uses
     * this field unconditionally.
     */
    private ActivityController<RefundOrderActivity> controller;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        // IMG_URL is set to BASE_URL, which open also uses to build the goods image url.
        UrlsManager.IMG_URL = UrlsManager.BASE_URL;
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
    }

    @After
    public void tearDown() {
        controller.destroy();
        // The looper is drained after destroy so callbacks posted during teardown run before the
        // backend stops.
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    private static String text(RefundOrderActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the screen as the order details do for a goods line (type 1 once a refund exists). */
    private RefundOrderActivity open(long refundId, Integer type) {
        // refundId 0 stands for a line with no refund yet. Ids 11 and 101 come back in the posted
        // body, and price 9.9 with amount 2 gives the "¥ 9.9  X2" line.
        MallGoodsOrderBean goods = GSON.fromJson("{\"id\":11,\"goodsName\":\"机油滤芯\",\"buyAmount\":2,\"sellUnitPrice\":9.9,"
                + "\"refundId\":" + refundId + ",\"mallGoodsImg\":{\"url\":\"" + UrlsManager.BASE_URL + "img/11.png\"}}", MallGoodsOrderBean.class);
        MallOrderBean order = GSON.fromJson("{\"id\":101,\"status\":20}", MallOrderBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundOrderActivity.class);
        // The cast makes Java pick the putExtra(String, Parcelable) overload.
        intent.putExtra("goods", (Parcelable) goods);
        intent.putExtra("orderInfo", order);
        // The type extra is left out for a fresh line; the resend test passes 1.
        if (type != null) {
            intent.putExtra("type", type);
        }
        controller = Robolectric.buildActivity(RefundOrderActivity.class, intent).setup();
        return controller.get();
    }

    private void answerStatus(int refundStatus) {
        // Across the tests, refundStatus 0, 1 and 2 map to the three status texts that the tests
        // wait for.
        backend.answerJson(REFUND_STATUS, "{\"code\":0,\"msg\":\"\",\"data\":{\"createTime\":1700000000000,"
                + "\"refundReason\":\"不想要了\",\"refundStatus\":" + refundStatus + "}}");
    }

    @Test
    public void refundIsAppliedForAndThenFollowed() {
        RefundOrderActivity refund = open(0, null);
        assertEquals("机油滤芯", text(refund, R.id.tv_goods_name));
        assertEquals("¥ 9.9  X2", text(refund, R.id.tv_group_prices));
        assertEquals(View.GONE, refund.findViewById(R.id.ll_apply_status).getVisibility());
        // With an empty reason, submit only shows a toast; the assertNull below proves no refund
        // request went out.
        refund.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowToast.showedToast("请输入退单原因"));
        assertNull(backend.lastRequest(REFUND));
        // Pending main-thread work is drained before the answers for the real submit are set.
        ShadowLooper.idleMainLooper();

        // The refund answer 55 becomes the refundId the follow-up status query must carry, which
        // is checked below.
        backend.answer(REFUND, 55L);
        answerStatus(0);
        ((EditText) refund.findViewById(R.id.et_refund_reason)).setText("不想要了");
        refund.findViewById(R.id.tv_submit).performClick();
        // Requests finish off the main thread, so the test polls until the status call has filled
        // the text.
        idleUntil(() -> "待退款".equals(text(refund, R.id.tv_apply_status)));
        JsonObject sent = JsonParser.parseString(backend.lastRequest(REFUND).getBody().readUtf8()).getAsJsonObject();
        assertEquals(11, sent.get("itemId").getAsLong());
        assertEquals(101, sent.get("orderId").getAsLong());
        assertEquals("不想要了", sent.get("refundReason").getAsString());
        assertEquals("55", backend.lastRequest(REFUND_STATUS).getRequestUrl().queryParameter("refundId"));
        // Once a status is shown, the status block appears and submit is hidden.
        assertEquals(View.VISIBLE, refund.findViewById(R.id.ll_apply_status).getVisibility());
        assertEquals(View.GONE, refund.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void refusedRefundCanBeSentAgainWithANewReason() {
        // The status is answered before open because a type-1 screen asks for it as soon as it
        // opens, using refundId 56.
        answerStatus(2);
        RefundOrderActivity refund = open(56, 1);
        idleUntil(() -> "已拒绝".equals(text(refund, R.id.tv_apply_status)));
        assertEquals("56", backend.lastRequest(REFUND_STATUS).getRequestUrl().queryParameter("refundId"));
        // A refused status leaves submit visible, so the same line can be sent again.
        assertEquals(View.VISIBLE, refund.findViewById(R.id.tv_submit).getVisibility());

        backend.answer(REFUND, 56L);
        answerStatus(1);
        ((EditText) refund.findViewById(R.id.et_refund_reason)).setText("质量问题");
        refund.findViewById(R.id.tv_submit).performClick();
        idleUntil(() -> "已退款".equals(text(refund, R.id.tv_apply_status)));
        JsonObject sent = JsonParser.parseString(backend.lastRequest(REFUND).getBody().readUtf8()).getAsJsonObject();
        // A resend carries the refund id under "id", and orderId is absent, null or 0.
        assertEquals(56, sent.get("id").getAsLong());
        assertEquals("质量问题", sent.get("refundReason").getAsString());
        assertTrue(!sent.has("orderId") || sent.get("orderId").isJsonNull() || sent.get("orderId").getAsLong() == 0);
    }
}
