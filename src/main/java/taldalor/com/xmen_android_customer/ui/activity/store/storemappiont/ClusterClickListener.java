/*
 * Receives the tapped cluster marker together with the list of items grouped under it.
 */
package taldalor.com.xmen_android_customer.ui.activity.store.storemappiont;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * Tap on a cluster marker, with the items it stands for.
 */
public interface ClusterClickListener {
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
