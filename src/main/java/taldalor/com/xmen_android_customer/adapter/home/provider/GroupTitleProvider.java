/*
 * Shows the fixed group-buy section title in the home feed and opens the group list screen when it
 * is tapped.
 */
package taldalor.com.xmen_android_customer.adapter.home.provider;

import android.content.Context;
import android.content.Intent;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.home.HomeFragmentAdapter;
import taldalor.com.xmen_android_customer.data.home.BaseHomeDate;
import taldalor.com.xmen_android_customer.ui.activity.mall.GroupListActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Description :   团购精选title 跳转
 * PackageName :   taldalor.com.xmen_android_customer.adapter.home.provider
 */
public class GroupTitleProvider extends BaseItemProvider<BaseHomeDate, BaseViewHolder> {

    private Context mContext;

    public GroupTitleProvider(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public int layout() {
        return R.layout.item_home_group_title;
    }

    @Override
    public int viewType() {
        return HomeFragmentAdapter.TYPE_GROUP_TITLE;
    }


    /**
     * Left empty because the title layout takes no data from the item, so the bound item is
     * ignored.
     */
    @Override
    public void convert(BaseViewHolder helper, BaseHomeDate data, int position) {

    }

    @Override
    public void onClick(BaseViewHolder helper, BaseHomeDate data, int position) {
        super.onClick(helper, data, position);
        // The tap ignores the item and its position, so every title row opens the same list screen
        // with no extras.
        Intent intent = new Intent(mContext, GroupListActivity.class);
        mContext.startActivity(intent);

    }
}
