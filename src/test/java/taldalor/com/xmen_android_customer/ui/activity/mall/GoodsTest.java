/*
 * Robolectric tests for browsing the mall: the mall tab inside HomeActivity, MallListActivity with
 * sorting, search and category filter, ChooseCategoryActivity, GoodsDetailsNewActivity and
 * GoodsExpiredActivity. Each test queues stub answers for the goods, cart count, category,
 * details, group list, VIP and goods-status endpoints. It then opens an activity and checks
 * rendered text and the JSON body of the last request, read back through sent. Tapping a goods row
 * first queries the status endpoint with that goodsId, and the answer (5 or 10 here) decides
 * between the details page and the expired page. Intents captured from one screen are passed to
 * the next open or to receiveResult, chaining the flows.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;

/** Mall tab, member-mall list, category picker, goods details, goods no longer available. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest extends MallTestBase {
    private static final String CAR_COUNT = "mall/shoppingcart/getShoppingCartItemCountForBuy";
    private static final String CATEGORY = "mall/mallGoods/getCategory";
    private static final String DETAIL = "mall/appMallGoods/getAppMallGoodsDetail";
    private static final String GROUPS = "mall/appMallGoods/getAppMallGroupList";
    private static final String ADD = "mall/shoppingcart/add";

    /**
     * Parses the body of the most recent request to path as a JSON object. The buffer is cloned
     * first because readUtf8 consumes bytes, and idleUntil polls this helper many times on the
     * same request. It throws if no request to path has been recorded, since lastRequest can
     * return null.
     */
    private JsonObject sent(String path) {
        return JsonParser.parseString(backend.lastRequest(path).getBody().clone().readUtf8()).getAsJsonObject();
    }

    /**
     * Details answer for goods 11 with a valid price of 12.5 (shown "¥ 12.50") and an invalid
     * price of 20. Only the supplier name varies: one test passes a supplier whose goods cannot go
     * into the cart.
     */
    private static String detail(String supplier) {
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"goodsPriceDTO\":{\"validBuyPrice\":12.5,\"invalidBuyPrice\":20},"
                + "\"mallGoodsImgList\":[{\"url\":\"http://127.0.0.1/a.png\"}],\"mallGoods\":{\"id\":11,\"goodsName\":\"全合成机油\",\"brandName\":\"壳牌\","
                + "\"content\":\"<p>好油</p>\",\"isShow\":0,\"minPurchaseAmount\":1,\"purchaseMultiple\":1,\"specifications\":\"4L\",\"status\":5,"
                + "\"supplierId\":4,\"supplierName\":\"" + supplier + "\",\"unit\":\"瓶\"}}}";
    }

    @Test
    public void theMallTabListsGoodsAndOpensTheDetailsOfAnAvailableOne() {
        backend.answerJson(GOODS, goods(11, "全合成机油", 12.5, false));
        // A cart count of 2 is what later makes the tv_amount badge visible.
        backend.answer(CAR_COUNT, 2);
        backend.answerJson(STATUS, status(5));
        HomeActivity home = open(HomeActivity.class, null);
        click(home.findViewById(R.id.rb_shop));
        RecyclerView list = home.findViewById(R.id.rv_goods);
        idleUntil(() -> row(list, 0) != null);
        assertEquals("全合成机油", text(row(list, 0), R.id.tv_goods_name));
        assertEquals("¥ 12.50", text(row(list, 0), R.id.tv_price));
        // The first list request uses sellChannel 1 and sortStatus 1. The sort popup below changes
        // sortStatus to 5.
        assertEquals(1, sent(GOODS).get("sellChannel").getAsInt());
        assertEquals(1, sent(GOODS).get("sortStatus").getAsInt());
        idleUntil(() -> home.findViewById(R.id.tv_amount).getVisibility() == View.VISIBLE);

        click(row(list, 0));
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsDetailsNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11L, next.getLongExtra("goodsId", 0));
        assertEquals(1, next.getIntExtra("channel", 0));
        // The status check carries the tapped row's goodsId and runs before the details page
        // opens.
        assertEquals("11", backend.lastRequest(STATUS).getRequestUrl().queryParameter("goodsId"));

        // price, low to high, from the sort popup
        click(home.findViewById(R.id.tv_price));
        // The popup is not a view of the activity, so the latest one is read from the application
        // shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        click(pop.getContentView().findViewById(R.id.tv_prices_down));
        // Choosing an option closes the popup and triggers a new list request.
        assertFalse(pop.isShowing());
        idleUntil(() -> sent(GOODS).get("sortStatus").getAsInt() == 5);
    }

    @Test
    public void revisitingTheMallTabReloadsItsList() {
        backend.answerJson(GOODS, goods(11, "全合成机油", 12.5, false));
        HomeActivity home = open(HomeActivity.class, null);
        click(home.findViewById(R.id.rb_shop));
        RecyclerView list = home.findViewById(R.id.rv_goods);
        idleUntil(() -> row(list, 0) != null);
        // The tab is left and revisited with a new answer queued in between. The same RecyclerView
        // is reused, so the wait checks for the new name rather than for any row.
        click(home.findViewById(R.id.rb_home));
        backend.answerJson(GOODS, goods(12, "防冻液", 30, false));
        click(home.findViewById(R.id.rb_shop));
        idleUntil(() -> row(list, 0) != null && "防冻液".equals(text(row(list, 0), R.id.tv_goods_name)));
    }

    @Test
    public void goodsNoLongerAvailableOpenTheExpiredPageWithRecommendations() {
        backend.answerJson(GOODS, goods(11, "全合成机油", 12.5, false));
        // Status 10 routes the tap to GoodsExpiredActivity instead of the details page.
        backend.answerJson(STATUS, status(10));
        MallListActivity list = open(MallListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.rv_goods);
        idleUntil(() -> row(rows, 0) != null);
        click(row(rows, 0));
        idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent expired = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsExpiredActivity.class.getName(), expired.getComponent().getClassName());

        backend.answerJson(GROUPS, "{\"code\":0,\"msg\":\"\",\"data\":[{\"goodsId\":21,\"groupId\":70,\"mallGoodsImg\":{\"url\":\"http://127.0.0.1/g.png\"},\"goodsName\":\"拼团轮胎\",\"goodsPriceDTO\":{\"showGroupPrice\":300}}]}");
        backend.answerJson(STATUS, status(5));
        // The captured Intent opens the expired page, so the page sees the same extras the list
        // sent.
        GoodsExpiredActivity page = open(GoodsExpiredActivity.class, expired);
        RecyclerView recommend = page.findViewById(R.id.rv_recommend);
        idleUntil(() -> row(recommend, 0) != null);
        assertEquals("拼团轮胎", text(row(recommend, 0), R.id.tv_goods_name));
        // Recommendations are requested with limit 4. Tapping one opens the group details with its
        // goodsId 21.
        assertEquals(4, sent(GROUPS).get("limit").getAsInt());
        click(row(recommend, 0));
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent group = shadowOf(page).getNextStartedActivity();
        assertEquals(GroupGoodsNewDetailActivity.class.getName(), group.getComponent().getClassName());
        assertEquals(21L, group.getLongExtra("goodsId", 0));
    }

    @Test
    public void goodsWithoutAPriceShowNone() {
        backend.answerJson(GOODS, goods(11, "全合成机油", 12.5, false));
        MallListActivity list = open(MallListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.rv_goods);
        idleUntil(() -> row(rows, 0) != null);
        assertEquals("¥ 12.50", text(row(rows, 0), R.id.tv_price));
        // the reloaded row is bound again without a price, so the old one must go
        backend.answerJson(GOODS, goods(12, "防冻液", 30, false).replaceAll(",\"goodsPriceDTO\":\\{[^}]*}", ""));
        // Tapping the sales sort sends a new request, which receives the answer without a price.
        click(list.findViewById(R.id.ll_sale));
        idleUntil(() -> row(rows, 0) != null && "防冻液".equals(text(row(rows, 0), R.id.tv_goods_name)));
        // Empty price text and a hidden original price show that binding clears these views rather
        // than keeping the recycled row's values.
        assertEquals("", text(row(rows, 0), R.id.tv_price));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_original_price).getVisibility());
    }

    @Test
    public void theMemberMallListSortsSearchesAndFiltersByTheChosenCategory() {
        backend.answerJson(GOODS, goods(11, "全合成机油", 12.5, false));
        backend.answerJson(VIP, vip(1, 1));
        backend.answerJson(CATEGORY, "{\"code\":0,\"msg\":\"\",\"data\":[{\"name\":\"保养\",\"children\":[{\"id\":56,\"name\":\"机油\"}]},"
                + "{\"name\":\"轮胎\",\"children\":[{\"id\":57,\"name\":\"夏季胎\"},{\"id\":58,\"name\":\"冬季胎\"}]}]}");
        MallListActivity list = open(MallListActivity.class, null);
        // Waits for both the first list request and the member state, since vip(1, 1) is what
        // hides the banner.
        idleUntil(() -> backend.lastRequest(GOODS) != null && list.findViewById(R.id.ll_vip_recommend).getVisibility() == View.GONE);

        // The sales sort toggles on each tap: the first tap sends sortStatus 2, the second sends
        // 3, and the direction icon appears.
        click(list.findViewById(R.id.ll_sale));
        idleUntil(() -> sent(GOODS).get("sortStatus").getAsInt() == 2);
        click(list.findViewById(R.id.ll_sale));
        idleUntil(() -> sent(GOODS).get("sortStatus").getAsInt() == 3);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_sale_icon).getVisibility());
        ((EditText) list.findViewById(R.id.et_search)).setText("机油");
        click(list.findViewById(R.id.tv_search));
        idleUntil(() -> sent(GOODS).has("key"));
        assertEquals("机油", sent(GOODS).get("key").getAsString());
        assertEquals(1, sent(GOODS).get("pageNum").getAsInt());

        // When no category has been chosen yet, the picker receives -1.
        click(list.findViewById(R.id.iv_category));
        Intent pick = shadowOf(list).getNextStartedActivity();
        assertEquals(-1L, pick.getLongExtra("category", 0));
        // the picker opened with the last choice marks its group and lists that group's children
        pick.putExtra("category", 57L);
        // Group "轮胎" holds ids 57 and 58. Passing 57 selects that group, so row 1 of the second
        // list is 58.
        ChooseCategoryActivity picker = open(ChooseCategoryActivity.class, pick);
        RecyclerView second = picker.findViewById(R.id.rv_category_second);
        idleUntil(() -> row(second, 1) != null);
        assertEquals("冬季胎", text(row(second, 1), R.id.tv_second_category));
        // Picking a child finishes the picker with RESULT_OK and categoryId 58.
        click(row(second, 1));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals(58L, chosen.getLongExtra("categoryId", 0));

        // The picker's result is handed back to the list, which then sends categoryId 58 and shows
        // the category label.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, chosen);
        idleUntil(() -> sent(GOODS).has("categoryId"));
        assertEquals(58, sent(GOODS).get("categoryId").getAsInt());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_category).getVisibility());
    }

    @Test
    public void aGuestTappingTheCartIsAskedToLogIn() {
        // The stored token is cleared so that the list runs as a guest.
        SPManger.putToken("");
        backend.answerJson(GOODS, goods(11, "全合成机油", 12.5, false));
        MallListActivity list = open(MallListActivity.class, null);
        // A dialog appears and no cart activity starts. The banner stays visible because no
        // membership is known.
        click(list.findViewById(R.id.iv_shop_car));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_vip_recommend).getVisibility());
    }

    @Test
    public void detailsAreShownAndTheGoodsGoIntoTheCart() {
        backend.answerJson(DETAIL, detail("好车仓"));
        backend.answerJson(GROUPS, "{\"code\":0,\"msg\":\"\",\"data\":[]}");
        backend.answerJson(VIP, vip(1, 1));
        backend.answerJson(STATUS, status(5));
        backend.answer(ADD, null);
        // channel 1 from the Intent is echoed as sellChannel in the add request checked below.
        Intent intent = new Intent().putExtra("goodsId", 11L).putExtra("channel", 1);
        GoodsDetailsNewActivity page = open(GoodsDetailsNewActivity.class, intent);
        idleUntil(() -> "全合成机油".equals(text(page.getWindow().getDecorView(), R.id.tv_goods_name)));
        assertEquals("¥ 12.50", text(page.getWindow().getDecorView(), R.id.tv_prices));
        assertEquals("加入购物车", text(page.getWindow().getDecorView(), R.id.tv_add_shop_car));
        // The details request body carries goodsId 11, taken from the Intent's long extra.
        assertEquals(11, sent(DETAIL).get("goodsId").getAsInt());
        // The buy button's text depends on the VIP answer, which arrives separately from the
        // details, hence the second wait.
        idleUntil(() -> "立即购买".equals(text(page.getWindow().getDecorView(), R.id.tv_buy_now)));

        click(page.findViewById(R.id.tv_add_shop_car));
        idleUntil(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The add body is a JSON array of lines. After success the cart badge shows.
        String added = backend.lastRequest(ADD).getBody().clone().readUtf8();
        JsonObject line = JsonParser.parseString(added).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(11, line.get("itemId").getAsInt());
        assertEquals(1, line.get("sellChannel").getAsInt());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_amount).getVisibility());

        click(page.findViewById(R.id.tv_buy_now));
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals("taldalor.com.xmen_android_customer.ui.activity.pay.PayActivity", pay.getComponent().getClassName());
        // For a member, buy now goes straight to payment with buyType 1.
        assertEquals(1, pay.getIntExtra("buyType", 0));

        click(page.findViewById(R.id.ll_share));
        // Share opens a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void buyingIsRefusedWithoutAVipOrWhenTheGoodsAreGone() {
        backend.answerJson(DETAIL, detail("一元专区"));
        backend.answerJson(GROUPS, "{\"code\":0,\"msg\":\"\",\"data\":[]}");
        // Non-member, goods status 10, and a supplier whose goods cannot be added to the cart.
        backend.answerError(VIP, 1, "no card");
        backend.answerJson(STATUS, status(10));
        Intent intent = new Intent().putExtra("goodsId", 11L).putExtra("channel", 1);
        GoodsDetailsNewActivity page = open(GoodsDetailsNewActivity.class, intent);
        // Waits for both the VIP-driven button text and the details binding, since they come from
        // separate requests.
        idleUntil(() -> "开通商城会员".equals(text(page.getWindow().getDecorView(), R.id.tv_buy_now))
                && "全合成机油".equals(text(page.getWindow().getDecorView(), R.id.tv_goods_name)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_vip_recommend).getVisibility());

        // the one-yuan corner never goes into the cart
        click(page.findViewById(R.id.tv_add_shop_car));
        assertTrue(ShadowToast.showedToast("该商品不能加入购物车"));
        // For a non-member, buy now opens VipBuyActivity.
        click(page.findViewById(R.id.tv_buy_now));
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyActivity",
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // a member buying goods gone from sale is told so, and no payment opens
        backend.answerJson(VIP, vip(1, 1));
        click(page.findViewById(R.id.tv_buy_now));
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该商品已过期,请重新选购") != null);
        // At no point in this test was an add request sent, neither from the refused cart tap nor
        // from the purchase attempt.
        assertFalse(backend.requests().stream().anyMatch(r -> r.getPath().contains(ADD)));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void detailsWithoutAGoodsIdOrNotYetLoadedDoNotCrash() {
        backend.answerJson(GROUPS, "{\"code\":0,\"msg\":\"\",\"data\":[]}");
        // Without a goodsId extra the page shows only an error toast.
        open(GoodsDetailsNewActivity.class, new Intent().putExtra("channel", 1));
        assertTrue(ShadowToast.showedToast("数据出错"));

        // the details request fails, so the cart has nothing to add
        backend.answerError(DETAIL, 500, "x");
        GoodsDetailsNewActivity page = open(GoodsDetailsNewActivity.class, new Intent().putExtra("goodsId", 11L).putExtra("channel", 1));
        // No details were loaded, so the tap sends no add request.
        click(page.findViewById(R.id.tv_add_shop_car));
        assertNull(backend.lastRequest(ADD));
    }
}
