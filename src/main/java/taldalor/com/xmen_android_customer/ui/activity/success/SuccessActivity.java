/*
 * Sets the title and status text from the orderType extra and offers two exits: the back arrow
 * just closes the page, while the go-home text opens HomeActivity, posts a SwitchHomeMessage on
 * the default EventBus and closes this page.
 */
package taldalor.com.xmen_android_customer.ui.activity.success;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.message.SwitchHomeMessage;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after a store booking was submitted (orderType 0) or an activity was bought (orderType 1).
 */
public class SuccessActivity extends BaseActivity {

    TitleBar mTitleBar;
    TextView mTvStatus;
    TextView mTvGoHome;

    @Override
    public int getLayoutId() {
        return R.layout.activity_success;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mTvStatus = findViewById(R.id.tv_status);
        mTvGoHome = findViewById(R.id.tv_go_home);
        // A missing extra counts as 0, the booking case; any value other than 0 shows the purchase
        // texts.
        if (getIntent().getIntExtra("orderType", 0) == 0) {
            mTitleBar.setCenterTxt("预约成功");
            mTvStatus.setText("预约成功,请按预约时间到店");
        } else {
            mTitleBar.setCenterTxt("购买成功");
            mTvStatus.setText("恭喜您,购买成功");
        }
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
        mTvGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mBaseActivity, HomeActivity.class));
                // Posted after HomeActivity is started; a plain post reaches only subscribers
                // registered at this moment, since it is not sticky.
                EventBus.getDefault().post(new SwitchHomeMessage());
                finish();
            }
        });
    }

    /**
     * Empty, because everything shown comes from the intent.
     */
    @Override
    public void requestData() {

    }
}
