/*
 * Shows the car details passed in the intent extra carBean and saves the car when confirmed.
 * initView reads the bean and assigns both views, which addClickListener then dereferences, so
 * initView must run first. Confirm stamps the stored member id onto the bean and sends it to
 * saveCarInfo. On success it posts AddCarSuccessMessage, opens AddCarSuccessActivity and closes
 * this screen. On an API error it shows the error message and keeps the screen open for another
 * try.
 */
package taldalor.com.xmen_android_customer.ui.activity.addcar;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.message.AddCarSuccessMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认车辆信息并添加车辆
 */
public class ConfirmCarInfoActivity extends BaseActivity {

    TitleBar mTitleBar;
    TextView mTvConfirm;

    private CarBean mCarBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_car_info;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mTvConfirm = findViewById(R.id.tv_confirm);
        // The starting intent must carry a CarBean under carBean; without it the bean is null and
        // the next line throws.
        mCarBean = getIntent().getParcelableExtra("carBean");
        ((TextView) findViewById(R.id.tv_car_no)).setText("车牌号: " + mCarBean.getCarNo());
        ((TextView) findViewById(R.id.tv_car_brand)).setText("品牌: " + mCarBean.getCarBrandName());
        ((TextView) findViewById(R.id.tv_car_series)).setText("车系: " + mCarBean.getCarSeriesName());
        ((TextView) findViewById(R.id.tv_displacement)).setText("排量: " + mCarBean.getDisplacement());
        ((TextView) findViewById(R.id.tv_year)).setText("年款: " + mCarBean.getModelYear());
        // Electric cars skip the transmission step.
        TextView tvTransmission = findViewById(R.id.tv_transmission);
        if (mCarBean.getTransmission() == null) {
            // GONE rather than INVISIBLE, so the hidden row takes up no space.
            tvTransmission.setVisibility(View.GONE);
        } else {
            tvTransmission.setText("变速箱: " + mCarBean.getTransmission());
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
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCar();
            }
        });
    }

    /**
     * Nothing to load here; everything shown comes from the intent.
     */
    @Override
    public void requestData() {

    }

    /**
     * 添加车辆
     */
    private void addCar() {
        // The dialog shown here is dismissed in both onNext and apiError, so any new result path
        // must dismiss it too.
        mLoadingDialog.show();
        // The member id is written into the bean just before sending, so the request carries the
        // id SPManger holds at the moment of the tap.
        mCarBean.setMemberId(SPManger.getMemberId());
        addDisposable(ApiModule.getApiManager().saveCarInfo(mCarBean)
                .subscribeWith(new HttpResultObserver<CarBean>() {
                    @Override
                    public void onNext(CarBean carBean) {
                        super.onNext(carBean);
                        mLoadingDialog.dismiss();
                        // Closes AddCarActivity and every step of the brand chain that led here.
                        EventBus.getDefault().post(new AddCarSuccessMessage());
                        startActivity(new Intent(mBaseActivity, AddCarSuccessActivity.class));
                        // finish comes after startActivity, so pressing Back on the success screen
                        // does not return here.
                        finish();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }
}
