/*
 * Mutable holder of six payment-request values, with a plain getter and setter for each and no
 * validation or logic. Unset String and list fields stay null, and unset int fields stay 0.
 */
package taldalor.com.xmen_android_customer.data.pay;

import java.util.List;

public class WechatPayParams {
    private String appId;
    private String goUrl;
    private String openId;
    private int orderBusinessType;
    private int payChannel;
    private List<Long> orderIdList;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getGoUrl() {
        return goUrl;
    }

    public void setGoUrl(String goUrl) {
        this.goUrl = goUrl;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getOrderBusinessType() {
        return orderBusinessType;
    }

    public void setOrderBusinessType(int orderBusinessType) {
        this.orderBusinessType = orderBusinessType;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public List<Long> getOrderIdList() {
        return orderIdList;
    }

    /**
     * The setter stores the caller's list reference itself, not a copy, so later changes the
     * caller makes to that list show through getOrderIdList.
     */
    public void setOrderIdList(List<Long> orderIdList) {
        this.orderIdList = orderIdList;
    }
}
