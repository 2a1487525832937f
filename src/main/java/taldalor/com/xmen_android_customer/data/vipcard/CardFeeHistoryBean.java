/*
 * One paid card-fee record: id, order number, purchased content, fee rule type, total paid, pay
 * time, pay way and an invoiceBizCreation int, all exposed read-only.
 */
package taldalor.com.xmen_android_customer.data.vipcard;

public class CardFeeHistoryBean {

    private long id;
    private String orderNo;
    private String buyContent;
    /**
     * feeRuleType is a boxed Integer and can be null, so unboxing it to an int would then throw a
     * NullPointerException.
     */
    private Integer feeRuleType;
    private double totalPaymentFee;
    private long payTime;
    private String payWay;
    private int invoiceBizCreation;

    public long getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getBuyContent() {
        return buyContent;
    }

    public Integer getFeeRuleType() {
        return feeRuleType;
    }

    public double getTotalPaymentFee() {
        return totalPaymentFee;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getPayWay() {
        return payWay;
    }

    public int getInvoiceBizCreation() {
        return invoiceBizCreation;
    }
}
