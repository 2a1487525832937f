/*
 * Exercises HomeActivity's three tabs against BackendStandIn loaded with StartApp.SAMPLES. Tab
 * clicks change which fragment is visible, and EventBus messages switch back to home or to the
 * store tab for a store chosen on the map. A second home must keep getting answers after an older
 * one is destroyed. The shown helper relies on tab fragments being kept in the fragment manager
 * and hidden rather than replaced, so exactly one is visible at a time. Waits use StartApp.idleFor
 * and idleUntil because store details come back from the network.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.StartApp;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.message.ChooseStoreFromMapMessage;
import taldalor.com.xmen_android_customer.message.SwitchHomeMessage;
import taldalor.com.xmen_android_customer.ui.fragment.home.HomeFragment;
import taldalor.com.xmen_android_customer.ui.fragment.home.MineFragment;
import taldalor.com.xmen_android_customer.ui.fragment.home.StoreFragment;

/** The tab shell. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        StartApp.loadSamples(backend, StartApp.SAMPLES);
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Returns the first fragment that is not hidden and fails if its class differs or if every
     * fragment is hidden; it only works while at most one tab is visible at a time.
     */
    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        for (Fragment fragment : fm.getFragments()) {
            if (!fragment.isHidden()) {
                assertEquals(type, fragment.getClass());
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab shown");
    }

    @Test
    public void tabsSwitchAndMessagesBringBackHomeOrTheStoreChosenOnTheMap() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        HomeFragment home = shown(fm, HomeFragment.class);

        activity.findViewById(R.id.rb_store).performClick();
        StartApp.idleFor(50);
        StoreFragment store = shown(fm, StoreFragment.class);
        assertTrue(home.isHidden());
        activity.findViewById(R.id.rb_mine).performClick();
        StartApp.idleFor(50);
        shown(fm, MineFragment.class);
        // Three fragments after visiting every tab: each tab is added once and kept, not added
        // again.
        assertEquals(3, fm.getFragments().size());

        EventBus.getDefault().post(new SwitchHomeMessage());
        StartApp.idleFor(50);
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.rb_home)).isChecked());
        // The very same instance as before, so going home reuses the kept fragment.
        assertEquals(home, shown(fm, HomeFragment.class));

        // the map screen posts the chosen store, then brings this screen back
        EventBus.getDefault().post(new ChooseStoreFromMapMessage(7L));
        StartApp.idleFor(50);
        // the store tab asked before the message too: wait for the request that carries the chosen store
        StartApp.idleUntil(() -> backend.lastRequest("merchant/store/wechat/store") != null
                && "7".equals(backend.lastRequest("merchant/store/wechat/store").getRequestUrl().queryParameter("storeIdApp")));
        // The same store fragment, now with its radio button checked, so the message both switched
        // tabs and reloaded details for store 7.
        assertEquals(store, shown(fm, StoreFragment.class));
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.rb_store)).isChecked());
        assertEquals("7", backend.lastRequest("merchant/store/wechat/store").getRequestUrl().queryParameter("storeIdApp"));
    }

    @Test
    public void closingAnOlderHomeLeavesTheNewerHomesAnswersComing() throws Exception {
        ActivityController<HomeActivity> older = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity newer = Robolectric.buildActivity(HomeActivity.class).setup().get();
        newer.findViewById(R.id.rb_store).performClick();
        // The first visit to the store tab loads it; 300 ms lets that request finish before going
        // home.
        StartApp.idleFor(300);
        newer.findViewById(R.id.rb_home).performClick();
        StartApp.idleFor(50);
        // Registered only now, so this answer is what the second visit to the store tab receives.
        backend.answerJson("merchant/store/wechat/store", "{\"code\":0,\"msg\":\"\",\"data\":{\"storeDetailDTO\":"
                + "{\"store\":{\"id\":7,\"name\":\"西门店\"},\"storeResourceList\":[]}}}");

        // back on the store tab the details are asked for again; the older home closes before the answer is handled
        newer.findViewById(R.id.rb_store).performClick();
        // Idling sends the request, and the sleep gives the backend time to answer while the older
        // home is still alive.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        // The older home is torn down through pause, stop and destroy after the answer has arrived
        // but before it is handled.
        older.pause().stop().destroy();
        StartApp.idleFor(100);
        // The store name from the answer reaches the newer home's store tab.
        assertEquals("西门店", ((TextView) newer.findViewById(R.id.tv_store_name)).getText().toString());
    }
}
