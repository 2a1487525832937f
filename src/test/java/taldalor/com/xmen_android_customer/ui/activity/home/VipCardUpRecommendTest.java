/*
 * Checks VipCardUpRecommendNewActivity. It loads the member's cars, with grades and needed
 * recommendations, from UP_LIST and the member profile from ME, then shows totals, the phone
 * number and a poster QR code. For each car row it either opens VipCardProtocolActivity or toasts
 * why not, and the share dialog reports success. open() waits for both answers and lays out every
 * row, because upgrade() clicks children by position and a RecyclerView only creates views for
 * rows it lays out.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyTest.idleUntil;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;

/** Upgrading my cards by recommendations, and my poster with its recommendation QR code. */
@RunWith(RobolectricTestRunner.class)
public class VipCardUpRecommendTest {
    private static final String UP_LIST = "crm/store_member_card_wechat/member/cars/card";
    private static final String ME = "crm/member/wechat/member";

    private BackendStandIn backend;
    private ActivityController<VipCardUpRecommendNewActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        // Makes image URLs share the API base URL, matching the head image URL built from BASE_URL
        // below.
        UrlsManager.IMG_URL = UrlsManager.BASE_URL;
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
        // Three cars cover the row cases: grade 0 needs 4 and 4 are available, so it can upgrade;
        // grade 2 needs 5, more than the 4 available; grade 3 with amount 0 is already at the top.
        backend.answerJson(UP_LIST, "{\"code\":0,\"msg\":\"\",\"data\":{\"recommendAvailable\":4,\"recommendAmount\":6,\"list\":["
                + "{\"carId\":77,\"carNo\":\"粤B12345\",\"grade\":0,\"upgradeAmount\":4},"
                + "{\"carId\":78,\"carNo\":\"粤B67890\",\"grade\":2,\"upgradeAmount\":5},"
                + "{\"carId\":79,\"carNo\":\"粤B00001\",\"grade\":3,\"upgradeAmount\":0}]}}");
        // recommendCode RC2024 must end up in the QR content checked later.
        backend.answerJson(ME, "{\"code\":0,\"msg\":\"\",\"data\":{\"member\":{\"id\":9,\"name\":\"张三\",\"mobile\":\"13800138000\","
                + "\"recommendCode\":\"RC2024\",\"wxHeadImg\":\"" + UrlsManager.BASE_URL + "img/head.png\"}}}");
    }

    @After
    public void tearDown() {
        controller.destroy();
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    private VipCardUpRecommendNewActivity open() {
        controller = Robolectric.buildActivity(VipCardUpRecommendNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipCardUpRecommendNewActivity.class)).setup();
        VipCardUpRecommendNewActivity up = controller.get();
        RecyclerView rv = up.findViewById(R.id.rv_card);
        // Waits for both the three rows and the member name, which come from separate requests.
        idleUntil(() -> rv.getAdapter().getItemCount() == 3 && "张三".equals(((TextView) up.findViewById(R.id.tv_name)).getText().toString()));
        // Lays out every row, as scrolling down the page would.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The height is the measured unbounded height, so all three rows fit and get child views.
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getTop() + rv.getMeasuredHeight());
        assertEquals(3, rv.getChildCount());
        return up;
    }

    /**
     * Clicks the upgrade button in the row at that child position, then drains the looper so any
     * toast or started activity is recorded.
     */
    private static void upgrade(VipCardUpRecommendNewActivity up, int row) {
        RecyclerView rv = up.findViewById(R.id.rv_card);
        rv.getChildAt(row).findViewById(R.id.tv_up_level).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void posterCarriesMyRecommendationCodeAndRowsUpgradeByRecommendations() throws Exception {
        VipCardUpRecommendNewActivity up = open();
        // Available 4 and total 6 come straight from the list answer.
        assertEquals("4", ((TextView) up.findViewById(R.id.tv_all_useful)).getText().toString());
        assertEquals("6", ((TextView) up.findViewById(R.id.tv_all_recommend)).getText().toString());
        assertEquals("13800138000", ((TextView) up.findViewById(R.id.tv_phone)).getText().toString());
        // The QR bitmap's pixels are decoded with ZXing, so the check is on the encoded text and
        // not just on an image being set.
        Bitmap qr = ((BitmapDrawable) ((ImageView) up.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String content = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(UrlsManager.SHARE_BASE_URL + "web/memberCardOrder.html?recommendCode=RC2024", content);

        upgrade(up, 0);
        Intent sign = shadowOf(up).getNextStartedActivity();
        assertEquals(VipCardProtocolActivity.class.getName(), sign.getComponent().getClassName());
        // The first car's grade 0 and id 77 are passed on; the -9 default makes a missing extra
        // fail.
        assertEquals(0, sign.getIntExtra("grade", -9));
        assertEquals(77, sign.getLongExtra("carId", 0));

        // 4 available is fewer than the 5 needed, so this row only toasts.
        upgrade(up, 1);
        assertTrue(ShadowToast.showedToast("可用推荐人数不足"));
        upgrade(up, 2);
        assertTrue(ShadowToast.showedToast("当前已是最高等级无需升级"));
        // Neither refused row started anything after the first intent was taken.
        assertNull(shadowOf(up).getNextStartedActivity());
    }

    @Test
    public void sharingThePosterReportsTheShare() {
        VipCardUpRecommendNewActivity up = open();
        up.findViewById(R.id.tv_share_poster).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Picking WeChat in the share dialog reports the share and closes the dialog.
        share.findViewById(R.id.ll_wechat_share).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("分享成功"));
        assertTrue(!share.isShowing());
    }
}
