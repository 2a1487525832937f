/*
 * Groups what belongs to a single mall order: the order bean, its goods lines, express and invoice
 * beans, a remaining-time value and a list of OrderGroupBean entries. It is a plain holder with no
 * logic. Unlike the goods-line bean, it does not implement Parcelable, so it cannot be placed in a
 * Bundle or Intent as a Parcelable.
 */
package taldalor.com.xmen_android_customer.data.order;

import java.util.List;

public class MallOrderDetailsBean {

    private MallOrderBean mallOrder;

    private List<MallGoodsOrderBean> mallGoodsDTOList;

    private MallOrderExpressBean mallOrderExpress;
    private MallOrderInvoiceBean mallOrderInvoice;

    /**
     * remainTime is only a stored long with no unit or countdown logic here, so any ticking or
     * expiry check is up to the caller.
     */
    private long remainTime;
    private List<OrderGroupBean> mallGoodsGroupJoinedItemList;

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public List<OrderGroupBean> getMallGoodsGroupJoinedItemList() {
        return mallGoodsGroupJoinedItemList;
    }

    public void setMallGoodsGroupJoinedItemList(List<OrderGroupBean> mallGoodsGroupJoinedItemList) {
        this.mallGoodsGroupJoinedItemList = mallGoodsGroupJoinedItemList;
    }

    public MallOrderBean getMallOrder() {
        return mallOrder;
    }

    public void setMallOrder(MallOrderBean mallOrder) {
        this.mallOrder = mallOrder;
    }

    public MallOrderExpressBean getMallOrderExpress() {
        return mallOrderExpress;
    }

    public void setMallOrderExpress(MallOrderExpressBean mallOrderExpress) {
        this.mallOrderExpress = mallOrderExpress;
    }

    public MallOrderInvoiceBean getMallOrderInvoice() {
        return mallOrderInvoice;
    }

    public void setMallOrderInvoice(MallOrderInvoiceBean mallOrderInvoice) {
        this.mallOrderInvoice = mallOrderInvoice;
    }


    public List<MallGoodsOrderBean> getMallGoodsDTOList() {
        return mallGoodsDTOList;
    }

    public void setMallGoodsDTOList(List<MallGoodsOrderBean> mallGoodsDTOList) {
        this.mallGoodsDTOList = mallGoodsDTOList;
    }
}
