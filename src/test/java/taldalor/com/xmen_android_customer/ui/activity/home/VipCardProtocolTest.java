/*
 * Robolectric tests of the contract-signing screen: the user agrees, draws on a signature pad, and
 * the drawing is uploaded as a PNG through the OSS path of BackendStandIn. With type 0 the screen
 * then calls UPGRADE for the car and opens the success screen. With type 1 it returns the image
 * address to its caller and does not call UPGRADE. A failing upload token leaves the screen open
 * with an error toast. uploadedKey() finds the stored object through the PUT request that carried
 * it, which lets the tests tie the upload to the URLs sent afterwards.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyTest.idleUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;

/** Signing the contract by hand (signature uploaded through the OSS stand-in) and the upgrade done. */
@RunWith(RobolectricTestRunner.class)
public class VipCardProtocolTest {
    private static final String UPGRADE = "crm/store_member_card_wechat/v1/upgrade/card";

    private BackendStandIn backend;
    /**
     * Every controller built here; tearDown destroys them before it idles the looper and stops the
     * backend.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> c : controllers) {
            c.destroy();
        }
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    private VipCardProtocolActivity open(int type) {
        // grade 1 and carId 77 are fixed; only type differs between the tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipCardProtocolActivity.class);
        intent.putExtra("grade", 1);
        intent.putExtra("carId", 77L);
        intent.putExtra("type", type);
        ActivityController<VipCardProtocolActivity> c = Robolectric.buildActivity(VipCardProtocolActivity.class, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** Draws a stroke on the pad of the signature dialog. */
    private static void sign(Dialog pad) {
        // Runs pending main-looper work so the dialog's content is in place before the pad's first
        // child is read.
        ShadowLooper.idleMainLooper();
        // The first child of fl_write_pad is the view that receives the touches.
        View paint = ((FrameLayout) pad.findViewById(R.id.fl_write_pad)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A down, a move and an up at 0, 10 and 20 ms after t, from (10,10) through (60,40) to
        // (120,80), so the pad holds a stroke rather than a bare tap.
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 80, 0));
    }

    private String uploadedKey() {
        for (RecordedRequest r : backend.requests()) {
            // The first PUT is the upload. The substring drops the first path segment, so
            // /b/sig/a.png gives sig/a.png, and with no PUT the method returns null.
            if ("PUT".equals(r.getMethod())) {
                String path = r.getRequestUrl().encodedPath();
                return path.substring(path.indexOf('/', 1) + 1);
            }
        }
        return null;
    }

    @Test
    public void signedContractIsUploadedAndTheCardUpgraded() {
        backend.answerJson(UPGRADE, "{\"code\":0,\"msg\":\"\",\"data\":null}");
        VipCardProtocolActivity protocol = open(0);
        protocol.findViewById(R.id.tv_agree).performClick();
        Dialog pad = ShadowDialog.getLatestDialog();
        assertTrue(pad.isShowing());

        // Pressing sure before drawing shows a toast and keeps the pad open.
        pad.findViewById(R.id.tv_sure).performClick();
        assertTrue(ShadowToast.showedToast("请先签名"));
        assertTrue(pad.isShowing());

        sign(pad);
        pad.findViewById(R.id.tv_sure).performClick();
        // contractUrl ends with the uploaded key, so the upgrade request comes after the upload
        // and waiting for it also waits for the PUT.
        idleUntil(() -> backend.lastRequest(UPGRADE) != null);
        String key = uploadedKey();
        assertTrue(key.endsWith(".png"));
        byte[] png = backend.uploaded(key);
        // The stored bytes must decode as a bitmap, so an empty or broken body fails here.
        assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.length));
        RecordedRequest upgrade = backend.lastRequest(UPGRADE);
        assertEquals("77", upgrade.getRequestUrl().queryParameter("carId"));
        assertTrue(upgrade.getRequestUrl().queryParameter("contractUrl").endsWith("/" + key));

        // A one-slot array because the lambda can capture only effectively final locals; once
        // filled it is not queried again, since getNextStartedActivity consumes the intent.
        Intent[] next = new Intent[1];
        idleUntil(() -> next[0] != null || (next[0] = shadowOf(protocol).getNextStartedActivity()) != null);
        assertEquals(VipCardUpSuccessActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(protocol.isFinishing());

        ActivityController<VipCardUpSuccessActivity> done = Robolectric.buildActivity(VipCardUpSuccessActivity.class, next[0]).setup();
        controllers.add(done);
        assertEquals("升级成功", ((android.widget.TextView) done.get().findViewById(R.id.tv_status)).getText().toString());
        done.get().findViewById(R.id.tv_back).performClick();
        assertTrue(done.get().isFinishing());
    }

    @Test
    public void signatureForABuyIsReturnedToTheBuyScreenWithoutUpgrading() {
        // type 1 is the buy flow: no UPGRADE answer is set, and the test expects none to be
        // requested.
        VipCardProtocolActivity protocol = open(1);
        protocol.findViewById(R.id.tv_agree).performClick();
        Dialog pad = ShadowDialog.getLatestDialog();
        sign(pad);
        pad.findViewById(R.id.tv_sure).performClick();
        idleUntil(() -> protocol.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(protocol).getResultCode());
        String url = shadowOf(protocol).getResultIntent().getStringExtra("imgUrl");
        assertTrue(url.endsWith("/" + uploadedKey()));
        assertNull(backend.lastRequest(UPGRADE));
    }

    @Test
    public void aFailedSignatureUploadSaysSoAndStays() {
        // A StatusCode of 500 on the token path makes the upload fail, so no PUT is recorded and
        // the screen stays open.
        backend.answerJson(BackendStandIn.OSS_TOKEN_PATH, "{\"StatusCode\":500}");
        VipCardProtocolActivity protocol = open(1);
        protocol.findViewById(R.id.tv_agree).performClick();
        Dialog pad = ShadowDialog.getLatestDialog();
        sign(pad);
        pad.findViewById(R.id.tv_sure).performClick();
        idleUntil(() -> ShadowToast.showedToast("网络异常"));
        assertNull(uploadedKey());
        assertFalse(protocol.isFinishing());
    }
}
