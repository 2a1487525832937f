/*
 * Binds one upgrade row per car for a membership card: the current grade, a five-step tier strip,
 * an upgrade button and a tip naming the next tier and the referral count it costs. Each bind maps
 * the grade (-1 to 3) to tier entries, labels and button styling. It then hands those entries to a
 * freshly created CardLevelAdapter laid out in a five-column grid inside the row. The upgrade
 * button is registered as a child click, so the screen owning this adapter performs the action.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.card.LevelBean;
import taldalor.com.xmen_android_customer.data.card.VipCardUpBean;
import taldalor.com.xmen_android_customer.utils.CarEnglishNameUtils;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 待升级的等级
 */
public class UpVipCardLevelAdapter extends BaseQuickAdapter<VipCardUpBean, BaseViewHolder> {

    /**
     * The context is used for colours and drawables, image loading and building the nested tier
     * adapter.
     */
    private Context mContext;

    public UpVipCardLevelAdapter(Context context, List<VipCardUpBean> data) {
        super(R.layout.item_up_vip_level, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipCardUpBean item) {
        // The list is built fresh on every bind and owned by that row's nested adapter, so rows
        // never share tier entries.
        List<LevelBean> mLevelBeans=new ArrayList<>();
        TextView tv_tips=helper.getView(R.id.tv_tips);
        TextView tv_up_level=helper.getView(R.id.tv_up_level);
        TextView tv_level=helper.getView(R.id.tv_level);
        // Each case adds the same five tiers in the same order. The third LevelBean argument is 1
        // at the tier matching the grade, 0 before it and 2 after it; grade 1, for example, gives
        // 0,0,1,2,2. A grade outside -1..3 adds nothing and leaves the three text views as a
        // recycled row last set them.
        switch (item.getGrade()) {
            case -1://非会员
                mLevelBeans.add(new LevelBean(0,"非会员",1));
                mLevelBeans.add(new LevelBean(3,"365卡",2));
                mLevelBeans.add(new LevelBean(4,"银卡",2));
                mLevelBeans.add(new LevelBean(3,"金卡",2));
                mLevelBeans.add(new LevelBean(5,"钻卡",2));
                // Every grade below 3 uses the same red "upgrade now" button; only the tip's
                // target tier differs.
                tv_up_level.setText("立即升级");
                tv_level.setText("(非会员)");
                tv_up_level.setTextColor(mContext.getResources().getColor(R.color.white_color));
                tv_up_level.setBackground(mContext.getResources().getDrawable(R.drawable.red_point));
                // The tip embeds upgradeAmount as the number of referrals to be spent, so an
                // amount of 5 places 5 before the referral-count suffix.
                tv_tips.setText("可升为365会员，需消耗"
                        +item.getUpgradeAmount()+"个推荐人数");
                break;
            case 0://365
                tv_level.setText("(365卡)");
                mLevelBeans.add(new LevelBean(0,"非会员",0));
                mLevelBeans.add(new LevelBean(3,"365卡",1));
                mLevelBeans.add(new LevelBean(4,"银卡",2));
                mLevelBeans.add(new LevelBean(3,"金卡",2));
                mLevelBeans.add(new LevelBean(5,"钻卡",2));
                tv_up_level.setText("立即升级");
                tv_up_level.setTextColor(mContext.getResources().getColor(R.color.white_color));
                tv_up_level.setBackground(mContext.getResources().getDrawable(R.drawable.red_point));
                tv_tips.setText("可升为银卡，需消耗"
                        +item.getUpgradeAmount()+"个推荐人数");
                break;
            case 1://银卡
                tv_level.setText("(银卡)");
                mLevelBeans.add(new LevelBean(0,"非会员",0));
                mLevelBeans.add(new LevelBean(3,"365卡",0));
                mLevelBeans.add(new LevelBean(4,"银卡",1));
                mLevelBeans.add(new LevelBean(3,"金卡",2));
                mLevelBeans.add(new LevelBean(5,"钻卡",2));
                tv_up_level.setText("立即升级");
                tv_up_level.setTextColor(mContext.getResources().getColor(R.color.white_color));
                tv_up_level.setBackground(mContext.getResources().getDrawable(R.drawable.red_point));
                tv_tips.setText("可升为金卡，需消耗"
                        +item.getUpgradeAmount()+"个推荐人数");
                break;
            case 2://金卡
                tv_level.setText("(金卡)");
                mLevelBeans.add(new LevelBean(0,"非会员",0));
                mLevelBeans.add(new LevelBean(3,"365卡",0));
                mLevelBeans.add(new LevelBean(4,"银卡",0));
                mLevelBeans.add(new LevelBean(3,"金卡",1));
                mLevelBeans.add(new LevelBean(5,"钻卡",2));
                tv_up_level.setText("立即升级");
                tv_up_level.setTextColor(mContext.getResources().getColor(R.color.white_color));
                tv_up_level.setBackground(mContext.getResources().getDrawable(R.drawable.red_point));
                tv_tips.setText("可升为钻石监督卡，需消耗"
                        +item.getUpgradeAmount()+"个推荐人数");
                break;
            case 3://钻卡
                tv_level.setText("(钻卡)");
                mLevelBeans.add(new LevelBean(0,"非会员",0));
                mLevelBeans.add(new LevelBean(3,"365卡",0));
                mLevelBeans.add(new LevelBean(4,"银卡",0));
                mLevelBeans.add(new LevelBean(3,"金卡",0));
                mLevelBeans.add(new LevelBean(5,"钻卡",0));
                // The top grade switches the button to grey "no upgrade needed" styling. Every
                // other case sets the white-on-red style back, which recycled rows depend on.
                tv_up_level.setText("无需升级");
                tv_up_level.setTextColor(mContext.getResources().getColor(R.color.text_light_color));
                tv_up_level.setBackground(mContext.getResources().getDrawable(R.drawable.grey_solide_point));
                tv_tips.setText("当前已是最高级别");
                break;
        }

        // A new nested adapter and layout manager are created on every bind, replacing whatever
        // the recycled row held.
        CardLevelAdapter adapter = new CardLevelAdapter(mContext,mLevelBeans);
        // Five columns match the five tier entries, so the tiers fill exactly one grid row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,5);
        RecyclerView rv_level=helper.getView(R.id.rv_level);
        rv_level.setLayoutManager(gridLayoutManager);
        rv_level.setAdapter(adapter);

        helper.setText(R.id.tv_car_no,item.getCarNo());
        ImageView iv_car_brand=helper.getView(R.id.iv_car_brand);
        // The image address is IMG_URL, plus the name that CarEnglishNameUtils returns for the
        // brand, plus ".png".
        ImagLoader.loadCarImg(mContext,UrlsManager.IMG_URL+CarEnglishNameUtils.getCarUrls(item.getCarBrandName())+".png",iv_car_brand);

        // Registering tv_up_level sends taps on it to the owning screen's item-child-click
        // listener instead of the row click.
        helper.addOnClickListener(R.id.tv_up_level);


    }
}
