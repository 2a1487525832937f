/*
 * Read-only name, image and link. Its inherited type comes from the no-arg constructor and stays 0
 * until setType is called.
 */
package taldalor.com.xmen_android_customer.data.home;

/**
 * A banner, advert or member pick of the home page.
 */
public class HomeAdvertisingBeanItem extends BaseHomeDate {
    private String name;
    private String imgUrl;
    private String webUrl;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
