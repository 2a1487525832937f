/*
 * Adds a car by its 17-character VIN instead of walking the brand tree. A search click checks the
 * length and queries the server, which can return zero, one or several matching models. One match
 * goes straight to ConfirmCarInfoActivity; several are shown in ChooseCarDialog and the picked one
 * is confirmed the same way. confirmCar copies the model fields into a new CarBean together with
 * the plate number from the intent and the VIN that was searched. The screen closes itself when an
 * AddCarSuccessMessage arrives.
 */
package taldalor.com.xmen_android_customer.ui.activity.addcar;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarInfo;
import taldalor.com.xmen_android_customer.message.AddCarSuccessMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.ChooseCarDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.ItemClickListener;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通过VIN码查询车型
 */
public class SearchCarByVinActvity extends BaseActivity {

    TitleBar mTitleBar;
    EditText mEtVin;

    /**
     * Plate number handed in by the caller; it is copied into every CarBean this screen builds.
     */
    private String carNo;
    /**
     * VIN of the last query that returned a result; confirmCar writes it into the bean as the
     * vehicle id.
     */
    private String mVin;
    /**
     * Same list instance the dialog was built with, so refilling it changes what the dialog shows.
     */
    private List<CarInfo> mCarInfos;
    private ChooseCarDialog mChooseCarDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_car_by_vin;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mEtVin = findViewById(R.id.et_vin);
        carNo = getIntent().getStringExtra("carNo");
        mCarInfos = new ArrayList<>();
        mChooseCarDialog = new ChooseCarDialog(mBaseActivity, mCarInfos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object message) {
        if (message instanceof AddCarSuccessMessage) {
            finish();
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
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String vin = mEtVin.getText().toString().trim();
                // The length is checked after trimming, so spaces around the VIN do not count; any
                // other length is refused and nothing is sent.
                if (vin.length() != 17) {
                    ToastUtils.showShortToast("请输入17位VIN码");
                    return;
                }
                getCarinfoByVin(vin);
            }
        });
        mChooseCarDialog.setOnClickListener(new ItemClickListener() {
            @Override
            public void itemClickListener(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mCarInfos, which holds the list from the last multi-match
                // query.
                mChooseCarDialog.dismiss();
                confirmCar(mCarInfos.get(position));
            }
        });
    }

    /**
     * Nothing loads on open; the only request is the one the search button starts.
     */
    @Override
    public void requestData() {

    }

    private void getCarinfoByVin(final String vin) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().queryCarInfoListByVin(vin)
                .subscribeWith(new HttpResultObserver<List<CarInfo>>() {
                    @Override
                    public void onNext(List<CarInfo> carInfos) {
                        super.onNext(carInfos);
                        mLoadingDialog.dismiss();
                        // Stored only on success, before confirmCar runs, so the bean gets the VIN
                        // that produced these results.
                        mVin = vin;
                        // Zero matches shows a toast and stays on this screen; exactly one skips
                        // the dialog.
                        if (carInfos.size() == 0) {
                            ToastUtils.showShortToast("未查出车辆信息");
                        } else if (carInfos.size() == 1) {
                            confirmCar(carInfos.get(0));
                        } else {
                            // 找到多个车型时 弹出弹窗让用户选择
                            mCarInfos.clear();
                            mCarInfos.addAll(carInfos);
                            // The dialog is handed the list again after the refill so it redraws
                            // with the new models.
                            mChooseCarDialog.setData(mCarInfos);
                            mChooseCarDialog.show();
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    /**
     * 带着查到的车型去确认页
     */
    private void confirmCar(CarInfo carInfo) {
        // A new bean each time, so a second pick does not carry fields over from an earlier one.
        CarBean carBean = new CarBean();
        carBean.setVehicleId(mVin);
        carBean.setCarNo(carNo);
        carBean.setCarBrandName(carInfo.getBrand());
        carBean.setFactory(carInfo.getCompany());
        carBean.setCarSeriesName(carInfo.getSeries());
        carBean.setDisplacement(carInfo.getEmissionSize());
        // The year is turned into a string by concatenation; for example 2015 becomes "2015".
        carBean.setModelYear(carInfo.getYear() + "");
        // Transmission and gear remark are both filled from getGearRemark.
        carBean.setTransmission(carInfo.getGearRemark());
        carBean.setAirInputType(carInfo.getAirInputType());
        carBean.setGearGrades(carInfo.getGearGrades());
        carBean.setGearRemark(carInfo.getGearRemark());
        carBean.setOilType(carInfo.getOilType());
        carBean.setLiyangId(carInfo.getLiyangId());
        Intent intent = new Intent(mBaseActivity, ConfirmCarInfoActivity.class);
        intent.putExtra("carBean", carBean);
        startActivity(intent);
    }
}
