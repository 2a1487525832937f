/*
 * Binds each service project inside a store row, showing its name and two prices arranged by the
 * VIP flag passed in from the parent adapter. It also registers the book button so taps reach the
 * parent's item-child click listener. Prices are concatenated as they come, without the
 * NumberUtils formatting the other adapters use.
 */
package taldalor.com.xmen_android_customer.adapter.store;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.maintenance.AutoworkProjectDTOListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WashCarStoreItemAdapter extends BaseQuickAdapter<AutoworkProjectDTOListBean,BaseViewHolder> {

    private boolean isPlatformVip;
    private Context mContext;
    /**
     * The flag is fixed at construction, and setVipStatus affects only rows bound after it.
     */
    public WashCarStoreItemAdapter(Context mContext,boolean isVIp,@Nullable List<AutoworkProjectDTOListBean> data) {
        super(R.layout.item_wash_car_store_iems, data);
        isPlatformVip=isVIp;
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoworkProjectDTOListBean item) {
            helper.setText(R.id.tv_item_name,item.getAutoworkName());
            TextView tv_price=helper.getView(R.id.tv_price);
            TextView tv_unuseful_price=helper.getView(R.id.tv_unuseful_price);
            TextView tv_vip=helper.getView(R.id.tv_vip);

            // A VIP sees the member price in red, the regular price struck through, and the VIP
            // tag hidden. Others see the regular price, the VIP tag and the member price without a
            // strike.
            if(isPlatformVip){
                tv_vip.setVisibility(View.GONE);
                tv_price.setText("¥ "+item.getMemberPrice());
                tv_price.setTextColor(mContext.getResources().getColor(R.color.main_red));
                tv_unuseful_price.setText("原价 ¥ "+item.getPrice());
                tv_unuseful_price.setTextColor(mContext.getResources().getColor(R.color.text_light_color));
                tv_unuseful_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            }else {
                tv_vip.setVisibility(View.VISIBLE);
                tv_price.setText("¥ "+item.getPrice());
                tv_price.setTextColor(mContext.getResources().getColor(R.color.main_red));
                tv_unuseful_price.setText(" ¥ "+item.getMemberPrice());
                tv_unuseful_price.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }


            // WashCarNewStoreAdapter listens for this child click and forwards it with the store's
            // position.
            helper.addOnClickListener(R.id.tv_book);
    }

    public void setVipStatus(boolean isPlatformVip){
        this.isPlatformVip=isPlatformVip;
    }
}
