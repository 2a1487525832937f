/*
 * Confirms that an application was sent. The integer "type" extra picks the status text and
 * decides whether the back button shows, and both the back button and the title bar's left action
 * just close the screen.
 */
package taldalor.com.xmen_android_customer.ui.activity.apply;

import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.weight.TitleBar;

public class StoreApplySuccessActivity extends BaseActivity {
    TitleBar mTitleBar;
    TextView mTvStatus;
    TextView mTvBack;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_apply_success;
    }

    @Override
    public void initView() {
        // A missing extra gives 0, so only an explicit 1 hides the back button and shows "提交成功";
        // 0, 2 or no extra at all show "已提交申请" with the button visible.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mTvBack.setVisibility(View.GONE);
            mTvStatus.setText("提交成功");
        } else {
            mTvStatus.setText("已提交申请");
            mTvBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                finish();
            }
        });
    }

    @Override
    public void requestData() {

    }


    public void onViewClicked() {
        finish();
    }
}
