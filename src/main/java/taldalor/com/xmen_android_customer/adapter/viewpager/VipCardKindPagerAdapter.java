/*
 * Pages VIP card types, one VipCardTypeBean per vp_item_vip_type page, showing the card image,
 * name and description. When mType is not 0, a page also shows, for cards that have an id, an
 * expiry date row and an expired tag chosen from the bean; taps on the date row go to the
 * RenewalFeeClickListener. notifyDataSetChanged and getItemPosition work as a pair: the first
 * stores how many pages to invalidate, and the second hands out POSITION_NONE that many times so
 * the live pages are rebuilt from the new data. The page view is the key object, so
 * isViewFromObject compares by identity.
 */
package taldalor.com.xmen_android_customer.adapter.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.vipcard.VipCardTypeBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VipCardKindPagerAdapter extends PagerAdapter {

    /* 声明上下文和viewpager中的控件 */

    private Context mContext;

    private List<VipCardTypeBean> mDatas;

    /**
     * How many more getItemPosition calls should answer POSITION_NONE; set in notifyDataSetChanged
     * and counted down in getItemPosition.
     */
    private int mChildCount = 0;

    /* 区分 是否是app执行该方法*/
    private int mType;

    /* 声明监听器 */
    private RenewalFeeClickListener mClickListener;

    /* 声明时间参数 */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd ");

    /* 构造方法 */
    public VipCardKindPagerAdapter(Context context, List<VipCardTypeBean> datas, int type) {

        mContext = context;
        mDatas = datas;
        mType = type;
    }

    /**
     * 重写方法
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // 根据position从集合中取出对应的数据
        VipCardTypeBean vipCardTypeBean = mDatas.get(position);

        /* 实例化viewpager中的item布局 */
        View view = LayoutInflater.from(mContext).inflate(R.layout.vp_item_vip_type, null, false);

        /* 实例化viewpager中item布局中的控件 */
        ImageView ivVipType = view.findViewById(R.id.iv_vip_type);
        LinearLayout llVipTime = view.findViewById(R.id.ll_vip_time);
        TextView tvVipTime = view.findViewById(R.id.tv_vip_time);
        TextView tvRenewalFee = view.findViewById(R.id.tv_renewal_fee);
        ImageView ivOutTime = view.findViewById(R.id.iv_out_time);
        //app中会员卡界面不显示时间
        if (mType == 0) {

            llVipTime.setVisibility(View.GONE);
            ivOutTime.setVisibility(View.GONE);
        } else {
            // Without a card id neither the date row nor the expired tag is shown, whatever the
            // other fields hold.
            if (vipCardTypeBean.getCardId() == null) {

                llVipTime.setVisibility(View.GONE);
                ivOutTime.setVisibility(View.GONE);
            } else {
                // 根据集合中对应的状态，判断是否有已过期标签
                if (vipCardTypeBean.getIsExpire() == 0) {
                    ivOutTime.setVisibility(View.VISIBLE);
                } else {

                    ivOutTime.setVisibility(View.GONE);
                }

                // The end time can be null, so the date row is shown only when a value exists.
                if (vipCardTypeBean.getCardEndTime() != null) {

                    llVipTime.setVisibility(View.VISIBLE);
                    // 获取时间换label
                    Date date = new Date(vipCardTypeBean.getCardEndTime());
                    tvVipTime.setText(mDateFormat.format(date));

                } else {

                    llVipTime.setVisibility(View.GONE);
                }


            }
        }

        // 为控件赋值
        ivVipType.setImageDrawable(mContext.getResources().getDrawable(vipCardTypeBean.getDrawableSrc()));
        TextView tvCardType = view.findViewById(R.id.tv_card_type);
        TextView tvCardDes = view.findViewById(R.id.tv_card_description);

        tvCardType.setText(vipCardTypeBean.getCardName());
        tvCardDes.setText(vipCardTypeBean.getCardDescribe());

        /* 为viewpager的item中的控件添加数据 */
        container.addView(view);

        // The listener sits on the date row, which is GONE when mType is 0, the card has no id or
        // no end time, so renewal taps only come from pages that show a date.
        llVipTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setmClickListener must have been called before the row is tapped; position is
                // the one captured when the page was built.
                mClickListener.renewalClick(v, position);

            }
        });

        return view;
    }

    /**
     * 销毁item
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // object is the view that instantiateItem returned.
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        // Reads the live list size, so the list must be non-null.
        return mDatas.size();
    }

    @Override
    public void notifyDataSetChanged() {
        // 重写这个方法，标识数据总量
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // 计数大于0时返回POSITION_NONE，使已有的item重新创建
        if (mChildCount >0) {
            mChildCount--;
            return POSITION_NONE;
        } else {
            // The base PagerAdapter answers POSITION_UNCHANGED, so the page is kept.
            return super.getItemPosition(object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view as its key.
        return view == object;
    }



    /**
     * 设置item续费的点击事件监听
     *
     * @param clickListener
     */
    public void setmClickListener(RenewalFeeClickListener clickListener) {

        // Stored for the date-row taps set up in instantiateItem.
        mClickListener = clickListener;
    }

    /* 定义点击监听器 */
    public interface RenewalFeeClickListener {

        /**
         * position is the index of the tapped card type in the adapter's list.
         */
        void renewalClick(View view, int position);
    }
}
