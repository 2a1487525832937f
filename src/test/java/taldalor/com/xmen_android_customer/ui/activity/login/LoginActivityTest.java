/*
 * Drives LoginActivity and CompleteNameActivity against BackendStandIn. A code request starts a
 * countdown on its button, and a login answer stores token, id, name and boss flag in SPManger. A
 * login refused with code 1 sends the user to complete a name, after which a second login closes
 * both screens. The checks on phone, code and the agreement tick must stop every request before it
 * is sent. A WeChat-bound login (type 1 with a wechatId) uses the v2 path and hands its phone and
 * code to the name screen, which then logs in on the v1 path.
 */
package taldalor.com.xmen_android_customer.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;

/** Phone + SMS-code login and completing a new member's name. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String CODE_PATH = "crm/member/app/v1/code";
    private static final String LOGIN_PATH = "crm/member/app/v1/login";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        // An empty token and member id -1 start each test logged out.
        SPManger.putToken("");
        SPManger.setMemberId(-1L);
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Polls up to 500 times, draining the main looper and sleeping 10 ms each round, so it gives
     * up after roughly 5 s with "timed out"; the polling is needed because backend answers arrive
     * off the main thread.
     */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Builds a login answer body; memberId 9 and isBoss 1 are what SPManger must hold afterwards,
     * and isGiveCard 1 leads to the dialog checked in the new-member test.
     */
    static Map<String, Object> member(String name, int isGiveCard) {
        Map<String, Object> bean = new HashMap<>();
        bean.put("token", "tk-9");
        bean.put("memberId", 9);
        bean.put("name", name);
        bean.put("mobile", "13800138000");
        bean.put("senior", 0);
        bean.put("isBoss", 1);
        bean.put("isGiveCard", isGiveCard);
        bean.put("isNewMember", 1);
        return bean;
    }

    private LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    private static void click(LoginActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only sets text, so no looper work is needed afterwards.
     */
    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void codeRequestCountdownAndLoginStoreTheSession() {
        // An empty answer body; the code request only has to succeed.
        backend.answer(CODE_PATH, "");
        backend.answer(LOGIN_PATH, member("张三", 0));
        LoginActivity activity = start();

        type(activity, R.id.et_phone, "13800138000");
        click(activity, R.id.tv_send_code);
        await(() -> "验证码发送成功,请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800138000", backend.lastRequest(CODE_PATH).getRequestUrl().queryParameter("mobile"));
        TextView sendCode = activity.findViewById(R.id.tv_send_code);
        // Two digits, then the seconds suffix, so any remaining count from 10 to 99 passes; the
        // button stays unclickable while it counts.
        assertTrue(sendCode.getText().toString().matches("\\d\\d秒后重新发送"));
        assertFalse(sendCode.isClickable());

        type(activity, R.id.et_code, "1234");
        click(activity, R.id.btn_login);
        // Login finishes the screen once the session is stored, so the session is read only after
        // that.
        await(activity::isFinishing);
        RecordedRequest login = backend.lastRequest(LOGIN_PATH);
        assertEquals("13800138000", login.getRequestUrl().queryParameter("mobile"));
        assertEquals("1234", login.getRequestUrl().queryParameter("code"));
        assertEquals("tk-9", SPManger.getTokenValue());
        assertEquals(9L, SPManger.getMemberId());
        assertEquals("张三", SPManger.getMemberName());
        // isBoss 1 in the answer becomes true in SPManger.
        assertTrue(SPManger.isBoss());
    }

    @Test
    public void wrongInputAndUntickedAgreementSendNothing() {
        LoginActivity activity = start();

        click(activity, R.id.tv_send_code);
        assertTrue(ShadowToast.showedToast("请输入手机号"));
        type(activity, R.id.et_phone, "12345678901");
        click(activity, R.id.btn_login);
        // 12345678901 is refused although it has 11 digits, so the check goes beyond length.
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"));
        type(activity, R.id.et_phone, "13800138000");
        click(activity, R.id.btn_login);
        assertTrue(ShadowToast.showedToast("请输入正确的验证码"));
        type(activity, R.id.et_code, "1234");
        // Before this click the missing code was reported first, and after it the agreement is, so
        // the agreement starts ticked and this click unticks it.
        click(activity, R.id.iv_agree);
        click(activity, R.id.btn_login);
        assertTrue(ShadowToast.showedToast("请同意《用户协议》与《用户隐私政策》"));
        // WeChat login is also blocked by the unticked agreement.
        click(activity, R.id.tv_wechat_login);
        assertTrue(ShadowToast.showedToast("请同意《用户协议》与《用户隐私政策》"));

        assertTrue(backend.requests().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newMemberCompletesNameThenBothScreensClose() {
        // Code 1 with a message is the answer that leads to the name screen.
        backend.answerError(LOGIN_PATH, 1, "请补充姓名");
        LoginActivity login = start();
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_code, "1234");
        click(login, R.id.btn_login);
        // Waits for both the request and the started intent, because the intent is only started
        // once the answer is handled.
        await(() -> backend.lastRequest(LOGIN_PATH) != null && shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CompleteNameActivity.class.getName(), next.getComponent().getClassName());
        // Phone and code are passed on so the name screen can log in again by itself.
        assertEquals("13800138000", next.getStringExtra("phone"));
        assertEquals("1234", next.getStringExtra("code"));

        CompleteNameActivity complete = Robolectric.buildActivity(CompleteNameActivity.class, next).setup().get();
        complete.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("请输入姓名"));
        // Still only the first login request, because an empty name is refused before anything is
        // sent.
        assertEquals(1, backend.requests().size());

        // This answer's name is empty, yet the stored name checked below is the typed one.
        backend.answer(LOGIN_PATH, member("", 1));
        ((EditText) complete.findViewById(R.id.et_name)).setText("李四");
        complete.findViewById(R.id.btn_login).performClick();
        await(complete::isFinishing);
        assertEquals("李四", backend.lastRequest(LOGIN_PATH).getRequestUrl().queryParameter("memberName"));
        assertEquals("tk-9", SPManger.getTokenValue());
        assertEquals("李四", SPManger.getMemberName());
        // Completing the name also finishes the login screen that is still open.
        assertTrue(login.isFinishing());
        // "赠送" with isGiveCard 1 shows the free-VIP dialog once.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close) != null);
    }

    @Test
    public void weChatNewMemberCompletesNameWithTheBoundPhoneAndCode() {
        // An answer with an empty name and isNewMember 0; the name screen still opens.
        Map<String, Object> bound = member("", 0);
        bound.put("isNewMember", 0);
        // A bound WeChat account logs in on the v2 path, not LOGIN_PATH.
        backend.answer("crm/member/app/v2/login", bound);
        // as WXEntryActivity opens it for a WeChat account with no phone yet
        LoginActivity bind = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LoginActivity.class).putExtra("type", 1).putExtra("wechatId", 77L)).setup().get();
        type(bind, R.id.et_phone, "13900139000");
        type(bind, R.id.et_code, "5678");
        click(bind, R.id.btn_login);
        await(() -> shadowOf(bind).peekNextStartedActivity() != null);
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(CompleteNameActivity.class.getName(), next.getComponent().getClassName());

        // The name screen logs in on the v1 path even when the user came from the WeChat bind.
        backend.answer(LOGIN_PATH, member("王五", 0));
        CompleteNameActivity complete = Robolectric.buildActivity(CompleteNameActivity.class, next).setup().get();
        ((EditText) complete.findViewById(R.id.et_name)).setText("王五");
        complete.findViewById(R.id.btn_login).performClick();
        await(complete::isFinishing);
        RecordedRequest login = backend.lastRequest(LOGIN_PATH);
        // The phone and code typed on the bind screen reach the v1 request through the name
        // screen.
        assertEquals("13900139000", login.getRequestUrl().queryParameter("mobile"));
        assertEquals("5678", login.getRequestUrl().queryParameter("code"));
        assertEquals("王五", login.getRequestUrl().queryParameter("memberName"));
    }
}
