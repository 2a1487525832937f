/*
 * Follows the platform VIP card flow without starting a backend. The card page opens the details
 * page, and the details page asks StoreMapActivity for a store, passing the saved location. A
 * store sent back as a result fills in the store name and address. Each started intent is taken
 * from Robolectric's record and used to build the next activity, so every screen sees exactly what
 * the previous one sent.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.store.StoreListBean;
import taldalor.com.xmen_android_customer.ui.activity.store.StoreMapActivity;

/** The platform VIP card page and its details, with the store chosen on the map. */
@RunWith(RobolectricTestRunner.class)
public class PlatformVipCardTest {
    /**
     * The only test sets both; tearDown destroys them without null checks, so any new test must
     * build both.
     */
    private ActivityController<PlatformVipCardActivity> page;
    private ActivityController<PlatformVipCardDetailsActivity> details;

    @Before
    public void setUp() {
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
        // Latitude and longitude are saved as strings, but the map intent must carry them as
        // doubles.
        SPManger.putLat("22.54");
        SPManger.putLng("113.93");
    }

    @After
    public void tearDown() {
        page.destroy();
        details.destroy();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void storeChosenOnTheMapShowsOnTheCardDetails() {
        page = Robolectric.buildActivity(PlatformVipCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlatformVipCardActivity.class)).setup();
        page.get().findViewById(R.id.tv_card_details).performClick();
        Intent next = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(PlatformVipCardDetailsActivity.class.getName(), next.getComponent().getClassName());

        details = Robolectric.buildActivity(PlatformVipCardDetailsActivity.class, next).setup();
        Activity card = details.get();
        card.findViewById(R.id.ll_choose_store).performClick();
        ShadowActivity.IntentForResult map = shadowOf(card).getNextStartedActivityForResult();
        assertEquals(StoreMapActivity.class.getName(), map.intent.getComponent().getClassName());
        // type 1 is the mode in which the map returns the picked store.
        assertEquals(1, map.intent.getIntExtra("type", 0));
        // A 1e-9 tolerance absorbs rounding from the string-to-double conversion.
        assertEquals(22.54, map.intent.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(113.93, map.intent.getDoubleExtra("lng", 0), 1e-9);

        // What StoreMapActivity (type 1) returns on "confirm store".
        StoreListBean store = new Gson().fromJson("{\"id\":21,\"name\":\"南山体验店\",\"address\":\"科技园1号\"}", StoreListBean.class);
        // The target class of the result intent does not matter here; only the storeBean extra
        // carries data.
        Intent chosen = new Intent(card, PlatformVipCardDetailsActivity.class);
        chosen.putExtra("storeBean", store);
        // Delivers RESULT_OK for the exact intent the page started, so its request code matches
        // what the page waits for.
        shadowOf(card).receiveResult(map.intent, Activity.RESULT_OK, chosen);
        assertEquals("南山体验店", ((TextView) card.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("科技园1号", ((TextView) card.findViewById(R.id.tv_store_address)).getText().toString());
    }
}
