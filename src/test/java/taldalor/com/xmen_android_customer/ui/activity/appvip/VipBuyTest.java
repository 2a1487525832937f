/*
 * Drives VipBuyActivity under Robolectric through agreeing, ordering and paying for a card, with
 * BackendStandIn answering each path from bodies registered beforehand. answerCommon supplies two
 * card types, two fee rules with rule 12 recommended, and one car. ShowVipTest shares
 * answerCommon, idleUntil and text with this class. A test opens the screen with a position and a
 * car number, taps through click(), which idles the main looper after each tap, and reaches the
 * pay dialog through sheet(). Results that depend on a backend answer are awaited with idleUntil,
 * because a single idle may run before the answer has come back.
 */
package taldalor.com.xmen_android_customer.ui.activity.appvip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import com.google.gson.JsonObject;
import okhttp3.HttpUrl;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.store.StoreListBean;
import taldalor.com.xmen_android_customer.message.WechatPayResultMessage;
import taldalor.com.xmen_android_customer.ui.activity.home.VipCardProtocolActivity;
import taldalor.com.xmen_android_customer.ui.activity.pay.PayActivityTest;
import taldalor.com.xmen_android_customer.ui.activity.pay.payresult.PayOrderResultActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.StoreListActivity;

/** Buying a VIP card: agreement, order, payment (unpaid unless the test says paid), the 365 card's store, contract and car. */
@RunWith(RobolectricTestRunner.class)
public class VipBuyTest {
    /**
     * Request paths that ShowVipTest shares, which is why they are package-private. Answers are
     * registered under these strings.
     */
    static final String TYPES = "mall/card/app/getMallCardTemplateDTO";
    static final String CONTENT = "mall/card/app/getRuleAndPrivilege";
    static final String CARS = "crm/member/car/v1/cars";
    static final String BUY = "mall/card/app/createMallCardOrderByApp";
    static final String WECHAT_SIGN = "aggregate/pay/wechat/app";
    static final String ALI_SIGN = "aggregate/pay/alipay/app";
    /**
     * Payment-check path. The WeChat flow opens the result screen only after this is answered
     * true.
     */
    static final String PAID = "aggregate/pay/isPaid";
    /**
     * Order path for the position-2 card. Unlike the mall order, it carries its fields in the
     * query string rather than in the body.
     */
    static final String PLATFORM_ORDER = "crm/member_card_order/create";

    private BackendStandIn backend;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        UrlsManager.IMG_URL = UrlsManager.BASE_URL;
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
        answerCommon(backend);
    }

    /**
     * Static so that ShowVipTest can lay down the same defaults before answering some paths again.
     * Rule 11 is type 0 at 30 with discount 0. Rule 12 is type 1 at 200 with discount 9 and is
     * recommended. The tests expect these to show as 30 for one month and 180 for one year.
     */
    static void answerCommon(BackendStandIn backend) {
        backend.answerJson(TYPES, "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":1,\"cardName\":\"商城会员\",\"cardDescribe\":\"全场折扣\"},"
                + "{\"id\":2,\"cardName\":\"集采会员\",\"cardDescribe\":\"门店集采\"}]}");
        backend.answerJson(CONTENT, "{\"code\":0,\"msg\":\"\",\"data\":{\"carNo\":\"粤B12345\",\"endTime\":1735660800000,"
                + "\"feeRuleList\":[{\"id\":11,\"feeRuleType\":0,\"originalPrice\":30,\"discount\":0,\"recommend\":0},"
                + "{\"id\":12,\"feeRuleType\":1,\"originalPrice\":200,\"discount\":9,\"recommend\":1}],"
                + "\"privilegeList\":[{\"url\":\"" + UrlsManager.BASE_URL + "img/p.png\",\"name\":\"会员价\"}]}}");
        backend.answerJson(CARS, "{\"code\":0,\"msg\":\"\",\"data\":{\"pageInfo\":{\"hasNextPage\":false,\"list\":"
                + "[{\"id\":77,\"carNo\":\"粤B12345\"}]}}}");
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> c : controllers) {
            c.destroy();
        }
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    /**
     * The condition is checked before each round. There are at most 600 rounds, each one
     * main-looper idle followed by a 10 ms sleep, about six seconds plus idle time in all. A final
     * check then fails with "timed out". The sleep gives work on other threads time to post its
     * results, and an interrupt fails the test instead of being swallowed.
     */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Casts the view to TextView, so an id that is missing or names another kind of view throws
     * instead of returning text.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Defaults to the same car number that the content answer carries.
     */
    private VipBuyActivity open(int position) {
        return open(position, "粤B12345");
    }

    private VipBuyActivity open(int position, String carNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipBuyActivity.class);
        intent.putExtra("position", position);
        // carId 77 is the value the position-2 order sends back as memberCarId.
        intent.putExtra("carId", 77L);
        intent.putExtra("carNo", carNo);
        ActivityController<VipBuyActivity> c = Robolectric.buildActivity(VipBuyActivity.class, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** The pay sheet that "buy now" opens. */
    static android.app.Dialog sheet() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Fails at once if the latest dialog has already been dismissed, so a stale sheet is never
        // used.
        assertTrue(d.isShowing());
        return d;
    }

    /**
     * Idling after the tap runs posted work such as dialogs and toasts before the caller asserts.
     * Taps made directly on the sheet skip this, so they are followed by idleUntil instead.
     */
    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void mallMemberIsOrderedAndStaysUnpaidUntilWechatSaysPaid() {
        VipBuyActivity buy = open(0);
        // The recommended rule 12 is chosen: originalPrice 200 with discount 9 is expected as 180.
        // Both price formats are accepted.
        idleUntil(() -> " ¥ 180".equals(text(buy, R.id.tv_price)) || " ¥ 180.00".equals(text(buy, R.id.tv_price)));
        // Fee rule type 1 shows as a one-year term.
        assertEquals("1年会员期", text(buy, R.id.tv_card_time));

        // Buy-now without the agreement ticked is refused with a toast, and no order request is
        // made.
        click(buy, R.id.tv_buy_now);
        assertTrue(ShadowToast.showedToast("请同意商城会员服务协议"));
        assertNull(backend.lastRequest(BUY));

        click(buy, R.id.iv_agree);
        click(buy, R.id.tv_buy_now);
        // The order answer is set after the buy-now tap but before the sheet's pay tap. The order
        // request is read back only after that pay tap.
        backend.answer(BUY, JsonParser.parseString("{\"cardId\":501,\"cardOrderId\":601}"));
        // The payUrl in the sign answer is itself a JSON string holding a QR code, hence the
        // doubly escaped quotes.
        backend.answerJson(ALI_SIGN, "{\"code\":0,\"msg\":\"\",\"data\":{\"payUrl\":\"{\\\"qrCode\\\":\\\"https://qr.example/abc\\\"}\"}}");
        // The pay sheet: Alipay is the default way.
        sheet().findViewById(R.id.tv_pay).performClick();
        // With no Alipay app available, the flow ends in the install toast, which marks it as
        // finished.
        idleUntil(() -> "请安装支付宝支付".equals(ShadowToast.getTextOfLatestToast()));
        // In the order body, cardTemplateId 1 is the first card type for position 0, feeRuleId 12
        // is the recommended rule and payPrice is the discounted 180.
        JsonObject sent = JsonParser.parseString(backend.lastRequest(BUY).getBody().readUtf8()).getAsJsonObject();
        assertEquals(1, sent.get("cardTemplateId").getAsInt());
        assertEquals(12, sent.get("feeRuleId").getAsLong());
        assertEquals("粤B12345", sent.get("carNo").getAsString());
        assertEquals(180.0, sent.get("payPrice").getAsDouble(), 0.001);
        // The Alipay sign request carries cardOrderId 601 from the order answer.
        assertTrue(backend.lastRequest(ALI_SIGN).getBody().readUtf8().contains("601"));
        assertNull("no Alipay client here: unpaid, no result screen", shadowOf(buy).getNextStartedActivity());

        // Paying again by WeChat: the SDK finds no WeChat app, so nothing is paid until the WeChat
        // callback (played by this test) reports success and the backend confirms it.
        ShadowLooper.idleMainLooper();
        // A second buy-now tap opens a fresh sheet, where WeChat is picked before paying.
        click(buy, R.id.tv_buy_now);
        sheet().findViewById(R.id.ll_wechat_pay).performClick();
        backend.answerJson(WECHAT_SIGN, "{\"code\":0,\"msg\":\"\",\"data\":{\"appid\":\"wx1\",\"prepayid\":\"pp\"}}");
        sheet().findViewById(R.id.tv_pay).performClick();
        // Waits until the WeChat sign request has been made and PayActivityTest.loadingShows() is
        // false. The next check then confirms that no result screen has opened.
        idleUntil(() -> backend.lastRequest(WECHAT_SIGN) != null && !PayActivityTest.loadingShows());
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(buy).getNextStartedActivity());
        // The payment check is answered true before the test posts the WeChat result on EventBus
        // with code 0.
        backend.answer(PAID, true);
        EventBus.getDefault().post(new WechatPayResultMessage(0));
        // getNextStartedActivity removes the intent it returns, and idleUntil evaluates its
        // condition once more at the end. So the first intent found is stored in started[0], where
        // that last call sees it instead of losing it.
        Intent[] started = new Intent[1];
        idleUntil(() -> started[0] != null || (started[0] = shadowOf(buy).getNextStartedActivity()) != null);
        Intent result = started[0];
        // On success the buy screen finishes and passes result 0 and cardId 501 from the order
        // answer to PayOrderResultActivity.
        assertTrue(buy.isFinishing());
        assertEquals(PayOrderResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("result", -1));
        assertEquals(501, result.getLongExtra("cardId", 0));
        // The payment check is expected to carry orderBusinessType 8.
        assertEquals("8", backend.lastRequest(PAID).getRequestUrl().queryParameter("orderBusinessType"));
    }

    @Test
    public void platformCardNeedsAStoreASignedContractAndACar() {
        // No car number is passed, so the order is refused only at the pay step.
        VipBuyActivity buy = open(2, null);
        // Position 2 shows a flat ¥ 365.
        idleUntil(() -> " ¥ 365".equals(text(buy, R.id.tv_price)));
        click(buy, R.id.tv_buy_now);
        assertTrue(ShadowToast.showedToast("请同意超人·365会员协议"));
        // For this card, ticking the agreement without a store gives the store toast and opens
        // nothing.
        click(buy, R.id.iv_agree);
        assertTrue(ShadowToast.showedToast("请选择门店"));
        assertNull(shadowOf(buy).getNextStartedActivity());

        // The experience store comes back from the store list (type 1), the contract URL from signing.
        click(buy, R.id.tv_experience_store_name);
        // The store list is opened for a result with type 1.
        ShadowActivity.IntentForResult storeList = shadowOf(buy).getNextStartedActivityForResult();
        assertEquals(StoreListActivity.class.getName(), storeList.intent.getComponent().getClassName());
        assertEquals(1, storeList.intent.getIntExtra("type", 0));
        Intent store = new Intent();
        // A StoreListBean with id 21 is built from JSON and returned as the picked store.
        // receiveResult delivers it to the screen's onActivityResult.
        store.putExtra("storeBean", new Gson().fromJson("{\"id\":21,\"name\":\"南山体验店\"}", StoreListBean.class));
        shadowOf(buy).receiveResult(storeList.intent, Activity.RESULT_OK, store);
        assertEquals("南山体验店", text(buy, R.id.tv_experience_store_name));

        // With a store chosen, ticking the agreement opens the contract screen for signing instead
        // of a toast.
        click(buy, R.id.iv_agree);
        ShadowActivity.IntentForResult sign = shadowOf(buy).getNextStartedActivityForResult();
        assertEquals(VipCardProtocolActivity.class.getName(), sign.intent.getComponent().getClassName());
        assertEquals(1, sign.intent.getIntExtra("type", 0));
        Intent signed = new Intent();
        // The returned imgUrl is sent with the order as contractUrl, as the next test checks.
        signed.putExtra("imgUrl", "http://127.0.0.1/contract/1.png");
        shadowOf(buy).receiveResult(sign.intent, Activity.RESULT_OK, signed);

        ((EditText) buy.findViewById(R.id.et_introduction_name)).setText("RC2024");
        click(buy, R.id.tv_buy_now);
        // The sheet titles the order for this card.
        assertEquals("超人·365会员订单", ((TextView) sheet().findViewById(R.id.tv_order_info)).getText().toString());
        // Paying without a car number is refused before any order request is made.
        sheet().findViewById(R.id.tv_pay).performClick();
        assertTrue(ShadowToast.showedToast("请输入车牌号"));
        assertNull(backend.lastRequest(PLATFORM_ORDER));
        // the refusal leaves the buy button usable for another try
        assertTrue(buy.findViewById(R.id.tv_buy_now).isClickable());
    }

    @Test
    public void platformCardOrderCarriesContractStoreAndInviteCode() {
        VipBuyActivity buy = open(2, "粤B12345");
        idleUntil(() -> " ¥ 365".equals(text(buy, R.id.tv_price)));
        click(buy, R.id.tv_experience_store_name);
        ShadowActivity.IntentForResult storeList = shadowOf(buy).getNextStartedActivityForResult();
        Intent store = new Intent();
        store.putExtra("storeBean", new Gson().fromJson("{\"id\":21,\"name\":\"南山体验店\"}", StoreListBean.class));
        shadowOf(buy).receiveResult(storeList.intent, Activity.RESULT_OK, store);
        click(buy, R.id.iv_agree);
        ShadowActivity.IntentForResult sign = shadowOf(buy).getNextStartedActivityForResult();
        Intent signed = new Intent();
        signed.putExtra("imgUrl", "http://127.0.0.1/contract/1.png");
        shadowOf(buy).receiveResult(sign.intent, Activity.RESULT_OK, signed);
        ((EditText) buy.findViewById(R.id.et_introduction_name)).setText("RC2024");

        // The order answer's cardOrderId 801 is what the Alipay sign request must carry.
        backend.answerJson(PLATFORM_ORDER, "{\"code\":0,\"msg\":\"\",\"data\":{\"cardOrderId\":801}}");
        backend.answerJson(ALI_SIGN, "{\"code\":0,\"msg\":\"\",\"data\":{\"payUrl\":\"{\\\"qrCode\\\":\\\"https://qr.example/p\\\"}\"}}");
        click(buy, R.id.tv_buy_now);
        sheet().findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> "请安装支付宝支付".equals(ShadowToast.getTextOfLatestToast()));
        // The query holds the contract URL, store 21, the typed invite code, the car number and
        // memberCarId 77 from the intent's carId.
        HttpUrl sent = backend.lastRequest(PLATFORM_ORDER).getRequestUrl();
        assertEquals("http://127.0.0.1/contract/1.png", sent.queryParameter("contractUrl"));
        assertEquals("21", sent.queryParameter("shareStoreId"));
        assertEquals("RC2024", sent.queryParameter("inviteCode"));
        assertEquals("粤B12345", sent.queryParameter("carNo"));
        assertEquals("77", sent.queryParameter("memberCarId"));
        assertTrue(backend.lastRequest(ALI_SIGN).getBody().readUtf8().contains("801"));
        // With no Alipay app, the screen stays open after the install toast.
        assertTrue(!buy.isFinishing());
    }

    @Test
    public void missingOrSingleFeeRuleDoesNotCrash() {
        // A 500 with a message on the content path makes the screen toast that message and leaves
        // it with no fee rule, so buy-now sends no order.
        backend.answerError(CONTENT, 500, "网络异常");
        VipBuyActivity failed = open(0);
        idleUntil(() -> ShadowToast.showedToast("网络异常"));
        click(failed, R.id.iv_agree);
        click(failed, R.id.tv_buy_now);
        assertNull(backend.lastRequest(BUY));

        // one rule, none recommended: that rule is selected and ordered
        backend.answerJson(CONTENT, "{\"code\":0,\"msg\":\"\",\"data\":{\"carNo\":\"粤B12345\",\"endTime\":1735660800000,"
                + "\"feeRuleList\":[{\"id\":11,\"feeRuleType\":0,\"originalPrice\":30,\"discount\":0,\"recommend\":0}],\"privilegeList\":[]}}");
        // A second screen is opened. The failed one stays open until tearDown destroys both.
        VipBuyActivity buy = open(0);
        // The single rule has discount 0, so its original 30 is shown, and type 0 reads as a
        // one-month term.
        idleUntil(() -> " ¥ 30".equals(text(buy, R.id.tv_price)) || " ¥ 30.00".equals(text(buy, R.id.tv_price)));
        assertEquals("1月会员期", text(buy, R.id.tv_card_time));
        click(buy, R.id.iv_agree);
        click(buy, R.id.tv_buy_now);
        backend.answer(BUY, JsonParser.parseString("{\"cardId\":501,\"cardOrderId\":601}"));
        sheet().findViewById(R.id.tv_pay).performClick();
        // The order request is awaited here because the direct pay tap is not followed by an idle.
        idleUntil(() -> backend.lastRequest(BUY) != null);
        assertEquals(11, JsonParser.parseString(backend.lastRequest(BUY).getBody().readUtf8()).getAsJsonObject().get("feeRuleId").getAsLong());
    }
}
