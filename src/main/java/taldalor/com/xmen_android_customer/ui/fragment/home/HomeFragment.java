/*
 * Builds the home screen as one RecyclerView list of typed rows and refreshes that list from
 * several network calls. initView fills mData with a placeholder layout (initData) and attaches
 * the adapter to that same list (initRecyclerView). It then requests ads: a successful requestAd
 * rebuilds mData and chains requestGroupList, which appends the group-goods section. The adapter
 * and the span lookup both read mData, so every request changes that one list in place and then
 * notifies the adapter. Separate calls check for a newer app version, offer a free VIP card to
 * logged-out users, and save the member's VIP status through SPManger.
 */
package taldalor.com.xmen_android_customer.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.home.HomeFragmentAdapter;
import taldalor.com.xmen_android_customer.base.fragment.BaseFragment;
import taldalor.com.xmen_android_customer.config.Constant;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.apply.StoreApplyStatus;
import taldalor.com.xmen_android_customer.data.home.BaseHomeDate;
import taldalor.com.xmen_android_customer.data.home.HomeActivityInfoBean;
import taldalor.com.xmen_android_customer.data.home.HomeAdvertisingBeanItem;
import taldalor.com.xmen_android_customer.data.home.HomeAllAdvertisingBean;
import taldalor.com.xmen_android_customer.data.home.ItemNormalHome;
import taldalor.com.xmen_android_customer.data.home.RecyclerGroupItemBean;
import taldalor.com.xmen_android_customer.data.home.RecyclerRecommenBean;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsListBean;
import taldalor.com.xmen_android_customer.data.mall.HomeAdvertisingBean;
import taldalor.com.xmen_android_customer.data.mall.HomeBannerBean;
import taldalor.com.xmen_android_customer.data.request.HomeGroupListParams;
import taldalor.com.xmen_android_customer.data.version.VersionInfoBean;
import taldalor.com.xmen_android_customer.data.vipcard.VipCardTypeBean;
import taldalor.com.xmen_android_customer.data.vipcard.VipStatusBean;
import taldalor.com.xmen_android_customer.interfacepackage.CheckApplyStoreListener;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.apply.ApplyForMemberShipActivity;
import taldalor.com.xmen_android_customer.ui.activity.apply.StartStoreBuyActivity;
import taldalor.com.xmen_android_customer.ui.activity.apply.StoreApplySuccessActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.mall.StoreMallListActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.utils.VersionUtils;
import taldalor.com.xmen_android_customer.view.dialog.FreeReceiveSuccefulVipDialog;
import taldalor.com.xmen_android_customer.view.dialog.FreeReceiveVipDialog;
import taldalor.com.xmen_android_customer.view.dialog.VersionTipsRetrofitDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.DialogFreeVipClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    /**
     * mRvHome and mSwipeLayout are assigned by HomeFragment_ViewBinding from rv_home and
     * swipe_layout; nothing in this class sets them.
     */
    RecyclerView mRvHome;
    SwipeRefreshLayout mSwipeLayout;
    /**
     * The list handed to HomeFragmentAdapter; each element's type picks its row kind and grid
     * span. After initData it is only cleared and appended to, so the adapter keeps reading the
     * same instance.
     */
    private List<BaseHomeDate> mData;
    /**
     * The four fixed shortcut entries (type 2), built once in initData and re-inserted after the
     * banner each time requestAd rebuilds mData.
     */
    private List<ItemNormalHome> mNormals;
    private HomeFragmentAdapter mAdapter;
    /**
     * Set only when the server reports a newer version with a download URL.
     */
    private VersionInfoBean mVersionInfoBean;
    /**
     * The dialogs are created in initData, so addClickListener and the dialog shown in onResume
     * depend on initView having run first.
     */
    private FreeReceiveVipDialog mFreeDialog;
    private FreeReceiveSuccefulVipDialog mFreeSuccessfulDialog;
    private VersionTipsRetrofitDialog mRetrofitDialog;

    /**
     * Stores str under the "from" argument key; nothing in this class reads it back.
     */
    public static HomeFragment newInstance(String str) {
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", str);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * initData must run before initRecyclerView, because the adapter and the span lookup read
     * mData, and before addClickListener, which needs mFreeDialog. A pull to refresh reruns
     * requestAd, which rebuilds the list and then the group section, and also refreshes the VIP
     * status. The spinner is stopped in the request callbacks. The free-VIP offer is fetched only
     * when no user is logged in.
     */
    @Override
    public void initView() {
        super.initView();
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        initData();
        initRecyclerView();
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestAd();
                getVipStatusBean();
            }
        });
        requestAd();
        if (!CheckLoginStatus.isLogined()) {
            getVipTips();
        }
        requestVersion();
        addClickListener();
    }

    /**
     * All rows are rebound on every resume; mAdapter stays null until initRecyclerView has run.
     * Constant.isGive works as a one-shot flag: a value of 1 shows the success dialog once and is
     * then reset to 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (Constant.isGive == 1) {
            mFreeSuccessfulDialog.show();
            Constant.isGive = 0;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    /**
     * Each time the fragment becomes visible again (hidden is false), the VIP status is fetched
     * again and row 0 is redrawn.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.e("TTTT", "HOME");
            getVipStatusBean();
        }
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }
    private void requestActivityList() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getHomeActivityList()
                .subscribeWith(new HttpResultObserver<HomeActivityInfoBean>() {
                    @Override
                    public void onNext(HomeActivityInfoBean homeActivityInfoBeans) {
                        super.onNext(homeActivityInfoBeans);
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        mData.clear();
                    }

                    @Override
                    public void apiError(ApiException ex) {
                        ToastUtils.showShortToast(ex.getMessage());
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                }));

    }

    /**
     * Shows the loading dialog and fetches the home ads; a failure only shows a toast and stops
     * the spinners, leaving mData unchanged.
     */
    public void requestAd() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getAd()
                .subscribeWith(new HttpResultObserver<HomeAllAdvertisingBean>() {
                    @Override
                    public void onNext(HomeAllAdvertisingBean homesAdvertisingBeanItem) {
                        super.onNext(homesAdvertisingBeanItem);
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        // Rebuilds from scratch: banner (type 1) at index 0, the four shortcuts at
                        // indices 1 to 4, then the ad block (type 9). If the member-select list is
                        // non-empty, a recommend title (7) and a recommend list (11) follow,
                        // giving 8 rows before requestGroupList adds 2 more.
                        mData.clear();
                        List<HomeAdvertisingBeanItem> homeAdvertisingBeanItems = homesAdvertisingBeanItem.getHomeBanner();
                        HomeBannerBean homeBannerBean = new HomeBannerBean(1);
                        homeBannerBean.setmHomeActivityItemBeans(homeAdvertisingBeanItems);
                        mData.add(homeBannerBean);
                        mData.addAll(mNormals);
                        HomeAdvertisingBean homeAdvertisingBean = new HomeAdvertisingBean(9);
                        homeAdvertisingBean.setmHomeActivityItemBeans(homesAdvertisingBeanItem.getHomeAd());
                        mData.add(homeAdvertisingBean);
                        // Re-tags each banner item with type 3 after the list has already been
                        // handed to the banner bean.
                        for (int i = 0; i < homeAdvertisingBeanItems.size(); i++) {
                            homeAdvertisingBeanItems.get(i).setType(3);
                        }
                        List<HomeAdvertisingBeanItem> homeRecommends = homesAdvertisingBeanItem.getMemberSelect();
                        // The recommend section is added only when the member-select list has
                        // entries, so an empty list removes both of its rows.
                        if (homeRecommends.size() > 0) {
                            BaseHomeDate dateRecommend = new BaseHomeDate(7);
                            mData.add(dateRecommend);
                            RecyclerRecommenBean recyclerRecommenBean = new RecyclerRecommenBean(11);
                            recyclerRecommenBean.setHomeRecommend(homeRecommends);
                            mData.add(recyclerRecommenBean);
                        }
                        // The adapter is notified before the group list is requested, so banner
                        // and ads appear while the goods are still loading. Because the group list
                        // is chained here, it is requested only after ads load successfully.
                        mAdapter.notifyDataSetChanged();
                        requestGroupList();
                    }

                    @Override
                    public void apiError(ApiException ex) {
                        ToastUtils.showShortToast(ex.getMessage());
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                }));
    }

    /**
     * The close callback does nothing here. The get-free button opens LoginActivity and then
     * dismisses the dialog.
     */
    private void addClickListener() {
        mFreeDialog.setClickListener(new DialogFreeVipClickListener() {
            @Override
            public void clickClose(View view) {

            }

            @Override
            public void clickGetFreeListen(View view) {
                Intent intent = new Intent(mBaseActivity, LoginActivity.class);
                startActivity(intent);
                mFreeDialog.dismiss();
            }
        });
    }

    /**
     * The adapter receives mData itself plus a callback that routes its store-status request to
     * checkStoreApplyStatus.
     */
    private void initRecyclerView() {
        mAdapter = new HomeFragmentAdapter(mBaseActivity, mData, new CheckApplyStoreListener() {
            @Override
            public void checkStoreStatus() {
                checkStoreApplyStatus();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mBaseActivity, 4);
        mRvHome.setLayoutManager(gridLayoutManager);
        mRvHome.setAdapter(mAdapter);
        // Grid of 4 columns: shortcut items take one column, goods items half a row, the rest a full row
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // The index i is an adapter position read straight from mData, so rows line up
                // with list order. For example, four type-2 shortcuts at 1 span each fill one row.
                // Eight type-6 placeholders at 2 spans fill four rows. Types 9 and 11 take the
                // default full row.
                int type = mData.get(i).type;
                switch (type) {
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                        return 4;
                    case 2:
                        return 1;
                    case 6:
                    case 8:
                        return 2;
                    case 10:
                        return 4;
                    default:
                        return 4;
                }
            }
        });
    }


    /**
     * Creates the dialogs and the four shortcut items (type 2, ids 1 to 4), then a 16-row
     * placeholder list. That list holds a banner, the four shortcuts, types 3, 4 and 5, and eight
     * type-6 rows, and it shows until requestAd clears it.
     */
    private void initData() {
        mNormals = new ArrayList<>();
        mFreeDialog = new FreeReceiveVipDialog(mBaseActivity);
        mFreeSuccessfulDialog = new FreeReceiveSuccefulVipDialog(mBaseActivity);
        ItemNormalHome maintenanceItem = new ItemNormalHome(2);
        maintenanceItem.setId(1);
        maintenanceItem.setItemName("养护保养");
        maintenanceItem.setResId(R.drawable.home_maintenance);
        ItemNormalHome beautyWashItem = new ItemNormalHome(2);
        beautyWashItem.setId(2);
        beautyWashItem.setItemName("美容洗车");
        beautyWashItem.setResId(R.drawable.home_beauty);
        ItemNormalHome memberMallItem = new ItemNormalHome(2);
        memberMallItem.setId(3);
        memberMallItem.setItemName("会员商城");
        memberMallItem.setResId(R.drawable.home_group);
        ItemNormalHome storePurchaseItem = new ItemNormalHome(2);
        storePurchaseItem.setId(4);
        storePurchaseItem.setItemName("门店集采");
        storePurchaseItem.setResId(R.drawable.home_store_buy);
        // The order of these adds is the left-to-right order of the shortcut row.
        mNormals.add(maintenanceItem);
        mNormals.add(beautyWashItem);
        mNormals.add(memberMallItem);
        mNormals.add(storePurchaseItem);

        mData = new ArrayList<>();
        BaseHomeDate bannerData = new BaseHomeDate(1);
        mData.add(bannerData);
        mData.addAll(mNormals);
        BaseHomeDate activityData = new BaseHomeDate(3);
        mData.add(activityData);
        BaseHomeDate vipCardData = new BaseHomeDate(4);
        mData.add(vipCardData);
        BaseHomeDate groupTitleData = new BaseHomeDate(5);
        mData.add(groupTitleData);
        BaseHomeDate groupItemData = new BaseHomeDate(6);
        mData.add(groupItemData);
        mData.add(new BaseHomeDate(6));
        mData.add(new BaseHomeDate(6));
        mData.add(new BaseHomeDate(6));
        mData.add(new BaseHomeDate(6));
        mData.add(new BaseHomeDate(6));
        mData.add(new BaseHomeDate(6));
        mData.add(new BaseHomeDate(6));
    }

    /**
     * Requests up to 8 goods for sell channel 1 and the stored member id. On success it appends a
     * group title (5) and one full-width wrapper (10) holding every item, each re-tagged as type
     * 6. It appends without clearing, so it relies on requestAd having just cleared mData; a
     * second call without that clear adds a second title and wrapper.
     */
    private void requestGroupList() {
        HomeGroupListParams params = new HomeGroupListParams();
        params.setSellChannel(1);
        params.setLimit(8);
        params.setMemberId(SPManger.getMemberId());
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getGroupList(params)
                .subscribeWith(new HttpResultObserver<List<GeneralGoodsListBean>>() {
                    @Override
                    public void onNext(List<GeneralGoodsListBean> goodsBean) {
                        super.onNext(goodsBean);
                        mLoadingDialog.dismiss();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        BaseHomeDate groupTitleData = new BaseHomeDate(5);
                        mData.add(groupTitleData);
                        for (int i = 0; i < goodsBean.size(); i++) {
                            goodsBean.get(i).setType(6);
                        }
                        RecyclerGroupItemBean recyclerGroupItemBean = new RecyclerGroupItemBean(10);
                        recyclerGroupItemBean.setmGoodsBeans(goodsBean);
                        mData.add(recyclerGroupItemBean);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void apiError(ApiException ex) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(ex.getMessage());
                    }
                }));
    }

    /**
     * A logged-out user gets the login tip dialog and no request is made. Otherwise the returned
     * status picks the next screen: -1 and 3 both open StartStoreBuyActivity. Status 0 and 4 open
     * StoreApplySuccessActivity with type 1. Status 1 opens the store mall with sell channel 2,
     * unlike the 1 that requestGroupList uses. Status 2 opens ApplyForMemberShipActivity with the
     * store id. Any other status only dismisses the loading dialog.
     */
    private void checkStoreApplyStatus() {
        if (!CheckLoginStatus.isLogined()) {
            mTipLoginDialog.show();
            return;
        }
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getStoreApplyStatus(SPManger.getMemberId())
                .subscribeWith(new HttpResultObserver<StoreApplyStatus>() {
                    @Override
                    public void onNext(StoreApplyStatus storeApplyStatus) {
                        super.onNext(storeApplyStatus);
                        mLoadingDialog.dismiss();
                        switch (storeApplyStatus.getStatus()) {
                            case -1: //未创建门店 ,直接进入购买页
                                Intent intent2 = new Intent(mBaseActivity, StartStoreBuyActivity.class);
                                startActivity(intent2);
                                break;
                            case 0://待审核
                            case 4://审核失败
                                Intent intent3 = new Intent(mBaseActivity, StoreApplySuccessActivity.class);
                                intent3.putExtra("type", 1);
                                startActivity(intent3);
                                break;
                            case 1://审核通过
                                Intent intent4 = new Intent(mBaseActivity, StoreMallListActivity.class);
                                intent4.putExtra("sellChannel", 2);
                                startActivity(intent4);
                                break;
                            case 2://待缴费
                                Intent intent5 = new Intent(mBaseActivity, ApplyForMemberShipActivity.class);
                                intent5.putExtra("type", 1);
                                intent5.putExtra("storeId", storeApplyStatus.getStoreId());
                                startActivity(intent5);
                                break;
                            case 3://已过期
                                Intent intent6 = new Intent(mBaseActivity, StartStoreBuyActivity.class);
                                startActivity(intent6);
                                break;
                        }
                    }

                    @Override
                    public void apiError(ApiException ex) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(ex.getMessage());
                    }
                }));
    }


    /**
     * Called by HomeFragment_ViewBinding when the swipe layout is clicked; the body is empty.
     */
    public void onViewClicked() {
    }

    /**
     * Runs without the loading dialog, and errors are ignored. The update dialog appears only when
     * the installed version code is lower than the server's and the download URL is non-empty. For
     * example, installed 5 against server 6 with a URL shows it, while server 5 does not.
     */
    private void requestVersion() {
        addDisposable(ApiModule.getApiManager().checkVersion(11).subscribeWith(new HttpResultObserver<VersionInfoBean>() {
            @Override
            public void onNext(VersionInfoBean versionInfoBean) {
                super.onNext(versionInfoBean);
                if (VersionUtils.getAppVersionCode(mBaseActivity) < versionInfoBean.getVersionCode() &&
                        !TextUtils.isEmpty(versionInfoBean.getDownloadUrl())) {
                    mVersionInfoBean = versionInfoBean;
                    mRetrofitDialog = new VersionTipsRetrofitDialog(mBaseActivity,mVersionInfoBean);
                    mRetrofitDialog.show();
                }
            }

            @Override
            public void apiError(ApiException ex) {
            }
        }));
    }

    /**
     * Only the first card type is checked. The free dialog shows when the list is non-empty and
     * that entry's present value is 1, and an empty list shows nothing.
     */
    public void getVipTips() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getVipCardType()
                .subscribeWith(new HttpResultObserver<List<VipCardTypeBean>>() {
                    @Override
                    public void onNext(List<VipCardTypeBean> vipCardTypeBeans) {
                        super.onNext(vipCardTypeBeans);
                        mLoadingDialog.dismiss();
                        if (!vipCardTypeBeans.isEmpty() && vipCardTypeBeans.get(0).getPresent() == 1) {
                            mFreeDialog.show();
                        }
                    }

                    @Override
                    public void apiError(ApiException ex) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(ex.getMessage());
                    }
                }));
    }
    /**
     * The senior value is always saved. Card id, end time and expiry are saved only when senior is
     * non-zero, so senior 0 leaves earlier card values in place. Row 0 is then redrawn. An error
     * with code 1 resets all four stored values to 0, and any other error code changes nothing.
     */
    private void getVipStatusBean() {
        addDisposable(ApiModule.getApiManager().getVipStatus()
                .subscribeWith(new HttpResultObserver<VipStatusBean>() {
                    @Override
                    public void onNext(VipStatusBean vipStatusBean) {
                        super.onNext(vipStatusBean);
                        SPManger.putVipStatus(vipStatusBean.getSenior());
                        if (vipStatusBean.getSenior() != 0) {
                            SPManger.putVipCardId(vipStatusBean.getCardId());
                        }
                        if (vipStatusBean.getSenior() != 0) {
                            SPManger.putVipCardEndTime(vipStatusBean.getCardEndTime());
                            SPManger.putVipTimeStatus(vipStatusBean.getIsExpire());
                        }
                        mAdapter.notifyItemChanged(0);
                    }

                    @Override
                    public void apiError(ApiException ex) {

                        if (ex.code == 1) {
                            SPManger.putVipStatus(0);
                            SPManger.putVipCardId(0L);
                            SPManger.putVipCardEndTime(0L);
                            SPManger.putVipTimeStatus(0);
                            mAdapter.notifyItemChanged(0);
                        }

                    }
                }));
    }
}
