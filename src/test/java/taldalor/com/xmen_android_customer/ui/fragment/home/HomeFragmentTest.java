/*
 * Starts HomeActivity against a BackendStandIn loaded with the StartApp samples, waits until a
 * chosen endpoint has been requested and then idles another 300 ms, so the home tab's answers have
 * reached the views. find walks the decor view depth-first for a TextView with the given text,
 * tapRow climbs from it to the RecyclerView item and clicks that, and showing picks the newest
 * still-open dialog holding a given view id. The tall screen qualifier lets the RecyclerView lay
 * out more rows, so texts lower in the feed can be found. The tests cover the logged-out feed, the
 * VIP offer and gift dialogs, and the version check with its APK download.
 */
package taldalor.com.xmen_android_customer.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.amap.api.location.AMapLocationClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.StartApp;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.Constant;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.mall.GroupGoodsNewDetailActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.MaintenanceListActivity;

/** The home feed, the free VIP gift dialogs, the version check: the home tab of HomeActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeFragmentTest {
    /**
     * Backend paths, used both to override sample answers and to look up the last request sent to
     * each.
     */
    private static final String GROUP_LIST = "mall/appMallGoods/getAppMallGroupList";
    private static final String VIP_TYPES = "mall/card/app/getMallCardTemplateDTO";
    private static final String VERSION = "manage/version/app/last";

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        // Every endpoint gets its sample answer first; single tests then replace one path with
        // backend.answer before opening the home screen.
        StartApp.loadSamples(backend, StartApp.SAMPLES);
    }

    @After
    public void tearDown() {
        // AMapLocationClient holds the test location statically, so clearing it keeps one test's
        // position out of the next.
        AMapLocationClient.clearTestLocation();
        backend.shutdown();
    }

    private HomeActivity openHome(String lastPath) throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The request to lastPath shows the screen has reached that load; the extra 300 ms lets
        // its answer be applied.
        StartApp.idleUntil(() -> backend.lastRequest(lastPath) != null);
        StartApp.idleFor(300);
        return activity;
    }

    /** Taps the list row (or grid cell) that shows the text. */
    private static void tapRow(View root, String text) {
        View view = find(root, text);
        // The item view directly under the RecyclerView receives the click, not the inner
        // TextView; for text outside any RecyclerView the climb passes the decor view and the cast
        // fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The last shown dialog still showing that holds the view. */
    private static Dialog showing(int id) {
        // Scans from the newest shown dialog, skipping dismissed ones, so an older dialog still
        // open can be returned; null when none holds the id.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // contentEquals compares the String against the view's CharSequence by content, so styled
        // text still matches; the first match in child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void feedShowsTheBackendRowsAndItsCellsOpenTheirScreens() throws Exception {
        // The location is set before the activity is built, because HomeActivity locates at start
        // and the shortcut passes on that position.
        AMapLocationClient.setTestLocation(31.2, 121.5, "上海市");
        HomeActivity activity = openHome(GROUP_LIST);
        View root = activity.getWindow().getDecorView();
        assertTrue(StartApp.visibleTexts(root).containsAll(Arrays.asList("开通会员尊享海量特权",
                "养护保养", "美容洗车", "会员商城", "门店集采", "全合成机油 4L", "雨刮器一对")));
        String body = backend.lastRequest(GROUP_LIST).getBody().readUtf8();
        // The body is passed as the failure message, so a mismatch shows what was actually sent.
        assertTrue(body, body.contains("\"sellChannel\":1") && body.contains("\"limit\":8"));

        // HomeActivity located at start, so the shortcut sends that position on
        tapRow(root, "养护保养");
        Intent maintenance = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaintenanceListActivity.class.getName(), maintenance.getComponent().getClassName());
        assertEquals(1, maintenance.getIntExtra("type", 0));
        // A delta of 0 requires the exact coordinates set above.
        assertEquals(31.2, maintenance.getDoubleExtra("lat", 0), 0);
        assertEquals(121.5, maintenance.getDoubleExtra("lng", 0), 0);

        tapRow(root, "雨刮器一对");
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupGoodsNewDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(102L, goods.getLongExtra("goodsId", 0));
        // Goods 102 and group 12 come from the sample answer behind the row with that text.
        assertEquals(12L, goods.getLongExtra("groupId", 0));

        // logged out: the VIP strip asks to log in, the store purchase shortcut shows the login tip
        root.findViewById(R.id.ll_vip).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapRow(root, "门店集采");
        assertEquals("去登录", ((TextView) showing(R.id.tv_confirm).findViewById(R.id.tv_confirm)).getText().toString());
        // The store status is never requested, so the login tip is shown without any backend call.
        assertNull(backend.lastRequest("crm/member/staff/v1/getStoreByMemberId"));
    }

    @Test
    public void freeVipOfferForVisitorsLeadsToLoginAndGiftDialogShowsOnce() throws Exception {
        Map<String, Object> offer = new HashMap<>();
        offer.put("present", 1);
        // An offer carrying present 1 is enough to make the visitor see the free VIP dialog.
        backend.answer(VIP_TYPES, Collections.singletonList(offer));
        HomeActivity activity = openHome(VIP_TYPES);
        Dialog dialog = showing(R.id.tv_receive);
        dialog.findViewById(R.id.tv_receive).performClick();
        // The receive tap closes the dialog before LoginActivity is started.
        assertFalse(dialog.isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // logged in with a free card given: the gift dialog shows once, on resume
        SPManger.putToken("tk");
        SPManger.setMemberId(5L);
        // Constant.isGive is static, so it is set before a second HomeActivity is built, and its
        // reset to 0 below is what keeps the gift dialog to one showing.
        Constant.isGive = 1;
        Robolectric.buildActivity(HomeActivity.class).setup();
        Dialog gift = showing(R.id.iv_close);
        // The first activity is never destroyed, so its offer dialog may still be listed; the gift
        // dialog must be a different one without a receive button.
        assertTrue(gift != dialog && gift.findViewById(R.id.tv_receive) == null);
        assertEquals(0, Constant.isGive);
    }

    @Test
    public void loggedInMemberGetsNoOfferAndNoDialogWithoutNewerVersion() throws Exception {
        SPManger.putToken("tk");
        SPManger.setMemberId(5L);
        openHome(GROUP_LIST);
        // Logged in, the VIP types request is never sent, while the version check still is.
        assertNull(backend.lastRequest(VIP_TYPES));
        assertTrue(backend.lastRequest(VERSION) != null);
        // progress_bar is only found in the update dialog, so null means the sample version answer
        // raised no update offer.
        assertNull(showing(R.id.progress_bar));
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsItFromTheBackend() throws Exception {
        Map<String, Object> version = new HashMap<>();
        // The test relies on 99 being above the installed versionCode, so the update dialog opens.
        version.put("versionCode", 99);
        version.put("downloadUrl", UrlsManager.BASE_URL + "app/update.apk");
        backend.answer(VERSION, version);
        // The text body is served as the APK bytes at the downloadUrl given just above.
        backend.answerJson("app/update.apk", "apk bytes");
        HomeActivity activity = openHome(VERSION);
        showing(R.id.progress_bar).findViewById(R.id.tv_sure).performClick();
        // The download runs off the main thread, so the test idles until a start is queued; peek
        // leaves it in place for getNextStartedActivity.
        StartApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("GET", backend.lastRequest("app/update.apk").getMethod());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
