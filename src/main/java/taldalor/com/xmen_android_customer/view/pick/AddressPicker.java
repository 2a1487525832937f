/*
 * Shows province, city and county wheels side by side and reports the picked beans. makeCenterView
 * builds the wheels in order, and each later wheel reads its labels from the current value of the
 * wheels before it. Change listeners then keep them linked: a province change refills both lower
 * wheels, and a city change refills the county wheel. The three mSelected* names choose each
 * wheel's start position by prefix match, and onSubmit writes the chosen labels back into them
 * before calling the listener.
 */
package taldalor.com.xmen_android_customer.view.pick;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import taldalor.com.xmen_android_customer.data.chinacity.CityBean;
import taldalor.com.xmen_android_customer.data.chinacity.CountryBean;
import taldalor.com.xmen_android_customer.data.chinacity.ProvinceBean;

import cn.addapp.pickers.picker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级联动选择：换省时市、区回到第一项，换市时区回到第一项
 */
public class AddressPicker extends WheelPicker {

    /**
     * Held as given, not copied; every wheel value is an index into this list or into its children
     * lists.
     */
    private List<ProvinceBean> mProvinces;
    private boolean mHideProvince;
    /**
     * These hold names, not indices; null makes the wheel start on its first item.
     */
    private String mSelectedProvince;
    private String mSelectedCity;
    private String mSelectedCounty;
    private AddressPickListener mAddressPickListener;
    private NumberPicker mProvinceWheel;
    private NumberPicker mCityWheel;
    private NumberPicker mCountyWheel;

    public AddressPicker(Activity activity, List<ProvinceBean> provinces) {
        super(activity);
        mProvinces = provinces;
    }

    /**
     * 隐藏省份滚轮，只选市、区
     */
    public void setHideProvince(boolean hideProvince) {
        mHideProvince = hideProvince;
    }

    /**
     * 按名称选中，"陕西"可匹配"陕西省"
     */
    public void setSelectedItem(String province, String city, String county) {
        mSelectedProvince = province;
        mSelectedCity = city;
        mSelectedCounty = county;
    }

    public void setAddressPickListener(AddressPickListener addressPickListener) {
        mAddressPickListener = addressPickListener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        List<String> provinceLabels = new ArrayList<>();
        for (ProvinceBean province : mProvinces) {
            provinceLabels.add(province.getLabel());
        }
        // The province wheel must exist before cityLabels() runs, and the city wheel before
        // countyLabels(), because each reads the value of the wheels before it.
        mProvinceWheel = newWheel(provinceLabels.toArray(new String[0]), indexOf(provinceLabels, mSelectedProvince));
        List<String> cityLabels = cityLabels();
        mCityWheel = newWheel(cityLabels.toArray(new String[0]), indexOf(cityLabels, mSelectedCity));
        List<String> countyLabels = countyLabels();
        mCountyWheel = newWheel(countyLabels.toArray(new String[0]), indexOf(countyLabels, mSelectedCounty));
        // The province wheel is built even when hidden, so its value, the selected province's
        // index, still decides the city labels.
        if (!mHideProvince) {
            row.addView(mProvinceWheel);
        }
        row.addView(mCityWheel);
        row.addView(mCountyWheel);

        mProvinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // countyLabels reads the city wheel after fill has reset it to 0, so the counties
                // shown are those of the province's first city.
                fill(mCityWheel, cityLabels());
                fill(mCountyWheel, countyLabels());
            }
        });
        mCityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(mCountyWheel, countyLabels());
            }
        });
        return row;
    }

    @Override
    protected void onSubmit() {
        // With no provinces the listener is never called and nothing is stored.
        if (mProvinces.isEmpty()) {
            return;
        }
        // Wheel values index the same lists the labels were built from, so they select the
        // matching beans.
        ProvinceBean province = mProvinces.get(mProvinceWheel.getValue());
        List<CityBean> cities = cities(province);
        // A province with no cities gives a null city and a null county; the listener receives
        // those nulls.
        CityBean city = cities.isEmpty() ? null : cities.get(mCityWheel.getValue());
        List<CountryBean> counties = counties(city);
        CountryBean county = counties.isEmpty() ? null : counties.get(mCountyWheel.getValue());
        // Stored back so that the next makeCenterView starts on this pick.
        mSelectedProvince = province.getLabel();
        mSelectedCity = city == null ? null : city.getLabel();
        mSelectedCounty = county == null ? null : county.getLabel();
        if (mAddressPickListener != null) {
            mAddressPickListener.onAddressPicked(province, city, county);
        }
    }

    private List<String> cityLabels() {
        List<String> labels = new ArrayList<>();
        if (!mProvinces.isEmpty()) {
            for (CityBean city : cities(mProvinces.get(mProvinceWheel.getValue()))) {
                labels.add(city.getLabel());
            }
        }
        return labels;
    }

    private List<String> countyLabels() {
        List<String> labels = new ArrayList<>();
        if (!mProvinces.isEmpty()) {
            List<CityBean> cities = cities(mProvinces.get(mProvinceWheel.getValue()));
            if (!cities.isEmpty()) {
                for (CountryBean county : counties(cities.get(mCityWheel.getValue()))) {
                    labels.add(county.getLabel());
                }
            }
        }
        return labels;
    }

    private static List<CityBean> cities(ProvinceBean province) {
        // Null children become an empty list, so callers only need isEmpty checks.
        return province.getChildren() == null ? new ArrayList<CityBean>() : province.getChildren();
    }

    private static List<CountryBean> counties(CityBean city) {
        return city == null || city.getChildren() == null ? new ArrayList<CountryBean>() : city.getChildren();
    }

    /**
     * 换上新的选项并选中第一项
     */
    private static void fill(NumberPicker wheel, List<String> labels) {
        // The old array is cleared before the range changes, so it is never read against a larger
        // range. For example, going from 3 labels to 10 would otherwise index a 3-entry array up
        // to 9.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.size() - 1));
        // An empty list gets one blank entry to match the max of 0, so the wheel shows nothing
        // instead of a number.
        wheel.setDisplayedValues(labels.isEmpty() ? new String[]{""} : labels.toArray(new String[0]));
        wheel.setValue(0);
    }

    private static int indexOf(List<String> labels, String name) {
        if (name != null) {
            for (int i = 0; i < labels.size(); i++) {
                String label = labels.get(i);
                // Matches a prefix in either direction, and the first hit wins. With labels [北京市,
                // 陕西省], name "陕西" returns 1 via label.startsWith, and name "陕西省" would also match
                // a label "陕西".
                if (label != null && (label.startsWith(name) || name.startsWith(label))) {
                    return i;
                }
            }
        }
        // A null or unmatched name falls back to the first item.
        return 0;
    }
}
