/*
 * Drives ShowVipActivity under Robolectric against BackendStandIn, which answers each request path
 * with a body registered beforehand. setUp signs a member in and calls VipBuyTest.answerCommon,
 * then answers the card-type, content and car-list paths again with its own bodies, which are the
 * ones the assertions expect. With these answers the screen finds a registered car, one change
 * left and two cars to choose from. Each test opens the screen through open(), which records its
 * controller. tearDown destroys every recorded screen, runs pending main-thread work and only then
 * shuts the backend.
 */
package taldalor.com.xmen_android_customer.ui.activity.appvip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyTest.idleUntil;
import static taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyTest.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.StartApp;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;

/** My VIP card: its car moved to another car of mine, buying more, the fee records. */
@RunWith(RobolectricTestRunner.class)
public class ShowVipTest {
    /**
     * Path of the car-change request. The first test checks it is absent after a refused confirm
     * and reads its query string after a good one.
     */
    private static final String CHANGE_CAR = "mall/card/app/modifyMallCardCar";

    private BackendStandIn backend;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        UrlsManager.IMG_URL = UrlsManager.BASE_URL;
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
        SPManger.putVipStatus(1);
        VipBuyTest.answerCommon(backend);
        // In this card-type answer the first type carries cardId 5 and an end time, and the second
        // carries only a name.
        backend.answerJson(VipBuyTest.TYPES, "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":1,\"cardName\":\"商城会员\",\"cardId\":5,"
                + "\"cardEndTime\":1735660800000,\"isExpire\":1},{\"id\":2,\"cardName\":\"集采会员\"}]}");
        // memberCarId 77 and modifyCount 1 drive the change sheet: its old car and its
        // one-change-left line. The old car id 77 is also sent back as oldCarId.
        backend.answerJson(VipBuyTest.CONTENT, "{\"code\":0,\"msg\":\"\",\"data\":{\"carNo\":\"粤B12345\",\"memberCarId\":77,"
                + "\"modifyCount\":1,\"endTime\":1735660800000,\"feeRuleList\":[{\"id\":11,\"feeRuleType\":1,\"originalPrice\":200,"
                + "\"recommend\":1},{\"id\":12,\"feeRuleType\":2,\"originalPrice\":800}],\"privilegeList\":[]}}");
        // Two cars and no further page. Car 77 is the current one, and 78, in the second row, is
        // the one the first test picks.
        backend.answerJson(VipBuyTest.CARS, "{\"code\":0,\"msg\":\"\",\"data\":{\"pageInfo\":{\"hasNextPage\":false,\"list\":"
                + "[{\"id\":77,\"carNo\":\"粤B12345\"},{\"id\":78,\"carNo\":\"粤B67890\",\"carBrandName\":\"大众\"}]}}}");
    }

    @After
    public void tearDown() {
        // Screens are destroyed before the looper is idled, so work posted while they are torn
        // down still runs. The backend is shut last, after all screens are gone.
        for (ActivityController<? extends Activity> c : controllers) {
            c.destroy();
        }
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    private ShowVipActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowVipActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("carId", 5L);
        // setup() runs create, start, resume and visible, so both the opening content request and
        // the onResume one are issued here.
        ActivityController<ShowVipActivity> c = Robolectric.buildActivity(ShowVipActivity.class, intent).setup();
        controllers.add(c);
        return c.get();
    }

    @Test
    public void cardIsMovedToAnotherCarOfMine() {
        ShowVipActivity vip = open();
        // the screen asks for its content twice (opening and onResume): both answers land before the change
        idleUntil(() -> backend.requests().stream().filter(r -> r.getPath().contains(VipBuyTest.CONTENT)).count() == 2);
        // A further 200 ms idle lets the second content answer be applied before any text is read.
        StartApp.idleFor(200);
        assertEquals("粤B12345", text(vip, R.id.tv_register_car));
        vip.findViewById(R.id.tv_change_car).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // modifyCount 1 from the content answer appears as the remaining-changes line, and the old
        // car number is the registered one.
        assertEquals("(您还能更换1次)", ((TextView) sheet.findViewById(R.id.tv_remain_time)).getText().toString());
        assertEquals("粤B12345", ((TextView) sheet.findViewById(R.id.tv_older_car_no)).getText().toString());

        // Confirming with no car chosen is refused with a toast, and no change request is sent.
        sheet.findViewById(R.id.tv_button).performClick();
        assertTrue(ShadowToast.showedToast("请选择切换的车辆"));
        assertNull(backend.lastRequest(CHANGE_CAR));

        RecyclerView cars = sheet.findViewById(R.id.rv_car);
        // The sheet's list fills from the car answer only after the looper has run, so the test
        // waits for both rows. Row index 1 is car 78.
        idleUntil(() -> cars.getChildCount() >= 2);
        cars.getChildAt(1).performClick();
        // The change answer is registered before the confirming click, so it is in place when that
        // click sends the request.
        backend.answerJson(CHANGE_CAR, "{\"code\":0,\"msg\":\"\",\"data\":null}");
        sheet.findViewById(R.id.tv_button).performClick();
        // The screen's car text turns to the new number only after the change succeeds.
        idleUntil(() -> "粤B67890".equals(text(vip, R.id.tv_register_car)));
        assertTrue(ShadowToast.showedToast("修改成功"));
        // The query pairs card 5 and the old car 77 from memberCarId with the new car 78 and its
        // number.
        okhttp3.HttpUrl sent = backend.lastRequest(CHANGE_CAR).getRequestUrl();
        assertEquals("5", sent.queryParameter("cardId"));
        assertEquals("77", sent.queryParameter("oldCarId"));
        assertEquals("78", sent.queryParameter("carId"));
        assertEquals("粤B67890", sent.queryParameter("carNo"));
    }

    @Test
    public void buyMoreOpensThe365CardAndFeesOpenTheRecords() {
        ShowVipActivity vip = open();
        // Waiting for the car number proves the content answer was applied before any button is
        // used.
        idleUntil(() -> "粤B12345".equals(text(vip, R.id.tv_register_car)));
        vip.findViewById(R.id.tv_buy_more).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // fee-list start.
        Intent buy = shadowOf(vip).getNextStartedActivity();
        assertEquals(VipBuyActivity.class.getName(), buy.getComponent().getClassName());
        // Buy more opens VipBuyActivity at position 2, which VipBuyTest shows as the ¥ 365 card.
        assertEquals(2, buy.getIntExtra("position", -1));
        ShadowLooper.idleMainLooper();
        vip.findViewById(R.id.tv_invoice).performClick();
        Intent fees = shadowOf(vip).getNextStartedActivity();
        assertEquals(AppCardFeeListActivity.class.getName(), fees.getComponent().getClassName());
        // The fee list receives cardId 5 as a long extra, so it is read with getLongExtra.
        assertEquals(5L, fees.getLongExtra("cardId", 0));
    }
}
