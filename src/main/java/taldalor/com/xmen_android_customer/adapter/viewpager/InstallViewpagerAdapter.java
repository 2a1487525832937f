/*
 * Pages local drawable images from WorkBenchImage items in a ViewPager, one vp_item_install page
 * per item. instantiateItem sets the item's resId on the page's ImageView, or R.drawable.logo_b
 * when no item is found, and returns the page view as its key, which isViewFromObject and
 * destroyItem rely on.
 */
package taldalor.com.xmen_android_customer.adapter.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.WorkBenchImage;

import java.util.List;

public class InstallViewpagerAdapter extends PagerAdapter {

    /* 声明上下文和数据 */
    public Context mContext;
    public List<WorkBenchImage> datas;

    /* 构造方法 */
    public InstallViewpagerAdapter(Context context, List<WorkBenchImage> mData) {

        mContext = context;
        this.datas = mData;
    }

    @Override
    public int getCount() {
        // Reads the live list size, so the list must be non-null here.
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 重写方法
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        WorkBenchImage bean = null;
        if (datas != null && datas.size() != 0) {
            // The modulo wraps position onto the list: with 3 items, position 4 maps to index 1.
            // While the count equals the list size, positions stay below it and map to themselves.
            bean = datas.get(position % datas.size());
        }
        /* 实例话viewpager中的item布局 */
        View view = LayoutInflater.from(mContext).inflate(R.layout.vp_item_install, null);

        /* 声明并实例化viewpager中item的控件 */
        ImageView ivInstall = view.findViewById(R.id.iv_install);
        if (bean != null) {

            ivInstall.setImageResource(bean.resId);
        } else {

            // Reached when the list is null or empty, so bean was never set.
            ivInstall.setImageResource(R.drawable.logo_b);
        }


        /* 为viewpager添加数据 */
        container.addView(view);

        return view;
    }

    /**
     * 销毁item
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // object is the view returned by instantiateItem for this page.
        container.removeView((View) object);
    }
}
