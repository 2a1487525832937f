/*
 * Logs in as member 42, opens HomeActivity and taps the home list item named 门店集采 once for each
 * store application status answered by the backend. tapWith replaces the status answer before each
 * tap, so one activity serves every case, then polls the application shadow for the screen that
 * was started. The test fixes the mapping from status -1 to 4 to the apply, pending, store mall
 * and payment screens, with their extras.
 */
package taldalor.com.xmen_android_customer.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.mall.MallTestBase.idleUntil;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.ui.activity.apply.ApplyForMemberShipActivity;
import taldalor.com.xmen_android_customer.ui.activity.apply.StartStoreBuyActivity;
import taldalor.com.xmen_android_customer.ui.activity.apply.StoreApplySuccessActivity;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;
import taldalor.com.xmen_android_customer.ui.activity.mall.StoreMallListActivity;

/** The home shortcut "门店集采" routes by the store's application status. */
@RunWith(RobolectricTestRunner.class)
public class StoreApplyRoutingTest {
    private static final String STATUS = "crm/member/staff/v1/getStoreByMemberId";

    private BackendStandIn backend;
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        UrlsManager.IMG_URL = UrlsManager.BASE_URL;
    }

    @After
    public void tearDown() {
        // finally makes sure the backend stops even if destroying the activity throws.
        try {
            ShadowLooper.idleMainLooper();
            if (home != null) {
                home.destroy();
            }
        } finally {
            backend.shutdown();
        }
    }

    private static View shortcut(RecyclerView rv) {
        // Only rows currently laid out are children, so this returns null until the shortcut row
        // is bound; tapWith waits for that.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_item_name);
            if (name != null && "门店集采".contentEquals(name.getText())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** Answers the status, taps the shortcut and returns the screen the app opened. */
    private Intent tapWith(int status, long storeId) {
        // The status answer is replaced before every tap, so each tap sees only the status given
        // here.
        backend.answerJson(STATUS, "{\"code\":0,\"msg\":\"\",\"data\":{\"status\":" + status + ",\"storeId\":" + storeId + "}}");
        HomeActivity activity = home.get();
        RecyclerView rv = activity.findViewById(R.id.rv_home);
        idleUntil(() -> shortcut(rv) != null);
        shortcut(rv).performClick();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes what it returns, so the one-element array keeps the
        // popped Intent and the condition stops polling once it is set.
        idleUntil(() -> next[0] != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void statusRoutesToTheMatchingScreen() {
        SPManger.putToken("tk");
        SPManger.setMemberId(42);
        home = Robolectric.buildActivity(HomeActivity.class).setup();

        Intent none = tapWith(-1, 0);
        assertEquals(StartStoreBuyActivity.class.getName(), none.getComponent().getClassName());
        // The status request carries the member id 42 stored at the start of the test.
        assertEquals("42", backend.lastRequest(STATUS).getRequestUrl().queryParameter("memberId"));

        Intent pending = tapWith(0, 0);
        assertEquals(StoreApplySuccessActivity.class.getName(), pending.getComponent().getClassName());
        // Status 0 leads to the success screen with type 1.
        assertEquals(1, pending.getIntExtra("type", 0));

        Intent approved = tapWith(1, 9);
        assertEquals(StoreMallListActivity.class.getName(), approved.getComponent().getClassName());
        // Status 1 opens the store mall with sellChannel 2.
        assertEquals(2, approved.getIntExtra("sellChannel", 0));

        Intent toPay = tapWith(2, 9);
        assertEquals(ApplyForMemberShipActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals(1, toPay.getIntExtra("type", 0));
        // Status 2 opens the membership application with type 1 and the answered storeId 9.
        assertEquals(9L, toPay.getLongExtra("storeId", 0));

        Intent expired = tapWith(3, 9);
        // Status 3 leads to the same screen as status -1.
        assertEquals(StartStoreBuyActivity.class.getName(), expired.getComponent().getClassName());

        Intent rejected = tapWith(4, 9);
        // Status 4 shares the screen of status 0; its type extra is not checked.
        assertEquals(StoreApplySuccessActivity.class.getName(), rejected.getComponent().getClassName());
    }
}
