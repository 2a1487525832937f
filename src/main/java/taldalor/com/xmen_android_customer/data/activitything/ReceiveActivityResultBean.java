/*
 * Id and postage of a reception, both settable. Both fields are primitive, so a missing id reads 0
 * and a missing postage reads 0.0.
 */
package taldalor.com.xmen_android_customer.data.activitything;

/**
 * Answer to receiving the goods of a free activity.
 */
public class ReceiveActivityResultBean {
    private long id;
    private double postagePrice;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getPostagePrice() {
        return postagePrice;
    }

    public void setPostagePrice(double postagePrice) {
        this.postagePrice = postagePrice;
    }
}
