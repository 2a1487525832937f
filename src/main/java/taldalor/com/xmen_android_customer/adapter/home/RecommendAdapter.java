/*
 * Shows recommended advertising entries as image tiles in item_vip_recommend. Each item's image
 * URL is loaded into the icon view through ImagLoader.loadGoodImg.
 */
package taldalor.com.xmen_android_customer.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.home.HomeAdvertisingBeanItem;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<HomeAdvertisingBeanItem, BaseViewHolder> {

    private Context mContext;

    public RecommendAdapter(Context mContext, List<HomeAdvertisingBeanItem> data) {
        super(R.layout.item_vip_recommend, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAdvertisingBeanItem item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        // Only the image is bound, and this adapter sets no text or click handling on the tile.
        ImagLoader.loadGoodImg(mContext, item.getImgUrl(), imageView);
    }
}
