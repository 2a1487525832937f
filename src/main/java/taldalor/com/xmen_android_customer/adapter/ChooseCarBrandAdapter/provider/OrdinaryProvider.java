/*
 * Binds the CarBrandAdapter rows whose view type is TYPE_ORDINARY, using the ordinary-brand layout
 * to show each brand's logo and name. The adapter picks this provider because its viewType()
 * returns the same value that getViewType returns for beans of type 2.
 */
package taldalor.com.xmen_android_customer.adapter.ChooseCarBrandAdapter.provider;

import android.content.Context;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.ChooseCarBrandAdapter.CarBrandAdapter;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.addcar.BaseCarBrandDate;
import taldalor.com.xmen_android_customer.data.addcar.CarBrandBean;
import taldalor.com.xmen_android_customer.utils.CarEnglishNameUtils;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class OrdinaryProvider extends BaseItemProvider<BaseCarBrandDate, BaseViewHolder> {

    private Context mContext;

    public OrdinaryProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCarBrandDate data, int position) {

        // When data is not a CarBrandBean, nothing is set, and a recycled row keeps its earlier
        // image and text.
        if (data instanceof CarBrandBean) {
            ImageView imageView = helper.getView(R.id.iv_car_brand);
            // The image address is built from the base image URL, the brand's file name from
            // CarEnglishNameUtils, and a ".png" suffix.
            ImagLoader.loadCarImg(mContext, UrlsManager.IMG_URL + CarEnglishNameUtils.getCarUrls(((CarBrandBean) data).getBrandName()) + ".png", imageView);
            helper.setText(R.id.tv_car_name, ((CarBrandBean) data).getBrandName());
        }
    }

    @Override
    public int layout() {
        return R.layout.item_ordinary_brand;
    }

    @Override
    public int viewType() {
        return CarBrandAdapter.TYPE_ORDINARY;
    }
}
