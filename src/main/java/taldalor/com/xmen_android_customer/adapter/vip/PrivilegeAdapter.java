/*
 * Binds each privilege entry to a row of the tiem_privilege layout by loading its image into a
 * circular ImageView through ImagLoader and setting its name text.
 */
package taldalor.com.xmen_android_customer.adapter.vip;

import android.content.Context;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.vipcard.PrivilegeListBean;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PrivilegeAdapter extends BaseQuickAdapter<PrivilegeListBean, BaseViewHolder> {

    /**
     * Kept so every bind can hand ImagLoader a Context for image loading.
     */
    private Context mContext;

    /**
     * BaseQuickAdapter keeps the given list as its data and calls convert once for each row it
     * binds.
     */
    public PrivilegeAdapter(Context context, List<PrivilegeListBean> data) {
        super(R.layout.tiem_privilege, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivilegeListBean item) {
        ImageView ivPrivilege = helper.getView(R.id.iv_privilege);

        ImagLoader.loadCircleImage(mContext, item.getImgUrl(), ivPrivilege);
        helper.setText(R.id.tv_privilege_name, item.getName());
    }
}
