/*
 * Binds the first-level category list as text rows. The selected row gets a white background and
 * red text, and the others get the default background and middle text color. Selection comes from
 * each bean's flag, so a new look shows only after the row is bound again.
 */
package taldalor.com.xmen_android_customer.adapter.mall;

import android.content.Context;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mall.GoodsFirstCategoryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsFirstCategoryAdapter extends BaseQuickAdapter<GoodsFirstCategoryBean, BaseViewHolder> {
    private Context mContext;

    public GoodsFirstCategoryAdapter(Context context, List<GoodsFirstCategoryBean> mList) {
        super(R.layout.item_goods_first_category, mList);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsFirstCategoryBean item) {
        helper.setText(R.id.tv_first_category, item.getName());
        // Both colors are set in each branch so a recycled row never keeps a previous highlight.
        if (item.isSeclect()) {
            helper.setBackgroundColor(R.id.tv_first_category, mContext.getResources().getColor(R.color.white_color));
            helper.setTextColor(R.id.tv_first_category, mContext.getResources().getColor(R.color.red));
        } else {
            helper.setBackgroundColor(R.id.tv_first_category, mContext.getResources().getColor(R.color.background_color));
            helper.setTextColor(R.id.tv_first_category, mContext.getResources().getColor(R.color.text_new_middle_color));
        }
    }
}
