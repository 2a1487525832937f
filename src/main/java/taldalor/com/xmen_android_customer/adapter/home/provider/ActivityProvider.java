/*
 * Renders one home-feed entry as a single activity banner image and opens the activity details
 * screen when it is tapped. The multi-type adapter picks this provider through viewType() and
 * inflates layout(). It then calls convert to bind the row and onClick on a tap, and both ignore
 * items that are not HomeActivityItemBean.
 */
package taldalor.com.xmen_android_customer.adapter.home.provider;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.home.HomeFragmentAdapter;
import taldalor.com.xmen_android_customer.data.home.BaseHomeDate;
import taldalor.com.xmen_android_customer.data.home.HomeActivityItemBean;
import taldalor.com.xmen_android_customer.ui.activity.store.ActivityDetailsActivity;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Description :  首页各项活动
 * PackageName :   taldalor.com.xmen_android_customer.adapter.home.provider
 */
public class ActivityProvider extends BaseItemProvider<BaseHomeDate, BaseViewHolder> {
    /**
     * Kept from construction; both image loading and starting the details screen go through it.
     */
    private Context mContext;

    public ActivityProvider(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int layout() {
        return R.layout.item_home_activity;
    }


    @Override
    public int viewType() {
        return HomeFragmentAdapter.TYPE_ACTIVITY;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseHomeDate data, int position) {
        if (data instanceof HomeActivityItemBean) {
            ImageView mImageActivity = helper.getView(R.id.iv_activity);
            // The image URL comes from getBannerWechat. Other item types reach no branch here, so
            // a recycled view keeps whatever it showed before.
            ImagLoader.loadImg(mContext, ((HomeActivityItemBean) data).getBannerWechat(), mImageActivity);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, BaseHomeDate data, int position) {
        super.onClick(helper, data, position);
        if (data instanceof HomeActivityItemBean) {
            Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
            intent.putExtra("actId", ((HomeActivityItemBean) data).getId());
            intent.putExtra("actType", ((HomeActivityItemBean) data).getActivityType());
            intent.putExtra("actName", ((HomeActivityItemBean) data).getName());
            // The id, activity type and name are passed as extras, and type is always 1 when
            // launched from this provider.
            intent.putExtra("type", 1);
            mContext.startActivity(intent);
        }
    }


}
