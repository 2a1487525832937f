/*
 * Event holding one list position, set in the constructor and read back unchanged through
 * getPosition.
 */
package taldalor.com.xmen_android_customer.message;

/**
 * Posted when the settlement order at position is confirmed.
 */
public class UpOrderListDataMessage {
    private int position;

    public UpOrderListDataMessage(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
