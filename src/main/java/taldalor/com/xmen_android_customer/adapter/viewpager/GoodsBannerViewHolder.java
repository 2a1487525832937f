/*
 * Binds one page of a ConvenientBanner to a MallGoodsImgBean. initView looks up the ImageView in
 * the page layout, and each updateUI call loads that bean's URL into it through ImagLoader, using
 * the Context kept from the constructor.
 */
package taldalor.com.xmen_android_customer.adapter.viewpager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mall.MallGoodsImgBean;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

public class GoodsBannerViewHolder extends Holder<MallGoodsImgBean> {

    /* 声明viewpager中的控件*/
    private ImageView imageView;

    private Context mContext;
    private List<MallGoodsImgBean> mDatas;

    public GoodsBannerViewHolder(Context context, View itemView, List<MallGoodsImgBean> datas) {
        super(itemView);

        /* 实例化上下文和数据 */
        mContext = context;
        mDatas = datas;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView(View itemView) {

        // The page layout must contain iv_vp_item, because updateUI writes into this view without
        // a lookup of its own.
        imageView = itemView.findViewById(R.id.iv_vp_item);
    }

    /**
     * 获取数据
     */
    @Override
    public void updateUI(MallGoodsImgBean data) {

        /* 这里进行数据的处理 */
        ImagLoader.loadImg(mContext, data.getUrl(), imageView);
    }
}
