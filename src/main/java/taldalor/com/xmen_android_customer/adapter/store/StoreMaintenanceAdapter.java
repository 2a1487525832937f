/*
 * Builds a collapsible list of store service groups. Each item_store_maintenance row shows a
 * title, a starting price and a two-column grid of the group's offers drawn by StoreWashAdapter.
 * The row's position and open flag decide whether the grid shows and which arrow sits beside the
 * price. A tap on an offer's buy button is passed up, with both the offer position and the group
 * position, to the StoreWashCarItemClick set through setStoreWashCarItemClick. Taps on the title
 * row go to the adapter's item-child-click listener.
 */
package taldalor.com.xmen_android_customer.adapter.store;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.store.StoreMaintenanceBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreMaintenanceAdapter extends BaseQuickAdapter<StoreMaintenanceBean, BaseViewHolder>{
    private Context mContext;
    /**
     * Receives buy-button taps from the nested grids. It stays null until setStoreWashCarItemClick
     * is called.
     */
    private StoreWashCarItemClick mStoreWashCarItemClick;

    public StoreMaintenanceAdapter(Context mContext, @Nullable List<StoreMaintenanceBean> data) {
        super(R.layout.item_store_maintenance, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, StoreMaintenanceBean item) {
        RecyclerView rvItem = helper.getView(R.id.rv_item);
        LinearLayout llTitle = helper.getView(R.id.ll_title);
        TextView tvMinPrice = helper.getView(R.id.tv_min_price);
        // Example: a minimum price of 99 gives "¥ 99起", which has length 5. Both spans then cover
        // index 4 to 5, the trailing 起 alone, which is drawn in the lighter color at 80% size.
        String minPrice = "¥ "+item.getMinPrice()+"起";
        SpannableString styledText = new SpannableString(minPrice);
        styledText.setSpan(new
                ForegroundColorSpan(mContext.getResources().getColor(R.color.text_new_light_color)),
                minPrice.length() - 1,
                minPrice.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new
                        RelativeSizeSpan(0.8f),
                minPrice.length() - 1,
                minPrice.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMinPrice.setText(styledText);


        // The first row always uses the plain right arrow and always shows its list, whatever its
        // open flag.
        if (helper.getPosition()==0){
            rvItem.setVisibility(View.VISIBLE);
            tvMinPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources()
                    .getDrawable(R.drawable.arr_right_litter), null);
        }else if (item.isOpen()){
            rvItem.setVisibility(View.VISIBLE);
            tvMinPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources()
                    .getDrawable(R.drawable.arr_right_up), null);
        }else {
            rvItem.setVisibility(View.GONE);
            tvMinPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources()
                    .getDrawable(R.drawable.arr_right_down), null);
        }
        // A new grid adapter and layout manager are made on every bind, so a recycled row cannot
        // keep the previous group's offers.
        StoreWashAdapter adapter = new StoreWashAdapter(mContext, item.getmStoreWashItems());

        rvItem.setLayoutManager(new GridLayoutManager(mContext,2));
        rvItem.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {



                // Only the buy button is forwarded. helper.getAdapterPosition() is read at tap
                // time, so the group position is current even if rows moved after binding. The
                // callback field is used without a null check, so the setter must run before any
                // buy button can be tapped.
                switch (view.getId()){
                    case R.id.tv_buy:
                        mStoreWashCarItemClick.itemClickListener(adapter,view,position,helper.getAdapterPosition());
                        break;
                    default:
                        break;
                }
            }
        });
        helper.setText(R.id.tv_title, item.getTitle());

        helper.addOnClickListener(R.id.ll_title);

    }
    public void setStoreWashCarItemClick(StoreWashCarItemClick storeWashCarItemClick){
        mStoreWashCarItemClick = storeWashCarItemClick;
    }

    /**
     * 洗车子项购买按钮点击回调
     */
    public interface StoreWashCarItemClick{

        void itemClickListener(BaseQuickAdapter adapter, View view,int position,int groupPosition);
    }
}
