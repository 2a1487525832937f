/*
 * Lets the user enter a plate number and then adds that car to their account. Confirming calls
 * checkCarExist, which asks the server for the plate's vehicle id. If no id is known, the user
 * goes to ChooseCarBrandModelActivity; otherwise getCarinfoByVin looks up the models for that id.
 * A single model is saved at once, while several fill the shared mCarInfos list behind
 * ChooseCarDialog, and the model the user picks is saved. Both paths copy the model into
 * mCarBeanInfo and end in addCar, which on success posts AddCarSuccessMessage, opens the success
 * screen and closes this one.
 */
package taldalor.com.xmen_android_customer.ui.activity.addcar;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarInfo;
import taldalor.com.xmen_android_customer.data.mine.addcar.VehileIdBean;
import taldalor.com.xmen_android_customer.message.AddCarSuccessMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.CarNumDialog;
import taldalor.com.xmen_android_customer.view.dialog.ChooseCarDialog;
import taldalor.com.xmen_android_customer.view.dialog.TipOneButtonDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.ItemClickListener;
import taldalor.com.xmen_android_customer.view.dialoginterface.OneButtonClickListener;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class AddCarActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    private ChooseCarDialog mChooseCarDialog;
    private CarNumDialog mCarNumDialog;
    /**
     * The plate last returned by the number dialog; it stays null until the user enters one, and
     * checkCarExist rejects it while it is empty.
     */
    private String mCarNo;
    private CarInfo mCarInfo;
    /**
     * Set by checkCarExist before getCarinfoByVin runs. The chooser is shown only after that
     * lookup, so the item click can read this value's vehicle id.
     */
    private VehileIdBean mVehileIdBean;
    /**
     * A single request body reused across attempts: each path overwrites the same fields before
     * addCar, which also sets the member id.
     */
    private CarBean mCarBeanInfo;
    /**
     * The same list object is handed to ChooseCarDialog and later refilled in place, so a clicked
     * position indexes the rows that the dialog shows.
     */
    private List<CarInfo> mCarInfos;
    private TipOneButtonDialog mTipsCarOwner;


    @Override
    public void initView() {
        // The tips dialog starts with empty content; checkCarExist's apiError fills it with the
        // server message before showing it.
        mTipsCarOwner = new TipOneButtonDialog(mBaseActivity, "");
        mTipsCarOwner.setClickListener(new OneButtonClickListener() {
            @Override
            public void buttonClickListener(View v) {
                mTipsCarOwner.dismiss();
            }
        });
        mCarBeanInfo = new CarBean();
        mCarInfos = new ArrayList<>();
        // addClickListener attaches a listener to this dialog, so it depends on initView having
        // run first.
        mChooseCarDialog = new ChooseCarDialog(mBaseActivity, mCarInfos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car_app;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
        mChooseCarDialog.setOnClickListener(new ItemClickListener() {
            @Override
            public void itemClickListener(BaseQuickAdapter adapter, View view, int position) {
                // Builds the request from the tapped model (for example position 1 of a two-model
                // list), adds the vehicle id from the earlier lookup and the entered plate, then
                // closes the chooser and saves.
                mCarInfo = mCarInfos.get(position);
                mCarBeanInfo.setVehicleId(mVehileIdBean.getVehicleId());
                mCarBeanInfo.setCarBrandName(mCarInfos.get(position).getBrand());
                mCarBeanInfo.setFactory(mCarInfos.get(position).getCompany());
                mCarBeanInfo.setCarSeriesName(mCarInfos.get(position).getSeries());
                mCarBeanInfo.setDisplacement(mCarInfos.get(position).getEmissionSize());
                mCarBeanInfo.setModelYear(mCarInfos.get(position).getYear() + "");
                mCarBeanInfo.setTransmission(mCarInfos.get(position).getGearRemark());
                mCarBeanInfo.setCarNo(mCarNo);
                mCarBeanInfo.setAirInputType(mCarInfos.get(position).getAirInputType());
                mCarBeanInfo.setGearGrades(mCarInfos.get(position).getGearGrades());
                mCarBeanInfo.setGearRemark(mCarInfos.get(position).getGearRemark());
                mCarBeanInfo.setOilType(mCarInfos.get(position).getOilType());
                mCarBeanInfo.setLiyangId(mCarInfos.get(position).getLiyangId());
                mChooseCarDialog.dismiss();
                addCar();
            }
        });
    }

    @OnClick({R.id.tv_car_no, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_car_no:
                showCarNumDialog();
                break;
            case R.id.tv_sure:
                checkCarExist();
                break;
            default:
                break;
        }
    }

    private void showCarNumDialog() {
        if (mCarNumDialog == null) {
            // The dialog is built only once. The setCarNo call below passes in the current plate on every open,
            // because the value given to the constructor is only the one from the first call.
            mCarNumDialog = new CarNumDialog(mBaseActivity, true, mCarNo, new CarNumDialog.GetCarNo() {
                @Override
                public void getCarNo(String carNo) {
                    // Only the raw plate is stored and displayed; checkCarExist sends this value.
                    mCarNo = carNo;
                    StringBuffer sb = new StringBuffer(mCarNo);
                    sb.insert(2,"·");
                    mTvCarNo.setText(carNo);
                }
            });
        }
        mCarNumDialog.setCarNo(mCarNo);
        mCarNumDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object o) {

        // Every posted Object reaches this main-thread subscriber, but only AddCarSuccessMessage
        // closes the screen.
        if (o instanceof AddCarSuccessMessage) {
            finish();
        }
    }

    /**
     * 校验车辆是否存在
     */
    private void checkCarExist() {
        // A null or empty plate stops here with a toast, before the loading dialog is shown.
        if (TextUtils.isEmpty(mCarNo)) {
            ToastUtils.showShortToast("请输入车牌号");
            return;
        }
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getVehileId(mCarNo).
                subscribeWith(new HttpResultObserver<VehileIdBean>() {
                    @Override
                    public void onNext(VehileIdBean vehileIdBean) {
                        super.onNext(vehileIdBean);
                        mLoadingDialog.dismiss();
                        mVehileIdBean = vehileIdBean;
                        // Two cases open the brand and model picker carrying only the plate: a
                        // null car id, or a car id with an empty vehicle id. Only a non-empty
                        // vehicle id goes on to the model lookup, keyed by that id.
                        if (vehileIdBean.getCarId() == null) {
                            Intent intent = new Intent(mBaseActivity, ChooseCarBrandModelActivity.class);
                            intent.putExtra("carNo", mCarNo);
                            startActivity(intent);
                        } else if (TextUtils.isEmpty(vehileIdBean.getVehicleId())) {
                            Intent intent = new Intent(mBaseActivity, ChooseCarBrandModelActivity.class);
                            intent.putExtra("carNo", mCarNo);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShortToast("该车辆已存在在系统中");
                            getCarinfoByVin(vehileIdBean.getVehicleId());
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        // An error code of -1 shows the server message in the one-button tips
                        // dialog; any other code shows it as a short toast.
                        if (e.errorCode() == -1) {
                            mTipsCarOwner.setContent(e.getMessage());
                            mTipsCarOwner.show();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                }));
    }



    /**
     * 确定VIN， 选择品牌车系
     */
    private void getCarinfoByVin(final String vin) {
        // checkCarExist has already dismissed its dialog, so this request shows its own, and it
        // dismisses that dialog in both onNext and apiError.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().queryCarInfoListByVin(vin).
                subscribeWith(new HttpResultObserver<List<CarInfo>>() {
                    @Override
                    public void onNext(List<CarInfo> carInfos) {
                        super.onNext(carInfos);

                        mLoadingDialog.dismiss();
                        //如果没有查询到车型信息 跳转到品牌选择车型界面
                        if (carInfos == null || carInfos.size() == 0) {
                            ToastUtils.showShortToast("未查出车辆信息");
                            //跳转到车型选择页面
                            Intent intent = new Intent(mBaseActivity, ChooseCarBrandModelActivity.class);
                            intent.putExtra("carNo", mCarNo);
                            // Here the picker gets both the plate and the vin, while the
                            // checkCarExist paths pass only the plate.
                            intent.putExtra("vin", vin);
                            startActivity(intent);
                            return;
                        }
                        //当查询到车型只有一个时 直接加入用户车辆
                        if (carInfos != null && carInfos.size() == 1) {
                            mCarInfo = carInfos.get(0);
                            // The lookup key becomes the vehicle id; it is the same value that
                            // checkCarExist read as getVehicleId.
                            mCarBeanInfo.setVehicleId(vin);
                            mCarBeanInfo.setCarBrandName(carInfos.get(0).getBrand());
                            mCarBeanInfo.setFactory(carInfos.get(0).getCompany());
                            mCarBeanInfo.setCarSeriesName(carInfos.get(0).getSeries());
                            mCarBeanInfo.setDisplacement(carInfos.get(0).getEmissionSize());
                            mCarBeanInfo.setModelYear(carInfos.get(0).getYear() + "");
                            mCarBeanInfo.setTransmission(carInfos.get(0).getGearRemark());
                            mCarBeanInfo.setCarNo(mCarNo);
                            mCarBeanInfo.setAirInputType(carInfos.get(0).getAirInputType());
                            mCarBeanInfo.setGearGrades(carInfos.get(0).getGearGrades());
                            mCarBeanInfo.setGearRemark(carInfos.get(0).getGearRemark());
                            mCarBeanInfo.setOilType(carInfos.get(0).getOilType());
                            mCarBeanInfo.setLiyangId(carInfos.get(0).getLiyangId());
                            addCar();
                        } else if (carInfos != null && carInfos.size() > 1) {
                            //当找到多个车型时 弹出弹窗让用户选择
                            mCarInfos.clear();
                            mCarInfos.addAll(carInfos);
                            // mCarInfos was just cleared and refilled in place, so no rows from an
                            // earlier lookup remain, and positions match what the item click
                            // reads.
                            mChooseCarDialog.setData(mCarInfos);
                            mChooseCarDialog.show();
                        }

                    }

                    @Override
                    public void apiError(ApiException e) {
                        ToastUtils.showShortToast(e.getMessage());
                        mLoadingDialog.dismiss();
                    }
                })
        );
    }

    /**
     * 添加车辆
     */
    public void addCar() {
        mLoadingDialog.show();
        // The member id is set just before sending, so every save path carries the current value
        // from SPManger.
        mCarBeanInfo.setMemberId(SPManger.getMemberId());
        addDisposable(ApiModule.getApiManager().saveCarInfo(mCarBeanInfo).
                subscribeWith(new HttpResultObserver<CarBean>() {
                    @Override
                    public void onNext(CarBean carInfo) {
                        super.onNext(carInfo);
                        mLoadingDialog.dismiss();
                        // The event is posted before the success screen starts and before this
                        // screen finishes, so subscribed screens can react to the new car.
                        EventBus.getDefault().post(new AddCarSuccessMessage());
                        Intent intent = new Intent(mBaseActivity, AddCarSuccessActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        ToastUtils.showShortToast(e.getMessage());
                        mLoadingDialog.dismiss();
                    }
                })
        );
    }

}
