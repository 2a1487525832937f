// Replacement for cn.addapp pickers (not served by any registry), written from the app's callers.
package cn.addapp.pickers.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A county (district) of the region data (label, six-digit code in value, e.g. 110101).
 */
public class County {

    @SerializedName("label")
    private String areaName;
    @SerializedName("value")
    private int areaId;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
