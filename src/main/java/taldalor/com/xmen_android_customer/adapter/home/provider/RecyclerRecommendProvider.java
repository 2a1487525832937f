/*
 * Binds the platform-recommendation block of the home feed as a two-column grid nested inside the
 * feed item. Each bind builds a fresh RecommendAdapter over the bean's list and sets it, with a
 * GridLayoutManager, on the inner RecyclerView. It also attaches a click listener that opens a web
 * screen with the tapped entry's URL and name.
 */
package taldalor.com.xmen_android_customer.adapter.home.provider;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.home.HomeFragmentAdapter;
import taldalor.com.xmen_android_customer.adapter.home.RecommendAdapter;
import taldalor.com.xmen_android_customer.data.home.BaseHomeDate;
import taldalor.com.xmen_android_customer.data.home.RecyclerRecommenBean;
import taldalor.com.xmen_android_customer.ui.activity.web.WebActivity;
import taldalor.com.xmen_android_customer.utils.DisplayUtils;
import taldalor.com.xmen_android_customer.view.itemdecoration.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Description :  平台推荐
 * PackageName :   taldalor.com.xmen_android_customer.adapter.home.provider
 */
public class RecyclerRecommendProvider extends BaseItemProvider<BaseHomeDate, BaseViewHolder> {
    /**
     * Holds whichever adapter the latest convert call built, and each bind replaces it.
     */
    private RecommendAdapter mRecommendAdapter;
    private Context mContext;
    /**
     * Set the first time convert adds the spacing decoration. It belongs to the provider, not to
     * any particular RecyclerView.
     */
    private boolean isAddLine;

    public RecyclerRecommendProvider(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layout() {
        return R.layout.item_recycler_recommend;
    }

    @Override
    public int viewType() {
        return HomeFragmentAdapter.TYPE_RECYCLER_RECOMMEND;
    }


    @Override
    public void convert(BaseViewHolder helper, BaseHomeDate data, int position) {
        RecyclerView recyclerView = helper.getView(R.id.rv_group);
        if (data instanceof RecyclerRecommenBean) {
            mRecommendAdapter = new RecommendAdapter(mContext,
                    ((RecyclerRecommenBean) data).getHomeRecommend());
            // A new layout manager with a span count of 2 is created on every bind, so entries
            // fill two per row.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            // the spacing decoration is added only once
            if (!isAddLine) {
                // Decorations accumulate on a RecyclerView, so adding one per bind would widen the
                // gaps each time. 15 dp is converted to pixels for both gaps.
                recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dp2px(mContext, 15), DisplayUtils.dp2px(mContext, 15)));
                isAddLine = true;
            }
            recyclerView.setAdapter(mRecommendAdapter);
            mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    // position is the index within the inner grid. It matches getHomeRecommend
                    // because the adapter was built from that same list.
                    intent.putExtra("webUrl", ((RecyclerRecommenBean) data).getHomeRecommend().get(position).getWebUrl());
                    intent.putExtra("title", ((RecyclerRecommenBean) data).getHomeRecommend().get(position).getName());
                    mContext.startActivity(intent);
                }
            });
        }


    }


}
