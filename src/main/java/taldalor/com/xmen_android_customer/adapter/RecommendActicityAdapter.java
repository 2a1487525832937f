/*
 * Shows recommended activity entries, one HomeAdvertisingBeanItem per row. Each row binds no text:
 * it only loads the item's image URL into the icon view through ImagLoader.loadGoodImg, using the
 * Context given to the constructor.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.home.HomeAdvertisingBeanItem;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendActicityAdapter extends BaseQuickAdapter<HomeAdvertisingBeanItem, BaseViewHolder> {
    private Context mContext;

    public RecommendActicityAdapter(Context context, List<HomeAdvertisingBeanItem> data) {
        super(R.layout.item_activity_recommend, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAdvertisingBeanItem item) {

        ImageView img = helper.getView(R.id.iv_icon);
        ImagLoader.loadGoodImg(mContext,item.getImgUrl(),img);
    }
}
