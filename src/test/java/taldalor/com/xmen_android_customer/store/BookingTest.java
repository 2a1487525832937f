/*
 * Walks the store booking flow. BookStoreItemActivity opens with the extras StoreFragment would
 * send and loads store, member, car and items from the order-info path. The user picks a time in a
 * wheel dialog, and the work order is posted to order/create, after which SuccessActivity takes
 * over. setUp logs in and answers the info path with one service line and one goods line; a test
 * that needs another answer overrides it before opening. pickYearsAhead drives the time dialog
 * through the wheels that collectPickers finds. The last test checks SuccessActivity on its own
 * with an activity-purchase order type.
 */
package taldalor.com.xmen_android_customer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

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
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;
import taldalor.com.xmen_android_customer.ui.activity.store.BookStoreItemActivity;
import taldalor.com.xmen_android_customer.ui.activity.success.SuccessActivity;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;

/** Booking a store service and submitting the work order, the success page. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    private static final String INFO = "pss/autowork/wechat/v1/autowork/order";
    private static final String SUBMIT = "order/create";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        login();
        // Service 11 costs 30.5 with amount 2 and goods 90 costs 10 with amount 1, so the shown
        // total is 2 × 30.5 + 1 × 10 = 71.00.
        ok(backend, INFO, "{\"storeBaseDTO\":{\"id\":3,\"name\":\"东门店\",\"address\":\"科技路1号\",\"distance\":1.5},"
                + "\"memberAndCarDTO\":{\"memberId\":7,\"memberName\":\"张三\",\"memberMobile\":\"13800000000\",\"carNo\":\"陕A12345\"},"
                + "\"autoworkList\":[{\"autoworkId\":11,\"name\":\"标准洗车\",\"amount\":2,\"price\":30.5,\"workHour\":\"1\"}],"
                + "\"goodsList\":[{\"goodsId\":90,\"name\":\"机油\",\"amount\":1,\"price\":10,\"workHour\":\"0\"}]}");
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /** As StoreFragment opens it after the item was found bookable. */
    private BookStoreItemActivity openBooking() {
        // autoWorkId is passed as a String, while carId and storeId are longs. The info request
        // sends carNo, autoWorkId as autoworkIdsStr and storeId as storeIdApp.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookStoreItemActivity.class)
                .putExtra("carId", 5L).putExtra("carNo", "陕A12345").putExtra("autoWorkId", "11")
                .putExtra("storeId", 3L).putExtra("lng", 108.94).putExtra("lat", 34.26);
        BookStoreItemActivity booking = Robolectric.buildActivity(BookStoreItemActivity.class, intent).setup().get();
        // Returns only after the info request was recorded, so the later lastRequest(INFO) finds
        // it.
        awaitRequest(backend, INFO);
        return booking;
    }

    /**
     * Depth-first walk that adds NumberPickers in layout order, so index 0 is the first wheel in
     * the dialog. Views that are neither a picker nor a group are skipped.
     */
    private static void collectPickers(View view, List<NumberPicker> pickers) {
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPickers(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }

    /** Taps the time, turns the year wheel by the given years and confirms. */
    private static void pickYearsAhead(BookStoreItemActivity booking, int years) {
        click(booking.findViewById(R.id.tv_book_time));
        // Idling lets the dialog fragment's transaction commit, since only then can
        // findFragmentByTag find it.
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) booking.getSupportFragmentManager().findFragmentByTag("month_day_hour_minute");
        List<NumberPicker> wheels = new ArrayList<>();
        collectPickers(picker.getView(), wheels);
        // The first wheel is the year. It is moved by the given years, +1 for next year or -1 for
        // last year, and the effect is read back from tv_book_time.
        wheels.get(0).setValue(wheels.get(0).getValue() + years);
        click(withText(picker.getView(), "确定"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bookingShowsTheStoreAndItemsAndSubmitsTheWorkOrderForThePickedTime() {
        BookStoreItemActivity booking = openBooking();
        RecordedRequest info = backend.lastRequest(INFO);
        assertEquals("陕A12345", info.getRequestUrl().queryParameter("carNo"));
        assertEquals("11", info.getRequestUrl().queryParameter("autoworkIdsStr"));
        assertEquals("3", info.getRequestUrl().queryParameter("storeIdApp"));
        assertEquals("东门店", text(booking, R.id.tv_store_name));
        assertEquals("张三", text(booking, R.id.tv_link_man));
        // Shows the 71.00 worked out from the setUp answer. The item list has the service in row 0
        // and the goods in row 1.
        assertEquals("¥ 71.00", text(booking, R.id.tv_prices));
        RecyclerView items = booking.findViewById(R.id.rv_item);
        assertEquals("标准洗车", text(row(items, 0), R.id.tv_details));
        assertEquals("机油", text(row(items, 1), R.id.tv_details));

        pickYearsAhead(booking, 1);
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        // After turning the year wheel by one, the shown time must start with next year followed
        // by "-".
        assertTrue(text(booking, R.id.tv_book_time).startsWith(nextYear.get(Calendar.YEAR) + "-"));

        // The success answer is registered before tapping submit, so the create call gets it.
        ok(backend, SUBMIT, "{}");
        click(booking.findViewById(R.id.tv_submit));
        awaitRequest(backend, SUBMIT);
        RecordedRequest submit = backend.lastRequest(SUBMIT);
        assertEquals("3", submit.getHeader("storeId"));
        // Read from a clone of the recorded body buffer, since readUtf8 consumes what it reads and
        // the recording must stay intact.
        JsonObject body = JsonParser.parseString(submit.getBody().clone().readUtf8()).getAsJsonObject();
        JsonObject order = body.getAsJsonObject("workOrder");
        // bookingTime is epoch millis that, formatted by DataFormatUtils.getYMDHM, must equal the
        // time shown on the page. carId 5 comes from the intent and memberId 7 from the info
        // answer.
        assertEquals(text(booking, R.id.tv_book_time), DataFormatUtils.getYMDHM(order.get("bookingTime").getAsLong()));
        assertEquals(5, order.get("carId").getAsLong());
        assertEquals(7, order.get("memberId").getAsLong());
        assertEquals(2, body.getAsJsonArray("workOrderItemList").size());
        // The service line goes out with itemType 1 and the goods line with itemType 0, in the
        // same order as the info answer.
        JsonObject service = body.getAsJsonArray("workOrderItemList").get(0).getAsJsonObject();
        assertEquals(11, service.get("itemId").getAsLong());
        assertEquals(1, service.get("itemType").getAsInt());
        assertEquals(0, body.getAsJsonArray("workOrderItemList").get(1).getAsJsonObject().get("itemType").getAsInt());

        // A successful submit starts SuccessActivity and finishes the booking page. With no
        // orderType extra, the success page shows the booking text and its home button starts
        // HomeActivity.
        Intent success = shadowOf(booking).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(booking.isFinishing());
        SuccessActivity page = Robolectric.buildActivity(SuccessActivity.class, success).setup().get();
        assertEquals("预约成功,请按预约时间到店", text(page, R.id.tv_status));
        click(page.findViewById(R.id.tv_go_home));
        assertEquals(HomeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPastTimeIsRefusedAndARefusedOrderKeepsThePageOpen() {
        BookStoreItemActivity booking = openBooking();
        String shown = text(booking, R.id.tv_book_time);
        // Turning the year back one puts the picked time in the past, so the toast appears and the
        // shown time stays as it was.
        pickYearsAhead(booking, -1);
        assertTrue(ShadowToast.showedToast("预约时间不得低于当前时间"));
        assertEquals(shown, text(booking, R.id.tv_book_time));

        // A submit refused with code 30001 shows the server's message as a toast, starts nothing
        // and leaves the page open.
        backend.answerError(SUBMIT, 30001, "该门店暂停接单");
        click(booking.findViewById(R.id.tv_submit));
        awaitRequest(backend, SUBMIT);
        assertTrue(ShadowToast.showedToast("该门店暂停接单"));
        assertNull(shadowOf(booking).getNextStartedActivity());
        assertFalse(booking.isFinishing());
    }

    @Test
    public void submitWithoutTheStoreInfoSendsNothing() {
        // With the info call failing, the page has no store data, and the submit tap then sends no
        // create request, so lastRequest(SUBMIT) stays null.
        backend.answerError(INFO, 1, "门店信息获取失败");
        BookStoreItemActivity booking = openBooking();
        click(booking.findViewById(R.id.tv_submit));
        assertNull(backend.lastRequest(SUBMIT));
        assertFalse(booking.isFinishing());
    }

    @Test
    public void anActivityPurchaseGetsItsOwnSuccessText() {
        // orderType 1 switches both the status text and the title to the purchase wording.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class).putExtra("orderType", 1);
        SuccessActivity page = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
        assertEquals("恭喜您,购买成功", text(page, R.id.tv_status));
        assertEquals("购买成功", text(page, R.id.title_bar_tv_title));
    }
}
