/*
 * Shows stores on a map around a point passed in the intent and lets the user pick one. initView
 * builds the bottom-sheet detail dialog and configures the map. requestStoreList then fetches the
 * stores and adds one marker per store. Each marker's title is the store's index in
 * mStoreListBeans, and the marker click listener parses it back to fill and show the dialog. A
 * name search from the search box moves the camera to a single hit or offers a choice dialog when
 * there are several. Confirming posts the chosen store id on the EventBus and opens HomeActivity,
 * and the activity lifecycle callbacks are forwarded to the MapView.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreWashMapActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.map_view)
    MapView mMapView;

    /**
     * Store last tapped on the map. It is set only by the marker click listener and read by the
     * confirm button, so it stays null until a marker has been tapped.
     */
    private StoreListBean mSelectStoreListBean;
    private BottomSheetDialog mInfoDialog;
    private AMap mAMap;
    /**
     * Stores from the latest store list response; the positions in this list are what marker
     * titles hold.
     */
    private List<StoreListBean> mStoreListBeans;
    /**
     * Overlay created in initView with the ordinary store icon; its click listener casts each
     * item's object to StoreListBean.
     */
    private MultiPointOverlay multiPointOverlay;
    /**
     * Search text read when Enter is released; it may be empty, in which case no search is sent.
     */
    private String key;
    /**
     * Coordinates read from the intent extras "lng" and "lat", defaulting to 0, and passed to
     * getStoreList.
     */
    private double lng;
    private double lat;
    /**
     * List shared with mChooseStoreDialog; positions reported by the dialog index into it, so it
     * is refilled in place before the dialog is shown.
     */
    private List<SearchStoreBean> mSearchStoreBeans;
    private ChooseStoreDialog mChooseStoreDialog;
    /**
     * Root of the inflated detail layout; the TextViews below are looked up in it once and reused
     * for every tapped store.
     */
    private View mContentView;
    private TextView mTvStoreName;
    private TextView mTvOpenTime;
    private TextView mTvAddress;
    private TextView mTvDistance;
    private ImageView mIvClose;
    private TextView mTvSureSelect;
    private TextView mTvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards creation and the saved state to the MapView, which needs its own onCreate; the
        // field must already be bound when super.onCreate returns.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_map;
    }

    @Override
    public void initView() {
        // Inflated with no parent because it becomes the dialog's content in initInfoDialog, which
        // therefore has to run after this inflation.
        mContentView = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_store_map, null);
        mTvStoreName = mContentView.findViewById(R.id.tv_store_name);
        mTvOpenTime = mContentView.findViewById(R.id.tv_open_time);
        mTvAddress = mContentView.findViewById(R.id.tv_store_address);
        mTvDistance = mContentView.findViewById(R.id.tv_store_distance);
        mIvClose = mContentView.findViewById(R.id.iv_close);
        mTvSureSelect = mContentView.findViewById(R.id.tv_sure_select);
        mTvStatus = mContentView.findViewById(R.id.tv_status);
        initInfoDialog();
        // When the extras are missing, both values stay 0 and the store request is sent with
        // coordinates 0, 0.
        lng = getIntent().getDoubleExtra("lng", 0);
        lat = getIntent().getDoubleExtra("lat", 0);


        // The map object is fetched only once and kept in mAMap for the listeners and camera moves
        // below.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(2000);
        // 定位模式
        myLocationStyle.myLocationType(1);
        // 设置定位蓝点的Style
        mAMap.setMyLocationStyle(myLocationStyle);
        // 开启定位图层
        mAMap.setMyLocationEnabled(true);
        // 开启交通路况图层
        mAMap.setTrafficEnabled(true);
        // 缩放级别
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        MultiPointOverlayOptions options = new MultiPointOverlayOptions();
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ordinary_store_location));
        options.anchor(0.5f, 0.5f);
        // The 0.5, 0.5 anchor centres the icon on each point.
        multiPointOverlay = mAMap.addMultiPointOverlay(options);

        mAMap.setOnMultiPointClickListener(new AMap.OnMultiPointClickListener() {
            @Override
            public boolean onPointClick(MultiPointItem multiPointItem) {
                // Shows the tapped point's store name; this works only because every item's object
                // is a StoreListBean.
                ToastUtils.showShortToast(((StoreListBean) multiPointItem.getObject()).getName());
                return false;
            }
        });
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // 标记的标题保存的是门店在列表中的下标
                String index = marker.getTitle();
                // The title is the index set in requestStoreList: a marker titled "3" maps to
                // mStoreListBeans.get(3). A title that is not a number would throw
                // NumberFormatException.
                StoreListBean bean = mStoreListBeans.get(Integer.parseInt(index));
                mSelectStoreListBean = mStoreListBeans.get(Integer.parseInt(index));
                mTvStoreName.setText(bean.getName());
                mTvOpenTime.setText("营业时间: " + bean.getOpeningStartTime() + " - " + bean.getOpeningEndTime());
                // Builds the address from the static region tree in Constant.provinceBeans. It
                // appends the province label, then the matching city, then the matching district,
                // each found by comparing numeric codes, and finally the street address. A level
                // with no matching code is skipped, so with no match at all the text is just a
                // space followed by the street address.
                StringBuffer addressBuffer = new StringBuffer();
                for (int i = 0; i < Constant.provinceBeans.size(); i++) {
                    ProvinceBean proVinceBean = Constant.provinceBeans.get(i);
                    if (bean.getPno() == proVinceBean.getValue()) {
                        addressBuffer.append( proVinceBean.getLabel());
                        List<CityBean> city=proVinceBean.getChildren();
                        for (int j = 0; j < city.size(); j++) {
                            CityBean cityBean=city.get(j);
                            if (cityBean.getValue()==bean.getCno()) {
                                addressBuffer.append(" " + cityBean.getLabel());
                                List<CountryBean> countryBeans=cityBean.getChildren();
                                for (int k = 0; k < countryBeans.size(); k++) {
                                    CountryBean  countryBean=countryBeans.get(k);
                                    if (countryBean.getValue()==bean.getDno()) {
                                        addressBuffer.append( " "+countryBean.getLabel());
                                    }
                                }
                            }
                        }

                    }
                }

                addressBuffer.append( " " + bean.getAddress());
                // An isOften value of 1 shows the status label; any other value hides it.
                if (bean.getIsOften() == 1) {
                    mTvStatus.setVisibility(View.VISIBLE);
                } else {
                    mTvStatus.setVisibility(View.GONE);
                }
                mTvAddress.setText("门店地址: " + addressBuffer.toString());

                // The distance is shown as returned with a Km suffix, so 1.2 becomes "1.2Km".
                mTvDistance.setText(bean.getDistance() + "Km");
                // Showing the dialog here means the confirm button can only be reached after
                // mSelectStoreListBean has been set above.
                mInfoDialog.show();
                // Returning false does not consume the click, so the map's own marker handling
                // still runs.
                return false;
            }
        });

        // Both methods return null, so no custom info window view is supplied for any marker.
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
        // The translucent status flag and the full-screen layout let the sheet's window cover the
        // whole screen.
        mInfoDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mInfoDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mInfoDialog.setContentView(mContentView);
        mInfoDialog.setCancelable(true);

        // 底部弹窗背景设为透明
        View view = mInfoDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        // design_bottom_sheet is the sheet container inside the dialog; clearing its colour leaves
        // only the inflated layout's own background visible.
        view.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mInfoDialog.setCanceledOnTouchOutside(true);
        // Created before the choice dialog so both hold the same instance, which
        // getSearchStoreList refills rather than replaces.
        mSearchStoreBeans = new ArrayList<>();
        mChooseStoreDialog = new ChooseStoreDialog(mBaseActivity, mSearchStoreBeans);


    }

    @Override
    public void addClickListener() {
        // Relies on initView having already assigned mTvSureSelect and mIvClose from the dialog
        // layout.
        mTvSureSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the selected store id to subscribers of ChooseStoreFromMapMessage, opens
                // HomeActivity and closes the sheet; this activity is not finished.
                EventBus.getDefault().post(new ChooseStoreFromMapMessage(mSelectStoreListBean.getId()));
                Intent intent = new Intent(mBaseActivity, HomeActivity.class);
                startActivity(intent);
                mInfoDialog.dismiss();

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
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 回车键抬起时收起键盘并按名称搜索
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The window token comes from the focused view, which is the search box while
                    // it is receiving keys.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    key = mEtSearch.getText().toString();
                    if (!TextUtils.isEmpty(key)) {
                        getSearchStoreList(key);
                    }

                }
                // Returning false leaves every key, Enter included, to the EditText's normal
                // handling.
                return false;
            }
        });
        mChooseStoreDialog.setOnClickListener(new ItemClickListener() {
            @Override
            public void itemClickListener(BaseQuickAdapter adapter, View view, int pos) {
                // pos indexes mSearchStoreBeans, which holds the same items that were passed to
                // setData.
                moveMap(mSearchStoreBeans.get(pos));
                mChooseStoreDialog.dismiss();
            }
        });
    }


    @Override
    public void requestData() {
        // Only the store list is loaded up front; name searches run on demand from the search box.
        requestStoreList();
    }

    @OnClick({ R.id.iv_back })
    public void onViewClicked() {
        finish();
    }

    private void requestStoreList() {
        // The loading dialog is dismissed in both onNext and apiError.
        mLoadingDialog.show();
        // Fetches stores for the intent coordinates; the results arrive in onNext of the observer
        // below.
        addDisposable(ApiModule.getApiManager().getStoreList(1, 500, lng,lat, "",null)
                .subscribeWith(new HttpResultObserver<StoreListDataBean>() {
                    @Override
                    public void onNext(StoreListDataBean mData) {
                        super.onNext(mData);
                        mLoadingDialog.dismiss();
                        mStoreListBeans = mData.getPageInfo().getList();
                        // Each item carries its StoreListBean as its object, which the multi-point
                        // click listener casts back.
                        List<MultiPointItem> list = new ArrayList<>();
                        for (int i = 0; i < mStoreListBeans.size(); i++) {
                            StoreListBean bean = mStoreListBeans.get(i);
                            LatLng marker1 = new LatLng(bean.getLatitude(), bean.getLongitude());
                            MultiPointItem multiPointItem = new MultiPointItem(marker1);
                            multiPointItem.setObject(bean);
                            multiPointItem.setTitle(bean.getName());
                            multiPointItem.setSnippet(bean.getName());
                            list.add(multiPointItem);
                        }
                        for (int i = 0; i < mStoreListBeans.size(); i++) {
                            StoreListBean bean = mStoreListBeans.get(i);
                            LatLng marker1 = new LatLng(bean.getLatitude(), bean.getLongitude());
                            MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(marker1);
                            markerOption.draggable(false);
                            // The title stores the list index so onMarkerClick can find the store;
                            // for example, the third store gets the title "2".
                            markerOption.title(String.valueOf(i));
                            // The icon is rendered from the view returned by creatView, so the
                            // store name is drawn on the marker itself.
                            markerOption.icon(BitmapDescriptorFactory
                                    .fromView(creatView(bean.getIsOften(), bean.getName())));
                            Marker marker = mAMap.addMarker(markerOption);

                        }


                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();

                    }
                }));
    }

    /**
     * Inflates the frequent-store layout when flag is 1 and the ordinary layout when flag is 0;
     * any other flag returns null.
     */
    public View creatView(int flag, String name) {
        View view = null;
        if (flag == 1) {
            view = LayoutInflater.from(mBaseActivity).inflate(R.layout.map_icon_ofen_store_layout, null);
            TextView textView = view.findViewById(R.id.tv_store_name);
            textView.setText(name);
        } else if (flag == 0) {
            view = LayoutInflater.from(mBaseActivity).inflate(R.layout.map_icon_ordinary_store_layout, null);
            TextView textView = view.findViewById(R.id.tv_store_name);
            textView.setText(name);
        }
        return view;
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The MapView's lifecycle calls mirror the activity's, so the map resumes and pauses
        // together with it.
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is destroyed after the base class teardown and must not be used after this.
        mMapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Map state goes into the same Bundle that onCreate later passes to mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 根据输入关键字搜索
     */
    public void getSearchStoreList(String key) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getStoreListByName(key)
                .subscribeWith(new HttpResultObserver<List<SearchStoreBean>>() {
            @Override
            public void onNext(List<SearchStoreBean> data) {
                super.onNext(data);
                mLoadingDialog.dismiss();
                // Zero results shows a toast, one result moves the camera straight to it, and two
                // or more fill and show the choice dialog.
                if (data.size() == 0) {
                    ToastUtils.showShortToast("未搜到该门店");
                } else if (data.size() == 1) {
                    moveMap(data.get(0));
                } else {
                    // Refilled in place because mChooseStoreDialog was built with this same list
                    // and its item clicks index into it.
                    mSearchStoreBeans.clear();
                    mSearchStoreBeans.addAll(data);
                    mChooseStoreDialog.setData(data);
                    mChooseStoreDialog.show();
                }
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                // Shows the message carried by the ApiException.
                ToastUtils.showShortToast(e.getMessage());
            }
        }));
    }

    /**
     * Centres the camera on the store at zoom 18 with a 30-degree tilt and bearing 0, which is
     * closer than the zoom 17 set in initView. The move is immediate, not animated.
     */
    private void moveMap(SearchStoreBean storeBean) {
        CameraUpdate cu = CameraUpdateFactory
                .newCameraPosition(new CameraPosition(new LatLng(storeBean.getLatitude(), storeBean.getLongitude()),
                        18, 30, 0));
        mAMap.moveCamera(cu);
    }
}
