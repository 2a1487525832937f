/*
 * Shows a static home-page card that opens the platform VIP card screen when tapped, or sends
 * users who are not logged in to the login screen instead. Its convert binds nothing, so the card
 * appears exactly as its layout inflates.
 */
package taldalor.com.xmen_android_customer.adapter.home.provider;

import android.content.Context;
import android.content.Intent;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.home.HomeFragmentAdapter;
import taldalor.com.xmen_android_customer.data.home.BaseHomeDate;
import taldalor.com.xmen_android_customer.ui.activity.home.PlatformVipCardActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.PageJumpUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class VipCardProvider extends BaseItemProvider<BaseHomeDate, BaseViewHolder> {
    private Context mContext;
    public VipCardProvider(Context context) {
        this.mContext=context;
    }

    @Override
    public int viewType() {
        return HomeFragmentAdapter.TYPE_VIP_CARD;
    } 

    @Override
    public int layout() {
        return R.layout.item_home_vip_card;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseHomeDate homedate, int position) {

    }

    //item点击事件
    @Override
    public void onClick(BaseViewHolder helper, BaseHomeDate data, int position) {
        // The base class's click handling runs before the login check.
        super.onClick(helper, data, position);
        // The early return after the login jump keeps the VIP screen from opening on top of the
        // login screen.
        if(!CheckLoginStatus.isLogined()){
            PageJumpUtils.jump(mContext,LoginActivity.class);
            return;
        }
        Intent intent = new Intent(mContext, PlatformVipCardActivity.class);
        mContext.startActivity(intent);


    }
}
