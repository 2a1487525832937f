// Replacement for cn.addapp pickers (not served by any registry), written from the app's callers.
package cn.addapp.pickers.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of the region data (label, two-digit code in value, e.g. 11, cities in children).
 */
public class Province {

    @SerializedName("label")
    private String areaName;
    @SerializedName("value")
    private int areaId;
    @SerializedName("children")
    private List<City> cities = new ArrayList<>();

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }
}
