/*
 * Declares, as Retrofit annotations, each HTTP request the app sends to its backend: member login,
 * cars, store and platform cards, mall goods and carts, orders and refunds, payment signing and
 * status checks, wallet, addresses, stores, activities, antifreeze records, invoices and version
 * checks. Nothing here runs by itself. A Retrofit instance built elsewhere turns the interface
 * into a working client, and callers subscribe to the returned Observables. Many flows span
 * several methods: a create call returns an order value, a signing call takes order identifiers or
 * a trade number, and a status call later takes an orderId. The interface keeps no state between
 * calls.
 */
package taldalor.com.xmen_android_customer.network;

import taldalor.com.xmen_android_customer.adapter.vip.VipInvoiceBean;
import taldalor.com.xmen_android_customer.base.data.BaseData;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.data.ActivityOrderBeanOrder;
import taldalor.com.xmen_android_customer.data.activitything.ActivityOrderDetailBean;
import taldalor.com.xmen_android_customer.data.activitything.ActivityOrderThingPageInfo;
import taldalor.com.xmen_android_customer.data.activitything.ActivityThingBean;
import taldalor.com.xmen_android_customer.data.activitything.ReceiveActivityResultBean;
import taldalor.com.xmen_android_customer.data.apply.StoreApplyInfoBean;
import taldalor.com.xmen_android_customer.data.apply.StoreApplyStatus;
import taldalor.com.xmen_android_customer.data.card.VipCardUpListBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarInfo;
import taldalor.com.xmen_android_customer.data.carinfo.CarPageInfo;
import taldalor.com.xmen_android_customer.data.carinfo.CarSystemBeans;
import taldalor.com.xmen_android_customer.data.carinfo.CheckCarStatus;
import taldalor.com.xmen_android_customer.data.home.HomeActivityInfoBean;
import taldalor.com.xmen_android_customer.data.home.HomeAdvertisingBeanItem;
import taldalor.com.xmen_android_customer.data.home.HomeAllAdvertisingBean;
import taldalor.com.xmen_android_customer.data.login.AccessTokenBean;
import taldalor.com.xmen_android_customer.data.login.LoginSuccessBean;
import taldalor.com.xmen_android_customer.data.maintenance.MaintenanceInfoBean;
import taldalor.com.xmen_android_customer.data.maintenance.WashCarStoreNewBeanInfo;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsBean;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsListBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsFirstCategoryBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsStatus;
import taldalor.com.xmen_android_customer.data.mall.GroupGoodsDetailsBean;
import taldalor.com.xmen_android_customer.data.mall.MallGoodsDetailsBean;
import taldalor.com.xmen_android_customer.data.mall.ShopCarBean;
import taldalor.com.xmen_android_customer.data.mine.CardsBean;
import taldalor.com.xmen_android_customer.data.mine.MemberBean;
import taldalor.com.xmen_android_customer.data.mine.MinePageBean;
import taldalor.com.xmen_android_customer.data.mine.activityorder.ActivityOrderBean;
import taldalor.com.xmen_android_customer.data.mine.activityorder.CouponBean;
import taldalor.com.xmen_android_customer.data.mine.activityorder.CouponShareBean;
import taldalor.com.xmen_android_customer.data.mine.addcar.VehileIdBean;
import taldalor.com.xmen_android_customer.data.mine.address.AddressBean;
import taldalor.com.xmen_android_customer.data.mine.antifreeze.AntifreezeLogBean;
import taldalor.com.xmen_android_customer.data.mine.antifreeze.AntifreezeOrderBean;
import taldalor.com.xmen_android_customer.data.mine.antifreeze.AntifreezePageBean;
import taldalor.com.xmen_android_customer.data.mine.card.MemberCardDetailsBean;
import taldalor.com.xmen_android_customer.data.mine.card.StoreCardDetailsBean;
import taldalor.com.xmen_android_customer.data.mine.detectionorder.DetectionOrderPageInfo;
import taldalor.com.xmen_android_customer.data.mine.oilInsurance.OilInsuranceBean;
import taldalor.com.xmen_android_customer.data.mine.pickandcheckorder.PickAndCheckCarPageInfo;
import taldalor.com.xmen_android_customer.data.mine.settlement.SettlementOrderPageInfo;
import taldalor.com.xmen_android_customer.data.mine.wallet.MineWalletBean;
import taldalor.com.xmen_android_customer.data.mine.wallet.WalletInfoBean;
import taldalor.com.xmen_android_customer.data.mine.wallet.WithdrawBean;
import taldalor.com.xmen_android_customer.data.mine.workorder.WorkOrderPagerInfoBean;
import taldalor.com.xmen_android_customer.data.order.MallOrderDetailsBean;
import taldalor.com.xmen_android_customer.data.order.OrderInfo;
import taldalor.com.xmen_android_customer.data.order.RefundOrderBean;
import taldalor.com.xmen_android_customer.data.pay.AliPayParams;
import taldalor.com.xmen_android_customer.data.pay.AliSignDate;
import taldalor.com.xmen_android_customer.data.pay.OrderPaySatus;
import taldalor.com.xmen_android_customer.data.pay.StoreBuyBean;
import taldalor.com.xmen_android_customer.data.pay.WechatPayParams;
import taldalor.com.xmen_android_customer.data.platform.CarPlatformCardInfo;
import taldalor.com.xmen_android_customer.data.request.AddCarParams;
import taldalor.com.xmen_android_customer.data.request.ApplyStoreMemberParams;
import taldalor.com.xmen_android_customer.data.request.CreateGoodOrderPrams;
import taldalor.com.xmen_android_customer.data.request.CreateGroupOrderParams;
import taldalor.com.xmen_android_customer.data.request.GeneralGoodsListParams;
import taldalor.com.xmen_android_customer.data.request.HomeGroupListParams;
import taldalor.com.xmen_android_customer.data.request.InvoiceRequestParams;
import taldalor.com.xmen_android_customer.data.request.MallGoodsDetailsParams;
import taldalor.com.xmen_android_customer.data.request.ReceiveActivityItemParams;
import taldalor.com.xmen_android_customer.data.request.RefundOrderParams;
import taldalor.com.xmen_android_customer.data.request.SubmitStoreWorkOrderParams;
import taldalor.com.xmen_android_customer.data.request.WithdrawParams;
import taldalor.com.xmen_android_customer.data.store.CreateStoreAutoWorkBean;
import taldalor.com.xmen_android_customer.data.store.CreateStoreCardOrder;
import taldalor.com.xmen_android_customer.data.store.CreateWorkOrderBean;
import taldalor.com.xmen_android_customer.data.store.SearchStoreBean;
import taldalor.com.xmen_android_customer.data.store.StoreActivityDetailsBean;
import taldalor.com.xmen_android_customer.data.store.StoreActivityListBean;
import taldalor.com.xmen_android_customer.data.store.StoreCardDetailsBeans;
import taldalor.com.xmen_android_customer.data.store.StoreCardListBean;
import taldalor.com.xmen_android_customer.data.store.StoreDetailsInfoBean;
import taldalor.com.xmen_android_customer.data.store.StoreListDataBean;
import taldalor.com.xmen_android_customer.data.store.StoreWashBeautyListBean;
import taldalor.com.xmen_android_customer.data.store.WashCarStorePageBean;
import taldalor.com.xmen_android_customer.data.version.VersionInfoBean;
import taldalor.com.xmen_android_customer.data.vipcard.CardFeePageinfoBean;
import taldalor.com.xmen_android_customer.data.vipcard.InvoiceMemberInfo;
import taldalor.com.xmen_android_customer.data.vipcard.VipBuyRequestBody;
import taldalor.com.xmen_android_customer.data.vipcard.VipBuyResultBean;
import taldalor.com.xmen_android_customer.data.vipcard.VipCardTypeBean;
import taldalor.com.xmen_android_customer.data.vipcard.VipContentBean;
import taldalor.com.xmen_android_customer.data.vipcard.VipStatusBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations, so this interface is only usable
 * through Retrofit.create, with an RxJava 2 call adapter registered because every method returns
 * io.reactivex.Observable. Each call is cold: no request leaves until subscription, and every new
 * subscription sends the request again, so resubscribing to a create or pay call repeats it on the
 * server. Paths without a leading slash resolve under the base URL's path. Those starting with
 * "/", such as signOut, checkPayStatus and aliCheckSign, start from the host root instead. Replies
 * are BaseData<T> when a payload is read, otherwise ObjectData.
 */
public interface ApiServices {
    // 登录
    @GET("crm/member/app/v1/login")
    Observable<BaseData<LoginSuccessBean>> login(@Query("mobile") String mobile
            , @Query("code") String code
            , @Query("memberName") String memberName);
    // 绑定手机号并登录
    @GET("crm/member/app/v2/login")
    Observable<BaseData<LoginSuccessBean>> bindingPhoneAndLogin(@Query("memberWechatId") long memberWechatId
            , @Query("mobile") String mobile
            , @Query("code") String code);

    //获取验证码
    @GET("crm/member/app/v1/code")
    Observable<ObjectData> getLoginCode(@Query("mobile") String mobile);
    /**
     * The new name travels only as the memberName query parameter, and the POST body is empty. No
     * id is passed, unlike login, which sends memberName together with mobile and code. Retrofit
     * omits null query values, so a null memberName drops the parameter entirely and the server
     * receives no name at all. The reply is ObjectData, so callers learn whether the call
     * succeeded but get no updated member back; getMineInfo is the call here that returns member
     * page data.
     */
    @POST("crm/member/data/updateMemberNameById")
    Observable<ObjectData> completeName(@Query("memberName") String memberName);
    // 获取微信accessToken
    @GET("/wechat/app/v1/accessToken")
    Observable<BaseData<AccessTokenBean>> getWxAccessToken(@HeaderMap Map<String, Object> params);

    // 退出登录
    @GET("/wechat/app/v1/signOut")
    Observable<ObjectData> signOut(@Query("token") String token);


    //获取轮播图
    @POST("manage/ad/getAdAppDTO")
    Observable<BaseData<HomeAllAdvertisingBean>> getAd();

    //首页获取优惠活动
    @POST("manage/ad/getBannerAdByPlace")
    Observable<BaseData<List<HomeAdvertisingBeanItem>>> getRecommendActviity(@Query("id") int id);

    //首页优惠活动
    @POST("mall/activity/getMallActivitySimpleDTO")
    Observable<BaseData<ActivityThingBean>> getActivityItems(@Query("activityId") long activityId);



    //领取保养活动内容列表
    @POST("mall/activity/order/getMallActivityByMemberDTOByMemberId")
    Observable<BaseData<ActivityOrderThingPageInfo>> getReceiveActivityList(@Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize);


    //生成保养活动领取保养项目订单
    @POST("mall/activity/order/createMallCouponActivityOrder")
    Observable<BaseData<ReceiveActivityResultBean>> receiveActivityItems(@Body ReceiveActivityItemParams params);


    //查看保养活动领取保养项目详情
    @POST("mall/activity/order/getActivityOrderDetailByMember")
    Observable<BaseData<ActivityOrderDetailBean>> getReceiveActivityOrder
            (@Query("orderId") long orderId);


    //取消保养活动领取订单
    @POST("mall/activity/order/cancelActivtyOrder")
    Observable<ObjectData> cancelReceiveActivityOrder(@Query("orderId") long orderId);

    //查询是否已支付
    @GET("/aggregate/pay/isPaid ")
    Observable<BaseData<Boolean>> checkPayStatus(@Query("orderId") long orderId
            , @Query("orderBusinessType") long orderBusinessType);

    /**
     * Unlike aliPaySign and wechatFunctionAliPaySign, which pass identifiers as query strings and
     * get a bare String back, this call posts an AliPayParams object as the body and reads a typed
     * AliSignDate. The Retrofit converter configured on the client serializes that body. The path
     * has no leading slash, so it sits under the base URL path, while checkPayStatus just above
     * starts at the host root. Moving either path between the two forms changes the final URL.
     */
    @POST("aggregate/pay/alipay/app ")
    Observable<BaseData<AliSignDate>> aliPaySignCommon(@Body AliPayParams params);

    /**
     * The leading slash makes this path resolve from the host root, skipping any path in the base
     * URL, the same as checkPayStatus. The reply differs from the other status checks.
     * checkPayStatus returns a Boolean, and the platform card, store card, activity, mall order
     * and mall card checks return a bare Integer. This one returns an OrderPaySatus object.
     * Callers therefore cannot swap one check for another without changing how the result is read.
     * orderId is a primitive long, so it is always sent; 0 still goes out as orderId=0.
     */
    @GET("/order/payment/status")
    Observable<BaseData<OrderPaySatus>> getOrderPayStatus(@Query("orderId") long orderId);


    //分页获取工单
    @POST("order/wechat/list")
    Observable<BaseData<WorkOrderPagerInfoBean>> getClientOrders(@Body Map<String, Object> params);

    // 获取车系
    @GET("pss/car/category/getCompanyConfigByBrand")
    Observable<BaseData<List<CarSystemBeans>>> getCarCompanys(@Query("brand") String brand);

    // 获取车辆车型配置
    @GET("pss/car/category/v1/car/config")
    Observable<BaseData<List<String>>> getCarConfigTree(@Query("type") int type
            , @Query("brand") String brand
            , @Query("series") String series
            , @Query("air") String air
            , @Query("year") String year);

    // 获取车辆信息
    @POST("crm/member/car/v1/cars")
    Observable<BaseData<CarPageInfo>> getClientCars(@Query("memberId") long memberId
            , @Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize);
    //获取vin信息
    @POST("pss/car/v2/getLiyangByVin")
    Observable<BaseData<List<CarInfo>>> queryCarInfoListByVin(@Query("vin") String vin);

    // 保存车辆信息
    @POST("crm/member/car/v1/car")
    Observable<BaseData<CarBean>> saveCarinfo(@Body CarBean requestCar);

    // 获取车辆ID
    @GET("crm/car/wechat/car/find")
    Observable<BaseData<VehileIdBean>> getVehileId(@Query("carNo") String carNo);

    // 解绑车辆
    @GET("crm/member/car/{memberId}/{memberCarId}/untie/app")
    Observable<BaseData<String>> deleteCar(@Path("memberId") long memberId
            , @Path("memberCarId") long memberCarId
            , @Query("force") int force);


    /**
     * carId fills the {carId} path segment, which Retrofit URL-encodes, while memberId and
     * memberCarId go into the query. For example, carId 12, memberId 5 and memberCarId 40 produce
     * crm/member/car/v1/car/12/default?memberId=5&memberCarId=40. All three are primitive longs,
     * so none can be left out. deleteCar uses the same memberId and memberCarId names but puts
     * both in the path. Values therefore land in different slots when code moves between the two
     * calls.
     */
    @GET("crm/member/car/v1/car/{carId}/default")
    Observable<ObjectData> setDefaultCar(@Path("carId") long carId
            , @Query("memberId") long memberId
            , @Query("memberCarId") long memberCarId);


    //获取门店卡详情
    @GET("crm/store_member_card_wechat/card/store/card")
    Observable<BaseData<StoreCardDetailsBeans>> getStoreCardDetailsBean
    (@Query("cardId") long cardId
            , @Query("storeIdApp") long storeIdApp);


    //创建平台卡费用订单
    @POST("crm/member_card_order/create")
    Observable<BaseData<CreateStoreCardOrder>> getMemeberCardOrder
    (@Query("memberId") long memberId
            , @Query("price") double price
            , @Query("contractUrl") String contractUrl
            , @Query("memberCarId") long memberCarId
            , @Query("carNo") String carNo
            , @Query("inviteCode") String inviteCode
            , @Query("shareStoreId") long shareStoreId
            , @Query("payWay") int payWay
            , @Query("channel") int channel
            , @Query("remark") String remark);

    //创建门店卡费用订单
    @POST("crm/store_member_card_order/create")
    Observable<BaseData<CreateStoreCardOrder>> createStoreCardOrder
    (@Query("cardId") long cardId
            , @Query("storeIdApp") long storeIdApp
            , @Query("cardNo") String cardNo
            , @Query("memberId") long memberId
            , @Query("memberCarId") Long memberCarId
            , @Query("feePaid") double feePaid
            , @Query("payWay") int payWay
            , @Query("remark") String remark);


    //创建预定保养订单
    @GET("pss/autowork/wechat/v1/autowork/order")
    Observable<BaseData<CreateStoreAutoWorkBean>> createStoreBookWorkInfo
    (@Query("carNo") String carNo
            , @Query("carId") long carId
            , @Query("autoworkIdsStr") String autoworkIdsStr
            , @Query("goodsCodesStr") String goodsCodesStr
            , @Query("storeIdApp") long storeIdApp
            , @Query("lat") double lat
            , @Query("lng") double lng);
    //获取卡包列表
    @GET("crm/store_member_card_wechat/cards")
    Observable<BaseData<CardsBean>> getMemberCards();


    //获取门店卡列表
    @GET("crm/store_member_card_wechat/store/cards")
    Observable<BaseData<StoreCardListBean>> getStoreCardList
    (@Query("storeIdApp") long storeIdApp);

    //获取平台卡详情
    @POST("crm/member_card_order/getMemberCardOrderById")
    Observable<BaseData<MemberCardDetailsBean>> getMemberCardDetails
    (@HeaderMap Map<String, Object> params
            , @Query("cardOrderId") long cardOrderId);

    //获取门店卡详情
    @POST("crm/store_member_card_order/getMemberCardOrderById")
    Observable<BaseData<StoreCardDetailsBean>> getStoreCardDetails
    (@HeaderMap Map<String, Object> params
            , @Query("cardOrderId") long cardOrderId);

    //平台卡支付状态校验
    @POST("crm/member_card_order/checkPayStatus")
    Observable<BaseData<Integer>> checkPlatformCardPayStatus(@Query("cardOrderId") long cardOrderId);

    //门店卡支付状态校验接口
    @POST("crm/store_member_card_order/checkPayStatus")
    Observable<BaseData<Integer>> checkStoreCardPayStatus(@Query("cardOrderId") long cardOrderId);

    //查询车辆平台卡信息
    @GET("crm/store_member_card_wechat/v1/member/car/card")
    Observable<BaseData<CarPlatformCardInfo>> queryCarPlatformCardInfo(@Query("carId") long carId);



    // ---------- 商场模块
    @POST("mall/card/app/getMallCardTemplateDTO")
    Observable<BaseData<List<VipCardTypeBean>> > getVipCardType();
    /**
     * cardId is a boxed Long and cardTemplateId is an int, so only cardId is optional, because
     * Retrofit skips a null query value. For example, getVipContent(null, 3) requests
     * mall/card/app/getRuleAndPrivilege?cardTemplateId=3, and getVipContent(8L, 3) adds cardId=8.
     * The POST body stays empty; both values travel in the URL.
     */
    @POST("mall/card/app/getRuleAndPrivilege")
    Observable<BaseData<VipContentBean> > getVipContent(@Query("cardId")Long cardId,
                                                       @Query("cardTemplateId")int cardTemplateId);

    /**
     * This method and the next two store lists share one signature and one StoreListDataBean
     * reply; only the path differs, so the method a caller picks decides which store set comes
     * back. The parameter order is pageNum, pageSize, lng, lat, with longitude before latitude as
     * in getNearStoreBean. createStoreBookWorkInfo takes lat first and lng second, so copying
     * argument lists between them swaps the coordinates without any compile error. key and actId
     * are reference types and drop out of the URL when null.
     */
    @POST("merchant/store/wechat/accountStores")
    Observable<BaseData<StoreListDataBean>> getAccountStores(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("lng") double lng, @Query("lat")double lat, @Query("key") String key, @Query("actId") Long actId);

    /**
     * This call takes the same parameters as getAccountStores and sends them to the act99 path.
     * actId is a boxed Long, so a listing made without an activity can pass null and the actId
     * parameter disappears. For example, getActStoreList(1, 20, 120.15, 30.28, null, 7L) produces
     * pageNum=1&pageSize=20&lng=120.15&lat=30.28&actId=7 with no key entry. The doubles are
     * written with their Java string form, so the coordinates appear exactly as Double.toString
     * prints them.
     */
    @POST("merchant/store/wechat/act99/stores")
    Observable<BaseData<StoreListDataBean>> getActStoreList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("lng") double lng, @Query("lat")double lat, @Query("key") String key, @Query("actId") Long actId);

    /**
     * This is the general store list. Like its two siblings, it pages with pageNum and pageSize
     * and returns the same StoreListDataBean, so one parsing path handles all three. A null key
     * omits the search parameter, whereas an empty string still sends key= with no value.
     */
    @POST("merchant/store/wechat/stores")
    Observable<BaseData<StoreListDataBean>> getStoreList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("lng") double lng, @Query("lat")double lat, @Query("key") String key, @Query("actId") Long actId);

    // 获取商城商品一级目录
    @POST("mall/mallGoods/getCategory")
    Observable<BaseData<List<GoodsFirstCategoryBean> >> getGoodsCategory();

    //获取商城商品
    @POST("mall/appMallGoods/getAppMallGoodsList")
    Observable<BaseData<GeneralGoodsBean> > getGeneralGoodsList(@Body GeneralGoodsListParams params);
    //获取拼团商品
    @POST("mall/appMallGoods/getAppMallGroupPage")
    Observable<BaseData<GeneralGoodsBean> > getGroupGoodsList(@Body GeneralGoodsListParams params);

    //获取拼团（首页展示用）
    @POST("mall/appMallGoods/getAppMallGroupList")
    Observable<BaseData<List<GeneralGoodsListBean>>> getGroupList(@Body HomeGroupListParams params);
    /**
     * Group-buy detail and plain goods detail share the MallGoodsDetailsParams body but go to
     * different paths and return different types: GroupGoodsDetailsBean here and
     * MallGoodsDetailsBean below. The body type is identical, so sending plain goods parameters
     * here, or group parameters there, compiles without complaint and reaches the wrong endpoint.
     * The parameters travel in the POST body rather than the query.
     */
    @POST("mall/appMallGoods/getAppMallGroupDetail")
    Observable<BaseData<GroupGoodsDetailsBean> > getGroupDetails(@Body MallGoodsDetailsParams params);

    /**
     * This returns the detail for a regular mall item. Its input is a serialized
     * MallGoodsDetailsParams body, so the client's converter decides how the fields are written.
     * getGoodsStatus takes only a goodsId query parameter and returns a GoodsStatus. It is the
     * lighter request when the full detail is not needed.
     */
    @POST("mall/appMallGoods/getAppMallGoodsDetail")
    Observable<BaseData<MallGoodsDetailsBean> > getMallGoodsDetailsById(@Body MallGoodsDetailsParams params);

    //判断是否参团
    @POST("mall/group/validGroupJoined")
    Observable<ObjectData> getGroupStatus(@Query("groupId") Long groupId,
                                          @Query("groupJoinedId") Long groupJoinedId);


    // 添加商品到购物车
    @POST("mall/shoppingcart/add")
    Observable<ObjectData> addGoodsToCar(@Body List<AddCarParams> params);
    /**
     * Two carts exist side by side. This method reads the list at getShoppingCartItemListForBuy
     * and the next reads the purchase list; both return List<ShopCarBean>. Neither takes a
     * parameter, so the path alone chooses the cart. The matching counts come from
     * getShopCarAmount and getPurchaseCarAmount, which are separate requests. Reloading a list
     * does not refresh its count. addGoodsToCar posts a List<AddCarParams> body, so several items
     * can be added in one request.
     */
    @GET("mall/shoppingcart/getShoppingCartItemListForBuy")
    Observable<BaseData<List<ShopCarBean> >> getShopCarBean();
    /**
     * This is the purchase-side counterpart of getShopCarBean, with the same reply type. Calling
     * one where the other is meant compiles fine and simply returns the other cart. Quantity
     * changes and deletes go through upShopCarGoodsAmount and deleteShopCarItem, which address
     * rows by shoppingCartId. deleteShopCarItem takes its ids as a single String, so the caller
     * must turn any set of ids into that one value before sending.
     */
    @GET("mall/shoppingcart/getShoppingCartItemListForPurchase")
    Observable<BaseData<List<ShopCarBean> >> getPurchaseCarBean();

    // 查询会员卡状态
    @POST("mall/card/app/checkMemberMallCard")
    Observable<BaseData< VipStatusBean>> getVipStatusBean();
    //查询活动订单支付状态
    @GET("crm/coupon_activity_order/getActivityOrderById")
    Observable<BaseData<Integer> > checkActivityPayStatus(@Query("orderId") long orderId);

    //获取商城订单详情
    @POST("mall/app/getMallOrderDetailByOrderId")
    Observable<BaseData<MallOrderDetailsBean> > getOrderDetails(@Query("orderId") long orderId);
    // 获取商城订单
    @POST("mall/app/getMallOrderByMemberId")
    Observable<BaseData<OrderInfo> > getMallOrder(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
    /**
     * This is a GET, unlike most of the mall order calls around it, and the reply is a bare
     * Integer whose values are not defined in this interface. The id is a long, the same type
     * accepted by getOrderDetails, cancelOrder, completedOrder and deleteOrder. createGoodsOrder
     * and creatGroupOrder, however, hand back a String. Code that starts from order creation must
     * convert that String to a long before calling here.
     */
    @GET("mall/mallOrder/getMallOrderStatus")
    Observable<BaseData<Integer> > checkMallOrderPayStatus(@Query("orderId") long orderId);
    //获取我的页面信息
    @GET("crm/member/wechat/member")
    Observable<BaseData<MinePageBean> > getMineInfo();

    //改变商品数量
    @POST("mall/shoppingcart/updateAmount")
    Observable<ObjectData> upShopCarGoodsAmount(@Query("shoppingCartId") long shoppingCartId, @Query("newAmount") int newAmount);
    //删除购物车商品
    @POST("mall/shoppingcart/delete")
    Observable<ObjectData> deleteShopCarItem(@Query("shoppingCartIds") String shoppingCartIds);
    //查询优惠券
    @POST("crm/coupon/code/getCouponCodeByMemberId")
    Observable<BaseData<List<CouponBean>>> getCouponBean();
    //生成商品订单
    @POST("mall/order/create")
    Observable<BaseData<String>> createGoodsOrder(@Body CreateGoodOrderPrams body);
    //生成拼团订单
    @POST("mall/order/createWithGroup")
    Observable<BaseData<String>> creatGroupOrder(@Body CreateGroupOrderParams body);
    //是否售完/下架
    @POST("mall/appMallGoods/getGoodsStatus")
    Observable<BaseData<GoodsStatus>> getGoodsStatus(@Query("goodsId") long goodsId);
    //获取优惠券详情
    @POST("crm/coupon/code/getCouponCodeItemDTOById")
    Observable<BaseData<CouponShareBean>> getCouponDetailsBean(@Query("orderItemId") long orderItemId);
    //查询会员卡订单支付状态
    @POST("mall/card/app/getMallCardOrderById")
    Observable<BaseData<Integer>> checkAppCardPayStatus(@Query("cardOrderId") long cardOrderId);

    //获取用户地址栏
    @POST("crm/member/address/getMemberAddress")
    Observable<BaseData<List<AddressBean>> > getAddressList();
    // 修改个人信息
    @POST("crm/member/data/v1/member/modify")
    Observable<ObjectData> modifyPersonInfo(@Body MemberBean body);
    //获取地址
    @POST("crm/member/address/getMemberAddressByID")
    Observable<BaseData<AddressBean>> getAddressBeanById(@Query("id") long id);
    //修改或保存地址
    @POST("crm/member/address/modifyMemberAddress")
    Observable<ObjectData> modifyMemberAddress(@Body AddressBean body);
    /**
     * This posts the same AddressBean body as modifyMemberAddress but to the save path, so the two
     * calls differ only by endpoint, and the caller chooses by calling one method or the other.
     * Both reply with ObjectData and return no id. After a save, the new entry's id is available
     * only by reading getAddressList, after which a single address can be fetched with
     * getAddressBeanById using its long id.
     */
    @POST("crm/member/address/saveMemberAddress")
    Observable<ObjectData> saveMemberAddress(@Body AddressBean body);

    //删除地址
    @POST("crm/member/address/deleteMemberAddress")
    Observable<ObjectData> deleteAddress(@Query("id") long id);

    /**
     * This call sends no query and no body, so the POST is empty and the member whose default is
     * returned is not named in the request. It returns a single AddressBean, the same type as
     * getAddressBeanById, so either result can fill the same address view. deleteAddress removes
     * an entry by its long id.
     */
    @POST("crm/member/address/getDefaultAddress")
    Observable<BaseData<AddressBean>> getDefaultAddress();

    //取消用户订单
    @POST("mall/app/cancelOrder")
    Observable<ObjectData> cancelOrder(@Query("orderId") long orderId);

    //完成订单
    @POST("mall/app/completedOrder")
    Observable<ObjectData> completedOrder(@Query("orderId") long orderId);
    //删除订单
    @POST("mall/app/deleteOrder")
    Observable<ObjectData> deleteOrder(@Query("orderId") long orderId);

    //退款项
    @POST("mall/app/refundOrder")
    Observable<BaseData<Long>> refundOrder(@Body RefundOrderParams body);
    //查询退款进度
    @POST("mall/app/getRefundOrder")
    Observable<BaseData<RefundOrderBean>> getRefundOrderStatus(@Query("refundId") long refundId);




    //创建购买商品的微信订单
    @POST("aggregate/pay/wechat/app")
    Observable<BaseData<Map<String, Object>>> wechatPaySign(@Body WechatPayParams params);
    //获取微信支付信息
    @POST("/wechat/app/pay/v1/pay")
    Observable<BaseData<Map<String, Object>>> getWechatPayInfo(@Query("orderIdsStr") String orderIdsStr);
    //获取支付宝支付签名
    @POST("alipay/v1/pay")
    Observable<BaseData<String>> aliPaySign(@Query("orderIdsStr") String orderIdsStr);
    //获取邮费支付宝支付签名
    @POST("alipay/v1/postage/pay")
    Observable<BaseData<String>> aliPostagePaySign(@Query("orderId") long orderId);

    //微信第三方功能服务的支付

    //创建微信支付订单
    @POST("wechat/app/pay/v2/pay")
    Observable<BaseData<Map<String, Object>>> wechatFunctionPaySign(
            @Query("storeIdApp") long storeIdApp
            , @Query("outTradeNo") String outTradeNo);
    //获取支付宝支付签名
    @POST("alipay/v2/pay")
    Observable<BaseData<String>> wechatFunctionAliPaySign(
            @Query("outTradeNo") String outTradeNo
            , @Query("storeIdApp") long storeIdApp);



    //获取钱包信息
    @POST("mall/wallet/app/getWalletByMemberId")
    Observable<BaseData<WalletInfoBean>> getWalletInfo();
    //获取交易记录
    @POST("mall/wallet/app/getWalletRecordDTO")
    Observable<BaseData<MineWalletBean>> getMineWallet(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
    //提现
    @POST("mall/wallet/app/immediateWithdrawal")
    Observable<BaseData<Long>> withdraw(@Body WithdrawParams body);
    //提现记录
    @POST("mall/wallet/app/getWalletWithdrawalRecordDTO")
    Observable<BaseData<WithdrawBean> >  getWithdrawHistory(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //-添加用户意见反馈
    @POST("crm/member/wechat/feedback")
    Observable<ObjectData> feedBack(@Query("content") String content
            , @Query("contact") String contact
            , @Query("channel") String channel);


    //充值会员/升级会员
    @POST("mall/card/app/createMallCardOrderByApp")
    Observable<BaseData<VipBuyResultBean>> buyVipCard(@Body VipBuyRequestBody body);
    //续费会员
    @POST("mall/card/app/renewalMallCard")
    Observable<BaseData<VipBuyResultBean>> renewalVipCard(@Query("cardId") long cardId
            , @Body VipBuyRequestBody body);

    //升级卡
    @POST("crm/store_member_card_wechat/v1/upgrade/card")
    Observable<ObjectData> upGradeCard(@Query("contractUrl") String contractUrl, @Query("carId") long carId);

    //获取可升级的会员车辆卡列表
    @GET("crm/store_member_card_wechat/member/cars/card")
    Observable<BaseData<VipCardUpListBean>> getVipCardUpList();

    //获取商城订单门店
    @POST("merchant/store/getStoreByMallOrder")
    Observable<BaseData<List<StoreBuyBean>>> getStoreBuyBean();
    //申请开通门店会员
    @POST("merchant/online/registerMemberStore")
    Observable<ObjectData> registerMemberStore(@Body ApplyStoreMemberParams body);
    //按名称搜索门店
    @GET("merchant/store/app/getStoreListByName")
    Observable<BaseData<List<SearchStoreBean>>> getStoreListByName(@Query("name") String name);

    //判断用户是否为门店用户
    @GET("crm/member/staff/v1/getStoreByMemberId")
    Observable<BaseData<StoreApplyStatus>> getStoreApplyStatus(@Query("memberId") long memberId);

    //获取指定门店信息
    @GET("merchant/store/wechat/store")
    Observable<BaseData<StoreDetailsInfoBean>>  getStoreDetailsBeanById(@Query("storeIdApp") long storeIdApp);

    //获取默认门店信息
    @GET("merchant/store/wechat/default/store")
    Observable<BaseData<StoreDetailsInfoBean>> getNearStoreBean(@Query("lng") double lng, @Query("lat") double lat);

    //获取指定门店信息
    @GET("merchant/store/{storeId}")
    Observable<BaseData<StoreApplyInfoBean>> getStoreApplyInfo(@Path("storeId") long storeId);


    //获取首页活动列表
    @GET("crm/activity/wechat/v2/activity/list")
    Observable<BaseData<HomeActivityInfoBean>> getHomeActivityList();

    //获取门店活动卡详情
    @GET("crm/activity/wechat/v2/activity/member/data")
    Observable<BaseData< StoreActivityDetailsBean>>  getStoreActivityDetails(@Query("actId") long actId);

    //购买门店活动
    @POST("crm/coupon_activity_order/buyAct")
    Observable<BaseData<ActivityOrderBeanOrder>> getStoreActivityOrderNo( @Query("actId") long actId
            ,@Query("carNo") String carNo
            ,@Query("amount") int amount
            ,@Query("storeIdApp") long storeIdApp);

    //获取活动订单列表
    @POST("crm/coupon_activity_order/getActivityOrderList")
    Observable<BaseData<List<ActivityOrderBean> >> getActivityOrder();


    //区分是否可以购买活动
    @GET("crm/coupon_activity_order/v1/activity/order/check")
    Observable<ObjectData> checkBuyActAmount(@Query("activityId") long activityId,
                                             @Query("count") int  count,
                                             @Query("carId") Long carId);


    //门店保养相关API
    //获取存在的车辆的保养数据
    @GET("pss/autowork/wechat/v1/maintain")
    Observable<BaseData<MaintenanceInfoBean>>getMaintenanceInfo(@Query("carId") long carId);

    //获取洗车门店列表
    @GET("pss/autowork/wechat/v1/wash/car")
    Observable<BaseData<WashCarStorePageBean>> queryWashStoreList
    ( @Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize
            , @Query("carId") long carId
            , @Query("memberId") long memberId
            , @Query("onlineBook") int online
            , @Query("lng") double lng
            , @Query("lat") double lat
    );

    //获取洗车门店列表
    @GET("pss/autowork/wechat/v2/wash/car")
    Observable<BaseData<WashCarStoreNewBeanInfo>> getWashStoreList
    ( @Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize
            , @Query("carId") Long carId
            , @Query("memberId") Long memberId
            , @Query("onlineBook") Integer online
            , @Query("lng") double lng
            , @Query("lat") double lat
            ,@Query("pno") Integer pno
            ,@Query("cno") Integer cno
            ,@Query("type") Integer type
    );
    //校验门店项目是否可预约
    @GET("pss/autowork/wechat/v1/book/autowork")
    Observable<ObjectData> checkStoreItemBook
    ( @Query("carId") long carId
            , @Query("actId") long actId
            , @Query("memberId") long memberId
    );

    //获取门店洗车美容项目列表
    @GET("pss/autowork/wechat/v1/autowork/list")
    Observable<BaseData<StoreWashBeautyListBean>>getStoreWashList(@Query("storeIdApp") long storeIdApp);

    //保存商城发票
    @POST("mall/mallInvoice/saveMallInvoice")
    Observable<BaseData<Long>> saveMallInvoice(@Body InvoiceRequestParams body);

    //获取防冻液保险列表
    @GET("order/antiIcingFluid/getAntiIcingFluidInsuranceByMemberId")
    Observable<BaseData<AntifreezePageBean>> getAntifreezeList(@Query("memberId") long memberId
            , @Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize);

    //获取防冻液记录
    @GET("order/antiIcingFluid/getAntiIcingFluidLog")
    Observable<BaseData<List<AntifreezeLogBean>>> getAntifreezeCodeLog(@Query("fluidId") long fluidId);

    //获取指定防冻液信息
    @POST("order/antiIcingFluid/getAntiIcingFluidInsuranceById")
    Observable<BaseData<AntifreezeOrderBean>> getAntifreezeOrderDetails(@Query("insuranceId") long insuranceId);

    //发送到邮箱
    @GET("order/antiIcingFluid/sendAntiIcingFluidInsuranceMail")
    Observable<ObjectData> sendAntifreezeToEmail(@Query("insuranceId") long insuranceId, @Query("email") String email);

    //获取服务平台车辆评估检测订单
    @POST("crm/detection/v1/wechat/detections")
    Observable<BaseData<DetectionOrderPageInfo>> getClientDetectionOrder(@Query("memberId") long memberId
            , @Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize
            , @Query("key") String key);

    //获取检车订单
    @POST("crm/check/v1/wechat/check/cars")
    Observable<BaseData<PickAndCheckCarPageInfo>> getClientCheckCarOrder(@Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize
            , @Query("beginDateStr") String beginDateStr
            , @Query("endDateStr") String endDateStr
            , @Query("key") String key);

    //获取油质险订单
    @POST("order/insurance/wechat/list")
    Observable<BaseData<OilInsuranceBean>> getOilInsurance(@Body Map<String, Object> params);

    //获取交车单数据
    @POST("order/wechat/completed/list")
    Observable<BaseData<SettlementOrderPageInfo>> getSettlementOrder(@Body Map<String, Object> params);

    //获取购物车商品数量
    @GET("mall/shoppingcart/getShoppingCartItemCountForBuy")
    Observable<BaseData<Integer>> getShopCarAmount();
    //获取采购购物车商品数量
    @GET("mall/shoppingcart/getShoppingCartItemCountForPurchase")Observable<BaseData<Integer>> getPurchaseCarAmount();

    //确认检车单
    @POST("crm/check/v1/check/car/confirm")
    Observable<ObjectData> confirmCheckOrder(@Query("checkId") long checkId);
    //确认交车
    @POST("order/v1/confirm")
    Observable<ObjectData> confirmOrder(@Query("orderId") long orderId);
    //确认结算单
    @GET("order/confirmWhenFinish")
    Observable<ObjectData> confirmSettlementOrder(@Query("orderId") long orderId);
    //检查版本
    @POST("manage/version/app/last")
    Observable<BaseData<VersionInfoBean>> checkVersion(@Query("versionCode") int versionCode);
    //获取车辆平台卡状态
    @GET("crm/member_card_order/v2/checkCards")
    Observable<BaseData<CheckCarStatus>> checkCarStatus(@Query("carId") long carId);


    //提交工单
    @POST("order/create")
    Observable<BaseData<CreateWorkOrderBean>> submitStoreWorkOrder(@HeaderMap Map<String, Object> params
            , @Body SubmitStoreWorkOrderParams requestBody);

    //获取会员卡费用记录
    @POST("mall/card/getMallCardOrderDTO")
    Observable<BaseData<CardFeePageinfoBean>> getCardFeeHistory(@Query("cardId") long cardId
            , @Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize);
    //获取采购会员费用
    @POST("mall/purchaseCard/getMallPurchaseCardOrderDTO")
    Observable<BaseData<CardFeePageinfoBean>> getStoreVipCardFeeHistory(@Query("cardId") long cardId
            , @Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize);
    //申请会员卡订单发票
    @POST("mall/card/app/askInvoiceByCardOrder")
    Observable<ObjectData> getVipInvoice(@Body VipInvoiceBean invoiceBean);

    //申请采购卡订单发票
    @POST("mall/purchaseCard/askInvoiceByPurchaseCardOrder")
    Observable<ObjectData> getPurchaseVipInvoice(@Body VipInvoiceBean invoiceBean);
    //获取会员发票信息
    @POST("manage/invoice/getInvoiceByMemberId")
    Observable<BaseData<InvoiceMemberInfo> > getInvoiceMemberInfo();
    //显示普通发票订单
    @POST("manage/invoice/getHaveInvoiceByMemberDTO")
    Observable<BaseData<VipInvoiceBean> > showVipInvoce(@Query("applicantId") long applicantId
            , @Query("cardOrderId") long cardOrderId);
    //完成换车
    @POST("mall/card/app/modifyMallCardCar")
    Observable<ObjectData> changeCardCar(@Query("cardId") long cardId
            , @Query("oldCarId") long oldCarId
            , @Query("carId") long carId
            , @Query("carNo") String carNo);
    //支付宝支付结果验签
    @POST("/alipay/v1/prove/sign")
    Observable<BaseData<String>> aliCheckSign(@Query("result") String result);
    //支付宝支付结果验签
    @POST("/alipay/v2/prove/sign")
    Observable<BaseData<String>> aliCheckSignV2(@Query("result") String result);
    //获取门店活动列表
    @GET("crm/activity/wechat/v1/activity/list")
    Observable<BaseData<StoreActivityListBean>> getStoreActivityListBean(@Query("storeIdApp") long storeIdApp);


}
