/*
 * A screen that gives BaseActivity only its layout, activity_shadow; its data, click and view
 * setup hooks are all empty.
 */
package taldalor.com.xmen_android_customer.ui.activity;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;

public class ShadowAcivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_shadow;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void addClickListener() {

    }

    @Override
    public void initView() {

    }
}
