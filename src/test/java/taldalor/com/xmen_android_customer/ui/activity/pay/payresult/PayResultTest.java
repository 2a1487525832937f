/*
 * Checks the two payment result screens under Robolectric. Each screen is built from an intent
 * whose status extra is 0 for success and 1 for failure, and the test reads the texts, the
 * visibility of the details button and the intent a click starts. Every screen goes through open,
 * which records its controller so that tearDown can destroy them all and then drain the main
 * looper. Success cases click through to the next screen. Failure cases check that the details
 * button is gone and how the remaining button behaves.
 */
package taldalor.com.xmen_android_customer.ui.activity.pay.payresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.ui.activity.appvip.ShowVipActivity;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.activitythingorder.ActivityThingOrderDetailActivity;

/** Purchase result and postage result pages. */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {
    /**
     * Controllers of every screen opened in the current test, in opening order. JUnit makes a
     * fresh instance per test, so the list never carries screens over.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        // Runs whatever the destroy calls posted, so it cannot fire during the next test.
        ShadowLooper.idleMainLooper();
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * views are ready for clicks. Registering the controller here is what lets tearDown destroy
     * it.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
     * if the view is missing.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The status key differs per screen: "result" for PayOrderResultActivity and "payStatus" for
     * PayPostageResultActivity.
     */
    private static Intent result(Class<?> type, String key, int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra(key, value);
        return intent;
    }

    @Test
    public void vipCardPurchaseResultOpensTheCardOrGoesBack() {
        // Type 2 with result 0 is the card purchase case, and the card id 44 must travel on to the
        // card screen.
        Intent success = result(PayOrderResultActivity.class, "result", 0);
        success.putExtra("type", 2);
        success.putExtra("cardId", 44L);
        PayOrderResultActivity paid = open(PayOrderResultActivity.class, success);
        assertEquals("恭喜您,购买成功", text(paid, R.id.tv_order_status));
        assertEquals("支付成功", text(paid, R.id.title_bar_tv_title));
        assertEquals("查看会员卡详情", text(paid, R.id.tv_order_details));
        // One click both starts ShowVipActivity and finishes this screen, as the asserts below
        // check.
        paid.findViewById(R.id.tv_order_details).performClick();
        Intent card = shadowOf(paid).getNextStartedActivity();
        assertEquals(ShowVipActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(1, card.getIntExtra("type", 0));
        assertEquals(44L, card.getLongExtra("carId", 0));
        assertTrue(paid.isFinishing());

        // The failed order has no type or card extras. It hides the details button, and its other
        // button only finishes the screen.
        PayOrderResultActivity failed = open(PayOrderResultActivity.class, result(PayOrderResultActivity.class, "result", 1));
        assertEquals("购买失败", text(failed, R.id.tv_order_status));
        assertEquals(View.GONE, failed.findViewById(R.id.tv_order_details).getVisibility());
        assertEquals("返回上一页", text(failed, R.id.tv_go_home));
        failed.findViewById(R.id.tv_go_home).performClick();
        assertTrue(failed.isFinishing());
    }

    @Test
    public void postageResultOpensTheOrderOrHome() {
        Intent success = result(PayPostageResultActivity.class, "payStatus", 0);
        success.putExtra("orderId", 77L);
        PayPostageResultActivity paid = open(PayPostageResultActivity.class, success);
        assertEquals("恭喜您,领取成功", text(paid, R.id.tv_order_status));
        // getNextStartedActivity removes the HomeActivity intent from the queue, so the read after
        // the second click sees only the order-details intent.
        paid.findViewById(R.id.tv_go_home).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        paid.findViewById(R.id.tv_order_details).performClick();
        Intent order = shadowOf(paid).getNextStartedActivity();
        assertEquals(ActivityThingOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(77L, order.getLongExtra("orderId", 0));

        // A failed postage payment also hides the details button, so no order id is needed.
        PayPostageResultActivity failed = open(PayPostageResultActivity.class, result(PayPostageResultActivity.class, "payStatus", 1));
        assertEquals("支付失败", text(failed, R.id.tv_order_status));
        assertEquals(View.GONE, failed.findViewById(R.id.tv_order_details).getVisibility());
    }
}
