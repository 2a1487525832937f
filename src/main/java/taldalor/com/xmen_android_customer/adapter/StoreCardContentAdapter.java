/*
 * Lists the items of a store card: each row shows the item name and its available count over its
 * total, such as 3/5. Every row is marked expired once the expiry time given to setExpired has
 * passed.
 */
package taldalor.com.xmen_android_customer.adapter;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mine.card.StoreOrderDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreCardContentAdapter extends BaseQuickAdapter<StoreOrderDetailBean,BaseViewHolder> {

    /**
     * The expiry is in epoch milliseconds and shared by all rows. 0, the default until setExpired
     * is called, means no expiry and hides the marker.
     */
    private long expiredTime;

    public StoreCardContentAdapter(List<StoreOrderDetailBean> data) {
        super(R.layout.item_card_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreOrderDetailBean item) {
        helper.setText(R.id.tv_card_item,item.getItemName());

        helper.setText(R.id.tv_item_count,item.getAvaliableAmount()+"/"+item.getAmount());

        if (expiredTime != 0) {
            if (expiredTime < System.currentTimeMillis()){
                helper.setVisible(R.id.tv_expired,true);
            } else {
                helper.setVisible(R.id.tv_expired,false);
            }
        } else {
            helper.setVisible(R.id.tv_expired,false);
        }

    }

    /**
     * Affects only rows bound after this call.
     */
    public void setExpired(long expiredTime) {
        this.expiredTime = expiredTime;
    }
}
