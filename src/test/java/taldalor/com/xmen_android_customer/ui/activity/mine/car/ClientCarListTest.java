/*
 * Tests the member's car list: its rows, setting a default car, and unbinding a car after a server
 * check. Each test calls openList exactly once, because tearDown destroys the single stored
 * controller. Opening the delete action first asks the check path; the check answer decides the
 * text of the confirmation, and confirming sends the unbind. operate opens a car's sheet and taps
 * one action, and countRequests lets a test wait for a fresh request on a path it has already
 * called.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.car;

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
import android.widget.TextView;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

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
import taldalor.com.xmen_android_customer.ui.activity.addcar.AddCarActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;

/** My cars: list, set default, unbind with the confirmation the server's check sets. */
@RunWith(RobolectricTestRunner.class)
public class ClientCarListTest {
    /**
     * Member id 42 from setUp appears as the memberId query of the list request.
     */
    private static final String CARS = "crm/member/car/v1/cars";
    private static final String CHECK = "crm/member_card_order/v2/checkCards";
    /**
     * The unbind path embeds member 42 and car 502, the second car in TWO_CARS.
     */
    private static final String UNTIE = "crm/member/car/42/502/untie/app";
    /**
     * The list sits under data.pageInfo; car 501 has isDefault 1 and car 502 has isDefault 0.
     */
    private static final String TWO_CARS = "{\"code\":0,\"msg\":\"\",\"data\":{\"pageInfo\":{\"hasNextPage\":false,\"list\":["
            + "{\"id\":501,\"carNo\":\"京A12345\",\"carBrandName\":\"大众\",\"carSeriesName\":\"朗逸\",\"isDefault\":1},"
            + "{\"id\":502,\"carNo\":\"沪B67890\",\"carBrandName\":\"丰田\",\"carSeriesName\":\"卡罗拉\",\"isDefault\":0}]}}}";

    private BackendStandIn backend;
    /**
     * Set only by openList; tearDown throws if a test never opened the list.
     */
    private ActivityController<ClientCarListActivity> controller;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        UrlsManager.IMG_URL = UrlsManager.BASE_URL;
        SPManger.putToken("tk");
        SPManger.setMemberId(42);
    }

    @After
    public void tearDown() {
        // Idles before destroy so that posted work runs while the screen is alive.
        ShadowLooper.idleMainLooper();
        controller.destroy();
        backend.shutdown();
    }

    private ClientCarListActivity openList() {
        controller = Robolectric.buildActivity(ClientCarListActivity.class).setup();
        return controller.get();
    }

    private static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private RecyclerView listWithTwoCars(ClientCarListActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_car_list);
        idleUntil(() -> row(rv, 1) != null);
        return rv;
    }

    /** Taps a car and, in the operating sheet that opens, the row with the given id. */
    private static void operate(RecyclerView rv, int position, int action) {
        // The sheet must already be showing after the tap with no idle, because the latest dialog
        // is read straight away.
        row(rv, position).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(action).performClick();
    }

    @Test
    public void listShowsCarsSetsDefaultAndUnbindsAfterTheServersConfirmation() {
        backend.answerJson(CARS, TWO_CARS);
        backend.answerJson("crm/member/car/v1/car/502/default", "{\"code\":0,\"msg\":\"\"}");
        // The check answers with isLimit false, so the confirmation shows the server's comment and
        // the unbind is sent with force=1.
        backend.answer(CHECK, Map.of("isLimit", "false", "comment", "该车已绑定会员卡，解绑后卡随车失效"));
        // The unbind answer is a plain string.
        backend.answer(UNTIE, "ok");
        ClientCarListActivity activity = openList();
        RecyclerView rv = listWithTwoCars(activity);

        assertEquals("42", backend.lastRequest(CARS).getRequestUrl().queryParameter("memberId"));
        assertEquals("京A12345", text(row(rv, 0), R.id.tv_car_no));
        // The series line is the brand and the series joined by a space.
        assertEquals("丰田 卡罗拉", text(row(rv, 1), R.id.tv_car_series));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.tv_default).getVisibility());
        // A non-default row removes the label entirely (GONE).
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.tv_default).getVisibility());

        // Records how many list requests came before, so the wait below sees the reload that
        // follows setting the default.
        int listRequests = countRequests(CARS);
        operate(rv, 1, R.id.ll_set_default);
        idleUntil(() -> countRequests(CARS) > listRequests);
        RecordedRequest setDefault = backend.lastRequest("crm/member/car/v1/car/502/default");
        assertEquals("42", setDefault.getRequestUrl().queryParameter("memberId"));
        assertEquals("502", setDefault.getRequestUrl().queryParameter("memberCarId"));
        // After a new default is set, the list is fetched again from page 1.
        assertEquals("1", backend.lastRequest(CARS).getRequestUrl().queryParameter("pageNum"));

        operate(rv, 1, R.id.ll_delete);
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null
                && ShadowDialog.getLatestDialog().isShowing());
        // The check for car 502 is sent before any confirmation appears.
        assertEquals("502", backend.lastRequest(CHECK).getRequestUrl().queryParameter("carId"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("该车已绑定会员卡，解绑后卡随车失效", text(confirm.getWindow().getDecorView(), R.id.tv_content));
        confirm.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> backend.lastRequest(UNTIE) != null);
        // Confirming this check answer sends the unbind with force=1.
        assertEquals("1", backend.lastRequest(UNTIE).getRequestUrl().queryParameter("force"));
    }

    @Test
    public void unbindingWaitsForTheServerCheckAndStopsWhenItFails() {
        backend.answerJson(CARS, TWO_CARS);
        // With isLimit true, the comment is never shown; this test checks the plain confirmation
        // text instead.
        backend.answer(CHECK, Map.of("isLimit", "true", "comment", "不显示"));
        ClientCarListActivity activity = openList();
        RecyclerView rv = listWithTwoCars(activity);

        // a free car gets the plain question; cancelling sends nothing
        operate(rv, 1, R.id.ll_delete);
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除", text(confirm.getWindow().getDecorView(), R.id.tv_content));
        // Cancelling closes the dialog, and no unbind path is registered for it.
        confirm.findViewById(R.id.tv_cancle).performClick();
        assertFalse(confirm.isShowing());

        // the check itself refused: its message, no question, no unbinding
        backend.answerError(CHECK, 1, "该车辆有未完成的工单，不能解绑");
        int checks = countRequests(CHECK);
        operate(rv, 0, R.id.ll_delete);
        // Waits first for the check to be sent, then for its error toast, because the two arrive
        // at different times.
        idleUntil(() -> countRequests(CHECK) > checks);
        idleUntil(() -> "该车辆有未完成的工单，不能解绑".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isShowing());
        // Car 501 was never unbound, because the failed check stops before the confirmation.
        assertNull(backend.lastRequest("crm/member/car/42/501/untie/app"));
    }

    /**
     * Counts every recorded request whose path equals the given one, ignoring query strings; the
     * leading slash is added here, since the constants have none.
     */
    private int countRequests(String path) {
        int n = 0;
        for (RecordedRequest r : backend.requests()) {
            if (r.getRequestUrl().encodedPath().equals("/" + path)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void withoutLoginNoCarsAreAskedForAndAddingLeadsToLogin() {
        // An empty token and member id -1 stand for a logged-out user.
        SPManger.putToken("");
        SPManger.setMemberId(-1);
        ClientCarListActivity activity = openList();
        ShadowLooper.idleMainLooper();

        // The login prompt is showing and no list request was sent.
        assertTrue(activity.mTipLoginDialog.mTipsDialog.isShowing());
        assertNull(backend.lastRequest(CARS));
        // Adding a car while logged out leads to login.
        activity.findViewById(R.id.tv_add_car).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SPManger.putToken("tk");
        SPManger.setMemberId(42);
        // Login state is read when the button is tapped, so the same screen now leads to adding a
        // car.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_add_car).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCarActivity.class.getName(), next.getComponent().getClassName());
    }
}
