/*
 * Robolectric tests of the member-store application flow: the introduction screen, the application
 * form with its region picker and photo uploads, the organization form, and the status screen
 * shown after submitting. Each test starts a BackendStandIn that answers the form's store lookup,
 * the OSS token and the REGISTER call, and the test reads back what was uploaded or posted. Photos
 * come from the Gallery provider, which pickLicence registers and feeds with a real PNG file.
 * Every activity opened through open() is kept so that tearDown can destroy it once the main
 * looper has run its pending tasks.
 */
package taldalor.com.xmen_android_customer.ui.activity.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;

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
import taldalor.com.xmen_android_customer.data.request.ApplyStoreMemberParams;
import taldalor.com.xmen_android_customer.ui.activity.pay.PayActivityTest;
import taldalor.com.xmen_android_customer.utils.ImagLoader;

/** Package introduction, the member-store application (form, region, photos via OSS), its status page. */
@RunWith(RobolectricTestRunner.class)
public class StoreApplyTest {
    /**
     * Relative path of the submit call; a test answers it before submitting and reads the posted
     * JSON from the last request to it.
     */
    private static final String REGISTER = "merchant/online/registerMemberStore";

    private BackendStandIn backend;
    /**
     * Every controller from open(), so tearDown can destroy each activity the test started.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Plays the phone's gallery: answers the DATA column with one picture file. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric builds the provider itself; pickLicence sets it before
         * registering, and every query returns it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the URI, projection and selection: any query gets one row with only the DATA
         * column, holding path, so a lookup of the picked content URI yields the file pickLicence
         * wrote.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        // Gives image addresses the same base that img() builds on, so the pictures in the loaded
        // store data point at the backend's base address.
        UrlsManager.IMG_URL = UrlsManager.BASE_URL;
        SPManger.putToken("tk");
        SPManger.setMemberId(42);
        // The screen shows an uploaded photo from the bucket's public address, which is not loopback:
        // the image loader may look up no host but the stand-in's.
        Field client = ImagLoader.class.getDeclaredField("sClient");
        client.setAccessible(true);
        client.set(null, new OkHttpClient.Builder().dns(host -> {
            if (!"127.0.0.1".equals(host)) {
                throw new UnknownHostException(host);
            }
            return Collections.singletonList(InetAddress.getByName(host));
        }).build());
    }

    @After
    public void tearDown() throws Exception {
        // Pending looper work runs before the activities are destroyed. The finally block still
        // stops the backend and resets sClient if a destroy throws, so a later test does not
        // inherit this client.
        try {
            ShadowLooper.idleMainLooper();
            for (ActivityController<?> c : started) {
                c.destroy();
            }
        } finally {
            backend.shutdown();
            Field client = ImagLoader.class.getDeclaredField("sClient");
            client.setAccessible(true);
            client.set(null, null);
        }
    }

    /**
     * Polls done up to 500 times, each round running due main-looper tasks and then sleeping 10
     * ms, so background work gets about five seconds of sleep to post its results. It fails with
     * "timed out" if done is still false after that, and an interrupt becomes an AssertionError.
     */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist when the test reads them.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    private static void click(Activity activity, int id) {
        // Idles after the click so that work the click posts, such as a dialog or a toast, has run
        // before the next assertion.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only sets the text, with no looper idle; the value matters once a later click reads it.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Consumes the next started activity; if none was started, intent is null and the
        // component lookup throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Depth-first and pre-order, adding the view itself before its children, so index 0 is the
     * first match in layout order, which the region test relies on to take the first wheel.
     */
    private static void collect(View view, Class<?> type, List<View> into) {
        if (type.isInstance(view)) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    private static String img(String name) {
        // For example, img("bl.png") is BASE_URL + "img/bl.png"; these strings go into the store
        // data and are expected back unchanged in the posted JSON.
        return UrlsManager.BASE_URL + "img/" + name;
    }

    private static void pickLicence(ApplyForMemberShipActivity apply) throws Exception {
        // Writes a real 40 by 30 PNG to the app cache so the upload carries actual picture bytes.
        File picture = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "licence.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        Gallery.path = picture.getPath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        click(apply, R.id.iv_business_number);
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tv_images).performClick();
        // Choosing pictures in the chooser starts a pick for a result; the test answers it with
        // RESULT_OK and a content URI as the picked image.
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
    }

    @Test
    public void aFailedUploadSaysSoAndClosesTheLoadingDialog() throws Exception {
        // A StatusCode of 500 on the OSS token path makes the upload fail, and the test expects
        // nothing stored under the file name.
        backend.answerJson(BackendStandIn.OSS_TOKEN_PATH, "{\"StatusCode\":500}");
        ApplyForMemberShipActivity apply = open(ApplyForMemberShipActivity.class, new Intent());
        pickLicence(apply);
        // Waits for the error toast, then for the loading dialog to close; the delete icon stays
        // hidden because no licence was kept.
        idleUntil(() -> ShadowToast.showedToast("网络异常"));
        idleUntil(() -> !PayActivityTest.loadingShows());
        assertNull(backend.uploaded("licence.png"));
        assertEquals(View.GONE, apply.findViewById(R.id.iv_delete_business).getVisibility());
    }

    @Test
    public void reapplyLoadsTheEarlierFormPicksRegionAndSubmits() {
        // As the home shortcut opens it for status 2 (to pay): type 1 and the store's id.
        backend.answerJson("merchant/store/9", "{\"code\":0,\"msg\":\"\",\"data\":{\"store\":{\"id\":9,\"name\":\"好车店\","
                + "\"linkman\":\"张三\",\"tel\":\"13800000000\",\"businessLicence\":\"BL-1\",\"pno\":61,\"pname\":\"陕西省\","
                + "\"cno\":6101,\"cname\":\"西安市\",\"dno\":610113,\"dname\":\"雁塔区\",\"address\":\"科技路1号\"},"
                + "\"storeResourceList\":[{\"type\":1,\"url\":\"" + img("id1.png") + "\"},{\"type\":1,\"url\":\"" + img("id2.png")
                + "\"},{\"type\":2,\"url\":\"" + img("s1.png") + "\"},{\"type\":2,\"url\":\"" + img("s2.png") + "\"},"
                + "{\"type\":2,\"url\":\"" + img("s3.png") + "\"},{\"type\":3,\"url\":\"" + img("bl.png") + "\"}]}}");
        // type 1 together with storeId 9 makes the form load merchant/store/9 and prefill itself
        // from that answer.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ApplyForMemberShipActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("storeId", 9L);
        ApplyForMemberShipActivity apply = open(ApplyForMemberShipActivity.class, intent);
        // The name field filling up is the signal that the store answer has been applied.
        idleUntil(() -> text(apply, R.id.et_name).length() > 0);
        assertEquals("好车店", text(apply, R.id.et_store_name));
        assertEquals("陕西省 西安市 雁塔区", text(apply, R.id.tv_address));
        // The delete icon is visible because the loaded store already has a type 3 licence image.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.iv_delete_business).getVisibility());

        // The region picker, read from chinaZoom.json: 广东省 广州市 荔湾区.
        click(apply, R.id.tv_address);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        NumberPicker province = (NumberPicker) wheels.get(0);
        assertEquals("陕西省", province.getDisplayedValues()[province.getValue()]);
        // setValue does not call the change listener, so the test calls it by hand with old index
        // 26 and new index 18, as a scroll would.
        province.setValue(18);
        shadowOf(province).getOnValueChangeListener().onValueChange(province, 26, 18);
        List<View> texts = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), TextView.class, texts);
        // The confirm button is found by its text among all the dialog's TextViews.
        for (View v : texts) {
            if ("确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        assertEquals("广东省 广州市 荔湾区", text(apply, R.id.tv_address));

        backend.answerJson(REGISTER, "{\"code\":0,\"msg\":\"\",\"data\":null}");
        click(apply, R.id.tv_submit);
        // Waits both for the posted request and for the form to finish.
        idleUntil(() -> backend.lastRequest(REGISTER) != null && apply.isFinishing());
        JsonObject sent = JsonParser.parseString(backend.lastRequest(REGISTER).getBody().readUtf8()).getAsJsonObject();
        assertEquals(9, sent.get("storeId").getAsLong());
        assertEquals("张三", sent.get("name").getAsString());
        assertEquals("13800000000", sent.get("mobile").getAsString());
        assertEquals("广东省", sent.get("pname").getAsString());
        // The new region's code replaces the loaded 610113, while storeId, name and mobile still
        // come from the loaded store.
        assertEquals(440103, sent.get("dno").getAsInt());
        // The six loaded resources split by type: the two of type 1 go to idCardImgList, the three
        // of type 2 to storeImgList and the type 3 one to businessLicenceImg.
        assertEquals(3, sent.getAsJsonArray("storeImgList").size());
        assertEquals(img("id2.png"), sent.getAsJsonArray("idCardImgList").get(1).getAsString());
        assertEquals(img("bl.png"), sent.get("businessLicenceImg").getAsString());

        Intent done = next(apply, StoreApplySuccessActivity.class);
        // type 1 passes on to the status screen, which then shows "提交成功" and hides tv_back.
        assertEquals(1, done.getIntExtra("type", 0));
        StoreApplySuccessActivity status = open(StoreApplySuccessActivity.class, done);
        assertEquals("提交成功", text(status, R.id.tv_status));
        assertEquals(View.GONE, status.findViewById(R.id.tv_back).getVisibility());
    }

    @Test
    public void newApplicationUploadsTheLicenceAndChecksEmptyFields() throws Exception {
        // The package introduction opens the form.
        StartStoreBuyActivity intro = open(StartStoreBuyActivity.class, new Intent());
        click(intro, R.id.tv_start_buy);
        ApplyForMemberShipActivity apply = open(ApplyForMemberShipActivity.class, next(intro, ApplyForMemberShipActivity.class));
        // Opening the form also finishes the introduction screen.
        assertTrue(intro.isFinishing());

        // The licence photo, picked from the gallery, goes to the OSS stand-in.
        pickLicence(apply);
        // The delete icon turning visible is the sign that the upload finished.
        idleUntil(() -> apply.findViewById(R.id.iv_delete_business).getVisibility() == View.VISIBLE);
        byte[] bytes = backend.uploaded("licence.png");
        assertNotNull(bytes);
        // 0x89 followed by 'P' begins the PNG signature, so the stored bytes are the picture
        // picked through Gallery.
        assertEquals((byte) 0x89, bytes[0]);
        assertEquals('P', bytes[1]);

        // Empty fields and missing photos are reported before anything is sent.
        click(apply, R.id.tv_submit);
        // Checks stop at the first failure: the name, then the mobile number, and with the text
        // fields filled the missing store pictures, so no REGISTER request goes out.
        assertTrue(ShadowToast.showedToast("请输入姓名"));
        type(apply, R.id.et_name, "李四");
        click(apply, R.id.tv_submit);
        assertTrue(ShadowToast.showedToast("请输入手机号"));
        type(apply, R.id.et_mobile, "13900000000");
        type(apply, R.id.et_store_name, "新店");
        type(apply, R.id.et_details_address, "长安路2号");
        type(apply, R.id.et_business_number, "BL-2");
        click(apply, R.id.tv_submit);
        assertTrue(ShadowToast.showedToast("请上传三张门店图片"));
        assertNull(backend.lastRequest(REGISTER));

        // Reached as "pending / rejected" without type: the back button shows and closes.
        StoreApplySuccessActivity status = open(StoreApplySuccessActivity.class, new Intent());
        // Without a type extra the screen shows "已提交申请" and a back button that finishes it.
        assertEquals("已提交申请", text(status, R.id.tv_status));
        click(status, R.id.tv_back);
        assertTrue(status.isFinishing());
    }

    @Test
    public void organizationKeepsTheReceptionistCountApartFromTheRepairPersons() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StoreOrganizationActivity.class);
        intent.putExtra("params", new ApplyStoreMemberParams());
        StoreOrganizationActivity organization = open(StoreOrganizationActivity.class, intent);
        // Each box gets its index plus one, in this order: receptionist 2, cashier 3, repair
        // person 7. Distinct values show whether each box landed in its own field.
        int[] boxes = {R.id.et_manager_num, R.id.et_receptionist_num, R.id.et_cashier_num, R.id.et_storeKeeper_num,
                R.id.et_finance_num, R.id.et_service_num, R.id.et_repair_person_num, R.id.et_autoBeauty_num,
                R.id.et_carWasher_num, R.id.et_sheetSpray_num, R.id.et_other_num};
        for (int i = 0; i < boxes.length; i++) {
            type(organization, boxes[i], String.valueOf(i + 1));
        }
        click(organization, R.id.tv_submit);
        assertTrue(organization.isFinishing());
        // The form travels back to the application screen in a parcel.
        Parcel parcel = Parcel.obtain();
        ((ApplyStoreMemberParams) shadowOf(organization).getResultIntent().getParcelableExtra("params")).writeToParcel(parcel, 0);
        // Rewinds so that reading starts at the first written value instead of past the end of the
        // data.
        parcel.setDataPosition(0);
        // Gson reads the fields by name, which gives the keys checked below.
        JsonObject sent = new Gson().toJsonTree(ApplyStoreMemberParams.CREATOR.createFromParcel(parcel)).getAsJsonObject();
        parcel.recycle();
        assertEquals(2, sent.get("receptionistCount").getAsInt());
        assertEquals(7, sent.get("repairpersonCount").getAsInt());
        assertEquals(3, sent.get("cashierCount").getAsInt());
    }
}
