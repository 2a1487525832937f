/*
 * Lists cars for selection. Each row shows the plate number, a brand logo, and a check mark with
 * red text when the car is selected. The logo address is UrlsManager.IMG_URL, followed by the name
 * CarEnglishNameUtils.getCarUrls returns for the brand, followed by ".png".
 */
package taldalor.com.xmen_android_customer.adapter.store;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.utils.CarEnglishNameUtils;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseCarNoAdapter extends BaseQuickAdapter<CarBean,BaseViewHolder> {
    private Context mContext;

    public ChooseCarNoAdapter(Context context,@Nullable List<CarBean> data) {
        super(R.layout.item_choose_car_no, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean item) {
        helper.setText(R.id.tv_car_brand,item.getCarNo());
        TextView tvCarBrand = helper.getView(R.id.tv_car_brand);
        ImageView ivCarBrand = helper.getView(R.id.iv_car_brand);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // Both branches set the check icon's visibility and the text color. This keeps a recycled
        // row from carrying over the selection look of the car it showed before.
        if (item.isSelect()){
            ivSelect.setVisibility(View.VISIBLE);
            tvCarBrand.setTextColor(mContext.getResources().getColor(R.color.red));
        }else {
            ivSelect.setVisibility(View.GONE);
            tvCarBrand.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
        //加载车标图
        ImagLoader.loadCarImg(mContext,UrlsManager.IMG_URL+CarEnglishNameUtils.getCarUrls(item.getCarBrandName())+".png",ivCarBrand);
    }
}
