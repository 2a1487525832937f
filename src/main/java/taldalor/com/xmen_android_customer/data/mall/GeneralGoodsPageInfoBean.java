/*
 * Page of goods rows. The list is null if never filled, and hasNextPage defaults to false.
 */
package taldalor.com.xmen_android_customer.data.mall;

import java.util.List;

public class GeneralGoodsPageInfoBean {

    private List<GeneralGoodsListBean> list;
    private boolean hasNextPage;

    public List<GeneralGoodsListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
