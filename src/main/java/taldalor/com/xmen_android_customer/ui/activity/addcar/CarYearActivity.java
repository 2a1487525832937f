/*
 * Lets the user pick a model year for the car being added. It reads a displacement and a partly
 * filled CarBean from the intent that started it. It then fetches the year list from the server,
 * filtered by the bean's brand, its series and that displacement, and shows the list vertically.
 * Picking a year stores it in the bean and opens either the confirmation screen or the
 * transmission screen. The screen also closes itself when an AddCarSuccessMessage arrives.
 */
package taldalor.com.xmen_android_customer.ui.activity.addcar;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.ChooseCarBrandAdapter.CarSystemAdapter;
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
 * 选择年款
 */
public class CarYearActivity extends BaseActivity {

    TitleBar mTitleBar;
    RecyclerView mRvCarYear;

    private List<String> mCarYears;
    private CarSystemAdapter mCarYearAdapter;
    private CarBean mCarBean;
    /**
     * Displacement chosen on the previous screen, read from the "key" extra. It decides which
     * screen follows a year pick and is sent as the air parameter of the request.
     */
    private String displacement;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_year;
    }

    @Override
    public void initView() {
        displacement = getIntent().getStringExtra("key");
        mCarBean = getIntent().getParcelableExtra("carBean");
        initRecyclerView();
    }

    private void initRecyclerView() {
        mCarYears = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        // The adapter holds this same list instance, so later updates must refill mCarYears in
        // place rather than replace it.
        mCarYearAdapter = new CarSystemAdapter(mBaseActivity, mCarYears);
        mRvCarYear.setLayoutManager(manager);
        mRvCarYear.setAdapter(mCarYearAdapter);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object message){
        if (message instanceof AddCarSuccessMessage){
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
        mCarYearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The year is written into the bean before branching, so both following screens
                // receive it.
                mCarBean.setModelYear(mCarYears.get(position));
                // Electric cars skip the transmission step and go straight to confirmation. Any
                // other displacement passes on the year and the displacement as "air".
                if (displacement.equals("电动")) {
                    Intent intent1 = new Intent(mBaseActivity, ConfirmCarInfoActivity.class);
                    intent1.putExtra("carBean", mCarBean);
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(mBaseActivity, TransmissionActivity.class);
                    // The chosen year is also sent on its own under "key", alongside the bean that
                    // already holds it.
                    intent.putExtra("key", mCarYears.get(position));
                    intent.putExtra("air", displacement);
                    intent.putExtra("carBean", mCarBean);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void requestData() {
        // level 3 of the car config tree: model years
        getCarConfigTree(3, displacement);
    }

    public void getCarConfigTree(int type, String air) {
        // onNext and apiError both dismiss the dialog, so each result path must close it.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getCarConfigTree(type,
                mCarBean.getCarBrandName(),
                mCarBean.getCarSeriesName(),
                air, "")
                .subscribeWith(new HttpResultObserver<List<String>>() {
                    @Override
                    public void onNext(List<String> result) {
                        super.onNext(result);
                        mLoadingDialog.dismiss();
                        mCarYears.clear();
                        for (int i = 0; i < result.size(); i++) {
                            // Empty or null entries are removed in place, and i steps back so the
                            // element that shifts into slot i is checked too. For example,
                            // ["2018", "", "2019"] becomes ["2018", "2019"].
                            if (TextUtils.isEmpty(result.get(i))) {
                                result.remove(i);
                                i--;
                            }
                        }
                        // Because mCarYears was cleared first, a repeated request replaces the
                        // list instead of appending duplicates.
                        mCarYears.addAll(result);
                        mCarYearAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

}
