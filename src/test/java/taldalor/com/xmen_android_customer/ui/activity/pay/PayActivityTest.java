/*
 * Drives the checkout screen through Robolectric against a scripted local backend, from the cart
 * extras to order creation, the pay-sign request and the screen each pay result leads to. setUp
 * scripts the store list and the WeChat sign answer. Each test then scripts the address,
 * order-create and pay-status answers before opening PayActivity; open and checkout record each
 * controller so that close and tearDown can destroy it. A WeChat result is delivered by building
 * WXPayEntryActivity with a PayResp Intent, after which weChatAnswers destroys any screen that is
 * finishing. Waits go through VipBuyTest.idleUntil, and loadingShows tells when the sign answer
 * has been handled.
 */
package taldalor.com.xmen_android_customer.ui.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyTest.idleUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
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
import taldalor.com.xmen_android_customer.data.mall.GoodsPriceDTOBean;
import taldalor.com.xmen_android_customer.data.mall.ShopCarBean;
import taldalor.com.xmen_android_customer.data.mall.ShoppingCarGoodsBean;
import taldalor.com.xmen_android_customer.data.mine.address.AddressBean;
import taldalor.com.xmen_android_customer.ui.activity.mine.address.AddressListActivity;
import taldalor.com.xmen_android_customer.ui.activity.order.GoodsOrderDetailsActivity;
import taldalor.com.xmen_android_customer.ui.activity.order.GroupPaySuccessActivity;
import taldalor.com.xmen_android_customer.ui.activity.order.MallPaySuccessActivity;
import taldalor.com.xmen_android_customer.ui.activity.order.OrderListActivity;
import taldalor.com.xmen_android_customer.wxapi.WXPayEntryActivity;

/** Checkout and its pay channels: WeChat answers through WXPayEntryActivity, Alipay through the pay-status check. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    /**
     * Backend paths used both to script answers and to look up recorded requests through
     * lastRequest.
     */
    static final String ADDRESS = "crm/member/address/getDefaultAddress";
    static final String STORES = "merchant/store/getStoreByMallOrder";
    static final String CREATE = "mall/order/create";
    static final String CREATE_GROUP = "mall/order/createWithGroup";
    static final String WECHAT_SIGN = "aggregate/pay/wechat/app";
    static final String ALI_SIGN = "aggregate/pay/alipay/app";
    static final String IS_PAID = "aggregate/pay/isPaid";

    /**
     * A fresh backend is started for each test in setUp and shut down in tearDown.
     */
    private BackendStandIn backend;
    /**
     * Holds every controller opened in a test; close removes its entry, so tearDown never destroys
     * a screen twice.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStandIn.start();
        // Image URLs resolve against the same base as the goods image paths built in goods.
        UrlsManager.IMG_URL = UrlsManager.BASE_URL;
        // The login token and member id are written before any screen is opened.
        SPManger.putToken("tk");
        SPManger.setMemberId(9);
        // Scripted for every test because checkout waits for tv_store_name to fill; without this
        // answer it would never return. Store id 5 is what a buyType 3 order later sends as
        // storeId.
        backend.answerJson(STORES, "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":5,\"name\":\"高新店\"}]}");
        // A full sign map for the WeChat request; noAddressAndItemAmountsAreChecked overrides it
        // with an empty map, since it only checks the create body.
        Map<String, Object> sign = new HashMap<>();
        sign.put("appid", "wx-app");
        sign.put("partnerid", "p1");
        sign.put("prepayid", "pre1");
        sign.put("noncestr", "n1");
        sign.put("timestamp", "1700000000");
        sign.put("sign", "s1");
        backend.answer(WECHAT_SIGN, sign);
    }

    @After
    public void tearDown() {
        // Destroys the screens still open, then idles the main looper so destroy-time work runs
        // before the backend stops.
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        ShadowLooper.idleMainLooper();
        backend.shutdown();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() moves the screen through its startup lifecycle to resumed and visible, so views
        // and first requests are in place when this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Matches by identity; it returns right after removing, so the for-each never advances over a
     * list it has just changed.
     */
    private void close(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.destroy();
                started.remove(controller);
                return;
            }
        }
    }

    /** Scrolls to the pay ways under the list and picks WeChat. */
    private static void chooseWeChat(PayActivity pay) {
        RecyclerView rows = pay.findViewById(R.id.rv_settlement_car);
        // The pay ways are the list's last row, so scrolling there and idling makes the
        // RecyclerView bind that row before ll_wechat is looked up.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.ll_wechat).performClick();
        // Both marks are checked, so a tap that only shows the WeChat mark without hiding the
        // Alipay one fails here.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.iv_select_wechat).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.iv_select_ali).getVisibility());
    }

    /** A loading dialog shows; once it is down after the sign request, the sign answer has been handled. */
    public static boolean loadingShows() {
        // getShownDialogs also keeps dialogs that have since been dismissed, so the isShowing
        // filter is needed; progressBar2 tells the loading dialog apart from other dialogs.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.progressBar2) != null);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static JsonObject body(BackendStandIn backend, String path) {
        // Reads a clone of the recorded body so it stays readable; the same request is parsed
        // again and again inside idleUntil conditions.
        return JsonParser.parseString(backend.lastRequest(path).getBody().clone().readUtf8()).getAsJsonObject();
    }

    /** The Intent the WeChat app sends back to the app's wxapi.WXPayEntryActivity after a PayReq. */
    public static Intent weChatPayAnswer(int errCode) {
        PayResp resp = new PayResp();
        // The tests use 0 for a paid result, -1 for a failed one and -2 for a cancelled one.
        resp.errCode = errCode;
        resp.prepayId = "pre1";
        Bundle bundle = new Bundle();
        // The response fields travel as Bundle extras, next to the message fields set below.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        return intent;
    }

    /** The WeChat app answers; as on a device, a screen that finishes is then destroyed. */
    private void weChatAnswers(int errCode) {
        // Only create is run: the entry screen handles the Intent and finishes at once, as the
        // assertion checks, and it is not added to started.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, weChatPayAnswer(errCode)).create().get();
        assertTrue(entry.isFinishing());
        // Iterates over a copy because close removes entries from started.
        for (ActivityController<?> controller : new ArrayList<>(started)) {
            if (controller.get().isFinishing()) {
                close(controller.get());
            }
        }
    }

    private static Intent nextStarted(Activity activity) {
        // peek leaves the start in place while polling; get then consumes it, so a later call sees
        // the next one.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Every item gets groupId 66, which the group test reads back. price is the normal unit price
     * and groupPrice the one a buyType 2 total uses: goods(11, 9.9, 8.5, 2, true) totals 2 x 8.5 =
     * 17.00 there.
     */
    private static ShoppingCarGoodsBean goods(long itemId, double price, double groupPrice, int amount, boolean selected) {
        ShoppingCarGoodsBean goods = new ShoppingCarGoodsBean();
        goods.setItemId(itemId);
        goods.setItemName("商品" + itemId);
        goods.setItemType(1);
        goods.setSellChannel(1);
        goods.setBuyAmount(amount);
        goods.setSelect(selected);
        goods.setGroupId(66);
        goods.setImgUrl(UrlsManager.BASE_URL + "img/" + itemId + ".png");
        GoodsPriceDTOBean price1 = new GoodsPriceDTOBean();
        price1.setValidBuyPrice(price);
        price1.setGroupPrice(groupPrice);
        goods.setGoodsPriceDTO(price1);
        return goods;
    }

    /**
     * The varargs items are copied into the list the cart bean carries.
     */
    private static ShopCarBean store(long supplierId, ShoppingCarGoodsBean... items) {
        ShopCarBean bean = new ShopCarBean();
        bean.setSupplierId(supplierId);
        bean.setSupplierName("供应商" + supplierId);
        List<ShoppingCarGoodsBean> list = new ArrayList<>();
        for (ShoppingCarGoodsBean item : items) {
            list.add(item);
        }
        bean.setShoppingCartItemList(list);
        return bean;
    }

    /**
     * Set only by defaultAddress; JUnit makes a new instance for each test, so it starts false
     * every time.
     */
    private boolean hasAddress;

    private void defaultAddress() {
        hasAddress = true;
        AddressBean address = new AddressBean();
        address.setName("张三");
        address.setMobile("13800000000");
        address.setPname("陕西省");
        address.setCname("西安市");
        address.setDname("雁塔区");
        address.setAddress("科技路1号");
        backend.answer(ADDRESS, address);
    }

    /** Opens the checkout the way the carts do, with the cart and buyType extras. */
    private PayActivity checkout(int buyType, ShopCarBean... stores) {
        ArrayList<ShopCarBean> beans = new ArrayList<>();
        for (ShopCarBean bean : stores) {
            beans.add(bean);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        intent.putParcelableArrayListExtra("shopCarBeans", beans);
        intent.putExtra("buyType", buyType);
        PayActivity pay = open(PayActivity.class, intent);
        // Waits for the store name and, only when an address was scripted, for the name row; with
        // no address tv_name stays empty, so waiting on it would never end.
        idleUntil(() -> !"".equals(text(pay, R.id.tv_store_name)) && (!hasAddress || !"".equals(text(pay, R.id.tv_name))));
        return pay;
    }

    @Test
    public void cartCheckoutPaidWithWeChatOpensMallPaySuccess() {
        defaultAddress();
        // The create answer is the id text; several ids come comma-separated, as in "201,202".
        backend.answer(CREATE, "101");
        backend.answer(IS_PAID, true);
        // Items 12 and 13 are unselected, so supplier 8 drops out and supplier 7 keeps one line.
        PayActivity pay = checkout(0,
                store(7, goods(11, 9.9, 8, 2, true), goods(12, 3, 2, 1, false)),
                store(8, goods(13, 5, 4, 1, false)));

        assertEquals("张三  13800000000", text(pay, R.id.tv_name));
        assertEquals("陕西省西安市雁塔区科技路1号", text(pay, R.id.tv_address));
        assertEquals(View.GONE, pay.findViewById(R.id.ll_store).getVisibility());
        // only the selected item of the first supplier is left: 2 x 9.90
        RecyclerView rows = pay.findViewById(R.id.rv_settlement_car);
        // One supplier row between a leading row and the pay-way row; supplier 8, with nothing
        // selected, gets no row.
        assertEquals(1 + 1 + 1, rows.getAdapter().getItemCount());
        assertEquals("¥ 19.80", text(pay, R.id.tv_order_money));

        chooseWeChat(pay);
        pay.findViewById(R.id.tv_pay).performClick();
        // The sign request alone is not enough: the loading dialog going down is what shows its
        // answer was handled.
        idleUntil(() -> backend.lastRequest(WECHAT_SIGN) != null && !loadingShows());
        JsonObject order = body(backend, CREATE);
        // A cart checkout with buyType 0 sends fromShoppingCart 2; the store purchase with buyType
        // 3 sends 3.
        assertEquals(2, order.get("fromShoppingCart").getAsInt());
        assertEquals(1, order.getAsJsonArray("mallOrderItemList").size());
        JsonObject line = order.getAsJsonArray("mallOrderItemList").get(0).getAsJsonObject();
        assertEquals(11, line.get("itemId").getAsLong());
        assertEquals(2, line.get("buyAmount").getAsInt());
        assertEquals(9.9, line.get("sellUnitPrice").getAsDouble(), 0);
        assertEquals("张三", order.getAsJsonObject("mallOrderExpressVO").get("receiverName").getAsString());
        JsonObject sign = body(backend, WECHAT_SIGN);
        // The same business type 6 comes back as a query parameter on the pay-status check.
        assertEquals(6, sign.get("orderBusinessType").getAsInt());
        assertEquals(101, sign.getAsJsonArray("orderIdList").get(0).getAsLong());
        // Nothing is started until WeChat answers.
        assertNull(shadowOf(pay).getNextStartedActivity());

        // Code 0 leads to the pay-status check, which is scripted to answer true, and then to
        // MallPaySuccessActivity with the ids as text.
        weChatAnswers(0);
        Intent next = nextStarted(pay);
        assertTrue(pay.isFinishing());
        HttpUrl check = backend.lastRequest(IS_PAID).getRequestUrl();
        assertEquals("101", check.queryParameter("orderId"));
        assertEquals("6", check.queryParameter("orderBusinessType"));
        assertEquals(MallPaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("ids"));

        // The success screen is opened with the received Intent; its details button turns the id
        // text "101" into the long 101.
        MallPaySuccessActivity success = open(MallPaySuccessActivity.class, next);
        success.findViewById(R.id.tv_order_details).performClick();
        Intent details = shadowOf(success).getNextStartedActivity();
        assertEquals(GoodsOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(101L, details.getLongExtra("orderId", 0));
    }

    @Test
    public void noAddressAndItemAmountsAreChecked() {
        // An error answer for the default address leaves the screen asking for one.
        backend.answerError(ADDRESS, 1, "无默认地址");
        // Amount 1 is the floor: minus only shows a toast, and add raises it to 2, so 2 x 9.90 =
        // 19.80.
        PayActivity pay = checkout(0, store(7, goods(11, 9.9, 8, 1, true)));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_select_address).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.ll_address).getVisibility());

        RecyclerView stores = pay.findViewById(R.id.rv_settlement_car);
        // Adapter position 1 is the supplier row, which holds its own nested goods list.
        RecyclerView goods = stores.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_goods);
        View row = goods.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.iv_minus).performClick();
        assertTrue(ShadowToast.showedToast("不能再少了"));
        row.findViewById(R.id.iv_add).performClick();
        assertEquals("¥ 19.80", text(pay, R.id.tv_order_money));

        pay.findViewById(R.id.tv_pay).performClick();
        // Idling lets the toast post; no create request may go out without an address.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("请选择收货地址"));
        assertNull(backend.lastRequest(CREATE));

        // the address list picks one for the order
        ((View) pay.findViewById(R.id.tv_select_address).getParent()).performClick();
        // Tapping the prompt's parent opens the address list, whose Intent is then answered
        // through receiveResult.
        Intent pick = shadowOf(pay).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), pick.getComponent().getClassName());
        AddressBean chosen = new AddressBean();
        chosen.setName("李四");
        chosen.setMobile("13900000000");
        chosen.setPname("广东省");
        chosen.setCname("深圳市");
        chosen.setDname("南山区");
        chosen.setAddress("海岸城2号");
        // Delivers the result as onActivityResult would, carrying the chosen AddressBean under
        // "address".
        shadowOf(pay).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", chosen));
        assertEquals("李四  13900000000", text(pay, R.id.tv_name));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_address).getVisibility());
        backend.answer(CREATE, "701");
        backend.answer(WECHAT_SIGN, new HashMap<String, Object>());
        chooseWeChat(pay);
        pay.findViewById(R.id.tv_pay).performClick();
        // Only the create request is awaited, since this test checks the address in its body.
        idleUntil(() -> backend.lastRequest(CREATE) != null);
        assertEquals("海岸城2号", body(backend, CREATE).getAsJsonObject("mallOrderExpressVO").get("address").getAsString());
    }

    @Test
    public void weChatFailureOrCancelLeavesTheOrdersUnpaid() {
        defaultAddress();
        // two suppliers give two orders: a failed payment opens the order list
        backend.answer(CREATE, "201,202");
        // Both suppliers have a selected item, so one checkout creates two orders.
        PayActivity two = checkout(0, store(7, goods(11, 9.9, 8, 1, true)), store(8, goods(13, 5, 4, 1, true)));
        chooseWeChat(two);
        two.findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> backend.lastRequest(WECHAT_SIGN) != null && !loadingShows());
        assertEquals(2, body(backend, WECHAT_SIGN).getAsJsonArray("orderIdList").size());
        // With two orders a failure toasts and opens the order list rather than a single order.
        weChatAnswers(-1);
        idleUntil(two::isFinishing);
        assertTrue(ShadowToast.showedToast("支付异常"));
        assertEquals(OrderListActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        // The backend keeps the first payment's requests, so the wait below also requires one
        // order id to skip that stale sign request.
        close(two);

        // one order: a cancelled payment opens that order's details
        backend.answer(CREATE, "301");
        PayActivity one = checkout(0, store(7, goods(11, 9.9, 8, 1, true)));
        chooseWeChat(one);
        one.findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> backend.lastRequest(WECHAT_SIGN) != null && body(backend, WECHAT_SIGN).getAsJsonArray("orderIdList").size() == 1
                && !loadingShows());
        weChatAnswers(-2);
        idleUntil(one::isFinishing);
        assertTrue(ShadowToast.showedToast("取消支付"));
        Intent next = shadowOf(one).getNextStartedActivity();
        assertEquals(GoodsOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(301L, next.getLongExtra("orderId", 0));
        // Neither a failed nor a cancelled payment asks for the pay status.
        assertNull(backend.lastRequest(IS_PAID));
    }

    @Test
    public void alipayAnsweredUnpaidOpensTheOrder() {
        defaultAddress();
        backend.answer(CREATE, "401");
        Map<String, Object> payUrl = new HashMap<>();
        payUrl.put("payUrl", "{\"qrCode\":\"https://qr.alipay.com/bax401\"}");
        backend.answer(ALI_SIGN, payUrl);
        backend.answer(IS_PAID, false);
        // Built by hand instead of through checkout so the controller stays at hand for pause and
        // resume.
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, cartIntent(0)).setup();
        started.add(controller);
        PayActivity pay = controller.get();
        // Only the name is awaited; this flow does not use the store name.
        idleUntil(() -> !"".equals(text(pay, R.id.tv_name)));
        // Alipay is preselected
        pay.findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> backend.lastRequest(ALI_SIGN) != null);
        // Idles once more so the sign answer is handled before its body is checked.
        ShadowLooper.idleMainLooper();
        JsonObject sign = body(backend, ALI_SIGN);
        // The Alipay sign request carries payChannel 21 and the created order id.
        assertEquals(21, sign.get("payChannel").getAsInt());
        assertEquals(401, sign.getAsJsonArray("orderIdList").get(0).getAsLong());
        // no Alipay app here
        idleUntil(() -> ShadowToast.showedToast("请安装支付宝支付"));

        // back on the screen, the user closes the waiting dialog; the backend is still asked and answers unpaid
        controller.pause().resume();
        assertTrue(loadingShows());
        // Cancelling the dialog still sends the pay-status check; its false answer finishes the
        // screen and opens the order's details.
        ShadowDialog.getShownDialogs().forEach(Dialog::cancel);
        idleUntil(pay::isFinishing);
        assertEquals("401", backend.lastRequest(IS_PAID).getRequestUrl().queryParameter("orderId"));
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(GoodsOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(401L, next.getLongExtra("orderId", 0));
    }

    /**
     * The same single-item cart as a checkout with supplier 7, returned unopened.
     */
    private Intent cartIntent(int buyType) {
        ArrayList<ShopCarBean> beans = new ArrayList<>();
        beans.add(store(7, goods(11, 9.9, 8, 1, true)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        intent.putParcelableArrayListExtra("shopCarBeans", beans);
        intent.putExtra("buyType", buyType);
        return intent;
    }

    @Test
    public void storePurchaseAndGroupPurchase() {
        defaultAddress();
        backend.answer(CREATE, "501");
        // buyType 3 is a store purchase: the store row shows and the order carries the chosen
        // store.
        PayActivity storeBuy = checkout(3, store(7, goods(11, 9.9, 8, 3, true)));
        assertEquals(View.VISIBLE, storeBuy.findViewById(R.id.ll_store).getVisibility());
        assertEquals("高新店", text(storeBuy, R.id.tv_store_name));
        chooseWeChat(storeBuy);
        storeBuy.findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> backend.lastRequest(WECHAT_SIGN) != null);
        JsonObject order = body(backend, CREATE);
        // Store id 5 and its name come from the store list scripted in setUp.
        assertEquals(5, order.get("storeId").getAsLong());
        assertEquals(3, order.get("fromShoppingCart").getAsInt());
        // Closed before the group checkout, so only one PayActivity is open at a time.
        close(storeBuy);

        // a group purchase totals the group price and is paid into the group page
        backend.answer(CREATE_GROUP, "601");
        backend.answer(IS_PAID, true);
        PayActivity group = checkout(2, store(7, goods(11, 9.9, 8.5, 2, true)));
        // The group price counts here, not the unit price: 2 x 8.50 = 17.00.
        assertEquals("¥ 17.00", text(group, R.id.tv_order_money));
        chooseWeChat(group);
        group.findViewById(R.id.tv_pay).performClick();
        // The store purchase already left a sign request for 501, so the wait requires one
        // carrying 601, and the dialog gone.
        idleUntil(() -> backend.lastRequest(CREATE_GROUP) != null
                && body(backend, WECHAT_SIGN).getAsJsonArray("orderIdList").get(0).getAsLong() == 601
                && !loadingShows());
        // The group order nests its group id and amount under groupOrderDTO.
        JsonObject groupOrder = body(backend, CREATE_GROUP).getAsJsonObject("groupOrderDTO");
        assertEquals(66, groupOrder.get("groupId").getAsLong());
        assertEquals(2, groupOrder.get("buyAmount").getAsInt());
        weChatAnswers(0);
        // Paid and confirmed, the group order opens GroupPaySuccessActivity with its id as a long.
        Intent next = nextStarted(group);
        assertEquals("601", backend.lastRequest(IS_PAID).getRequestUrl().queryParameter("orderId"));
        assertEquals(GroupPaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(601L, next.getLongExtra("orderId", 0));
    }
}
