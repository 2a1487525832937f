/*
 * Pairs a car brand string with a car system string; the constructor sets both together, and the
 * setters can replace them.
 */
package taldalor.com.xmen_android_customer.data.addcar;

public class CarSystemBean {
    //车品牌
    private String carBrand;
    //车系型
    private String carSystem;


    /**
     * No null checks; either value may be null.
     */
    public CarSystemBean(String carBrand, String carSystem) {
        this.carBrand = carBrand;
        this.carSystem = carSystem;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarSystem() {
        return carSystem;
    }

    public void setCarSystem(String carSystem) {
        this.carSystem = carSystem;
    }
}
