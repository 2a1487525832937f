/*
 * Declares a callback that receives the chosen province, city and county beans once a three-level
 * address pick completes.
 */
package taldalor.com.xmen_android_customer.view.pick;

import taldalor.com.xmen_android_customer.data.chinacity.CityBean;
import taldalor.com.xmen_android_customer.data.chinacity.CountryBean;
import taldalor.com.xmen_android_customer.data.chinacity.ProvinceBean;

/**
 * Description: 省市区
 */
public interface AddressPickListener {
    void onAddressPicked(ProvinceBean province, CityBean city, CountryBean
            county);
}
