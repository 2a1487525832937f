/*
 * Handles the WeChat SDK's callback screen. onCreate and onNewIntent pass the incoming intent to
 * the application's registered WeChat API, which calls back onResp. onResp picks one of two
 * network chains by login state. Each chain stores its Disposable in mDisposable, and onDestroy
 * disposes it so a late result is not delivered to a gone screen.
 */
package taldalor.com.xmen_android_customer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.data.login.AccessTokenBean;
import taldalor.com.xmen_android_customer.data.wechat.AuthInfoBean;
import taldalor.com.xmen_android_customer.data.wechat.WechatAccessTokenBean;
import taldalor.com.xmen_android_customer.message.FinishLoginActivityMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.network.wehat.WechatApiModule;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ToastUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat's answer to a SendAuth request. Logged out (LoginActivity): the backend turns the
 * code into a WeChat account, whose phone is then bound through LoginActivity type 1. Logged in
 * (WithDrawActivity): the WeChat user info is posted as an AuthInfoBean.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    //与AnXinWuYouAppliction中注册的微信应用一致
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * Holds only the latest chain; each delivered response starts at most one.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent calls onReq or onResp on this activity for the response carried in the
        // intent.
        AnXinWuYouAppliction.getWechatApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when this instance is reused.
        setIntent(intent);
        AnXinWuYouAppliction.getWechatApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Denied or cancelled authorisations just close this screen.
        if (baseResp.getType() != ConstantsAPI.COMMAND_SENDAUTH || baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        // The cast holds because the type was checked as COMMAND_SENDAUTH above.
        String code = ((SendAuth.Resp) baseResp).code;
        // Login state alone decides which flow the same code feeds.
        if (CheckLoginStatus.isLogined()) {
            getUserInfo(code);
        } else {
            getWxAccessToken(code);
        }
    }

    //微信登录：后台用code换取微信账号，再去绑定手机号
    private void getWxAccessToken(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        mDisposable = ApiModule.getApiManager().getWxAccessToken(params)
                .subscribeWith(new HttpResultObserver<AccessTokenBean>() {
                    @Override
                    public void onNext(AccessTokenBean accessTokenBean) {
                        super.onNext(accessTokenBean);
                        // The phone login screen is replaced by the binding one.
                        EventBus.getDefault().post(new FinishLoginActivityMessage());
                        Intent intent = new Intent(WXEntryActivity.this, LoginActivity.class);
                        // The type and wechatId extras carry the WeChat account into the
                        // LoginActivity flow.
                        intent.putExtra("type", 1);
                        intent.putExtra("wechatId", accessTokenBean.getMemberWechatId());
                        startActivity(intent);
                        // The screen closes only after the next one has been started.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        // Only the backend's message is shown; this override does not call finish.
                        ToastUtils.showShortToast(e.getMessage());
                    }
                });
    }

    //提现：获取微信用户信息（昵称、openid）
    private void getUserInfo(String code) {
        // The code is traded for an access token and openid, and flatMap feeds both into the
        // user-info request, so the subscriber sees only the AuthInfoBean. A failure in either
        // step reaches onError.
        mDisposable = WechatApiModule.getApiManager().getAccesToken(APP_ID, APP_SECRET, code, "authorization_code")
                .flatMap(new Function<WechatAccessTokenBean, ObservableSource<AuthInfoBean>>() {
                    @Override
                    public ObservableSource<AuthInfoBean> apply(WechatAccessTokenBean tokenBean) throws Exception {
                        return WechatApiModule.getApiManager().getUserInfo(tokenBean.getAccess_token(), tokenBean.getOpenid());
                    }
                })
                .subscribeWith(new DisposableObserver<AuthInfoBean>() {
                    @Override
                    public void onNext(AuthInfoBean authInfoBean) {
                        // Any EventBus subscriber for AuthInfoBean receives it; this screen does
                        // not use it.
                        EventBus.getDefault().post(authInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast("微信授权失败");
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        // The screen closes once the single user-info item has been delivered.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDisposable stays null when onResp closed the screen without starting a request.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
