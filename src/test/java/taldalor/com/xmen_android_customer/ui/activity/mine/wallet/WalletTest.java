/*
 * Tests the wallet overview, withdrawal to a WeChat account with its result page, and withdrawal
 * history against BackendStandIn, with member 42 stored in setUp. Each screen loads its data when
 * it opens, and tests wait on rendered text or on row, which only finds a view holder once its row
 * is laid out. The WeChat binding arrives as an AuthInfoBean posted on the default EventBus, so
 * withdrawal tests post one directly. Local amount rules are checked to stop before any withdrawal
 * request is sent, and the sent body is parsed as JSON only in the successful case.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.mall.MallTestBase.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.backend.BackendStandIn;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.wechat.AuthInfoBean;

/** My wallet, withdrawing to WeChat and its result page, withdrawal history. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static final String RECORDS = "mall/wallet/app/getWalletRecordDTO";
    private static final String HISTORY = "mall/wallet/app/getWalletWithdrawalRecordDTO";
    private static final String INFO = "mall/wallet/app/getWalletByMemberId";
    /**
     * Each path is answered per test; a path with no answer fails its request.
     */
    private static final String WITHDRAW = "mall/wallet/app/immediateWithdrawal";

    private BackendStandIn backend;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        SPManger.putToken("tk");
        SPManger.setMemberId(42);
    }

    @After
    public void tearDown() {
        // The finally block makes sure the backend is shut down even if idling or destroying
        // throws.
        try {
            ShadowLooper.idleMainLooper();
            for (ActivityController<?> c : started) {
                c.destroy();
            }
        } finally {
            backend.shutdown();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view; ButterKnife's debouncing listener takes the next tap only after the main looper ran. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Asserts that the next started activity is the expected class and returns its intent. Reading
     * the intent consumes it.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View row(RecyclerView rv, int position) {
        // The lookup returns null until the row for that adapter position is bound and laid out,
        // which lets it serve as a wait condition.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void walletShowsBalanceAndRecordsAndOpensWithdrawAndHistory() {
        // withdrawalAmount 12.5 is expected at the top as 12.50, and the day total 12.5 in the row
        // header as ¥ 12.50.
        backend.answerJson(RECORDS, "{\"code\":0,\"msg\":\"\",\"data\":{\"withdrawalAmount\":12.5,\"pageInfo\":{"
                + "\"hasNextPage\":false,\"list\":[{\"date\":1700000000000,\"total\":12.5,\"walletRecordList\":"
                + "[{\"date\":\"2023-11-15\",\"royaltyAmount\":12.5}]}]}}}");
        MineWalletAcivity wallet = open(MineWalletAcivity.class, new Intent());
        RecyclerView rv = wallet.findViewById(R.id.rv_history);
        idleUntil(() -> row(rv, 0) != null);

        assertEquals("12.50", text(wallet, R.id.tv_money));
        assertEquals("合计 : ¥ 12.50", ((TextView) row(rv, 0).findViewById(R.id.tv_money)).getText().toString());
        // The first load asks for page 1.
        assertEquals("1", backend.lastRequest(RECORDS).getRequestUrl().queryParameter("pageNum"));

        click(wallet, R.id.tv_with_draw);
        next(wallet, WithDrawActivity.class);
        // The title bar's right label leads to withdrawal history through rl_right.
        assertEquals("提现记录", text(wallet, R.id.title_bar_tv_right));
        click(wallet, R.id.rl_right);
        next(wallet, WithDrawHistoryActivity.class);
    }

    @Test
    public void withdrawToTheWechatAccountFromTheAuthAnswerThenOpenTheResult() {
        // answer wraps the object as the response data; withdrawalAmount 50 is expected as 50.00
        // in the usable-balance text.
        backend.answer(INFO, new Gson().fromJson("{\"withdrawalAmount\":50}", JsonObject.class));
        WithDrawActivity draw = open(WithDrawActivity.class, new Intent());
        idleUntil(() -> text(draw, R.id.tv_usable).length() > 0);
        assertEquals("可提现余额50.00元", text(draw, R.id.tv_usable));

        ((EditText) draw.findViewById(R.id.et_money)).setText("20");
        click(draw, R.id.ll_draw);
        // With no WeChat binding yet, the withdrawal is refused before any request.
        assertTrue(ShadowToast.showedToast("请绑定微信号"));

        // The WeChat auth answer, as WXEntryActivity posts it.
        click(draw, R.id.tv_wechat_name);
        EventBus.getDefault().post(new Gson().fromJson("{\"openid\":\"o-42\",\"nickname\":\"小明\"}", AuthInfoBean.class));
        // The name is checked straight after the post, with no looper idling in between.
        assertEquals("小明", text(draw, R.id.tv_wechat_name));

        // The withdrawal answer's data is the long 7.
        backend.answer(WITHDRAW, 7L);
        ((EditText) draw.findViewById(R.id.et_money)).setText("20");
        click(draw, R.id.ll_draw);
        idleUntil(() -> draw.isFinishing());
        JsonObject sent = JsonParser.parseString(backend.lastRequest(WITHDRAW).getBody().readUtf8()).getAsJsonObject();
        assertEquals("o-42", sent.get("openid").getAsString());
        assertEquals("小明", sent.get("wxName").getAsString());
        // The body carries the posted openid, the nickname as wxName, the amount 20 as a number,
        // and payType 0.
        assertEquals(20.0, sent.get("withdrawalAmount").getAsDouble(), 0);
        assertEquals(0, sent.get("payType").getAsInt());

        // The result screen is opened from the intent the withdraw screen started, and it shows
        // the bound name.
        WithdrawResultActivity result = open(WithdrawResultActivity.class, next(draw, WithdrawResultActivity.class));
        assertEquals("小明", text(result, R.id.tv_name));
        click(result, R.id.tv_oprate);
        next(result, WithDrawHistoryActivity.class);
    }

    @Test
    public void withdrawRulesStopBeforeAnyRequest() {
        // A balance of 5 with a binding already present, so only the amount rules can refuse the
        // withdrawal.
        backend.answer(INFO, new Gson().fromJson("{\"withdrawalAmount\":5,\"openid\":\"o-42\",\"wxName\":\"小明\"}",
                JsonObject.class));
        WithDrawActivity draw = open(WithDrawActivity.class, new Intent());
        idleUntil(() -> text(draw, R.id.tv_usable).length() > 0);
        EditText money = draw.findViewById(R.id.et_money);

        click(draw, R.id.ll_draw);
        assertTrue(ShadowToast.showedToast("请输入提现金额"));
        // 8 is above the balance of 5.
        money.setText("8");
        click(draw, R.id.ll_draw);
        assertTrue(ShadowToast.showedToast("提现金额不能大于可用余额"));
        // 0.2 is below the minimum amount named in the toast.
        money.setText("0.2");
        click(draw, R.id.ll_draw);
        assertTrue(ShadowToast.showedToast("提现金额需大于0.30元"));
        // Above 1000 the watcher greys the button out.
        money.setText("1200");
        assertTrue(ShadowToast.showedToast("提现金额不能大于1000.00元"));
        assertTrue(!draw.findViewById(R.id.ll_draw).isClickable());
        // The emoji filter keeps emoji out of the amount field.
        money.setText("");
        // A supplementary-plane emoji is appended as its surrogate pair; the field is expected to
        // stay empty.
        money.append("\uD83D\uDE00");
        assertEquals("", money.getText().toString());
        // None of the refusals above reached the server.
        assertNull(backend.lastRequest(WITHDRAW));

        // "All" fills the whole balance; an expired WeChat binding is reported and the button comes back.
        click(draw, R.id.tv_all);
        assertEquals("5.00", money.getText().toString());
        // For this error code the screen is expected to show its own rebinding toast rather than
        // the server's msg.
        backend.answerError(WITHDRAW, 30120010, "expired");
        click(draw, R.id.ll_draw);
        idleUntil(() -> "微信过期请重新绑定".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the draw button is clickable again.
        assertTrue(draw.findViewById(R.id.ll_draw).isClickable());
    }

    @Test
    public void withoutTheWalletInfoADrawIsRefusedWithAToastAndTheButtonStaysUsable() {
        // INFO has no answer: the stand-in replies 404 and the request fails.
        WithDrawActivity draw = open(WithDrawActivity.class, new Intent());
        // Any toast marks that the failed wallet load has been handled.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        click(draw, R.id.ll_draw);
        assertTrue(ShadowToast.showedToast("请输入提现金额"));
        assertTrue(draw.findViewById(R.id.ll_draw).isClickable());

        // The binding is present, but no balance was loaded, so an amount of 20 is refused as
        // above the available balance.
        EventBus.getDefault().post(new Gson().fromJson("{\"openid\":\"o-42\",\"nickname\":\"小明\"}", AuthInfoBean.class));
        ((EditText) draw.findViewById(R.id.et_money)).setText("20");
        click(draw, R.id.ll_draw);
        assertTrue(ShadowToast.showedToast("提现金额不能大于可用余额"));
        assertNull(backend.lastRequest(WITHDRAW));
    }

    @Test
    public void historyShowsWithdrawnTotalAndRows() {
        // hasWithdrawalAmount 30 is expected as 30.00 at the top, and each level of the nested
        // answer feeds its own list.
        backend.answerJson(HISTORY, "{\"code\":0,\"msg\":\"\",\"data\":{\"hasWithdrawalAmount\":30,\"pageInfo\":{"
                + "\"hasNextPage\":false,\"list\":[{\"date\":1700000000000,\"total\":30,\"walletWithdrawalRecordList\":"
                + "[{\"date\":\"2023-11-15\",\"status\":1,\"withdrawalAmount\":30,\"wxName\":\"小明\",\"payType\":0}]}]}}}");
        WithDrawHistoryActivity history = open(WithDrawHistoryActivity.class, new Intent());
        RecyclerView rv = history.findViewById(R.id.rv_history);
        idleUntil(() -> row(rv, 0) != null);
        assertEquals("30.00", text(history, R.id.tv_money));
        assertEquals("合计 :  ¥30.00", ((TextView) row(rv, 0).findViewById(R.id.tv_money_draw)).getText().toString());
        // Each day row holds its own RecyclerView, which needs a separate wait before its first
        // row can be read.
        RecyclerView inner = row(rv, 0).findViewById(R.id.rv_log_draw);
        idleUntil(() -> row(inner, 0) != null);
        assertEquals("提现金额: ¥30.00",
                ((TextView) row(inner, 0).findViewById(R.id.tv_with_draw_money)).getText().toString());
    }
}
