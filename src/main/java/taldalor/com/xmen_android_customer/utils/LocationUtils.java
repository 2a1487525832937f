/*
 * Runs a single high-accuracy AMap location request and passes its outcome to the caller's
 * listener. Each call makes a fresh client from the application context. The anonymous listener
 * closes over both that client and the caller's listener, so the client can release itself from
 * inside its own callback before the result is forwarded.
 */
package taldalor.com.xmen_android_customer.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.config.SPManger;

public class LocationUtils {

    /**
     * Locates once. A successful fix is stored through SPManger.putLat/putLng (the screens that
     * list stores by distance read it there), then the result, fix or error, goes to the listener.
     */
    public static void startLocation(final AMapLocationListener listener) {
        final AMapLocationClient client = new AMapLocationClient(AnXinWuYouAppliction.getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Only a fix with error code 0 is stored. A null or failed result leaves the last
                // saved coordinates in place but is still forwarded below.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    SPManger.putLat(String.valueOf(aMapLocation.getLatitude()));
                    SPManger.putLng(String.valueOf(aMapLocation.getLongitude()));
                }
                client.onDestroy();
                listener.onLocationChanged(aMapLocation);
            }
        });
        client.startLocation();
    }
}
