/*
 * Binds one wash-car store row: name, an address built from region codes, distance, logo, and a
 * price area. The price layout depends on whether the store offers a member price and on the VIP
 * flag set through setVip. The flag is read on each bind, so a change shows only on rows bound
 * afterwards.
 */
package taldalor.com.xmen_android_customer.adapter.store;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.Constant;
import taldalor.com.xmen_android_customer.data.chinacity.CityBean;
import taldalor.com.xmen_android_customer.data.chinacity.CountryBean;
import taldalor.com.xmen_android_customer.data.chinacity.ProvinceBean;
import taldalor.com.xmen_android_customer.data.store.WashCarStoreBean;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WashCarStoreAdapter extends BaseQuickAdapter<WashCarStoreBean,BaseViewHolder> {

    private Context mContext;
    /**
     * Defaults to false, so until setVip is called every row with a member price shows non-member
     * pricing.
     */
    private boolean isVip;

    public WashCarStoreAdapter(Context mContext, @Nullable List<WashCarStoreBean> data) {
        super(R.layout.item_wash_car_store_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, WashCarStoreBean item) {
            //店名
            helper.setText(R.id.tv_store_name,item.getName());

            //地址
        StringBuffer stringBuffer = new StringBuffer();
        // Same province, city and district lookup as the store list. Each level appends the label
        // whose value matches pno, cno or dno, nested under the previous match, before the street
        // address is added.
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
                            }}
                    }}}}

        helper.setText(R.id.tv_address,stringBuffer.append(" "+item.getAddress()).toString());
            //当前距离
        helper.setText(R.id.tv_distance,item.getDistance()+"Km");

            //价格
        TextView tv_useless_price=helper.getView(R.id.tv_useless_price);
        TextView tv_price=helper.getView(R.id.tv_price);

        // A member price of 0 means the store has none, so only the regular price shows and the
        // second price view is hidden.
        if(item.getMemberPrice()==0){
            //没有参加会员

            tv_useless_price.setVisibility(View.GONE);
            tv_price.setText("¥ "+ NumberUtils.formatPrice(item.getPrice()));
        }else {
            //参加了会员

            if(isVip){
                // For a VIP the member price becomes the main text and the regular price is shown
                // struck through. For example, price 30 and member price 25 give the formatted 25
                // as main text and the labelled, formatted 30 crossed out.
                tv_useless_price.setVisibility(View.VISIBLE);
                tv_price.setText("¥ "+NumberUtils.formatPrice(item.getMemberPrice()));
                tv_useless_price.setText("原价: ¥"+NumberUtils.formatPrice(item.getPrice()));
                tv_useless_price.setTextColor(mContext.getResources().getColor(R.color.text_middle_color));
                // Setting the flags replaces the paint's whole flag set, so anti-aliasing is added
                // back alongside the strike-through.
                tv_useless_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

            }else{
                // Non-members keep the regular price as main text and see the labelled member
                // price in yellow.
                tv_useless_price.setVisibility(View.VISIBLE);
                tv_price.setText("¥ "+NumberUtils.formatPrice(item.getPrice()));
                tv_useless_price.setText("会员价: ¥"+NumberUtils.formatPrice(item.getMemberPrice()));
                tv_useless_price.setTextColor(mContext.getResources().getColor(R.color.yellow));
            }
        }
        ImageView iv_store_icon=helper.getView(R.id.iv_store_icon);
        ImagLoader.loadImg(mContext,item.getImg(),iv_store_icon);
    }

    public void setVip(boolean vip){
        this.isVip=vip;
    }
}
