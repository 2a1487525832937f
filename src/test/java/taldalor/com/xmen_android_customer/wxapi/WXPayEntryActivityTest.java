package taldalor.com.xmen_android_customer.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import taldalor.com.xmen_android_customer.message.WechatPayResultMessage;

/** WeChat Pay: the test plays the WeChat app's part; its answer reaches the paying screens as WechatPayResultMessage. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private final List<Integer> codes = new ArrayList<>();

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPayResult(WechatPayResultMessage message) {
        codes.add(message.getPayResultCode());
    }

    /** The Intent WeChat sends back to the app's wxapi.WXPayEntryActivity. */
    private static Intent weChatAnswer(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        return intent;
    }

    private static PayResp pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "pre1";
        return resp;
    }

    @Test
    public void paidFailedAndCancelledAnswersAreHandedOn() {
        for (int errCode : new int[] {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_COMM, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswer(pay(errCode))).setup().get();
            assertTrue(entry.isFinishing());
        }
        assertEquals(3, codes.size());
        assertEquals(0, (int) codes.get(0));
        assertEquals(-1, (int) codes.get(1));
        assertEquals(-2, (int) codes.get(2));
    }

    @Test
    public void answersOtherThanPaymentsReportNoPayment() {
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "c1";
        Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswer(auth)).setup();
        // an Intent that WeChat did not sign is not handled at all
        Intent forged = weChatAnswer(pay(BaseResp.ErrCode.ERR_OK));
        forged.putExtra("_mmessage_checksum", new byte[] {1, 2, 3});
        Robolectric.buildActivity(WXPayEntryActivity.class, forged).setup();
        assertTrue(codes.isEmpty());
    }
}
