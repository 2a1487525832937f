/*
 * Checks the bridged web page: its title and URL come from the intent extras. It finds the WebView
 * inside ll_web_view by walking the tree and fetches the JavaScript interface registered as
 * "jsToClient". The test calls myPoster directly, as page script would. Signed out, that call must
 * start the login screen, and back must finish the page.
 */
package taldalor.com.xmen_android_customer.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.js.JsToAndroid;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;

/** Web page with the JavaScript bridge (sharing is in WebShareActivityTest): the test calls the bridge the page gets. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Depth-first search that returns the first WebView found, or null. It searches inside the
     * container rather than by id.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The loop condition is false at once for a view that is not a ViewGroup, so leaves need
        // no separate check.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void loadsThePageWithTheBridgeWhoseCallsOpenScreens() {
        // An empty token and member id -1 make the page treat the user as signed out.
        SPManger.putToken("");
        SPManger.setMemberId(-1L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("webUrl", "http://web.example/web/activity.html?id=3");
        intent.putExtra("title", "门店活动");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        assertEquals("门店活动", ((TextView) page.findViewById(R.id.title_bar_tv_title)).getText().toString());
        WebView web = findWebView(page.findViewById(R.id.ll_web_view));
        assertEquals("http://web.example/web/activity.html?id=3", shadowOf(web).getLastLoadedUrl());
        // The object the page would call under the name jsToClient.
        JsToAndroid bridge = (JsToAndroid) shadowOf(web).getJavascriptInterface("jsToClient");

        // Signed out, myPoster sends the user to LoginActivity.
        bridge.myPoster();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.rl_left).performClick();
        assertTrue(page.isFinishing());
    }
}
