/*
 * Supplies the map position used to group and place the item.
 */
package taldalor.com.xmen_android_customer.ui.activity.store.storemappiont;

import com.amap.api.maps.model.LatLng;

/**
 * A point the ClusterOverlay groups on the map.
 */
public interface ClusterItem {
    LatLng getPosition();
}
