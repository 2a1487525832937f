/*
 * Lets the user move a VIP card from its current car to another of their cars. initView reads the
 * card id, the current car's id and number, and the remaining change count from the launching
 * Intent and displays them. requestData loads the member's cars into a ChooseCarNoDialog. Picking
 * a car there sets carId and carNo and shows the number, and submitting sends the card, old car
 * and new car to changeCardCar. On success it posts ChangerCardMessage on EventBus and closes. The
 * view fields and the clicks routed to onViewClicked are wired by
 * VipCardChangeCarActivity_ViewBinding.
 */
package taldalor.com.xmen_android_customer.ui.activity.appvip;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarPageInfo;
import taldalor.com.xmen_android_customer.message.ChangerCardMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.addcar.AddCarActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.PageJumpUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.ChooseCarNoDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.ChooseCarNoClickListener;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VipCardChangeCarActivity extends BaseActivity {

    /**
     * Assigned by VipCardChangeCarActivity_ViewBinding and set back to null by its unbind, so they
     * are only usable while bound.
     */
    TitleBar mTitleBar;
    TextView mTvRemainingTime;
    TextView mTvCarNo;
    TextView mTvChangeCarNo;
    TextView mTvCommit;

    private ChooseCarNoDialog mChooseCarNoDialog;
    /**
     * Holds the list from the latest requestCars response; dialog positions index into it, so it
     * must be the same list that was handed to setNewCars.
     */
    private List<CarBean> mCarBeans;
    /**
     * The new car number for the card; written by the preselect in requestCars and by dialog
     * picks, and read by changeCarNo.
     */
    private String carNo;
    /**
     * Boxed so that null can mean no car has been chosen yet; changeCarNo refuses to submit while
     * it is null.
     */
    private Long carId;
    /**
     * The car number the card is on now, from the "carNo" extra; it is only displayed and is never
     * sent.
     */
    private String olderCarNo;
    /**
     * The current car's id from the "carId" extra, defaulting to 0 when absent; changeCardCar
     * receives it as the old car.
     */
    private long orderCarId;
    private long cardId;
    /**
     * From the "count" extra, default 0; it is used only for the remaining-changes label.
     */
    private int count;
    private long actId;

    @Override
    public void initView()
    {
        // addClickListener and requestCars both dereference this dialog, so it has to be created
        // before either of them runs.
        mChooseCarNoDialog = new ChooseCarNoDialog(mBaseActivity);
        olderCarNo = getIntent().getStringExtra("carNo");
        orderCarId = getIntent().getLongExtra("carId",0);
        cardId = getIntent().getLongExtra("cardId",0);
        count = getIntent().getIntExtra("count",0);
        // The label reads "you can still change N times"; without a "count" extra, N is 0.
        mTvRemainingTime.setText("您还能更换" + count + "次");
        mTvCarNo.setText(olderCarNo);
    }

    @Override
    public void addClickListener()
    {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view)
            {
                finish();
            }
        });
        mChooseCarNoDialog.setClickListener(new ChooseCarNoClickListener() {
            @Override
            public void addNewCar(View view)
            {
                Intent intent = new Intent(mBaseActivity, AddCarActivity.class);
                startActivity(intent);
                mChooseCarNoDialog.dismiss();
            }

            @Override
            public void cancel(View view)
            {
                mChooseCarNoDialog.dismiss();
            }

            @Override
            public void setItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // position indexes mCarBeans. Writing carNo and the label together keeps them
                // equal, which is the condition changeCarNo checks before submitting.
                CarBean entity = mCarBeans.get(position);
                carNo = mCarBeans.get(position).getCarNo();
                carId = mCarBeans.get(position).getId();
                mTvChangeCarNo.setText(carNo);
                mChooseCarNoDialog.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_vip_card_change;
    }

    @Override
    public void requestData()
    {
        requestCars();
    }

    /**
     * Called for both tv_change_car_no and tv_commit through the debounced listeners installed by
     * the binding class.
     */
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_change_car_no://更换车牌号
                mChooseCarNoDialog.show();
                break;
            case R.id.tv_commit://提交
                changeCarNo();
                break;
        }
    }

    public void requestCars()
    {
        // If the user is not logged in, it opens LoginActivity and returns without loading, so
        // mCarBeans stays null and the dialog gets no cars.
        if (!CheckLoginStatus.isLogined()) {
            PageJumpUtils.jump(mBaseActivity,LoginActivity.class);
            return;
        }
        mLoadingDialog.show();
        // Uses the member id from SPManger; the arguments 1 and 100 are passed through as given.
        addDisposable(ApiModule.getApiManager().getClientCars(SPManger.getMemberId(), 1, 100)
                .subscribeWith(new HttpResultObserver<CarPageInfo>() {
                    @Override
                    public void onNext(CarPageInfo result) {
                        super.onNext(result);
                        // The loading dialog is dismissed in both onNext and apiError, so it
                        // closes whichever way the request ends.
                        mLoadingDialog.dismiss();
                        mCarBeans = result.getPageInfo().getList();
                        // Preselects a car without showing it in mTvChangeCarNo; submit still waits
                        // until the user picks a car in the dialog. The last car with isDefault 1
                        // wins; with none, the first is used. An empty list leaves carId null.
                        if (mCarBeans.size() > 0) {
                            CarBean entity = null;
                            for (int i = 0; i < mCarBeans.size(); i++) {
                                if (mCarBeans.get(i).getIsDefault() == 1) {
                                    entity = mCarBeans.get(i);
                                }
                            }
                            if (entity == null) {
                                entity = mCarBeans.get(0);
                            }
                            carId = entity.getId();
                            carNo = entity.getCarNo();
                        }
                        // The dialog receives the same list instance that setItemClick indexes, so
                        // positions line up.
                        mChooseCarNoDialog.setNewCars(mCarBeans);
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    private void changeCarNo()
    {
        // Submits only when carId is set, carNo is non-empty, and the label shows exactly carNo.
        // For example, once the user picks "B2" the label and carNo both hold "B2", so the check
        // passes.
        if (carId == null || TextUtils.isEmpty(carNo)
                || !carNo.equals(mTvChangeCarNo.getText().toString())) {
            ToastUtils.showShortToast("请选择切换的车辆");
            return;
        }
        // Sends the card id, the old car id from the Intent, and the chosen car's id and number.
        addDisposable(ApiModule.getApiManager().changeCardCar(cardId, orderCarId, carId, carNo)
                .subscribeWith(new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData data) {
                        super.onNext(data);
                        // Code 0 means success: it shows a toast, notifies EventBus subscribers
                        // with ChangerCardMessage, and closes. Any other code shows the server's
                        // msg and keeps the screen open.
                        if (data.getCode() == 0) {
                            ToastUtils.showShortToast("修改成功");
                            EventBus.getDefault().post(new ChangerCardMessage());
                            finish();
                        } else {
                            ToastUtils.showShortToast(data.getMsg());
                        }
                    }

                    // Errors get only EmptyObserver's own handling; the screen stays open.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
