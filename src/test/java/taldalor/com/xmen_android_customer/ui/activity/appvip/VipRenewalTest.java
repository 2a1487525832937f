/*
 * Drives VipRenewalFeeActivity through Robolectric against BackendStandIn. Each test opens the
 * renewal screen with the same card extras, waits for the card-type list to fill, and presses buy
 * to raise the payment sheet. It then answers the renewal order and checks what the screen does
 * next. Helpers and path constants (idleUntil, sheet, text, CONTENT, ALI_SIGN, WECHAT_SIGN,
 * answerCommon) come from VipBuyTest, so that test's shared answers also serve this screen. Every
 * test registers the RENEW answer before pressing pay, and the order id that answer returns must
 * then reach the sign request.
 */
package taldalor.com.xmen_android_customer.ui.activity.appvip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyTest.idleUntil;
import static taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyTest.sheet;
import static taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyTest.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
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
import taldalor.com.xmen_android_customer.message.WechatPayResultMessage;
import taldalor.com.xmen_android_customer.ui.activity.pay.PayActivityTest;
import taldalor.com.xmen_android_customer.ui.activity.pay.payresult.PayOrderResultActivity;

/** Renewing a VIP card from my card page; the order stays unpaid without a pay app. */
@RunWith(RobolectricTestRunner.class)
public class VipRenewalTest {
    /**
     * Path of the renewal order; tests register answers under it and read back its last recorded
     * request by the same key.
     */
    private static final String RENEW = "mall/card/app/renewalMallCard";

    private BackendStandIn backend;
    private ActivityController<VipRenewalFeeActivity> controller;
    /**
     * Only the WeChat test builds the card page, so tearDown checks it for null; controller is
     * always set because every test calls open().
     */
    private ActivityController<ShowVipActivity> myCard;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        // Makes image URLs share the API base URL for the whole run.
        UrlsManager.IMG_URL = UrlsManager.BASE_URL;
        // A token and member id are stored before any screen is built, so the screens run as a
        // logged-in member.
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
        // Registers the answers shared with VipBuyTest; nothing else in this file answers the
        // card-content request or supplies the fee rule 12 that the order body is later checked
        // for.
        VipBuyTest.answerCommon(backend);
    }

    @After
    public void tearDown() {
        // Activities are destroyed first, then the main looper is drained so work they posted runs
        // before the backend shuts down.
        controller.destroy();
        if (myCard != null) {
            myCard.destroy();
        }
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    /** Opens the screen with the extras ShowVipActivity puts for the mall card (page 0). */
    private VipRenewalFeeActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipRenewalFeeActivity.class);
        // cardId 5 must come back as the cardId query parameter on both the content request and
        // the renewal request.
        intent.putExtra("cardId", 5L);
        intent.putExtra("isExpire", 1);
        intent.putExtra("endTime", 1735660800000L);
        // carId and carNo reappear in the renewal body as memberCarId and carNo.
        intent.putExtra("carId", 77L);
        intent.putExtra("carNo", "粤B12345");
        intent.putExtra("templateId", 1);
        intent.putExtra("templateName", "商城会员");
        intent.putExtra("type", 0);
        // setup() takes the activity through create, start and resume, so loading has begun when
        // the test starts waiting on it.
        controller = Robolectric.buildActivity(VipRenewalFeeActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void renewalIsOrderedForTheCardAndItsCar() {
        VipRenewalFeeActivity renew = open();
        // The adapter only has rows once the loaded card types are bound, so this waits out the
        // network answer.
        idleUntil(() -> ((RecyclerView) renew.findViewById(R.id.rv_card_type)).getAdapter().getItemCount() > 0);
        assertEquals("商城会员", text(renew, R.id.tv_renewal_fee));
        assertEquals("5", backend.lastRequest(VipBuyTest.CONTENT).getRequestUrl().queryParameter("cardId"));
        // Drains the rest of the posted work so the screen is settled before buy is pressed.
        ShadowLooper.idleMainLooper();
        renew.findViewById(R.id.tv_buy_now).performClick();
        assertEquals("商城会员订单", ((TextView) sheet().findViewById(R.id.tv_order_info)).getText().toString());

        // The order id 602 in this answer is what the sign request body must contain.
        backend.answer(RENEW, JsonParser.parseString("{\"cardOrderId\":602}"));
        // payUrl is itself a JSON string, hence the double escaping; with no pay app present the
        // screen stops at a toast instead of paying.
        backend.answerJson(VipBuyTest.ALI_SIGN, "{\"code\":0,\"msg\":\"\",\"data\":{\"payUrl\":\"{\\\"qrCode\\\":\\\"https://qr.example/x\\\"}\"}}");
        sheet().findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> "请安装支付宝支付".equals(ShadowToast.getTextOfLatestToast()));
        // cardId travels in the query, while the fee rule and car travel in the JSON body read
        // below.
        assertEquals("5", backend.lastRequest(RENEW).getRequestUrl().queryParameter("cardId"));
        JsonObject sent = JsonParser.parseString(backend.lastRequest(RENEW).getBody().readUtf8()).getAsJsonObject();
        assertEquals(12, sent.get("feeRuleId").getAsLong());
        assertEquals(77, sent.get("memberCarId").getAsLong());
        assertEquals("粤B12345", sent.get("carNo").getAsString());
        // Only checks that 602 appears somewhere in the sign body, not under which field.
        assertTrue(backend.lastRequest(VipBuyTest.ALI_SIGN).getBody().readUtf8().contains("602"));
        // No result page is started, so the order is left unpaid.
        assertNull(shadowOf(renew).getNextStartedActivity());
    }

    @Test
    public void refusedRenewalShowsTheReasonAndFreesTheBuyButton() {
        VipRenewalFeeActivity renew = open();
        idleUntil(() -> ((RecyclerView) renew.findViewById(R.id.rv_card_type)).getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper();
        renew.findViewById(R.id.tv_buy_now).performClick();
        // Error code 40001 with a message; the screen is expected to toast that message unchanged.
        backend.answerError(RENEW, 40001, "会员卡已停用");
        sheet().findViewById(R.id.tv_pay).performClick();
        // Right after pay the buy button is not clickable, so a second press cannot send another
        // order while this one is pending.
        assertTrue(!renew.findViewById(R.id.tv_buy_now).isClickable());
        idleUntil(() -> "会员卡已停用".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(renew.findViewById(R.id.tv_buy_now).isClickable());
        // Null here means the sign path was never recorded at all.
        assertNull(backend.lastRequest(VipBuyTest.ALI_SIGN));
    }

    @Test
    public void cancelledWeChatRenewalShowsOneFailurePageAndLeavesMyCardOpen() {
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), ShowVipActivity.class);
        mine.putExtra("type", 0);
        mine.putExtra("carId", 5L);
        // The card page is built first, so the last assertion can show the cancel closes only the
        // renewal screen.
        myCard = Robolectric.buildActivity(ShowVipActivity.class, mine).setup();
        VipRenewalFeeActivity renew = open();
        idleUntil(() -> ((RecyclerView) renew.findViewById(R.id.rv_card_type)).getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper();
        renew.findViewById(R.id.tv_buy_now).performClick();
        // WeChat is chosen before pay so the WeChat sign path runs; the first test, which chooses
        // nothing, signs through ALI_SIGN.
        sheet().findViewById(R.id.ll_wechat_pay).performClick();
        backend.answer(RENEW, JsonParser.parseString("{\"cardOrderId\":602}"));
        backend.answerJson(VipBuyTest.WECHAT_SIGN, "{\"code\":0,\"msg\":\"\",\"data\":{\"appid\":\"wx1\",\"prepayid\":\"pp\"}}");
        sheet().findViewById(R.id.tv_pay).performClick();
        // Waits until the sign request has gone out and the loading view is gone, so the screen is
        // waiting on the pay result when the event arrives.
        idleUntil(() -> backend.lastRequest(VipBuyTest.WECHAT_SIGN) != null && !PayActivityTest.loadingShows());

        // Clears earlier toasts so the count below covers only what the result event causes.
        ShadowToast.reset();
        // -2 is the WeChat SDK's user-cancel code, which the screen answers with the cancel toast
        // checked below.
        EventBus.getDefault().post(new WechatPayResultMessage(-2));
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("取消支付"));
        Intent failed = shadowOf(renew).getNextStartedActivity();
        assertEquals(PayOrderResultActivity.class.getName(), failed.getComponent().getClassName());
        // 1 marks the failure result; 0 is passed as the default so a missing extra fails the
        // check.
        assertEquals(1, failed.getIntExtra("result", 0));
        // A second started activity here would mean the event was handled twice.
        assertNull(shadowOf(renew).getNextStartedActivity());
        assertTrue(renew.isFinishing());
        assertTrue(!myCard.get().isFinishing());
    }
}
