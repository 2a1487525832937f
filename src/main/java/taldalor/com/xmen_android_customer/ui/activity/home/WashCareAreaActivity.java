/*
 * Shows the logged-in user's current car and three short store lists for standard wash, fine wash
 * and waxing, loaded by a chain of requests. requestData and the add-car event call requestCars,
 * which picks a car and calls queryCarMemeberCardInfo. That call, on success or error, sets
 * isMemberCard and then calls queryStandardWashStore for types 1, 2 and 3, and each call fills its
 * own list, adapter, header and footer. The fields carId, carNo, isMemberCard, lat and lng are
 * shared state that the footer and item click handlers read when they start other screens.
 * initView must run before addClickListener, because the listeners attach to the dialog, adapters
 * and footer views that initView creates.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.store.WashCarStoreAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarPageInfo;
import taldalor.com.xmen_android_customer.data.platform.CarPlatformCardInfo;
import taldalor.com.xmen_android_customer.data.store.WashCarStoreBean;
import taldalor.com.xmen_android_customer.data.store.WashCarStorePageBean;
import taldalor.com.xmen_android_customer.message.AddCarSuccessMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.addcar.AddCarActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.BookStoreItemActivity;
import taldalor.com.xmen_android_customer.utils.CarEnglishNameUtils;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.PageJumpUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.ChooseCarNoDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.ChooseCarNoClickListener;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields below are not assigned in this class, so they must already be bound when
 * initView runs, or the first method that touches them throws; mBaseActivity, mLoadingDialog and
 * addDisposable come from BaseActivity.
 */
public class WashCareAreaActivity extends BaseActivity {

    TitleBar mTitleBar;
    ImageView mIvCard;
    TextView mTvAddCar;
    TextView mTvLogin;
    LinearLayout mLlCar;
    RecyclerView mRvStandardWash;
    RecyclerView mRvFineWash;
    RecyclerView mRvWaxing;
    TextView mTvCarNo;
    TextView mTvCarBrand;
    TextView mTvCarModel;
    ImageView mIvCarBrand;


    /**
     * Lists the user's cars; picking one in it replaces the current car and reloads everything
     * that depends on it.
     */
    private ChooseCarNoDialog mChooseCarNoDialog;

    /**
     * Cars from the last requestCars response, null until one arrives; positions clicked in the
     * dialog index into this list.
     */
    private List<CarBean> mCarBeans;
    /**
     * The current car, 0 and null until a car is chosen; it is sent with every store query and in
     * every intent this screen starts.
     */
    private long carId;
    private String carNo;
    /**
     * Fixed at page 1 of size 3, so each list shows at most three stores, and the footer is added
     * only when the total is above 3, meaning more stores exist than are shown.
     */
    private int pageNum=1,pageSize=3;
    /**
     * True only when the card lookup returned non-null data; an error or null result makes it
     * false.
     */
    private boolean isMemberCard;
    /**
     * Refreshed from SPManger on each store query; they stay 0.0 until a non-empty stored value is
     * read.
     */
    private   double lat,lng;
    private       long  actId;

    @Override
    public void initView() {
        mChooseCarNoDialog = new ChooseCarNoDialog(mBaseActivity);
        // A user who is not logged in is sent to login. The RecyclerViews are set up either way,
        // because addClickListener uses their adapters and footer views.
        if (!CheckLoginStatus.isLogined()) {
            mTvAddCar.setVisibility(View.GONE);
            mTvLogin.setVisibility(View.VISIBLE);
            mLlCar.setVisibility(View.GONE);
            // The login screen is opened on top without finishing this one, so this activity is
            // still below it when the user comes back.
            PageJumpUtils.jump(mBaseActivity,LoginActivity.class);
        }
        initRecyclerView();

    }
    /**
     * One adapter, data list, header and footer for each of the three service types; each flag
     * records that its header or footer has been added, so the next response removes it before
     * adding it again.
     */
    private WashCarStoreAdapter mStandardAdapter,mFineAdapter,mWaxingAdapter;
    private List<WashCarStoreBean> mStandardDatas,mFineDatas,mWaxingDatas;
    private  View   mStandardHeardView,mStandardFootView, mFineHeardView,mFineFootView, mWaxingHeardView,mWaxingFootView;
    private boolean isHasFirstHeardView,isHasFirstFootView,isHasSecondHeardView,isHasSecondFootView,isHasThirdHeardView, isHasThirdFootView;
    /**
     * Builds the same structure three times with a new layout manager each time; a RecyclerView
     * needs its own layout manager. The store responses clear and refill these same list objects
     * and then call notifyDataSetChanged, so the lists must not be replaced with new objects.
     */
    private  void  initRecyclerView(){
        mStandardDatas=new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        // Header and footer are inflated with no parent and are not attached here; they are added
        // only when a response reports a non-zero total.
        mStandardHeardView = LayoutInflater.from(mBaseActivity).inflate(R.layout.header_wash_store, null);
        TextView tvFirstEmpty=mStandardHeardView.findViewById(R.id.tv_item_name);
        tvFirstEmpty.setText("标准洗车");
          mStandardFootView = LayoutInflater.from(mBaseActivity).inflate(R.layout.foot_wash_store, null);
         mStandardAdapter = new WashCarStoreAdapter(mBaseActivity, mStandardDatas);
        mRvStandardWash.setLayoutManager(layoutManager);
        mRvStandardWash.setAdapter(mStandardAdapter);
        mRvStandardWash.setNestedScrollingEnabled(false);


        mFineDatas=new ArrayList<>();
         layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mFineHeardView = LayoutInflater.from(mBaseActivity).inflate(R.layout.header_wash_store, null);
              tvFirstEmpty=mFineHeardView.findViewById(R.id.tv_item_name);
        tvFirstEmpty.setText("精致洗车");
        mFineFootView = LayoutInflater.from(mBaseActivity).inflate(R.layout.foot_wash_store, null);
        mFineAdapter = new WashCarStoreAdapter(mBaseActivity, mFineDatas);
        mRvFineWash.setLayoutManager(layoutManager);
        mRvFineWash.setAdapter(mFineAdapter);
        mRvFineWash.setNestedScrollingEnabled(false);

        mWaxingDatas=new ArrayList<>();
        layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mWaxingHeardView = LayoutInflater.from(mBaseActivity).inflate(R.layout.header_wash_store, null);
        tvFirstEmpty=mWaxingHeardView.findViewById(R.id.tv_item_name);
        tvFirstEmpty.setText("全车打蜡");

        mWaxingFootView = LayoutInflater.from(mBaseActivity).inflate(R.layout.foot_wash_store, null);
        mWaxingAdapter = new WashCarStoreAdapter(mBaseActivity, mWaxingDatas);
        mRvWaxing.setLayoutManager(layoutManager);
        mRvWaxing.setAdapter(mWaxingAdapter);
        mRvWaxing.setNestedScrollingEnabled(false);


    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                WashCareAreaActivity.this.finish();
            }
        });

        // The dialog reports three actions: add a car, cancel, or pick a listed car.
        mChooseCarNoDialog.setClickListener(new ChooseCarNoClickListener() {
            @Override
            public void addNewCar(View view) {
                Intent intent = new Intent(mBaseActivity, AddCarActivity.class);
                startActivity(intent);
                mChooseCarNoDialog.dismiss();
            }

            @Override
            public void cancel(View view) {
                mChooseCarNoDialog.dismiss();

            }

            @Override
            public void setItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mCarBeans, which requestCars also passes to the dialog
                // through setNewCars, so the dialog rows and this list stay in the same order.
                CarBean carBean = mCarBeans.get(position);
                carNo = mCarBeans.get(position).getCarNo();
                carId=   mCarBeans.get(position).getId();
                mTvCarNo.setText(carNo);
                mTvCarBrand.setText(carBean.getCarBrandName() + carBean.getCarSeriesName());
                // The model line is displacement plus the gear remark when the remark is longer
                // than 2 characters, otherwise the gear grade; for example, a 4-character remark
                // is shown, while a 2-character remark falls back to the grade.
                mTvCarModel.setText("车型: " + carBean.getDisplacement() +( carBean.getGearRemark().length() > 2 ? carBean.getGearRemark() : carBean.getGearGrades()));
                // The brand image URL is IMG_URL, then the name CarEnglishNameUtils derives from
                // the brand, then ".png".
                ImagLoader.loadCarImg(mBaseActivity, UrlsManager.IMG_URL + CarEnglishNameUtils.getCarUrls(carBean.getCarBrandName()) + ".png", mIvCarBrand);
                mChooseCarNoDialog.dismiss();
                // Changing the car queries its card again, and that call reloads all three store
                // lists for the new carId.
                queryCarMemeberCardInfo(carId);
            }
        });
        // Each footer opens the full store list for one type; onBooking 1, 2 and 3 match the type
        // numbers used by queryStandardWashStore. carId, isMemberCard and carNo are read when the
        // footer is clicked, so the intent carries the car selected at that moment.
        mStandardFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent    intent=new Intent(mBaseActivity,WashCarItemStoreListActivity.class);
                intent.putExtra("onBooking",1);
                intent.putExtra("carId",carId);
                intent.putExtra("isVip",isMemberCard);
                intent.putExtra("carNo",carNo);
                startActivity(intent);
            }
        });
        mFineFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent    intent=new Intent(mBaseActivity,WashCarItemStoreListActivity.class);
                intent.putExtra("onBooking",2);
                intent.putExtra("carId",carId);
                intent.putExtra("isVip",isMemberCard);
                intent.putExtra("carNo",carNo);
                startActivity(intent);
            }
        });
        mWaxingFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent    intent=new Intent(mBaseActivity,WashCarItemStoreListActivity.class);
                intent.putExtra("onBooking",3);
                intent.putExtra("carId",carId);
                intent.putExtra("isVip",isMemberCard);
                intent.putExtra("carNo",carNo);
                startActivity(intent);
            }
        });
        // A tapped store opens its booking screen with the current car, the store's ids and the
        // coordinates read in the last store query.
        mStandardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent  intent=new Intent(mBaseActivity, BookStoreItemActivity.class);
                intent.putExtra("carId",carId);
                intent.putExtra("carNo", carNo);
                // The autoworkId is turned into a String by concatenation, so the receiving screen
                // must read autoWorkId as a string extra, while storeId keeps its own type.
                intent.putExtra("autoWorkId",""+mStandardDatas.get(position).getAutoworkId());
                intent.putExtra("storeId",mStandardDatas.get(position).getStoreId());
                intent.putExtra("lng",lng);
                intent.putExtra("lat",lat);
                startActivity(intent);
            }
        });


        mFineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent  intent=new Intent(mBaseActivity, BookStoreItemActivity.class);
                intent.putExtra("carId",carId);
                intent.putExtra("carNo", carNo);
                intent.putExtra("autoWorkId",""+mFineDatas.get(position).getAutoworkId());
                intent.putExtra("storeId",mFineDatas.get(position).getStoreId());
                intent.putExtra("lng",lng);
                intent.putExtra("lat",lat);
                startActivity(intent);
            }
        });

        mWaxingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent  intent=new Intent(mBaseActivity, BookStoreItemActivity.class);
                intent.putExtra("carId",carId);
                intent.putExtra("carNo", carNo);
                intent.putExtra("autoWorkId",""+mWaxingDatas.get(position).getAutoworkId());
                intent.putExtra("storeId",mWaxingDatas.get(position).getStoreId());
                intent.putExtra("lng",lng);
                intent.putExtra("lat",lat);
                startActivity(intent);
            }
        });

    }

    /**
     * Runs on the main thread; only AddCarSuccessMessage is handled, and it reloads the cars so
     * that a newly added car appears and can become the current one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object messageEvent) {
        if (messageEvent instanceof AddCarSuccessMessage) {
            requestCars();
        }
    }

    /**
     * Starts the request chain: cars, then card info, then the three store lists.
     */
    @Override
    public void requestData() {
        requestCars();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Dispatches by view id; ll_car opens the dialog with the cars from the last requestCars
     * response.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_card:
                startActivity(new Intent(mBaseActivity, PlatformVipCardActivity.class));
                break;
            case R.id.tv_add_car:
                startActivity(new Intent(mBaseActivity, AddCarActivity.class));
                break;
            case R.id.tv_login:
                startActivity(new Intent(mBaseActivity, LoginActivity.class));
                break;
            case R.id.ll_car:
                mChooseCarNoDialog.show();
                break;
        }
    }

    /**
     * Fetches page 1 with up to 100 of the member's cars; without a login it opens the login
     * screen and sends no request.
     */
    public void requestCars() {
        if (!CheckLoginStatus.isLogined()) {
            PageJumpUtils.jump(mBaseActivity,LoginActivity.class);
            return;
        }
        // The loading dialog is dismissed in both the success and the error callback.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getClientCars(SPManger.getMemberId(), 1, 100).subscribeWith(new HttpResultObserver<CarPageInfo>() {
            @Override
            public void onNext(CarPageInfo dataModuleResult) {
                super.onNext(dataModuleResult);
                mLoadingDialog.dismiss();
                mCarBeans = dataModuleResult.getPageInfo().getList();
                if (mCarBeans.size() > 0) {
                    mTvAddCar.setVisibility(View.GONE);
                    mTvLogin.setVisibility(View.GONE);
                    mLlCar.setVisibility(View.VISIBLE);
                    //优先显示默认车辆，没有则显示第一辆
                    CarBean carBean=null;
                    // The loop does not stop at the first match, so the last car with isDefault 1
                    // wins; for cars [A default, B, C default], C is chosen.
                    for (int i = 0; i <mCarBeans.size(); i++) {
                        if(mCarBeans.get(i).getIsDefault()==1){
                            carBean=mCarBeans.get(i);
                        }

                    }
                    if(carBean==null){
                        carBean = mCarBeans.get(0);
                    }

                    // The chosen car becomes the current car before the card query, which sends
                    // carId with the request.
                    carId=  carBean.getId();
                    carNo = carBean.getCarNo();
                    mTvCarNo.setText(carNo);
                    mTvCarBrand.setText(carBean.getCarBrandName() + carBean.getCarSeriesName());
                    mTvCarModel.setText("车型: " + carBean.getDisplacement() +( carBean.getGearRemark().length() > 2 ? carBean.getGearRemark() : carBean.getGearGrades()));
                    ImagLoader.loadCarImg(mBaseActivity, UrlsManager.IMG_URL + CarEnglishNameUtils.getCarUrls(carBean.getCarBrandName()) + ".png", mIvCarBrand);
                    queryCarMemeberCardInfo(carId);
                } else {
                    mTvAddCar.setVisibility(View.VISIBLE);
                    mTvLogin.setVisibility(View.GONE);
                    mLlCar.setVisibility(View.GONE);
                    ToastUtils.showShortToast("请添加车辆信息后选择美容项目");
                }
                // The dialog gets the new list every time, including an empty one, so its rows
                // match mCarBeans.
                mChooseCarNoDialog.setNewCars(mCarBeans);
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
            }
        }));

    }

    /**
     * Looks up the platform card for carId; a non-null result means the car has a card. Both
     * callbacks end with the same three store queries, so the lists load even when the lookup
     * fails.
     */
    public   void  queryCarMemeberCardInfo(long carId) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getCarPlatformCardInfo(carId).subscribeWith(new HttpResultObserver<CarPlatformCardInfo>() {

            @Override
            public void onNext(CarPlatformCardInfo data) {
                super.onNext(data);
                mLoadingDialog.dismiss();
                if (data != null) {
                    isMemberCard=true;
                } else {
                    isMemberCard=false;
                }
                // isMemberCard is also sent as isVip in the footer intents.
                mStandardAdapter.setVip(isMemberCard);
                queryStandardWashStore(1);
                queryStandardWashStore(2);
                queryStandardWashStore(3);
            }


            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                isMemberCard=false;
                // Errors with code 12 are silent; any other code shows its message.
                if (e.code!=12) {
                    ToastUtils.showShortToast(e.getMessage());
                }
                mStandardAdapter.setVip(isMemberCard);
                queryStandardWashStore(1);
                queryStandardWashStore(2);
                queryStandardWashStore(3);
            }
        }));
    }

//    1	标准洗车
//2	精致洗车
//3   打蜡
    public   void queryStandardWashStore( int onBooking) {
        // An empty stored value keeps the previous coordinate, and text that is not a number makes
        // Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(SPManger.getLat())) {
            lat = Double.valueOf(SPManger.getLat());
        }
        if (!TextUtils.isEmpty(SPManger.getLng())) {
            lng = Double.valueOf(SPManger.getLng());
        }
        // Each of the three calls shows the shared loading dialog, and each callback dismisses it.
        mLoadingDialog.show();
        // Requests page pageNum of size pageSize for this car, member and service type, with
        // longitude passed before latitude.
        addDisposable(ApiModule.getApiManager().queryWashStoreList(pageNum, pageSize, carId, SPManger.getMemberId(), onBooking,lng,lat).subscribeWith(new HttpResultObserver<WashCarStorePageBean>() {
            @Override
            public void onNext(WashCarStorePageBean dataModuleResult) {
                super.onNext(dataModuleResult);
                mLoadingDialog.dismiss();
                // onBooking selects which list, adapter, header and footer to update. A total of 0
                // adds neither view, a total of 1 to 3 adds only the header, and a total above 3
                // adds the header and the footer; for example, a total of 5 shows 3 stores under
                // the header with the footer below them.
                if (onBooking==1) {
                    mStandardDatas.clear();
                    mStandardDatas.addAll(dataModuleResult.getPageInfo().getList());
                    mStandardAdapter.notifyDataSetChanged();
                    // Views added by an earlier response are removed first, so reloads do not
                    // stack a second header or footer; the flags are only ever set, so once set,
                    // the removal runs on every later response.
                    if (isHasFirstHeardView)  mStandardAdapter.removeAllHeaderView();
                    if (isHasFirstFootView)   mStandardAdapter.removeAllFooterView();
                    if(dataModuleResult.getPageInfo().getTotal()!=0){
                        if(dataModuleResult.getPageInfo().getTotal()<=3){
                            mStandardAdapter.addHeaderView(mStandardHeardView);
                            isHasFirstHeardView = true;
                        }else if(dataModuleResult.getPageInfo().getTotal()>3){
                            isHasFirstHeardView = true;
                            isHasFirstFootView = true;
                            mStandardAdapter.addHeaderView(mStandardHeardView);
                            mStandardAdapter.addFooterView(mStandardFootView);
                        }
                    }
                }else if(onBooking==2){
                    // The fine list also drops its footers before refilling, in addition to the
                    // flag-guarded removal below.
                    mFineAdapter.removeAllFooterView();
                    mFineDatas.clear();
                    mFineDatas.addAll(dataModuleResult.getPageInfo().getList());
                    mFineAdapter.notifyDataSetChanged();

                    if (isHasSecondHeardView)  mFineAdapter.removeAllHeaderView();
                    if (isHasSecondFootView)   mFineAdapter.removeAllFooterView();

                    if(dataModuleResult.getPageInfo().getTotal()!=0){
                        if(dataModuleResult.getPageInfo().getTotal()<=3){
                            mFineAdapter.addHeaderView(mFineHeardView);
                            isHasSecondHeardView = true;
                        }else if(dataModuleResult.getPageInfo().getTotal()>3){
                            isHasSecondHeardView = true;
                            isHasSecondFootView = true;
                            mFineAdapter.addHeaderView(mFineHeardView);
                            mFineAdapter.addFooterView(mFineFootView);
                        }
                    }
                
                }else if(onBooking==3){
                    mWaxingDatas.clear();
                    mWaxingDatas.addAll(dataModuleResult.getPageInfo().getList());
                    mWaxingAdapter.notifyDataSetChanged();

                    if (isHasThirdHeardView)  mWaxingAdapter.removeAllHeaderView();
                    if (isHasThirdFootView)   mWaxingAdapter.removeAllFooterView();
                    if(dataModuleResult.getPageInfo().getTotal()!=0){
                        if(dataModuleResult.getPageInfo().getTotal()<=3){
                            mWaxingAdapter.addHeaderView(mWaxingHeardView);
                            isHasThirdHeardView = true;
                        }else if(dataModuleResult.getPageInfo().getTotal()>3){
                            isHasThirdHeardView = true;
                            isHasThirdFootView = true;
                            mWaxingAdapter.addHeaderView(mWaxingHeardView);
                            mWaxingAdapter.addFooterView(mWaxingFootView);
                        }
                    }
                }
            }

            // On error the list, header and footer keep their previous content, and only the
            // message is shown.
            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
            }
        }));
    }


    /**
     * Layout resource whose views back the fields of this class.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_wash_care_area;
    }


}
