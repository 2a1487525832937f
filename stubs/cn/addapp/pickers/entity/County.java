// Replacement for cn.addapp pickers (not served by any registry), written from the app's callers.
package cn.addapp.pickers.entity;

/**
 * A county (district) of the region data.
 */
public class County {

    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
