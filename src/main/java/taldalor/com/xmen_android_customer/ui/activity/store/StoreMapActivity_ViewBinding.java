/*
 * Looks up the activity's map view, search field and back icon under a given root view, stores
 * them in the activity's fields and sends back-icon clicks to onViewClicked; unbind undoes all of
 * it once. The constructor must run after the activity's layout is set, because a view that is not
 * found makes the lookup throw.
 */
package taldalor.com.xmen_android_customer.ui.activity.store;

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

public class StoreMapActivity_ViewBinding implements Unbinder {
    private StoreMapActivity target;

    private View viewIvBack;

    @UiThread
    public StoreMapActivity_ViewBinding(StoreMapActivity target) {
        // The window's decor view is the root of the whole activity, so every id in its layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreMapActivity_ViewBinding(final StoreMapActivity target, View source) {
        this.target = target;

        View view;
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // Kept so unbind can detach the click listener.
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreMapActivity target = this.target;
        // A second unbind throws, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.mEtSearch = null;
        target.mIvBack = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
