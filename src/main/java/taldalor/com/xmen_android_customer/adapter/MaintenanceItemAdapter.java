/*
 * Shows one maintenance line item per row: goods name, sell price with a currency sign, quantity
 * after "X ", and a goods image. MaintenanceMainAdapter creates one of these inside each plan row
 * and fills it with the plan's own item and its selected option items.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.maintenance.DetailDtoListBean;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MaintenanceItemAdapter extends BaseQuickAdapter<DetailDtoListBean, BaseViewHolder> {

    private Context mContext;

    public MaintenanceItemAdapter(Context context,List<DetailDtoListBean> data) {
        super(R.layout.item_maintenance_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailDtoListBean item) {
        helper.setText(R.id.tv_item_name,item.getGoodsName());
        helper.setText(R.id.tv_prices,"¥ "+ NumberUtils.formatPrice(item.getSellPrice()));

        helper.setText(R.id.tv_amount,"X "+item.getGoodsAmount());

        ImageView goodImg = helper.getView(R.id.iv_item);
        // Uses the first image's URL when the list is non-null and non-empty. A null or empty list
        // loads a fixed placeholder URL instead, so each bind replaces whatever picture a recycled
        // view held.
        if (item.getGoodsImgs() != null && item.getGoodsImgs().size() > 0) {
            ImagLoader.loadImg(mContext,item.getGoodsImgs().get(0).getUrl(),goodImg);
        } else {
            ImagLoader.loadImg(mContext,"http://img.example/web/img/banner4.png",goodImg);
        }
    }
}
