package taldalor.com.xmen_android_customer.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.wechat.AuthInfoBean;
import taldalor.com.xmen_android_customer.network.wehat.WechatApiModule;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;

/** WeChat sign-in: the test plays the WeChat app's part by sending the SendAuth answer. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private static final String TOKEN_PATH = "wechat/app/v1/accessToken";
    private static final String BIND_PATH = "crm/member/app/v2/login";

    private BackendStandIn backend;
    private final List<AuthInfoBean> userInfos = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        WechatApiModule.BASE_URL = UrlsManager.BASE_URL;
        WechatApiModule.restartApiManager();
        SPManger.putToken("");
        SPManger.setMemberId(-1L);
        // Registration lets onUserInfo collect posts; tearDown unregisters so the default bus
        // holds no stale test instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        backend.shutdown();
    }

    @Subscribe
    public void onUserInfo(AuthInfoBean info) {
        userInfos.add(info);
    }

    private static void await(BooleanSupplier condition) {
        // At most 500 rounds of idling plus a 10 ms sleep give background network threads about
        // five seconds, after which the final assert reports a timeout.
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

    /** The Intent WeChat sends back to the app's wxapi.WXEntryActivity. */
    private static Intent weChatAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the bundle, which become the Intent extras
        // below.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // Built from the same content, SDK version and package values set in the extras just
        // above, so those must change together.
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        return intent;
    }

    @Test
    public void weChatCodeLeadsToPhoneBindingAndLogin() {
        Map<String, Object> account = new HashMap<>();
        // The memberWechatId 77 answered here comes back as the wechatId extra for LoginActivity.
        account.put("memberWechatId", 77);
        backend.answer(TOKEN_PATH, account);
        Map<String, Object> member = new HashMap<>();
        member.put("token", "tk-wx");
        member.put("memberId", 12);
        member.put("mobile", "13900139000");
        member.put("isNewMember", 1);
        backend.answer(BIND_PATH, member);

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(0, "wx-code-1")).setup().get();
        await(entry::isFinishing);
        // The code reaches the app backend as a header named code, unlike the sns call in the next
        // test, where it is a query parameter.
        assertEquals("wx-code-1", backend.lastRequest(TOKEN_PATH).getHeader("code"));
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals(77L, next.getLongExtra("wechatId", 0));

        // The intent WXEntryActivity produced is reused, so LoginActivity starts in binding mode
        // with wechatId 77.
        LoginActivity bind = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900139000");
        ((EditText) bind.findViewById(R.id.et_code)).setText("5678");
        bind.findViewById(R.id.btn_login).performClick();
        await(bind::isFinishing);
        // The bind call sends the WeChat id, phone and SMS code as query parameters; the token and
        // member id from its answer are then stored.
        HttpUrl url = backend.lastRequest(BIND_PATH).getRequestUrl();
        assertEquals("77", url.queryParameter("memberWechatId"));
        assertEquals("13900139000", url.queryParameter("mobile"));
        assertEquals("5678", url.queryParameter("code"));
        assertEquals("tk-wx", SPManger.getTokenValue());
        assertEquals(12L, SPManger.getMemberId());
    }

    @Test
    public void loggedInAuthorisationPostsWeChatUserInfo() {
        SPManger.putToken("tk-1");
        SPManger.setMemberId(5L);
        // The sns endpoints are answered with raw JSON, and the access token and openid from the
        // first answer must be sent on to the second.
        backend.answerJson("sns/oauth2/access_token", "{\"access_token\":\"at-1\",\"openid\":\"oid-1\"}");
        backend.answerJson("sns/userinfo", "{\"openid\":\"oid-1\",\"nickname\":\"小明\"}");

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(0, "wx-code-2")).setup().get();
        await(entry::isFinishing);
        // Exactly one AuthInfoBean is posted for one authorisation.
        assertEquals(1, userInfos.size());
        assertEquals("小明", userInfos.get(0).getNickname());
        assertEquals("oid-1", userInfos.get(0).getOpenid());
        assertEquals("wx-code-2", backend.lastRequest("sns/oauth2/access_token").getRequestUrl().queryParameter("code"));
        HttpUrl info = backend.lastRequest("sns/userinfo").getRequestUrl();
        assertEquals("at-1", info.queryParameter("access_token"));
        assertEquals("oid-1", info.queryParameter("openid"));
    }

    @Test
    public void cancelledAuthorisationSendsNothing() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null)).setup().get();
        // No waiting is needed: the cancelled reply finishes the activity during setup.
        assertTrue(entry.isFinishing());
        // Neither the app backend nor the sns endpoints receive any request.
        assertTrue(backend.requests().isEmpty());
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
    }
}
