/*
 * Shows purchasable store cards, each with a price from NumberUtils.formatPrice, the card name,
 * and counts of included services and goods. Taps on the tv_card view are not handled here. They
 * are reported to whatever item-child-click listener is set on this adapter.
 */
package taldalor.com.xmen_android_customer.adapter.store;

import android.content.Context;
import android.support.annotation.Nullable;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.store.StoreCardBean;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreCardAdapter extends BaseQuickAdapter<StoreCardBean, BaseViewHolder> {
    private Context mContext;
    public StoreCardAdapter(Context context, @Nullable List<StoreCardBean> data) {
        super(R.layout.item_store_card, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCardBean item) {
        helper.setText(R.id.tv_card_prices, NumberUtils.formatPrice(item.getPrice()));
        helper.setText(R.id.tv_card_name, item.getCardName());
        helper.setText(R.id.tv_service_amount, "服务 X"+ item.getServiceAmount());
        helper.setText(R.id.tv_goods_amount, "商品 X"+ item.getGoodsAmount());
        helper.addOnClickListener(R.id.tv_card);
    }
}
