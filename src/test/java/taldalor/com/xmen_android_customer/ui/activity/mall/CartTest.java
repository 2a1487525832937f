/*
 * Robolectric tests that drive the retail cart (ShopCarActivity) and the purchase cart
 * (PurchaseCarActivity) against a stub backend. The cart endpoint is answered with CART, and the
 * VIP endpoint with either a membership or an error. Each test queues its answers before calling
 * open, so the requests the activity sends while loading find them. It then waits with idleUntil
 * for the lists to bind, clicks views, and checks toasts, outgoing request parameters and the next
 * started Intent. goodsOf and loaded follow the two-level layout: store rows in rv_goods_car, each
 * holding its own rv_goods list of lines.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;
import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mall.ShopCarBean;

/** Retail cart and purchase cart: amounts, totals, delete, checkout only for a member. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends MallTestBase {
    /**
     * Paths the stub backend matches. BUY_CART feeds ShopCarActivity and PURCHASE_CART feeds
     * PurchaseCarActivity, and both are answered with the same CART body.
     */
    private static final String BUY_CART = "mall/shoppingcart/getShoppingCartItemListForBuy";
    private static final String PURCHASE_CART = "mall/shoppingcart/getShoppingCartItemListForPurchase";
    /**
     * As the tests assert, AMOUNT carries shoppingCartId and newAmount as query parameters, and
     * DELETE carries a shoppingCartIds list.
     */
    private static final String AMOUNT = "mall/shoppingcart/updateAmount";
    private static final String DELETE = "mall/shoppingcart/delete";
    // one supplier: 2 x 12.5 and 1 x 3 on sale, one line no longer on sale (status 10)
    private static final String CART = "{\"code\":0,\"msg\":\"\",\"data\":[{\"supplierId\":4,\"supplierName\":\"好车仓\",\"shoppingCartItemList\":["
            + "{\"shoppingCartId\":3,\"itemId\":11,\"itemName\":\"机油\",\"buyAmount\":2,\"status\":5,\"goodsPriceDTO\":{\"validBuyPrice\":12.5}},"
            + "{\"shoppingCartId\":8,\"itemId\":12,\"itemName\":\"雨刷\",\"buyAmount\":1,\"status\":5,\"goodsPriceDTO\":{\"validBuyPrice\":3}},"
            + "{\"shoppingCartId\":9,\"itemId\":13,\"itemName\":\"旧滤芯\",\"buyAmount\":1,\"status\":10,\"goodsPriceDTO\":{\"validBuyPrice\":40}}]}]}";

    /**
     * Returns the goods list of the first store only once all three CART lines are bound as
     * children. This lets callers index rows 0 to 2 without racing the adapter.
     */
    private RecyclerView goodsOf(ShopCarActivity car) {
        RecyclerView stores = car.findViewById(R.id.rv_goods_car);
        // until then row 0 is the empty view
        idleUntil(() -> row(stores, 0) != null && row(stores, 0).findViewById(R.id.rv_goods) != null
                && ((RecyclerView) row(stores, 0).findViewById(R.id.rv_goods)).getChildCount() == 3);
        return row(stores, 0).findViewById(R.id.rv_goods);
    }

    /** True once the cart rows replaced the empty view. */
    private static boolean loaded(PurchaseCarActivity car) {
        // Unlike goodsOf, this neither waits nor counts lines. Callers poll it inside idleUntil
        // together with the VIP banner check.
        View store = row(car.findViewById(R.id.rv_goods_car), 0);
        return store != null && store.findViewById(R.id.rv_goods) != null;
    }

    @Test
    public void aMemberSelectsAllSeesTheTotalAndChecksOut() {
        backend.answerJson(BUY_CART, CART);
        // With a membership answer, the recommend banner hides once the VIP reply arrives.
        backend.answerJson(VIP, vip(1, 1));
        ShopCarActivity car = open(ShopCarActivity.class, null);
        RecyclerView goods = goodsOf(car);
        assertEquals("机油", text(row(goods, 0), R.id.tv_goods_name));
        idleUntil(() -> car.findViewById(R.id.ll_vip_recommend).getVisibility() == View.GONE);

        // Worked total after select all: 2 × 12.5 + 1 × 3 = 25 + 3 = 28, shown as "¥ 28.00". The
        // 40 line adds nothing.
        click(car.findViewById(R.id.ll_select_all));
        // the line no longer on sale stays out of the total
        assertEquals("¥ 28.00", text(car.getWindow().getDecorView(), R.id.tv_sum));

        click(car.findViewById(R.id.tv_button));
        idleUntil(() -> shadowOf(car).peekNextStartedActivity() != null);
        // The payment page receives all three lines of the store with their select flags: the two
        // lines on sale are marked and the status-10 line is not.
        Intent pay = shadowOf(car).getNextStartedActivity();
        assertEquals("taldalor.com.xmen_android_customer.ui.activity.pay.PayActivity", pay.getComponent().getClassName());
        ArrayList<ShopCarBean> beans = pay.getParcelableArrayListExtra("shopCarBeans");
        assertEquals(3, beans.get(0).getShoppingCartItemList().size());
        assertEquals(true, beans.get(0).getShoppingCartItemList().get(0).isSelect());
        assertEquals(false, beans.get(0).getShoppingCartItemList().get(2).isSelect());
    }

    @Test
    public void checkoutWithoutAMallVipOpensTheVipPurchaseAndNothingElse() {
        backend.answerJson(BUY_CART, CART);
        // A VIP error makes the cart treat the user as a non-member, so the bottom button invites
        // membership instead of checking out.
        backend.answerError(VIP, 1, "no card");
        ShopCarActivity car = open(ShopCarActivity.class, null);
        RecyclerView goods = goodsOf(car);
        idleUntil(() -> "开通会员".equals(text(car.getWindow().getDecorView(), R.id.tv_button)));
        assertEquals(View.VISIBLE, car.findViewById(R.id.ll_vip_recommend).getVisibility());

        // Even with a line selected, the button opens VipBuyActivity at position 0 rather than
        // payment.
        click(row(goods, 0).findViewById(R.id.iv_select));
        click(car.findViewById(R.id.tv_button));
        idleUntil(() -> shadowOf(car).peekNextStartedActivity() != null);
        Intent next = shadowOf(car).getNextStartedActivity();
        assertEquals("taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyActivity", next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("position", -1));
    }

    @Test
    public void amountsAreChangedOnTheServerAndSelectionRulesHold() {
        backend.answerJson(BUY_CART, CART);
        backend.answerJson(VIP, vip(1, 1));
        // AMOUNT answers with no data; only the request it received is inspected.
        backend.answer(AMOUNT, null);
        ShopCarActivity car = open(ShopCarActivity.class, null);
        RecyclerView goods = goodsOf(car);

        // a member who selected nothing is told to pick goods
        click(car.findViewById(R.id.tv_button));
        idleUntil(() -> "请选择商品".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(car).getNextStartedActivity());
        // a line no longer on sale can't be picked
        click(row(goods, 2).findViewById(R.id.iv_select));
        assertTrue(ShadowToast.showedToast("商品已过期不可购买"));

        // edit mode shows the amount controls
        click(car.findViewById(R.id.rl_right));
        // Row 1 holds buyAmount 1, so decreasing it is refused at the floor of 1.
        click(row(goods, 1).findViewById(R.id.iv_minus));
        assertTrue(ShadowToast.showedToast("不能再少喽~"));
        // Row 0 goes from buyAmount 2 to 3. Its shoppingCartId is also 3, so both query parameters
        // read "3".
        click(row(goods, 0).findViewById(R.id.iv_add));
        idleUntil(() -> "3".equals(text(row(goods, 0), R.id.tv_item_num)));
        RecordedRequest sent = backend.lastRequest(AMOUNT);
        assertEquals("3", sent.getRequestUrl().queryParameter("shoppingCartId"));
        assertEquals("3", sent.getRequestUrl().queryParameter("newAmount"));
    }

    @Test
    public void selectedLinesAreDeletedAfterConfirming() {
        backend.answerJson(BUY_CART, CART);
        backend.answerJson(VIP, vip(1, 1));
        backend.answer(DELETE, null);
        ShopCarActivity car = open(ShopCarActivity.class, null);
        RecyclerView goods = goodsOf(car);
        click(car.findViewById(R.id.rl_right));
        // In edit mode the bottom button becomes the delete action.
        assertEquals("删除", text(car.getWindow().getDecorView(), R.id.tv_button));
        // Rows 0 and 2 carry shoppingCartId 3 and 9. In edit mode the status-10 line can be
        // selected, unlike in checkout mode.
        click(row(goods, 0).findViewById(R.id.iv_select));
        click(row(goods, 2).findViewById(R.id.iv_select));
        click(car.findViewById(R.id.tv_button));
        clickInLatestDialog("确定");
        idleUntil(() -> backend.lastRequest(DELETE) != null);
        // Ids are joined in row order with a comma after each one, so two lines give "3,9," with a
        // trailing comma.
        assertEquals("3,9,", backend.lastRequest(DELETE).getRequestUrl().queryParameter("shoppingCartIds"));
    }

    @Test
    public void thePurchaseCartChecksOutOnlyWithAPurchaseVip() {
        backend.answerJson(PURCHASE_CART, CART);
        // a mall VIP (1) is not enough for the purchase channel
        backend.answerJson(VIP, vip(1, 1));
        PurchaseCarActivity mallVip = open(PurchaseCarActivity.class, null);
        idleUntil(() -> mallVip.findViewById(R.id.ll_vip_recommend).getVisibility() == View.VISIBLE
                && loaded(mallVip));
        // There is no wait before reading the Intent, because ShowVipActivity has already been
        // started when the click returns.
        click(mallVip.findViewById(R.id.ll_select_all));
        click(mallVip.findViewById(R.id.tv_button));
        Intent show = shadowOf(mallVip).getNextStartedActivity();
        assertEquals("taldalor.com.xmen_android_customer.ui.activity.appvip.ShowVipActivity", show.getComponent().getClassName());
        // A mall-only member is sent to the VIP page at showPosition 1.
        assertEquals(1, show.getIntExtra("showPosition", 0));

        // vip(2, 1) is the membership this cart accepts. A fresh activity is opened so that it
        // loads the new VIP answer.
        backend.answerJson(VIP, vip(2, 1));
        PurchaseCarActivity car = open(PurchaseCarActivity.class, null);
        idleUntil(() -> car.findViewById(R.id.ll_vip_recommend).getVisibility() == View.GONE
                && loaded(car));
        click(car.findViewById(R.id.ll_select_all));
        click(car.findViewById(R.id.tv_button));
        idleUntil(() -> shadowOf(car).peekNextStartedActivity() != null);
        Intent pay = shadowOf(car).getNextStartedActivity();
        assertEquals("taldalor.com.xmen_android_customer.ui.activity.pay.PayActivity", pay.getComponent().getClassName());
        // The purchase cart sends buyType 3, whereas the goods-detail and group pages send 1 and
        // 2.
        assertEquals(3, pay.getIntExtra("buyType", 0));
    }
}
