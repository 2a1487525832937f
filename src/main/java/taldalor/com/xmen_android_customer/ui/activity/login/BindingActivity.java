/*
 * Lets the user enter a phone number and an SMS verification code, then either logs in directly or
 * binds the phone to a WeChat account id and logs in, chosen by the "type" intent extra.
 * BindingActivity_ViewBinding fills the view fields and sends clicks into onViewClicked. A
 * send-code click validates the phone, starts a one-second countdown on mTvSendCode and requests
 * the code. A login click validates both inputs and calls login or bindingPhoneAndLogin. On
 * success, either path writes the session to SPManger, rebuilds the API manager through
 * ApiModule.restartApiManager and finishes the activity.
 */
package taldalor.com.xmen_android_customer.ui.activity.login;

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
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.login.LoginSuccessBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiLoginModule;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.RegexUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Timer;
import java.util.TimerTask;

public class BindingActivity extends BaseActivity {

    EditText mEtPhone;
    ImageView mIvDeletePhone;
    EditText mEtCode;
    Button mBtnLogin;
    ImageView mIvAgree;
    TextView mTvTreaty;
    TextView mTvSendCode;
    private int type; //类型 1：绑定登陆； 0：直接登陆
    /**
     * WeChat account id taken from the "wechatId" extra; it is 0 when the extra is absent, and it
     * is sent only by bindingPhoneAndLogin.
     */
    private long wechatId;

    private TimerTask mTimerTask;
    /**
     * Seconds left before the send-code text becomes clickable again. It is reset to 60 on every
     * start and is read and written only inside the runOnUiThread block.
     */
    private int count = 60;
    /**
     * Cancelled and set to null by its own task once count reaches zero.
     */
    private Timer mTimer;
    /**
     * Phone the last code was requested for; it is kept apart from mLoginPhone, so the number may
     * be edited between sending and logging in.
     */
    private String mCodePhone;
    private String mLoginPhone;
    private String mCode;

    @Override
    public void initView() {
        // A missing extra gives 0, which selects the direct login path.
        type = getIntent().getIntExtra("type",0);
        wechatId = getIntent().getLongExtra("wechatId",0L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.binding_phone_activity;
    }



    @Override
    public void requestData() {

    }
    /**
     * Shared click handler for the bound views. Clicks on the agree image also arrive here but
     * match no case, so they do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The phone is checked before the countdown starts, so invalid input shows a toast
                // and leaves the send-code text clickable.
                if (checkPhoneInput()){
                    mCodePhone = mEtPhone.getText().toString();
                    startTimerTask();
                    getLoginCode(mCodePhone);
                }
                break;
            case R.id.btn_login:
                // checkPhoneInput has already shown the reason when it returns false, so the
                // method can return without another message.
                if (checkPhoneInput()){
                    mLoginPhone = mEtPhone.getText().toString();
                } else {
                    return;
                }
                mCode = mEtCode.getText().toString();

                // Only codes shorter than four characters are rejected. Longer or non-digit input
                // is passed to the server unchanged.
                if (mCode.length() < 4){
                    ToastUtils.showShortToast("请输入正确的验证码");
                    return;
                }
                // A type other than 0 or 1 ignores the click.
                if (type == 0){
                    login(mLoginPhone,mCode);
                }else if (type == 1){
                    bindingPhoneAndLogin(mLoginPhone,mCode);
                }
                break;
        }
    }
    /**
     * Builds a WeChat SendAuth request with the user-info scope and sends it through the
     * application-wide WeChat API object.
     */
    private void doWechatLogin() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        AnXinWuYouAppliction.getWechatApi().sendReq(req);
    }
    @Override
    public void addClickListener() {

    }

    /**
     * The Timer fires at once and then every 1000 ms on a background thread. UI changes therefore
     * go through runOnUiThread.
     */
    private void startTimerTask(){
        count = 60;
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The tick after the one that shows "00" restores the text, colour and
                        // clickability, then cancels the task and the timer and sets both to null.
                        if (count <= 0) {
                            mTvSendCode.setText("发送验证码");
                            mTvSendCode.setTextColor(getResources().getColor(R.color.theme_color));
                            mTvSendCode.setClickable(true);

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
                        // The count drops before it is displayed, so the first tick, which runs
                        // immediately, already shows 59.
                        count--;

                        mTvSendCode.setClickable(false);
                        mTvSendCode.setTextColor(getResources().getColor(R.color.text_light_color));
                        // Zero-pads to two digits by keeping the last two characters. For count 5,
                        // "005" becomes "05"; for count 59, "0059" becomes "59".
                        String countStr = "00" + count;
                        mTvSendCode.setText(countStr.substring(countStr.length() - 2, countStr.length()) + "秒后重新发送");
                    }
                });
            }
        };
        mTimer = new Timer();
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * The empty check runs first, so an empty field gets its own message instead of the format
     * message from RegexUtils.checkCellPhone.
     */
    private boolean checkPhoneInput() {
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            ToastUtils.showShortToast("请输入手机号");
            return false;
        }
        if (!RegexUtils.checkCellPhone(mEtPhone.getText().toString())) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return false;
        }
        return true;
    }
    /**
     * A response code of 0 means the code was sent. Any other code shows the server's message.
     */
    private void getLoginCode(String phone){
        addDisposable(ApiModule.getApiManager().getLoginCode(phone)
                .subscribeWith(new EmptyObserver<ObjectData>(){

                    @Override
                    public void onNext(ObjectData objectData) {
                        super.onNext(objectData);
                        if (objectData.getCode() == 0){
                            ToastUtils.showShortToast("验证码发送成功,请注意查收");
                        }else {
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
    /**
     * Sends an empty string as the third login argument; CompleteNameActivity passes the entered
     * name in that position. The loading dialog is dismissed on both the success path and the
     * apiError path.
     */
    private void login(String phone, String code){
        mLoadingDialog.show();
        addDisposable(ApiLoginModule.getApiManager().login(phone,code,"")
                .subscribeWith(new HttpResultObserver<LoginSuccessBean>(){


                    @Override
                    public void onNext(LoginSuccessBean loginSuccessBean) {
                        mLoadingDialog.dismiss();
                        super.onNext(loginSuccessBean);
                        SPManger.putToken(loginSuccessBean.getToken());
                        SPManger.setMemberId(loginSuccessBean.getMemberId());
                        SPManger.setMemberName(loginSuccessBean.getName());
                        SPManger.putMobile(loginSuccessBean.getMobile());
                        // Only an isBoss value of 1 sets the flag; any other value clears it.
                        if (loginSuccessBean.getIsBoss() == 1) {
                            SPManger.setIsBoss(true);
                        } else {
                            SPManger.setIsBoss(false);
                        }
                        // Called after the SPManger writes, so the rebuilt API manager is created
                        // once the new token is stored.
                        ApiModule.restartApiManager();
                        finish();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }
    /**
     * Same persistence and finish sequence as login, but the request also carries wechatId to link
     * that WeChat account to the phone.
     */
    private void bindingPhoneAndLogin(String phone, String code) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().bindingPhoneAndLogin(wechatId,phone, code)
                .subscribeWith(new HttpResultObserver<LoginSuccessBean>(){

                    @Override
                    public void onNext(LoginSuccessBean loginSuccessBean) {
                        super.onNext(loginSuccessBean);
                        mLoadingDialog.dismiss();
                        SPManger.putToken(loginSuccessBean.getToken());
                        SPManger.setMemberId(loginSuccessBean.getMemberId());
                        SPManger.putMobile(loginSuccessBean.getMobile());
                        SPManger.setMemberName(loginSuccessBean.getName());
                        if (loginSuccessBean.getIsBoss() == 1) {
                            SPManger.setIsBoss(true);
                        } else {
                            SPManger.setIsBoss(false);
                        }

                        ApiModule.restartApiManager();
                        finish();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

}
