/*
 * Shows the maintenance items offered for the customer's car, lets the user tick items and swap
 * their goods, totals the price of the ticked items, and hands the choice to an order or
 * store-selection screen. When the user is logged in, requestCars loads the car list, picks a car,
 * and then calls reuestMaintenanceInfo and queryCarMemeberCardInfo for it. When the user is logged
 * out, the generic list is loaded with car id -1. The adapter, the toggle and goods-change
 * handlers, calcultePrices and the submit step all read and write the same mResultDtoDatas list.
 * isNeedCar stops a resume from reloading the car and discarding edits made on
 * ChangeMaintenanceActivity.
 */
package taldalor.com.xmen_android_customer.ui.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.MaintenanceMainAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarPageInfo;
import taldalor.com.xmen_android_customer.data.maintenance.DetailDtoListBean;
import taldalor.com.xmen_android_customer.data.maintenance.GoodsEngineDtoListBean;
import taldalor.com.xmen_android_customer.data.maintenance.MaintenanceImageBean;
import taldalor.com.xmen_android_customer.data.maintenance.MaintenanceInfoBean;
import taldalor.com.xmen_android_customer.data.maintenance.ResultDtoListBean;
import taldalor.com.xmen_android_customer.data.platform.CarPlatformCardInfo;
import taldalor.com.xmen_android_customer.message.AddCarSuccessMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.addcar.AddCarActivity;
import taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.utils.CarEnglishNameUtils;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.PageJumpUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.utils.statusbar.StatusBarUtils;
import taldalor.com.xmen_android_customer.view.dialog.ChooseCarNoDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.ChooseCarNoClickListener;
import taldalor.com.xmen_android_customer.view.shadow.ShadowContainer;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields are bound by ButterKnife.bind in onCreate, so they are null before
 * super.onCreate returns and the bind has run.
 */
public class MaintenanceListActivity extends BaseActivity {


    @BindView(R.id.scView)
    ShadowContainer mScView;
    @BindView(R.id.ll_add_car)
    LinearLayout mLlAddCar;
    @BindView(R.id.tv_button_opt)
    TextView mTvButtonOpt;
    @BindView(R.id.ll_choose_car)
    LinearLayout mLlChooseCar;
    @BindView(R.id.rv_maintenance)
    RecyclerView mRvMaintenance;
    @BindView(R.id.tv_prices)
    TextView mTvPrices;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_car_icon)
    ImageView mIvCarIcon;
    @BindView(R.id.tv_car_brand)
    TextView mTvCarBrand;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.tv_button)
    TextView mTvBotton;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    private ChooseCarNoDialog mChooseCarNoDialog;
    private MaintenanceMainAdapter mMaintenanceMainAdapter;
    /**
     * This is the same list object the adapter was built with, so it is only changed in place
     * (clear/addAll, setSelect) and never reassigned. Positions from the adapter index straight
     * into it.
     */
    private List<ResultDtoListBean> mResultDtoDatas;
    /**
     * Starts empty so that the submit check sees "no car" before any response arrives. requestCars
     * replaces it with the server list and gives the same list to the dialog, whose item positions
     * index into it.
     */
    private List<CarBean> mCarBeans;
    /**
     * The car currently shown, set by requestCars or by a dialog pick and sent to the next screen
     * on submit. carId stays 0 until one of those runs.
     */
    private String carNo;
    private long carId;
    /**
     * This is the request code for ChangeMaintenanceActivity. onActivityResult acts on any result
     * that carries data, whatever its request code.
     */
    private int CHANGE_CODE = 201;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    private boolean isLogin;
    private long storeId;
    private double lng;
    private double lat;
    /**
     * An intent extra: 0 leads to BookStoreItemActivity and 1 to StoreListActivity. Any other
     * value keeps the layout's submit text, and submit then opens nothing.
     */
    private int type;
    private boolean isMemberCard;
    /**
     * This is set to false before opening ChangeMaintenanceActivity, so that the following
     * onResume does not call requestCars and reset the items. Nothing shown sets it back, so later
     * resumes skip that reload too; an AddCarSuccessMessage still reloads the cars.
     */
    private boolean isNeedCar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintenance_list;
    }

    @Override
    public void initView() {
        mCarBeans = new ArrayList<>();
        mChooseCarNoDialog = new ChooseCarNoDialog(mBaseActivity);
        initRecyclerView();
        // Missing extras default to 0, so storeId 0 and coordinates 0,0 are passed on when the
        // caller omitted them.
        storeId = getIntent().getLongExtra("storeId", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        lat = getIntent().getDoubleExtra("lat", 0);
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            mTvSubmit.setText("立即下单");
        } else if (type ==1){
            mTvSubmit.setText("选择门店");
        }
        StatusBarUtils.setLightStatusBar(this, false);
    }

    private void initRecyclerView() {
        mResultDtoDatas = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, RecyclerView
                .VERTICAL, false);
        mRvMaintenance.setLayoutManager(layoutManager);
        mMaintenanceMainAdapter = new MaintenanceMainAdapter(mBaseActivity, mResultDtoDatas);
        mRvMaintenance.setAdapter(mMaintenanceMainAdapter);
        // Turns off nested scrolling for the list, so it does not join nested-scroll handling with
        // its parent.
        mRvMaintenance.setNestedScrollingEnabled(false);
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                finish();
            }
        });
        mChooseCarNoDialog.setClickListener(new ChooseCarNoClickListener() {
            @Override
            public void cancel(View v) {
                mChooseCarNoDialog.dismiss();
            }

            @Override
            public void addNewCar(View v) {
                Intent intent = new Intent(mBaseActivity, AddCarActivity.class);
                startActivity(intent);
                mChooseCarNoDialog.dismiss();
            }

            @Override
            public void setItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mCarBeans, which matches the dialog's rows only while both
                // hold the list handed over by setNewCars in requestCars.
                CarBean carBean = mCarBeans.get(position);
                carNo = mCarBeans.get(position).getCarNo();
                carId = mCarBeans.get(position).getId();
                mTvCarNo.setText(carNo);
                // Unlike requestCars, this label puts a space before the displacement. For
                // example, brand "X", series "Y" and displacement 1.6 give "XY 1.6L".
                mTvCarBrand.setText(carBean.getCarBrandName() + carBean.getCarSeriesName() + " " +
                        carBean.getDisplacement() + "L");
                ImagLoader.loadCarImg(mBaseActivity, UrlsManager.IMG_URL + CarEnglishNameUtils
                        .getCarUrls(carBean.getCarBrandName()) + ".png", mIvCarIcon);

                // Both lookups use the newly picked car. Reloading the items drops earlier ticks
                // and goods swaps.
                reuestMaintenanceInfo(carBean.getId());
                queryCarMemeberCardInfo(carBean.getId());//查询车的会员卡信息
                mChooseCarNoDialog.dismiss();
            }
        });
        mMaintenanceMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tick on the tapped item. The total is then recomputed from every
                // item, not adjusted by this one.
                if (mResultDtoDatas.get(position).isSelect()) {
                    mResultDtoDatas.get(position).setSelect(false);
                } else {
                    mResultDtoDatas.get(position).setSelect(true);
                }
                mMaintenanceMainAdapter.notifyDataSetChanged();
                calcultePrices();
            }
        });
        mMaintenanceMainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mBaseActivity, ChangeMaintenanceActivity.class);
                isNeedCar = false;
                // Sends the engine options when there are any, and the gear options otherwise.
                // onActivityResult makes the same check to decide which list the answer replaces.
                if (mResultDtoDatas.get(position).getGoodsEngineDtoList().size() > 0) {
                    intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>)
                            mResultDtoDatas.get(position).getGoodsEngineDtoList());
                } else {
                    intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>)
                            mResultDtoDatas.get(position).getGoodsGearDtoList());
                }
                // The other screen is expected to return this position, so the result can be
                // applied to the right item.
                intent.putExtra("position", position);
                startActivityForResult(intent, CHANGE_CODE);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // A missing position falls back to 0, so the result then lands on the first item.
        int position = data.getIntExtra("position", 0);
        ArrayList<GoodsEngineDtoListBean> beans = data.getParcelableArrayListExtra("data");
        // An item whose goods were changed is always ticked, even if it was unticked before.
        mResultDtoDatas.get(position).setSelect(true);
        // The returned list replaces whichever list was non-empty before. If both were non-empty,
        // only the engine list is replaced, as it was the one sent.
        if (mResultDtoDatas.get(position).getGoodsEngineDtoList().size() > 0) {
            mResultDtoDatas.get(position).setGoodsEngineDtoList(beans);
        } else if (mResultDtoDatas.get(position).getGoodsGearDtoList().size() > 0) {
            mResultDtoDatas.get(position).setGoodsGearDtoList(beans);
        }
        mMaintenanceMainAdapter.notifyDataSetChanged();
        // The adapter works out an item's price when it binds the row, so the total is summed once
        // the rows were bound again with the new goods.
        mRvMaintenance.post(new Runnable() {
            @Override
            public void run() {
                calcultePrices();
            }
        });
    }

    private void calcultePrices() {
        double prices = 0;
        // Sums getPrices of ticked items only. For example, ticked items at 120.5 and 80 plus an
        // unticked one at 50 give 200.5, shown as "¥ " plus NumberUtils.formatPrice(200.5). With
        // no ticked items the total is 0.
        for (int i = 0; i < mResultDtoDatas.size(); i++) {
            if (mResultDtoDatas.get(i).isSelect()) {
                prices += mResultDtoDatas.get(i).getPrices();
            }
        }
        mTvPrices.setText("¥ " + NumberUtils.formatPrice(prices));
    }

    @Override
    public void requestData() {
        // A logged-in user gets the car list, which then loads the items for the chosen car.
        // Otherwise -1 asks for the list without a car.
        if (CheckLoginStatus.isLogined()) {
            requestCars();
        } else {
            reuestMaintenanceInfo(-1);
        }
    }

    /**
     * 通过EventBus传递过来的数据
     *
     * @param eventEntity 对应的实体类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object eventEntity) {
        if (eventEntity instanceof AddCarSuccessMessage) {
            requestCars();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged out: the car card gives way to a login prompt. tv_button_opt gets the text
        // "立即登录", which onViewClicked matches to open LoginActivity.
        if (!CheckLoginStatus.isLogined()) {
            isLogin = false;
            mTvStatus.setVisibility(View.GONE);
            mTvBotton.setText("登录");
            mTvCarBrand.setText("登录后精确匹配");
            mTvStatus.setVisibility(View.GONE);
            mTvBotton.setVisibility(View.VISIBLE);
            mLlAddCar.setVisibility(View.VISIBLE);
            mLlChooseCar.setVisibility(View.GONE);
            mScView.setVisibility(View.GONE);
            mTvInfo.setText("登录后精确匹配");
            mTvButtonOpt.setText("立即登录");
        } else {
            isLogin = true;
            // Each resume while logged in reloads the cars unless the user just came back from the
            // goods-change screen.
            if (isNeedCar) {
                requestCars();
            }
        }
    }

    @OnClick({R.id.ll_choose_car, R.id.tv_submit, R.id.tv_button, R.id.tv_button_opt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_car:
                mChooseCarNoDialog.show();
                break;
            case R.id.tv_submit:
                // Submitting needs at least one car and at least one ticked item; otherwise a
                // toast is shown and nothing opens.
                if (mCarBeans.size() == 0) {
                    ToastUtils.showShortToast("请添加车辆信息后购买保养项目");
                    return;
                }
                StringBuffer autoWorkId = new StringBuffer();
                StringBuffer goodIds = new StringBuffer();
                boolean isHave = false;
                for (int i = 0; i < mResultDtoDatas.size(); i++) {
                    if (mResultDtoDatas.get(i).isSelect()) {
                        isHave = true;
                        break;
                    }
                }
                if (!isHave) {
                    ToastUtils.showShortToast("请添加保养项目");
                    return;
                }
                // autoWorkId gets each ticked item's id followed by a comma, and the trailing
                // comma is kept (ids 3 and 7 give "3,7,"). goodIds gets "code-amount," for every
                // goods detail under each ticked engine or gear option of a ticked item.
                for (int i = 0; i < mResultDtoDatas.size(); i++) {
                    if (mResultDtoDatas.get(i).isSelect()) {
                        autoWorkId.append((mResultDtoDatas.get(i).getId() + ","));
                        List<GoodsEngineDtoListBean> engData = mResultDtoDatas.get(i).getGoodsEngineDtoList();
                        for (int j = 0; j < engData.size(); j++) {
                            if (engData.get(j).isSelect()) {
                                List<DetailDtoListBean> goodsBean = engData.get(j).getDetailDtoList();
                                for (int k = 0; k < goodsBean.size(); k++) {
                                    goodIds.append((goodsBean.get(k).getGoodsCode() + "-"
                                            + goodsBean.get(k).getGoodsAmount() + ","));
                                }
                            }
                        }
                        List<GoodsEngineDtoListBean> goodsGearDtoList = mResultDtoDatas.get(i).getGoodsGearDtoList();
                        for (int j = 0; j < goodsGearDtoList.size(); j++) {
                            if (goodsGearDtoList.get(j).isSelect()) {
                                List<DetailDtoListBean> goodsBean = goodsGearDtoList.get(j).getDetailDtoList();
                                for (int k = 0; k < goodsBean.size(); k++) {
                                    goodIds.append((goodsBean.get(k).getGoodsCode() + "-"
                                            + goodsBean.get(k).getGoodsAmount() + ","));
                                }
                            }
                        }
                    }
                }
                String goodsCodesStr = goodIds.toString();
                // Drops only the final comma. For example, "A1-2,B5-1," becomes "A1-2,B5-1".
                // goodIds and goodsCodesStr have the same length here, so either length works; an
                // empty string is left as is.
                if (goodsCodesStr.length() > 0) {
                    goodsCodesStr = goodsCodesStr.substring(0, goodIds.length() - 1);
                }
                Log.e("TAG", "goodIds=" + goodsCodesStr);
                Intent intents;
                // Both targets get the car, the item ids, the goods string and the coordinates.
                // Only the type-0 screen gets storeId, and the type-1 screen gets type 2.
                switch (type) {
                    case 0:
                        intents = new Intent(mBaseActivity, BookStoreItemActivity.class);
                        intents.putExtra("carId", carId);
                        intents.putExtra("carNo", carNo);
                        intents.putExtra("autoWorkId", autoWorkId.toString());
                        intents.putExtra("goodsCodesStr", goodsCodesStr);
                        intents.putExtra("storeId", storeId);
                        intents.putExtra("lng", lng);
                        intents.putExtra("lat", lat);
                        startActivity(intents);
                        break;
                    case 1:
                        intents = new Intent(mBaseActivity, StoreListActivity.class);
                        intents.putExtra("carId", carId);
                        intents.putExtra("carNo", carNo);
                        intents.putExtra("autoWorkId", autoWorkId.toString());
                        intents.putExtra("goodsCodesStr", goodsCodesStr);
                        intents.putExtra("lng", lng);
                        intents.putExtra("lat", lat);
                        intents.putExtra("type", 2);
                        startActivity(intents);
                        break;

                }
                break;
            case R.id.tv_button:
                // The action follows the button's current text, which requestCars, onResume and
                // queryCarMemeberCardInfo set. Changing those strings changes what the tap does.
                if (mTvBotton.getText().equals("新增车辆")) {
                    Intent intent = new Intent(mBaseActivity, AddCarActivity.class);
                    startActivity(intent);
                } else if (mTvBotton.getText().equals("开通会员")) {
                    Intent intent = new Intent(mBaseActivity, VipBuyActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_button_opt:
                // This text is "新增车辆" when the user has no cars (set in requestCars) and "立即登录"
                // when logged out (set in onResume).
                if (mTvButtonOpt.getText().equals("新增车辆")) {
                    Intent intent = new Intent(mBaseActivity, AddCarActivity.class);
                    startActivity(intent);
                } else if (mTvButtonOpt.getText().equals("立即登录")) {
                    PageJumpUtils.jump(mBaseActivity, LoginActivity.class);
                }
                break;
        }
    }

    public void requestCars() {
        mLoadingDialog.show();
        // Asks for page 1 with up to 100 cars of the stored member; cars beyond that are not
        // shown.
        addDisposable(ApiModule.getApiManager().getClientCars(SPManger.getMemberId(), 1, 100).subscribeWith
                (new HttpResultObserver<CarPageInfo>() {
                    @Override
                    public void onNext(CarPageInfo response) {
                        super.onNext(response);
                        mLoadingDialog.dismiss();
                        // Hides tv_button. It comes back only if the member-card lookup finds no
                        // card.
                        mTvBotton.setVisibility(View.GONE);
                        mCarBeans = response.getPageInfo().getList();
                        mChooseCarNoDialog.setNewCars(mCarBeans);
                        if (mCarBeans.size() > 0) {
                            CarBean carBean = null;
                            // The loop does not stop at the first match, so with several cars
                            // marked default the last one wins. With none, the first car is used.
                            for (int i = 0; i < mCarBeans.size(); i++) {
                                if (mCarBeans.get(i).getIsDefault() == 1) {
                                    carBean = mCarBeans.get(i);
                                }
                            }
                            if (carBean == null && mCarBeans.size() > 0) {
                                carBean = mCarBeans.get(0);
                            }
                            // carBean cannot be null here because the list has at least one car.
                            carId = carBean.getId();
                            carNo = carBean.getCarNo();
                            mTvCarNo.setText(carNo);
                            mTvCarBrand.setText(carBean.getCarBrandName() + carBean.getCarSeriesName
                                    () + carBean.getDisplacement() + "L");
                            ImagLoader.loadCarImg(mBaseActivity, UrlsManager.IMG_URL +
                                    CarEnglishNameUtils.getCarUrls(carBean.getCarBrandName()) +
                                    ".png", mIvCarIcon);
                            // Both requests run in parallel and share mLoadingDialog, so the
                            // dialog closes when the first of them finishes.
                            reuestMaintenanceInfo(carBean.getId());
                            queryCarMemeberCardInfo(carBean.getId());//查询车的会员卡信息
                            mLlAddCar.setVisibility(View.GONE);
                            mLlChooseCar.setVisibility(View.VISIBLE);
                            mScView.setVisibility(View.VISIBLE);
                        } else if (mCarBeans.size() == 0) {
                            mLlAddCar.setVisibility(View.VISIBLE);
                            mLlChooseCar.setVisibility(View.GONE);
                            mScView.setVisibility(View.GONE);
                            mTvInfo.setText("添加车辆资料后精确匹配");
                            mTvButtonOpt.setText("新增车辆");
                            // With no cars, the generic list is still loaded (car id -1) so that
                            // items and prices can be shown.
                            reuestMaintenanceInfo(-1);
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    public void reuestMaintenanceInfo(long carId) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getMaintenanceInfo(carId).subscribeWith(new
                HttpResultObserver<MaintenanceInfoBean>() {
            @Override
            public void onNext(MaintenanceInfoBean response) {
                super.onNext(response);
                mLoadingDialog.dismiss();
                List<ResultDtoListBean> resultDtoList = response.getResultDtoList();
                for (int i = 0; i < resultDtoList.size(); i++) {
                    ResultDtoListBean bean = resultDtoList.get(i);
                    // Builds a goods-like entry for the service itself, with its icon as the only
                    // image, the service price, amount 1 and the service name. It is attached to
                    // the item through setDetailDtoListBean.
                    DetailDtoListBean detailDtoListBean = new DetailDtoListBean();
                    List<MaintenanceImageBean> image = new ArrayList<>();
                    MaintenanceImageBean imageBean = new MaintenanceImageBean();
                    imageBean.setUrl(bean.getAppIconUrl());
                    image.add(imageBean);
                    detailDtoListBean.setGoodsImgs(image);
                    detailDtoListBean.setSellPrice(bean.getServicePrice());
                    detailDtoListBean.setGoodsAmount(1);
                    detailDtoListBean.setGoodsName(bean.getName());
                    // Ticks the first engine option and the first gear option by default, so those
                    // are the goods sent on submit unless the user swaps them.
                    if (bean.getGoodsEngineDtoList().size() > 0) {
                        bean.getGoodsEngineDtoList().get(0).setSelect(true);
                    }
                    if (bean.getGoodsGearDtoList().size() > 0) {
                        bean.getGoodsGearDtoList().get(0).setSelect(true);
                    }
                    bean.setDetailDtoListBean(detailDtoListBean);
                }
                // Replaces the contents in place so the adapter keeps seeing the same list, then
                // recomputes the total for the new items.
                mResultDtoDatas.clear();
                mResultDtoDatas.addAll(resultDtoList);
                mMaintenanceMainAdapter.notifyDataSetChanged();
                calcultePrices();
            }

            @Override
            public void apiError(ApiException e) {
                // On failure the previous items stay and no message is shown.
                mLoadingDialog.dismiss();
            }
        }));
    }

    /**
     * 查询车的会员卡信息
     *
     * @param carId 车id
     */
    public void queryCarMemeberCardInfo(long carId) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getCarPlatformCardInfo(carId).subscribeWith(new
                HttpResultObserver<CarPlatformCardInfo>() {
                    @Override
                    public void onNext(CarPlatformCardInfo response) {
                        super.onNext(response);
                        mLoadingDialog.dismiss();
                        // Any non-null card answer counts as a member. The status text is shown
                        // and the button is hidden; otherwise the "开通会员" button, which opens
                        // VipBuyActivity, is shown and the status text is hidden.
                        if (response != null) {
                            isMemberCard = true;
                        } else {
                            isMemberCard = false;
                        }
                        mTvStatus.setVisibility(View.VISIBLE);
                        if (isMemberCard) {//会员
                            mTvStatus.setText("超人·365会员");
                            mTvBotton.setVisibility(View.GONE);
                            mTvStatus.setVisibility(View.VISIBLE);
                        } else {
                            mTvBotton.setVisibility(View.VISIBLE);
                            mTvBotton.setText("开通会员");
                            mTvStatus.setText("非会员");
                            mTvStatus.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        isMemberCard = false;
                        // Error code 12 is handled like a non-member answer. Because isMemberCard
                        // was just set to false, the non-member branch is the one that runs. Any
                        // other error only shows its message.
                        if (e.code == 12) {
                            mTvStatus.setVisibility(View.VISIBLE);
                            if (isMemberCard) {//会员
                                mTvStatus.setText("超人·365会员");
                                mTvBotton.setVisibility(View.GONE);
                                mTvStatus.setVisibility(View.VISIBLE);
                            } else {
                                mTvBotton.setVisibility(View.VISIBLE);
                                mTvBotton.setText("开通会员");
                                mTvStatus.setText("非会员");
                                mTvStatus.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                }));
    }
}
