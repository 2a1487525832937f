/*
 * Shows one home-page row as a two-column grid of group-buy goods and opens a goods detail screen
 * when a cell is tapped. The home adapter uses viewType and layout to pick this provider and
 * inflate its row. Each convert call builds a new inner adapter from the row's goods list and
 * attaches it to the nested grid. The spacing decoration is added only once per provider instance,
 * and a flag shared across binds tracks that.
 */
package taldalor.com.xmen_android_customer.adapter.home.provider;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.home.GroupItemAdapter;
import taldalor.com.xmen_android_customer.adapter.home.HomeFragmentAdapter;
import taldalor.com.xmen_android_customer.data.home.BaseHomeDate;
import taldalor.com.xmen_android_customer.data.home.RecyclerGroupItemBean;
import taldalor.com.xmen_android_customer.ui.activity.mall.GroupGoodsNewDetailActivity;
import taldalor.com.xmen_android_customer.utils.DisplayUtils;
import taldalor.com.xmen_android_customer.view.itemdecoration.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class RecyclerViewGroupProvider extends BaseItemProvider<BaseHomeDate, BaseViewHolder> {
    private Context mContext;
    /**
     * Holds the adapter from the latest bind only; every convert call replaces it.
     */
    private GroupItemAdapter mGroupItemAdapter;
    /**
     * addItemDecoration adds rather than replaces, so without this flag each rebind of a row would
     * stack another spacing decoration.
     */
    private boolean isAddLine;

    public RecyclerViewGroupProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public int viewType() {
        return HomeFragmentAdapter.TYPE_RECYCLER_GROUP;
    }

    @Override
    public int layout() {
        return R.layout.item_recycler_group;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseHomeDate data, int position) {
        RecyclerView recyclerView = helper.getView(R.id.rv_group);
        // Data of any other type is skipped, so the nested grid keeps whatever adapter it last
        // had.
        if (data instanceof RecyclerGroupItemBean) {
            mGroupItemAdapter = new GroupItemAdapter(mContext, ((RecyclerGroupItemBean) data).getmGoodsBeans());
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            if (!isAddLine) {
                // Both gaps are given in dp, 12 and 10, and converted to pixels for the screen
                // density.
                recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dp2px(mContext, 12),
                        DisplayUtils.dp2px(mContext, 10)));
                isAddLine = true;
            }
            recyclerView.setAdapter(mGroupItemAdapter);
            mGroupItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, GroupGoodsNewDetailActivity.class);
                    intent.putExtra("channel", 1);
                    intent.putExtra("goodsId", ((RecyclerGroupItemBean) data).getmGoodsBeans().get(position).getGoodsId());
                    intent.putExtra("groupId", ((RecyclerGroupItemBean) data).getmGoodsBeans().get(position).getGroupId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
