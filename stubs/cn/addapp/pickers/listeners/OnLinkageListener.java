// Replacement for cn.addapp pickers (not served by any registry), written from the app's callers.
package cn.addapp.pickers.listeners;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

public interface OnLinkageListener {

    /**
     * The user confirmed a region; county is null when the counties are hidden or the city has none.
     */
    void onAddressPicked(Province province, City city, County county);
}
