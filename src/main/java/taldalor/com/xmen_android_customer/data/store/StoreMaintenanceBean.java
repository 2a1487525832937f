/*
 * Groups a titled section with a minimum price, an open flag and a list of StoreWashBeautyBean
 * entries. Unlike the read-only beans, every field here has a setter, so code can build and change
 * the object.
 */
package taldalor.com.xmen_android_customer.data.store;

import java.util.List;

public class StoreMaintenanceBean {

    private String title;
    private double minPrice;
    /**
     * open starts false, so a new section counts as closed until setOpen(true) is called.
     */
    private boolean open;
    private List<StoreWashBeautyBean> mStoreWashItems;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public List<StoreWashBeautyBean> getmStoreWashItems() {
        return mStoreWashItems;
    }

    public void setmStoreWashItems(List<StoreWashBeautyBean> mStoreWashItems) {
        this.mStoreWashItems = mStoreWashItems;
    }
}
