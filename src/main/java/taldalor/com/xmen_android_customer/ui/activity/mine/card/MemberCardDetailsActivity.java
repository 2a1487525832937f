/*
 * Shows a platform card order looked up by the "cardOrderId" extra: card name, car number, price,
 * end date, the owning store and the card's operation log. One request in requestData fills
 * everything. The card order, the store and the log list are each null-checked on their own, so a
 * missing part leaves its views as the layout drew them while the other parts still fill.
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
import taldalor.com.xmen_android_customer.adapter.MemberCarLogAadapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.mine.card.CardOrderBean;
import taldalor.com.xmen_android_customer.data.mine.card.MemberCardDetailsBean;
import taldalor.com.xmen_android_customer.data.mine.card.OptListBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

/**
 * 平台卡订单详情: extra "cardOrderId"; shows the card, its store and the card's log.
 */
public class MemberCardDetailsActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private TextView mTvCardName, mTvCarNo, mTvPrice, mTvEndTime, mTvStoreName;
    /**
     * Only the starting list given to the adapter. setNewData later hands the adapter the server's
     * own list, so the response never updates this field.
     */
    private List<OptListBean> mLogs = new ArrayList<>();
    private MemberCarLogAadapter mAdapter;
    private long cardOrderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_card_details;
    }

    @Override
    public void initView() {
        // Defaults to 0 when the extra is absent, and the request is still sent with that value.
        cardOrderId = getIntent().getLongExtra("cardOrderId", 0);
        mTitleBar = findViewById(R.id.titleBar);
        mTvCardName = findViewById(R.id.tv_card_name);
        mTvCarNo = findViewById(R.id.tv_car_no);
        mTvPrice = findViewById(R.id.tv_price);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mTvStoreName = findViewById(R.id.tv_store_name);
        RecyclerView rvLog = findViewById(R.id.rv_log);
        mAdapter = new MemberCarLogAadapter(mLogs);
        rvLog.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        rvLog.setAdapter(mAdapter);
    }

    @Override
    public void requestData() {
        mLoadingDialog.show();
        // The map is sent empty; only the card order id selects the record.
        addDisposable(ApiModule.getApiManager().getMemberCardDetails(new HashMap<String, Object>(), cardOrderId)
                .subscribeWith(new HttpResultObserver<MemberCardDetailsBean>() {
                    @Override
                    public void onNext(MemberCardDetailsBean bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        CardOrderBean order = bean.getCardOrder();
                        if (order != null) {
                            mTvCardName.setText(order.getCardName());
                            mTvCarNo.setText(order.getCarNo());
                            // Price is rounded by NumberUtils.roundDouble and prefixed with the
                            // yuan sign.
                            mTvPrice.setText("¥" + NumberUtils.roundDouble(order.getPrice()));
                            // The end time is shown through DataFormatUtils.getYMD.
                            mTvEndTime.setText(DataFormatUtils.getYMD(order.getEndTime()));
                        }
                        if (bean.getStoreBaseDTO() != null) {
                            mTvStoreName.setText(bean.getStoreBaseDTO().getName());
                        }
                        if (bean.getOptList() != null) {
                            mAdapter.setNewData(bean.getOptList());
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
