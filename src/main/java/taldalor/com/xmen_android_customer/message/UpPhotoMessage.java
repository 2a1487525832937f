/*
 * Event holding one url string, set only in the constructor and returned as is by getUrl.
 */
package taldalor.com.xmen_android_customer.message;

/**
 * Posted when a photo of the store application is uploaded; url is where it lies.
 */
public class UpPhotoMessage {
    private String url;

    public UpPhotoMessage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
