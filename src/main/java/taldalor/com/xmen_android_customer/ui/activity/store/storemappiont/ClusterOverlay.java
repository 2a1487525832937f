/*
 * The constructor registers the overlay as the map's camera and marker-click listener and builds
 * the first grouping at the current zoom. Each rebuild removes every marker added before, clusters
 * greedily in list order and adds one marker per cluster with the cluster's item list attached; a
 * marker click reads that list back and passes it on. The item list is held by reference and read
 * again on every camera stop.
 */
package taldalor.com.xmen_android_customer.ui.activity.store.storemappiont;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the items that lie within clusterSize pixels of each other at the current zoom into one
 * marker (a single item shows the store icon, several show their count) and regroups when the
 * camera stops. A tap on a marker goes to the ClusterClickListener with the items of its cluster.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    private AMap mAMap;
    private List<ClusterItem> mClusterItems;
    private int mClusterSize;
    private Context mContext;
    private ClusterClickListener mClusterClickListener;
    /**
     * Markers this overlay put on the map, so the next rebuild can remove them.
     */
    private List<Marker> mMarkers = new ArrayList<>();

    public ClusterOverlay(AMap aMap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
        mAMap = aMap;
        mClusterItems = clusterItems;
        mClusterSize = clusterSize;
        mContext = context;
        mAMap.setOnCameraChangeListener(this);
        mAMap.setOnMarkerClickListener(this);
        assignClusters();
    }

    public void setOnClusterClickListener(ClusterClickListener clusterClickListener) {
        mClusterClickListener = clusterClickListener;
    }

    private void assignClusters() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
        // Metres covered by clusterSize pixels at this zoom.
        double distance = mAMap.getScalePerPixel() * mClusterSize;
        List<LatLng> centers = new ArrayList<>();
        List<List<ClusterItem>> clusters = new ArrayList<>();
        // Each item joins the first cluster whose centre is closer than distance, else starts a
        // new one; a centre is its first item's position and never moves, so the result depends on
        // item order. E.g. at 2.5 m per pixel and clusterSize 100, an item 240 m from a centre
        // joins it, one at exactly 250 m starts a new cluster.
        for (ClusterItem item : mClusterItems) {
            int found = -1;
            for (int i = 0; i < centers.size(); i++) {
                if (AMapUtils.calculateLineDistance(centers.get(i), item.getPosition()) < distance) {
                    found = i;
                    break;
                }
            }
            if (found == -1) {
                centers.add(item.getPosition());
                List<ClusterItem> cluster = new ArrayList<>();
                cluster.add(item);
                clusters.add(cluster);
            } else {
                clusters.get(found).add(item);
            }
        }
        for (int i = 0; i < clusters.size(); i++) {
            List<ClusterItem> cluster = clusters.get(i);
            // The marker sits on the first item's position and is centred on it by the 0.5 anchor.
            MarkerOptions options = new MarkerOptions().position(centers.get(i)).anchor(0.5f, 0.5f);
            if (cluster.size() == 1) {
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ordinary_store_location));
            } else {
                options.icon(BitmapDescriptorFactory.fromView(countView(cluster.size())));
            }
            Marker marker = mAMap.addMarker(options);
            // onMarkerClick reads this list back.
            marker.setObject(cluster);
            mMarkers.add(marker);
        }
    }

    private TextView countView(int count) {
        TextView textView = new TextView(mContext);
        textView.setText(String.valueOf(count));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        // The circle's diameter in pixels equals clusterSize.
        int size = mClusterSize;
        textView.setWidth(size);
        textView.setHeight(size);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(mContext.getResources().getColor(R.color.theme_color));
        textView.setBackground(background);
        return textView;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Runs after every pan or zoom, rebuilding all markers even when the zoom did not change.
        assignClusters();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the click as handled, so the map skips its own marker handling even
        // when no listener is set.
        if (mClusterClickListener == null || !(marker.getObject() instanceof List)) {
            return true;
        }
        mClusterClickListener.onClick(marker, (List<ClusterItem>) marker.getObject());
        return true;
    }
}
