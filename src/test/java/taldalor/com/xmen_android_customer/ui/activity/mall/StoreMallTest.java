/*
 * Covers store group-purchase goods opened with sell channel 2. openStoreMall stubs one goods item
 * with minimum amount 2 and step 2, a cart line holding 2 of that item, the member card, the cart
 * count and the goods status. It then waits until the cart amount shows in the goods row. Each
 * test checks which amounts reach the update and delete requests, where checkout leads, and how
 * the member card changes the checkout button.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;

/** Store group-purchase goods: the purchase list beside the goods, amount limits, checkout with a purchase VIP. */
@RunWith(RobolectricTestRunner.class)
public class StoreMallTest extends MallTestBase {
    /**
     * Cart endpoints of the purchase flow; AMOUNT and DELETE are stubbed only by the tests that
     * change the amount.
     */
    private static final String CART = "mall/shoppingcart/getShoppingCartItemListForPurchase";
    private static final String AMOUNT = "mall/shoppingcart/updateAmount";
    private static final String DELETE = "mall/shoppingcart/delete";

    /**
     * The cart line has shoppingCartId 3 for goods 11, so requests that carry a cart line id show
     * 3 where the goods are 11.
     */
    private StoreMallListActivity openStoreMall(String vip) {
        backend.answerJson(GOODS, goods(11, "全合成机油", 12.5, false));
        backend.answerJson(CART, "{\"code\":0,\"msg\":\"\",\"data\":[{\"supplierId\":4,\"supplierName\":\"好车仓\",\"shoppingCartItemList\":["
                + "{\"shoppingCartId\":3,\"itemId\":11,\"itemName\":\"全合成机油\",\"buyAmount\":2,\"status\":5,\"goodsPriceDTO\":{\"goodsId\":11,\"validBuyPrice\":12.5}}]}]}");
        backend.answerJson(VIP, vip);
        backend.answer("mall/shoppingcart/getShoppingCartItemCountForPurchase", 1);
        backend.answerJson(STATUS, status(5));
        StoreMallListActivity list = open(StoreMallListActivity.class, new Intent().putExtra("sellChannel", 2));
        RecyclerView rows = list.findViewById(R.id.rv_goods);
        // The goods row first appears without the cart amount; waiting for "2" makes sure the cart
        // reply has been merged into the row before any test taps it.
        idleUntil(() -> row(rows, 0) != null && "2".equals(text(row(rows, 0), R.id.tv_item_num)));
        return list;
    }

    @Test
    public void purchaseGoodsShowTheirCartAmountsAndGoToCheckout() {
        StoreMallListActivity list = openStoreMall(vip(2, 1));
        RecyclerView rows = list.findViewById(R.id.rv_goods);
        assertEquals("全合成机油", text(row(rows, 0), R.id.tv_commodity_name));
        // The body is read from a clone of the recorded buffer, because reading an okio Buffer
        // uses up its bytes.
        assertEquals(2, JsonParser.parseString(backend.lastRequest(GOODS).getBody().clone().readUtf8()).getAsJsonObject().get("sellChannel").getAsInt());
        // The total is buyAmount times validBuyPrice from the cart answer: 2 × 12.5 = 25.00. The
        // count "1" comes from the stubbed cart count.
        assertEquals("¥ 25.00", text(list.getWindow().getDecorView(), R.id.tv_goods_money));
        assertEquals("1", text(list.getWindow().getDecorView(), R.id.tv_goods_count));
        // The checkout label is set only after the member card reply, so it is waited for and not
        // asserted at once.
        idleUntil(() -> "选好了".equals(text(list.getWindow().getDecorView(), R.id.tv_sub)));

        backend.answer(AMOUNT, null);
        click(row(rows, 0).findViewById(R.id.iv_add));
        idleUntil(() -> backend.lastRequest(AMOUNT) != null);
        // One tap on plus adds the step once: 2 + 2 = 4.
        assertEquals("4", backend.lastRequest(AMOUNT).getRequestUrl().queryParameter("newAmount"));

        click(list.findViewById(R.id.tv_sub));
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals("taldalor.com.xmen_android_customer.ui.activity.pay.PayActivity", pay.getComponent().getClassName());
        // Checkout for a member with senior 2 opens the pay screen with buy type 3.
        assertEquals(3, pay.getIntExtra("buyType", 0));
    }

    @Test
    public void typedAmountsKeepToTheMinimumAndTheMultiple() {
        StoreMallListActivity list = openStoreMall(vip(2, 1));
        RecyclerView rows = list.findViewById(R.id.rv_goods);
        backend.answer(AMOUNT, null);
        // DELETE is stubbed ahead because the last step of this test removes the line.
        backend.answer(DELETE, null);

        click(row(rows, 0).findViewById(R.id.tv_item_num));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_item_num)).setText("1");
        click(dialog.findViewById(R.id.tv_confirm));
        // Typing 1, below the minimum of 2, shows a toast and still sends the minimum, 2.
        assertTrue(ShadowToast.showedToast("购买数量不能小于2"));
        idleUntil(() -> backend.lastRequest(AMOUNT) != null);
        assertEquals("2", backend.lastRequest(AMOUNT).getRequestUrl().queryParameter("newAmount"));

        // 7 is not reachable in steps of 2 from 2, so 6 is sent
        click(row(rows, 0).findViewById(R.id.tv_item_num));
        ((EditText) dialog.findViewById(R.id.et_item_num)).setText("7");
        // The same dialog object from the first tap is used again; it is not looked up a second
        // time.
        click(dialog.findViewById(R.id.tv_confirm));
        idleUntil(() -> "6".equals(backend.lastRequest(AMOUNT).getRequestUrl().queryParameter("newAmount")));

        // the cart answer keeps 2 in the line; minus at the minimum removes the line
        idleUntil(() -> row(rows, 0) != null && "2".equals(text(row(rows, 0), R.id.tv_item_num)));
        click(row(rows, 0).findViewById(R.id.iv_minus));
        idleUntil(() -> backend.lastRequest(DELETE) != null);
        // The delete request names the cart line id 3, not the goods id 11.
        assertEquals("3", backend.lastRequest(DELETE).getRequestUrl().queryParameter("shoppingCartIds"));
    }

    @Test
    public void plusInTheAmountDialogStepsByTheMultiple() {
        StoreMallListActivity list = openStoreMall(vip(2, 1));
        backend.answer(AMOUNT, null);
        click(row(list.findViewById(R.id.rv_goods), 0).findViewById(R.id.tv_item_num));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Plus in the dialog moves the shown amount from 2 to 4, one step of 2, before confirm
        // sends it.
        click(dialog.findViewById(R.id.iv_add_dialog));
        click(dialog.findViewById(R.id.tv_confirm));
        idleUntil(() -> backend.lastRequest(AMOUNT) != null);
        assertEquals("4", backend.lastRequest(AMOUNT).getRequestUrl().queryParameter("newAmount"));
    }

    @Test
    public void withoutAPurchaseVipCheckoutLeadsToTheCardInstead() {
        // With senior 1 the member has no purchase card, so the button shows the join label and
        // opens the card screen at position 1.
        StoreMallListActivity list = openStoreMall(vip(1, 1));
        idleUntil(() -> "开通会员".equals(text(list.getWindow().getDecorView(), R.id.tv_sub)));
        click(list.findViewById(R.id.tv_sub));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("taldalor.com.xmen_android_customer.ui.activity.appvip.ShowVipActivity", next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("showPosition", 0));
    }
}
