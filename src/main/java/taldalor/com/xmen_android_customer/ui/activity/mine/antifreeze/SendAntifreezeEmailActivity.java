/*
 * Takes a recipient email address and asks the server to send the antifreeze document for the
 * record whose id came in the launching intent's "insuranceId" extra. onViewClicked is triggered
 * through SendAntifreezeEmailActivity_ViewBinding's click listener on tv_send. It checks the
 * address format and then shows the loading dialog while the request runs. On a response code of 0
 * it closes the screen; any other code shows the server's message.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.antifreeze;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.utils.RegexUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.ButterKnife;

public class SendAntifreezeEmailActivity extends BaseActivity {


    TitleBar mTitleBar;
    EditText mEtRecipient;
    TextView mTvSend;
    /**
     * Record id read from the intent in initView; 0 when the extra is missing.
     */
    private long id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_antifreeze_email;
    }

    @Override
    public void initView() {
        id = getIntent().getLongExtra("insuranceId", 0L);
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
    }

    @Override
    public void requestData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        String email = mEtRecipient.getText().toString();
        // An address that fails the format check shows a prompt and sends nothing.
        if (!RegexUtils.emailFormat(email)) {
            ToastUtils.showShortToast("请输入正确邮箱格式");
            return;
        }
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().sendAntifreezeToEmail(id, email).subscribeWith(new EmptyObserver<ObjectData>() {
            @Override
            public void onNext(ObjectData objectData) {
                super.onNext(objectData);
                mLoadingDialog.dismiss();
                // Code 0 is treated as success; any other code keeps the screen open and shows the
                // server's msg.
                if (objectData.getCode() == 0) {
                    ToastUtils.showShortToast("请求已提交,请注意查收");
                    finish();
                } else ToastUtils.showShortToast(objectData.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed on failure so the screen stays usable for another try.
                super.onError(e);
                mLoadingDialog.dismiss();
            }
        }));
    }
}
