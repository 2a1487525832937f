/*
 * Carries one work item with its id, name, two prices and an onlineBook flag, as a
 * getter-and-setter holder with no logic.
 */
package taldalor.com.xmen_android_customer.data.maintenance;

public class AutoworkProjectDTOListBean {

    private long autoworkId;
    private String autoworkName;
    /**
     * memberPrice and price are independent doubles, and neither setter derives or limits the
     * other. Binary doubles can't hold many decimal amounts exactly: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double memberPrice;
    private int onlineBook;
    private double price;

    public long getAutoworkId() {
        return autoworkId;
    }

    public void setAutoworkId(long autoworkId) {
        this.autoworkId = autoworkId;
    }

    public String getAutoworkName() {
        return autoworkName;
    }

    public void setAutoworkName(String autoworkName) {
        this.autoworkName = autoworkName;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getOnlineBook() {
        return onlineBook;
    }

    public void setOnlineBook(int onlineBook) {
        this.onlineBook = onlineBook;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
