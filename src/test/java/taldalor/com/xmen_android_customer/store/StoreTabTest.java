/*
 * Checks the home screen's store tab: the nearest store for the located position, calling and
 * navigating to it, and booking a wash item for a chosen car. The backend answers every endpoint
 * the tab calls in setUp. openStoreTabAndTapFirstWashItem expands group 1 and taps "book" on its
 * first item. A logged-in user then gets a car dialog, and chooseFirstCar sends the booking check.
 * The check's answer decides between opening booking, offering the VIP card, or showing only a
 * toast, while a guest is sent to login before any check.
 */
package taldalor.com.xmen_android_customer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.awaitRequest;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.click;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.login;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.ok;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.row;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.text;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocationClient;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyActivity;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.BookStoreItemActivity;

/** The store tab for the nearest store, checking that a wash item can be booked for a car. */
@RunWith(RobolectricTestRunner.class)
public class StoreTabTest {
    /**
     * Nearest-store endpoint the tab calls with the located coordinates.
     */
    static final String NEAR = "merchant/store/wechat/default/store";
    /**
     * Booking check sent once a car is chosen for an item.
     */
    static final String CHECK = "pss/autowork/wechat/v1/book/autowork";
    /**
     * Package-private so StoreChooseTest can reuse it and rewrite its name and id.
     */
    static final String STORE = "{\"storeDetailDTO\":{\"store\":{\"id\":3,\"name\":\"东门店\",\"tel\":\"029-1\","
            + "\"pname\":\"陕西省\",\"cname\":\"西安市\",\"dname\":\"雁塔区\",\"address\":\"科技路1号\","
            + "\"openingStartTime\":\"08:00\",\"openingEndTime\":\"20:00\",\"latitude\":34.2,\"longitude\":108.9},"
            + "\"storeResourceList\":[]}}";

    private BackendStandIn backend;
    private HomeActivity home;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        AMapLocationClient.setTestLocation(34.26, 108.94, "西安市");
        // The nearest store and the by-id store share the same detail, id 3 with tel 029-1.
        ok(backend, NEAR, STORE);
        ok(backend, "merchant/store/wechat/store", STORE);
        ok(backend, "crm/store_member_card_wechat/store/cards", "{\"cardAndOrderVOList\":[]}");
        // Three bookable items with ids 11, 12 and 13; the test expects three groups on the tab
        // and takes item 11 as the first item of group 1.
        ok(backend, "pss/autowork/wechat/v1/autowork/list", "{\"autoworks\":[{\"id\":11,\"onlineBook\":151,\"servicePrice\":30},"
                + "{\"id\":12,\"onlineBook\":152,\"servicePrice\":25},{\"id\":13,\"onlineBook\":271,\"servicePrice\":80}]}");
        ok(backend, "crm/activity/wechat/v1/activity/list", "{\"activityStoreList\":[]}");
        // A single default car, id 5, which the car dialog lists first.
        ok(backend, "crm/member/car/v1/cars", "{\"pageInfo\":{\"list\":[{\"id\":5,\"carNo\":\"陕A12345\",\"isDefault\":1}]}}");
    }

    @After
    public void tearDown() {
        AMapLocationClient.clearTestLocation();
        backend.shutdown();
    }

    /** Opens the store tab as the user does and taps "book" on the first standard wash item. */
    private void openStoreTabAndTapFirstWashItem() {
        // Waits on the item list, which is the request the tests then rely on for the wash groups.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.rb_store));
        awaitRequest(backend, "pss/autowork/wechat/v1/autowork/list");
        RecyclerView groups = home.findViewById(R.id.rv_wash_beauty);
        // The group title is tapped to expand it, so its item rows exist before tv_buy is tapped.
        click(row(groups, 1).findViewById(R.id.ll_title));
        RecyclerView items = row(groups, 1).findViewById(R.id.rv_item);
        click(row(items, 0).findViewById(R.id.tv_buy));
    }

    /**
     * Picks the first car in the dialog opened by tapping "book", and waits for the booking check
     * it sends.
     */
    private void chooseFirstCar() {
        Dialog cars = ShadowDialog.getLatestDialog();
        click(row((RecyclerView) cars.findViewById(R.id.rv_car_no), 0));
        awaitRequest(backend, CHECK);
    }

    @Test
    public void nearestStoreIsShownCalledNavigatedAndABookableItemOpensTheBookingForTheChosenCar() {
        login();
        // A data value of null is a successful check, which lets booking open.
        ok(backend, CHECK, "null");
        openStoreTabAndTapFirstWashItem();
        // The car dialog opened by the helper is closed so the screen can be checked first; "book"
        // is tapped again further down.
        ShadowDialog.getLatestDialog().dismiss();

        RecordedRequest near = backend.lastRequest(NEAR);
        assertEquals("108.94", near.getRequestUrl().queryParameter("lng"));
        assertEquals("34.26", near.getRequestUrl().queryParameter("lat"));
        assertEquals("东门店", text(home, R.id.tv_store_name));
        // Unlike the list screen, the tab joins province, city, district and street with no
        // spaces.
        assertEquals("地址: 陕西省西安市雁塔区科技路1号", text(home, R.id.tv_address));
        // Opening hours come from openingStartTime and openingEndTime.
        assertEquals("营业时间: 08:00 - 20:00", text(home, R.id.tv_open_time));
        RecyclerView groups = home.findViewById(R.id.rv_wash_beauty);
        assertEquals(3, groups.getAdapter().getItemCount());
        assertEquals("标准洗车", text(row(groups, 1), R.id.tv_title));
        assertEquals("¥ 25.0起", text(row(groups, 1), R.id.tv_min_price));

        // Calling goes through a confirm dialog that shows the number, then an ACTION_DIAL intent
        // for "tel:029-1".
        click(home.findViewById(R.id.iv_phone));
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("是否拨打电话:029-1", text(call.getWindow().getDecorView(), R.id.tv_content));
        click(call.findViewById(R.id.tv_confirm));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:029-1", dial.getDataString());
        click(home.findViewById(R.id.iv_navigation));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Navigation uses the store's coordinates, 34.2 and 108.9, not the user's location.
        assertEquals("geo:34.2,108.9?q=34.2,108.9", shadowOf(home).getNextStartedActivity().getDataString());

        RecyclerView items = row(groups, 1).findViewById(R.id.rv_item);
        click(row(items, 0).findViewById(R.id.tv_buy));
        chooseFirstCar();
        RecordedRequest check = backend.lastRequest(CHECK);
        // The check sends car id 5, the item id 11 as actId, and member id 7 set by login().
        assertEquals("5", check.getRequestUrl().queryParameter("carId"));
        assertEquals("11", check.getRequestUrl().queryParameter("actId"));
        assertEquals("7", check.getRequestUrl().queryParameter("memberId"));
        // Booking gets the car, the item id as the string "11", and the store id 3.
        Intent booking = shadowOf(home).getNextStartedActivity();
        assertEquals(BookStoreItemActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(5, booking.getLongExtra("carId", 0));
        assertEquals("陕A12345", booking.getStringExtra("carNo"));
        assertEquals("11", booking.getStringExtra("autoWorkId"));
        assertEquals(3, booking.getLongExtra("storeId", 0));
    }

    @Test
    public void itemForMembersOnlyOffersTheCardAndOtherRefusalsOnlyShowTheReason() {
        login();
        // This error code shows its message in a dialog whose confirm opens the VIP purchase
        // screen at position 2.
        backend.answerError(CHECK, 28002003, "该项目仅限会员预约");
        openStoreTabAndTapFirstWashItem();
        chooseFirstCar();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("该项目仅限会员预约", text(tip.getWindow().getDecorView(), R.id.tv_content));
        click(tip.findViewById(R.id.tv_confirm));
        Intent vip = shadowOf(home).getNextStartedActivity();
        assertEquals(VipBuyActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals(2, vip.getIntExtra("position", 0));

        // Any other error code only shows its message as a toast and starts nothing.
        backend.answerError(CHECK, 28002001, "该时段已约满");
        RecyclerView items = row((RecyclerView) home.findViewById(R.id.rv_wash_beauty), 1).findViewById(R.id.rv_item);
        click(row(items, 0).findViewById(R.id.tv_buy));
        // Cleared after the tap and before choosing a car, so the wait matches the new check
        // request.
        backend.requests().clear();
        chooseFirstCar();
        assertTrue(ShadowToast.showedToast("该时段已约满"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void bookingAnItemAsksAGuestToLogInFirst() {
        // With an empty token the tap on "book" goes to login, and no check request is sent.
        SPManger.putToken("");
        openStoreTabAndTapFirstWashItem();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(backend.lastRequest(CHECK));
    }

    @Test
    public void withoutAStoreTheIconsDoNothingAndTheTabViewCanBeBuiltAgain() {
        // An error answer leaves the tab with no store.
        backend.answerError(NEAR, 1, "附近暂无门店");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.rb_store));
        awaitRequest(backend, NEAR);
        click(home.findViewById(R.id.iv_phone));
        click(home.findViewById(R.id.iv_navigation));
        // Without a store, neither the phone nor the navigation icon opens a confirm dialog.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.tv_content) != null));

        FragmentManager fm = home.getSupportFragmentManager();
        Fragment store = fm.findFragmentByTag("tab1");
        // Detaching and reattaching the tab fragment rebuilds its view, which asks for the nearest
        // store again.
        fm.beginTransaction().detach(store).commitNow();
        backend.requests().clear();
        fm.beginTransaction().attach(store).commitNow();
        awaitRequest(backend, NEAR);
    }
}
