/*
 * Shared helpers for the store tests. ok wraps data in the app's response envelope, and login sets
 * the token and member id the app reads. idleUntil and awaitRequest alternate main-looper idling
 * with short real sleeps, so answers produced on the backend's thread can arrive and their
 * callbacks run. click, text, withText, lastText and row tap views and read them from the view
 * tree.
 */
package taldalor.com.xmen_android_customer.store;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;

/** Shared steps of the store tests: answers in the app's envelope, waiting for the stand-in. */
public final class StoreTestSupport {
    private StoreTestSupport() {
    }

    /**
     * Wraps data in a success envelope: ok(b, p, "[]") answers {"code":0,"msg":"","data":[]}.
     */
    static void ok(BackendStandIn backend, String path, String dataJson) {
        backend.answerJson(path, "{\"code\":0,\"msg\":\"\",\"data\":" + dataJson + "}");
    }

    static void login() {
        // Tests assert memberId "7" on queries made after this call.
        SPManger.putToken("tk");
        SPManger.setMemberId(7);
    }

    public static void idleUntil(BooleanSupplier done) {
        // At most 300 rounds, each idling the looper, advancing its clock 10 ms and sleeping 10
        // ms, so it waits about 3 seconds before failing with "timed out".
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits until the backend got a request for the path and the main looper ran its answer. */
    static void awaitRequest(BackendStandIn backend, String path) {
        idleUntil(() -> backend.lastRequest(path) != null);
        // Seeing the request does not mean its answer has been handled, so 20 more rounds let the
        // response callback be posted and run.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // Throws if the id is missing or its view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root showing exactly this text. */
    static View withText(View root, String text) {
        // Depth-first in child order, returning the first match; null if none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap; ButterKnife's click listeners take the next tap only once the main looper ran. */
    static void click(View view) {
        view.performClick();
        // Runs anything the tap posted to the main looper before the next step.
        ShadowLooper.idleMainLooper();
    }

    /** The text of the last view with this id under root (a screen's own total after its rows). */
    static String lastText(View root, int id) {
        // The root counts only if no child subtree holds the id; otherwise the search moves into
        // the last child that does.
        View found = root.getId() == id ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View view = ((ViewGroup) root).getChildAt(i);
                if (view.findViewById(id) != null) {
                    found = view;
                }
            }
            if (found != null && found != root) {
                return lastText(found, id);
            }
        }
        // Throws if no view with the id exists under root.
        return ((TextView) found).getText().toString();
    }

    static View row(RecyclerView rv, int position) {
        // Measuring and laying out at 1080 by 4000 px makes the RecyclerView create rows;
        // findViewByPosition returns null for positions that do not fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getLayoutManager().findViewByPosition(position);
    }
}
