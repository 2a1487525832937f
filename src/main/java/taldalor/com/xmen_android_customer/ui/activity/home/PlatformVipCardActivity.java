/*
 * Shows the platform membership card page, with only two actions: closing from the title bar and
 * opening PlatformVipCardDetailsActivity from the details text.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import android.content.Intent;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.weight.TitleBar;

/**
 * 平台会员卡: the platform card page of the home card cell; its details open from here.
 */
public class PlatformVipCardActivity extends BaseActivity {
    private TitleBar mTitleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_vip_card;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void addClickListener() {
        // The left title-bar button finishes the page without returning a result.
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_card_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mBaseActivity, PlatformVipCardDetailsActivity.class));
            }
        });
    }
}
