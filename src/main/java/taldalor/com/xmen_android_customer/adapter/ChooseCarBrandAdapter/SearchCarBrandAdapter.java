/*
 * Binds car-brand search results into the ordinary-brand layout, with one CarBrandBean per row
 * showing the brand's logo and name.
 */
package taldalor.com.xmen_android_customer.adapter.ChooseCarBrandAdapter;

import android.content.Context;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.addcar.CarBrandBean;
import taldalor.com.xmen_android_customer.utils.CarEnglishNameUtils;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchCarBrandAdapter extends BaseQuickAdapter<CarBrandBean, BaseViewHolder> {

    /**
     * The context argument is not stored; convert uses the mContext field inherited from
     * BaseQuickAdapter.
     */
    public SearchCarBrandAdapter(Context context, List<CarBrandBean> data) {
        super(R.layout.item_ordinary_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBrandBean item) {
        ImageView imageView = helper.getView(R.id.iv_car_brand);
        // The logo URL joins the image base URL, a file name that CarEnglishNameUtils derives from
        // the brand name, and ".png".
        ImagLoader.loadCarImg(mContext, UrlsManager.IMG_URL + CarEnglishNameUtils.getCarUrls(item.getBrandName()) + ".png", imageView);
        helper.setText(R.id.tv_car_name, item.getBrandName());
    }
}
