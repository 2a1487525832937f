/*
 * Validates non-empty feedback text and a cell phone number, posts them through
 * ApiManager.feedBack, and waits for the answer. The phone field starts with the mobile number
 * stored by SPManger, and the user can edit it. A response code of 0 shows thanks and closes the
 * screen. Any other code shows the server's message and keeps the input so it can be sent again.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.utils.RegexUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

/**
 * Sends the user's feedback with a contact phone (the login phone unless changed); closes once the
 * server accepts it.
 */
public class FeedBackActivity extends BaseActivity {
    TitleBar mTitleBar;
    EditText mEtContent;
    EditText mEtPhone;
    TextView mTvSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mEtContent = findViewById(R.id.et_content);
        mEtPhone = findViewById(R.id.et_phone);
        mTvSubmit = findViewById(R.id.tv_submit);
        // Prefills the phone field with the stored mobile number; the user can overwrite it before
        // submitting.
        mEtPhone.setText(SPManger.getMobile());
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void requestData() {

    }

    private void submit() {
        String content = mEtContent.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        // Content is checked before the phone, so only the first failing check is reported.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast("请输入反馈内容");
            return;
        }
        // The trimmed phone must pass RegexUtils.checkCellPhone; an empty or malformed number
        // stops the submission.
        if (!RegexUtils.checkCellPhone(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号");
            return;
        }
        // The dialog is shown only once validation has passed. Both the response path and the
        // error path dismiss it.
        mLoadingDialog.show();
        // ApiManager.feedBack hands its three arguments on in the order of the request's
        // parameters: content, contact, channel (the platform id the app sends in its headers).
        addDisposable(ApiModule.getApiManager().feedBack(content, phone, "6")
                .subscribeWith(new EmptyObserver<ObjectData>() {
                    // Runs when the server answers; the result code decides whether the screen
                    // closes.
                    @Override
                    public void onNext(ObjectData objectData) {
                        super.onNext(objectData);
                        mLoadingDialog.dismiss();
                        // Only code 0 counts as accepted, and only then does the screen close.
                        if (objectData.getCode() == 0) {
                            ToastUtils.showShortToast("提交成功，感谢您的反馈");
                            finish();
                        } else {
                            // For any other code the server's msg is shown and the typed text is
                            // kept for a retry.
                            ToastUtils.showShortToast(objectData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures arrive here rather than in onNext. The
                        // dialog is dismissed and the exception's message is shown.
                        super.onError(e);
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }
}
