/*
 * Subclass of BaseActivity that supplies the four hooks the base class asks for (initView,
 * addClickListener, getLayoutId, requestData), with empty view, click and data hooks.
 */
package taldalor.com.xmen_android_customer.ui.activity.pay.payresult;

import taldalor.com.xmen_android_customer.base.activity.BaseActivity;

public class PayFailureActivity extends BaseActivity {
    @Override
    public void initView() {

    }

    @Override
    public void addClickListener() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void requestData() {

    }
}
