/*
 * Binds each work order to a row: car number, order number, formatted creation time, an
 * unconfirmed marker, a status label and colour, and a nested list of its service and goods items.
 * Service items are tagged type 0 and goods items type 1, then merged into one list for a
 * WorkOrderDetailsAdapter. Clicks on nested items are passed, together with the outer row
 * position, to the ChildAdapteritemClick given to setChildrenClickListener. That listener has to
 * be set before any nested item is tapped.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mine.workorder.ItemListBean;
import taldalor.com.xmen_android_customer.data.mine.workorder.WorkContentBean;
import taldalor.com.xmen_android_customer.interfacepackage.ChildAdapteritemClick;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单列表适配器
 */
public class WorkOrderAdapter extends BaseQuickAdapter<WorkContentBean, BaseViewHolder> {

    private Context mContext;
    /**
     * This field is overwritten on each bind, so it refers only to the nested adapter of the row
     * bound last.
     */
    private WorkOrderDetailsAdapter mAdapters;
    /**
     * Receives nested item clicks; it stays null until setChildrenClickListener is called.
     */
    private ChildAdapteritemClick mChildAdapteritemClick;


    public WorkOrderAdapter(Context context, List<WorkContentBean> data) {
        super(R.layout.item_work_order, data);
        mContext = context;

    }

    @Override
    protected void convert(final BaseViewHolder helper, WorkContentBean item) {

        helper.setText(R.id.tv_car_no,item.getCarDTO().getCarNo());

        helper.setText(R.id.tv_order_no,
                "订单编号: " + item.getWorkOrder().getOrderNo());
        helper.setText(R.id.tv_order_time,
                "下单时间: "
                        + DataFormatUtils.getYMDHMS(item.getWorkOrder().getCreateTime()));

        // The marker shows only for confirmStatus 0 and any other value hides it; both branches
        // are needed for recycled rows.
        if(item.getWorkOrder().getConfirmStatus()==0){//未确认
            helper.setVisible(R.id.tv_point,true);
        }else{//已确认
            helper.setVisible(R.id.tv_point,false);
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        RecyclerView rv_order_details = helper.getView(R.id.rv_order_details);
        rv_order_details.setLayoutManager(linearLayoutManager);

        // The type flags are written into the item beans themselves before merging, so the detail
        // adapter can tell services (0) from goods (1). Services always come before goods in the
        // merged list, and empty source lists simply give an empty nested list.
        List<ItemListBean> itemListBeans = new ArrayList<>();
        for (int i = 0; i < item.getAutoworkItemList().size(); i++) {
            item.getAutoworkItemList().get(i).setType(0);
        }
        for (int j = 0; j < item.getGoodsItemList().size(); j++) {
            item.getGoodsItemList().get(j).setType(1);
        }

        itemListBeans.addAll(item.getAutoworkItemList());
        itemListBeans.addAll(item.getGoodsItemList());
        mAdapters = new WorkOrderDetailsAdapter(mContext, itemListBeans);
        rv_order_details.setAdapter(mAdapters);

        mAdapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Forwards the child adapter, the tapped view and the child position, plus the
                // outer row's position read at tap time. With both positions, the listener can
                // locate the order and the item within it.
                mChildAdapteritemClick.childenItemClick(adapter, view, position, helper.getPosition());


            }
        });

        TextView tv_order_status = helper.getView(R.id.tv_order_status);
        String strOrderStatus="";
        // Statuses 22 and 25 both display as completed. A code not listed leaves the label empty
        // and keeps the text colour from a previous bind.
        switch (item.getWorkOrder().getOrderStatus()) {
            case 5://5:待施工
                strOrderStatus = "待施工";
                tv_order_status.setTextColor(mContext.getResources().getColor(R.color.orange));
                break;
            case 10://10:施工中
                strOrderStatus = "施工中";
                tv_order_status.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 15://15:待质检
                strOrderStatus = "待质检";
                tv_order_status.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 20://20:待结算
                strOrderStatus = "待结算";
                tv_order_status.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 22:
            case 25://25:已完成
                strOrderStatus = "已完成";
                tv_order_status.setTextColor(mContext.getResources().getColor(R.color.text_more_light_color));
                break;
            case 30://30:挂账
                strOrderStatus = "挂账";
                tv_order_status.setTextColor(mContext.getResources().getColor(R.color.orange));
                break;
            case 35://35:已撤单
                strOrderStatus = "已撤单";
                tv_order_status.setTextColor(mContext.getResources().getColor(R.color.text_more_light_color));
                break;
            case 40://40:已退单
                strOrderStatus = "已退单";
                tv_order_status.setTextColor(mContext.getResources().getColor(R.color.text_more_light_color));
                break;
        }
        // The text is set after the switch so that the empty default applies when no case matches.
        helper.setText(R.id.tv_order_status, strOrderStatus);


    }

    /**
     * Replaces any earlier listener. Each nested click handler reads this field at tap time, so
     * every row uses the latest listener.
     */
    public void setChildrenClickListener(ChildAdapteritemClick childAdapteritemClick) {
        mChildAdapteritemClick = childAdapteritemClick;

    }
}
