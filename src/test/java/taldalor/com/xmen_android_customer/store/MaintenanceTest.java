/*
 * Covers the maintenance package list as the home shortcut opens it, with the member-card request
 * always refused with code 12. openFromHome clears the recorded requests, opens
 * MaintenanceListActivity with type 1 and a position, and waits for the maintain request. The
 * first test picks package 21, swaps its engine oil plan through ChangeMaintenanceActivity, hands
 * the result back by hand and follows submit to StoreListActivity. The second test checks the
 * refusals for no car, for no package picked, and for a guest without a token.
 */
package taldalor.com.xmen_android_customer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.awaitRequest;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.click;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.lastText;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.login;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.ok;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.row;
import static taldalor.com.xmen_android_customer.store.StoreTestSupport.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.ui.activity.addcar.AddCarActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.ChangeMaintenanceActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.MaintenanceListActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.StoreListActivity;

/** Choosing a maintenance package for my car and swapping its engine oil. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {
    private static final String CARS = "crm/member/car/v1/cars";
    private static final String MAINTAIN = "pss/autowork/wechat/v1/maintain";
    private static final String CARD = "crm/store_member_card_wechat/v1/member/car/card";
    /**
     * Package 21 costs 100 for the service plus an engine oil plan of 4 units. Plan 1 at 50 each
     * gives 100 + 4 × 50 = 300. Plan 2 at 80 each gives 100 + 4 × 80 = 420.
     */
    private static final String ITEMS = "{\"resultDtoList\":["
            + "{\"id\":21,\"name\":\"小保养\",\"servicePrice\":100,\"goodsGearDtoList\":[],\"goodsEngineDtoList\":["
            + "{\"planId\":1,\"detailDtoList\":[{\"goodsCode\":\"G1\",\"goodsName\":\"普通机油\",\"goodsAmount\":4,\"originSellPrice\":50}]},"
            + "{\"planId\":2,\"detailDtoList\":[{\"goodsCode\":\"G2\",\"goodsName\":\"全合成机油\",\"goodsAmount\":4,\"originSellPrice\":80}]}]},"
            + "{\"id\":22,\"name\":\"空调清洗\",\"servicePrice\":60,\"goodsGearDtoList\":[],\"goodsEngineDtoList\":[]}]}";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        ok(backend, MAINTAIN, ITEMS);
        // With no member card, the page's tv_button reads "开通会员".
        backend.answerError(CARD, 12, "无会员卡");
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /** As the home shortcut opens it: type 1 with the user's position. */
    private MaintenanceListActivity openFromHome() {
        // Cleared so that awaitRequest and lastRequest work on the requests of this opening, not
        // on ones recorded earlier in the same test.
        backend.requests().clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaintenanceListActivity.class)
                .putExtra("type", 1).putExtra("lng", 108.94).putExtra("lat", 34.26);
        MaintenanceListActivity list = Robolectric.buildActivity(MaintenanceListActivity.class, intent).setup().get();
        awaitRequest(backend, MAINTAIN);
        return list;
    }

    @Test
    public void aPackageWithTheSwappedOilIsPricedAndTakenToTheStoreChoice() {
        login();
        // One default car with id 5, so the maintain request carries carId 5 and its car number
        // heads the page.
        ok(backend, CARS, "{\"pageInfo\":{\"list\":[{\"id\":5,\"carNo\":\"陕A12345\",\"isDefault\":1,"
                + "\"carBrandName\":\"大众\",\"carSeriesName\":\"朗逸\",\"displacement\":\"1.6\"}]}}");
        MaintenanceListActivity list = openFromHome();
        // The card request is awaited as well, since tv_button is read from its answer.
        awaitRequest(backend, CARD);
        assertEquals("5", backend.lastRequest(MAINTAIN).getRequestUrl().queryParameter("carId"));
        assertEquals("陕A12345", text(list, R.id.tv_car_no));
        assertEquals("开通会员", text(list, R.id.tv_button));
        assertEquals("选择门店", text(list, R.id.tv_submit));

        RecyclerView rv = list.findViewById(R.id.rv_maintenance);
        assertEquals("小保养", text(row(rv, 0), R.id.tv_maintenance_name));
        // Tapping the row selects package 21 with the first oil plan, so the total becomes 100 + 4
        // × 50 = 300.00. lastText reads tv_prices from the whole decor view.
        click(row(rv, 0));
        assertEquals("¥ 300.00", lastText(list.getWindow().getDecorView(), R.id.tv_prices));

        click(row(rv, 0).findViewById(R.id.tv_change_plan));
        Intent toChange = shadowOf(list).getNextStartedActivity();
        assertEquals(ChangeMaintenanceActivity.class.getName(), toChange.getComponent().getClassName());
        ChangeMaintenanceActivity change = Robolectric.buildActivity(ChangeMaintenanceActivity.class, toChange).setup().get();
        RecyclerView plans = change.findViewById(R.id.rv_maintenance);
        assertEquals(2, plans.getAdapter().getItemCount());
        click(row(plans, 1));
        // The change screen's result is handed to the list by hand, because activities built
        // separately in Robolectric do not pass results to each other. Picking row 1, plan 2,
        // raises the total to 100 + 4 × 80 = 420.00.
        shadowOf(list).receiveResult(toChange, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("¥ 420.00", lastText(list.getWindow().getDecorView(), R.id.tv_prices));

        // Submit passes the choice on: type 2 for the store list and the package ids as "21," with
        // a trailing comma. It also passes the oil as goodsCode-amount "G2-4", car id 5, and the
        // position from the intent.
        click(list.findViewById(R.id.tv_submit));
        Intent toStores = shadowOf(list).getNextStartedActivity();
        assertEquals(StoreListActivity.class.getName(), toStores.getComponent().getClassName());
        assertEquals(2, toStores.getIntExtra("type", 0));
        assertEquals("21,", toStores.getStringExtra("autoWorkId"));
        assertEquals("G2-4", toStores.getStringExtra("goodsCodesStr"));
        assertEquals(5, toStores.getLongExtra("carId", 0));
        assertEquals(34.26, toStores.getDoubleExtra("lat", 0), 1e-9);
    }

    @Test
    public void submittingNeedsACarAndAnItemAndAGuestIsOfferedTheLogin() {
        login();
        // An empty car list makes the maintain request carry carId "-1". Submit is then refused
        // with a toast, and the option button offers to add a car.
        ok(backend, CARS, "{\"pageInfo\":{\"list\":[]}}");
        MaintenanceListActivity list = openFromHome();
        assertEquals("-1", backend.lastRequest(MAINTAIN).getRequestUrl().queryParameter("carId"));
        click(list.findViewById(R.id.tv_submit));
        assertTrue(ShadowToast.showedToast("请添加车辆信息后购买保养项目"));
        assertEquals("新增车辆", text(list, R.id.tv_button_opt));
        click(list.findViewById(R.id.tv_button_opt));
        assertEquals(AddCarActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // A car is now listed, so the refusal that follows is for having no package picked: a
        // different toast, and no screen started.
        ok(backend, CARS, "{\"pageInfo\":{\"list\":[{\"id\":5,\"carNo\":\"陕A12345\",\"carBrandName\":\"大众\",\"isDefault\":0}]}}");
        list = openFromHome();
        click(list.findViewById(R.id.tv_submit));
        assertTrue(ShadowToast.showedToast("请添加保养项目"));
        assertNull(shadowOf(list).getNextStartedActivity());

        // An empty token is enough for the page to treat the user as a guest, whose option button
        // leads to LoginActivity.
        SPManger.putToken("");
        list = openFromHome();
        assertEquals("立即登录", text(list, R.id.tv_button_opt));
        click(list.findViewById(R.id.tv_button_opt));
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
