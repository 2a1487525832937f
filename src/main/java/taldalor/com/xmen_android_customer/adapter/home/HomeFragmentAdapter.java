/*
 * Builds the home screen from one list of BaseHomeDate items, each drawn by one of eleven
 * providers. getViewType turns the numeric item type 1 to 11 into a view-type id, and each
 * provider registered in registerItemProvider handles one kind of row. Context and the store
 * listener are stored before finishInitialize so the providers can be built with them. The
 * span-size constants are public values that this class never reads.
 */
package taldalor.com.xmen_android_customer.adapter.home;

import android.content.Context;

import taldalor.com.xmen_android_customer.adapter.home.provider.ActivityProvider;
import taldalor.com.xmen_android_customer.adapter.home.provider.AdvertistingProvider;
import taldalor.com.xmen_android_customer.adapter.home.provider.BannerProvider;
import taldalor.com.xmen_android_customer.adapter.home.provider.GroupItemProvider;
import taldalor.com.xmen_android_customer.adapter.home.provider.GroupTitleProvider;
import taldalor.com.xmen_android_customer.adapter.home.provider.ItemProvider;
import taldalor.com.xmen_android_customer.adapter.home.provider.RecyclerRecommendProvider;
import taldalor.com.xmen_android_customer.adapter.home.provider.RecyclerViewGroupProvider;
import taldalor.com.xmen_android_customer.adapter.home.provider.VipCardProvider;
import taldalor.com.xmen_android_customer.adapter.home.provider.VipRecommendProvider;
import taldalor.com.xmen_android_customer.adapter.home.provider.VipRecommendTitleProvider;
import taldalor.com.xmen_android_customer.data.home.BaseHomeDate;
import taldalor.com.xmen_android_customer.interfacepackage.CheckApplyStoreListener;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class HomeFragmentAdapter extends MultipleItemRvAdapter<BaseHomeDate, BaseViewHolder>{

    /**
     * Only ItemProvider receives this listener.
     */
    private CheckApplyStoreListener checkApplyStoreListener;
    public static final int ITEM_SPANSIZE = 1;
    /**
     * Each view-type id is the item type times 100. For example, type 6 gives 600
     * (TYPE_GROUP_ITEM) and type 11 gives 1100 (TYPE_RECYCLER_RECOMMEND).
     */
    public static final int TYPE_BANNER = 100;
    public static final int TYPE_ITEM = 200;
    public static final int TYPE_ACTIVITY = 300;
    public static final int TYPE_VIP_CARD = 400;
    public static final int TYPE_GROUP_TITLE = 500;
    public static final int TYPE_GROUP_ITEM = 600;
    public static final int TYPE_VIP_TITLE = 700;
    public static final int TYPE_VIP_RECOMMEND = 800;
    public static final int TYPE_ADVERTISING = 900;
    public static final int TYPE_RECYCLER_GROUP = 1000;
    public static final int TYPE_RECYCLER_RECOMMEND = 1100;
    /**
     * Banner, activity, VIP card and group-title rows use span 4, a group item uses 2 and
     * ITEM_SPANSIZE is 1. A group item therefore takes half the spans of a banner, and an item
     * takes a quarter.
     */
    public static final int BANNER_SPANSIZE = 4;
    public static final int ACTIVITY_SPANSIZE = 4;
    public static final int VIP_CARD_SPANSIZE = 4;
    public static final int GROUP_TITLE_SPANSIZE = 4;
    public static final int GROUP_ITEM_SPANSIZE = 2;

    private Context mContext;

    public HomeFragmentAdapter(Context context, List<BaseHomeDate> data, CheckApplyStoreListener checkApplyStore) {
        super(data);
        this.checkApplyStoreListener=checkApplyStore;
        this.mContext = context;
        // This runs last, after both fields are set, because registerItemProvider passes them to
        // the providers.
        finishInitialize();
    }

    @Override
    protected int getViewType(BaseHomeDate item) {
        // Types outside 1 to 11 fall through and return 0, which is not among the TYPE_ ids
        // declared above.
        if (item.type == 1) {
            return TYPE_BANNER;
        } else if (item.type == 2) {
            return TYPE_ITEM;
        } else if (item.type == 3) {
            return TYPE_ACTIVITY;
        } else if (item.type == 4){
            return TYPE_VIP_CARD;
        } else if (item.type == 5) {
            return TYPE_GROUP_TITLE;
        } else if (item.type == 6) {
            return TYPE_GROUP_ITEM;
        } else if (item.type == 7) {
            return TYPE_VIP_TITLE;
        } else if (item.type == 8) {
            return TYPE_VIP_RECOMMEND;
        } else if (item.type == 9) {
            return TYPE_ADVERTISING;
        } else if (item.type == 10) {
            return TYPE_RECYCLER_GROUP;
        } else if (item.type == 11) {
            return TYPE_RECYCLER_RECOMMEND;
        }
        return 0;
    }

    @Override
    public void registerItemProvider() {
        // One provider is registered per view type. VipRecommendTitleProvider is built without a
        // context, and ItemProvider also gets the store-apply listener.
        mProviderDelegate.registerProvider(new BannerProvider(mContext));
        mProviderDelegate.registerProvider(new ItemProvider(mContext,checkApplyStoreListener));
        mProviderDelegate.registerProvider(new ActivityProvider(mContext));
        mProviderDelegate.registerProvider(new VipCardProvider(mContext));
        mProviderDelegate.registerProvider(new GroupTitleProvider(mContext));
        mProviderDelegate.registerProvider(new GroupItemProvider(mContext));
        mProviderDelegate.registerProvider(new VipRecommendTitleProvider());
        mProviderDelegate.registerProvider(new VipRecommendProvider(mContext));
        mProviderDelegate.registerProvider(new AdvertistingProvider(mContext));
        mProviderDelegate.registerProvider(new RecyclerViewGroupProvider(mContext));
        mProviderDelegate.registerProvider(new RecyclerRecommendProvider(mContext));

    }
}
