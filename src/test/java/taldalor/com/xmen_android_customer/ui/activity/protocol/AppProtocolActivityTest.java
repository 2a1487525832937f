/*
 * Checks that the agreement screen shows the right title and loads the right URL from UrlsManager
 * for each way it is opened. From the login screen, the treaty and privacy links each start it,
 * and the test opens the exact intent login produced. A "type" extra of 2 selects the mall VIP
 * agreement.
 */
package taldalor.com.xmen_android_customer.ui.activity.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;

/** User agreement, privacy policy and mall-VIP agreement. */
@RunWith(RobolectricTestRunner.class)
public class AppProtocolActivityTest {

    /**
     * No controller is kept, so these screens are not destroyed after the test.
     */
    private static AppProtocolActivity open(Intent intent) {
        return Robolectric.buildActivity(AppProtocolActivity.class, intent).setup().get();
    }

    /**
     * Reads the URL last loaded into the WebView through its Robolectric shadow, so no network is
     * involved.
     */
    private static void assertShows(AppProtocolActivity page, String title, String url) {
        assertEquals(title, ((TextView) page.findViewById(R.id.title_bar_tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void loginLinksOpenUserAgreementAndPrivacyPolicy() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();

        login.findViewById(R.id.tv_treaty).performClick();
        // Idles the looper so any work the click posted runs before the started intent is read.
        ShadowLooper.idleMainLooper();
        // Using login's own intent means the extras that login sets decide which agreement
        // appears.
        AppProtocolActivity agreement = open(shadowOf(login).getNextStartedActivity());
        assertShows(agreement, "用户协议", UrlsManager.USER_SERVICE_PROTOCOL);

        login.findViewById(R.id.tv_privacy).performClick();
        ShadowLooper.idleMainLooper();
        assertShows(open(shadowOf(login).getNextStartedActivity()), "用户隐私政策", UrlsManager.USE_PRIVACY);

        // rl_left is the title-bar back area, and one click finishes the screen.
        agreement.findViewById(R.id.rl_left).performClick();
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void type2ShowsMallVipAgreement() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppProtocolActivity.class);
        intent.putExtra("type", 2);
        assertShows(open(intent), "商城会员服务协议", UrlsManager.MALL_VIP_PROTOCOL);
    }
}
