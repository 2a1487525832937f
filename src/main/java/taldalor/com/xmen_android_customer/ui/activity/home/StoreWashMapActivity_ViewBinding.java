/*
 * Binds the views of StoreWashMapActivity's layout to its fields and routes back-button clicks to
 * onViewClicked. The constructor looks up three required views under source, failing if any is
 * missing or of the wrong type. It keeps the back view so that unbind can remove its listener.
 * unbind clears the fields and can succeed only once.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import taldalor.com.xmen_android_customer.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

public class StoreWashMapActivity_ViewBinding implements Unbinder {
    private StoreWashMapActivity target;

    /**
     * Kept only so that unbind can detach the click listener set on it.
     */
    private View view7f0901c8;

    @UiThread
    public StoreWashMapActivity_ViewBinding(StoreWashMapActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreWashMapActivity_ViewBinding(final StoreWashMapActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view7f0901c8 = view;
        // The debouncing listener ignores rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreWashMapActivity target = this.target;
        // A second call finds target cleared and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mEtSearch = null;
        target.mMapView = null;

        view7f0901c8.setOnClickListener(null);
        view7f0901c8 = null;
    }
}
