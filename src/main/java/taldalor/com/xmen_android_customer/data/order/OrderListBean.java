/*
 * Pairs one MallOrderBean with its list of goods lines. It is a plain holder with no logic and no
 * Parcelable support, carrying the same two fields that MallOrderDetailsBean also holds.
 */
package taldalor.com.xmen_android_customer.data.order;

import java.util.List;

public class OrderListBean {

    private MallOrderBean mallOrder;

    private List<MallGoodsOrderBean> mallGoodsDTOList;

    public MallOrderBean getMallOrder() {
        return mallOrder;
    }

    public void setMallOrder(MallOrderBean mallOrder) {
        this.mallOrder = mallOrder;
    }

    public List<MallGoodsOrderBean> getMallGoodsDTOList() {
        return mallGoodsDTOList;
    }

    public void setMallGoodsDTOList(List<MallGoodsOrderBean> mallGoodsDTOList) {
        this.mallGoodsDTOList = mallGoodsDTOList;
    }
}
