/*
 * Screen that reads an AccessTokenBean ("tokenBean") and a "code" string from its intent and lets
 * the user type a phone number. A login-button click reaches bindingPhoneAndLogin, which reads the
 * phone and runs checkPhoneInput, showing a toast for an empty or malformed number.
 */
package taldalor.com.xmen_android_customer.ui.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.login.AccessTokenBean;
import taldalor.com.xmen_android_customer.utils.RegexUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;

public class BindingPhoneActivity extends BaseActivity {

    EditText mEtPhone;
    ImageView mIvDeletePhone;
    Button mBtnLogin;
    private AccessTokenBean mAccessTokenBean;
    private String code;

    @Override
    public void initView() {
        // The Parcelable extra is read as AccessTokenBean, and the field is null if the intent
        // carries no "tokenBean".
        mAccessTokenBean = getIntent().getParcelableExtra("tokenBean");
        code = getIntent().getStringExtra("code");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    /**
     * Only the login button is handled. Delete-phone image clicks are routed here by the binding
     * but match no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                bindingPhoneAndLogin();
                break;
        }
    }

    @Override
    public void addClickListener() {

    }

    @Override
    public void requestData() {

    }

    private void bindingPhoneAndLogin() {
        String phone = mEtPhone.getText().toString();
        if (!checkPhoneInput()){
            return;
        }

    }


    /**
     * Same two-step check as in BindingActivity: emptiness first, then RegexUtils.checkCellPhone,
     * with a toast for whichever check fails.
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

}
