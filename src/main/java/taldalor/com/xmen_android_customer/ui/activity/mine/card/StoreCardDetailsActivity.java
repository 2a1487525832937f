/*
 * Shows a store card order looked up by the "cardOrderId" extra: card name, card number, balance
 * and the items on the card. The store name comes straight from the "storeName" extra rather than
 * the response, so it appears before the request returns. The expiry time is given to the adapter
 * before the items, so it is already set when setNewData redraws the rows.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.card;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.StoreCardContentAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.mine.card.StoreCardDetailsBean;
import taldalor.com.xmen_android_customer.data.mine.card.StoreOrderDetailBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

/**
 * 门店卡订单详情: extras "cardOrderId" and "storeName"; shows the card's balance and its items.
 */
public class StoreCardDetailsActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private TextView mTvStoreName, mTvCardName, mTvCardNo, mTvBalance;
    /**
     * Only the starting list given to the adapter; setNewData later replaces it with the server's
     * list.
     */
    private List<StoreOrderDetailBean> mItems = new ArrayList<>();
    private StoreCardContentAdapter mAdapter;
    private long cardOrderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_card_details;
    }

    @Override
    public void initView() {
        // Defaults to 0 when the extra is absent, and the request is still sent with that value.
        cardOrderId = getIntent().getLongExtra("cardOrderId", 0);
        mTitleBar = findViewById(R.id.titleBar);
        mTvStoreName = findViewById(R.id.tv_store_name);
        mTvCardName = findViewById(R.id.tv_card_name);
        mTvCardNo = findViewById(R.id.tv_card_no);
        mTvBalance = findViewById(R.id.tv_balance);
        // Not part of the response. The caller supplies it, and a missing extra yields null.
        mTvStoreName.setText(getIntent().getStringExtra("storeName"));
        RecyclerView rvItem = findViewById(R.id.rv_card_item);
        mAdapter = new StoreCardContentAdapter(mItems);
        rvItem.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        rvItem.setAdapter(mAdapter);
    }

    @Override
    public void requestData() {
        mLoadingDialog.show();
        // The map is sent empty; only the card order id selects the record.
        addDisposable(ApiModule.getApiManager().getStoreCardDetails(new HashMap<String, Object>(), cardOrderId)
                .subscribeWith(new HttpResultObserver<StoreCardDetailsBean>() {
                    @Override
                    public void onNext(StoreCardDetailsBean bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        mTvCardName.setText(bean.getCardName());
                        mTvCardNo.setText(bean.getCardNo());
                        // Balance is rounded by NumberUtils.roundDouble and shown after the
                        // balance label and yuan sign.
                        mTvBalance.setText("余额: ¥" + NumberUtils.roundDouble(bean.getBalance()));
                        // Set before setNewData so rows drawn from the new items already see this
                        // expiry.
                        mAdapter.setExpired(bean.getExpiredTime());
                        // A null item list keeps the existing rows, which on first load are the
                        // empty mItems.
                        if (bean.getOrderDetailList() != null) {
                            mAdapter.setNewData(bean.getOrderDetailList());
                        }
                    }

                    // Shows the server's message and dismisses the loading dialog; onError below
                    // also dismisses it, so either failure path closes the dialog.
                    @Override
                    public void apiError(ApiException e) {
                        ToastUtils.showShortToast(e.getMessage());
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoadingDialog.dismiss();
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
    }
}
