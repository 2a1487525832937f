// Replacement for cn.addapp pickers (not served by any registry), written from the app's callers.
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of the region data, holding its counties.
 */
public class City {

    private String areaName;
    private List<County> counties = new ArrayList<>();

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }
}
