/*
 * Lists platform membership cards, one CardAndOrderVOListBean per row, showing the card name, the
 * plate number and the last maintenance date formatted as year-month-day.
 */
package taldalor.com.xmen_android_customer.adapter;

import android.content.Context;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mine.CardAndOrderVOListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PlatformVipCardAdapter extends BaseQuickAdapter<CardAndOrderVOListBean,BaseViewHolder> {

    private Context mContext;
    /**
     * One formatter is shared by every row and formats dates in the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public PlatformVipCardAdapter(Context context,List<CardAndOrderVOListBean> data) {
        super(R.layout.item_platfrom_card, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CardAndOrderVOListBean item) {
        helper.setText(R.id.card_grade,item.getCardName());
        helper.setText(R.id.tv_car_no, item.getCarNo());
        // A preMaintainTime of 0 shows a no-data text. Any other value is read as epoch
        // milliseconds, so 86400000 formats as 1970-01-02 in a UTC time zone.
        if (item.getPreMaintainTime() == 0){
            helper.setText(R.id.tv_car_maintenance,"暂无数据");
        } else {
            Date date = new Date(item.getPreMaintainTime());
            helper.setText(R.id.tv_car_maintenance,"上次保养时间; "+dateFormat.format(date));
        }

    }
}
