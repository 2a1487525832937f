/*
 * Binds second-level category cells with a name, an image loaded from the item's URL, and a select
 * marker shown only when the bean is flagged as selected; GoodsCategoryAdapter builds one of these
 * for each grid.
 */
package taldalor.com.xmen_android_customer.adapter.mall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mall.GoodsCategorySecondBean;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsSecondCategoryAdapter extends BaseQuickAdapter<GoodsCategorySecondBean, BaseViewHolder> {
    private Context mContext;

    public GoodsSecondCategoryAdapter(Context context, List<GoodsCategorySecondBean> mList) {
        super(R.layout.item_second_category, mList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategorySecondBean item) {
        helper.setText(R.id.tv_second_category, item.getName());
        ImageView iv = helper.getView(R.id.iv_category);
        ImagLoader.loadImg(mContext, item.getUrl(), iv);
        ImageView iv_select = helper.getView(R.id.iv_select);
        // The marker is reset to VISIBLE or GONE on every bind, so a recycled cell never shows a
        // stale selection.
        if (item.isSelect()) {
            iv_select.setVisibility(View.VISIBLE);
        } else {
            iv_select.setVisibility(View.GONE);
        }
    }
}
