/*
 * Drives WebActivity the way an H5 page does, by calling a JsToAndroid bridge bound straight to
 * the activity, while BackendStandIn answers the page load. setUp logs in as member 9 and clears
 * the stored record of recent shares, so by default a share call shows the sheet. share() makes
 * the bridge call and then idles the main looper, because the dialog is only shown once posted
 * work runs. The tests follow each path to the screen it starts: the platform chooser, the receive
 * screen, activity details, login or the store list.
 */
package taldalor.com.xmen_android_customer.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.js.JsToAndroid;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.mine.activitythingorder.ReceiveActActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.ActivityDetailsActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.StoreListActivity;

/** Sharing an activity from an H5 page: the page's bridge calls, the share sheet and what follows a share. */
@RunWith(RobolectricTestRunner.class)
public class WebShareActivityTest {
    private BackendStandIn backend;
    private ActivityController<WebActivity> controller;
    private WebActivity web;
    private JsToAndroid bridge;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        backend.answerJson("act.html", "{}");
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
        // An empty record means activity 61 has no recent share, so share(1) in the first test
        // reaches the sheet instead of going straight on.
        SPManger.setActivityStr("");
        Intent intent = new Intent().putExtra("webUrl", UrlsManager.BASE_URL + "act.html").putExtra("title", "春季保养节");
        controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        web = controller.get();
        // Built on the live activity, so tests call bridge methods directly with no JavaScript
        // running.
        bridge = new JsToAndroid(web);
    }

    @After
    public void tearDown() {
        controller.destroy();
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    private Dialog share(int status) {
        // The arguments are name, text, image, link, activity id 61 and the status that decides
        // what follows the share.
        bridge.share2NamePhotoLinkActIdStatus("春季保养节", "免费领", "a.png", "https://web.example/act?id=61", 61, status);
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pageSharesAnActivityThroughTheShareSheet() {
        Dialog sheet = share(1);
        assertTrue(sheet.isShowing());
        // the link with the member goes to the platform's share sheet, then a free activity (status 1) is received
        sheet.findViewById(R.id.ll_wechat_share).performClick();
        // Popping a start removes it, so the next call below sees the chooser.
        Intent next = shadowOf(web).getNextStartedActivity(); // the latest start comes first
        assertEquals(ReceiveActActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(61L, next.getLongExtra("actId", 0));
        Intent chooser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The 9 in memberId=9 is the member id stored in setUp, appended to the link the page
        // passed.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://web.example/act?id=61&memberId=9"));

        // receive (status 0) opens the receive screen for the activity
        share(0);
        // No tap is made for status 0: the receive screen start is already queued straight after
        // the bridge call.
        next = shadowOf(web).getNextStartedActivity();
        assertEquals(ReceiveActActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(61L, next.getLongExtra("actId", 0));

        bridge.activityDetailsId("洗车套餐", 11, 2);
        next = shadowOf(web).getNextStartedActivity();
        assertEquals(ActivityDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The bridge was given 2 as its third argument, yet the extra holds 1, so the call does
        // not pass that number through unchanged.
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void sharingRules() {
        // a member-bound share needs a login
        SPManger.putToken("");
        // With an empty token the sheet still appears; the login check happens only when a share
        // target is tapped.
        Dialog sheet = share(1);
        sheet.findViewById(R.id.ll_circle_share).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // Status 0 while logged out goes to LoginActivity directly, with no sheet and no idling
        // before the read.
        bridge.share2NamePhotoLinkActIdStatus("春季保养节", "免费领", "a.png", "https://web.example/act", 61, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        // an activity shared less than a minute ago goes straight on: type 1 to receiving, type 0 to buying
        SPManger.putToken("tk");
        // shareTime is set 60000 ms past the current clock, so the entry still counts as recent
        // however long the test takes to reach the check.
        SPManger.setActivityStr("[{\"actId\":61,\"shareTime\":" + (System.currentTimeMillis() + 60000) + ",\"type\":1}]");
        // Clearing the shown dialogs is what lets the null below prove that this share call showed
        // no sheet.
        ShadowDialog.reset();
        share(1);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(ReceiveActActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        bridge.shareNamePhotoLinkActId("洗车套餐", "优惠", "a.png", "https://web.example/buy", 61);
        // The store list start is posted, so the looper is idled before it is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(StoreListActivity.class.getName(), next.getComponent().getClassName());
        // The type 3 extra is what this status-less share of activity 61 sends to
        // StoreListActivity.
        assertEquals(3, next.getIntExtra("type", 0));
    }
}
