/*
 * Binds one store row: logo, name, open or closed state, opening hours, distance, an address
 * resolved from region codes, and a nested vertical list of the store's service projects. Each
 * bind builds a fresh WashCarStoreItemAdapter from the store's project list and the current VIP
 * flag. Its item-child clicks are forwarded to the BookItemListener together with the store row's
 * position. Call setVipStatus before rows are bound, because the flag is copied into each child
 * adapter at bind time. Call setBookItemListener before any booking tap, because the listener is
 * invoked without a null check.
 */
package taldalor.com.xmen_android_customer.adapter.store;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.Constant;
import taldalor.com.xmen_android_customer.data.chinacity.CityBean;
import taldalor.com.xmen_android_customer.data.chinacity.CountryBean;
import taldalor.com.xmen_android_customer.data.chinacity.ProvinceBean;
import taldalor.com.xmen_android_customer.data.maintenance.StoreAndItemBean;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WashCarNewStoreAdapter extends BaseQuickAdapter<StoreAndItemBean,BaseViewHolder> {
    private Context mContext;
    private boolean isPlatformVip;
    /**
     * Holds only the child adapter of the most recently bound row, since each convert replaces it.
     */
    private WashCarStoreItemAdapter washCarStoreItemAdapter;
    private BookItemListener mBookItemListener;
    public WashCarNewStoreAdapter(Context mContext, @Nullable List<StoreAndItemBean> data) {
        super(R.layout.item_new_wash_car, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert( BaseViewHolder helper, StoreAndItemBean item) {
        RecyclerView rv_store_item = helper.getView(R.id.rv_store_item);
         // The VIP flag is read here, so a later setVipStatus changes only rows bound after it.
         washCarStoreItemAdapter = new WashCarStoreItemAdapter(mContext,isPlatformVip, item.getAutoworkProjectDTOList());
        rv_store_item.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv_store_item.setAdapter(washCarStoreItemAdapter);

        ImageView iv_icon=helper.getView(R.id.iv_icon);
        ImagLoader.loadImg(mContext,item.getImg(),iv_icon);

        helper.setText(R.id.tv_store_name,item.getName());

        View v_status=helper.getView(R.id.v_status);
        TextView tv_store_status=helper.getView(R.id.tv_store_status);
        // Status 0 shows the red point with the open label, and 1 shows the grey point with the
        // closed label. Any other value leaves the row's previous status untouched.
        if(item.getBusinessStatus()==0){
                v_status.setBackground(mContext.getResources().getDrawable(R.drawable.red_point));
            tv_store_status.setText("营业中");
            }else if(item.getBusinessStatus()==1){
                v_status.setBackground(mContext.getResources().getDrawable(R.drawable.grey_solide_point));
            tv_store_status.setText("已打烊");
            }

        helper.setText(R.id.tv_store_time,"("+item.getOpeningStartTime()+"-"+item.getOpeningEndTime()+")");

        StringBuffer stringBuffer = new StringBuffer();
        // Walks the province, city and district tree in Constant.provinceBeans. It appends the
        // label whose value equals the store's pno, then the one matching cno under it, then the
        // one matching dno under that. With matches P, C and D the text becomes "P C D" plus a
        // space and the street address. With no province match it is just a space and the address.
        for (int j = 0; j < Constant.provinceBeans.size(); j++) {
            ProvinceBean provinceBean = Constant.provinceBeans.get(j);
            if(item.getPno()==provinceBean.getValue()){
                stringBuffer.append(provinceBean.getLabel());
                List<CityBean> cityBeans = provinceBean.getChildren();
                for (int k = 0; k < cityBeans.size(); k++) {
                    CityBean cityBean = cityBeans.get(k);
                    if(cityBean.getValue()==item.getCno()){
                        stringBuffer.append(" "+cityBean.getLabel());
                        List<CountryBean> countryBeans = cityBean.getChildren();
                        for (int g = 0; g < countryBeans.size(); g++) {
                            CountryBean countryBean= countryBeans.get(g);
                            if(countryBean.getValue()==item.getDno()){
                                stringBuffer.append(" "+countryBean.getLabel());
                            }
                        }
                    }
                }}}
        helper.setText(R.id.tv_store_address,stringBuffer.append(" "+item.getAddress()));

        helper.setText(R.id.tv_store_distance,item.getDistance()+"km");


        washCarStoreItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getAdapterPosition is read at tap time, so the parent position reflects where
                // the store row sits now. The child position tells which project was tapped.
                mBookItemListener.onBookListener(adapter,view,position,helper.getAdapterPosition());
            }
        });
    }

    public void setVipStatus(boolean isPlatformVip){
        this.isPlatformVip=isPlatformVip;
    }

    public void setBookItemListener(BookItemListener bookItemListener){
        this.mBookItemListener=bookItemListener;
    }
    public interface BookItemListener{
        void onBookListener(BaseQuickAdapter adapter, View view, int position, int parentPosition);
    }
}
