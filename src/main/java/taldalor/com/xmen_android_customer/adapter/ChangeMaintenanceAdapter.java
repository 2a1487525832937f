/*
 * Binds maintenance plans to rows. Each row holds a selection indicator, the plan remark, a nested
 * vertical list of the plan's detail items through MaintenanceItemAdapter, and a total price
 * summed from those details.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.maintenance.GoodsEngineDtoListBean;
import taldalor.com.xmen_android_customer.utils.DoubleUtil;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChangeMaintenanceAdapter extends BaseQuickAdapter<GoodsEngineDtoListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Reassigned on every bind, so it only ever refers to the nested adapter of the most recently
     * bound row.
     */
    private MaintenanceItemAdapter maintenanceItemAdapter;

    public ChangeMaintenanceAdapter(Context mContext, List<GoodsEngineDtoListBean> data) {
        super(R.layout.item_change_maintenance, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsEngineDtoListBean item) {

        RecyclerView recyclerView = holder.getView(R.id.rv_item);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        // Drives the indicator through the view's selected state rather than by swapping images.
        if (item.isSelect()) {
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);
        }
        // A fresh layout manager and nested adapter are created on every bind, replacing whatever
        // the recycled row held.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        maintenanceItemAdapter = new MaintenanceItemAdapter(mContext, item.getDetailDtoList());

        recyclerView.setAdapter(maintenanceItemAdapter);

        holder.setText(R.id.tv_maintenance_name, item.getPlanRemark());
        // The total is the sum of origin sell price times goods amount, using DoubleUtil.mul for
        // each product. For example, 30.0 × 2 and 15.5 × 1 give 75.5. An empty detail list leaves
        // the total at 0, and the result is shown as "¥ " followed by NumberUtils.formatPrice.
        double price = 0;
        for (int i = 0; i < item.getDetailDtoList().size(); i++) {
            price += DoubleUtil.mul(item.getDetailDtoList().get(i).getOriginSellPrice(), item.getDetailDtoList().get(i).getGoodsAmount());
        }

        holder.setText(R.id.tv_prices, "¥ " + NumberUtils.formatPrice(price));
    }
}
