/*
 * Drives the app from the launcher to home and prints each screen's visible texts, and holds
 * helpers that other tests reuse. Each screen is built by launch from the intent the previous one
 * started, and next fails when none was started. idleFor sleeps in real time and then advances the
 * main looper, so background network work and the callbacks it posts both run. nextScreen skips
 * permission-request intents so that only real screens count.
 */
package taldalor.com.xmen_android_customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import taldalor.com.xmen_android_customer.backend.BackendStandIn;

/**
 * The start: the backend stand-in with the sample answers in stubs/sample/, the manifest's launcher
 * under Robolectric, the user's part through the first-run guide and the permission request, and
 * for every screen that opens its name and the texts of its visible views, ending on the home
 * screen. Run by name (surefire's excludes keep it out of a plain mvn test):
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    /**
     * Resolved against the working directory of the test run.
     */
    public static final File SAMPLES = new File("stubs/sample");

    @Test
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.start();
        loadSamples(backend, SAMPLES);
        Application app = RuntimeEnvironment.getApplication();

        // The launcher activity is found from the manifest, not named here.
        Activity activity = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print(activity);
        ViewPager pager = activity.findViewById(R.id.vp_install);
        int pages = pager.getAdapter().getCount();
        // Swipes until the pager reaches its last page, printing each page's texts.
        while (pager.getCurrentItem() < pages - 1) {
            swipeLeft(pager);
            System.out.println("  -- swiped to page " + (pager.getCurrentItem() + 1) + " of " + pages + ": "
                    + String.join(" | ", visibleTexts(activity.getWindow().getDecorView())));
        }
        // On the last page this button leads to the next screen.
        activity.findViewById(R.id.tv_experience).performClick();

        activity = launch(next(activity));
        print(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        System.out.println("  -- asks for " + String.join(", ", request.requestedPermissions) + ": granted");
        // Permissions are granted in the shadow before the result callback, so later permission
        // checks agree with it.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // One second covers the delay before home that MainActivityTest measures.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity = launch(next(activity));
        // the group-buy picks are asked for last, once the ads have come
        idleUntil(() -> backend.lastRequest("mall/appMallGoods/getAppMallGroupList") != null);
        // Extra time lets the last answer's views render before printing.
        idleFor(300);
        View screen = activity.getWindow().getDecorView();
        // Texts already printed are kept so that the scroll report shows only new ones.
        Set<String> seen = print(activity);
        RecyclerView feed = activity.findViewById(R.id.rv_home);
        while (feed.canScrollVertically(1)) {
            // Half-height steps, with idle time between them, let recycled rows bind before the
            // next scroll.
            feed.scrollBy(0, feed.getHeight() / 2);
            idleFor(50);
        }
        Set<String> more = visibleTexts(screen);
        more.removeAll(seen);
        System.out.println("  -- feed scrolled to its end: " + String.join(" | ", more));
        backend.shutdown();
    }

    /**
     * Each .json file under dir answers the path equal to its relative path without the extension;
     * for example dir/mall/card/app/checkMemberMallCard.json answers
     * "mall/card/app/checkMemberMallCard".
     */
    public static void loadSamples(BackendStandIn backend, File dir) throws IOException {
        Path root = dir.toPath();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json"))::iterator) {
                // The separator is normalised to '/' so that paths match on any platform.
                String path = root.relativize(file).toString().replace(File.separatorChar, '/');
                backend.answerJson(path.substring(0, path.length() - ".json".length()),
                        new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            }
        }
    }

    /** The next screen the activity started; the system's permission request is not one. */
    public static Intent nextScreen(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Permission requests are recorded as started activities with this action, so they are
        // skipped.
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    private static Intent next(Activity activity) {
        Intent intent = nextScreen(activity);
        if (intent == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " opened no screen");
        }
        return intent;
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component, because the class is loaded from its name.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // A short idle lets startup work and first callbacks run before the screen is used.
        idleFor(100);
        return activity;
    }

    private static Set<String> print(Activity activity) {
        Set<String> texts = visibleTexts(activity.getWindow().getDecorView());
        System.out.println("== " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        return texts;
    }

    /** The texts of the shown TextViews (buttons included) under the view, in layout order. */
    public static Set<String> visibleTexts(View view) {
        // A LinkedHashSet keeps layout order and records repeated texts only once.
        Set<String> texts = new LinkedHashSet<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, Set<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so a whole hidden subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped so that blank views add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A finger dragged from the right edge to the left one. */
    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // The drag runs from 90% to 10% of the width in ten moves 10 ms apart; a 1000 px view
        // moves from 900 to 100 in steps of 80.
        float right = view.getWidth() * 0.9f;
        float left = view.getWidth() * 0.1f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, right - (right - left) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, left, y, 0));
        // Idling lets the pager settle on its new page before getCurrentItem is read.
        idleFor(500);
    }

    /** Idles the main looper, letting the backend's answers arrive, until the condition holds (5 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        // At most 500 × 10 ms = 5 s. It returns silently if the condition still fails, so callers
        // assert afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idleFor(10);
        }
    }

    public static void idleFor(long millis) {
        try {
            // The real sleep lets background threads progress; the looper is then advanced by the
            // same span to run what they posted.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
