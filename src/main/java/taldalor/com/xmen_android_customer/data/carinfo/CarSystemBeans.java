/*
 * Pairs a company String with its list of CarSeriesBean entries, and setSeriesList stores the
 * reference it is given without copying, so later changes to that list show through getSeriesList.
 */
package taldalor.com.xmen_android_customer.data.carinfo;

import java.util.List;

public class CarSystemBeans {

    private String company;

    private List<CarSeriesBean> seriesList;

    public String getCompany() {
        return this.company;
    }
    public void setCompany(String company) {
        this.company = company;
    }
    public List<CarSeriesBean> getSeriesList() {
        return this.seriesList;
    }
    public void setSeriesList(List<CarSeriesBean> seriesList) {
        this.seriesList = seriesList;
    }

}
