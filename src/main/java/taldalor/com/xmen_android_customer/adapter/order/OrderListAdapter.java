/*
 * Binds each mall order to a row with store name, type label, status label and a nested vertical
 * list of its goods. For the nested list it stamps the order's creation time onto every goods bean
 * and builds a fresh OrderGoodsListAdapter. It forwards taps on a goods row to the
 * ChildAdapteritemClick from setChildenAdapteritemClick, passing the goods position, and this
 * order's position.
 */
package taldalor.com.xmen_android_customer.adapter.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.order.MallGoodsOrderBean;
import taldalor.com.xmen_android_customer.data.order.OrderListBean;
import taldalor.com.xmen_android_customer.interfacepackage.ChildAdapteritemClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Holds only the child adapter from the latest bind, since each convert call replaces it, so
     * it does not identify any particular row.
     */
    private OrderGoodsListAdapter mGoodsAdapter;
    private ChildAdapteritemClick childenAdapteritemClick;

    public OrderListAdapter(Context context,List<OrderListBean> data) {
        super(R.layout.item_mall_order, data);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderListBean item) {
        helper.setText(R.id.tv_store_name, item.getMallOrder().getSupplierName());
        // Sell channel 2 wins over the order type, and order types 0 and 5 share a label. Other
        // types leave whatever text a recycled row last showed.
        if (item.getMallOrder().getSellChannel() == 2){
            helper.setText(R.id.tv_type,"门店集采");
        } else if (item.getMallOrder().getOrderType() == 0) {
            helper.setText(R.id.tv_type,"安心无忧商城");
        } else if (item.getMallOrder().getOrderType() == 1) {
            helper.setText(R.id.tv_type,"拼团");
        } else if (item.getMallOrder().getOrderType() == 5) {
               helper.setText(R.id.tv_type,"安心无忧商城");
        } else if (item.getMallOrder().getOrderType() == 10) {
              helper.setText(R.id.tv_type,"安心无忧集采商城");
        }

        TextView tvUse = helper.getView(R.id.tv_use_status);
        int status = item.getMallOrder().getStatus();
      // Unmatched status codes fall to default and keep a recycled row's previous text.
      switch (status){
          case 5:
              tvUse.setText("待支付");
              break;
          case 10:
              tvUse.setText("待发货");
              break;
          case 15:
              tvUse.setText("待收货");
              break;
          case 20:
              tvUse.setText("已完成");
              break;
          case 25:
              tvUse.setText("已取消");
              break;
          case 30:
              tvUse.setText("已退款");
              break;
          case 35:
              tvUse.setText("待成团");
              break;
              default:
                  break;
      }

        RecyclerView rv = helper.getView(R.id.rv_mall_order_goods);
        List<MallGoodsOrderBean> beans = item.getMallGoodsDTOList();
        int size = beans.size();
        // Copies the order's creation time onto each goods bean so OrderGoodsListAdapter can show
        // it. This changes the beans in place on every bind.
        for (int i=0; i<size; i++) {
            beans.get(i).setCreateTime(item.getMallOrder().getCreateTime());
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        // A new layout manager and child adapter are made on every bind, because the recycled
        // row's RecyclerView may have shown another order.
        mGoodsAdapter = new OrderGoodsListAdapter(mContext, beans);
        rv.setAdapter(mGoodsAdapter);

        mGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getAdapterPosition is read at tap time, so the order index stays current after
                // list changes. It can be -1 (NO_POSITION) while the row is being removed. The
                // listener must be set before any tap.
                childenAdapteritemClick.childenItemClick(adapter,view,position,helper.getAdapterPosition());
            }
        });
    }

    public void setChildenAdapteritemClick(ChildAdapteritemClick adapteritemClick){
        this.childenAdapteritemClick = adapteritemClick;
    }
}
