/*
 * Shows the member's cards in a list and sends a tap to one of two detail screens. initView builds
 * the adapter over the shared mCards list. requestData fetches the cards once and refills that
 * same list in place, and the item click reads back from it by position. addClickListener uses
 * mAdapter and mTitleBar, so initView must run before it.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.VipCardListAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.mine.CardAndOrderVOListBean;
import taldalor.com.xmen_android_customer.data.mine.CardsBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.mine.card.MemberCardDetailsActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.card.StoreCardDetailsActivity;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

/**
 * 我的商城卡/保养卡: the card wallet. A platform card (type 0) opens its order details, a store card
 * (type 1) the store card details.
 */
public class VipCardListActivity extends BaseActivity {
    private TitleBar mTitleBar;
    /**
     * The adapter holds this same list, so it is only cleared and refilled and never reassigned;
     * otherwise notifyDataSetChanged would redraw the old rows.
     */
    private List<CardAndOrderVOListBean> mCards = new ArrayList<>();
    private VipCardListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_card_list;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        RecyclerView rvCard = findViewById(R.id.rv_card);
        mAdapter = new VipCardListAdapter(mBaseActivity, mCards);
        // The adapter shows this view whenever mCards is empty, both before the first response and
        // when the server returns no cards.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.emptyview_nolog, null));
        rvCard.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        rvCard.setAdapter(mAdapter);
    }

    @Override
    public void requestData() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getMemberCard()
                .subscribeWith(new HttpResultObserver<CardsBean>() {
                    @Override
                    public void onNext(CardsBean bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        // Clearing first means a repeated request replaces the rows instead of
                        // adding to them. A null card list leaves mCards empty, so the empty view
                        // shows.
                        mCards.clear();
                        if (bean.getCardAndOrderVOList() != null) {
                            mCards.addAll(bean.getCardAndOrderVOList());
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        // API errors show the server message, and other failures go through the
                        // base observer's onError. Both paths close the loading dialog.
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
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter has no header here, so the adapter position indexes mCards directly.
                CardAndOrderVOListBean card = mCards.get(position);
                Intent intent;
                // Every cardType other than 0 is treated as a store card. That screen also
                // receives the store name.
                if (card.getCardType() == 0) {
                    intent = new Intent(mBaseActivity, MemberCardDetailsActivity.class);
                } else {
                    intent = new Intent(mBaseActivity, StoreCardDetailsActivity.class);
                    intent.putExtra("storeName", card.getStoreName());
                }
                // Both detail screens get the order id under the same key, "cardOrderId".
                intent.putExtra("cardOrderId", card.getOrderId());
                startActivity(intent);
            }
        });
    }
}
