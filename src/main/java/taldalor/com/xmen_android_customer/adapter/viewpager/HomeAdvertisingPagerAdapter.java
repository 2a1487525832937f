/*
 * Pages advertising images in a ViewPager. For each position, instantiateItem inflates
 * item_advertising_view_pager, loads the item's image URL through ImagLoader and forwards taps to
 * the listener set with setmClickListener. The page View itself is the key object returned to the
 * ViewPager, which is why isViewFromObject compares by identity and destroyItem casts the key back
 * to View to remove it. The list is kept by reference, so the page count follows its current size.
 */
package taldalor.com.xmen_android_customer.adapter.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.home.HomeAdvertisingBeanItem;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import java.util.List;

public class HomeAdvertisingPagerAdapter extends PagerAdapter {

    /* 声明上下文和数据 */
    private Context mContext;
    private List<HomeAdvertisingBeanItem> mDatas;

    /* 实例化监听器 */
    private AdvertisingClickListener mClickListener;

    /* 构造方法 */
    public HomeAdvertisingPagerAdapter(Context context, List<HomeAdvertisingBeanItem> datas) {

        /* 获取上下文和数据源 */
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // The list must be non-null; its live size is read on every call.
        return mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the inflated page view as its key.
        return view == object;
    }

    /**
     * 重写事方法
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // 取出对应的item
        HomeAdvertisingBeanItem homeAdvertisingBeanItem = mDatas.get(position);

        /* 实例化viewpager的item布局 */
        View vpItem = LayoutInflater.from(mContext).inflate(R.layout.item_advertising_view_pager, null, false);

        /* 实例化viewpager的item布局中的控件 */
        ImageView ivVpItem = vpItem.findViewById(R.id.iv_vp_item);

        /* 对item中的控件进行初始化和实例话 */
        ImagLoader.loadImg(mContext, homeAdvertisingBeanItem.getImgUrl(), ivVpItem);

        /* 设置item的点击事件 */
        ivVpItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the position captured when the page was built, so the caller can index
                // its own copy of the list. setmClickListener must have been called before a tap.
                mClickListener.clickListener(v, position);

            }
        });

        /* viewpager的container添加viewpager */
        container.addView(vpItem);

        return vpItem;
    }

    /**
     * 销毁item
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // object is the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    /**
     * 设置viewpager的item的点击事件监听
     *
     * @param clickListener 接口
     */
    public void setmClickListener(AdvertisingClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * 定义点击事件接口
     */
    public interface AdvertisingClickListener {

        void clickListener(View view, int position);
    }

}
