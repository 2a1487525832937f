/*
 * Runs the phone-and-code sign-in screen and the variant that binds a phone number to a WeChat
 * account. initView reads the mode and WeChat id from the launching intent. Clicks arrive through
 * the view binding in onViewClicked, which checks the agreement flag and the phone number before
 * choosing login (type 0) or bindingPhoneAndLogin (type 1). A send-code click starts a one-second
 * countdown that locks the send label, then requests a code. A successful response stores the
 * token and member details in SPManger, sets Constant.isGive and finishes the screen; a
 * FinishLoginActivityMessage on EventBus also closes it.
 */
package taldalor.com.xmen_android_customer.ui.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.config.Constant;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.login.LoginSuccessBean;
import taldalor.com.xmen_android_customer.message.FinishLoginActivityMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiLoginModule;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.protocol.AppProtocolActivity;
import taldalor.com.xmen_android_customer.utils.RegexUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {


    /**
     * These view fields are assigned by LoginActivity_ViewBinding and set back to null by its
     * unbind, so they are usable only between the two.
     */
    EditText mEtPhone;
    EditText mEtCode;
    Button mBtnLogin;
    ImageView mIvAgree;
    TextView mTvTreaty;
    TextView mTvSendCode;
    TextView mTvWechatLgoin;

    /**
     * Holds the last successful response from either login path; both callbacks overwrite it.
     */
    private LoginSuccessBean mLoginSuccessBean;

    private String mLoginPhone;
    private String mCode;
    private String mCodePhone;
    /**
     * Mode from the "type" extra, default 0: 0 calls login and 1 calls bindingPhoneAndLogin; any
     * other value makes the login button do nothing after its checks pass.
     */
    private int type;
    /**
     * Defaults to 0 when the extra is absent; it is read only by bindingPhoneAndLogin.
     */
    private long wechatId;

    //验证码时间
    private int count = 60;

    /**
     * Starts true, so terms count as accepted until the user taps iv_agree; it gates both login
     * and the WeChat button, but not sending a code.
     */
    private boolean isAgree = true;//是否同意　用户协议和隐私政策

    /**
     * Set by startTimerTask and cleared together once the countdown reaches zero.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        //登录方式：0 手机号登录，1 微信绑定手机号登录
        type = getIntent().getIntExtra("type", 0);
        //接受微信ID
        wechatId = getIntent().getLongExtra("wechatId", 0);


    }

    @Override
    public void addClickListener() {
    }

    @Override
    public void requestData() {

    }


    /**
     * Every bound view's listener calls this method, so the view id picks the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (!isAgree) {
                    ToastUtils.showShortToast("请同意《用户协议》与《用户隐私政策》");
                    return;
                }
                // checkPhoneInput shows its own toast on failure, so no message is needed here.
                if (checkPhoneInput()) {
                    mLoginPhone = mEtPhone.getText().toString();
                    mCode = mEtCode.getText().toString();
                    // Only the length is checked: "123" is rejected and "1234" is sent; longer or
                    // non-digit codes pass through to the server.
                    if (mCode.length() < 4) {
                        ToastUtils.showShortToast("请输入正确的验证码");
                        return;
                    }
                    if (type == 0) {
                        login(mLoginPhone, mCode);
                    } else if (type == 1) {
                        bindingPhoneAndLogin(mLoginPhone, mCode);
                    }
                }
                break;
            case R.id.iv_agree:
                // Flips the flag and swaps the checkbox drawable to match, so the icon always
                // shows the current state.
                if (isAgree) {
                    isAgree = false;
                    mIvAgree.setImageDrawable(getResources().getDrawable(R.drawable.un_select_black));
                } else {
                    isAgree = true;
                    mIvAgree.setImageDrawable(getResources().getDrawable(R.drawable.select_black));
                }
                break;
            case R.id.tv_send_code:
                // An invalid number neither starts the countdown nor sends a request. The label
                // locks before the request result arrives, so it stays locked even if sending
                // fails.
                if (checkPhoneInput()) {
                    mCodePhone = mEtPhone.getText().toString();
                    startTimerTask();
                    getLoginCode(mCodePhone);
                }
                break;
            case R.id.tv_treaty://用户服务协议
                // AppProtocolActivity shows the agreement for type 0 and the privacy policy for
                // type 1.
                Intent intent = new Intent(mBaseActivity, AppProtocolActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.tv_wechat_login://微信登录
            // The WeChat text and image both fall through to the same agreement check and request.
            case R.id.iv_wechat_login:
                if (!isAgree) {
                    ToastUtils.showShortToast("请同意《用户协议》与《用户隐私政策》");
                    return;
                }
                doWechatLogin();
                break;
            case R.id.tv_privacy://隐私政策
                Intent intent2 = new Intent(mBaseActivity, AppProtocolActivity.class);
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread and ignores every posted object except FinishLoginActivityMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void geeMessage(Object object) {
        if (object instanceof FinishLoginActivityMessage) {
            finish();
        }
    }

    //微信登录
    private void doWechatLogin() {
        // Only sends the authorization request with the userinfo scope through the shared API from
        // AnXinWuYouAppliction; no response is handled in this class.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        AnXinWuYouAppliction.getWechatApi().sendReq(req);
    }

    /**
     * 开启计时任务
     */
    private void startTimerTask() {
        // Each start resets the count to 60. The first tick runs at once and shows 59, and the
        // tick that finds 0 (about 60 seconds later) restores the label.
        count = 60;
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The Timer thread only posts work; count is read and changed, and the views are
                // touched, on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (count <= 0) {
                            mTvSendCode.setText("发送验证码");
                            mTvSendCode.setTextColor(getResources().getColor(R.color.theme_color));
                            mTvSendCode.setClickable(true);
                            // The task is cancelled before the timer, and both fields are nulled,
                            // so the countdown stops after this tick.
                            if (mTimerTask != null) {
                                mTimerTask.cancel();
                                mTimerTask = null;
                                if (mTimer != null) {
                                    mTimer.cancel();
                                    mTimer = null;
                                }
                            }
                            return;
                        }
                        count--;
                        mTvSendCode.setClickable(false);
                        mTvSendCode.setTextColor(getResources().getColor(R.color.text_light_color));
                        // Zero-pads to two digits: count 5 gives "005", whose last two characters
                        // are "05"; count 59 gives "0059" and shows "59".
                        String time = "00" + count;
                        mTvSendCode.setText(time.substring(time.length() - 2, time.length()) + "秒后重新发送");
                    }
                });
            }
        };
        mTimer = new Timer();
        // Delay 0 and a 1000 ms period, so the label changes at once and then once a second.
        mTimer.schedule(mTimerTask, 0, 1000);
    }


    /**
     * 校验手机号
     */
    private boolean checkPhoneInput() {
        // Empty input is tested first so it gets its own message; the format rule lives in
        // RegexUtils.checkCellPhone.
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            ToastUtils.showShortToast("请输入手机号");
            return false;
        } else if (!RegexUtils.checkCellPhone(mEtPhone.getText().toString())) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return false;
        }

        return true;
    }

    //获取验证码
    private void getLoginCode(String codePhone) {
        // The subscription is registered through addDisposable. Code 0 means the code was sent,
        // and any other code shows the server's message.
        addDisposable(ApiModule.getApiManager().getLoginCode(codePhone)
                .subscribeWith(new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData objectData) {
                        super.onNext(objectData);
                        if (objectData.getCode() == 0) {
                            ToastUtils.showShortToast("验证码发送成功,请注意查收");
                        } else {
                            ToastUtils.showShortToast(objectData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShortToast("");
                    }
                }));
    }

    //登录
    private void login(String mobile, String code) {
        String clientId = "";
        // The dialog is dismissed in both onNext and apiError, so each outcome of the request
        // closes it.
        mLoadingDialog.show();
        addDisposable(ApiLoginModule.getApiManager().login(mobile, code, clientId)
                .subscribeWith(new HttpResultObserver<LoginSuccessBean>() {
                    @Override
                    public void onNext(LoginSuccessBean loginSuccessBean) {
                        mLoadingDialog.dismiss();
                        super.onNext(loginSuccessBean);
                        mLoginSuccessBean = loginSuccessBean;
                        // Session data is written to SPManger before finish and before
                        // ApiModule.restartApiManager is called.
                        SPManger.putToken(loginSuccessBean.getToken());
                        SPManger.setMemberId(loginSuccessBean.getMemberId());
                        SPManger.setMemberName(loginSuccessBean.getName());
                        SPManger.putMobile(loginSuccessBean.getMobile());
                        SPManger.putVipStatus(loginSuccessBean.getSenior());
                        Constant.isGive=loginSuccessBean.getIsGiveCard();
                        int isGiveCard=loginSuccessBean.getIsGiveCard();
                        // Card id, end time and expiry are written only when senior is nonzero;
                        // for senior 0 these keys are not touched here.
                        if (loginSuccessBean.getSenior()!=0){
                            SPManger.putVipCardId(loginSuccessBean.getCardId());
                        }
                        if (loginSuccessBean.getSenior()!=0){
                            SPManger.putVipCardEndTime(loginSuccessBean.getCardEndTime());
                            SPManger.putVipTimeStatus(loginSuccessBean.getIsExpire());
                        }
                        // Only isBoss 1 maps to true; every other value stores false.
                        if (loginSuccessBean.getIsBoss() == 1) {
                            SPManger.setIsBoss(true);
                        } else {
                            SPManger.setIsBoss(false);
                        }

                        finish();
                        ApiModule.restartApiManager();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        // Code 1 opens CompleteNameActivity with the phone and code so the name
                        // can be filled in; this screen stays open, and nothing is stored.
                        if (e.code == 1) {//需要补充昵称
                            Intent intent = new Intent(mBaseActivity, CompleteNameActivity.class);
                            intent.putExtra("phone",mobile);
                            intent.putExtra("code",code);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                }));
    }

    //绑定手机号并登录
    private void bindingPhoneAndLogin(String phone, String code) {
        mLoadingDialog.show();
        // Sends the wechatId read in initView, which is 0 if the extra was missing.
        addDisposable(ApiModule.getApiManager().bindingPhoneAndLogin(wechatId, phone, code)
                .subscribeWith(new HttpResultObserver<LoginSuccessBean>() {
                    @Override
                    public void onNext(LoginSuccessBean loginSuccessBean) {
                        super.onNext(loginSuccessBean);
                        mLoadingDialog.dismiss();
                        mLoginSuccessBean = loginSuccessBean;
                        // isNewMember 0 opens CompleteNameActivity without storing a session or
                        // finishing; any other value stores the same fields as login and finishes.
                        if (loginSuccessBean.getIsNewMember() == 0) {//跳转补充昵称
                            Intent intent = new Intent(mBaseActivity, CompleteNameActivity.class);
                            intent.putExtra("phone",phone);
                            intent.putExtra("code",code);
                            startActivity(intent);
                        } else {
                            Constant.isGive=loginSuccessBean.getIsGiveCard();
                            SPManger.putToken(loginSuccessBean.getToken());
                            SPManger.setMemberId(loginSuccessBean.getMemberId());
                            SPManger.setMemberName(loginSuccessBean.getName());
                            SPManger.putMobile(loginSuccessBean.getMobile());
                            SPManger.putVipStatus(loginSuccessBean.getSenior());
                            Constant.isGive=loginSuccessBean.getIsGiveCard();
                            if (loginSuccessBean.getSenior()!=0){
                                SPManger.putVipCardId(loginSuccessBean.getCardId());
                            }
                            if (loginSuccessBean.getSenior()!=0){
                                SPManger.putVipCardEndTime(loginSuccessBean.getCardEndTime());
                                SPManger.putVipTimeStatus(loginSuccessBean.getIsExpire());
                            }
                            if (loginSuccessBean.getIsBoss() == 1) {
                                SPManger.setIsBoss(true);
                            } else {
                                SPManger.setIsBoss(false);
                            }
                            finish();
                        }
                        // Called in both branches, including the one that stores no new token.
                        ApiModule.restartApiManager();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));

    }


}
