/*
 * Checks MainActivity, the splash screen, against a backend started fresh for each test. The tests
 * cover three things: the VIP state the backend returns being cached in SPManger, the delay before
 * home opens once permissions are granted, and the rationale and "never ask" dialogs. Network
 * answers arrive asynchronously, so each test waits on SPManger with StartApp.idleUntil before
 * asserting.
 */
package taldalor.com.xmen_android_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;

/** The splash asks for the startup permissions, refreshes the cached VIP state, then opens home. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Backend path whose answer the splash stores as the VIP state.
     */
    private static final String VIP_STATUS = "mall/card/app/checkMemberMallCard";
    /**
     * The order matters because the request is compared as an exact list.
     */
    private static final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION"};

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * One identical grant result per requested permission, in the same order.
     */
    private static int[] results(int result) {
        int[] results = new int[PERMISSIONS.length];
        Arrays.fill(results, result);
        return results;
    }

    @Test
    public void grantedPermissionsOpenHomeAfterOneSecondWithVipStateCached() {
        Map<String, Object> vip = new HashMap<>();
        vip.put("senior", 1);
        vip.put("cardId", 9);
        // A long value, used to check that the end time is stored as a long without truncation.
        vip.put("cardEndTime", 1893456000000L);
        vip.put("isExpire", 0);
        backend.answer(VIP_STATUS, vip);
        // Umeng initialises once per JVM: start the application again so that its SDK checks run here too
        UMConfigure.isInit = false;
        RuntimeEnvironment.getApplication().onCreate();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        // Waits for the asynchronous VIP answer before asserting the cached fields.
        StartApp.idleUntil(() -> SPManger.getVipStatus() == 1);
        assertEquals(1, SPManger.getVipStatus());
        assertEquals(9L, SPManger.getVipCardId());
        assertEquals(1893456000000L, SPManger.getViCardEndTime());
        assertEquals(0, SPManger.getVipTimeStatus());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS, results(PackageManager.PERMISSION_GRANTED));
        // 500 ms after the grant no screen has opened yet; at 1000 ms home has opened, so the
        // delay falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(StartApp.nextScreen(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(HomeActivity.class.getName(), StartApp.nextScreen(activity).getComponent().getClassName());
        // The splash finishes itself once home is started.
        assertTrue(activity.isFinishing());
        // the SDKs that the application starts show nothing to the user, their own threads included
        StartApp.idleFor(100);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void rationaleDialogAsksAgainAndNeverAskDenialShowsTipAndStays() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // A rationale for the first permission makes the splash show its own dialog instead of
        // requesting at once.
        shadowOf(pm).setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());

        // Confirming the rationale closes it and issues the full permission request.
        rationale.findViewById(R.id.tv_sure).performClick();
        assertFalse(rationale.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PERMISSIONS.length, request.requestedPermissions.length);

        // denied with "don't ask again": the system no longer allows a rationale
        shadowOf(pm).setShouldShowRequestPermissionRationale(PERMISSIONS[0], false);
        // Denial while no rationale is allowed is the "don't ask again" case, which shows a second
        // dialog.
        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS, results(PackageManager.PERMISSION_DENIED));
        Dialog neverAsk = ShadowDialog.getLatestDialog();
        // Must be a new dialog, not the rationale left showing.
        assertTrue(neverAsk != rationale && neverAsk.isShowing());
        neverAsk.findViewById(R.id.tv_know).performClick();
        assertFalse(neverAsk.isShowing());
        // Even two seconds later no screen opens and the splash stays, so a denial never leads to
        // home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(StartApp.nextScreen(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void vipErrorCodeOneClearsTheCachedVipState() {
        // The cache is seeded with non-zero values so that clearing can be seen.
        SPManger.putVipStatus(1);
        SPManger.putVipCardId(9L);
        SPManger.putVipCardEndTime(1893456000000L);
        SPManger.putVipTimeStatus(1);
        // Error code 1 from the VIP path must wipe every cached VIP field.
        backend.answerError(VIP_STATUS, 1, "不是会员");

        Robolectric.buildActivity(MainActivity.class).setup();
        StartApp.idleUntil(() -> SPManger.getVipStatus() == 0);
        // Extra idle time lets the remaining writes finish after the status flips to 0.
        StartApp.idleFor(100);
        assertEquals(0, SPManger.getVipStatus());
        assertEquals(0L, SPManger.getVipCardId());
        assertEquals(0L, SPManger.getViCardEndTime());
        assertEquals(0, SPManger.getVipTimeStatus());
    }
}
