package taldalor.com.xmen_android_customer.ui.activity.mall;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;

/** Shared set-up of the mall tests: a logged-in member, the backend stand-in, and the screens to destroy. */
public abstract class MallTestBase {
    /**
     * Backend paths shared by the subclasses, used both to stub answers and to look up recorded
     * requests.
     */
    static final String VIP = "mall/card/app/checkMemberMallCard";
    static final String STATUS = "mall/appMallGoods/getGoodsStatus";
    static final String GOODS = "mall/appMallGoods/getAppMallGoodsList";

    /**
     * Replaced in every setUp, so no stubs or recorded requests carry over between tests.
     */
    BackendStandIn backend;
    /**
     * Every controller created by open, in creation order, so tearDown can destroy each screen a
     * test opened.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        // The backend starts before the token and member id are stored, and both steps finish
        // before a test opens a screen, so the first requests see the stubs and the credentials.
        backend = BackendStandIn.start();
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
    }

    @After
    public void tearDown() {
        // Screens are destroyed before the backend shuts down, so no screen is left alive to call
        // a server that is gone.
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        // Runs work still posted on the main looper by the destroyed screens and the last taps
        // before the next test begins.
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests have been sent when this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Checks the condition up to 300 times with a 10 ms sleep between looper runs, about three
     * seconds in all; the real sleep gives other threads time to deliver replies. An interrupt
     * becomes an AssertionError so the test fails. After the loop the condition is checked once
     * more, and the test fails with "timed out" if it is still false.
     */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A user's tap; ButterKnife ignores a second tap until the main looper has run. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns null while the row at that position is not yet bound, so idleUntil conditions can
     * poll it without a NullPointerException.
     */
    static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Fails with a NullPointerException if the id is missing under root, or a ClassCastException
     * if the view is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * StoreMallTest passes senior 2 for the member who can check out and senior 1 for the member
     * who is sent to the card screen; isExpire is 1 in both.
     */
    static String vip(int senior, int isExpire) {
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"senior\":" + senior + ",\"cardId\":5,\"cardEndTime\":0,\"isExpire\":" + isExpire + "}}";
    }

    static String status(int status) {
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"status\":" + status + "}}";
    }

    /**
     * Builds a one-item goods page with minimum amount 2 and step 2, the values the store amount
     * tests rely on. price fills both validBuyPrice and showGroupPrice, and next fills
     * hasNextPage.
     */
    static String goods(long id, String name, double price, boolean next) {
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"pageInfo\":{\"hasNextPage\":" + next + ",\"list\":[{\"goodsId\":" + id
                + ",\"groupId\":70,\"mallGoodsImg\":{\"url\":\"http://127.0.0.1/g.png\"},\"goodsName\":\"" + name + "\",\"minPurchaseAmount\":2,\"purchaseMultiple\":2,\"unit\":\"瓶\",\"goodsPriceDTO\":{\"goodsPriceType\":3,\"goodsId\":" + id
                + ",\"validBuyPrice\":" + price + ",\"invalidBuyPrice\":99,\"showGroupPrice\":" + price + "}}]}}}";
    }

    /** Clicks the button with this text in the dialog on top. */
    static void clickInLatestDialog(String label) {
        // The dialog is only looked up here, never waited for, so it must already be showing;
        // unlike click, this does not run the main looper after the tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        View button = find(dialog.getWindow().getDecorView(), label);
        assertTrue("no " + label, button != null);
        button.performClick();
    }

    /**
     * Depth-first, parent before children, returning the first TextView whose whole text equals
     * label; returns null if none matches.
     */
    static View find(View root, String label) {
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
}
