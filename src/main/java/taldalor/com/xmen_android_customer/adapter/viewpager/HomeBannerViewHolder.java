/*
 * Binds one ConvenientBanner page to a HomeAdvertisingBeanItem. initView finds the ImageView once,
 * and each updateUI call loads the item's getImgUrl address into it through ImagLoader with the
 * Context given at construction.
 */
package taldalor.com.xmen_android_customer.adapter.viewpager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.home.HomeAdvertisingBeanItem;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.bigkoo.convenientbanner.holder.Holder;

public class HomeBannerViewHolder extends Holder<HomeAdvertisingBeanItem> {

    /* 声明viewpager中的控件*/
    private ImageView imageView;

    private Context mContext;

    public HomeBannerViewHolder(Context context, View itemView) {
        super(itemView);

        /* 实例化上下文和数据 */
        mContext = context;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView(View itemView) {

        // The page layout must contain iv_vp_item, since updateUI loads into this view without
        // looking it up again.
        imageView = itemView.findViewById(R.id.iv_vp_item);
    }

    /**
     * 获取数据
     */
    @Override
    public void updateUI(HomeAdvertisingBeanItem data) {

        /* 这里进行数据的处理 */
        ImagLoader.loadImg(mContext, data.getImgUrl(), imageView);
    }
}
