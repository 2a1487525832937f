/*
 * Binds each CarBean in a client's car list to one item_client_car row; BaseQuickAdapter calls
 * convert once for each row it shows. A row shows the plate, the brand and series, a model line
 * built from displacement and gear grade, a default badge, and a brand logo whose URL comes from
 * the brand name.
 */
package taldalor.com.xmen_android_customer.adapter;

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

public class ClientCarListAdapter extends BaseQuickAdapter<CarBean,BaseViewHolder> {

    public ClientCarListAdapter(List<CarBean> data) {
        super(R.layout.item_client_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean item) {
        TextView tvDefault = helper.getView(R.id.tv_default);
        // The badge is hidden only when isDefault is exactly 0, and any other value such as 1
        // shows it. Both branches set visibility, so a recycled row never keeps the previous car's
        // badge.
        if (item.getIsDefault() == 0) {
            tvDefault.setVisibility(View.GONE);
        } else {
            tvDefault.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_car_no, item.getCarNo());
        helper.setText(R.id.tv_car_series, item.getCarBrandName() + " " + item.getCarSeriesName());
        helper.setText(R.id.tv_car_model, "车型: " + item.getDisplacement() + " " + item.getGearGrades());
        ImageView ivCarBrand = helper.getView(R.id.iv_car_brand);
        ImagLoader.loadCarImg(mContext,
                UrlsManager.IMG_URL + CarEnglishNameUtils.getCarUrls(item.getCarBrandName()) + ".png", ivCarBrand);
    }
}
