/*
 * A BaseHomeDate subclass that passes itemType to the superclass constructor and carries a list of
 * GeneralGoodsListBean entries.
 */
package taldalor.com.xmen_android_customer.data.home;

import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsListBean;

import java.util.List;

public class RecyclerGroupItemBean extends BaseHomeDate {

    /**
     * The field is public, so code can read or replace it directly, as well as through the getter
     * and setter, which use the same field.
     */
    public List<GeneralGoodsListBean> mGoodsBeans;

    public RecyclerGroupItemBean(int itemType) {
        super(itemType);
    }

    public List<GeneralGoodsListBean> getmGoodsBeans() {
        return mGoodsBeans;
    }

    public void setmGoodsBeans(List<GeneralGoodsListBean> mGoodsBeans) {
        this.mGoodsBeans = mGoodsBeans;
    }
}
