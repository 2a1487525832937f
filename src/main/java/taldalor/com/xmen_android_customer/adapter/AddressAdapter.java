/*
 * Binds each address to a row. The row shows the name and mobile separated by two spaces, the
 * address joined directly from getPname, getCname, getDname and getAddress, click targets, and a
 * default tag.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mine.address.AddressBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressAdapter(List<AddressBean> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressBean item) {
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.getName() + "  " + item.getMobile());
        TextView tvAdress = holder.getView(R.id.tv_address);
        tvAdress.setText(item.getPname() + item.getCname() + item.getDname() + item.getAddress());

        // These registrations route taps on the edit area and the right and content views to the
        // adapter's item-child click listener, which the owner of the list handles.
        holder.addOnClickListener(R.id.ll_edit_address).
                addOnClickListener(R.id.right).addOnClickListener(R.id.content);

        // Status 0 hides the default tag; any other value shows it.
        if (item.getStatus() == 0) {
            holder.setVisible(R.id.tv_default, false);
        } else {
            holder.setVisible(R.id.tv_default, true);
        }
    }


}
