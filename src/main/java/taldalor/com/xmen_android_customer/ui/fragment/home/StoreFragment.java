/*
 * Shows one car-service store's home page: store header, image banner, store cards, activities and
 * a grouped list of bookable wash and maintenance items, plus actions for calling, navigating,
 * switching store and booking. The store is first found from the device location in onCreateView
 * through requestNearStoreBean. Later it is reloaded by storeId through getStoreDetailsById when
 * the store is picked from the list screen, when a map-choice event arrives, or when the fragment
 * is shown again. Both loaders set storeBean and storeId, then start the card, item and activity
 * requests, all keyed by that storeId. Booking runs item tap, then car choice dialog, then
 * checkStoreItemBook, then the booking screen or the membership tips dialog. The car list behind
 * the choice dialog is refreshed on resume and after a car is added.
 */
package taldalor.com.xmen_android_customer.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.store.StoreActivityAdapter;
import taldalor.com.xmen_android_customer.adapter.store.StoreCardAdapter;
import taldalor.com.xmen_android_customer.adapter.store.StoreMaintenanceAdapter;
import taldalor.com.xmen_android_customer.adapter.store.StoreWashAdapter;
import taldalor.com.xmen_android_customer.adapter.viewpager.StoreBannerViewHolder;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.base.fragment.BaseFragment;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.apply.StoreBean;
import taldalor.com.xmen_android_customer.data.apply.StoreResourceListBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarPageInfo;
import taldalor.com.xmen_android_customer.data.store.StoreActivityBean;
import taldalor.com.xmen_android_customer.data.store.StoreActivityListBean;
import taldalor.com.xmen_android_customer.data.store.StoreCardBean;
import taldalor.com.xmen_android_customer.data.store.StoreCardListBean;
import taldalor.com.xmen_android_customer.data.store.StoreDetailsInfoBean;
import taldalor.com.xmen_android_customer.data.store.StoreMaintenanceBean;
import taldalor.com.xmen_android_customer.data.store.StoreWashBeautyBean;
import taldalor.com.xmen_android_customer.data.store.StoreWashBeautyListBean;
import taldalor.com.xmen_android_customer.message.AddCarSuccessMessage;
import taldalor.com.xmen_android_customer.message.ChooseStoreFromMapMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.addcar.AddCarActivity;
import taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.ActivityDetailsActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.BookStoreItemActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.CreateStoreCardActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.MaintenanceListActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.StoreListActivity;
import taldalor.com.xmen_android_customer.utils.CallPhoneUtils;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.LocationUtils;
import taldalor.com.xmen_android_customer.utils.PageJumpUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.utils.TransferNavigationUtils;
import taldalor.com.xmen_android_customer.view.dialog.ChooseCarNoDialog;
import taldalor.com.xmen_android_customer.view.dialog.TipsDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.ChooseCarNoClickListener;
import taldalor.com.xmen_android_customer.view.dialoginterface.TipClickListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment whose fields hold both the bound views and the mutable selection state (storeId, carId,
 * carNo, actId, lng, lat) that click handlers and network callbacks read and write in turn, so a
 * booking only carries correct ids if the earlier steps of the flow have already run.
 */
public class StoreFragment extends BaseFragment {

    ConvenientBanner mBannerView;
    TextView mTvStoreName;
    ImageView mIvPhone;
    ImageView mIvNavigation;
    TextView mTvOpenTime;
    TextView mTvAddress;
    TextView mTvSwitchStore;
    RecyclerView mRvVipCard;
    TextView mTvCardMore;
    RecyclerView mRvActivity;
    RecyclerView mRvWashBeauty;
    TextView mTvWashMore;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, so the two
     * must stay paired.
     */
    Unbinder fragmentUnbinder;
    Unbinder unbinder;
    TextView mTvTitleBook;

    /**
     * Backing list handed to mStoreActivityAdapter; it is cleared and refilled in place so the
     * adapter keeps seeing the same list instance.
     */
    private List<StoreActivityBean> mStoreActivityDatas;
    private StoreActivityAdapter mStoreActivityAdapter;
    private View mEmptyStoreCardView;
    private TipsDialog mTipsDialog;
    /**
     * Longitude from the last successful location fix, 0.0 until one arrives; passed on to the
     * store list, maintenance list and booking screens.
     */
    public double lng;
    /**
     * Latitude from the last successful location fix, 0.0 until one arrives; used together with
     * lng for the nearest-store lookup.
     */
    public double lat;
    private StoreWashAdapter mStoreWashAdapter;
    private List<StoreWashBeautyBean> mWashCardBeans;
    /**
     * Visible subset of store cards and the very list given to mStoreCardAdapter: at most three
     * entries while collapsed, every entry of mAllCardDataBeans while expanded.
     */
    private List<StoreCardBean> mCardDataBeans;
    /**
     * Full store card list from the last getStoreCardList response; the source the visible list is
     * cut from when the more button toggles.
     */
    private List<StoreCardBean> mAllCardDataBeans = new ArrayList<>();
    private List<StoreWashBeautyBean> mAllWashCardBeans = new ArrayList<>();
    private StoreCardAdapter mStoreCardAdapter;
    /**
     * True while the card list is expanded; decides which way the next tap on the more button
     * goes.
     */
    private boolean showMoreCard;
    private boolean showMoreWash;
    /**
     * Current store from the last details or nearest-store response; null until one succeeds,
     * which is why the phone and navigation clicks check it first.
     */
    private StoreBean storeBean;
    private TipsDialog mCalldialog;
    private TipsDialog mNavigationDialog;

    private StoreMaintenanceAdapter mMaintenanceAdapter;
    /**
     * Rows of the grouped service list: index 0 is always the maintenance row, then the wash,
     * fine-wash and wax rows that have items. Both the click listeners and requestStoreItem depend
     * on this order.
     */
    private List<StoreMaintenanceBean> mStoreMaintenanceBeans;
    private ChooseCarNoDialog mChooseCarNoDialog;
    /**
     * Member's cars from the last requestCars response; the car dialog's item positions index into
     * it.
     */
    private List<CarBean> mCarBeans;
    /**
     * Car picked in the choice dialog; read by checkStoreItemBook and forwarded to the booking
     * screen.
     */
    private long carId;
    /**
     * Id of the tapped wash or beauty item, stored before the login check and the car choice, then
     * used by checkStoreItemBook.
     */
    private long actId;
    private String carNo;
    /**
     * Store every store-scoped request uses; overwritten by each details response, by the store
     * list result and by a map-choice event.
     */
    private long storeId;
    /**
     * Request code for the store list screen opened from the switch-store button.
     */
    public static final int CHOOSE_STORE = 201;


    /**
     * Builds the fragment with the caller's string stored in its arguments under the key "from".
     */
    public static StoreFragment newInstance(String from) {
        StoreFragment mFragment = new StoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onResume() {
        // Refreshes the car list on every resume so a car added elsewhere shows up in the choice
        // dialog; requestCars does nothing when the user is logged out.
        super.onResume();
        requestCars();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible reloads the current store by storeId; hiding the fragment
        // triggers nothing.
        if (!hidden) {
            Log.e("TTTT", "HOME");
            getStoreDetailsById();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Registers for the map-choice and car-added events handled in getMessage; onDestroyView
        // unregisters, and the two calls must stay balanced.
        EventBus.getDefault().register(this);
        // Both more buttons start hidden; getStoreCardList shows the card one only when more than
        // three cards come back.
        mTvCardMore.setVisibility(View.GONE);
        mTvWashMore.setVisibility(View.GONE);
        // Order matters: adapters are made in initRecyclerView and dialogs in initDialog before
        // addClickListener attaches listeners to them.
        initRecyclerView();
        initDialog();
        addClickListener();
        requestCars();

    }

    /**
     * Creates the four dialogs once and reuses them; their content text is filled in just before
     * each show.
     */
    private void initDialog() {
        mChooseCarNoDialog = new ChooseCarNoDialog(mBaseActivity);
        mCalldialog = new TipsDialog(mBaseActivity,"");
        mNavigationDialog = new TipsDialog(mBaseActivity,"");
        mTipsDialog = new TipsDialog(mBaseActivity,"");
        // mTipsDialog is the membership prompt raised when checkStoreItemBook gets the special
        // response code, so its confirm button gets its own label here.
        mTipsDialog.setRightButton("成为会员");
    }

    /**
     * Wires every click target to the shared state, so each handler reads the fields that were
     * valid when it fires rather than when it was attached.
     */
    private void addClickListener() {
        mStoreCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Card purchase needs a logged-in user; logged-out users go to login and the tap
                // is dropped, not resumed after login.
                if (!CheckLoginStatus.isLogined()){
                    PageJumpUtils.jump(mBaseActivity,LoginActivity.class);
                    return;
                }

                Intent intent = new Intent(mBaseActivity, CreateStoreCardActivity.class);
                // Position indexes the visible list mCardDataBeans, which equals the adapter's
                // data, so it stays correct whether the list is collapsed or expanded.
                intent.putExtra("cardId",mCardDataBeans.get(position).getCardId());
                intent.putExtra("storeId",storeId);
                intent.putExtra("storeName",storeBean.getName());
                startActivity(intent);
            }
        });
        mStoreActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mBaseActivity, ActivityDetailsActivity.class);
                StoreActivityBean storeActivityBean = mStoreActivityDatas.get(position);
                // Passes the tapped activity's own storeId rather than the fragment's storeId,
                // together with its id, type and name.
                intent.putExtra("actId", storeActivityBean.getActivityId());
                intent.putExtra("storeId", storeActivityBean.getStoreId());
                intent.putExtra("actType", storeActivityBean.getActivityType());
                intent.putExtra("actName", storeActivityBean.getActivityName());
                startActivity(intent);
            }
        });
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
            public void setItemClick(BaseQuickAdapter adapter,View view, int position) {
                // Records the picked car and then starts the server-side booking check using that
                // car, the item in actId and the store in storeId.
                carNo = mCarBeans.get(position).getCarNo();
                carId = mCarBeans.get(position).getId();
                mChooseCarNoDialog.dismiss();
                checkStoreItemBook();
            }
        });
        mCalldialog.setClickListener(new TipClickListener() {
            @Override
            public void clickCancel(View view) {
                mCalldialog.dismiss();
            }

            @Override
            public void clickSure(View view) {
                // Dials storeBean's number; the phone click has already checked that storeBean is
                // set and the number is not empty before showing this dialog.
                CallPhoneUtils.callPhone(mBaseActivity, storeBean.getTel());
                mCalldialog.dismiss();
            }
        });
        mTipsDialog.setClickListener(new TipClickListener() {
            @Override
            public void clickCancel(View view) {
                mTipsDialog.dismiss();
            }

            @Override
            public void clickSure(View view) {
                Intent intent = new Intent(mBaseActivity, VipBuyActivity.class);
                // The membership screen is opened with a fixed position extra of 2.
                intent.putExtra("position",2);
                startActivity(intent);
                mTipsDialog.dismiss();
            }
        });

        mNavigationDialog.setClickListener(new TipClickListener() {
            @Override
            public void clickCancel(View view) {
                mNavigationDialog.dismiss();
            }

            @Override
            public void clickSure(View view) {
                // Starts external navigation to the current store's coordinates, passed as
                // latitude then longitude.
                TransferNavigationUtils.GaodeNavigation(mBaseActivity,storeBean.getLatitude(),storeBean.getLongitude());
                mNavigationDialog.dismiss();
            }
        });
        mMaintenanceAdapter.setStoreWashCarItemClick(new StoreMaintenanceAdapter.StoreWashCarItemClick() {
            @Override
            public void itemClickListener(BaseQuickAdapter adapter, View view, int childPosition, int groupPosition) {
                // Resolves the tapped item through the group row and then the child inside it,
                // e.g. groupPosition 1 and childPosition 2 is the third item of the wash row; the
                // id is kept even if the login check below then leaves.
                actId = mStoreMaintenanceBeans.get(groupPosition).getmStoreWashItems().get(childPosition).getId();
                if (!CheckLoginStatus.isLogined()){
                    Intent intent = new Intent(mBaseActivity,LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Booking continues in the car dialog's setItemClick, which leads on to
                // checkStoreItemBook.
                mChooseCarNoDialog.show();
            }
        });

        mMaintenanceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Row 0 is always the maintenance row that requestStoreItem adds first; its click
                // opens the maintenance list screen instead of expanding.
                if (position == 0) {

                    if (!CheckLoginStatus.isLogined()){
                        PageJumpUtils.jump(mBaseActivity,LoginActivity.class);
                        return;
                    }

                    Intent intent = new Intent(mBaseActivity, MaintenanceListActivity.class);
                    intent.putExtra("type",0);
                    intent.putExtra("storeId",storeId);
                    intent.putExtra("lng",lng);
                    intent.putExtra("lat",lat);
                    startActivity(intent);
                    return;
                }
                // Any other row toggles its open flag and redraws only that row, which shows or
                // hides its child items.
                StoreMaintenanceBean storeMaintenanceBean = mStoreMaintenanceBeans.get(position);
                if (storeMaintenanceBean.isOpen()) {
                    storeMaintenanceBean.setOpen(false);
                } else {
                    storeMaintenanceBean.setOpen(true);
                }
                mMaintenanceAdapter.notifyItemChanged(position);
            }
        });

    }

    /**
     * Sets up the three vertical lists, each with its own LinearLayoutManager, since a layout
     * manager can be attached to only one RecyclerView.
     */
    private void initRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        // Inflated without a parent and used as the card list's empty view, shown when
        // mCardDataBeans has no entries.
        mEmptyStoreCardView = LayoutInflater.from(mBaseActivity).inflate(R.layout.empty_store_item, null);

        mCardDataBeans = new ArrayList<>();
        mRvVipCard.setLayoutManager(mLinearLayoutManager);
        // The adapter gets the mCardDataBeans instance itself, which is why later code always
        // clears and refills that list instead of replacing it.
        mStoreCardAdapter = new StoreCardAdapter(mBaseActivity, mCardDataBeans);
        mStoreCardAdapter.setEmptyView(mEmptyStoreCardView);
        mRvVipCard.setAdapter(mStoreCardAdapter);
        // Turns off this RecyclerView's own nested scrolling; the activity and service lists below
        // get the same setting.
        mRvVipCard.setNestedScrollingEnabled(false);

        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mStoreActivityDatas = new ArrayList<>();
        mRvActivity.setLayoutManager(mLinearLayoutManager2);
        mStoreActivityAdapter = new StoreActivityAdapter(mBaseActivity, mStoreActivityDatas);
        mRvActivity.setAdapter(mStoreActivityAdapter);
        mRvActivity.setNestedScrollingEnabled(false);


        LinearLayoutManager mLinearLayoutManager3 = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mStoreMaintenanceBeans = new ArrayList<>();
        mRvWashBeauty.setLayoutManager(mLinearLayoutManager3);
        // Service rows adapter over mStoreMaintenanceBeans; requestStoreItem rebuilds that list in
        // place.
        mMaintenanceAdapter = new StoreMaintenanceAdapter(mBaseActivity, mStoreMaintenanceBeans);
        mRvWashBeauty.setAdapter(mMaintenanceAdapter);
        mRvWashBeauty.setNestedScrollingEnabled(false);

    }

    /**
     * Delivered on the main thread, so it can touch views and start requests directly; the
     * parameter is Object and the message's class picks the branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object message) {
        if (message instanceof ChooseStoreFromMapMessage){
            // A store picked on the map replaces storeId, then the whole page reloads for it.
            storeId = ((ChooseStoreFromMapMessage) message).getStoreId();
            getStoreDetailsById();

        }else if (message instanceof AddCarSuccessMessage){
            // A newly added car makes the car list reload so the choice dialog includes it.
            requestCars();
        }
    }



    /**
     * Dispatches header and section clicks by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_switch_store:
                Intent intent = new Intent(mBaseActivity,StoreListActivity.class);
                intent.putExtra("lng",lng);
                intent.putExtra("lat",lat);
                // Opened for a result; onActivityResult reads the chosen store's id from the
                // returned data.
                startActivityForResult(intent,CHOOSE_STORE);
                break;
            case R.id.iv_phone:
                // Nothing happens before a store has loaded.
                if (storeBean == null) return;
                if (TextUtils.isEmpty(storeBean.getTel())){
                    ToastUtils.showShortToast("抱歉,该门店暂未录入电话。");
                    return;
                }
                mCalldialog.setContent("是否拨打电话:"+storeBean.getTel());
                mCalldialog.show();
                break;

            case R.id.iv_navigation:
                if (storeBean == null) return;
                mNavigationDialog.setContent("是否打开高德地图并导航至:"+storeBean.getAddress());
                mNavigationDialog.show();
                break;
            case R.id.tv_card_more:
                // Collapsing copies the first three full-list entries back; the button is only
                // visible when getStoreCardList found more than three, so those indexes exist.
                if (showMoreCard) {
                    mCardDataBeans.clear();
                    for (int i = 0; i < 3; i++) {
                        mCardDataBeans.add(mAllCardDataBeans.get(i));
                    }
                    showMoreCard = false;
                    mTvCardMore.setText("查看更多");
                } else {
                    mCardDataBeans.clear();
                    mCardDataBeans.addAll(mAllCardDataBeans);
                    showMoreCard = true;
                    mTvCardMore.setText("收起");
                }
                // Adapter is told only after the list has been rebuilt in place.
                mStoreCardAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_wash_more:
                if (showMoreWash) {
                    mWashCardBeans.clear();
                    for (int i = 0; i < 3; i++) {
                        mWashCardBeans.add(mAllWashCardBeans.get(i));
                    }
                    showMoreWash = false;
                    mTvWashMore.setText("查看更多");
                } else {
                    mWashCardBeans.clear();
                    mWashCardBeans.addAll(mAllWashCardBeans);
                    showMoreWash = true;
                    mTvWashMore.setText("收起");
                }
                break;
            case R.id.iv_reservation:

                // Same login gate and same extras as the maintenance row click, so both entry
                // points open the maintenance list identically.
                if (!CheckLoginStatus.isLogined()){
                    PageJumpUtils.jump(mBaseActivity,LoginActivity.class);
                    return;
                }
                Intent intent1 = new Intent(mBaseActivity, MaintenanceListActivity.class);
                intent1.putExtra("type",0);
                intent1.putExtra("storeId",storeId);
                intent1.putExtra("lng",lng);
                intent1.putExtra("lat",lat);
                startActivity(intent1);

                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with data is handled; its storeId extra (0 if absent) replaces the current
        // store and the details reload.
        if (data == null)
            return;
        storeId = data.getLongExtra("storeId",0);
        getStoreDetailsById();
    }

    /**
     * Loads the store's wash and beauty items and groups them into service rows by the first digit
     * of each item's onlineBook value.
     */
    private void requestStoreItem() {
        mLoadingDialog.show();
        HttpResultObserver<StoreWashBeautyListBean> disposableObserver = new HttpResultObserver<StoreWashBeautyListBean>() {
            @Override
            public void onNext(StoreWashBeautyListBean storeWashBeautyListBean) {
                super.onNext(storeWashBeautyListBean);
                mLoadingDialog.dismiss();
                // The row list is rebuilt from scratch on each response so rows from a previous
                // store don't remain.
                mStoreMaintenanceBeans.clear();

                StoreMaintenanceBean maintenanceBean = new StoreMaintenanceBean();
                maintenanceBean.setTitle("保养服务");
                // The maintenance row gets a fixed minimum price of 300 and no child items from
                // this response.
                maintenanceBean.setMinPrice(300);

                StoreMaintenanceBean washCarBean = new StoreMaintenanceBean();
                washCarBean.setTitle("标准洗车");
                List<StoreWashBeautyBean> washDatas = new ArrayList<>();
                washCarBean.setmStoreWashItems(washDatas);

                StoreMaintenanceBean beautyBean = new StoreMaintenanceBean();
                beautyBean.setTitle("全车精洗");
                List<StoreWashBeautyBean> beautyDatas = new ArrayList<>();
                beautyBean.setmStoreWashItems(beautyDatas);

                StoreMaintenanceBean waxBean = new StoreMaintenanceBean();
                waxBean.setTitle("全车打蜡");
                List<StoreWashBeautyBean> waxDatas = new ArrayList<>();
                waxBean.setmStoreWashItems(waxDatas);

                List<StoreWashBeautyBean> datas = storeWashBeautyListBean.getAutoworks();

                for (int i = 0; i < datas.size(); i++) {
                    StoreWashBeautyBean washBeautyBean = datas.get(i);
                    // Category is the first character of onlineBook as a decimal string: 15 gives
                    // "1" (wash), 23 gives "2" (fine wash), 3 gives "3" (wax); any other first
                    // character, such as "4" or a minus sign, drops the item.
                    String substring = String.valueOf(washBeautyBean.getOnlineBook()).substring(0, 1);
                    if (substring.equals("1")) {
                        washDatas.add(washBeautyBean);
                    } else if (substring.equals("2")) {
                        beautyDatas.add(washBeautyBean);
                    } else if (substring.equals("3")) {
                        waxDatas.add(washBeautyBean);
                    }
                }

                //把洗车和美容添加到一个bean中
                mStoreMaintenanceBeans.add(maintenanceBean);

                // A category row is added only when it has items, so row positions after 0 vary
                // per store.
                if (washDatas.size() != 0) {
                    // Starts from the first item's price and keeps the lowest: prices 40, 25, 30
                    // give 25, which becomes the row's minimum price.
                    double minPrice = washDatas.get(0).getServicePrice();
                    for (int i = 0; i < washDatas.size(); i++){

                        if (minPrice > washDatas.get(i).getServicePrice()){
                            minPrice = washDatas.get(i).getServicePrice();
                        }
                    }
                    washCarBean.setMinPrice(minPrice);
                    mStoreMaintenanceBeans.add(washCarBean);
                }

                if (beautyDatas.size() != 0) {
                    double minPrice = beautyDatas.get(0).getServicePrice();
                    for (int i = 0; i < beautyDatas.size(); i++){

                        if (minPrice > beautyDatas.get(i).getServicePrice()){
                            minPrice = beautyDatas.get(i).getServicePrice();
                        }
                    }
                    beautyBean.setMinPrice(minPrice);
                    mStoreMaintenanceBeans.add(beautyBean);
                }

                if (waxDatas.size() != 0) {

                    double minPrice = waxDatas.get(0).getServicePrice();
                    for (int i = 0; i < waxDatas.size(); i++){

                        if (minPrice > waxDatas.get(i).getServicePrice()){
                            minPrice = waxDatas.get(i).getServicePrice();
                        }
                    }
                    waxBean.setMinPrice(minPrice);
                    mStoreMaintenanceBeans.add(waxBean);
                }

                if (mStoreMaintenanceBeans.size() == 0){
                    mTvTitleBook.setVisibility(View.GONE);
                }else {
                    mTvTitleBook.setVisibility(View.VISIBLE);
                }
                // Full refresh, since rows may have been added or removed.
                mMaintenanceAdapter.notifyDataSetChanged();
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
            }
        };
        // addDisposable ties the request to the fragment's disposables; requestNearStoreBean and
        // getStoreActivityListBean register their requests the same way.
        addDisposable(ApiModule.getApiManager().getSoreWashList(storeId).subscribeWith(disposableObserver));
    }


    /**
     * Finds the nearest store to lng and lat and renders it like getStoreDetailsById, except that
     * the banner receives the response's image list as is.
     */
    private void requestNearStoreBean() {
        mLoadingDialog.show();
        HttpResultObserver<StoreDetailsInfoBean> disposableObserver = new HttpResultObserver<StoreDetailsInfoBean>() {
            @Override
            public void onNext(StoreDetailsInfoBean storeDetailsInfoBean) {
                super.onNext(storeDetailsInfoBean);
                mLoadingDialog.dismiss();
                // From here on storeId comes from the nearest store, so the three follow-up
                // requests load that store's data.
                storeBean = storeDetailsInfoBean.getStoreDetailDTO().getStore();
                storeId = storeDetailsInfoBean.getStoreDetailDTO().getStore().getId();
                mTvOpenTime.setText("营业时间: " + storeBean.getOpeningStartTime() + " - " + storeBean.getOpeningEndTime());
                mTvStoreName.setText(storeBean.getName());
                // Address line joins the province, city and district names and the street address
                // with no separators between them.
                mTvAddress.setText("地址: " + storeBean.getPname() + storeBean.getCname() + storeBean.getDname() + storeBean.getAddress());
                mBannerView.setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new StoreBannerViewHolder(mBaseActivity,itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_view_pager;
                    }
                }, storeDetailsInfoBean.getStoreDetailDTO().getStoreResourceList()).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});


                mBannerView.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        CheckLoginStatus.isLogined();
                    }
                });
                // Three independent loads share the one loading dialog, so whichever of them
                // finishes first dismisses it.
                getStoreCardList();
                requestStoreItem();
                getStoreActivityListBean();
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
            }
        };
        // Called from the location callback both after a fix and after a location error, in which
        // case lng and lat keep their previous values.
        addDisposable(ApiModule.getApiManager().getNearStoreBean(lng, lat).subscribeWith(disposableObserver));
    }

    /**
     * Loads the store's cards, keeping the full list and showing at most three until expanded: 5
     * cards show 3 and reveal the more button; 2 cards show both and hide it.
     */
    public void getStoreCardList() {
        mLoadingDialog.show();
        HttpResultObserver<StoreCardListBean> disposableObserver = new HttpResultObserver<StoreCardListBean>() {
            @Override
            public void onNext(StoreCardListBean cardListBean) {
                super.onNext(cardListBean);
                mLoadingDialog.dismiss();
                mAllCardDataBeans.clear();
                // Full list is replaced, not appended, so switching stores doesn't mix cards.
                mAllCardDataBeans.addAll(cardListBean.getCardAndOrderVOList());
                mCardDataBeans.clear();
                if (mAllCardDataBeans.size() <= 3) {
                    mTvCardMore.setVisibility(View.GONE);
                    mCardDataBeans.addAll(mAllCardDataBeans);
                } else {
                    for (int i = 0; i < 3; i++) {
                        mCardDataBeans.add(mAllCardDataBeans.get(i));
                    }
                    mTvCardMore.setVisibility(View.VISIBLE);
                }

                mStoreCardAdapter.notifyDataSetChanged();
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                // Card load failures are shown to the user as a toast; the activity and item loads
                // only dismiss the loading dialog.
                ToastUtils.showShortToast(e.getMessage());
            }
        };
        addDisposable(ApiModule.getApiManager().getStoreCardList(storeId).subscribeWith(disposableObserver));
    }

    /**
     * Reloads the page for storeId and then chains the card, item and activity requests, the same
     * way requestNearStoreBean does.
     */
    public void getStoreDetailsById() {
        mLoadingDialog.show();
        HttpResultObserver<StoreDetailsInfoBean> disposableObserver = new HttpResultObserver<StoreDetailsInfoBean>() {
            @Override
            public void onNext(StoreDetailsInfoBean storeDetailsInfoBean) {
                super.onNext(storeDetailsInfoBean);
                mLoadingDialog.dismiss();
                storeBean = storeDetailsInfoBean.getStoreDetailDTO().getStore();
                // The response's store id replaces storeId, keeping it in step with storeBean for
                // the follow-up requests.
                storeId = storeDetailsInfoBean.getStoreDetailDTO().getStore().getId();
                mTvOpenTime.setText("营业时间: " + storeBean.getOpeningStartTime() + " - " + storeBean.getOpeningEndTime());
                mTvStoreName.setText(storeBean.getName());
                mTvAddress.setText("地址: " + storeBean.getPname() + storeBean.getCname() + storeBean.getDname() + storeBean.getAddress());
                List<StoreResourceListBean> storeResourceList = new ArrayList<>();
                // With no store images the banner still gets one entry, a placeholder image, so it
                // always has at least one page.
                if (storeDetailsInfoBean.getStoreDetailDTO().getStoreResourceList().size() == 0) {
                    StoreResourceListBean emptyImage = new StoreResourceListBean();
                    emptyImage.setUrl("http://img.store.example/web/img/storeEmpty.png");
                    storeResourceList.add(emptyImage);
                } else {
                    storeResourceList.addAll(storeDetailsInfoBean.getStoreDetailDTO().getStoreResourceList());
                }
                mBannerView.setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new StoreBannerViewHolder(mBaseActivity,itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_view_pager;
                    }
                }, storeResourceList).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});

                mBannerView.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        CheckLoginStatus.isLogined();
                    }
                });
                getStoreCardList();
                requestStoreItem();
                getStoreActivityListBean();
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
            }
        };
        addDisposable(ApiModule.getApiManager().getStoreDetailsBean(storeId).subscribeWith(disposableObserver));
    }

    /**
     * Replaces the activity list with the store's activities; positions in it are what the
     * activity click handler indexes.
     */
    public void getStoreActivityListBean() {
        mLoadingDialog.show();
        HttpResultObserver<StoreActivityListBean> disposableObserver = new HttpResultObserver<StoreActivityListBean>() {
            @Override
            public void onNext(StoreActivityListBean activityListBean) {
                super.onNext(activityListBean);
                mLoadingDialog.dismiss();
                mStoreActivityDatas.clear();
                mStoreActivityDatas.addAll(activityListBean.getActivityStoreList());
                mStoreActivityAdapter.notifyDataSetChanged();
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
            }
        };
        addDisposable(ApiModule.getApiManager().getStoreActivityListBean(storeId).subscribeWith(disposableObserver));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound before location starts, because the location result leads to
        // requestNearStoreBean, which writes to them.
        fragmentUnbinder = ButterKnife.bind(this, view);

        // Location starts on every view creation; its result sets lat and lng and then loads the
        // nearest store.
        LocationUtils.startLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result is ignored entirely, so no store request is made for it.
                if (aMapLocation != null) {
                    // Error code 0 is the success case; only then are lat and lng updated.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        lat = aMapLocation.getLatitude();//获取纬度
                        lng = aMapLocation.getLongitude();//获取经度
                        aMapLocation.getAccuracy();//获取精度信息
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(aMapLocation.getTime());
                        df.format(date);//定位时间
                        String adderss = aMapLocation.getProvince() + "  " + aMapLocation.getCity() + " " + aMapLocation.getCountry() + " "
                                + aMapLocation.getAddress() + "  " + aMapLocation.getAoiName() + " latitude=" +
                                aMapLocation.getLatitude() + "   longitude=" + aMapLocation.getLongitude();
                        Log.e("Address", adderss);
                        requestNearStoreBean();
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        requestNearStoreBean();
                    }
                }
            }
        });

        return view;
    }


    /**
     * Loads the member's cars for the choice dialog; without a login it returns before showing the
     * loading dialog or sending any request.
     */
    public void requestCars() {
        boolean logined = CheckLoginStatus.isLogined();
        if (!logined){
            return;
        }

        mLoadingDialog.show();

        HttpResultObserver<CarPageInfo> disposableObserver = new HttpResultObserver<CarPageInfo>() {
            @Override
            public void onNext(CarPageInfo pageInfo) {
                super.onNext(pageInfo);
                mLoadingDialog.dismiss();
                mCarBeans = pageInfo.getPageInfo().getList();
                // The dialog gets the new list, keeping its positions in step with mCarBeans for
                // setItemClick.
                mChooseCarNoDialog.setNewCars(mCarBeans);
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
            }
        };
        addDisposable(ApiModule.getApiManager().getClientCars(SPManger.getMemberId(), 1, 100).subscribeWith(disposableObserver));

    }

    /**
     * Asks the server whether the chosen car may book item actId, then opens booking, shows the
     * membership prompt or toasts the message, depending on the returned code.
     */
    public void checkStoreItemBook() {
        mLoadingDialog.show();

        EmptyObserver<ObjectData> disposableObserver = new EmptyObserver<ObjectData>() {
            @Override
            public void onNext(ObjectData objectData) {
                super.onNext(objectData);
                mLoadingDialog.dismiss();
                // Code 0 opens the booking screen with the selected car, item, store and location;
                // the item id is sent as a String under autoWorkId.
                if (objectData.getCode() == 0) {
                    Intent intent = new Intent(mBaseActivity, BookStoreItemActivity.class);
                    intent.putExtra("carId",carId);
                    intent.putExtra("carNo",carNo);
                    intent.putExtra("autoWorkId",String.valueOf(actId));
                    intent.putExtra("storeId",storeId);
                    intent.putExtra("lng",lng);
                    intent.putExtra("lat",lat);
                    startActivity(intent);

                }else if (objectData.getCode() == 28002003){
                    mTipsDialog.setContent(objectData.getMsg());
                    mTipsDialog.show();
                }else {
                    ToastUtils.showShortToast(objectData.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Unlike the HttpResultObserver callbacks, this observer's failures only close the
                // loading dialog, with no message to the user.
                mLoadingDialog.dismiss();
            }
        };
        addDisposable(ApiModule.getApiManager().checkStoreItemBook(carId,actId,SPManger.getMemberId()).subscribeWith(disposableObserver));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in initView and releases the view binding so events and handlers
        // no longer reach views that are gone.
        EventBus.getDefault().unregister(this);
        fragmentUnbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        // Layout resource for this fragment.
        return R.layout.fragment_store;
    }
}
