/*
 * Robolectric tests that open the wash-area screens against a BackendStandIn answering three
 * endpoints, checking both the query each screen sends and what it shows and starts. setUp fixes a
 * device location and canned store and car lists. A test may replace an answer, or log in or out,
 * before opening, and tearDown clears the location and stops the backend. open() empties the
 * recorded requests before building the activity, so awaitRequest and last() look only at the
 * request this screen makes. The filter test repeats that clearing before each dialog choice, then
 * reads the newest wash-list URL to see which parameters the choice added.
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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocationClient;

import okhttp3.HttpUrl;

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
import taldalor.com.xmen_android_customer.ui.activity.home.WashCareAreaActivity;
import taldalor.com.xmen_android_customer.ui.activity.home.WashCareAreaNewActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.BookStoreItemActivity;

/** Washing and beauty: the stores with their items for my car, filtered, and booking one. */
@RunWith(RobolectricTestRunner.class)
public class WashCareTest {
    /**
     * Endpoint paths as BackendStandIn matches them; the query parameters of WASH carry the
     * filters the tests assert.
     */
    private static final String WASH = "pss/autowork/wechat/v2/wash/car";
    private static final String CARS = "crm/member/car/v1/cars";
    private static final String CARD = "crm/store_member_card_wechat/v1/member/car/card";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        // Latitude first, then longitude; the first test expects these two numbers back as the lat
        // and lng parameters.
        AMapLocationClient.setTestLocation(34.26, 108.94, "西安市");
        // One store, id 3, with one item, id 31, priced 50 with member price 35; a test sees 35.0
        // when the card request succeeds and 50.0 when it fails.
        ok(backend, WASH, "{\"pageInfo\":{\"hasNextPage\":false,\"list\":[{\"storeId\":3,\"name\":\"东门店\",\"businessStatus\":0,"
                + "\"distance\":1.5,\"address\":\"科技路1号\",\"autoworkProjectDTOList\":[{\"autoworkId\":31,"
                + "\"autoworkName\":\"精致洗车\",\"price\":50,\"memberPrice\":35}]}]}}");
        // One default car, id 5; its id is expected as carId both in the list query and in the
        // booking intent.
        ok(backend, CARS, "{\"pageInfo\":{\"list\":[{\"id\":5,\"carNo\":\"陕A12345\",\"isDefault\":1,\"displacement\":\"1.6\"}]}}");
    }

    @After
    public void tearDown() {
        // The test location is static state, so it is cleared before the next test in the same
        // process.
        AMapLocationClient.clearTestLocation();
        backend.shutdown();
    }

    /** As the home shortcut "美容洗车" opens it. */
    private WashCareAreaNewActivity open() {
        // Cleared first because a test may open the screen twice; otherwise awaitRequest could
        // return on the earlier request.
        backend.requests().clear();
        WashCareAreaNewActivity wash = Robolectric.buildActivity(WashCareAreaNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WashCareAreaNewActivity.class)).setup().get();
        awaitRequest(backend, WASH);
        return wash;
    }

    /**
     * URL of the newest WASH request; its query parameters show the filters the screen sent.
     */
    private static HttpUrl last(BackendStandIn backend) {
        return backend.lastRequest(WASH).getRequestUrl();
    }

    private void bookFirstItem(WashCareAreaNewActivity wash) {
        // Stores are rows of rv_store_and_item, and each row holds its own rv_store_item list;
        // this books the first item of the first store.
        RecyclerView items = row((RecyclerView) wash.findViewById(R.id.rv_store_and_item), 0).findViewById(R.id.rv_store_item);
        click(row(items, 0).findViewById(R.id.tv_book));
    }

    @Test
    public void storesAroundMeShowMemberPricesForMyCarAndAnItemIsBookedThere() {
        login();
        // An empty successful CARD answer is enough here for the member label and the member
        // price.
        ok(backend, CARD, "{}");
        WashCareAreaNewActivity wash = open();
        HttpUrl url = last(backend);
        // 5 is the default car's id, and 7 is the memberId expected after login().
        assertEquals("5", url.queryParameter("carId"));
        assertEquals("7", url.queryParameter("memberId"));
        assertEquals("108.94", url.queryParameter("lng"));
        assertEquals("34.26", url.queryParameter("lat"));
        assertEquals("陕A12345", text(wash, R.id.tv_car_no));
        assertEquals("超人·365会员", text(wash, R.id.tv_vip_status));
        RecyclerView stores = wash.findViewById(R.id.rv_store_and_item);
        assertEquals("东门店", text(row(stores, 0), R.id.tv_store_name));
        assertEquals("营业中", text(row(stores, 0), R.id.tv_store_status));
        RecyclerView items = row(stores, 0).findViewById(R.id.rv_store_item);
        assertEquals("¥ 35.0", text(row(items, 0), R.id.tv_price));

        // The booking intent carries carId and storeId as longs and the item id as the string
        // "31".
        bookFirstItem(wash);
        Intent booking = shadowOf(wash).getNextStartedActivity();
        assertEquals(BookStoreItemActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(5, booking.getLongExtra("carId", 0));
        assertEquals(3, booking.getLongExtra("storeId", 0));
        assertEquals("31", booking.getStringExtra("autoWorkId"));
    }

    @Test
    public void typeCityAndSortNarrowTheListAndTheLocatedCityComesFirst() {
        login();
        AMapLocationClient.setTestLocation(39.92, 116.44, "北京市");
        // A CARD error with code 12 leaves the user without a card, so the full price 50.0 shows
        // and tv_button reads "开通会员".
        backend.answerError(CARD, 12, "无会员卡");
        WashCareAreaNewActivity wash = open();
        assertEquals("开通会员", text(wash, R.id.tv_button));
        assertEquals("¥ 50.0", text(row((RecyclerView) row((RecyclerView) wash.findViewById(R.id.rv_store_and_item), 0)
                .findViewById(R.id.rv_store_item), 0), R.id.tv_price));

        backend.requests().clear();
        click(wash.findViewById(R.id.tv_type));
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 3 in the type list is expected to send onlineBook=3 and relabel tv_type.
        types.getListView().performItemClick(null, 3, 3);
        awaitRequest(backend, WASH);
        assertEquals("3", last(backend).queryParameter("onlineBook"));
        assertEquals("全车打蜡", text(wash, R.id.tv_type));

        backend.requests().clear();
        click(wash.findViewById(R.id.tv_area));
        Dialog cities = ShadowDialog.getLatestDialog();
        RecyclerView rvCity = cities.findViewById(R.id.rv_city);
        // The located city heads the list in tv_city_name, while row 1 is read from tv_car_name.
        assertEquals("北京市", text(row(rvCity, 0), R.id.tv_city_name));
        assertEquals("天津市", text(row(rvCity, 1), R.id.tv_car_name));
        click(row(rvCity, 0));
        awaitRequest(backend, WASH);
        // The city pick adds pno and cno but keeps onlineBook from the type pick, so the filters
        // accumulate rather than reset.
        assertEquals("11", last(backend).queryParameter("pno"));
        assertEquals("1101", last(backend).queryParameter("cno"));
        assertEquals("3", last(backend).queryParameter("onlineBook"));

        backend.requests().clear();
        // Sort position 1 is expected to send type=1.
        click(wash.findViewById(R.id.tv_sort));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        awaitRequest(backend, WASH);
        assertEquals("1", last(backend).queryParameter("type"));
    }

    @Test
    public void bookingNeedsACarAndAGuestIsSentToLogIn() {
        login();
        // An empty car list leaves carId out of the query and changes the button; booking is then
        // refused with a toast and starts nothing.
        ok(backend, CARS, "{\"pageInfo\":{\"list\":[]}}");
        WashCareAreaNewActivity wash = open();
        assertNull(last(backend).queryParameter("carId"));
        assertEquals("新增车辆", text(wash, R.id.tv_button_opt));
        bookFirstItem(wash);
        assertTrue(ShadowToast.showedToast("请添加车辆信息后选择美容项目"));
        assertNull(shadowOf(wash).getNextStartedActivity());

        // An empty token makes the user a guest: memberId is left out, and booking leads to
        // LoginActivity instead.
        SPManger.putToken("");
        wash = open();
        assertNull(last(backend).queryParameter("memberId"));
        bookFirstItem(wash);
        assertEquals(LoginActivity.class.getName(), shadowOf(wash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGuestOnTheWashAreaScreenIsSentToLogIn() {
        // No login() here, so this older screen sends the guest to LoginActivity as soon as setup
        // runs, shows tv_login and hides the car row.
        WashCareAreaActivity wash = Robolectric.buildActivity(WashCareAreaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WashCareAreaActivity.class)).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(wash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, wash.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, wash.findViewById(R.id.ll_car).getVisibility());
    }
}
