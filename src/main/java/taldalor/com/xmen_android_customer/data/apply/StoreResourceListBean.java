/*
 * The type is read-only but the url can be set, so a caller can replace the image address while
 * the type code stays fixed.
 */
package taldalor.com.xmen_android_customer.data.apply;

/**
 * An image of a store: type 1 ID card, 2 store photo, 3 business licence.
 */
public class StoreResourceListBean {
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
