// Replacement for cn.addapp pickers (not served by any registry), written from the app's callers.
package cn.addapp.pickers.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of the region data (label, four-digit code in value, e.g. 1101, counties in children).
 */
public class City {

    @SerializedName("label")
    private String areaName;
    @SerializedName("value")
    private int areaId;
    @SerializedName("children")
    private List<County> counties = new ArrayList<>();

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }
}
