/*
 * Pages member cards, one CardAndOrderVOListBean per page. Each page inflates
 * item_platfrom_card_view_pager, shows the car number, picks a card background from the grade, and
 * shows the last maintenance date or 暂无数据. Taps on the card are passed, with the page position, to
 * the PlatformCardClickListener set through setmClickListener. The page view is the key object, so
 * isViewFromObject compares by identity and destroyItem removes that view.
 */
package taldalor.com.xmen_android_customer.adapter.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mine.CardAndOrderVOListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PlatformPagerAdapter extends PagerAdapter {

    /* 声明上下文和数据 */
    private Context mContext;
    /**
     * Kept by reference; getCount reads its live size, so it must be non-null.
     */
    private List<CardAndOrderVOListBean> mData;

    /* 声明format */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /* 构造方法 */
    public PlatformPagerAdapter(List<CardAndOrderVOListBean> data, Context context) {

        this.mData = data;
        this.mContext = context;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 重写方法
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // 获取对应的pagerbean
        final CardAndOrderVOListBean cardAndOrderVOListBean = mData.get(position);

        /* 实例话vp的item布局 */
        View vpItem = LayoutInflater.from(mContext).inflate(R.layout.item_platfrom_card_view_pager, null, false);

        /* 实例话vp item布局中的控件 */
        RelativeLayout rlCard = vpItem.findViewById(R.id.rl_card);
        TextView tvCarNo = vpItem.findViewById(R.id.tv_car_no);
        TextView tvMaintainTime = vpItem.findViewById(R.id.tv_maintain_time);

        /* 初始化控件的数据 */
        tvCarNo.setText(mData.get(position).getCarNo());

        // 判断会员卡的等级显示不同的卡片
        if (cardAndOrderVOListBean.getGrade() == 0) {

            rlCard.setBackground(mContext.getResources().getDrawable(R.drawable.mine_bg_card));
        } else if (cardAndOrderVOListBean.getGrade() == 1) {

            rlCard.setBackground(mContext.getResources().getDrawable(R.drawable.mine_silver_card_bg));
        } else if (cardAndOrderVOListBean.getGrade() == 2) {

            rlCard.setBackground(mContext.getResources().getDrawable(R.drawable.mine_gold_card_bg));
        } else if (cardAndOrderVOListBean.getGrade() == 3) {

            rlCard.setBackground(mContext.getResources().getDrawable(R.drawable.mine_bg_diamon_card));
        }

        // A value of 0 means no maintenance record; any other value is read as milliseconds since
        // the epoch, which is what new Date(long) expects.
        if (mData.get(position).getPreMaintainTime() == 0) {

            tvMaintainTime.setText("暂无数据");
        } else {
            Date date = new Date(mData.get(position).getPreMaintainTime());
            // The text is the fixed label followed by the formatted date, for example 上次保养时间: and
            // then the yyyy-MM-dd date.
            tvMaintainTime.setText("上次保养时间: " + dateFormat.format(date));
        }

        /* 为vp的item中的控件添加点击事件 */
        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /* 添加点击事件 使用接口回调 */
                platformCardClickListener.clickListener(v, position);
            }
        });

        /* 容器添加vp的item布局 */
        container.addView(vpItem);

        return vpItem;
    }


    /**
     * 销毁item
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // object is the view that instantiateItem returned.
        container.removeView((View) object);
    }

    /**
     * Set through setmClickListener and read only when a card is tapped.
     */
    private PlatformCardClickListener platformCardClickListener;

    /**
     * 设置item的点击监听
     */
    public void setmClickListener(PlatformCardClickListener platformCardClickListener) {

        /* 获取监听器 */
        this.platformCardClickListener = platformCardClickListener;
    }

    public interface PlatformCardClickListener {

        /**
         * position is the index of the tapped card in the adapter's list.
         */
        void clickListener(View view, int position);
    }
}
