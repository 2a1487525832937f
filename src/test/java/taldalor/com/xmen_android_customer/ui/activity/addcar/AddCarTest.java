package taldalor.com.xmen_android_customer.ui.activity.addcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.mall.MallTestBase.idleUntil;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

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
import taldalor.com.xmen_android_customer.view.dialog.CarNumDialog;

/** Adding a car by plate with the plate keyboard and VIN matching, the confirmation screen. */
@RunWith(RobolectricTestRunner.class)
public class AddCarTest {
    private static final String FIND = "crm/car/wechat/car/find";
    private static final String BY_VIN = "pss/car/v2/getLiyangByVin";
    private static final String SAVE = "crm/member/car/v1/car";
    private static final String VIN = "LFV2A21K8G4000001";
    /**
     * MODEL_A and MODEL_B share brand, maker, series and year but differ in emissionSize,
     * airInputType, gearRemark, gearGrades and liyangId, so the saved liyangId tells which entry
     * was used.
     */
    private static final String MODEL_A = "{\"brand\":\"大众\",\"company\":\"一汽-大众\",\"series\":\"速腾\",\"emissionSize\":\"1.4\",\"airInputType\":\"涡轮增压\","
            + "\"year\":\"2016\",\"gearRemark\":\"7挡双离合\",\"gearGrades\":\"7\",\"liyangId\":\"LY1\"}";
    private static final String MODEL_B = "{\"brand\":\"大众\",\"company\":\"一汽-大众\",\"series\":\"速腾\",\"emissionSize\":\"1.6\",\"airInputType\":\"自然吸气\","
            + "\"year\":\"2016\",\"gearRemark\":\"6挡手自一体\",\"gearGrades\":\"6\",\"liyangId\":\"LY2\"}";

    private BackendStandIn backend;
    /**
     * Every controller opened through open(); tearDown destroys them in opening order.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        UrlsManager.IMG_URL = UrlsManager.BASE_URL;
        SPManger.putToken("tk");
        // The saved body must carry this member id, asserted as 42 below.
        SPManger.setMemberId(42);
    }

    @After
    public void tearDown() {
        try {
            // Runs work still posted to the main looper while the activities are alive, before
            // they are destroyed.
            ShadowLooper.idleMainLooper();
            for (ActivityController<?> c : started) {
                c.destroy();
            }
        } finally {
            backend.shutdown();
        }
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and clickable on return.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Opens the plate keyboard from the plate field and taps the keys of the given text, then "确定". */
    private static CarNumDialog typePlate(AddCarActivity activity, String plate) {
        activity.findViewById(R.id.tv_car_no).performClick();
        // Clicking the plate field must leave a CarNumDialog as the newest dialog; any other
        // dialog fails this cast.
        CarNumDialog keyboard = (CarNumDialog) ShadowDialog.getLatestDialog();
        assertTrue(keyboard.isShowing());
        GridView keys = keyboard.findViewById(R.id.gv_gridview);
        for (int i = 0; i < plate.length(); i++) {
            tapKey(keys, String.valueOf(plate.charAt(i)));
        }
        tapKey(keys, "确定");
        // lets ButterKnife's click debouncer take the next tap
        ShadowLooper.idleMainLooper();
        // Returned so callers can check whether the keyboard closed; it stays open when the plate
        // is rejected as incomplete.
        return keyboard;
    }

    private static void tapKey(GridView keys, String key) {
        // Linear scan of the adapter items by equals; the position is also passed as the item id.
        for (int p = 0; p < keys.getAdapter().getCount(); p++) {
            if (key.equals(keys.getAdapter().getItem(p))) {
                keys.performItemClick(null, p, p);
                return;
            }
        }
        // Reached only when no item matches, so a character the keyboard does not offer fails the
        // test instead of silently typing a shorter plate.
        throw new AssertionError("no key " + key);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Parses the newest save request's body; lastRequest yields null when no save was sent, as
     * other tests assert, so call this only after a save.
     */
    private JsonObject savedCar() {
        return JsonParser.parseString(backend.lastRequest(SAVE).getBody().readUtf8()).getAsJsonObject();
    }

    @Test
    public void knownPlateWithOneModelIsSavedAndTheSuccessScreenOpens() {
        backend.answerJson(FIND, "{\"code\":0,\"msg\":\"\",\"data\":{\"carId\":7,\"vehicleId\":\"" + VIN + "\"}}");
        // A single model for the VIN lets the activity save straight away, with no picker dialog.
        backend.answerJson(BY_VIN, "{\"code\":0,\"msg\":\"\",\"data\":[" + MODEL_A + "]}");
        backend.answerJson(SAVE, "{\"code\":0,\"msg\":\"\",\"data\":{\"id\":601}}");
        AddCarActivity activity = open(AddCarActivity.class, new Intent());

        CarNumDialog keyboard = typePlate(activity, "京A12345");
        assertEquals("京A12345", text(activity, R.id.tv_car_no));
        // A complete plate of seven characters is copied into the field and the keyboard closes.
        assertFalse(keyboard.isShowing());
        activity.findViewById(R.id.tv_sure).performClick();
        // Waits through the chained calls: plate lookup, then the VIN lookup with the returned
        // vehicleId, then the save, after which the activity finishes.
        idleUntil(activity::isFinishing);

        assertEquals("京A12345", backend.lastRequest(FIND).getRequestUrl().queryParameter("carNo"));
        assertEquals(VIN, backend.lastRequest(BY_VIN).getRequestUrl().queryParameter("vin"));
        JsonObject car = savedCar();
        assertEquals("京A12345", car.get("carNo").getAsString());
        assertEquals(VIN, car.get("vehicleId").getAsString());
        // Fields are renamed on the way: series becomes carSeriesName, emissionSize becomes
        // displacement, liyangId keeps its name.
        assertEquals("速腾", car.get("carSeriesName").getAsString());
        assertEquals("1.4", car.get("displacement").getAsString());
        assertEquals("LY1", car.get("liyangId").getAsString());
        assertEquals(42, car.get("memberId").getAsLong());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCarSuccessActivity.class.getName(), next.getComponent().getClassName());
        AddCarSuccessActivity success = open(AddCarSuccessActivity.class, next);
        success.findViewById(R.id.tv_go_home).performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void severalModelsForTheVinAreOfferedInThePicker() {
        backend.answerJson(FIND, "{\"code\":0,\"msg\":\"\",\"data\":{\"carId\":7,\"vehicleId\":\"" + VIN + "\"}}");
        // Two models for one VIN make the activity ask the user instead of saving.
        backend.answerJson(BY_VIN, "{\"code\":0,\"msg\":\"\",\"data\":[" + MODEL_A + "," + MODEL_B + "]}");
        backend.answerJson(SAVE, "{\"code\":0,\"msg\":\"\",\"data\":{\"id\":602}}");
        AddCarActivity activity = open(AddCarActivity.class, new Intent());
        typePlate(activity, "沪B6789D");
        activity.findViewById(R.id.tv_sure).performClick();

        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_car) != null);
        RecyclerView models = ShadowDialog.getLatestDialog().findViewById(R.id.rv_car);
        // A view holder exists only once the dialog's list has laid out that row, hence the second
        // wait.
        idleUntil(() -> models.findViewHolderForAdapterPosition(1) != null);
        assertNull(backend.lastRequest(SAVE));
        View second = models.findViewHolderForAdapterPosition(1).itemView;
        // The row text joins company, year with its suffix, emissionSize followed by L, and
        // gearRemark, here taken from MODEL_B.
        assertEquals("一汽-大众2016款1.6L6挡手自一体", ((TextView) second.findViewById(R.id.tv_car_model)).getText().toString());
        second.performClick();
        idleUntil(activity::isFinishing);

        JsonObject car = savedCar();
        assertEquals("沪B6789D", car.get("carNo").getAsString());
        assertEquals("LY2", car.get("liyangId").getAsString());
        // The picked model's gearRemark is saved as transmission.
        assertEquals("6挡手自一体", car.get("transmission").getAsString());
    }

    @Test
    public void plateMistakesAreCaughtBeforeAnyLookup() {
        AddCarActivity activity = open(AddCarActivity.class, new Intent());

        // With nothing typed, the confirm tap only raises a toast and opens no keyboard.
        activity.findViewById(R.id.tv_sure).performClick();
        assertTrue(ShadowToast.showedToast("请输入车牌号"));

        // Idled for the same reason as in typePlate, so the plate-field click right after the
        // confirm tap is taken.
        ShadowLooper.idleMainLooper();
        // Five characters, two short of the seven-character plates used elsewhere.
        CarNumDialog keyboard = typePlate(activity, "京A123");
        assertTrue(ShadowToast.showedToast("请输入完整的车牌号"));
        assertTrue(keyboard.isShowing());
        // The rejected plate never reaches the field, and no lookup is sent.
        assertEquals("", text(activity, R.id.tv_car_no));
        assertNull(backend.lastRequest(FIND));
    }

    @Test
    public void carsNotOnRecordGoToTheBrandChooserAndOwnerConflictsAreExplained() {
        AddCarActivity activity = open(AddCarActivity.class, new Intent());
        typePlate(activity, "京A12345");

        // An error answer to the plate lookup makes the activity show its message in a tip dialog.
        backend.answerError(FIND, -1, "该车辆已被其他用户绑定");
        activity.findViewById(R.id.tv_sure).performClick();
        // Both checks are needed: the dialog can exist before it is showing.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("该车辆已被其他用户绑定", ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        tip.findViewById(R.id.tv_confirm).performClick();

        // An empty data object means no car on record, so the brand chooser opens with the plate
        // as the carNo extra.
        backend.answerJson(FIND, "{\"code\":0,\"msg\":\"\",\"data\":{}}");
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_sure).performClick();
        // peek leaves the intent queued, so the following getNextStartedActivity can still take
        // and check it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseCarBrandModelActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals("京A12345", chooser.getStringExtra("carNo"));

        backend.answerJson(FIND, "{\"code\":0,\"msg\":\"\",\"data\":{\"carId\":7,\"vehicleId\":\"" + VIN + "\"}}");
        // A known car whose VIN yields an empty model list also goes to the chooser, now with the
        // vin extra; neither case saves anything.
        backend.answerJson(BY_VIN, "{\"code\":0,\"msg\":\"\",\"data\":[]}");
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_sure).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseCarBrandModelActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(VIN, chooser.getStringExtra("vin"));
        assertNull(backend.lastRequest(SAVE));
    }
}
