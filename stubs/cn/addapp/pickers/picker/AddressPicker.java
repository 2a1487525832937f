// Replacement for cn.addapp pickers (not served by any registry), written from the app's callers.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Linked province, city and county wheels: turning one refills the wheels after it.
 */
public class AddressPicker extends WheelPicker {

    private final ArrayList<Province> mProvinces;
    private boolean mHideProvince;
    private boolean mHideCounty;
    private int mProvinceIndex;
    private int mCityIndex;
    private int mCountyIndex;
    private OnLinkageListener mOnLinkageListener;

    private NumberPicker mCityWheel;
    private NumberPicker mCountyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        mProvinces = provinces;
    }

    /**
     * True shows no province wheel; the province is then the one selected (the first by default).
     */
    public void setHideProvince(boolean hideProvince) {
        mHideProvince = hideProvince;
    }

    /**
     * True shows no county wheel; no county is reported.
     */
    public void setHideCounty(boolean hideCounty) {
        mHideCounty = hideCounty;
    }

    /**
     * Selects the region with these names (a name also matches the start of a longer one, so
     * "雁塔" finds "雁塔区"); a name not found leaves the first entry.
     */
    public void setSelectedItem(String province, String city, String county) {
        mProvinceIndex = indexOf(mProvinces, province);
        mCityIndex = indexOf(cities(), city);
        mCountyIndex = indexOf(counties(), county);
    }

    public void setOnLinkageListener(OnLinkageListener listener) {
        mOnLinkageListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        if (!mHideProvince) {
            NumberPicker provinceWheel = newWheel(names(mProvinces), mProvinceIndex);
            provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mProvinceIndex = newVal;
                    mCityIndex = 0;
                    mCountyIndex = 0;
                    setWheelItems(mCityWheel, names(cities()), 0);
                    if (mCountyWheel != null) {
                        setWheelItems(mCountyWheel, names(counties()), 0);
                    }
                }
            });
            row.addView(provinceWheel);
        }
        mCityWheel = newWheel(names(cities()), mCityIndex);
        mCityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mCityIndex = newVal;
                mCountyIndex = 0;
                if (mCountyWheel != null) {
                    setWheelItems(mCountyWheel, names(counties()), 0);
                }
            }
        });
        row.addView(mCityWheel);
        if (!mHideCounty) {
            mCountyWheel = newWheel(names(counties()), mCountyIndex);
            mCountyWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mCountyIndex = newVal;
                }
            });
            row.addView(mCountyWheel);
        }
        return row;
    }

    @Override
    protected void onSubmit() {
        if (mOnLinkageListener == null || mProvinces.isEmpty()) {
            return;
        }
        Province province = mProvinces.get(mProvinceIndex);
        List<City> cities = cities();
        City city = cities.isEmpty() ? null : cities.get(mCityIndex);
        List<County> counties = counties();
        County county = mHideCounty || counties.isEmpty() ? null : counties.get(mCountyIndex);
        mOnLinkageListener.onAddressPicked(province, city, county);
    }

    private List<City> cities() {
        return mProvinces.isEmpty() ? new ArrayList<City>() : mProvinces.get(mProvinceIndex).getCities();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cities.isEmpty() ? new ArrayList<County>() : cities.get(mCityIndex).getCounties();
    }

    private static String[] names(List<?> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            Object area = areas.get(i);
            names[i] = area instanceof Province ? ((Province) area).getAreaName()
                    : area instanceof City ? ((City) area).getAreaName() : ((County) area).getAreaName();
        }
        return names;
    }

    private static int indexOf(List<?> areas, String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        String[] names = names(areas);
        for (int i = 0; i < names.length; i++) {
            if (names[i] != null && names[i].equals(name)) {
                return i;
            }
        }
        for (int i = 0; i < names.length; i++) {
            if (names[i] != null && names[i].startsWith(name)) {
                return i;
            }
        }
        return 0;
    }
}
