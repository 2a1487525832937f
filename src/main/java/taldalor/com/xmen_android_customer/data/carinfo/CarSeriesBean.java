/*
 * Holds one read-only series string, which is null unless filled.
 */
package taldalor.com.xmen_android_customer.data.carinfo;

/**
 * A car series of a car company.
 */
public class CarSeriesBean {
    private String series;

    public String getSeries() {
        return series;
    }
}
