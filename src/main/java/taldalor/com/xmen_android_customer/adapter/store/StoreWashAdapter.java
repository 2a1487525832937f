/*
 * Binds each wash or beauty service row of a store: a formatted price, a wash-type label and a
 * vehicle-class label chosen by the service's booking code, and a VIP icon whose visibility also
 * follows that code. Taps on the buy button reach the host through the library's item-child click
 * listener.
 */
package taldalor.com.xmen_android_customer.adapter.store;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.store.StoreWashBeautyBean;
import taldalor.com.xmen_android_customer.utils.NumberUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreWashAdapter extends BaseQuickAdapter<StoreWashBeautyBean,BaseViewHolder> {

    private Context mContext;
    public StoreWashAdapter(Context context, @Nullable List<StoreWashBeautyBean> data) {
        super(R.layout.item_store_wash, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreWashBeautyBean item) {
        // The service price goes through NumberUtils.formatPrice and gets the yuan sign in front.
        helper.setText(R.id.tv_wash_prices,"¥ "+NumberUtils.formatPrice(item.getServicePrice()));
        TextView tv_wash_type=helper.getView(R.id.tv_wash_type);
        TextView tv_wash_car=helper.getView(R.id.tv_wash_car);
        TextView tv_vip=helper.getView(R.id.tv_vip);
        ImageView iv_vip_icon=helper.getView(R.id.iv_vip_icon);

        // Registers the buy button so the host's OnItemChildClickListener receives its taps along
        // with the row position.
        helper.addOnClickListener(R.id.tv_buy);
        // the last digit of the booking code marks the non-VIP variant
        String str=String.valueOf(item.getOnlineBook());
        // Takes the last character of the code's decimal text. For example, 151 gives "1" and
        // hides the icon, while 152 gives "2" and shows it.
        String sub=str.substring(str.length()-1,str.length());
        if(sub.equals("1")){
            iv_vip_icon.setVisibility(View.GONE);
        }else {
            iv_vip_icon.setVisibility(View.VISIBLE);
        }
        // Codes ending in 1 and 2 share the same labels in pairs (151/152, 171/172, 251/252,
        // 271/272), while 351 and 371 have no partner. Any code not listed sets neither label, so
        // a reused row keeps the text it showed before.
        switch (item.getOnlineBook()){
            case 151:
                tv_wash_type.setText("标准洗车");
                tv_wash_car.setText("5座小型轿车");
                break;
            case 152:
                tv_wash_type.setText("标准洗车");
                tv_wash_car.setText("5座小型轿车");
                break;
            case 171:
                tv_wash_type.setText("标准洗车");
                tv_wash_car.setText("SUV/MPV");
                break;
            case 172:
                tv_wash_type.setText("标准洗车");
                tv_wash_car.setText("SUV/MPV");
                break;
            case 251:
                tv_wash_type.setText("全车精洗");
                tv_wash_car.setText("5座小型轿车");
                break;
            case 252:
                tv_wash_type.setText("全车精洗");
                tv_wash_car.setText("5座小型轿车");
                break;
            case 271:
                tv_wash_type.setText("全车精洗");
                tv_wash_car.setText("SUV/MPV");
                break;
            case 272:
                tv_wash_type.setText("全车精洗");
                tv_wash_car.setText("SUV/MPV");
                break;
            case 351:
                tv_wash_type.setText("全车打蜡");
                tv_wash_car.setText("5座小型轿车");
                break;
            case 371:
                tv_wash_type.setText("全车打蜡");
                tv_wash_car.setText("SUV/MPV");
                break;
        }

    }
}
