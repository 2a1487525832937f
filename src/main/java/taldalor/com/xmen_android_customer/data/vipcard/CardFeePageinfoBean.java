/*
 * Wraps one CardFeePageInfo value with a getter and setter; null until set.
 */
package taldalor.com.xmen_android_customer.data.vipcard;

public class CardFeePageinfoBean {

    private CardFeePageInfo pageInfo;

    public CardFeePageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(CardFeePageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }


}
