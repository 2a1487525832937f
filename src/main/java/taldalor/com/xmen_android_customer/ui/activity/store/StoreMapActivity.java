/*
 * Shows stores on an AMap map and lets the user pick one, for a purpose set by the "type" extra of
 * the launching intent. initView reads the intent, sets up the map and the bottom-sheet detail
 * dialog, and registers the marker and dialog listeners. requestData picks one of three store-list
 * requests by type, and each result becomes a ClusterOverlay whose taps come back through onClick.
 * Tapping a single store fills the shared detail views and shows the dialog, and confirming in the
 * dialog acts on mSelectStoreListBean according to type. A name search can also move the camera to
 * a store, either directly or through a chooser dialog.
 */
package taldalor.com.xmen_android_customer.ui.activity.store;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.Constant;
import taldalor.com.xmen_android_customer.data.chinacity.CityBean;
import taldalor.com.xmen_android_customer.data.chinacity.CountryBean;
import taldalor.com.xmen_android_customer.data.chinacity.ProvinceBean;
import taldalor.com.xmen_android_customer.data.store.SearchStoreBean;
import taldalor.com.xmen_android_customer.data.store.StoreListBean;
import taldalor.com.xmen_android_customer.data.store.StoreListDataBean;
import taldalor.com.xmen_android_customer.message.ChooseStoreFromMapMessage;
import taldalor.com.xmen_android_customer.message.FinishActBuyMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;
import taldalor.com.xmen_android_customer.ui.activity.home.PlatformVipCardDetailsActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.storemappiont.ClusterClickListener;
import taldalor.com.xmen_android_customer.ui.activity.store.storemappiont.ClusterItem;
import taldalor.com.xmen_android_customer.ui.activity.store.storemappiont.ClusterOverlay;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.DisplayUtils;
import taldalor.com.xmen_android_customer.utils.PageJumpUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.ChooseStoreDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.ItemClickListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ClusterClickListener so the overlay built in the request callbacks can report taps on
 * cluster markers to onClick.
 */
public class StoreMapActivity extends BaseActivity implements ClusterClickListener {

    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Taken from mMapView once in initView, then shared by every listener, request callback and
     * camera move.
     */
    private AMap mAMap;
    private ClusterOverlay mClusterOverlay;

    /**
     * Longitude and latitude from the launching intent, or 0 when absent. They are sent with each
     * store-list request and passed on to booking when type is 2.
     */
    private double lng;
    private double lat;

    /**
     * Replaced by each store-list response. The marker click listener indexes into it by the
     * marker title, so it stays null until a response arrives.
     */
    private List<StoreListBean> mStoreListBeans;
    /**
     * Store that the confirm button acts on. Both tap paths set it to the same store as
     * mOperateStoreListBean.
     */
    private StoreListBean mSelectStoreListBean;
    /**
     * Store whose marker is currently enlarged. The dismiss listener uses it to rebuild that
     * marker's normal icon.
     */
    private StoreListBean mOperateStoreListBean;

    /**
     * Marker enlarged by the last tap. It is set before the detail dialog is shown, and the
     * dismiss listener depends on that.
     */
    private Marker mOperateMarker;

    private MultiPointOverlay multiPointOverlay;

    //store info
    private TextView mTvStoreName;
    private TextView mTvOpenTime;
    private TextView mTvAddress;
    private TextView mTvDistance;
    private TextView mTvStatus;
    private ImageView mIvClose;
    private TextView mTvSureSelect;

    /**
     * Bottom sheet whose content view holds all the store text views above. It is created once and
     * refilled on each tap.
     */
    private BottomSheetDialog mInfoDialog;
    private View mContentView;
    /**
     * Chooses both which list requestData loads and what the confirm button does. It defaults to 0
     * when the extra is missing.
     */
    private int mType;
    private long carId;
    private String carNo;
    private String goodCodes;
    private String itemIds;
    /**
     * Activity id, or null when the intent carried none or 0. Null is what the store-list requests
     * and the purchase screen receive in that case.
     */
    private Long actId;

    private ChooseStoreDialog mChooseStoreDialog;
    /**
     * One list shared with mChooseStoreDialog, so the dialog's item positions index directly into
     * it. It must be refilled before the dialog is shown.
     */
    private List<SearchStoreBean> mSearchStoreBeans;
    /**
     * Last non-empty search text entered with the Enter key.
     */
    private String key;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An AMap MapView needs each activity lifecycle call forwarded to it. This forwards the
        // create step together with the saved state.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The detail layout is inflated before initInfoDialog runs, because that method installs
        // mContentView as the dialog content.
        mContentView = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_store_map, null);
        mTvStoreName = mContentView.findViewById(R.id.tv_store_name);
        mTvOpenTime = mContentView.findViewById(R.id.tv_open_time);
        mTvAddress = mContentView.findViewById(R.id.tv_store_address);
        mTvDistance = mContentView.findViewById(R.id.tv_store_distance);
        mIvClose = mContentView.findViewById(R.id.iv_close);
        mTvSureSelect = mContentView.findViewById(R.id.tv_sure_select);
        mTvStatus = mContentView.findViewById(R.id.tv_status);

        initInfoDialog();

        // Missing extras fall back to 0, so a launch without a position sends coordinates 0,0 with
        // the store-list request.
        lng = getIntent().getDoubleExtra("lng", 0);
        lat = getIntent().getDoubleExtra("lat", 0);
        mType = getIntent().getIntExtra("type", 0);
        carId = getIntent().getLongExtra("carId", 0);
        carNo = getIntent().getStringExtra("carNo");
        goodCodes = getIntent().getStringExtra("goodsCodesStr");
        itemIds = getIntent().getStringExtra("autoWorkId");

        // Here 0 stands for "no activity". For example, an intent without actId gives getLongExtra
        // 0, which becomes null here.
        actId = getIntent().getLongExtra("actId", 0);
        if (actId == 0) {
            actId = null;
        }

        // Guards against fetching the map a second time if initView runs again for the same view.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000); //定位间隔，单位为毫秒
        myLocationStyle.myLocationType(1); //定位蓝点模式
        mAMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        mAMap.setMyLocationEnabled(true);
        mAMap.setTrafficEnabled(true);// 显示实时交通状况

        // Sets the starting zoom level. The camera target is left to the location layer and later
        // camera moves.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));

        MultiPointOverlayOptions multiPointOverlayOption = new MultiPointOverlayOptions();
        multiPointOverlayOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.ordinary_store_location));
        // Centers each point icon on its coordinate, not at its bottom edge.
        multiPointOverlayOption.anchor(0.5f, 0.5f);
        multiPointOverlay = mAMap.addMultiPointOverlay(multiPointOverlayOption);

        mAMap.setOnMultiPointClickListener(new AMap.OnMultiPointClickListener() {
            @Override
            public boolean onPointClick(MultiPointItem pointItem) {
                // Each point's object is the StoreListBean attached when the items are built, so
                // the cast matches that setup.
                StoreListBean storeListBean = (StoreListBean) pointItem.getObject();
                ToastUtils.showShortToast(storeListBean.getName());
                return false;
            }
        });

        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                mOperateMarker = marker;

                String title = marker.getTitle();
                // Relies on the marker title being the decimal index of the store in
                // mStoreListBeans. For example, title "2" selects the third store of the last
                // response.
                StoreListBean mItem = mStoreListBeans.get(Integer.parseInt(title));
                mOperateStoreListBean = mStoreListBeans.get(Integer.parseInt(title));
                mSelectStoreListBean = mStoreListBeans.get(Integer.parseInt(title));

                mTvStoreName.setText(mItem.getName());

                // Recycles the bitmap of the current icon before replacing it with the larger
                // named view.
                marker.getOptions().getIcon().recycle();
                marker.setIcon(BitmapDescriptorFactory.fromView(creatBigView(mItem.getIsOften(), mItem.getName())));

                mTvOpenTime.setText("营业时间: " + mItem.getOpeningStartTime() + " - " + mItem.getOpeningEndTime());

                // Builds the address by matching the store's pno against the province list, cno
                // against that province's cities, and dno against that city's districts, joined
                // with spaces. For example, matches "P", "C" and "D" with street "S" give "P C D
                // S". A level with no match adds nothing, and nothing deeper is searched.
                StringBuffer address = new StringBuffer();
                for (int i = 0; i < Constant.provinceBeans.size(); i++) {
                    ProvinceBean provinceBean = Constant.provinceBeans.get(i);
                    if (mItem.getPno() == provinceBean.getValue()) {
                        address.append(provinceBean.getLabel());

                        List<CityBean> cityBeanList = provinceBean.getChildren();
                        for (int j = 0; j < cityBeanList.size(); j++) {
                            CityBean cityBean = cityBeanList.get(j);
                            if (cityBean.getValue() == mItem.getCno()) {
                                address.append(" " + cityBean.getLabel());

                                List<CountryBean> countryBeanList = cityBean.getChildren();
                                for (int k = 0; k < countryBeanList.size(); k++) {
                                    CountryBean countryBean = countryBeanList.get(k);
                                    if (countryBean.getValue() == mItem.getDno()) {
                                        address.append(" " + countryBean.getLabel());
                                    }
                                }
                            }
                        }
                    }
                }

                address.append(" " + mItem.getAddress());

                // The status label shows only for stores with isOften equal to 1, which is the
                // same flag that picks the frequent-store icon.
                if (mItem.getIsOften() == 1) {
                    mTvStatus.setVisibility(View.VISIBLE);
                } else {
                    mTvStatus.setVisibility(View.GONE);
                }

                mTvAddress.setText("门店地址: " + address.toString());
                mTvDistance.setText(mItem.getDistance() + "Km");

                mInfoDialog.show();
                // Returning false leaves the map's default marker handling active after the dialog
                // opens.
                return false;
            }
        });

        // Closing the sheet by any route puts the tapped marker back to its normal-size icon. This
        // works because both tap paths set mOperateMarker and mOperateStoreListBean before calling
        // show.
        mInfoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mOperateMarker.getOptions().getIcon().recycle();
                mOperateMarker.setIcon(BitmapDescriptorFactory.fromView(creatView(mOperateStoreListBean.getIsOften(), mOperateStoreListBean.getName())));
            }
        });

        mAMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }

    private void initInfoDialog() {
        mInfoDialog = new BottomSheetDialog(mBaseActivity);
        // The dialog window is full screen with a translucent status bar. The support library's
        // design_bottom_sheet container gets a transparent background, so only the inflated
        // layout's own drawing shows.
        mInfoDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mInfoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mInfoDialog.setContentView(mContentView);
        mInfoDialog.setCancelable(true);
        View bottomSheet = mInfoDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mInfoDialog.setCanceledOnTouchOutside(true);

        mSearchStoreBeans = new ArrayList<>();
        // Created with the shared mSearchStoreBeans list, so later clear/addAll calls change what
        // its item positions refer to.
        mChooseStoreDialog = new ChooseStoreDialog(mBaseActivity, mSearchStoreBeans);
    }

    @Override
    public void addClickListener() {
        // What confirming a store does depends on "type". 0 broadcasts the choice and opens home.
        // 1 returns the store as the result and closes. 2 opens booking with the car, item and
        // position data. 3 requires a login first, then opens the purchase screen for the
        // activity.
        mTvSureSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed first in every branch, so the dismiss listener restores
                // the marker icon before any navigation.
                mInfoDialog.dismiss();

                if (mType == 0) {
                    // The id of the chosen store is broadcast on EventBus before the home screen
                    // opens.
                    EventBus.getDefault().post(new ChooseStoreFromMapMessage(mSelectStoreListBean.getId()));

                    Intent intent = new Intent(mBaseActivity, HomeActivity.class);
                    startActivity(intent);
                } else if (mType == 1) {
                    Intent intent = new Intent(mBaseActivity, PlatformVipCardDetailsActivity.class);
                    // The caller reads the store from the "storeBean" extra of this result intent.
                    intent.putExtra("storeBean", mSelectStoreListBean);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (mType == 2) {
                    Intent intent = new Intent(mBaseActivity, BookStoreItemActivity.class);
                    intent.putExtra("carId", carId);
                    intent.putExtra("carNo", carNo);
                    intent.putExtra("autoWorkId", itemIds);
                    intent.putExtra("goodsCodesStr", goodCodes);
                    intent.putExtra("storeId", mSelectStoreListBean.getId());
                    intent.putExtra("lng", lng);
                    intent.putExtra("lat", lat);
                    startActivity(intent);
                } else if (mType == 3) {
                    // When not logged in, the login screen opens and nothing else happens. The
                    // sheet is already closed, so the user has to tap the store and confirm again.
                    if (!CheckLoginStatus.isLogined()) {
                        PageJumpUtils.jump(mBaseActivity, LoginActivity.class);
                        return;
                    }
                    Intent intent = new Intent(mBaseActivity, BuyActActivity.class);
                    intent.putExtra("actId", actId);
                    intent.putExtra("storeId", mSelectStoreListBean.getId());
                    intent.putExtra("storeName", mSelectStoreListBean.getName());
                    startActivity(intent);
                }
            }
        });

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInfoDialog.dismiss();
            }
        });
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-up of Enter is handled, so each press runs one search and not one
                // for the down event and one for the up event. Returning false lets the EditText
                // handle the key as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    key = mEtSearch.getText().toString();
                    if (!TextUtils.isEmpty(key)) {
                        // Empty input does not search, but it still hides the keyboard and
                        // overwrites key.
                        getSearchStoreList(key);
                    }
                    return false;
                }
                return false;
            }
        });

        mChooseStoreDialog.setOnClickListener(new ItemClickListener() {
            @Override
            public void itemClickListener(BaseQuickAdapter adapter, View view, int position) {
                // The position is valid in mSearchStoreBeans because getSearchStoreList fills it
                // with the same list passed to the dialog.
                moveMap(mSearchStoreBeans.get(position));
                mChooseStoreDialog.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_map;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object o) {
        if (o instanceof FinishActBuyMessage) {
            finish();
        }
    }

    @Override
    public void requestData() {
        // Type 3 loads stores for the activity, type 1 loads account stores, and any other type,
        // including 0 and 2, loads the general list.
        if (mType == 3) {
            requestActStoreList();
        } else if (mType == 1) {
            requestAccountStoreList();
        } else {
            requestStoreList();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void requestStoreList() {
        mLoadingDialog.show();
        // Asks for page 1 with up to 500 stores near lng/lat, an empty string argument and actId,
        // which may be null.
        addDisposable(ApiModule.getApiManager().getStoreList(1, 500, lng, lat, "", actId)
                .subscribeWith(new HttpResultObserver<StoreListDataBean>() {
                    @Override
                    public void onNext(StoreListDataBean storeListDataBean) {
                        super.onNext(storeListDataBean);
                        mLoadingDialog.dismiss();
                        // Each response replaces the stored list, so later marker title indexes
                        // refer to this page.
                        mStoreListBeans = storeListDataBean.getPageInfo().getList();

                        List<MultiPointItem> items = new ArrayList<>();
                        for (int j = 0; j < mStoreListBeans.size(); j++) {
                            StoreListBean storeDto = mStoreListBeans.get(j);

                            LatLng mLatLng = new LatLng(storeDto.getLatitude(), storeDto.getLongitude());
                            MultiPointItem multiPointItem = new MultiPointItem(mLatLng);
                            multiPointItem.setObject(storeDto);
                            multiPointItem.setTitle(storeDto.getName());
                            multiPointItem.setSnippet(storeDto.getName());

                            items.add(multiPointItem);
                        }

                        List<ClusterItem> clusterItems = new ArrayList<>();
                        for (int j = 0; j < mStoreListBeans.size(); j++) {
                            StoreListBean storeDto = mStoreListBeans.get(j);
                            // Each StoreListBean is itself a ClusterItem. Its position comes from
                            // the response coordinates, and the false flag skips the LatLng range
                            // check.
                            storeDto.setmLatLng(new LatLng(storeDto.getLatitude(), storeDto.getLongitude(), false));
                            clusterItems.add(storeDto);
                        }
                        // A new overlay is built from all stores, with a size of 40dp converted to
                        // pixels. Its click listener routes taps to onClick here.
                        mClusterOverlay = new ClusterOverlay(mAMap, clusterItems,
                                DisplayUtils.dp2px(getApplicationContext(), 40),
                                getApplicationContext());
                        mClusterOverlay.setOnClusterClickListener(StoreMapActivity.this);
                    }

                    @Override
                    public void apiError(ApiException e) {
                        // On failure only the loading dialog is closed, and the earlier list and
                        // overlay remain.
                        mLoadingDialog.dismiss();
                    }
                })
        );
    }

    private void requestActStoreList() {
        mLoadingDialog.show();
        // Same page, size and arguments as requestStoreList, sent to the activity-store endpoint.
        // The response is handled identically.
        addDisposable(ApiModule.getApiManager().getActStoreList(1, 500, lng, lat, "", actId)
                .subscribeWith(new HttpResultObserver<StoreListDataBean>() {
                    @Override
                    public void onNext(StoreListDataBean storeListDataBean) {
                        super.onNext(storeListDataBean);
                        mLoadingDialog.dismiss();
                        mStoreListBeans = storeListDataBean.getPageInfo().getList();

                        List<MultiPointItem> items = new ArrayList<>();
                        for (int j = 0; j < mStoreListBeans.size(); j++) {
                            StoreListBean storeDto = mStoreListBeans.get(j);

                            LatLng mLatLng = new LatLng(storeDto.getLatitude(), storeDto.getLongitude());
                            MultiPointItem multiPointItem = new MultiPointItem(mLatLng);
                            multiPointItem.setObject(storeDto);
                            multiPointItem.setTitle(storeDto.getName());
                            multiPointItem.setSnippet(storeDto.getName());

                            items.add(multiPointItem);
                        }

                        List<ClusterItem> clusterItems = new ArrayList<>();
                        for (int j = 0; j < mStoreListBeans.size(); j++) {
                            StoreListBean storeDto = mStoreListBeans.get(j);
                            storeDto.setmLatLng(new LatLng(storeDto.getLatitude(), storeDto.getLongitude(), false));
                            clusterItems.add(storeDto);
                        }
                        mClusterOverlay = new ClusterOverlay(mAMap, clusterItems,
                                DisplayUtils.dp2px(getApplicationContext(), 40),
                                getApplicationContext());
                        mClusterOverlay.setOnClusterClickListener(StoreMapActivity.this);
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                    }
                })
        );
    }

    private void requestAccountStoreList() {
        mLoadingDialog.show();
        // Same page, size and arguments as requestStoreList, sent to the account-store endpoint
        // for type 1. The response is handled identically.
        addDisposable(ApiModule.getApiManager().getAccountStoreList(1, 500, lng, lat, "", actId)
                .subscribeWith(new HttpResultObserver<StoreListDataBean>() {
                    @Override
                    public void onNext(StoreListDataBean storeListDataBean) {
                        super.onNext(storeListDataBean);
                        mLoadingDialog.dismiss();
                        mStoreListBeans = storeListDataBean.getPageInfo().getList();

                        List<MultiPointItem> items = new ArrayList<>();
                        for (int j = 0; j < mStoreListBeans.size(); j++) {
                            StoreListBean storeDto = mStoreListBeans.get(j);

                            LatLng mLatLng = new LatLng(storeDto.getLatitude(), storeDto.getLongitude());
                            MultiPointItem multiPointItem = new MultiPointItem(mLatLng);
                            multiPointItem.setObject(storeDto);
                            multiPointItem.setTitle(storeDto.getName());
                            multiPointItem.setSnippet(storeDto.getName());

                            items.add(multiPointItem);
                        }

                        List<ClusterItem> clusterItems = new ArrayList<>();
                        for (int j = 0; j < mStoreListBeans.size(); j++) {
                            StoreListBean storeDto = mStoreListBeans.get(j);
                            storeDto.setmLatLng(new LatLng(storeDto.getLatitude(), storeDto.getLongitude(), false));
                            clusterItems.add(storeDto);
                        }
                        mClusterOverlay = new ClusterOverlay(mAMap, clusterItems,
                                DisplayUtils.dp2px(getApplicationContext(), 40),
                                getApplicationContext());
                        mClusterOverlay.setOnClusterClickListener(StoreMapActivity.this);
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                    }
                })
        );
    }

    /**
     * Builds the normal-size marker view. It uses the frequent-store layout for isOften 1, the
     * ordinary layout for 0, and returns null for any other value.
     */
    public View creatView(int isOften, String storeName) {
        View view = null;
        if (isOften == 1) {
            // 常用门店
            view = LayoutInflater.from(mBaseActivity).inflate(R.layout.map_icon_ofen_store_layout, null);
            TextView tvName = view.findViewById(R.id.tv_store_name);
            tvName.setText(storeName);
        } else if (isOften == 0) {
            // 普通门店
            view = LayoutInflater.from(mBaseActivity).inflate(R.layout.map_icon_ordinary_store_layout, null);
            TextView tvName = view.findViewById(R.id.tv_store_name);
            tvName.setText(storeName);
        }
        return view;
    }

    /**
     * Larger counterpart of creatView, used while a store's detail sheet is open. It follows the
     * same isOften rules and returns null for other values.
     */
    public View creatBigView(int isOften, String storeName) {
        View view = null;
        if (isOften == 1) {
            // 常用门店
            view = LayoutInflater.from(mBaseActivity).inflate(R.layout.big_map_icon_offen_store_layout, null);
            TextView tvName = view.findViewById(R.id.tv_store_name);
            tvName.setText(storeName);
        } else if (isOften == 0) {
            // 普通门店
            view = LayoutInflater.from(mBaseActivity).inflate(R.layout.big_map_icon_ordinary_store_layout, null);
            TextView tvName = view.findViewById(R.id.tv_store_name);
            tvName.setText(storeName);
        }
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume so the map view resumes drawing along with the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the map view release its resources when the activity is destroyed.
        mMapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Passes the outgoing state to the map view so it can save its own data.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Searches stores by name and shows a toast when none is found. A single hit moves the camera
     * straight to it. Two or more fill the shared list and open the chooser, whose item click then
     * moves the camera.
     */
    public void getSearchStoreList(String key) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getStoreListByName(key)
                .subscribeWith(new HttpResultObserver<List<SearchStoreBean>>() {
                    @Override
                    public void onNext(List<SearchStoreBean> list) {
                        super.onNext(list);
                        mLoadingDialog.dismiss();
                        if (list.size() == 0) {
                            ToastUtils.showShortToast("未搜到该门店");
                        } else if (list.size() == 1) {
                            moveMap(list.get(0));
                        } else {
                            mSearchStoreBeans.clear();
                            mSearchStoreBeans.addAll(list);
                            mChooseStoreDialog.setData(list);
                            mChooseStoreDialog.show();
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        // On failure the loading dialog closes and the error message is shown as a
                        // toast.
                        ToastUtils.showShortToast(e.getMessage());
                    }
                })
        );
    }

    private void moveMap(SearchStoreBean mSearchStoreBean) {
        // Centers on the store at zoom 18, tilted 30 degrees and facing north (bearing 0). It only
        // moves the camera and does not open the detail sheet.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(mSearchStoreBean.getLatitude(), mSearchStoreBean.getLongitude()), 18, 30, 0));
        mAMap.moveCamera(cameraUpdate);
    }

    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        // A cluster of exactly one store is handled like a direct marker tap: the marker is
        // enlarged and the detail sheet is filled and shown.
        if (clusterItems.size() == 1) {
            mOperateMarker = marker;
            StoreListBean mItem = (StoreListBean) clusterItems.get(0);
            mOperateStoreListBean = (StoreListBean) clusterItems.get(0);

            mSelectStoreListBean = (StoreListBean) clusterItems.get(0);

            mTvStoreName.setText(mItem.getName());

            marker.getOptions().getIcon().recycle();
            marker.setIcon(BitmapDescriptorFactory.fromView(creatBigView(mItem.getIsOften(), mItem.getName())));

            mTvOpenTime.setText("营业时间: " + mItem.getOpeningStartTime() + " - " + mItem.getOpeningEndTime());

            // Uses the same province/city/district lookup as the marker click listener. A level
            // with no match adds nothing, and the search goes no deeper than that level.
            StringBuffer address = new StringBuffer();
            for (int i = 0; i < Constant.provinceBeans.size(); i++) {
                ProvinceBean provinceBean = Constant.provinceBeans.get(i);
                if (mItem.getPno() == provinceBean.getValue()) {
                    address.append(provinceBean.getLabel());

                    List<CityBean> cityBeanList = provinceBean.getChildren();
                    for (int j = 0; j < cityBeanList.size(); j++) {
                        CityBean cityBean = cityBeanList.get(j);
                        if (cityBean.getValue() == mItem.getCno()) {
                            address.append(" " + cityBean.getLabel());

                            List<CountryBean> countryBeanList = cityBean.getChildren();
                            for (int k = 0; k < countryBeanList.size(); k++) {
                                CountryBean countryBean = countryBeanList.get(k);
                                if (countryBean.getValue() == mItem.getDno()) {
                                    address.append(" " + countryBean.getLabel());
                                }
                            }
                        }
                    }
                }
            }

            address.append(" " + mItem.getAddress());

            if (mItem.getIsOften() == 1) {
                mTvStatus.setVisibility(View.VISIBLE);
            } else {
                mTvStatus.setVisibility(View.GONE);
            }

            mTvAddress.setText("门店地址: " + address.toString());
            mTvDistance.setText(mItem.getDistance() + "Km");

            mInfoDialog.show();
        }

        // Runs for every cluster size and fits the camera to all stores in the cluster with 300px
        // of padding. For example, a three-store cluster zooms in until all three fit, which can
        // split it apart. A one-store bounds is a single point.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (ClusterItem clusterItem : clusterItems) {
            builder.include(clusterItem.getPosition());
        }
        LatLngBounds latLngBounds = builder.build();
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 300));
    }
}
