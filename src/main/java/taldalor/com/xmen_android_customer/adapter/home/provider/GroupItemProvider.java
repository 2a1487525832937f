/*
 * Binds a group-buy goods card in the home feed and opens the group goods detail screen when it is
 * tapped. convert fills in the name, group price, struck-through original price and goods image
 * from a GeneralGoodsListBean. onClick passes the goods id and group id to the detail screen.
 * checkGoodsStatus is a separate path that first asks the server for the goods status, then opens
 * either an expired-goods screen or the detail screen.
 */
package taldalor.com.xmen_android_customer.adapter.home.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.home.HomeFragmentAdapter;
import taldalor.com.xmen_android_customer.data.home.BaseHomeDate;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsListBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsStatus;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.mall.GoodsExpiredActivity;
import taldalor.com.xmen_android_customer.ui.activity.mall.GroupGoodsNewDetailActivity;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Description :   首页精品团跳转
 * PackageName :   taldalor.com.xmen_android_customer.adapter.home.provider
 */
public class GroupItemProvider extends BaseItemProvider<BaseHomeDate, BaseViewHolder> {

    private Context mContext;

    public GroupItemProvider(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public int layout() {
        return R.layout.item_home_group_item;
    }

    @Override
    public int viewType() {
        return HomeFragmentAdapter.TYPE_GROUP_ITEM;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseHomeDate data, int position) {

        if (data instanceof GeneralGoodsListBean) {
            GeneralGoodsListBean list = (GeneralGoodsListBean) data;
            helper.setText(R.id.tv_goods_name, list.getGoodsName());
            TextView mOriginPriceText = helper.getView(R.id.tv_original_price);
            // Without a price object, both price fields are cleared.
            if (list.getGoodsPriceDTO() != null) {
                // The group price is the displayed price. NumberUtils.formatPrice turns the
                // numeric value into the text that follows the currency sign.
                helper.setText(R.id.tv_price, "¥ " + NumberUtils.formatPrice(list.getGoodsPriceDTO().getGroupPrice()));
                mOriginPriceText.setTextColor(mContext.getResources().getColor(R.color.text_light_color));
                mOriginPriceText.setText("¥ " + NumberUtils.formatPrice(list.getGoodsPriceDTO().getInvalidBuyPrice()));
                // setFlags replaces the paint's existing flags, leaving only strike-through and
                // anti-aliasing on this text view.
                mOriginPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                helper.setText(R.id.tv_price, "");
                mOriginPriceText.setText("");
            }

            ImageView goodsImg = helper.getView(R.id.iv_goods);
            // Each bound item needs a non-null image object here, because its URL is read
            // directly.
            ImagLoader.loadGoodImg(mContext, list.getMallGoodsImg().getUrl(), goodsImg);

        }
    }

    @Override
    public void onClick(BaseViewHolder helper, BaseHomeDate data, int position) {
        super.onClick(helper, data, position);

        // Channel is always 1 from this provider. data is cast below without a type check, so only
        // GeneralGoodsListBean items may be mapped to this view type.
        Intent intent = new Intent(mContext, GroupGoodsNewDetailActivity.class);
        intent.putExtra("channel", 1);
        GeneralGoodsListBean itemBean = (GeneralGoodsListBean) data;
        intent.putExtra("goodsId", itemBean.getGoodsId());
        intent.putExtra("groupId", itemBean.getGroupId());
        mContext.startActivity(intent);
    }

    /**
     * Navigation happens in the observer's callbacks. onNext picks a screen, and apiError shows a
     * short toast with the error message.
     */
    public void checkGoodsStatus(long goodsId) {
        ApiModule.getApiManager().getGoodsStatus(goodsId).subscribeWith(new HttpResultObserver<GoodsStatus>() {
            @Override
            public void onNext(final GoodsStatus resultData) {
                super.onNext(resultData);
                // Statuses 0 and 10 both lead to the expired-goods screen. Any other value opens
                // the detail screen with channel 1 and this goods id, but with no group id, unlike
                // onClick.
                if (resultData.getStatus() == 0 || resultData.getStatus() == 10) {
                    Intent intent = new Intent(mContext, GoodsExpiredActivity.class);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, GroupGoodsNewDetailActivity.class);
                    intent.putExtra("channel", 1);
                    intent.putExtra("goodsId", goodsId);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void apiError(ApiException e) {
                ToastUtils.showShortToast(e.getMessage());
            }
        });


    }


    /**
     * A callback contract with the same arguments as onClick, for a listener that handles a tapped
     * group item.
     */
    public interface HomeGroupItem {
        void clickGroupItem(BaseViewHolder helper, BaseHomeDate data, int position);
    }

}
