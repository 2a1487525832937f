/*
 * Drives a LoginActivity send-code tap against BackendStandIn, which answers with a chosen
 * envelope code, then checks which screen the app starts next and what session data is left. Each
 * test starts a fresh backend in setUp and shuts it down in tearDown. The maintenance case also
 * opens the MaintainActivity that was started and taps its left bar button, which must finish it.
 * The expired-login case fills SPManger first, so the reset of each stored field shows.
 */
package taldalor.com.xmen_android_customer.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.network.ApiErrorCode;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.maintenance.MaintainActivity;

/** Maintenance notice and forced re-login, as every BaseActivity handles them. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private static final String CODE_PATH = "crm/member/app/v1/code";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Checks the condition up to 500 times with a 10 ms sleep between checks, about five seconds
     * in all. Each round idles the main looper so work posted there by the request's callback can
     * run. Fails with "timed out" if the condition is still false after the last round.
     */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A screen's request answered with the given envelope code; returns the screen it opened. */
    private Intent answerCodeRequestWith(int code) {
        // Registered before the screen is built, so the very first send-code request already gets
        // the error envelope.
        backend.answerError(CODE_PATH, code, "");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800138000");
        screen.findViewById(R.id.tv_send_code).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line can still take it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void maintenanceCodeOpensMaintainScreen() {
        Intent next = answerCodeRequestWith(ApiErrorCode.system_maintenance);
        assertEquals(MaintainActivity.class.getName(), next.getComponent().getClassName());

        MaintainActivity maintain = Robolectric.buildActivity(MaintainActivity.class, next).setup().get();
        maintain.findViewById(R.id.rl_left).performClick();
        assertTrue(maintain.isFinishing());
    }

    @Test
    public void expiredLoginClearsSessionAndOpensLogin() {
        // Every stored session field gets a value other than its default, so the asserts show each
        // one was reset: token to "", member id to -1, mobile to "", VIP status to 0 and card end
        // time to 0.
        SPManger.putToken("tk-old");
        SPManger.setMemberId(9L);
        SPManger.putMobile("13800138000");
        SPManger.putVipStatus(2);
        SPManger.putVipCardEndTime(123L);

        Intent next = answerCodeRequestWith(ApiErrorCode.login);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SPManger.getTokenValue());
        assertEquals(-1L, SPManger.getMemberId());
        assertEquals("", SPManger.getMobile());
        assertEquals(0, SPManger.getVipStatus());
        assertEquals(0L, SPManger.getViCardEndTime());
    }
}
