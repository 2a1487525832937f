/*
 * Shows a result screen that only binds its views and lets the user leave. Tapping the title bar's
 * left action or the back text both call finish(). initView and requestData are left empty.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;

public class VipCardUpSuccessActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_up_status)
    ImageView mTvUpStatus;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_back)
    TextView mTvBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_card_success;
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void addClickListener() {
        // The adapter lets this override only the left action; the title bar's other callbacks
        // keep the adapter's behaviour.
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
    }

    /**
     * Wired through the generated binding with a debounced listener, so repeat taps do not call
     * finish() more than once in quick succession.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
