/*
 * Loads up to 500 stores in one request chosen by type, shows them in a list, and acts on the
 * tapped store through chooseStore. The intent extras are read once in initView and then shared by
 * chooseStore and requestData; the title bar's right button forwards all of them to
 * StoreMapActivity. A chosen store is returned either directly by chooseStore (types 0 and 1) or
 * through onActivityResult when the map returns one. A FinishActBuyMessage on EventBus closes the
 * screen.
 */
package taldalor.com.xmen_android_customer.ui.activity.store;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.StoreListAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.store.StoreListBean;
import taldalor.com.xmen_android_customer.data.store.StoreListDataBean;
import taldalor.com.xmen_android_customer.message.FinishActBuyMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.PageJumpUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Store list to choose a store from; "地图" shows the same stores on StoreMapActivity, which gets
 * this screen's extras. What a choice does depends on "type", as on the map: 0 returns the store id
 * to StoreFragment, 1 returns the store to VipBuyActivity, 2 books the maintenance items chosen on
 * MaintenanceListActivity at that store, 3 buys the activity "actId" at that store.
 */
public class StoreListActivity extends BaseActivity {

    /**
     * Request code for the map, checked in onActivityResult so that other results are ignored.
     */
    private static final int CHOOSE_FROM_MAP = 301;

    TitleBar mTitleBar;
    RecyclerView mRvStore;

    private StoreListAdapter mAdapter;
    private List<StoreListBean> mStoreListBeans;
    private int mType;
    private double lng;
    private double lat;
    private long carId;
    private String carNo;
    private String goodCodes;
    private String itemIds;
    /**
     * Boxed so that 0 can become null; the value is passed on to the store requests and to
     * BuyActActivity.
     */
    private Long actId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_list;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mRvStore = findViewById(R.id.rv_store);
        lng = getIntent().getDoubleExtra("lng", 0);
        lat = getIntent().getDoubleExtra("lat", 0);
        mType = getIntent().getIntExtra("type", 0);
        carId = getIntent().getLongExtra("carId", 0);
        carNo = getIntent().getStringExtra("carNo");
        // The keys differ from the field names: goodCodes comes from "goodsCodesStr" and itemIds
        // from "autoWorkId", and chooseStore sends them on under the same keys.
        goodCodes = getIntent().getStringExtra("goodsCodesStr");
        itemIds = getIntent().getStringExtra("autoWorkId");
        actId = getIntent().getLongExtra("actId", 0);
        // getLongExtra gives 0 when the extra is missing, for example when the screen is opened
        // for type 0, 1 or 2, and that 0 is turned into null here.
        if (actId == 0) {
            actId = null;
        }

        mStoreListBeans = new ArrayList<>();
        mAdapter = new StoreListAdapter(mBaseActivity, mStoreListBeans);
        mRvStore.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        mRvStore.setAdapter(mAdapter);
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }

            @Override
            public void clickRight(View view) {
                Intent intent = new Intent(mBaseActivity, StoreMapActivity.class);
                // Copies every extra of this screen's intent, so the map works with the same type,
                // coordinates and ids.
                intent.putExtras(getIntent());
                startActivityForResult(intent, CHOOSE_FROM_MAP);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                chooseStore(mStoreListBeans.get(position));
            }
        });
    }

    private void chooseStore(StoreListBean store) {
        // Types 0 and 1 end this screen with a result, while types 2 and 3 start the next screen
        // and leave this list open behind it.
        if (mType == 0) {
            Intent intent = new Intent();
            intent.putExtra("storeId", store.getId());
            setResult(RESULT_OK, intent);
            finish();
        } else if (mType == 1) {
            Intent intent = new Intent();
            intent.putExtra("storeBean", store);
            setResult(RESULT_OK, intent);
            finish();
        } else if (mType == 2) {
            Intent intent = new Intent(mBaseActivity, BookStoreItemActivity.class);
            intent.putExtra("carId", carId);
            intent.putExtra("carNo", carNo);
            intent.putExtra("autoWorkId", itemIds);
            intent.putExtra("goodsCodesStr", goodCodes);
            intent.putExtra("storeId", store.getId());
            intent.putExtra("lng", lng);
            intent.putExtra("lat", lat);
            startActivity(intent);
        } else if (mType == 3) {
            // Type 3 checks the login again before buying; without a login the login screen opens
            // and the store has to be tapped again.
            if (!CheckLoginStatus.isLogined()) {
                PageJumpUtils.jump(mBaseActivity, LoginActivity.class);
                return;
            }
            Intent intent = new Intent(mBaseActivity, BuyActActivity.class);
            intent.putExtra("actId", actId);
            intent.putExtra("storeId", store.getId());
            intent.putExtra("storeName", store.getName());
            startActivity(intent);
        }
    }

    /**
     * A store chosen on the map with a result (type 1) is handed on to this screen's caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result with data from the map is passed unchanged to this screen's caller and the
        // list closes; a cancelled map leaves the list open.
        if (requestCode == CHOOSE_FROM_MAP && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Delivered on the main thread; only a FinishActBuyMessage closes the list, and any other
     * posted object is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object o) {
        if (o instanceof FinishActBuyMessage) {
            finish();
        }
    }

    /**
     * The same requests as the map: the stores of the activity (type 3), of the account (type 1),
     * or all stores around lng/lat.
     */
    @Override
    public void requestData() {
        // Every branch asks for page 1 with a size of 500 and an empty string in the same slot;
        // only the endpoint differs by type.
        Observable<StoreListDataBean> request;
        if (mType == 3) {
            request = ApiModule.getApiManager().getActStoreList(1, 500, lng, lat, "", actId);
        } else if (mType == 1) {
            request = ApiModule.getApiManager().getAccountStoreList(1, 500, lng, lat, "", actId);
        } else {
            request = ApiModule.getApiManager().getStoreList(1, 500, lng, lat, "", actId);
        }
        // The dialog is shown after the request is built but before subscribing, and both
        // callbacks dismiss it.
        mLoadingDialog.show();
        addDisposable(request.subscribeWith(new HttpResultObserver<StoreListDataBean>() {
            @Override
            public void onNext(StoreListDataBean storeListDataBean) {
                super.onNext(storeListDataBean);
                mLoadingDialog.dismiss();
                // Replaced in place because mStoreListBeans is the adapter's list, so a second
                // load doesn't duplicate stores.
                mStoreListBeans.clear();
                mStoreListBeans.addAll(storeListDataBean.getPageInfo().getList());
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
