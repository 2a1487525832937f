package taldalor.com.xmen_android_customer.ui.activity.addcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.mall.MallTestBase.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.view.car.SideBar;

/**
 * Brand and series with the index bar, displacement, model year, transmission, confirming and
 * saving, finding the model by VIN.
 */
@RunWith(RobolectricTestRunner.class)
public class CarChainTest {
    /**
     * One endpoint serves every option list of the chain; the type parameter selects brand,
     * displacement, year or transmission.
     */
    private static final String CONFIG = "pss/car/category/v1/car/config";
    private static final String COMPANIES = "pss/car/category/getCompanyConfigByBrand";
    private static final String BY_VIN = "pss/car/v2/getLiyangByVin";
    private static final String SAVE = "crm/member/car/v1/car";
    /**
     * Twenty entries, one empty, listed out of order; the assertions expect the grid to show the
     * entry at index 3 at row 10 and the one at index 4 at row 12.
     */
    private static final String BRANDS = "[\"Volvo\",\"宝马\",\"\",\"奥迪\",\"Cadillac\",\"Dodge\",\"Ferrari\",\"GMC\",\"Hummer\","
            + "\"Infiniti\",\"Jaguar\",\"Kia\",\"Lexus\",\"Mini\",\"Nissan\",\"Opel\",\"Porsche\",\"Renault\",\"Smart\",\"Tesla\"]";
    private static final String VIN = "LBVPW1103JSB00001";

    private BackendStandIn backend;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        UrlsManager.IMG_URL = UrlsManager.BASE_URL;
        SPManger.putToken("tk");
        SPManger.setMemberId(42);
    }

    @After
    public void tearDown() {
        try {
            ShadowLooper.idleMainLooper();
            for (ActivityController<?> c : started) {
                c.destroy();
            }
        } finally {
            backend.shutdown();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /**
     * Queues a success answer whose data is the given JSON array, for the next config request.
     */
    private void answerConfig(String list) {
        backend.answerJson(CONFIG, "{\"code\":0,\"msg\":\"\",\"data\":" + list + "}");
    }

    private static View row(RecyclerView rv, int position) {
        // Null until the list has laid out that position, which is what the waits poll for.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Waits for the list's row, checks the text it shows and taps it. */
    private static void tapRow(Activity activity, int list, int position, int textId, String shown) {
        RecyclerView rv = activity.findViewById(list);
        // Polls until the row exists, since the list fills only after its config answer has
        // arrived.
        idleUntil(() -> row(rv, position) != null);
        assertEquals(shown, ((TextView) row(rv, position).findViewById(textId)).getText().toString());
        row(rv, position).performClick();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Consumes the next queued launch, so two calls never return the same intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private HttpUrl lastConfigRequest() {
        return backend.lastRequest(CONFIG).getRequestUrl();
    }

    private ChooseCarBrandModelActivity openBrands() {
        // Queued before opening because the screen requests the brand list while starting.
        answerConfig(BRANDS);
        ChooseCarBrandModelActivity brands = open(ChooseCarBrandModelActivity.class,
                new Intent().putExtra("carNo", "京A12345"));
        RecyclerView grid = brands.findViewById(R.id.rv_car_brand);
        // The wait ends only when the adapter reports 29 rows and row 10 has a view, the count and
        // position every brand test relies on.
        idleUntil(() -> grid.getAdapter().getItemCount() == 29 && row(grid, 10) != null);
        return brands;
    }

    @Test
    public void brandSeriesDisplacementYearTransmissionAndConfirmSaveTheCar() {
        ChooseCarBrandModelActivity brands = openBrands();
        // The brand list is requested with type 0.
        assertEquals("0", lastConfigRequest().queryParameter("type"));
        RecyclerView grid = brands.findViewById(R.id.rv_car_brand);
        assertEquals("奥迪", ((TextView) row(grid, 10).findViewById(R.id.tv_car_name)).getText().toString());

        // search by name, then pick the brand and a series of its maker
        backend.answerJson(COMPANIES, "{\"code\":0,\"msg\":\"\",\"data\":[{\"company\":\"华晨宝马\",\"seriesList\":"
                + "[{\"series\":\"3系\"},{\"series\":\"5系\"}]}]}");
        EditText search = brands.findViewById(R.id.et_search);
        // One character is enough to narrow the results to a single brand, as the adapter count
        // below confirms.
        search.setText("宝");
        search.requestFocus();
        // Robolectric's activity reports only the focus a test sets
        shadowOf(brands).setCurrentFocus(search);
        // An Enter key released on the search field runs the search and makes the results list
        // visible.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(View.VISIBLE, brands.findViewById(R.id.rv_search).getVisibility());
        assertEquals(1, ((RecyclerView) brands.findViewById(R.id.rv_search)).getAdapter().getItemCount());
        tapRow(brands, R.id.rv_search, 0, R.id.tv_car_name, "宝马");
        RecyclerView makers = brands.findViewById(R.id.rv_car_system);
        idleUntil(() -> row(makers, 0) != null);
        // Picking a brand queries the companies endpoint by brand name; each maker row holds its
        // own nested series list.
        assertEquals("宝马", backend.lastRequest(COMPANIES).getRequestUrl().queryParameter("brand"));
        assertEquals("华晨宝马", ((TextView) row(makers, 0).findViewById(R.id.tv_company)).getText().toString());
        RecyclerView series = row(makers, 0).findViewById(R.id.rv_system);
        // The inner list lays out separately from the outer row, so it gets its own wait before
        // its second series is tapped.
        idleUntil(() -> row(series, 1) != null);
        row(series, 1).performClick();

        // Queued before the displacement screen opens, because it requests its list on start.
        answerConfig("[\"2.0T\",\"3.0S+T\"]");
        DisplacementActivity displacement = open(DisplacementActivity.class, next(brands, DisplacementActivity.class));
        // The row reads 3.0TSI, yet the raw config value 3.0S+T is what travels on, as the later
        // air parameter shows.
        tapRow(displacement, R.id.rv_displacement, 1, R.id.tv_car_system, "3.0TSI");
        // Displacements are asked for with type 2, filtered by the brand and series chosen
        // earlier.
        assertEquals("2", lastConfigRequest().queryParameter("type"));
        assertEquals("宝马", lastConfigRequest().queryParameter("brand"));
        assertEquals("5系", lastConfigRequest().queryParameter("series"));

        // The empty entry is not shown: row 0 already reads 2018 with the year suffix.
        answerConfig("[\"\",\"2018\",\"2019\"]");
        CarYearActivity year = open(CarYearActivity.class, next(displacement, CarYearActivity.class));
        tapRow(year, R.id.rv_car_year, 0, R.id.tv_car_system, "2018款");
        assertEquals("3", lastConfigRequest().queryParameter("type"));
        // Years are asked for with type 3, filtered by the displacement picked above.
        assertEquals("3.0S+T", lastConfigRequest().queryParameter("air"));

        answerConfig("[\"8AT\"]");
        TransmissionActivity transmission = open(TransmissionActivity.class, next(year, TransmissionActivity.class));
        // The label is reworded for display, but the raw 8AT is what the confirm screen shows and
        // the save sends.
        tapRow(transmission, R.id.rv_transmission, 0, R.id.tv_car_system, "8档AT");
        assertEquals("4", lastConfigRequest().queryParameter("type"));
        assertEquals("3.0S+T", lastConfigRequest().queryParameter("air"));
        assertEquals("2018", lastConfigRequest().queryParameter("year"));

        // The confirm screen labels each value and posts everything chosen, including the maker
        // from the series step and the member id from setUp.
        backend.answerJson(SAVE, "{\"code\":0,\"msg\":\"\",\"data\":{\"id\":603}}");
        ConfirmCarInfoActivity confirm = open(ConfirmCarInfoActivity.class, next(transmission, ConfirmCarInfoActivity.class));
        assertEquals("车牌号: 京A12345", ((TextView) confirm.findViewById(R.id.tv_car_no)).getText().toString());
        assertEquals("变速箱: 8AT", ((TextView) confirm.findViewById(R.id.tv_transmission)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        idleUntil(confirm::isFinishing);

        JsonObject car = JsonParser.parseString(backend.lastRequest(SAVE).getBody().readUtf8()).getAsJsonObject();
        assertEquals("京A12345", car.get("carNo").getAsString());
        assertEquals("宝马", car.get("carBrandName").getAsString());
        assertEquals("华晨宝马", car.get("factory").getAsString());
        assertEquals("5系", car.get("carSeriesName").getAsString());
        assertEquals("3.0S+T", car.get("displacement").getAsString());
        assertEquals("2018", car.get("modelYear").getAsString());
        assertEquals("8AT", car.get("transmission").getAsString());
        assertEquals(42, car.get("memberId").getAsLong());
        next(confirm, AddCarSuccessActivity.class);
        // AddCarSuccessMessage closes every step of the chain
        assertTrue(brands.isFinishing() && displacement.isFinishing() && year.isFinishing() && transmission.isFinishing());
    }

    @Test
    public void indexBarJumpsToTheBrandsOfTheTouchedLetter() {
        ChooseCarBrandModelActivity brands = openBrands();
        SideBar sideBar = brands.findViewById(R.id.side_bar);
        RecyclerView grid = brands.findViewById(R.id.rv_car_brand);
        // "C" is the fourth of the bar's 27 entries (#, A..Z)
        float y = sideBar.getHeight() * 3.5f / 27;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point make the bar report the letter under y, and the grid
        // scrolls that letter's first brand to the top.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        idleUntil(() -> ((GridLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition() == 12);
        assertEquals("Cadillac", ((TextView) row(grid, 12).findViewById(R.id.tv_car_name)).getText().toString());
    }

    @Test
    public void electricCarsSkipTheTransmissionAndARefusedSaveKeepsTheScreen() {
        // A hand-built CarBean stands for the choices of the earlier screens, so the year screen
        // can be opened directly.
        CarBean chosen = new CarBean();
        chosen.setCarNo("粤B12345D");
        chosen.setCarBrandName("比亚迪");
        chosen.setCarSeriesName("汉");
        chosen.setDisplacement("电动");
        answerConfig("[\"2021\"]");
        // This key value makes the year screen go straight to confirming after the pick, skipping
        // transmission.
        CarYearActivity year = open(CarYearActivity.class, new Intent().putExtra("key", "电动").putExtra("carBean", chosen));
        tapRow(year, R.id.rv_car_year, 0, R.id.tv_car_system, "2021款");

        ConfirmCarInfoActivity confirm = open(ConfirmCarInfoActivity.class, next(year, ConfirmCarInfoActivity.class));
        // With no transmission, the confirm screen hides that line.
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_transmission).getVisibility());
        // A non-zero code fails the save: its message is toasted, the request is still recorded
        // with the picked year, and the screen neither finishes nor opens another.
        backend.answerError(SAVE, 1, "该车牌号已添加");
        confirm.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> "该车牌号已添加".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject car = JsonParser.parseString(backend.lastRequest(SAVE).getBody().readUtf8()).getAsJsonObject();
        assertEquals("2021", car.get("modelYear").getAsString());
        assertFalse(confirm.isFinishing());
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    /**
     * Reached through the brand screen's VIN link, which passes the plate on as carNo.
     */
    private SearchCarByVinActvity openVinSearch() {
        ChooseCarBrandModelActivity brands = openBrands();
        brands.findViewById(R.id.tv_vin).performClick();
        Intent intent = next(brands, SearchCarByVinActvity.class);
        assertEquals("京A12345", intent.getStringExtra("carNo"));
        return open(SearchCarByVinActvity.class, intent);
    }

    @Test
    public void vinSearchOffersTheModelsFoundAndPassesThePickedOneToConfirming() {
        // Two models for one VIN, so a picker is shown instead of going on at once.
        backend.answerJson(BY_VIN, "{\"code\":0,\"msg\":\"\",\"data\":["
                + "{\"brand\":\"宝马\",\"company\":\"华晨宝马\",\"series\":\"5系\",\"emissionSize\":\"2.0\",\"airInputType\":\"涡轮增压\","
                + "\"year\":\"2018\",\"gearRemark\":\"8挡手自一体\",\"liyangId\":\"LY5\"},"
                + "{\"brand\":\"宝马\",\"company\":\"华晨宝马\",\"series\":\"5系\",\"emissionSize\":\"3.0\",\"airInputType\":\"涡轮增压\","
                + "\"year\":\"2018\",\"gearRemark\":\"8挡手自一体\",\"liyangId\":\"LY6\"}]}");
        SearchCarByVinActvity search = openVinSearch();
        ((EditText) search.findViewById(R.id.et_vin)).setText(VIN);
        search.findViewById(R.id.tv_search).performClick();

        // The picker is a dialog; the wait covers both its creation and its model list being
        // attached.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_car) != null);
        RecyclerView models = ShadowDialog.getLatestDialog().findViewById(R.id.rv_car);
        assertEquals(VIN, backend.lastRequest(BY_VIN).getRequestUrl().queryParameter("vin"));
        idleUntil(() -> row(models, 1) != null);
        // The turbocharged entry shows its size with T, where the naturally aspirated one in
        // AddCarTest reads with L.
        assertEquals("华晨宝马2018款3.0T8挡手自一体",
                ((TextView) row(models, 1).findViewById(R.id.tv_car_model)).getText().toString());
        // The pick opens the confirm screen with a CarBean holding the VIN, the plate and the
        // entry's liyangId and emissionSize; nothing is saved yet.
        row(models, 1).performClick();

        CarBean car = next(search, ConfirmCarInfoActivity.class).getParcelableExtra("carBean");
        assertEquals(VIN, car.getVehicleId());
        assertEquals("京A12345", car.getCarNo());
        assertEquals("LY6", car.getLiyangId());
        assertEquals("3.0", car.getDisplacement());
        assertNull(backend.lastRequest(SAVE));
    }

    @Test
    public void vinOfTheWrongLengthIsNotLookedUpAndAnUnknownVinIsReported() {
        SearchCarByVinActvity search = openVinSearch();
        EditText vin = search.findViewById(R.id.et_vin);
        // Sixteen characters; the length check toasts before any request is sent.
        vin.setText(VIN.substring(1));
        search.findViewById(R.id.tv_search).performClick();
        assertTrue(ShadowToast.showedToast("请输入17位VIN码"));
        assertNull(backend.lastRequest(BY_VIN));

        // A success answer with null data counts as no match: a toast and no next screen.
        backend.answerJson(BY_VIN, "{\"code\":0,\"msg\":\"\",\"data\":null}");
        vin.setText(VIN);
        search.findViewById(R.id.tv_search).performClick();
        idleUntil(() -> "未查询到车辆信息".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
