/*
 * Second step of adding a car by picking from the config tree: lists the engine displacements of
 * one series and moves on to CarYearActivity with the chosen one. initView reads the series name
 * and the CarBean from the intent and binds an empty list to the RecyclerView. requestData fills
 * that same list from the server. The item click records the displacement in the bean, so the
 * CarBean gathers one choice per screen as it passes down the chain. An AddCarSuccessMessage
 * closes this screen, so the whole chain closes once the car is saved.
 */
package taldalor.com.xmen_android_customer.ui.activity.addcar;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.ChooseCarBrandAdapter.CarDisplacementAdapter;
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
 * 选择排量
 */
public class DisplacementActivity extends BaseActivity {

    TitleBar mTitleBar;
    RecyclerView mRvDisplacement;

    /**
     * Backing list shared with mAdapter; it is filled in place so the adapter keeps seeing the
     * same instance.
     */
    private List<String> mDisplacements;
    private CarDisplacementAdapter mAdapter;
    /**
     * Car being built up across the add-car screens; the brand name must already be set because
     * requestData sends it.
     */
    private CarBean mCarBean;
    // 车系
    private String carSeries;

    @Override
    public int getLayoutId() {
        return R.layout.activity_displacement;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mRvDisplacement = findViewById(R.id.rv_displacement);
        // The series arrives under the generic "key" extra, the same extra this screen uses to
        // pass its own choice onward.
        carSeries = getIntent().getStringExtra("key");
        mCarBean = getIntent().getParcelableExtra("carBean");
        mDisplacements = new ArrayList<>();
        mAdapter = new CarDisplacementAdapter(mBaseActivity, mDisplacements);
        mRvDisplacement.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        mRvDisplacement.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object message) {
        // Any other posted object is ignored; only a successful add closes this step.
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
                // Position indexes the filtered list, which is the same list the adapter shows, so
                // positions line up.
                mCarBean.setDisplacement(mDisplacements.get(position));
                // CarYearActivity sends the displacement as "air" and goes straight to confirming for "电动".
                Intent intent = new Intent(mBaseActivity, CarYearActivity.class);
                // The chosen displacement is also sent separately under "key", besides being
                // stored in the bean.
                intent.putExtra("key", mDisplacements.get(position));
                intent.putExtra("carBean", mCarBean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void requestData() {
        // level 2 of the car config tree: displacements of the chosen series
        mLoadingDialog.show();
        // The last two arguments are empty because displacement and year are not chosen yet at
        // this level.
        addDisposable(ApiModule.getApiManager().getCarConfigTree(2, mCarBean.getCarBrandName(), carSeries, "", "")
                .subscribeWith(new HttpResultObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> result) {
                        super.onNext(result);
                        mLoadingDialog.dismiss();
                        // Cleared before refilling so a repeated request replaces the rows instead
                        // of appending.
                        mDisplacements.clear();
                        for (String displacement : result) {
                            // Null or empty entries are dropped so no blank row can be picked.
                            if (!TextUtils.isEmpty(displacement)) {
                                mDisplacements.add(displacement);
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
