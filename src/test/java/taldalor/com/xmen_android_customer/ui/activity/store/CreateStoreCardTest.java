/*
 * Checks the store member-card purchase screen against BackendStandIn, which records requests and
 * answers them by path. setUp signs in member 9 and serves a card that requires a car, plus a
 * one-car list. Each test opens the screen through start. Most tests then go through open and
 * chooseCar before submitting, and watch the create, sign and isPaid requests and the result
 * intent. The paid result depends on both the WeChat result message and the backend's isPaid
 * answer.
 */
package taldalor.com.xmen_android_customer.ui.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyTest.idleUntil;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;


import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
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
import taldalor.com.xmen_android_customer.message.WechatPayResultMessage;
import taldalor.com.xmen_android_customer.ui.activity.pay.PayActivityTest;
import taldalor.com.xmen_android_customer.ui.activity.pay.payresult.PayOrderResultActivity;

/** Buying a store member card: a car-bound card needs a car; payment stays unpaid until WeChat and the backend say paid. */
@RunWith(RobolectricTestRunner.class)
public class CreateStoreCardTest {
    /**
     * Paths the backend answers by, also used to look up the last request sent to each one.
     */
    private static final String DETAILS = "crm/store_member_card_wechat/card/store/card";
    private static final String CARS = "crm/member/car/v1/cars";
    private static final String CREATE = "crm/store_member_card_order/create";
    private static final String ALI_SIGN = "aggregate/pay/alipay/app";
    private static final String WECHAT_SIGN = "aggregate/pay/wechat/app";
    private static final String PAID = "aggregate/pay/isPaid";

    private BackendStandIn backend;
    /**
     * Set by start and destroyed in tearDown, so every test must call start, directly or through
     * open.
     */
    private ActivityController<CreateStoreCardActivity> controller;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        // The token and member id are stored before any screen opens, so the screen's requests go
        // out as a signed-in member.
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
        // Card 301 at store 21 costs 299.0 and has isLimitCar set to 1, so submitting needs a
        // chosen car.
        backend.answerJson(DETAILS, "{\"code\":0,\"msg\":\"\",\"data\":{\"storeMemberCard\":{\"id\":301,\"storeId\":21,"
                + "\"cardName\":\"精洗年卡\",\"price\":299.0,\"balance\":0,\"isLimitCar\":1},"
                + "\"purchaseItems\":[{\"itemName\":\"精洗\",\"amount\":12}],\"giftItems\":[]}}");
        // One car, id 77, and hasNextPage is false, so the car dialog shows exactly one row.
        backend.answerJson(CARS, "{\"code\":0,\"msg\":\"\",\"data\":{\"pageInfo\":{\"hasNextPage\":false,\"list\":"
                + "[{\"id\":77,\"carNo\":\"粤B12345\"}]}}}");
    }

    @After
    public void tearDown() {
        // The screen is destroyed and the looper drained before the backend shuts down, so late
        // requests still find it running.
        controller.destroy();
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    private static String text(CreateStoreCardActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the screen as the store page's card list does. */
    private CreateStoreCardActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateStoreCardActivity.class);
        intent.putExtra("cardId", 301L);
        intent.putExtra("storeId", 21L);
        intent.putExtra("storeName", "南山店");
        controller = Robolectric.buildActivity(CreateStoreCardActivity.class, intent).setup();
        return controller.get();
    }

    /** Opens the screen and waits for the card and the cars. */
    private CreateStoreCardActivity open() {
        CreateStoreCardActivity buy = start();
        // idleUntil repeats idling until both the card name is shown and the car list has been
        // requested.
        idleUntil(() -> "精洗年卡".equals(text(buy, R.id.tv_store_card)) && backend.lastRequest(CARS) != null);
        // One more idle applies the car response that the condition above only saw requested.
        ShadowLooper.idleMainLooper();
        return buy;
    }

    /**
     * Opens the car dialog and waits for its single row, then clicks it. The plate must be copied
     * into tv_car_no.
     */
    private void chooseCar(CreateStoreCardActivity buy) {
        buy.findViewById(R.id.tv_car_no).performClick();
        Dialog cars = ShadowDialog.getLatestDialog();
        RecyclerView rv = cars.findViewById(R.id.rv_car_no);
        idleUntil(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();
        assertEquals("粤B12345", text(buy, R.id.tv_car_no));
    }

    @Test
    public void carBoundCardIsOrderedForTheChosenCarAndPaidOnlyWhenConfirmed() {
        CreateStoreCardActivity buy = open();
        // 299.0 is shown with two decimals after the currency sign.
        assertEquals("¥ 299.00", text(buy, R.id.tv_card_prices));
        // Submitting before a car is chosen only shows a toast, and no create request is sent.
        buy.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowToast.showedToast("请选择车辆信息"));
        assertNull(backend.lastRequest(CREATE));
        ShadowLooper.idleMainLooper();

        chooseCar(buy);
        backend.answerJson(CREATE, "{\"code\":0,\"msg\":\"\",\"data\":{\"cardOrderId\":701}}");
        // Alipay is the method used before WeChat is tapped, so this submit creates the order and
        // signs an Alipay payment. The flow stops at the toast asking to install Alipay, and no
        // screen is started.
        backend.answerJson(ALI_SIGN, "{\"code\":0,\"msg\":\"\",\"data\":{\"payUrl\":\"{\\\"qrCode\\\":\\\"https://qr.example/s\\\"}\"}}");
        buy.findViewById(R.id.tv_submit).performClick();
        idleUntil(() -> "请安装支付宝支付".equals(ShadowToast.getTextOfLatestToast()));
        // The create query carries the card id, the store id as storeIdApp, the plate as cardNo,
        // the car id as memberCarId and payWay 4 for Alipay.
        HttpUrl sent = backend.lastRequest(CREATE).getRequestUrl();
        assertEquals("301", sent.queryParameter("cardId"));
        assertEquals("21", sent.queryParameter("storeIdApp"));
        assertEquals("粤B12345", sent.queryParameter("cardNo"));
        assertEquals("77", sent.queryParameter("memberCarId"));
        assertEquals("4", sent.queryParameter("payWay"));
        assertNull(shadowOf(buy).getNextStartedActivity());

        ShadowLooper.idleMainLooper();
        // After WeChat is selected, the next create request sends payWay 3.
        buy.findViewById(R.id.ll_wechat).performClick();
        ShadowLooper.idleMainLooper();
        backend.answerJson(WECHAT_SIGN, "{\"code\":0,\"msg\":\"\",\"data\":{\"appid\":\"wx1\",\"prepayid\":\"pp\"}}");
        buy.findViewById(R.id.tv_submit).performClick();
        // Waits for the WeChat sign request and for the loading indicator to close, so the screen
        // is ready to receive the payment result.
        idleUntil(() -> backend.lastRequest(WECHAT_SIGN) != null && !PayActivityTest.loadingShows());
        ShadowLooper.idleMainLooper();
        assertEquals("3", backend.lastRequest(CREATE).getRequestUrl().queryParameter("payWay"));
        // isPaid is primed as paid before the WeChat result with code 0 is posted, because the
        // screen asks the backend before choosing the result screen.
        backend.answer(PAID, true);
        EventBus.getDefault().post(new WechatPayResultMessage(0));
        // getNextStartedActivity consumes the intent. The one-element array lets the lambda keep
        // it once it is found, and the short-circuit stops any second read.
        Intent[] next = new Intent[1];
        idleUntil(() -> next[0] != null || (next[0] = shadowOf(buy).getNextStartedActivity()) != null);
        assertEquals(PayOrderResultActivity.class.getName(), next[0].getComponent().getClassName());
        // Result 0 means paid, and type 1 marks a store card. The order id 701 comes from the
        // create answer, and the isPaid request carries orderBusinessType 3.
        assertEquals(0, next[0].getIntExtra("result", -1));
        assertEquals(1, next[0].getIntExtra("type", -1));
        assertEquals(701, next[0].getLongExtra("orderId", 0));
        assertEquals("南山店", next[0].getStringExtra("storeName"));
        assertEquals("3", backend.lastRequest(PAID).getRequestUrl().queryParameter("orderBusinessType"));
    }

    @Test
    public void submitWithoutTheCardDetailsAsksForThemAgain() {
        // The details request fails with code 1, and its message appears as a toast while the car
        // list still loads.
        backend.answerError(DETAILS, 1, "获取失败");
        CreateStoreCardActivity buy = start();
        idleUntil(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast()) && backend.lastRequest(CARS) != null);
        chooseCar(buy);
        // Clearing the recorded requests means any details request seen afterwards was caused by
        // the submit.
        backend.requests().clear();
        buy.findViewById(R.id.tv_submit).performClick();
        // With no card loaded, submit fetches the details again instead of creating an order.
        idleUntil(() -> backend.lastRequest(DETAILS) != null);
        assertNull(backend.lastRequest(CREATE));
    }

    @Test
    public void unconfirmedWechatPaymentShowsTheFailedResult() {
        CreateStoreCardActivity buy = open();
        chooseCar(buy);
        buy.findViewById(R.id.ll_wechat).performClick();
        ShadowLooper.idleMainLooper();
        backend.answerJson(CREATE, "{\"code\":0,\"msg\":\"\",\"data\":{\"cardOrderId\":702}}");
        backend.answerJson(WECHAT_SIGN, "{\"code\":0,\"msg\":\"\",\"data\":{\"appid\":\"wx1\"}}");
        buy.findViewById(R.id.tv_submit).performClick();
        idleUntil(() -> backend.lastRequest(WECHAT_SIGN) != null && !PayActivityTest.loadingShows());
        ShadowLooper.idleMainLooper();
        // The backend says unpaid even though WeChat reported code 0. The screen trusts the
        // backend and starts the result screen with result 1.
        backend.answer(PAID, false);
        EventBus.getDefault().post(new WechatPayResultMessage(0));
        Intent[] next = new Intent[1];
        idleUntil(() -> next[0] != null || (next[0] = shadowOf(buy).getNextStartedActivity()) != null);
        assertEquals(PayOrderResultActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1, next[0].getIntExtra("result", -1));
    }
}
