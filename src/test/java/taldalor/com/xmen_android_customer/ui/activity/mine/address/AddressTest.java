/*
 * Tests the address list, the address edit screen and the address picker against BackendStandIn,
 * using the same open, row and text helpers as the other screen tests. loadedList registers a
 * two-entry list and waits until both rows are laid out, and most tests start from it. The tests
 * then tap rows, edit fields or confirm dialogs, and check the request bodies or queries, the
 * activity result and the rows after a reload. tearDown destroys every controller in started, then
 * idles and shuts the backend down.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.mall.MallTestBase.idleUntil;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import taldalor.com.xmen_android_customer.data.mine.address.AddressBean;

/** Shipping addresses: list, add, edit, delete, and picking one for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * Request paths: list, create, update and delete of member addresses.
     */
    private static final String LIST = "crm/member/address/getMemberAddress";
    private static final String SAVE = "crm/member/address/saveMemberAddress";
    private static final String MODIFY = "crm/member/address/modifyMemberAddress";
    private static final String DELETE = "crm/member/address/deleteMemberAddress";
    /**
     * A full response envelope: entry 31 has status 1, the one the list marks as default, and
     * entry 32 has status 0.
     */
    private static final String TWO = "{\"code\":0,\"msg\":\"\",\"data\":["
            + "{\"id\":31,\"name\":\"张三\",\"mobile\":\"13800000000\",\"pname\":\"陕西省\",\"cname\":\"西安市\",\"dname\":\"雁塔区\",\"address\":\"科技路1号\",\"status\":1},"
            + "{\"id\":32,\"name\":\"李四\",\"mobile\":\"13900000000\",\"pname\":\"广东省\",\"cname\":\"深圳市\",\"dname\":\"南山区\",\"address\":\"海岸城2号\",\"status\":0}]}";

    private BackendStandIn backend;
    /**
     * Filled by open and emptied only by tearDown's destroy loop.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        SPManger.putToken("tk");
        // A token and member id make the screens treat the user as logged in;
        // loggedOutAsksToLogInAndLoadsNothing clears both.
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

    /**
     * Opens the screen through setup so its first requests have been sent, and keeps the
     * controller for tearDown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search in child order for the first TextView whose text equals label exactly, or
     * null if there is none. The tests use it to press dialog buttons by their caption.
     */
    private static View find(View root, String label) {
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
     * Registers the list answer before opening the screen, since the screen requests it while it
     * starts.
     */
    private AddressListActivity loadedList() {
        backend.answerJson(LIST, TWO);
        AddressListActivity list = open(AddressListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.rv_address);
        // Waiting for row 1 means both entries have been bound.
        idleUntil(() -> row(rows, 1) != null);
        return list;
    }

    @Test
    public void addressesAreListedAndOneIsPickedForTheOrder() {
        AddressListActivity list = loadedList();
        // started for a result, as PayActivity does
        shadowOf(list).setCallingActivity(new ComponentName(list, "taldalor.com.xmen_android_customer.ui.activity.pay.PayActivity"));
        RecyclerView rows = list.findViewById(R.id.rv_address);
        // The row shows the name, two spaces and then the mobile number.
        assertEquals("张三  13800000000", text(row(rows, 0), R.id.tv_name));
        assertEquals("陕西省西安市雁塔区科技路1号", text(row(rows, 0), R.id.tv_address));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_default).getVisibility());
        // A non-default row hides the label but keeps its space (INVISIBLE), whereas the car list
        // uses GONE.
        assertEquals(View.INVISIBLE, row(rows, 1).findViewById(R.id.tv_default).getVisibility());

        row(rows, 1).findViewById(R.id.content).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The result Intent carries the tapped entry, id 32, as a parcelable AddressBean.
        AddressBean picked = shadowOf(list).getResultIntent().getParcelableExtra("address");
        assertEquals(32, picked.getId());
        assertEquals("海岸城2号", picked.getAddress());
    }

    @Test
    public void anEditedAddressIsSentWithItsIdAndADeletedOneIsRemoved() {
        // Update and delete answer with no data; the test needs only that they succeed.
        backend.answer(MODIFY, null);
        backend.answer(DELETE, null);
        AddressListActivity list = loadedList();
        RecyclerView rows = list.findViewById(R.id.rv_address);
        row(rows, 0).findViewById(R.id.content).performClick();
        assertFalse("opened from the settings, a tap picks nothing", list.isFinishing());

        row(rows, 0).findViewById(R.id.ll_edit_address).performClick();
        // The edit screen is opened from the Intent the list started, so it arrives filled in with
        // entry 31.
        Intent toEdit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), toEdit.getComponent().getClassName());
        AddressEditActivity edit = open(AddressEditActivity.class, toEdit);
        assertEquals("张三", text(edit.getWindow().getDecorView(), R.id.et_name));
        ((EditText) edit.findViewById(R.id.et_details_address)).setText("科技路9号");
        edit.findViewById(R.id.rl_right).performClick();
        idleUntil(edit::isFinishing);
        // The body keeps id 31 and the region parts that were not touched, so only the street
        // changes.
        JsonObject sent = JsonParser.parseString(backend.lastRequest(MODIFY).getBody().readUtf8()).getAsJsonObject();
        assertEquals(31, sent.get("id").getAsLong());
        assertEquals("科技路9号", sent.get("address").getAsString());
        assertEquals("雁塔区", sent.get("dname").getAsString());

        // The reloaded list drops entry 31: the non-greedy pattern removes everything from its
        // opening brace up to the first closing brace and the comma after it. This works only
        // while entries contain no nested braces.
        backend.answerJson(LIST, TWO.replaceFirst("\\{\"id\":31.*?\\},", ""));
        row(rows, 0).findViewById(R.id.right).performClick();
        // The delete needs a confirmation, pressed here by its caption.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // A count of one shows that the list was fetched again after the delete.
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The delete sends the id as a query parameter, not in a body.
        assertEquals("31", backend.lastRequest(DELETE).getRequestUrl().queryParameter("id"));
        idleUntil(() -> row(rows, 0) != null);
        assertEquals("李四  13900000000", text(row(rows, 0), R.id.tv_name));
    }

    @Test
    public void aNewAddressNeedsNameValidPhoneRegionAndStreet() {
        backend.answer(SAVE, null);
        AddressListActivity list = loadedList();
        list.findViewById(R.id.tv_add_address).performClick();
        AddressEditActivity add = open(AddressEditActivity.class, shadowOf(list).getNextStartedActivity());
        View save = add.findViewById(R.id.rl_right);
        // Save checks the fields in a fixed order (name, phone, region, street) and stops at the
        // first one that fails, with a toast for it.
        save.performClick();
        assertTrue(ShadowToast.showedToast("请输入收货人姓名"));
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_phone)).setText("12345678901");
        save.performClick();
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"));
        ((EditText) add.findViewById(R.id.et_phone)).setText("13700000000");
        save.performClick();
        assertTrue(ShadowToast.showedToast("请选择所在地区"));
        ShadowLooper.idleMainLooper();

        add.findViewById(R.id.tv_area).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, "确定").performClick();
        // Confirming without scrolling keeps each picker's first value; the three values are
        // joined with single spaces.
        assertEquals("北京市 北京市 东城区", text(add.getWindow().getDecorView(), R.id.tv_area));
        save.performClick();
        assertTrue(ShadowToast.showedToast("请输入详细地址"));
        ShadowLooper.idleMainLooper();
        // None of the refused saves reached the server.
        assertNull(backend.lastRequest(SAVE));

        ((EditText) add.findViewById(R.id.et_details_address)).setText("长安街1号");
        save.performClick();
        idleUntil(add::isFinishing);
        JsonObject sent = JsonParser.parseString(backend.lastRequest(SAVE).getBody().readUtf8()).getAsJsonObject();
        assertEquals("王五", sent.get("name").getAsString());
        assertEquals("13700000000", sent.get("mobile").getAsString());
        // The district comes from the picker choice, not from anything typed.
        assertEquals("东城区", sent.get("dname").getAsString());
        assertEquals("长安街1号", sent.get("address").getAsString());
    }

    @Test
    public void loggedOutAsksToLogInAndLoadsNothing() {
        // An empty token and member id -1 stand for a logged-out user.
        SPManger.putToken("");
        SPManger.setMemberId(-1);
        AddressListActivity list = open(AddressListActivity.class, null);
        ShadowLooper.idleMainLooper();
        // The login prompt is shown, and no list request is made.
        assertTrue(list.mTipLoginDialog.mTipsDialog.isShowing());
        assertNull(backend.lastRequest(LIST));
    }
}
