/*
 * Describes a store coupon activity: an image holder, a name, a price and an original price, a
 * limitCar int and the list of items it includes.
 */
package taldalor.com.xmen_android_customer.data.store;

import java.util.List;

public class StoreCouponActivityBean {

    private ImgBean img;
    private String name;
    private double price;
    private double originalPrice;
    private int limitCar;
    /**
     * items stays null when it was never filled, so check it before iterating.
     */
    private List<StoreCouponItemsBean> items;

    public ImgBean getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getLimitCar() {
        return limitCar;
    }

    public List<StoreCouponItemsBean> getItems() {
        return items;
    }

    /**
     * Static nested type, so it needs no outer instance; it wraps a single bannerApp string that
     * is read through a getter.
     */
    public static class ImgBean {

        private String bannerApp;

        public String getBannerApp() {
            return bannerApp;
        }
    }
}
