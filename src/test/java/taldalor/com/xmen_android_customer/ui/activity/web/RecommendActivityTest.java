/*
 * Checks that the recommendation page shows the "title" extra, loads the "webUrl" extra exactly as
 * given, and finishes on back.
 */
package taldalor.com.xmen_android_customer.ui.activity.web;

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

import taldalor.com.xmen_android_customer.R;

/** Banner / recommendation page. */
@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {

    @Test
    public void showsTitleAndLoadsPageThenBackCloses() {
        // The URL is compared verbatim, so the page must add nothing to it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendActivity.class);
        intent.putExtra("webUrl", "http://web.example/web/freeKeep.html");
        intent.putExtra("title", "365会员卡");
        RecommendActivity page = Robolectric.buildActivity(RecommendActivity.class, intent).setup().get();

        assertEquals("365会员卡", ((TextView) page.findViewById(R.id.title_bar_tv_title)).getText().toString());
        assertEquals("http://web.example/web/freeKeep.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // rl_left is the title-bar back area.
        page.findViewById(R.id.rl_left).performClick();
        assertTrue(page.isFinishing());
    }
}
