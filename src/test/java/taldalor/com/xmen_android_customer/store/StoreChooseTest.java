/*
 * Drives the store list and store map screens under Robolectric against a BackendStandIn that
 * answers all three store-list endpoints with the same two stores. The tests check where a chosen
 * store goes according to the intent's "type" extra. From the store tab and for type 1, the store
 * comes back as an activity result. Type 2 starts booking with the car and work extras passed
 * through, and type 3 needs a login before it buys an activity. Each activity is built on its own,
 * so every result is handed back to its caller with receiveResult.
 */
package taldalor.com.xmen_android_customer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.awaitRequest;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.click;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.login;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.ok;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.row;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.text;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.withText;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.Marker;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.store.StoreListBean;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.BookStoreItemActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.BuyActActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.StoreListActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.StoreMapActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.storemappiont.ClusterOverlay;

/** Choosing a store from the list, choosing it on the map, by the type the caller gives. */
@RunWith(RobolectricTestRunner.class)
public class StoreChooseTest {
    /**
     * Default store-list path; openList waits on it for any type other than 1 and 3, and the map
     * uses it for types 0 and 2.
     */
    private static final String STORES = "merchant/store/wechat/stores";
    /**
     * Two stores: row 0 has region codes and distance 1.5, row 1 has none and distance 6.0, so the
     * expected texts "6.0Km" and "1.5Km" come from here.
     */
    private static final String LIST = "{\"pageInfo\":{\"list\":["
            + "{\"id\":3,\"name\":\"东门店\",\"pno\":61,\"cno\":6101,\"dno\":610113,\"address\":\"科技路1号\",\"distance\":1.5,\"isOften\":1,\"latitude\":34.2,\"longitude\":108.9},"
            + "{\"id\":4,\"name\":\"西门店\",\"address\":\"丈八路2号\",\"distance\":6.0,\"isOften\":0,\"latitude\":34.5,\"longitude\":109.5}]}}";

    /**
     * A fresh backend for each test, built in setUp and shut down in tearDown.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        // The same list on all three list endpoints, so whichever one a type picks returns these
        // two stores in this order.
        ok(backend, STORES, LIST);
        ok(backend, "merchant/store/wechat/accountStores", LIST);
        ok(backend, "merchant/store/wechat/act99/stores", LIST);
    }

    @After
    public void tearDown() {
        AMapLocationClient.clearTestLocation();
        backend.shutdown();
    }

    private static Intent intent(Class<?> to) {
        return new Intent(RuntimeEnvironment.getApplication(), to);
    }

    /**
     * Opens the list with the given intent and returns once its list request has been answered.
     */
    private StoreListActivity openList(Intent intent) {
        // Cleared first so the wait below matches this screen's request and not an earlier
        // screen's request to the same path.
        backend.requests().clear();
        StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class, intent).setup().get();
        // The path follows the type: 1 gives accountStores, 3 gives act99/stores, and anything
        // else, including a missing extra read as 0 and type 2, gives STORES.
        awaitRequest(backend, intent.getIntExtra("type", 0) == 1 ? "merchant/store/wechat/accountStores"
                : intent.getIntExtra("type", 0) == 3 ? "merchant/store/wechat/act99/stores" : STORES);
        return list;
    }

    @Test
    public void switchingStoreOnTheStoreTabLoadsTheStoreChosenFromTheList() {
        // Set before HomeActivity is built, so the tab's queries and the switch intent carry these
        // coordinates.
        AMapLocationClient.setTestLocation(34.26, 108.94, "西安市");
        SPManger.putToken("");
        ok(backend, "merchant/store/wechat/default/store", StoreTabTest.STORE);
        // The by-id endpoint returns the tab's store renamed to 西门店 with id 4, so the name on
        // screen after the switch shows which request supplied it.
        ok(backend, "merchant/store/wechat/store", StoreTabTest.STORE.replace("东门店", "西门店").replace("\"id\":3", "\"id\":4"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.rb_store));
        awaitRequest(backend, "merchant/store/wechat/default/store");
        click(home.findViewById(R.id.tv_switch_store));
        // Tapping switch starts the list and passes the located longitude as a double extra.
        Intent toList = shadowOf(home).getNextStartedActivity();
        assertEquals(108.94, toList.getDoubleExtra("lng", 0), 1e-9);

        StoreListActivity list = openList(toList);
        RecordedRequest request = backend.lastRequest(STORES);
        // The list query sends the coordinates as decimal strings, "108.94" and "34.26".
        assertEquals("108.94", request.getRequestUrl().queryParameter("lng"));
        assertEquals("34.26", request.getRequestUrl().queryParameter("lat"));
        RecyclerView rv = list.findViewById(R.id.rv_store);
        assertEquals("东门店", text(row(rv, 0), R.id.tv_store_name));
        // The address is built from the region codes 61, 6101 and 610113, turned into province,
        // city and district names and joined with spaces before the street.
        assertEquals("陕西省 西安市 雁塔区 科技路1号", text(row(rv, 0), R.id.tv_store_address));
        // A distance of 6.0 is shown with one decimal and "Km".
        assertEquals("6.0Km", text(row(rv, 1), R.id.tv_store_distance));
        click(row(rv, 1));
        // A tap on a row from the tab's switch finishes the list instead of starting another
        // screen.
        assertTrue(list.isFinishing());

        // Hands the list's result to home, as the system would when the list closes.
        shadowOf(home).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        awaitRequest(backend, "merchant/store/wechat/store");
        // The chosen row's id, 4, goes to the by-id endpoint as storeIdApp.
        assertEquals("4", backend.lastRequest("merchant/store/wechat/store").getRequestUrl().queryParameter("storeIdApp"));
        assertEquals("西门店", text(home, R.id.tv_store_name));
    }

    @Test
    public void aChosenStoreBooksMaintenanceReturnsToTheVipCardOrBuysTheActivityAfterLogin() {
        // Type 2, the maintenance booking, carries car and work extras that the list must forward.
        Intent maintenance = intent(StoreListActivity.class).putExtra("type", 2).putExtra("carId", 5L)
                .putExtra("carNo", "陕A12345").putExtra("autoWorkId", "21,").putExtra("goodsCodesStr", "G1-4");
        StoreListActivity list = openList(maintenance);
        click(row((RecyclerView) list.findViewById(R.id.rv_store), 0));
        Intent booking = shadowOf(list).getNextStartedActivity();
        assertEquals(BookStoreItemActivity.class.getName(), booking.getComponent().getClassName());
        // Store id 3 comes from row 0 of LIST, and the other extras are copied through unchanged.
        assertEquals(3, booking.getLongExtra("storeId", 0));
        assertEquals("21,", booking.getStringExtra("autoWorkId"));
        assertEquals("G1-4", booking.getStringExtra("goodsCodesStr"));
        assertEquals(5, booking.getLongExtra("carId", 0));

        // Type 1 returns the whole chosen store as a parcelable "storeBean" with RESULT_OK.
        list = openList(intent(StoreListActivity.class).putExtra("type", 1));
        click(row((RecyclerView) list.findViewById(R.id.rv_store), 1));
        StoreListBean store = shadowOf(list).getResultIntent().getParcelableExtra("storeBean");
        assertEquals("西门店", store.getName());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());

        SPManger.putToken("");
        // A guest opens type 3, and actId 88 is sent as a query parameter on the act99 list.
        list = openList(intent(StoreListActivity.class).putExtra("type", 3).putExtra("actId", 88L));
        assertEquals("88", backend.lastRequest("merchant/store/wechat/act99/stores").getRequestUrl().queryParameter("actId"));
        click(row((RecyclerView) list.findViewById(R.id.rv_store), 0));
        // A guest's tap opens login and leaves the list open, so after login() the same list can
        // be tapped again.
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        login();
        click(row((RecyclerView) list.findViewById(R.id.rv_store), 0));
        Intent buy = shadowOf(list).getNextStartedActivity();
        assertEquals(BuyActActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(88, buy.getLongExtra("actId", 0));
        assertEquals("东门店", buy.getStringExtra("storeName"));
    }

    /**
     * Reads the activity's private mClusterOverlay through reflection, so a test can call
     * onMarkerClick as a tap on the map would.
     */
    private static ClusterOverlay overlay(StoreMapActivity map) throws Exception {
        Field field = StoreMapActivity.class.getDeclaredField("mClusterOverlay");
        field.setAccessible(true);
        return (ClusterOverlay) field.get(map);
    }

    /** The marker the map shows for a store, as the map hands a tap on it to the overlay. */
    @SuppressWarnings("unchecked")
    private static Marker markerOf(StoreMapActivity map, String name) throws Exception {
        // Each marker's object is the list of stores it groups; only a marker holding exactly the
        // named store is returned.
        Field field = ClusterOverlay.class.getDeclaredField("mMarkers");
        field.setAccessible(true);
        for (Marker marker : (List<Marker>) field.get(overlay(map))) {
            List<StoreListBean> stores = (List<StoreListBean>) marker.getObject();
            if (stores.size() == 1 && stores.get(0).getName().equals(name)) {
                return marker;
            }
        }
        // Returns null when the name is absent or only inside a multi-store cluster; callers pass
        // the result straight to onMarkerClick.
        return null;
    }

    @Test
    public void theMapShowsTheSameStoresAndTheChosenOneGoesToBookingOrBackToTheCaller() throws Exception {
        // Type 2 with coordinates, so the map opened from this list can forward them to its own
        // query.
        Intent maintenance = intent(StoreListActivity.class).putExtra("type", 2).putExtra("carId", 5L)
                .putExtra("autoWorkId", "21,").putExtra("lng", 108.94).putExtra("lat", 34.26);
        StoreListActivity list = openList(maintenance);
        // rl_right opens the map from the list, passing the list's extras on.
        click(list.findViewById(R.id.rl_right));
        Intent toMap = shadowOf(list).getNextStartedActivity();
        assertEquals(StoreMapActivity.class.getName(), toMap.getComponent().getClassName());
        // Cleared so the wait below is for the map's own request, not the list's.
        backend.requests().clear();
        StoreMapActivity map = Robolectric.buildActivity(StoreMapActivity.class, toMap).setup().get();
        // For type 2 the map loads the same STORES endpoint with the same longitude.
        awaitRequest(backend, STORES);
        assertEquals("108.94", backend.lastRequest(STORES).getRequestUrl().queryParameter("lng"));

        // A single-store marker opens a dialog for that store with its name and formatted distance
        // (1.5 becomes "1.5Km").
        overlay(map).onMarkerClick(markerOf(map, "东门店"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("东门店", text(sheet.getWindow().getDecorView(), R.id.tv_store_name));
        assertEquals("1.5Km", text(sheet.getWindow().getDecorView(), R.id.tv_store_distance));
        // For type 2, confirming on the map starts booking straight from the map with store id 3
        // and the forwarded autoWorkId.
        click(sheet.findViewById(R.id.tv_sure_select));
        Intent booking = shadowOf(map).getNextStartedActivity();
        assertEquals(BookStoreItemActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(3, booking.getLongExtra("storeId", 0));
        assertEquals("21,", booking.getStringExtra("autoWorkId"));

        // type 1: the store picked on the map goes back through the list to the VIP card screen
        list = openList(intent(StoreListActivity.class).putExtra("type", 1));
        click(list.findViewById(R.id.rl_right));
        toMap = shadowOf(list).getNextStartedActivity();
        map = Robolectric.buildActivity(StoreMapActivity.class, toMap).setup().get();
        // For type 1 the map loads accountStores, the same endpoint the list used.
        awaitRequest(backend, "merchant/store/wechat/accountStores");
        overlay(map).onMarkerClick(markerOf(map, "西门店"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure_select));
        // Confirming finishes the map with the store as its result instead of starting booking.
        assertTrue(map.isFinishing());
        // Passing the map's result to the list makes the list finish in turn and return the same
        // storeBean to its own caller.
        shadowOf(list).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertTrue(list.isFinishing());
        assertEquals("西门店", ((StoreListBean) shadowOf(list).getResultIntent().getParcelableExtra("storeBean")).getName());
    }

    @Test
    public void searchingTheMapByNameOffersTheMatchesOrSaysNoneWasFound() {
        // Type 0 map, which loads STORES.
        StoreMapActivity map = Robolectric.buildActivity(StoreMapActivity.class,
                intent(StoreMapActivity.class).putExtra("type", 0)).setup().get();
        awaitRequest(backend, STORES);
        // An empty array means the name search finds nothing.
        ok(backend, "merchant/store/app/getStoreListByName", "[]");
        EditText search = map.findViewById(R.id.et_search);
        search.requestFocus();
        // Focus is set on the field and on the activity's shadow before any key is sent.
        shadowOf(map).setCurrentFocus(search);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Enter on an empty field sends no search request.
        assertNull(backend.lastRequest("merchant/store/app/getStoreListByName"));

        search.setText("南门");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // With text in the field, Enter sends the search with the text as the "name" parameter.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        awaitRequest(backend, "merchant/store/app/getStoreListByName");
        assertEquals("南门", backend.lastRequest("merchant/store/app/getStoreListByName").getRequestUrl().queryParameter("name"));
        // An empty result shows a toast and no dialog.
        assertTrue(ShadowToast.showedToast("未搜到该门店"));

        // Two matches this time, so a choice is offered instead of the toast.
        ok(backend, "merchant/store/app/getStoreListByName", "[{\"name\":\"南门店\",\"address\":\"a\",\"latitude\":34.1,\"longitude\":108.8},"
                + "{\"name\":\"南门二店\",\"address\":\"b\",\"latitude\":34.0,\"longitude\":108.7}]");
        backend.requests().clear();
        // A key-up alone is enough to trigger the search, as it was at the empty-field check.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        awaitRequest(backend, "merchant/store/app/getStoreListByName");
        Dialog choose = ShadowDialog.getLatestDialog();
        // The match list appears in a dialog; finding the second name shows that every match is
        // listed.
        assertNotNull(withText(choose.getWindow().getDecorView(), "南门二店"));
    }
}
