/*
 * Shows activity groups, each as an item_goods_pay_store row holding a nested vertical list of its
 * goods. The layout's remark area, selection icon and store icon are hidden, so only the group
 * name and the goods drawn by ReceiveGoodsAdapter remain.
 */
package taldalor.com.xmen_android_customer.adapter.receiveact;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.activitything.ActivityThingBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReceiveActivityGoodsAdapter extends BaseQuickAdapter<ActivityThingBean, BaseViewHolder> {

    private Context mContext;

    public ReceiveActivityGoodsAdapter(Context mContext, @Nullable List<ActivityThingBean> data) {
        super(R.layout.item_goods_pay_store, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityThingBean item) {
        // These parts of the layout have no role on this screen. They are hidden on every bind so
        // that no row, recycled or new, shows them.
        LinearLayout llRemark = helper.getView(R.id.ll_remark);
        llRemark.setVisibility(View.GONE);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        ivSelect.setVisibility(View.GONE);

        ImageView ivStore = helper.getView(R.id.iv_store);
        ivStore.setVisibility(View.GONE);

        helper.setText(R.id.tv_store_name,item.getName());
        RecyclerView rvGoods = helper.getView(R.id.rv_goods);


        // A new layout manager and a new ReceiveGoodsAdapter are built on each bind from the
        // group's item list. A recycled row therefore always shows the current group's goods and
        // never the previous group's.
        LinearLayoutManager rvGoodsManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        ReceiveGoodsAdapter rvGoodsAdapter = new ReceiveGoodsAdapter(mContext, item.getMallCouponActivityItemList());
        rvGoods.setLayoutManager(rvGoodsManager);
        rvGoods.setAdapter(rvGoodsAdapter);
    }
}
