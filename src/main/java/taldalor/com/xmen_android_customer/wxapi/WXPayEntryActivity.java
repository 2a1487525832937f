/*
 * Passes incoming intents to the application's WeChat API, which calls back onResp. Pay responses
 * are forwarded over EventBus, and every response closes the screen, so it never stays in view.
 */
package taldalor.com.xmen_android_customer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.message.WechatPayResultMessage;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat's answer to a PayReq and hands its errCode (0 paid, -1 failed, -2 cancelled) to
 * the paying screen as a WechatPayResultMessage.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnXinWuYouAppliction.getWechatApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        AnXinWuYouAppliction.getWechatApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of other types are dropped without a message.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WechatPayResultMessage(baseResp.errCode));
        }
        // Runs for every response, forwarded or not.
        finish();
    }
}
