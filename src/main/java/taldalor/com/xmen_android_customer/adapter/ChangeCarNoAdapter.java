/*
 * Lists the user's cars as rows showing the plate number and a brand logo. The selected car is
 * marked with the theme text color and a check image. Selection is read from each CarBean's
 * isSelect flag; the adapter only reflects it and never changes it.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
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

public class ChangeCarNoAdapter extends BaseQuickAdapter<CarBean, BaseViewHolder> {
    private Context mContext;

    public ChangeCarNoAdapter(Context mContext, List<CarBean> data) {
        super(R.layout.item_change_car, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, CarBean item) {

        ImageView imageView = holder.getView(R.id.iv_car_brand);

        TextView tvCarNo = holder.getView(R.id.tv_car_no);
        ImageView ivSelect = holder.getView(R.id.iv_select);

        tvCarNo.setText(item.getCarNo());

        // The logo URL is UrlsManager.IMG_URL, then the path CarEnglishNameUtils.getCarUrls
        // returns for the brand name, then ".png".
        ImagLoader.loadCarImg(mContext, UrlsManager.IMG_URL + CarEnglishNameUtils.getCarUrls(item.getCarBrandName()) + ".png", imageView);

        // Both branches set the color and the visibility, so a recycled row never keeps a stale
        // highlight.
        if (item.isSelect()) {
            tvCarNo.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            tvCarNo.setTextColor(mContext.getResources().getColor(R.color.text_color));
            ivSelect.setVisibility(View.GONE);
        }

    }
}
