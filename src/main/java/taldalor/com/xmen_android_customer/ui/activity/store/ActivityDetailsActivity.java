/*
 * Loads one store activity by actId and shows its banner, name, price, struck-through original
 * price, store name and item list. requestData fills the views and refills mItems in place for the
 * adapter, and it remembers storeName. The buy button then either opens StoreListActivity with
 * type 3 so the user picks a store, or, when a storeId came in the intent, goes straight to
 * BuyActActivity with actId, storeId and that storeName. Buying requires a login first.
 */
package taldalor.com.xmen_android_customer.ui.activity.store;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.store.StoreCouponItemAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.store.StoreActivityDetailsBean;
import taldalor.com.xmen_android_customer.data.store.StoreCouponActivityBean;
import taldalor.com.xmen_android_customer.data.store.StoreCouponItemsBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店活动详情：首页、H5 进入时先选门店，门店页进入（带 storeId）直接购买
 */
public class ActivityDetailsActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private ImageView mIvAct;
    private TextView mTvActName;
    private TextView mTvStoreName;
    private TextView mTvActPrices;
    private TextView mTvOriginalPrice;
    private TextView mTvBuy;

    private List<StoreCouponItemsBean> mItems;
    private StoreCouponItemAdapter mItemAdapter;
    /**
     * Both ids default to 0 when the extra is missing; a storeId of 0 is what makes the buy button
     * send the user to pick a store.
     */
    private long actId;
    private long storeId;
    /**
     * Set only when the response carries a store; it stays null before the response arrives or
     * when no store is sent, and is passed on as it is.
     */
    private String storeName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_details;
    }

    @Override
    public void initView() {
        actId = getIntent().getLongExtra("actId", 0);
        storeId = getIntent().getLongExtra("storeId", 0);
        mTitleBar = findViewById(R.id.title_bar);
        mIvAct = findViewById(R.id.iv_act);
        mTvActName = findViewById(R.id.tv_act_name);
        mTvStoreName = findViewById(R.id.tv_store_name);
        mTvActPrices = findViewById(R.id.tv_act_prices);
        mTvOriginalPrice = findViewById(R.id.tv_original_price);
        mTvBuy = findViewById(R.id.tv_buy);
        // The title comes from the "actName" extra rather than the response, so it shows before
        // loading finishes.
        TextView tvTitle = mTitleBar.findViewById(R.id.title_bar_tv_title);
        tvTitle.setText(getIntent().getStringExtra("actName"));

        mItems = new ArrayList<>();
        RecyclerView rvItem = findViewById(R.id.rv_item);
        rvItem.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        mItemAdapter = new StoreCouponItemAdapter(mBaseActivity, mItems);
        rvItem.setAdapter(mItemAdapter);
        rvItem.setNestedScrollingEnabled(false);
    }

    @Override
    public void requestData() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getStoreActivityDetailsBean(actId)
                .subscribeWith(new HttpResultObserver<StoreActivityDetailsBean>() {
                    @Override
                    public void onNext(StoreActivityDetailsBean bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        // The response must carry couponActivityDto and its image; their fields
                        // drive every view below except the store name.
                        StoreCouponActivityBean coupon = bean.getCouponActivityDto();
                        ImagLoader.loadImg(mBaseActivity, coupon.getImg().getBannerApp(), mIvAct);
                        mTvActName.setText(coupon.getName());
                        mTvActPrices.setText("¥ " + NumberUtils.formatPrice(coupon.getPrice()));
                        mTvOriginalPrice.setText("原价: ¥" + NumberUtils.formatPrice(coupon.getOriginalPrice()));
                        // setFlags replaces all of the paint's flags, so anti-aliasing is set
                        // again together with the strike-through.
                        mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        if (bean.getStoreBaseDTO() != null) {
                            storeName = bean.getStoreBaseDTO().getName();
                            mTvStoreName.setText(storeName);
                        }
                        // mItems is the adapter's own list, so it is refilled in place rather than
                        // replaced.
                        mItems.clear();
                        mItems.addAll(coupon.getItems());
                        mItemAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void apiError(ApiException exception) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(exception.getMessage());
                    }
                }));
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
        mTvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login the user is sent to LoginActivity and has to tap buy again
                // afterwards.
                if (!CheckLoginStatus.isLogined()) {
                    startActivity(new Intent(mBaseActivity, LoginActivity.class));
                    return;
                }
                if (storeId == 0) { //未指定门店，先选择门店
                    Intent intent = new Intent(mBaseActivity, StoreListActivity.class);
                    intent.putExtra("actId", actId);
                    // Type 3 makes StoreListActivity list this activity's stores and open
                    // BuyActActivity for the store chosen.
                    intent.putExtra("type", 3);
                    // Saved coordinates are strings: an empty one is sent as 0, and any other is
                    // parsed, so "31.2" becomes 31.2.
                    intent.putExtra("lat", TextUtils.isEmpty(SPManger.getLat()) ? 0 : Double.valueOf(SPManger.getLat()));
                    intent.putExtra("lng", TextUtils.isEmpty(SPManger.getLng()) ? 0 : Double.valueOf(SPManger.getLng()));
                    startActivity(intent);
                } else {
                    // A store came with the intent, so the store step is skipped.
                    Intent intent = new Intent(mBaseActivity, BuyActActivity.class);
                    intent.putExtra("actId", actId);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("storeName", storeName);
                    startActivity(intent);
                }
            }
        });
    }
}
