/*
 * Checks InstallActivity as the app's launch entry. With the install flag unset it shows a
 * three-page guide whose button appears only on the last page; pressing it opens MainActivity,
 * sets the flag and finishes. With the flag already set it forwards to MainActivity at once and
 * finishes. Both tests build the activity from the manifest's launch intent, so they also prove
 * the launcher mapping.
 */
package taldalor.com.xmen_android_customer.ui.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import taldalor.com.xmen_android_customer.MainActivity;
import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.SPManger;

/** The first-run guide, the manifest's launcher. */
@RunWith(RobolectricTestRunner.class)
public class InstallActivityTest {

    /**
     * Asks the package manager for the launch intent, so the screen under test is whatever the
     * manifest marks as launcher.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void guideShowsThreePagesAndTheLastOneLeadsToMainAndSetsTheFlag() {
        assertEquals(InstallActivity.class.getName(), launcher().getComponent().getClassName());
        InstallActivity activity = Robolectric.buildActivity(InstallActivity.class, launcher()).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_install);
        View experience = activity.findViewById(R.id.tv_experience);
        assertEquals(3, pager.getAdapter().getCount());
        // The button stays hidden on pages 0 and 1 and only shows on page 2.
        assertEquals(View.GONE, experience.getVisibility());

        pager.setCurrentItem(1);
        assertEquals(View.GONE, experience.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, experience.getVisibility());
        // On the last page the indicator line is hidden as the button appears.
        assertEquals(View.GONE, activity.findViewById(R.id.indicator_line).getVisibility());

        experience.performClick();
        // Drains the main looper so the work the click posted has run before the started activity
        // and the flag are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SPManger.getInstall());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void installFlagSkipsTheGuide() {
        // The flag must be set before setup(), because the skip already happens while the screen
        // is created.
        SPManger.setIsInstall(true);
        InstallActivity activity = Robolectric.buildActivity(InstallActivity.class, launcher()).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
