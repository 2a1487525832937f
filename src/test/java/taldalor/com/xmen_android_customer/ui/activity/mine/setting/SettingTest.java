/*
 * Exercises the settings menu, sign-out, the about screen and feedback submission against
 * BackendStandIn with a logged-in session stored in setUp. Navigation is checked by reading the
 * next started intent, mostly through tap, which also idles the looper so the debounced listeners
 * accept the next click. Sign-out tests compare the stored session before and after the server's
 * answer. Feedback tests check the local validation rules first, and only then the request's query
 * parameters.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.mall.MallTestBase.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.address.AddressListActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;

/** Settings and signing out, about us, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private static final String SIGN_OUT = "wechat/app/v1/signOut";
    private static final String FEEDBACK = "crm/member/wechat/feedback";

    private BackendStandIn backend;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
        // The stored mobile lets sign-out be seen clearing it, and lets the feedback screen be
        // checked for prefilling it.
        SPManger.putMobile("13800000000");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        // lets ButterKnife's click debouncer re-enable clicks for the next test
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Clicks the view, idles the main looper and returns the class name of the next started
     * activity, or null if none was started. Reading the intent consumes it.
     */
    private static String tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void signingOutEndsTheSessionOnTheServerAndHere() {
        // A non-zero VIP status is stored so the test can see sign-out reset it to 0.
        SPManger.putVipStatus(1);
        backend.answer(SIGN_OUT, null);
        SettingActivity settings = open(SettingActivity.class, null);
        View dropOut = settings.findViewById(R.id.tv_drop_out);
        assertEquals(View.VISIBLE, dropOut.getVisibility());

        dropOut.performClick();
        // The activity finishing is taken as the sign that the sign-out answer was handled.
        idleUntil(settings::isFinishing);
        RecordedRequest sent = backend.lastRequest(SIGN_OUT);
        // Sign-out is a GET request with the token sent as a query parameter.
        assertEquals("GET", sent.getMethod());
        assertEquals("tk", sent.getRequestUrl().queryParameter("token"));
        // The local session is expected cleared: not logged in, an empty mobile and a VIP status
        // of 0.
        assertFalse(CheckLoginStatus.isLogined());
        assertEquals("", SPManger.getMobile());
        assertEquals(0, SPManger.getVipStatus());
    }

    @Test
    public void menuOpensEachScreenAndAboutUsShowsTheVersion() {
        SettingActivity settings = open(SettingActivity.class, null);
        assertEquals(PersonInfoActivity.class.getName(), tap(settings, R.id.tv_client_info));
        assertEquals(AddressListActivity.class.getName(), tap(settings, R.id.tv_shipping_address));
        assertEquals(FeedBackActivity.class.getName(), tap(settings, R.id.tv_feed_back));
        // About us is clicked directly instead of through tap, because its intent is needed to
        // open the about screen.
        settings.findViewById(R.id.tv_about_us).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());

        AboutUsActivity aboutUs = open(AboutUsActivity.class, about);
        assertEquals("安心无忧 V1.1.1", ((TextView) aboutUs.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void loggedOutHidesSignOutAndSendsTheProfileEntryToLogin() {
        // An empty token and member id -1 stand for a logged-out session here.
        SPManger.putToken("");
        SPManger.setMemberId(-1);
        SettingActivity settings = open(SettingActivity.class, null);
        assertEquals(View.GONE, settings.findViewById(R.id.tv_drop_out).getVisibility());
        // With no session, the profile entry is expected to open the login screen instead of the
        // profile.
        assertEquals(LoginActivity.class.getName(), tap(settings, R.id.tv_client_info));
    }

    @Test
    public void refusedSignOutKeepsTheSession() {
        backend.answerError(SIGN_OUT, 1, "退出失败");
        SettingActivity settings = open(SettingActivity.class, null);
        settings.findViewById(R.id.tv_drop_out).performClick();
        idleUntil(() -> "退出失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(settings.isFinishing());
        // After a refused sign-out the login state and stored mobile stay as they were.
        assertTrue(CheckLoginStatus.isLogined());
        assertEquals("13800000000", SPManger.getMobile());
    }

    @Test
    public void feedbackGoesOutWithTheContactPhoneAndCloses() {
        backend.answer(FEEDBACK, null);
        FeedBackActivity feedback = open(FeedBackActivity.class, null);
        EditText phone = feedback.findViewById(R.id.et_phone);
        // The phone field is expected to be prefilled from the stored mobile.
        assertEquals("13800000000", phone.getText().toString());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("洗车排队太久");
        phone.setText("13900000001");
        feedback.findViewById(R.id.tv_submit).performClick();
        idleUntil(feedback::isFinishing);
        RecordedRequest sent = backend.lastRequest(FEEDBACK);
        // Content and contact go as query parameters, and channel is sent as the fixed value 6.
        assertEquals("洗车排队太久", sent.getRequestUrl().queryParameter("content"));
        assertEquals("13900000001", sent.getRequestUrl().queryParameter("contact"));
        assertEquals("6", sent.getRequestUrl().queryParameter("channel"));
        assertTrue(ShadowToast.showedToast("提交成功，感谢您的反馈"));
    }

    @Test
    public void feedbackNeedsContentAndAValidPhoneAndStaysWhenRefused() {
        backend.answerError(FEEDBACK, 1, "提交失败");
        FeedBackActivity feedback = open(FeedBackActivity.class, null);
        EditText content = feedback.findViewById(R.id.et_content);
        EditText phone = feedback.findViewById(R.id.et_phone);
        View submit = feedback.findViewById(R.id.tv_submit);

        // Whitespace-only content is refused the same way as empty content.
        content.setText("  ");
        submit.performClick();
        assertTrue(ShadowToast.showedToast("请输入反馈内容"));
        content.setText("发票开不出来");
        // A seven-digit number fails the phone check.
        phone.setText("1380000");
        submit.performClick();
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"));
        ShadowLooper.idleMainLooper();
        // Neither refusal sent a request.
        assertNull(backend.lastRequest(FEEDBACK));

        phone.setText("13800000000");
        submit.performClick();
        // When the server refuses, the error message is shown and the screen stays open.
        idleUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
    }
}
