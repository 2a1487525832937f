/*
 * Binds each store record to a row of item_store_list, showing its name, opening hours, full
 * address, distance, a cover image and a frequent-visit badge. The address is built by looking up
 * the store's province, city and district codes in the shared region tree held in
 * Constant.provinceBeans. That tree therefore needs to hold the region data before rows are bound;
 * otherwise only the street address shows.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.Constant;
import taldalor.com.xmen_android_customer.data.chinacity.CityBean;
import taldalor.com.xmen_android_customer.data.chinacity.CountryBean;
import taldalor.com.xmen_android_customer.data.chinacity.ProvinceBean;
import taldalor.com.xmen_android_customer.data.store.StoreListBean;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<StoreListBean, BaseViewHolder> {

    private Context mContext;

    public StoreListAdapter(Context context, List<StoreListBean> data) {
        super(R.layout.item_store_list, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreListBean item) {
        helper.setText(R.id.tv_store_name,item.getName());
        helper.setText(R.id.tv_open_time,
                "营业时间: " + item.getOpeningStartTime()
                + " -  "+item.getOpeningEndTime());
        // The lookup walks provinces, then the matched province's cities, then the matched city's
        // districts. At each level it appends the label whose value equals the store's pno, cno or
        // dno, and a level is searched only under a matched parent. For example, a province that
        // matches with no city matching cno gives just the province label followed by the address.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < Constant.provinceBeans.size(); i++) {
            ProvinceBean provinceBean = Constant.provinceBeans.get(i);
            if (item.getPno() == provinceBean.getValue()) {
                sb.append(provinceBean.getLabel());
                List<CityBean> cityBeans = provinceBean.getChildren();
                for (int j = 0; j < cityBeans.size(); j++) {
                    CityBean cityBean = cityBeans.get(j);
                    if (cityBean.getValue() == item.getCno()) {
                        sb.append(" " + cityBean.getLabel());
                        List<CountryBean> countryBeans = cityBean.getChildren();
                        for (int k = 0; k < countryBeans.size(); k++) {
                            CountryBean countryBean = countryBeans.get(k);
                            if (countryBean.getValue() == item.getDno()) {
                                sb.append(" " + countryBean.getLabel());
                            }
                        }
                    }
                }
            }
        }
        // This is always appended, so with no region match the text is a single leading space
        // followed by the street address.
        sb.append(" "+item.getAddress());

        helper.setText(R.id.tv_store_address,sb.toString());
        // Distance is shown as given with a Km suffix, so a value of 3.2 becomes "3.2Km".
        helper.setText(R.id.tv_store_distance,item.getDistance()+"Km");
        ImageView iv_store_icon=helper.getView(R.id.iv_store_icon);
        // A null or empty url falls back to a fixed placeholder image address loaded through the
        // general image loader.
        if(!TextUtils.isEmpty(item.getUrl())){
            ImagLoader.loadStoreImg(mContext,item.getUrl(),iv_store_icon);
        }else{
            ImagLoader.loadImg(mContext,"http://img.example/web/img/storeEmpty.png",iv_store_icon);
        }

        ImageView iv_status=helper.getView(R.id.iv_status);
        // Both branches set visibility because rows are recycled; without the else branch, a badge
        // from a previously bound store would stay visible.
        if(item.getIsOften()==1){//1：常去  0：一般
            iv_status.setVisibility(View.VISIBLE);
        }else {
            iv_status.setVisibility(View.GONE);
        }

    }
}
