/*
 * Binds each anti-icing fluid record to an item_antifreeze_code row that shows its fluid code, and
 * registers tv_log as a child click target so the hosting screen gets those taps through the base
 * adapter's child-click listener.
 */
package taldalor.com.xmen_android_customer.adapter.mine;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mine.antifreeze.AntiIcingFluidBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AntifreezeCodeAdapter extends BaseQuickAdapter<AntiIcingFluidBean, BaseViewHolder> {

    public AntifreezeCodeAdapter(List<AntiIcingFluidBean> data) {
        super(R.layout.item_antifreeze_code,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AntiIcingFluidBean item) {
        holder.setText(R.id.tv_code,item.getFluidCode());
        holder.addOnClickListener(R.id.tv_log);
    }
}
