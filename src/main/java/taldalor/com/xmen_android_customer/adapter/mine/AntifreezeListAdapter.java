/*
 * Reuses the item_check_car row layout to list antifreeze records, hiding the brand image and
 * confirm view and showing the vehicle number, vehicle mode and formatted creation time.
 */
package taldalor.com.xmen_android_customer.adapter.mine;

import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mine.antifreeze.AntifreezeListBean;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AntifreezeListAdapter extends BaseQuickAdapter<AntifreezeListBean, BaseViewHolder> {

    public AntifreezeListAdapter(List<AntifreezeListBean> data) {
        super(R.layout.item_check_car, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AntifreezeListBean item) {
        // Hidden on every bind because this adapter supplies no brand image and rows are recycled.
        holder.getView(R.id.iv_car_brand).setVisibility(View.GONE);
        holder.setText(R.id.tv_car_no,item.getCarNo());
        holder.setText(R.id.tv_car_brand,item.getCarMode());
        holder.setText(R.id.tv_check_time,"创建时间: " + DataFormatUtils.getYMDHMS(item.getCreateTime()));
        // BaseViewHolder.setVisible(false) makes the view invisible, so the confirm view still
        // takes its space, unlike the GONE brand image.
        holder.setVisible(R.id.tv_confirm,false);
    }
}
