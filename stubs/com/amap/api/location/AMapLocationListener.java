// Stand-in for AMap location (no device here to locate): the result callback.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
