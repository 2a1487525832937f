/*
 * Follows an antifreeze policy from the member's list to its detail screen, its fluid codes, each
 * code's log dialog and the screen that e-mails it, against BackendStandIn. Answers use answerJson
 * with the full code, msg and data envelope, or answer and answerError for the mail path. Screens
 * are built with Robolectric.buildActivity directly, and their controllers are not kept. The mail
 * tests check that a badly formed address never reaches the server, and that a server refusal
 * keeps the screen open.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.antifreeze;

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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;

/** Antifreeze policies, a policy's details, codes and log, sending it by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class AntifreezeTest {
    /**
     * Mail is sent with insuranceId and email as query parameters.
     */
    private static final String MAIL = "order/antiIcingFluid/sendAntiIcingFluidInsuranceMail";

    /**
     * Started fresh in setUp and shut down in tearDown.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debouncer re-enable clicks for the next test
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    private static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void policyFromTheListShowsItsCodesTheirLogAndLeadsToSending() {
        // One policy, id 81; its id drives every request and extra that follows.
        backend.answerJson("order/antiIcingFluid/getAntiIcingFluidInsuranceByMemberId", "{\"code\":0,\"msg\":\"\",\"data\":"
                + "{\"list\":[{\"id\":81,\"carNo\":\"京C3\",\"carMode\":\"途观\",\"createTime\":0}],\"hasNextPage\":false}}");
        // The detail answer gives the PDF that the web view loads and a single fluid code, id 901.
        backend.answerJson("order/antiIcingFluid/getAntiIcingFluidInsuranceById", "{\"code\":0,\"msg\":\"\",\"data\":"
                + "{\"pdfUrl\":\"http://127.0.0.1/p81.pdf\",\"antiIcingFluidList\":[{\"id\":901,\"fluidCode\":\"AF-901\"}]}}");
        backend.answerJson("order/antiIcingFluid/getAntiIcingFluidLog", "{\"code\":0,\"msg\":\"\",\"data\":"
                + "[{\"staffName\":\"王师傅\",\"createTime\":0,\"content\":\"加注\"}]}");

        // setup has already sent the list request with member id 9, which the assertion below
        // reads back.
        AntifreezeListActivity list = Robolectric.buildActivity(AntifreezeListActivity.class).setup().get();
        RecyclerView policies = list.findViewById(R.id.rv_antifreeze);
        // Waits until the row has been bound, not just created.
        idleUntil(() -> row(policies, 0) != null && row(policies, 0).findViewById(R.id.tv_car_no) != null);
        assertEquals("9", backend.lastRequest("order/antiIcingFluid/getAntiIcingFluidInsuranceByMemberId")
                .getRequestUrl().queryParameter("memberId"));
        assertEquals("途观", text(row(policies, 0), R.id.tv_car_brand));
        row(policies, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AntifreezeDetailActivity.class.getName(), open.getComponent().getClassName());

        // The Intent the list started is replayed, so the detail screen sees the policy id 81 that
        // the list gave it.
        AntifreezeDetailActivity detail = Robolectric.buildActivity(AntifreezeDetailActivity.class, open).setup().get();
        RecyclerView codes = detail.findViewById(R.id.rv_antifreeze_code);
        idleUntil(() -> row(codes, 0) != null);
        assertEquals("81", backend.lastRequest("order/antiIcingFluid/getAntiIcingFluidInsuranceById")
                .getRequestUrl().queryParameter("insuranceId"));
        assertEquals("AF-901", text(row(codes, 0), R.id.tv_code));
        // The screen adds its WebView as the first child of ll_web_view; the shadow records the
        // PDF URL that was loaded.
        WebView web = (WebView) ((LinearLayout) detail.findViewById(R.id.ll_web_view)).getChildAt(0);
        assertEquals("http://127.0.0.1/p81.pdf", shadowOf(web).getLastLoadedUrl());

        // The log for a code is fetched with that code's id, 901, as fluidId.
        row(codes, 0).findViewById(R.id.tv_log).performClick();
        // Waits until the dialog is both showing and holds its log rows.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_staff) != null);
        assertEquals("901", backend.lastRequest("order/antiIcingFluid/getAntiIcingFluidLog").getRequestUrl().queryParameter("fluidId"));
        Dialog log = ShadowDialog.getLatestDialog();
        assertEquals("王师傅", ((TextView) log.findViewById(R.id.tv_staff)).getText().toString());
        assertEquals("加注", ((TextView) log.findViewById(R.id.tv_content)).getText().toString());
        // Dismissed so that the send tap runs with no dialog in front.
        log.dismiss();

        detail.findViewById(R.id.tv_send).performClick();
        Intent send = shadowOf(detail).getNextStartedActivity();
        assertEquals(SendAntifreezeEmailActivity.class.getName(), send.getComponent().getClassName());
        // The policy id reaches the send screen as a long extra.
        assertEquals(81L, send.getLongExtra("insuranceId", 0));
    }

    /**
     * Opens the send screen for policy 81 directly, without going through the detail screen.
     */
    private SendAntifreezeEmailActivity sendScreen() {
        Intent intent = new Intent().putExtra("insuranceId", 81L);
        return Robolectric.buildActivity(SendAntifreezeEmailActivity.class, intent).setup().get();
    }

    @Test
    public void sendingGoesOutOnlyForAWellFormedAddressAndClosesTheScreen() {
        backend.answer(MAIL, null);
        SendAntifreezeEmailActivity activity = sendScreen();
        EditText recipient = activity.findViewById(R.id.et_recipient);
        View send = activity.findViewById(R.id.tv_send);

        // An empty recipient is refused like a malformed one.
        send.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("请输入正确邮箱格式"));
        // Clearing the toasts lets the next assertion prove that the second refusal showed its own
        // toast.
        ShadowToast.reset();
        // zhang@mail has no dot after the @ and is refused.
        recipient.setText("zhang@mail");
        send.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("请输入正确邮箱格式"));
        // Neither refusal sent a request.
        assertNull(backend.lastRequest(MAIL));

        recipient.setText("zhang@mail.example.com");
        send.performClick();
        // Success closes the screen, so waiting on isFinishing also waits for the response.
        idleUntil(activity::isFinishing);
        assertTrue(ShadowToast.showedToast("请求已提交,请注意查收"));
        RecordedRequest sent = backend.lastRequest(MAIL);
        assertEquals("81", sent.getRequestUrl().queryParameter("insuranceId"));
        assertEquals("zhang@mail.example.com", sent.getRequestUrl().queryParameter("email"));
    }

    @Test
    public void refusedSendingShowsTheReasonAndStays() {
        // A server error carrying its own message.
        backend.answerError(MAIL, 1, "邮件发送失败");
        SendAntifreezeEmailActivity activity = sendScreen();
        ((EditText) activity.findViewById(R.id.et_recipient)).setText("li@mail.example.com");
        activity.findViewById(R.id.tv_send).performClick();
        // The server's message is shown as the toast.
        idleUntil(() -> "邮件发送失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the screen stays open so the address can be changed.
        assertFalse(activity.isFinishing());
    }
}
