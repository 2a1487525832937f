/*
 * Shows the start-buy screen: the title bar's left action closes it, and the start-buy button,
 * hooked up by its view binding, opens the membership application and closes this screen.
 */
package taldalor.com.xmen_android_customer.ui.activity.apply;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.weight.TitleBar;

/**
 *
 * 套餐购买
 */
public class StartStoreBuyActivity extends BaseActivity {


    /**
     * Package-visible so the binding in the same package can assign them.
     */
    TitleBar mTitleBar;
    TextView mTvStartBuy;

    @Override
    public void initView() {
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
    public int getLayoutId() {
        return R.layout.activity_start_store_buy;
    }

    @Override
    public void requestData() {

    }




    /**
     * finish() removes this screen, so backing out of the application form does not return here.
     */
    public void onViewClicked() {
        startActivity(new Intent(mBaseActivity, ApplyForMemberShipActivity.class));
        finish();
    }
}
