/*
 * Opens the check-car order list with a stored session while BackendStandIn answers the list
 * request with the login-expired or the maintenance code, then checks which screen follows.
 * openListAndAwaitNextScreen builds the screen, which sends the request itself, and polls until it
 * starts another activity. Login-expired must clear the token and member id and open
 * LoginActivity. Maintenance must open MaintainActivity and leave the token in place.
 */
package taldalor.com.xmen_android_customer.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.maintenance.MaintainActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.pickandchekcar.PickAndCheckOrderActivity;

/** An open screen whose request gets the maintenance or login-expired code. */
@RunWith(RobolectricTestRunner.class)
public class SessionEventScreenTest {
    private static final String PATH = "crm/check/v1/wechat/check/cars";
    private BackendStandIn backend;
    /**
     * Held as a controller, not as the activity, so tearDown can run its destroy step.
     */
    private ActivityController<PickAndCheckOrderActivity> list;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        // Stored in every test so the screen has a session to lose. The maintenance test checks
        // that the token is still there afterwards.
        SPManger.putToken("tk-1");
        SPManger.setMemberId(42);
    }

    @After
    public void tearDown() {
        // BaseActivity leaves the process-wide EventBus only in onDestroy.
        list.destroy();
        backend.shutdown();
    }

    /** Opens the check-car order list as MineFragment does and returns the screen it opens next. */
    private Intent openListAndAwaitNextScreen() {
        list = Robolectric.buildActivity(PickAndCheckOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PickAndCheckOrderActivity.class)).setup();
        // Up to 500 rounds of idling the main looper with a 10 ms sleep, about five seconds. This
        // loop does not assert on timeout, so if no screen was started the caller gets a null
        // intent.
        for (int i = 0; i < 500 && shadowOf(list.get()).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return shadowOf(list.get()).getNextStartedActivity();
    }

    @Test
    public void loginExpiredClearsSessionAndOpensLogin() {
        backend.answerError(PATH, ApiErrorCode.login, "登录已过期");

        Intent next = openListAndAwaitNextScreen();

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SPManger.getTokenValue());
        assertEquals(-1, SPManger.getMemberId());
    }

    @Test
    public void maintenanceCodeOpensMaintenanceScreen() {
        backend.answerError(PATH, ApiErrorCode.system_maintenance, "系统维护中");

        Intent next = openListAndAwaitNextScreen();

        assertEquals(MaintainActivity.class.getName(), next.getComponent().getClassName());
        // Set up and then destroyed at once, so like the list in tearDown it reaches onDestroy
        // within the test.
        Robolectric.buildActivity(MaintainActivity.class, next).setup().destroy();
        assertEquals("tk-1", SPManger.getTokenValue());
    }
}
