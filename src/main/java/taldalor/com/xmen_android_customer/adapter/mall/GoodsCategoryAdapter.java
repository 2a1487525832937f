/*
 * Binds each first-level category as a block that holds a three-column grid of its second-level
 * categories. A tap on a grid cell goes to CategoryClickListener with the cell index and the
 * block's adapter position. The listener has to be set through setmCategoryClickListener before
 * any tap arrives, because the callback calls it directly.
 */
package taldalor.com.xmen_android_customer.adapter.mall;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mall.GoodsCategorySecondBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsFirstCategoryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsCategoryAdapter extends BaseQuickAdapter<GoodsFirstCategoryBean, BaseViewHolder> {
    private Context mContext;
    private CategoryClickListener mCategoryClickListener;

    public GoodsCategoryAdapter(Context context, List<GoodsFirstCategoryBean> mList) {
        super(R.layout.item_category, mList);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsFirstCategoryBean item) {
        RecyclerView rv_category = helper.getView(R.id.rv_category);
        List<GoodsCategorySecondBean> mSecondList = item.getChildren();
        GoodsSecondCategoryAdapter mCategoryAdapter = new GoodsSecondCategoryAdapter(mContext, mSecondList);
        rv_category.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new inner adapter is built on every bind from this category's children, so the grid
        // always shows the current block's list.
        final GoodsSecondCategoryAdapter secondCategoryAdapter = new GoodsSecondCategoryAdapter(mContext, mSecondList);
        rv_category.setAdapter(secondCategoryAdapter);
        secondCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The parent position is read when the tap happens. For example, the second cell
                // of the first block, with no header views, passes 1 and 0.
                mCategoryClickListener.setItemClickListener(adapter,view,position,helper.getAdapterPosition());
            }
        });

    }
    /**
     * childPosition is the index within the block's second-level list, and parentPosition is the
     * block's row position in this adapter.
     */
    public interface CategoryClickListener {
        public void setItemClickListener(BaseQuickAdapter adapter,View view,int childPosition,int parentPosition);
    }

    public void setmCategoryClickListener(CategoryClickListener mCategoryClickListener) {
        this.mCategoryClickListener = mCategoryClickListener;
    }


}
