/*
 * Covers loading, editing and saving the member profile in PersonInfoActivity, and editing the
 * contact address in CommunicationAddressActivity, which the profile opens for a result. MEMBER is
 * a format template: loadedProfile fills its %s with optional sex and birthday fields, primes
 * PROFILE and waits for the name field to fill. Dialogs and pickers are driven through
 * ShadowDialog and the helpers find, wheels and turn, which reach buttons and wheels by walking
 * the view tree instead of by id. Each saved request body is parsed as JSON to check what the form
 * sent, including the region codes picked in the dialog.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.mall.MallTestBase.idleUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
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
import taldalor.com.xmen_android_customer.data.mine.address.AddressData;
import taldalor.com.xmen_android_customer.ui.activity.pay.PayActivityTest;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;

/** Editing the profile, its contact address. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {
    private static final String PROFILE = "crm/member/wechat/member";
    private static final String MODIFY = "crm/member/data/v1/member/modify";
    /**
     * The %s sits just before drivingLicenseNo, so any inserted text must end with a comma, as in
     * "sex":1,"birthday":0,. Passing an empty string leaves both fields out of the member.
     */
    private static final String MEMBER = "{\"code\":0,\"msg\":\"\",\"data\":{\"hasWechat\":1,\"member\":{\"id\":9,"
            + "\"name\":\"张三\",\"mobile\":\"13800000000\",%s\"drivingLicenseNo\":\"D1\",\"workingCompany\":\"车行\","
            + "\"pno\":61,\"pname\":\"陕西省\",\"cno\":6101,\"cname\":\"西安市\",\"dno\":610113,\"dname\":\"雁塔区\",\"address\":\"科技路1号\"}}}";

    private BackendStandIn backend;
    /**
     * Every activity opened through open; tearDown destroys them all.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        // lets ButterKnife's click debouncer re-enable clicks for the next test
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view in this tree that shows the given text. */
    private static View find(View root, String label) {
        // Depth-first and pre-order: the root is tested before its children, and the first exact
        // full-text match wins. Returns null when nothing in the tree matches.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects every NumberPicker depth-first into the given list, in tree order, so index 1 is
     * the second wheel met. It does not descend into a NumberPicker's own children.
     */
    private static List<NumberPicker> wheels(View root, List<NumberPicker> into) {
        if (root instanceof NumberPicker) {
            into.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                wheels(((ViewGroup) root).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * NumberPicker.setValue does not notify the value-change listener, so the listener is called
     * by hand with the old and new values to act like a user scroll.
     */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    private PersonInfoActivity loadedProfile(String sexAndBirthday) {
        // String.format puts the given fields into the member object before it is served.
        backend.answerJson(PROFILE, String.format(MEMBER, sexAndBirthday));
        PersonInfoActivity info = open(PersonInfoActivity.class, null);
        // A non-empty name field is taken as the sign that the profile answer was applied.
        idleUntil(() -> text(info, R.id.et_name).length() > 0);
        return info;
    }

    @Test
    public void editedProfileWithANewContactAddressIsSaved() {
        // A success answer with null data; the save only needs the code.
        backend.answer(MODIFY, null);
        // sex 1 is checked against the tv_sex label below. After the female choice, the saved body
        // carries sex 0.
        PersonInfoActivity info = loadedProfile("\"sex\":1,\"birthday\":0,");
        assertEquals("13800000000", text(info, R.id.et_phone));
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals("陕西省 西安市 雁塔区 科技路1号", text(info, R.id.tv_address));
        assertEquals("已绑定", text(info, R.id.tv_linked_wechat));

        ((EditText) info.findViewById(R.id.et_name)).setText("张四");
        info.findViewById(R.id.tv_sex).performClick();
        // The sex dialog's option updates tv_sex at once, with no looper idling before the assert.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        assertEquals("女", text(info, R.id.tv_sex));
        // Idling between taps lets the debounced click listeners accept the next tap.
        ShadowLooper.idleMainLooper();
        info.findViewById(R.id.tv_birthday).performClick();
        ShadowLooper.idleMainLooper();
        // The date picker is found by its fragment tag, and its confirm button is pressed without
        // moving any wheel. The shown birthday is therefore expected to equal getYMD of the
        // current time.
        DialogFragment datePicker = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("month_day_hour_minute");
        find(datePicker.getView(), "确定").performClick();
        String birthday = text(info, R.id.tv_birthday);
        assertEquals(DataFormatUtils.getYMD(System.currentTimeMillis()), birthday);
        ShadowLooper.idleMainLooper();

        // The contact address screen gets the loaded address and hands back the edited one
        info.findViewById(R.id.tv_address).performClick();
        // The same intent is later passed to receiveResult, so the returned result is matched to
        // this request.
        Intent toAddress = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(CommunicationAddressActivity.class.getName(), toAddress.getComponent().getClassName());
        CommunicationAddressActivity contact = open(CommunicationAddressActivity.class, toAddress);
        // The address screen is expected to show the loaded region and street, taken from the
        // intent it was started with.
        assertEquals("陕西省 西安市 雁塔区", text(contact, R.id.tv_area));
        assertEquals("科技路1号", text(contact, R.id.et_details_address));
        contact.findViewById(R.id.tv_area).performClick();
        // The wait also requires the confirm button to be found, because the dialog can be showing
        // before its content is inflated.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> region = wheels(picker, new ArrayList<>());
        // The region picker has three wheels: province, city and district.
        assertEquals(3, region.size());
        // Only the city wheel moves, to index 1. The expected outcome is the second city under
        // province 61 with its first district, checked later as cno 6102 and dno 610202.
        turn(region.get(1), 1);
        find(picker, "确定").performClick();
        assertEquals("陕西省 铜川市 王益区", text(contact, R.id.tv_area));
        ((EditText) contact.findViewById(R.id.et_details_address)).setText("人民路8号");
        contact.findViewById(R.id.rl_right).performClick();
        assertTrue(contact.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(contact).getResultCode());
        Intent result = shadowOf(contact).getResultIntent();
        // Delivers the address screen's result back to the profile, as the framework would on
        // return.
        shadowOf(info).receiveResult(toAddress, Activity.RESULT_OK, result);
        assertEquals("陕西省 铜川市 王益区 人民路8号", text(info, R.id.tv_address));

        // rl_right is the title-bar save action on both screens.
        info.findViewById(R.id.rl_right).performClick();
        idleUntil(info::isFinishing);
        // readUtf8 consumes the recorded body buffer, so the body is parsed once and kept.
        JsonObject sent = JsonParser.parseString(backend.lastRequest(MODIFY).getBody().readUtf8()).getAsJsonObject();
        assertEquals("张四", sent.get("name").getAsString());
        assertEquals(0, sent.get("sex").getAsInt());
        assertEquals(birthday, DataFormatUtils.getYMD(sent.get("birthday").getAsLong()));
        assertEquals("铜川市", sent.get("cname").getAsString());
        assertEquals("王益区", sent.get("dname").getAsString());
        // The province code stays 61 because only the city wheel was turned.
        assertEquals(61, sent.get("pno").getAsInt());
        assertEquals(6102, sent.get("cno").getAsInt());
        assertEquals(610202, sent.get("dno").getAsInt());
        assertEquals("人民路8号", sent.get("address").getAsString());
        // A field the form never touched is still sent with its loaded value.
        assertEquals("D1", sent.get("drivingLicenseNo").getAsString());
    }

    @Test
    public void unsetSexAndBirthdayShowHintsAndARefusedSaveStays() {
        backend.answerError(MODIFY, 1, "保存失败");
        // An empty insert leaves sex and birthday absent, so both labels are expected empty and
        // show their hint.
        PersonInfoActivity info = loadedProfile("");
        assertEquals("", text(info, R.id.tv_sex));
        assertEquals("请选择", ((TextView) info.findViewById(R.id.tv_sex)).getHint().toString());
        assertEquals("请选择", ((TextView) info.findViewById(R.id.tv_birthday)).getHint().toString());
        info.findViewById(R.id.rl_right).performClick();
        idleUntil(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(info.isFinishing());
        JsonObject sent = JsonParser.parseString(backend.lastRequest(MODIFY).getBody().readUtf8()).getAsJsonObject();
        // An unset sex is left out of the body rather than sent with a default, while loaded
        // fields such as pno still go out.
        assertFalse(sent.has("sex"));
        assertEquals(61, sent.get("pno").getAsInt());
    }

    @Test
    public void saveWithoutALoadedProfileSendsNothing() {
        backend.answerError(PROFILE, 1, "获取失败");
        PersonInfoActivity info = open(PersonInfoActivity.class, null);
        // Waiting for the recorded request and for the loading indicator to disappear means the
        // failed load has been fully handled before the save tap.
        idleUntil(() -> backend.lastRequest(PROFILE) != null && !PayActivityTest.loadingShows());
        info.findViewById(R.id.rl_right).performClick();
        ShadowLooper.idleMainLooper();
        // With no profile loaded, the save sends no modify request at all.
        assertNull(backend.lastRequest(MODIFY));
        assertFalse(info.isFinishing());
    }

    @Test
    public void contactAddressNeedsARegionAndAStreet() {
        // An empty AddressData gives the screen no region and no street to start from.
        CommunicationAddressActivity contact = open(CommunicationAddressActivity.class,
                new Intent().putExtra("address", new AddressData()));
        View save = contact.findViewById(R.id.rl_right);
        save.performClick();
        assertTrue(ShadowToast.showedToast("请选择所在地区"));

        contact.findViewById(R.id.tv_area).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming without turning any wheel takes the first entry of each wheel.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京市 北京市 东城区", text(contact, R.id.tv_area));
        ShadowLooper.idleMainLooper();
        save.performClick();
        // With the region chosen, the street is the next rule to refuse the save.
        assertTrue(ShadowToast.showedToast("请输入详细地址"));
        assertFalse(contact.isFinishing());
    }
}
