/*
 * Final sign-in step, where the user supplies a name. The login button calls onViewClicked, which
 * logs in with the phone and code from the intent plus the typed name. On success it stores the
 * session, boss flag and membership-card details in SPManger and sets Constant.isGive. It then
 * posts a "赠送" string and a FinishLoginActivityMessage on the default EventBus, rebuilds the API
 * manager and finishes. setName submits only the name to completeName and, on code 0, posts the
 * same two events. Any key press clears the stored member id and token before default key
 * handling.
 */
package taldalor.com.xmen_android_customer.ui.activity.login;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import taldalor.com.xmen_android_customer.R;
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
import taldalor.com.xmen_android_customer.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class CompleteNameActivity extends BaseActivity {

    EditText mEtName;
    Button mBtnLogin;
    private String mPhone;
    private String mCode;
    private LoginSuccessBean mLoginSuccessBean;

    @Override
    public void initView() {
        // Phone and code are expected from the earlier screen; they are passed to the login
        // request as received.
        mPhone = getIntent().getStringExtra("phone");
        mCode = getIntent().getStringExtra("code");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_name;
    }

    public void onViewClicked() {
        login(mPhone, mCode);

    }
    /**
     * Reads the typed name and rejects an empty one. It sends the name to completeName, and only
     * code 0 stores the name, posts the events and closes the screen; other codes show the server
     * message.
     */
    public void setName(){
        String name = mEtName.getText().toString();
        if (TextUtils.isEmpty(name)){
            ToastUtils.showShortToast("请输入姓名");
            return;
        }
        addDisposable(ApiModule.getApiManager().completeName(name)
                .subscribeWith(new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData objectData) {
                        super.onNext(objectData);
                        if (objectData.getCode() == 0){
                            SPManger.setMemberName(name);
                            EventBus.getDefault().post("赠送");
                            EventBus.getDefault().post(new FinishLoginActivityMessage());
                            finish();
                        }else {
                            ToastUtils.showShortToast(objectData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    /**
     * Runs for every key, not only Back. It resets the member id to -1 and the token to "", then
     * rebuilds the API manager so later requests are built after the reset.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        SPManger.setMemberId(-1L);
        SPManger.putToken("");
        ApiModule.restartApiManager();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void addClickListener() {

    }

    @Override
    public void requestData() {

    }

    /**
     * The name is checked before the loading dialog appears, so an empty field shows a toast and
     * sends no request.
     */
    private void login(String phone, String code) {
        String lastName = mEtName.getText().toString();
        if (TextUtils.isEmpty(lastName)) {
            ToastUtils.showShortToast("请输入姓名");
            return;
        }

        mLoadingDialog.show();
        addDisposable(ApiLoginModule.getApiManager().login(phone, code, lastName)
                .subscribeWith(new HttpResultObserver<LoginSuccessBean>() {

                    @Override
                    public void onNext(LoginSuccessBean loginSuccessBean) {
                        mLoadingDialog.dismiss();
                        super.onNext(loginSuccessBean);
                        mLoginSuccessBean = loginSuccessBean;
                        SPManger.putToken(loginSuccessBean.getToken());
                        SPManger.setMemberId(loginSuccessBean.getMemberId());
                        SPManger.setMemberName(loginSuccessBean.getName());
                        SPManger.putMobile(loginSuccessBean.getMobile());

                        /**
                         * 会员卡信息
                         */
                        SPManger.putVipStatus(loginSuccessBean.getSenior());
                        // Stored in a static field on Constant so other screens can read it
                        // without going through SPManger.
                        Constant.isGive = loginSuccessBean.getIsGiveCard();
                        int isGiveCard = loginSuccessBean.getIsGiveCard();
                        // Card id, end time and expiry status are written only when senior is
                        // non-zero. With senior 0, only the VIP status is written here.
                        if (loginSuccessBean.getSenior() != 0) {
                            SPManger.putVipCardId(loginSuccessBean.getCardId());
                        }

                        if (loginSuccessBean.getSenior() != 0){
                            SPManger.putVipCardEndTime(loginSuccessBean.getCardEndTime());
                            SPManger.putVipTimeStatus(loginSuccessBean.getIsExpire());
                        }

                        // Only an isBoss value of 1 sets the flag; any other value clears it.
                        if (loginSuccessBean.getIsBoss() == 1) {
                            SPManger.setIsBoss(true);
                        } else {
                            SPManger.setIsBoss(false);
                        }

                        // Replaces the server-returned name stored a few lines earlier with the
                        // name the user typed.
                        SPManger.setMemberName(lastName);
                        // Both events are posted before finish, so subscribers such as the screen
                        // that closes on FinishLoginActivityMessage react while this login
                        // completes.
                        EventBus.getDefault().post("赠送");
                        EventBus.getDefault().post(new FinishLoginActivityMessage());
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
