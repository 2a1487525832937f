/*
 * Last choice step of adding a car from the config tree: lists the transmissions for the chosen
 * series, displacement and model year, then opens ConfirmCarInfoActivity. The year comes in as
 * "key", the displacement as "air" and the partly filled CarBean as "carBean". requestData asks
 * level 4 of the tree with brand and series taken from the bean and fills the list the adapter
 * already holds. The picked transmission is stored in the bean before it is passed on. An
 * AddCarSuccessMessage closes the screen.
 */
package taldalor.com.xmen_android_customer.ui.activity.addcar;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.ChooseCarBrandAdapter.CarTransmissionAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.message.AddCarSuccessMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择变速箱
 */
public class TransmissionActivity extends BaseActivity {

    TitleBar mTitleBar;
    RecyclerView mRvTransmission;

    /**
     * Backing list shared with mAdapter; refilled in place, never replaced.
     */
    private List<String> mTransmissions;
    private CarTransmissionAdapter mAdapter;
    private CarBean mCarBean;
    // 年款
    private String modelYear;
    // 排量
    private String air;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transmission;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mRvTransmission = findViewById(R.id.rv_transmission);
        modelYear = getIntent().getStringExtra("key");
        air = getIntent().getStringExtra("air");
        mCarBean = getIntent().getParcelableExtra("carBean");
        mTransmissions = new ArrayList<>();
        mAdapter = new CarTransmissionAdapter(mBaseActivity, mTransmissions);
        mRvTransmission.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        mRvTransmission.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object message) {
        // Closes this step once the car is saved, along with the other open add-car screens that
        // subscribe the same way.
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
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the filtered list the adapter shows, so it always names the
                // row that was tapped.
                mCarBean.setTransmission(mTransmissions.get(position));
                Intent intent = new Intent(mBaseActivity, ConfirmCarInfoActivity.class);
                intent.putExtra("carBean", mCarBean);
                // The whole bean goes on, now holding brand, series, displacement, year and
                // transmission.
                startActivity(intent);
            }
        });
    }

    @Override
    public void requestData() {
        // level 4 of the car config tree: transmissions of the chosen displacement and year
        mLoadingDialog.show();
        // Brand and series must already be in the bean; this screen never sets them.
        addDisposable(ApiModule.getApiManager().getCarConfigTree(4, mCarBean.getCarBrandName(),
                mCarBean.getCarSeriesName(), air, modelYear)
                .subscribeWith(new HttpResultObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> result) {
                        super.onNext(result);
                        mLoadingDialog.dismiss();
                        // Cleared first so a repeated request replaces the rows.
                        mTransmissions.clear();
                        for (String transmission : result) {
                            // Null or empty strings are skipped so no blank row appears.
                            if (!TextUtils.isEmpty(transmission)) {
                                mTransmissions.add(transmission);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }
}
