/*
 * Shows the confirmation screen after a car has been added; the title-bar back arrow and the
 * go-home text both close it.
 */
package taldalor.com.xmen_android_customer.ui.activity.addcar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.ButterKnife;

/**
 * 添加车辆成功
 */
public class AddCarSuccessActivity extends BaseActivity {


    TitleBar mTitleBar;
    TextView mTvGoHome;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car_success;
    }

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
    public void requestData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Through AddCarSuccessActivity_ViewBinding this fills the view fields and wires the
        // go-home text to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * The binding calls this for taps on the go-home text; it only closes this screen, the same as
     * the title-bar back arrow.
     */
    public void onViewClicked() {
        finish();
    }
}
