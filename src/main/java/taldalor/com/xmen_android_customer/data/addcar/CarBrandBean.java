/*
 * Holds a car brand name and its first letter on top of the item type passed to BaseCarBrandDate.
 */
package taldalor.com.xmen_android_customer.data.addcar;

/**
 * @function 车辆品牌adapter的对象
 */
public class CarBrandBean extends BaseCarBrandDate {

    private String brandName;

    private String firstLetter;

    /**
     * With only the item type, brandName and firstLetter stay null until their setters run.
     */
    public CarBrandBean(int ItemType) {
        super(ItemType);
    }


    /**
     * Leaves firstLetter null; use the three-argument form when the first letter is known.
     */
    public CarBrandBean(int ItemType, String brandName) {
        super(ItemType);
        this.brandName = brandName;
    }


    public CarBrandBean(int ItemType, String brandName, String firstLetter) {
        super(ItemType);
        this.brandName = brandName;
        this.firstLetter = firstLetter;
    }


    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

}
