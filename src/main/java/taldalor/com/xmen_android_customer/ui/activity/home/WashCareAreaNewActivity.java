/*
 * Store list for the wash and beauty screen. The flow starts in requestData: a location fix, then
 * either the user's cars (when logged in) or straight to the store list. Picking a car checks its
 * platform card, sets the member-price mode on the adapter and reloads. Type, sort and city
 * choices each set one filter field and reload from page 1. requestStores sends the car, the
 * member, the position, the filters and the page to the server, and either replaces or appends the
 * list. Booking needs a login and a car, then hands the car, store and item to
 * BookStoreItemActivity.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.chooseCity.ChooseCityAdapter;
import taldalor.com.xmen_android_customer.adapter.store.WashCarNewStoreAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.Constant;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarPageInfo;
import taldalor.com.xmen_android_customer.data.chinacity.CityBean;
import taldalor.com.xmen_android_customer.data.chinacity.ProvinceBean;
import taldalor.com.xmen_android_customer.data.chinacity.StoreCityBean;
import taldalor.com.xmen_android_customer.data.maintenance.StoreAndItemBean;
import taldalor.com.xmen_android_customer.data.maintenance.WashCarStoreNewBeanInfo;
import taldalor.com.xmen_android_customer.data.platform.CarPlatformCardInfo;
import taldalor.com.xmen_android_customer.message.AddCarSuccessMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.addcar.AddCarActivity;
import taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.BookStoreItemActivity;
import taldalor.com.xmen_android_customer.utils.CarEnglishNameUtils;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.LocationUtils;
import taldalor.com.xmen_android_customer.utils.PageJumpUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.BaseDialog;
import taldalor.com.xmen_android_customer.view.dialog.ChooseCarNoDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.ChooseCarNoClickListener;
import taldalor.com.xmen_android_customer.view.shadow.ShadowContainer;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wash and beauty: the stores around the user with their wash items priced for the chosen car
 * (member prices when the car has a platform card), filtered by wash type (onlineBook 1 standard
 * wash, 2 fine wash, 3 waxing), city (pno/cno) and sort (type 1 nearest, 2 cheapest), page by page.
 * Booking an item opens BookStoreItemActivity for the car and store.
 */
public class WashCareAreaNewActivity extends BaseActivity {

    /**
     * A row's index is the onlineBook code sent to the server; index 0, "all items", sends null.
     */
    private static final String[] TYPES = {"全部项目", "标准洗车", "精致洗车", "全车打蜡"};
    /**
     * A row's index is the sort code; index 0, the default order, sends null.
     */
    private static final String[] SORTS = {"综合排序", "距离最近", "价格最低"};

    TitleBar mTitleBar;
    ImageView mIvCarIcon;
    TextView mTvCarNo;
    TextView mTvCarBrand;
    TextView mTvCarModel;
    LinearLayout mLlChooseCar;
    TextView mTvType;
    TextView mTvArea;
    TextView mTvSort;
    LinearLayout mLlChoose;
    RecyclerView mRvStoreAndItem;
    TextView mTvStatus;
    TextView mTvBotton;
    TextView mTvInfo;
    TextView mTvButtonOpt;
    LinearLayout mLlAddCar;
    ShadowContainer mScView;

    private ChooseCarNoDialog mChooseCarNoDialog;
    private List<CarBean> mCarBeans = new ArrayList<>();
    /**
     * 0 means no car is chosen: requestStores then sends a null car and booking is refused.
     */
    private long carId;
    private String carNo;
    /**
     * Set by showVipStatus and handed to the adapter; it also decides what tv_button shows.
     */
    private boolean isMemberCard;

    private WashCarNewStoreAdapter mAdapter;
    private List<StoreAndItemBean> mDatas;
    /**
     * The page to request next; reload puts it back to 1 and load-more raises it by one.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Taken from the last page's hasNextPage; load-more asks for nothing while it is false.
     */
    private boolean isNextPage;
    /**
     * Stay 0.0 until a stored position is read in the location callback.
     */
    private double lat, lng;
    private String mLocationCity;
    /**
     * null means the filter is unset and is sent as null; pno and cno are set together from the
     * city dialog.
     */
    private Integer onlineBook, pno, cno, sort;

    private BaseDialog mCityDialog;
    private List<StoreCityBean> mCityBeans = new ArrayList<>();
    /**
     * Parallel to mCityBeans: entry i is {province value, city value} for city row i, so both
     * lists must change in step.
     */
    private List<int[]> mCityCodes = new ArrayList<>();
    private ChooseCityAdapter mCityAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wash_care_area_new;
    }

    @Override
    public void initView() {
        mChooseCarNoDialog = new ChooseCarNoDialog(mBaseActivity);
        mDatas = new ArrayList<>();
        mAdapter = new WashCarNewStoreAdapter(mBaseActivity, mDatas);
        mRvStoreAndItem.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        mRvStoreAndItem.setAdapter(mAdapter);

        // The city dialog is built once and reused; showCities only refills its list.
        mCityDialog = new BaseDialog.Build(mBaseActivity, R.style.dialog)
                .contentViewId(R.layout.dialog_choose_city)
                .widthPercent(1)
                .isBottom(true)
                .isCancelable(true)
                .create();
        RecyclerView rvCity = mCityDialog.findViewById(R.id.rv_city);
        rvCity.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        mCityAdapter = new ChooseCityAdapter(mBaseActivity, mCityBeans);
        rvCity.setAdapter(mCityAdapter);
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
                startActivity(new Intent(mBaseActivity, AddCarActivity.class));
                mChooseCarNoDialog.dismiss();
            }

            @Override
            public void setItemClick(BaseQuickAdapter adapter, View view, int position) {
                showCar(mCarBeans.get(position));
                mChooseCarNoDialog.dismiss();
            }
        });
        // The page number is raised before the request; apiError lowers it again if the request
        // fails.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isNextPage) {
                    pageNum++;
                    requestStores();
                }
            }
        }, mRvStoreAndItem);
        mAdapter.setBookItemListener(new WashCarNewStoreAdapter.BookItemListener() {
            @Override
            public void onBookListener(BaseQuickAdapter adapter, View view, int position, int parentPosition) {
                // The login check comes first, so a logged-out user is sent to log in even when no
                // car is set.
                if (!CheckLoginStatus.isLogined()) {
                    PageJumpUtils.jump(mBaseActivity, LoginActivity.class);
                    return;
                }
                if (carId == 0) {
                    ToastUtils.showShortToast("请添加车辆信息后选择美容项目");
                    return;
                }
                // parentPosition picks the store row and position picks the item inside that
                // store's project list.
                StoreAndItemBean store = mDatas.get(parentPosition);
                Intent intent = new Intent(mBaseActivity, BookStoreItemActivity.class);
                intent.putExtra("carId", carId);
                intent.putExtra("carNo", carNo);
                intent.putExtra("autoWorkId", String.valueOf(store.getAutoworkProjectDTOList().get(position).getAutoworkId()));
                intent.putExtra("storeId", store.getStoreId());
                intent.putExtra("lng", lng);
                intent.putExtra("lat", lat);
                startActivity(intent);
            }
        });
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row and its codes share an index, which showCities keeps aligned,
                // including when it inserts the located city at the front.
                pno = mCityCodes.get(position)[0];
                cno = mCityCodes.get(position)[1];
                mTvArea.setText(mCityBeans.get(position).getLabel());
                mCityDialog.dismiss();
                reload();
            }
        });
    }

    @Override
    public void requestData() {
        // The stores are listed around the user's position, so the first request waits for it; on
        // a location error the last stored position is used.
        LocationUtils.startLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // An error code of 0 means the fix succeeded; on failure the city is cleared, so
                // showCities marks no hot row.
                if (aMapLocation.getErrorCode() == 0) {
                    mLocationCity = aMapLocation.getCity();
                } else {
                    mLocationCity = null;
                }
                // If either stored value is empty, lat and lng keep their earlier values, 0.0 on
                // first load.
                if (SPManger.getLat().length() > 0 && SPManger.getLng().length() > 0) {
                    lat = Double.valueOf(SPManger.getLat());
                    lng = Double.valueOf(SPManger.getLng());
                }
                // Logged in, the load is requestCars, then showCar or the no-car branch, then card
                // query, showVipStatus and reload; logged out, the list loads at once with no car
                // or member.
                if (CheckLoginStatus.isLogined()) {
                    requestCars();
                } else {
                    reload();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the logged-out layout is set here; the logged-in layout is set by requestCars and
        // showVipStatus.
        if (!CheckLoginStatus.isLogined()) {
            mTvStatus.setVisibility(View.GONE);
            mTvBotton.setVisibility(View.GONE);
            mLlAddCar.setVisibility(View.VISIBLE);
            mLlChooseCar.setVisibility(View.GONE);
            mScView.setVisibility(View.GONE);
            mTvInfo.setText("登录后查看会员价格");
            mTvButtonOpt.setText("立即登录");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object eventEntity) {
        if (eventEntity instanceof AddCarSuccessMessage) {
            // Reloads the car list so a newly added car can be chosen; this again ends in a store
            // reload.
            requestCars();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_car:
                mChooseCarNoDialog.show();
                break;
            case R.id.tv_type:
                new AlertDialog.Builder(mBaseActivity).setItems(TYPES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For example "精致洗车" at index 2 sets onlineBook to 2; "全部项目" at index 0
                        // clears it.
                        onlineBook = which == 0 ? null : which;
                        mTvType.setText(TYPES[which]);
                        reload();
                    }
                }).show();
                break;
            case R.id.tv_sort:
                new AlertDialog.Builder(mBaseActivity).setItems(SORTS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sort = which == 0 ? null : which;
                        mTvSort.setText(SORTS[which]);
                        reload();
                    }
                }).show();
                break;
            case R.id.tv_area:
                showCities();
                break;
            case R.id.tv_button:
                // The action follows the shown text, which showVipStatus sets to "开通会员" only for a
                // car without a card.
                if (mTvBotton.getText().equals("开通会员")) {
                    startActivity(new Intent(mBaseActivity, VipBuyActivity.class));
                }
                break;
            case R.id.tv_button_opt:
                // The text comes from requestCars ("新增车辆", no cars) or onResume ("立即登录", logged
                // out).
                if (mTvButtonOpt.getText().equals("新增车辆")) {
                    startActivity(new Intent(mBaseActivity, AddCarActivity.class));
                } else if (mTvButtonOpt.getText().equals("立即登录")) {
                    PageJumpUtils.jump(mBaseActivity, LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The cities of the region tree; the city the user was located in comes first as the hot row.
     */
    private void showCities() {
        // Rebuilt from Constant.provinceBeans every time the dialog opens, so it follows the
        // latest located city.
        mCityBeans.clear();
        mCityCodes.clear();
        for (ProvinceBean provinceBean : Constant.provinceBeans) {
            for (CityBean cityBean : provinceBean.getChildren()) {
                StoreCityBean storeCityBean = new StoreCityBean(cityBean.getValue(), cityBean.getLabel(), 2);
                storeCityBean.setLabel(cityBean.getLabel());
                int[] codes = {provinceBean.getValue(), cityBean.getValue()};
                // The located city is inserted at index 0 in both lists and marked HOT_ITEM; all
                // other cities are appended in tree order.
                if (cityBean.getLabel().equals(mLocationCity)) {
                    storeCityBean.type = ChooseCityAdapter.HOT_ITEM;
                    mCityBeans.add(0, storeCityBean);
                    mCityCodes.add(0, codes);
                } else {
                    mCityBeans.add(storeCityBean);
                    mCityCodes.add(codes);
                }
            }
        }
        mCityAdapter.notifyDataSetChanged();
        mCityDialog.show();
    }

    /**
     * Changing car ends in queryCarMemeberCardInfo, which reloads the store list with that car.
     */
    private void showCar(CarBean carBean) {
        carId = carBean.getId();
        carNo = carBean.getCarNo();
        mTvCarNo.setText(carNo);
        mTvCarBrand.setText(carBean.getCarBrandName() + carBean.getCarSeriesName());
        mTvCarModel.setText("车型: " + carBean.getDisplacement() + "L");
        ImagLoader.loadCarImg(mBaseActivity, UrlsManager.IMG_URL + CarEnglishNameUtils.getCarUrls(carBean.getCarBrandName()) + ".png", mIvCarIcon);
        queryCarMemeberCardInfo(carId);
    }

    public void requestCars() {
        mLoadingDialog.show();
        // Asks for page 1 with a page size of 100; cars beyond the first 100 are not fetched.
        addDisposable(ApiModule.getApiManager().getClientCars(SPManger.getMemberId(), 1, 100).subscribeWith(new HttpResultObserver<CarPageInfo>() {
            @Override
            public void onNext(CarPageInfo response) {
                super.onNext(response);
                mLoadingDialog.dismiss();
                // The field is replaced by the response list, and the dialog gets that same list,
                // so a dialog position maps onto mCarBeans.
                mCarBeans = response.getPageInfo().getList();
                mChooseCarNoDialog.setNewCars(mCarBeans);
                if (mCarBeans.size() > 0) {
                    // The default car, else the first one.
                    CarBean carBean = mCarBeans.get(0);
                    // The loop does not stop early, so if several cars have isDefault 1 the last
                    // of them is used; with none, the first car is used.
                    for (int i = 0; i < mCarBeans.size(); i++) {
                        if (mCarBeans.get(i).getIsDefault() == 1) {
                            carBean = mCarBeans.get(i);
                        }
                    }
                    mLlAddCar.setVisibility(View.GONE);
                    mLlChooseCar.setVisibility(View.VISIBLE);
                    mScView.setVisibility(View.VISIBLE);
                    showCar(carBean);
                } else {
                    // Clears the old car so requestStores sends no car and booking is refused
                    // until one is added.
                    carId = 0;
                    carNo = null;
                    mLlAddCar.setVisibility(View.VISIBLE);
                    mLlChooseCar.setVisibility(View.GONE);
                    mScView.setVisibility(View.GONE);
                    mTvInfo.setText("添加车辆资料后查看会员价格");
                    mTvButtonOpt.setText("新增车辆");
                    // No card query runs here, so the list is reloaded directly.
                    reload();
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
     * A car with a platform card sees member prices; error 12 means the car has none.
     */
    public void queryCarMemeberCardInfo(long carId) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getCarPlatformCardInfo(carId).subscribeWith(new HttpResultObserver<CarPlatformCardInfo>() {
            @Override
            public void onNext(CarPlatformCardInfo response) {
                super.onNext(response);
                mLoadingDialog.dismiss();
                // Any non-null card marks the car as a member car.
                showVipStatus(response != null);
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                // Code 12 is handled quietly as having no card; other errors show a toast, and
                // every error shows non-member prices.
                if (e.code != 12) {
                    ToastUtils.showShortToast(e.getMessage());
                }
                showVipStatus(false);
            }
        }));
    }

    private void showVipStatus(boolean isVip) {
        isMemberCard = isVip;
        mTvStatus.setVisibility(View.VISIBLE);
        if (isMemberCard) {
            mTvStatus.setText("超人·365会员");
            mTvBotton.setVisibility(View.GONE);
        } else {
            mTvStatus.setText("非会员");
            mTvBotton.setVisibility(View.VISIBLE);
            mTvBotton.setText("开通会员");
        }
        // The price mode is set before reload, so the new first page is drawn with matching
        // prices.
        mAdapter.setVipStatus(isMemberCard);
        reload();
    }

    private void reload() {
        // Page 1 makes onNext clear the old rows instead of appending to them.
        pageNum = 1;
        requestStores();
    }

    public void requestStores() {
        mLoadingDialog.show();
        // carId 0 is sent as null; the member id is sent only when logged in.
        Long car = carId == 0 ? null : carId;
        Long memberId = CheckLoginStatus.isLogined() ? SPManger.getMemberId() : null;
        addDisposable(ApiModule.getApiManager().getWashStoreList(pageNum, pageSize, car, memberId, onlineBook, lng, lat, pno, cno, sort)
                .subscribeWith(new HttpResultObserver<WashCarStoreNewBeanInfo>() {
                    @Override
                    public void onNext(WashCarStoreNewBeanInfo bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        // Page 1 replaces the list; later pages are appended to it.
                        if (pageNum == 1) {
                            mDatas.clear();
                        }
                        // A missing page info adds nothing and ends paging.
                        if (bean.getPageInfo() != null) {
                            mDatas.addAll(bean.getPageInfo().getList());
                            isNextPage = bean.getPageInfo().isHasNextPage();
                        } else {
                            isNextPage = false;
                        }
                        mAdapter.notifyDataSetChanged();
                        // loadMoreComplete keeps the load-more trigger active; loadMoreEnd shows
                        // that no pages remain.
                        if (isNextPage) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                        // Undoes the raise from load-more so a retry asks for the same page; a
                        // failed page 1 stays at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mAdapter.loadMoreFail();
                    }
                }));
    }
}
