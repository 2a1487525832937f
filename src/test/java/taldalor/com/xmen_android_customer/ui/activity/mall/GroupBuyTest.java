/*
 * Robolectric tests for GroupListActivity and GroupGoodsNewDetailActivity: starting a group,
 * joining an open one, buying alone, and the countdowns. detail builds the details answer from a
 * group status, a start time and a sponsor member id, with one open group created now. openDetail
 * queues that answer plus an empty recommendation list and a VIP error, opens the page for goods
 * 21 and group 70, and waits for the name to bind. Tapping start or join calls the JOINED check
 * first. Only then is PayActivity started with a buyType and one line, which lineOf reads back.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.mall.ShopCarBean;
import taldalor.com.xmen_android_customer.data.mall.ShoppingCarGoodsBean;

/** Group-buy list and group-buy details: start or join a group, buy alone, the countdowns. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest extends MallTestBase {
    private static final String PAGE = "mall/appMallGoods/getAppMallGroupPage";
    private static final String DETAIL = "mall/appMallGoods/getAppMallGroupDetail";
    private static final String JOINED = "mall/group/validGroupJoined";
    private static final String PAY = "taldalor.com.xmen_android_customer.ui.activity.pay.PayActivity";

    /**
     * Prices are 280 group, 260 card group, 300 shown group and 400 invalid. Group 70 has 5 left,
     * and its single joined entry 501 is sponsored by the given member id. createTime is the
     * current time, so the day-long countdown starts near 23:59:59.
     */
    private static String detail(int groupStatus, long startTime, long sponsor) {
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"goodsPriceDTO\":{\"groupPrice\":280,\"cardGroupPrice\":260,\"showGroupPrice\":300,\"invalidBuyPrice\":400},"
                + "\"mallGoodsImgList\":[{\"url\":\"http://127.0.0.1/t.png\"}],\"mallGoods\":{\"id\":21,\"goodsName\":\"拼团轮胎\",\"content\":\"<p>胎</p>\","
                + "\"purchaseMultiple\":1,\"status\":5,\"supplierId\":4,\"supplierName\":\"好车仓\",\"unit\":\"条\"},"
                + "\"mallGoodsGroup\":{\"id\":70,\"goodsId\":21,\"groupStatus\":" + groupStatus + ",\"balanceGroupAmount\":5,\"startTime\":" + startTime + "},"
                + "\"mallGoodsGroupJoinedList\":[{\"id\":501,\"goodsGroupId\":70,\"sponsorMemberId\":" + sponsor + ",\"sponsorMemberName\":\"王小二\","
                + "\"createTime\":" + System.currentTimeMillis() + "}]}}";
    }

    /**
     * Sets VIP status 0 and answers VIP with an error, so every page opened through this helper
     * belongs to a non-member. Answers are queued before open so the page's loading requests find
     * them.
     */
    private GroupGoodsNewDetailActivity openDetail(String answer) {
        SPManger.putVipStatus(0);
        backend.answerJson(DETAIL, answer);
        backend.answerJson("mall/appMallGoods/getAppMallGroupList", "{\"code\":0,\"msg\":\"\",\"data\":[]}");
        backend.answerError(VIP, 1, "no card");
        Intent intent = new Intent().putExtra("goodsId", 21L).putExtra("groupId", 70L).putExtra("channel", 1);
        GroupGoodsNewDetailActivity page = open(GroupGoodsNewDetailActivity.class, intent);
        idleUntil(() -> "拼团轮胎".equals(text(page.getWindow().getDecorView(), R.id.tv_goods_name)));
        return page;
    }

    /**
     * Returns the first line of the first store in the payment Intent; it throws if the list extra
     * is missing or empty.
     */
    private static ShoppingCarGoodsBean lineOf(Intent pay) {
        ArrayList<ShopCarBean> beans = pay.getParcelableArrayListExtra("shopCarBeans");
        return beans.get(0).getShoppingCartItemList().get(0);
    }

    @Test
    public void theGroupListOpensTheGroupDetails() {
        // The group page is answered through the goods helper. Its row opens details with goodsId
        // 21 and groupId 70.
        backend.answerJson(PAGE, goods(21, "拼团轮胎", 300, false));
        GroupListActivity list = open(GroupListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.rv_goods);
        idleUntil(() -> row(rows, 0) != null);
        assertEquals("拼团轮胎", text(row(rows, 0), R.id.tv_goods_name));
        assertEquals("¥ 300.00", text(row(rows, 0), R.id.tv_price));
        click(row(rows, 0));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(GroupGoodsNewDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(21L, next.getLongExtra("goodsId", 0));
        assertEquals(70L, next.getLongExtra("groupId", 0));
        click(list.findViewById(R.id.iv_shop_car));
        assertEquals(ShopCarActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMemberStartsAGroupOrBuysAlone() {
        // JOINED answers with no data, which lets both flows continue to payment.
        backend.answer(JOINED, null);
        backend.answerJson(STATUS, status(5));
        GroupGoodsNewDetailActivity page = openDetail(detail(1, 0, 33));
        View decor = page.getWindow().getDecorView();
        // The page shows the group price of 280, not the shown price of 300.
        assertEquals("¥ 280.00", text(decor, R.id.tv_price));
        assertEquals("2人拼", text(decor, R.id.tv_condition));
        assertEquals("剩余: 5", text(decor, R.id.tv_remaining_amount));
        assertEquals("1人", text(decor, R.id.tv_group_amount));

        // Starting a group sends only groupId 70. groupJoinedId is absent because no existing
        // group was chosen.
        click(page.findViewById(R.id.ll_button));
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        HttpUrl sent = backend.lastRequest(JOINED).getRequestUrl();
        assertEquals("70", sent.queryParameter("groupId"));
        assertNull(sent.queryParameter("groupJoinedId"));
        Intent group = shadowOf(page).getNextStartedActivity();
        assertEquals(PAY, group.getComponent().getClassName());
        // buyType 2 marks a group purchase, and the line carries groupId 70.
        assertEquals(2, group.getIntExtra("buyType", 0));
        assertEquals(70L, lineOf(group).getGroupId());

        // Buying alone sends buyType 1, with sellChannel 1 on the line.
        click(page.findViewById(R.id.ll_normal_buy));
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent alone = shadowOf(page).getNextStartedActivity();
        assertEquals(1, alone.getIntExtra("buyType", 0));
        assertEquals(1, lineOf(alone).getSellChannel());
    }

    @Test
    public void joiningAFullGroupStartsANewOneAndOwnGroupsCantBeJoined() {
        // This code on the join check is handled as a full group.
        backend.answerJson(JOINED, "{\"code\":30000067,\"msg\":\"full\"}");
        GroupGoodsNewDetailActivity page = openDetail(detail(1, 0, 33));
        RecyclerView groups = page.findViewById(R.id.rv_group);
        idleUntil(() -> row(groups, 0) != null);
        // The sponsor name is masked after its first character.
        assertEquals("王**", text(row(groups, 0), R.id.tv_name));
        // a group lasts a day from its creation
        idleUntil(() -> text(row(groups, 0), R.id.tv_remaining_time).startsWith("剩余 23:59:"));
        click(row(groups, 0).findViewById(R.id.tv_join));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "参与王小二的拼团") != null);
        // Confirming sends groupJoinedId 501. The full-group answer raises a dialog offering a new
        // group, and confirming that dialog opens payment as a group buy.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_join));
        idleUntil(() -> backend.lastRequest(JOINED) != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该团已成,您将发起新的拼团") != null);
        assertEquals("501", backend.lastRequest(JOINED).getRequestUrl().queryParameter("groupJoinedId"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PAY, pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra("buyType", 0));

        // With sponsor 9 the open group counts as the viewer's own, so joining is refused with a
        // toast.
        GroupGoodsNewDetailActivity own = openDetail(detail(1, 0, 9));
        RecyclerView mine = own.findViewById(R.id.rv_group);
        idleUntil(() -> row(mine, 0) != null);
        click(row(mine, 0).findViewById(R.id.tv_join));
        assertTrue(ShadowToast.showedToast("不能参加自己的团购哦"));
    }

    @Test
    public void withNoOpenGroupsNoGroupRowsShow() {
        // The regex empties the joined list, so the group count row hides and the group list is
        // not shown.
        GroupGoodsNewDetailActivity page = openDetail(detail(1, 0, 33).replaceAll("JoinedList\":\\[.*\\]", "JoinedList\":[]"));
        assertEquals(View.GONE, page.findViewById(R.id.ll_group_amount).getVisibility());
        assertFalse(page.findViewById(R.id.rv_group).isShown());
    }

    @Test
    public void startingAGroupAfterBackingOutOfAJoinPaysTheGroupPrice() {
        backend.answer(JOINED, null);
        GroupGoodsNewDetailActivity page = openDetail(detail(1, 0, 33));
        RecyclerView groups = page.findViewById(R.id.rv_group);
        idleUntil(() -> row(groups, 0) != null);
        // Joining an existing group pays the shown group price of 300. Starting a group afterwards
        // pays 280, showing that the joined price is not left on the line.
        click(row(groups, 0).findViewById(R.id.tv_join));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_join));
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(300, lineOf(shadowOf(page).getNextStartedActivity()).getGoodsPriceDTO().getGroupPrice(), 0);

        click(page.findViewById(R.id.ll_button));
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(280, lineOf(shadowOf(page).getNextStartedActivity()).getGoodsPriceDTO().getGroupPrice(), 0);
    }

    @Test
    public void aGroupNotStartedCountsDownAndCantBeJoinedYet() {
        // groupStatus 0 with a start two hours from now. The countdown takes the place of the
        // price and reads 01:59 after a moment.
        GroupGoodsNewDetailActivity page = openDetail(detail(0, System.currentTimeMillis() + 2 * 3600 * 1000L, 33));
        idleUntil(() -> text(page.getWindow().getDecorView(), R.id.tv_price).startsWith("剩余 01:59:"));
        assertEquals(View.GONE, page.findViewById(R.id.ll_normal_buy).getVisibility());
        // Starting a group is refused with a toast, and no JOINED request is sent.
        click(page.findViewById(R.id.ll_button));
        assertTrue(ShadowToast.showedToast("团购活动未开始,请耐心等待"));
        assertNull(backend.lastRequest(JOINED));
    }
}
