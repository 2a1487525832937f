/*
 * Shows one maintenance plan per row and nests a MaintenanceItemAdapter that lists the items
 * making up the plan. convert gathers the plan's own detail item and the detail items of each
 * selected engine and gear option, and sums the option items' cost. It adds the service price,
 * shows the total, and writes it back with setPrices so other code reading the list sees the
 * current price. The item area is expanded only while the plan is selected, and the change-plan
 * view is registered for child clicks.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.maintenance.DetailDtoListBean;
import taldalor.com.xmen_android_customer.data.maintenance.GoodsEngineDtoListBean;
import taldalor.com.xmen_android_customer.data.maintenance.ResultDtoListBean;
import taldalor.com.xmen_android_customer.utils.DoubleUtil;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceMainAdapter extends BaseQuickAdapter<ResultDtoListBean,BaseViewHolder> {

    private Context mContext;
    private RecyclerView mRvMaintenanceItem;
    private LinearLayout mLinearLayoutItem;
    private LinearLayoutManager mManager;
    private TextView mTvChangePlan;
    private MaintenanceItemAdapter itemAdapter;

    public MaintenanceMainAdapter(Context context,List<ResultDtoListBean> data) {
        super(R.layout.item_maintenance_main, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultDtoListBean item) {

        // These fields hold the views of the row being bound. Each convert call overwrites them,
        // so they only refer to the right row during that call.
        mRvMaintenanceItem = helper.getView(R.id.rv_item);
        mLinearLayoutItem = helper.getView(R.id.ll_item);
        mTvChangePlan = helper.getView(R.id.tv_change_plan);

        mManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false);
        mRvMaintenanceItem.setLayoutManager(mManager);
        // Registers the change-plan view, so taps on it reach the item child click listener set on
        // this adapter, together with the row position.
        helper.addOnClickListener(R.id.tv_change_plan);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        helper.setText(R.id.tv_maintenance_name,item.getName());
        // Selection sets both the check icon's selected state and whether the nested item list is
        // visible.
        if (item.isSelect()) {
            ivSelect.setSelected(true);
            mLinearLayoutItem.setVisibility(View.VISIBLE);
        }else{
            ivSelect.setSelected(false);
            mLinearLayoutItem.setVisibility(View.GONE);
        }

        // Both option lists are used without null checks, so each plan must carry non-null engine
        // and gear lists, which may be empty.
        List<GoodsEngineDtoListBean> goodsEngineDtoList = item.getGoodsEngineDtoList();
        List<GoodsEngineDtoListBean> goodsGearDtoList = item.getGoodsGearDtoList();
        // The plan's own detail item always comes first in the nested list, before any option
        // items.
        List<DetailDtoListBean> detailDtoList = new ArrayList<>();
        detailDtoList.add(item.getDetailDtoListBean());

        // Only option items are summed here. The plan's own item is listed but adds nothing to
        // materialPrices.
        double materialPrices = 0.0;
        for (int i = 0; i < goodsEngineDtoList.size(); i++) {

            if (goodsEngineDtoList.get(i).isSelect()) {
                detailDtoList.addAll(goodsEngineDtoList.get(i).getDetailDtoList());
                for (int j = 0; j < goodsEngineDtoList.get(i).getDetailDtoList().size(); j++) {

                    // Engine options are priced by originSellPrice times amount, while the gear
                    // loop below uses sellPrice times amount.
                    materialPrices += DoubleUtil.mul(goodsEngineDtoList.get(i).getDetailDtoList().get(j).getOriginSellPrice(),goodsEngineDtoList.get(i).getDetailDtoList().get(j).getGoodsAmount());
                }

            }

        }

        for (int i = 0; i < goodsGearDtoList.size(); i++) {
            if (goodsGearDtoList.get(i).isSelect()) {
                detailDtoList.addAll(goodsGearDtoList.get(i).getDetailDtoList());
                for (int j = 0; j < goodsGearDtoList.get(i).getDetailDtoList().size(); j++) {
                    materialPrices += DoubleUtil.mul(goodsGearDtoList.get(i).getDetailDtoList().get(j).getSellPrice(),goodsGearDtoList.get(i).getDetailDtoList().get(j).getGoodsAmount());
                }

            }
        }
        // Example: one selected engine option holding one item with origin price 120.0 and amount
        // 2, plus a service price of 50.0, gives 240.0 + 50.0 = 290.0, which is then formatted for
        // display.
        double rateTemp = materialPrices + item.getServicePrice();
        helper.setText(R.id.tv_prices,"¥ "+ NumberUtils.formatPrice(rateTemp));
        // The total is stored on the bean and recomputed from the current selections on every
        // bind.
        item.setPrices(rateTemp);

        // The change-plan view appears only when at least one engine or gear option exists.
        if (goodsEngineDtoList.size() > 0 || goodsGearDtoList.size() >0 ) {
            mTvChangePlan.setVisibility(View.VISIBLE);
        } else {
            mTvChangePlan.setVisibility(View.GONE);
        }

        mManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false);
        // A new nested adapter is built on each bind from the freshly gathered list, so rebinding
        // a row after its selections change refreshes the items it shows.
        itemAdapter = new MaintenanceItemAdapter(mContext, detailDtoList);
        mRvMaintenanceItem.setLayoutManager(mManager);
        mRvMaintenanceItem.setAdapter(itemAdapter);
    }
}
