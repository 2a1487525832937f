/*
 * Binds one home-feed shortcut tile, with its icon and label taken from an ItemNormalHome, and
 * routes a tap by the item's id. Ids 1 to 3 each start a fixed screen, and id 4 is handed to the
 * CheckApplyStoreListener given at construction. Any other id or item type does nothing.
 */
package taldalor.com.xmen_android_customer.adapter.home.provider;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.home.HomeFragmentAdapter;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.home.BaseHomeDate;
import taldalor.com.xmen_android_customer.data.home.ItemNormalHome;
import taldalor.com.xmen_android_customer.interfacepackage.CheckApplyStoreListener;
import taldalor.com.xmen_android_customer.ui.activity.home.WashCareAreaNewActivity;
import taldalor.com.xmen_android_customer.ui.activity.mall.MallListActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.MaintenanceListActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Description :  首页各项item
 * PackageName :   taldalor.com.xmen_android_customer.adapter.home.provider
 */
public class ItemProvider extends BaseItemProvider<BaseHomeDate, BaseViewHolder> {
    private Context mContext;
    /**
     * A caller-supplied handler for tile 4. It is called without a null check, so it must be set
     * whenever such a tile can appear.
     */
    private CheckApplyStoreListener checkApplyStoreListener;

    public ItemProvider(Context mContext, CheckApplyStoreListener checkApplyStoreListener) {
        this.mContext = mContext;
        this.checkApplyStoreListener = checkApplyStoreListener;
    }

    @Override
    public int layout() {
        return R.layout.item_home_item;
    }


    @Override
    public int viewType() {
        return HomeFragmentAdapter.TYPE_ITEM;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseHomeDate data, int position) {
        if (data instanceof ItemNormalHome) {
            ImageView mImageView = helper.getView(R.id.iv_normal_item);
            Resources resources = mContext.getResources();
            // getResId must be a drawable resource id. An id that is not a drawable makes
            // getDrawable throw Resources.NotFoundException.
            mImageView.setImageDrawable(resources.getDrawable(((ItemNormalHome) data).getResId()));
            helper.setText(R.id.tv_item_name, ((ItemNormalHome) data).getItemName());

        }

    }

    @Override
    public void onClick(BaseViewHolder helper, BaseHomeDate data, int position) {
        super.onClick(helper, data, position);
        if (data instanceof ItemNormalHome) {
            // Ids without a case fall through the switch with no action.
            switch (((ItemNormalHome) data).getId()) {
                case 1:
                    // Coordinates are stored as strings. Null or empty falls back to 0.0, while a
                    // non-numeric value makes Double.valueOf throw NumberFormatException.
                    double lat =0.0;
                    if (!TextUtils.isEmpty((SPManger.getLat()))) {
                        lat =Double.valueOf(SPManger.getLat());
                    }
                    double lng = 0.0;
                    if (!TextUtils.isEmpty((SPManger.getLng()))) {
                        lng = Double.valueOf(SPManger.getLng());
                    }

                    // The maintenance list receives the parsed lat and lng as doubles, plus a
                    // fixed type of 1.
                    Intent intent = new Intent(mContext, MaintenanceListActivity.class);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    intent.putExtra("type", 1);
                    mContext.startActivity(intent);
                    break;
                case 2:
                    Intent intent2 = new Intent(mContext, WashCareAreaNewActivity.class);
                    mContext.startActivity(intent2);
                    break;
                case 3:
                    Intent intent3 = new Intent(mContext, MallListActivity.class);
                    mContext.startActivity(intent3);
                    break;
                case 4:
                    // The listener decides what happens for tile 4, and this provider starts no
                    // screen itself.
                    checkApplyStoreListener.checkStoreStatus();
                    break;
            }
        }


    }


}
