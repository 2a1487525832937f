/*
 * Write-only request holder: the setters store values but there are no getters, so only reflection
 * can read the fields back.
 */
package taldalor.com.xmen_android_customer.data.pay;

import java.util.List;

public class AliPayParams {

    private String goUrl;
    private int orderBusinessType;
    private int payChannel;
    private List<Long> orderIdList;

    public void setGoUrl(String goUrl) {
        this.goUrl = goUrl;
    }

    public void setOrderBusinessType(int orderBusinessType) {
        this.orderBusinessType = orderBusinessType;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to it show here.
     */
    public void setOrderIdList(List<Long> orderIdList) {
        this.orderIdList = orderIdList;
    }
}
