/*
 * Holds three parts of one request: a single GroupOrderItemParams, an OrderReceiptAddressParams
 * and a list of OrderRemarkBean. Each has a getter and a setter that only assigns, and each is
 * null until set.
 */
package taldalor.com.xmen_android_customer.data.request;

import java.util.List;

/**
 * 创建拼团订单
 */
public class CreateGroupOrderParams {
    private GroupOrderItemParams groupOrderDTO;
    private OrderReceiptAddressParams mallOrderExpressVO;
    private List<OrderRemarkBean> mallRemarkVOList;

    public List<OrderRemarkBean> getMallRemarkVOList() {
        return mallRemarkVOList;
    }

    /**
     * The setter keeps the passed list itself, not a copy, so the caller and this object share it.
     */
    public void setMallRemarkVOList(List<OrderRemarkBean> mallRemarkVOList) {
        this.mallRemarkVOList = mallRemarkVOList;
    }

    public GroupOrderItemParams getGroupOrderDTO() {
        return groupOrderDTO;
    }

    public void setGroupOrderDTO(GroupOrderItemParams groupOrderDTO) {
        this.groupOrderDTO = groupOrderDTO;
    }

    public OrderReceiptAddressParams getMallOrderExpressVO() {
        return mallOrderExpressVO;
    }

    public void setMallOrderExpressVO(OrderReceiptAddressParams mallOrderExpressVO) {
        this.mallOrderExpressVO = mallOrderExpressVO;
    }
}
