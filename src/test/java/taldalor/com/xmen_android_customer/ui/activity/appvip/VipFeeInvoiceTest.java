/*
 * Drives AppCardFeeListActivity and VipInvoiceActivity under Robolectric against BackendStandIn.
 * The list reads its records from one of two paths, chosen by the type extra. Each row's invoice
 * button opens the invoice form with that record's id. The form fills itself from the member's
 * saved invoice details and checks name, email and phone on submit. Only when all three pass does
 * it send the invoice request and finish. Opened activities are recorded so tearDown can destroy
 * them before the backend is shut.
 */
package taldalor.com.xmen_android_customer.ui.activity.appvip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyTest.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;

/** VIP fee records and asking for an invoice for one of them. */
@RunWith(RobolectricTestRunner.class)
public class VipFeeInvoiceTest {
    /**
     * Record paths for type 0 and type 1. A list calls only the path its type selects, as the
     * second test checks.
     */
    private static final String FEES = "mall/card/getMallCardOrderDTO";
    private static final String PURCHASE_FEES = "mall/purchaseCard/getMallPurchaseCardOrderDTO";
    /**
     * Path for the member's saved invoice details, which the form uses to prefill its fields.
     */
    private static final String MEMBER_INVOICE = "manage/invoice/getInvoiceByMemberId";
    private static final String ASK_INVOICE = "mall/card/app/askInvoiceByCardOrder";

    private BackendStandIn backend;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> c : controllers) {
            c.destroy();
        }
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    /**
     * Generic so that the list and the form share one opener. The first test opens the form with
     * the very intent the list started.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /**
     * Only sets the text. No looper idle follows, and nothing is sent until submit is tapped.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void feeRecordOpensTheInvoiceFormWhichSendsWhatWasTyped() {
        // One paid record, id 71, at 199.0, with invoiceBizCreation 0.
        backend.answerJson(FEES, "{\"code\":0,\"msg\":\"\",\"data\":{\"pageInfo\":{\"hasNextPage\":false,\"list\":["
                + "{\"id\":71,\"orderNo\":\"MC20240101\",\"buyContent\":\"商城会员年卡\",\"totalPaymentFee\":199.0,"
                + "\"payTime\":1704038400000,\"payWay\":\"微信支付\",\"invoiceBizCreation\":0}]}}}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AppCardFeeListActivity.class);
        start.putExtra("cardId", 5L);
        start.putExtra("type", 0);
        AppCardFeeListActivity fees = open(AppCardFeeListActivity.class, start);
        RecyclerView rv = fees.findViewById(R.id.rv_fee_history);
        // Waits for a bound row, not just an attached child, before reading its views.
        idleUntil(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.tv_item_name) != null);
        assertEquals("5", backend.lastRequest(FEES).getRequestUrl().queryParameter("cardId"));
        // The list asks for the first page as pageNum 1.
        assertEquals("1", backend.lastRequest(FEES).getRequestUrl().queryParameter("pageNum"));
        View row = rv.getChildAt(0);
        assertEquals("商城会员年卡", ((TextView) row.findViewById(R.id.tv_item_name)).getText().toString());
        TextView invoice = row.findViewById(R.id.tv_invoice);
        // invoiceBizCreation 0 gives the ask-for-invoice label. The second test shows that 1 gives
        // the view label.
        assertEquals("索取发票", invoice.getText().toString());

        invoice.performClick();
        Intent next = shadowOf(fees).getNextStartedActivity();
        assertEquals(VipInvoiceActivity.class.getName(), next.getComponent().getClassName());
        // The form receives the record id 71 as cardOrderId.
        assertEquals(71, next.getLongExtra("cardOrderId", 0));

        // The saved details and the submit answer are both registered before the form opens, since
        // the form asks for its details as soon as it starts.
        backend.answerJson(MEMBER_INVOICE, "{\"code\":0,\"msg\":\"\",\"data\":{\"invoiceHeader\":\"某某汽车服务公司\","
                + "\"invoiceNo\":\"91440300MA5F\",\"receiveEmail\":\"fin@example.com\",\"receiveMobile\":\"13800138000\"}}");
        backend.answerJson(ASK_INVOICE, "{\"code\":0,\"msg\":\"\",\"data\":null}");
        VipInvoiceActivity form = open(VipInvoiceActivity.class, next);
        idleUntil(() -> "某某汽车服务公司".equals(((EditText) form.findViewById(R.id.et_company_name)).getText().toString()));
        // The amount shown comes from the record's totalPaymentFee of 199.0, formatted with two
        // decimals.
        assertEquals("¥ 199.00", ((TextView) form.findViewById(R.id.tv_invoice_money)).getText().toString());
        // Only the email is replaced, so the other fields keep their saved values.
        type(form, R.id.et_recipient, "tax@example.com");
        form.findViewById(R.id.tv_submit).performClick();
        // The form finishes only after a successful submit.
        idleUntil(() -> form.isFinishing());
        assertTrue(ShadowToast.showedToast("发票申请成功"));
        // The body joins the row's id, order number and amount with the typed email and the saved
        // invoice header.
        JsonObject sent = JsonParser.parseString(backend.lastRequest(ASK_INVOICE).getBody().readUtf8()).getAsJsonObject();
        assertEquals(71, sent.get("cardOrderId").getAsLong());
        assertEquals("MC20240101", sent.get("orderNo").getAsString());
        assertEquals(199.0, sent.get("invoiceAmount").getAsDouble(), 0.001);
        assertEquals("tax@example.com", sent.get("receiveEmail").getAsString());
        assertEquals("某某汽车服务公司", sent.get("invoiceHeader").getAsString());
    }

    @Test
    public void purchaseCardRecordsComeFromThePurchaseHistory() {
        backend.answerJson(PURCHASE_FEES, "{\"code\":0,\"msg\":\"\",\"data\":{\"pageInfo\":{\"hasNextPage\":false,\"list\":["
                + "{\"id\":72,\"orderNo\":\"PC1\",\"buyContent\":\"集采会员\",\"totalPaymentFee\":999.0,"
                + "\"payTime\":1704038400000,\"payWay\":\"支付宝\",\"invoiceBizCreation\":1}]}}}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AppCardFeeListActivity.class);
        start.putExtra("cardId", 6L);
        start.putExtra("type", 1);
        AppCardFeeListActivity fees = open(AppCardFeeListActivity.class, start);
        RecyclerView rv = fees.findViewById(R.id.rv_fee_history);
        idleUntil(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.tv_invoice) != null);
        // A type 1 list never calls the type 0 path.
        assertNull(backend.lastRequest(FEES));
        assertEquals("6", backend.lastRequest(PURCHASE_FEES).getRequestUrl().queryParameter("cardId"));
        // invoiceBizCreation 1 turns the row's button into the view-invoice label.
        assertEquals("查看发票", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_invoice)).getText().toString());
    }

    @Test
    public void invoiceFormRefusesMissingNameBadEmailAndBadPhone() {
        // Empty saved details leave every field blank.
        backend.answerJson(MEMBER_INVOICE, "{\"code\":0,\"msg\":\"\",\"data\":{}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipInvoiceActivity.class);
        intent.putExtra("payFee", 199.0);
        // The intent is built by hand with the amount and record id that the list passes.
        intent.putExtra("cardOrderId", 71L);
        VipInvoiceActivity form = open(VipInvoiceActivity.class, intent);
        idleUntil(() -> backend.lastRequest(MEMBER_INVOICE) != null);
        // Fifty 10 ms sleeps, about half a second, let the empty answer land before the first
        // submit. idleUntil with an always-true condition returns at once without idling.
        for (int i = 0; i < 50; i++) {
            idleUntil(() -> true);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        form.findViewById(R.id.tv_submit).performClick();
        // The name is checked first, so a blank form is refused for it alone.
        assertTrue(ShadowToast.showedToast("请输入公司或个人姓名"));
        ShadowLooper.idleMainLooper();
        type(form, R.id.et_company_name, "张三");
        type(form, R.id.et_card_num, "440301199001011234");
        // With a name present the email is checked next, and a string without @ is refused.
        type(form, R.id.et_recipient, "zhangsan.example.com");
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowToast.showedToast("请输入正确邮箱格式"));
        ShadowLooper.idleMainLooper();
        type(form, R.id.et_recipient, "zs@example.com");
        // Ten digits, one fewer than the 11-digit number in the first test's saved details, fails
        // the phone check.
        type(form, R.id.et_phone, "1380013800");
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"));
        // None of the three refusals sends the invoice request.
        assertNull(backend.lastRequest(ASK_INVOICE));
    }
}
