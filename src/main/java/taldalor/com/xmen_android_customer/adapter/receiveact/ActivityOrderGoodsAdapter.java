/*
 * Binds each activity goods item into an item_activity_good row. The product image loads through
 * ImagLoader.loadGoodImg, and the name and an "X n" quantity label are set as text.
 */
package taldalor.com.xmen_android_customer.adapter.receiveact;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.activitything.ActivityItems;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActivityOrderGoodsAdapter extends BaseQuickAdapter<ActivityItems, BaseViewHolder> {

    private Context mContext;

    /**
     * The context is kept for the image loader call in convert.
     */
    public ActivityOrderGoodsAdapter(Context mContext,@Nullable List<ActivityItems> data) {
        super(R.layout.item_activity_good, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityItems item) {
        ImageView ivGood = helper.getView(R.id.iv_good);
        ImagLoader.loadGoodImg(mContext,item.getItemImg(),ivGood);
        helper.setText(R.id.tv_good_name, item.getItemName());
        helper.setText(R.id.tv_amount, "X "+item.getAmount());
    }
}
