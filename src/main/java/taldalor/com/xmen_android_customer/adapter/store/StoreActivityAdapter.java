/*
 * Shows a store's activities as banner images only. Each item_store_activity row loads the
 * activity's getBannerWechat image into its single ImageView through ImagLoader.loadImg, and no
 * text or click handling is set here.
 */
package taldalor.com.xmen_android_customer.adapter.store;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.store.StoreActivityBean;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreActivityAdapter extends BaseQuickAdapter<StoreActivityBean, BaseViewHolder> {

    private Context mContext;
    /**
     * The context is stored for the image loader call made in convert.
     */
    public StoreActivityAdapter(Context context, @Nullable List<StoreActivityBean> data) {
        super(R.layout.item_store_activity, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreActivityBean item) {
        ImageView ivActivity = helper.getView(R.id.iv_activity);
        ImagLoader.loadImg(mContext,item.getBannerWechat(),ivActivity);
    }
}
