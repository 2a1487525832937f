/*
 * Wraps the ApiServices calls as RxJava Observables for the app's screens. Each public method
 * passes its arguments to one ApiServices method and applies applyScheduer, so the request runs on
 * the io scheduler and results arrive on the Android main thread. When the reply is a BaseData
 * envelope, the method then unwraps it with doResult: a success code emits the payload and any
 * other code raises an ApiException. Methods returning ObjectData skip that step and hand the raw
 * envelope to the subscriber. A few methods rewrite the envelope's code and message when its
 * payload is null, then unwrap it as usual.
 */
package taldalor.com.xmen_android_customer.network;

import android.util.Log;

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
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import retrofit2.http.Query;

/**
 * The only field is assigned once in the constructor and no method reassigns it, and the methods
 * share no other state, so calls do not depend on each other's order.
 */
public class ApiManager {

    /**
     * Every request starts from this reference. It is not null-checked, so a null passed to the
     * constructor first fails when a wrapper method is called.
     */
    private ApiServices mApiServices ;

    /**
     * Takes the service instance from the caller; the manager never builds one itself, so every
     * method uses whichever implementation is injected here.
     */
    public ApiManager(ApiServices apiServices) {
        this.mApiServices = apiServices;
    }

    /**
     * Turns one reply envelope into a stream of its payload. When flatMap subscribes to it, it
     * compares getCode() with ApiErrorCode.success_code, emits getData() on a match, and otherwise
     * signals an ApiException built from the envelope's message and code. RxJava 2 rejects null
     * items, so a success envelope whose data is null reaches the subscriber as a
     * NullPointerException error, not as an item. Several callers below change the code first so
     * that case arrives as an ApiException instead.
     */
    private <T> Observable<T> doResult(final BaseData<T> data) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) throws Exception {
                // Runs for every envelope, success or not, so successful calls also appear in the
                // error-level log. The label says status, but the value printed is getCode().
                Log.e("TAG","data.getStatus()="+data.getCode());
                // Equality with this one constant is the only success test. Every other code,
                // including the values 1, 12 and 20191009 written by callers below, takes the
                // error branch unless it happens to equal the constant.
                if (data.getCode() == ApiErrorCode.success_code) {
                    e.onNext(data.getData());
                } else {
                    // Message first, code second; a subscriber's onError gets this exception and
                    // can branch on its code to tell failure kinds apart.
                    e.onError(new ApiException(data.getMsg(), data.getCode()));
                }
            }
        });
    }

    /**
     * Builds the threading step shared by every wrapper. It is generic so each caller can name the
     * exact upstream type, BaseData of its payload or ObjectData, and keep the chain's types
     * matching.
     */
    private <T> ObservableTransformer<T, T> applyScheduer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn puts the request on io; observeOn moves everything after it to the
                // main thread. Callers compose this before flatMap, so doResult, its logging and
                // the null-payload rewrites all run on the main thread. Composing after flatMap
                // instead would run those steps on io threads.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    /**
     * Takes no arguments and unwraps the CardsBean payload; a non-success code becomes an
     * ApiException through doResult.
     */
    public Observable<CardsBean> getMemberCard() {
        return mApiServices.getMemberCards()
                .compose(this.<BaseData<CardsBean>>applyScheduer())
                .flatMap(new Function<BaseData<CardsBean>, ObservableSource<CardsBean>>() {
                    @Override
                    public ObservableSource<CardsBean> apply(final BaseData<CardsBean> data) throws Exception {
                        // doResult is applied per envelope; the service emits the envelope, and
                        // this returns a one-item or error stream that flatMap merges into the
                        // result.
                        return doResult(data);
                    }
                });
    }

    /**
     * The map and card id go to the service unchanged; nothing here checks the map's keys or
     * values, so the service call alone decides what they mean.
     */
    public Observable<MemberCardDetailsBean> getMemberCardDetails(Map<String,Object> map,long memberCardId) {
        return mApiServices.getMemberCardDetails(map,memberCardId)
                .compose(this.<BaseData<MemberCardDetailsBean>>applyScheduer())
                .flatMap(new Function<BaseData<MemberCardDetailsBean>, ObservableSource<MemberCardDetailsBean>>() {
                    @Override
                    public ObservableSource<MemberCardDetailsBean> apply(final BaseData<MemberCardDetailsBean> data) throws Exception {
                        return doResult(data);
                    }
                });
    }

    /**
     * One of two getStoreCardDetails overloads. This one takes a map plus an id and yields a
     * single StoreCardDetailsBean. The (long, long) overload further down calls
     * getStoreCardDetailsBean and yields StoreCardDetailsBeans. Java picks by argument types, so a
     * call with two longs never reaches this method.
     */
    public Observable<StoreCardDetailsBean> getStoreCardDetails(Map<String,Object> map, long cardDetailsId) {
        return mApiServices.getStoreCardDetails(map,cardDetailsId)
                .compose(this. <BaseData<StoreCardDetailsBean>>applyScheduer())
                .flatMap(new Function<BaseData<StoreCardDetailsBean>, ObservableSource<StoreCardDetailsBean>>() {
                    @Override
                    public ObservableSource<StoreCardDetailsBean> apply(BaseData<StoreCardDetailsBean> carPageInfoBaseData) throws Exception {
                        return  doResult(carPageInfoBaseData);
                    }
                });
    }


    /**
     * 客户车辆信息
     */
    public Observable<CarPageInfo> getClientCars(long customerId , int pageIndex, int pageSize) {

        // Customer id and paging values are forwarded as given. No range check happens here, so a
        // zero or negative page index goes straight to the service.
        return mApiServices.getClientCars(customerId,pageIndex,pageSize)
                .compose(this. <BaseData<CarPageInfo>>applyScheduer())
                .flatMap(new Function<BaseData<CarPageInfo>, ObservableSource<CarPageInfo>>() {
                    @Override
                    public ObservableSource<CarPageInfo> apply(BaseData<CarPageInfo> carPageInfoBaseData) throws Exception {
                        return  doResult(carPageInfoBaseData);
                    }
                });
    }

    /**
     * 客户工单列表
     */
    public Observable<WorkOrderPagerInfoBean> getClientWorkOrderList(Map<String,Object> dataParam){
        // The whole filter set travels in one map built by the caller, so adding a filter needs no
        // change to this method or its signature.
        return mApiServices.getClientOrders(dataParam)
                .compose(this.<BaseData<WorkOrderPagerInfoBean>>applyScheduer())
                .flatMap(new Function<BaseData<WorkOrderPagerInfoBean>, ObservableSource<WorkOrderPagerInfoBean>>() {
                    @Override
                    public ObservableSource<WorkOrderPagerInfoBean> apply(BaseData<WorkOrderPagerInfoBean> workOrderPagerInfoBeanBaseData) throws Exception {
                        return doResult(workOrderPagerInfoBeanBaseData);
                    }
                });
    }


    /**
     * customerId and both date bounds are strings passed through without parsing or ordering
     * checks. A start date after the end date, or an empty string, reaches the service as is.
     */
    public Observable<PickAndCheckCarPageInfo> getClientPickAndCheckCarOrder(int pageIndex, int pageSize, String customerId, String startDate, String endDate){
        return mApiServices.getClientCheckCarOrder(pageIndex,pageSize,customerId,startDate,endDate).compose(this.<BaseData<PickAndCheckCarPageInfo>>applyScheduer())
                .flatMap(new Function<BaseData<PickAndCheckCarPageInfo>, ObservableSource<PickAndCheckCarPageInfo>>() {
                    @Override
                    public ObservableSource<PickAndCheckCarPageInfo> apply(BaseData<PickAndCheckCarPageInfo> pickAndCheckCarPageInfoBaseData) throws Exception {
                        return doResult(pickAndCheckCarPageInfoBaseData);
                    }
                });
    }

    //get检测
    public Observable<DetectionOrderPageInfo> getDetectionOrderPageInfo(long  memberId, int pageIndex, int pageSize, String status) {
        // memberId is a primitive long while status is a String, which may be null; both are
        // handed on with the paging values in the same order as declared here.
        return mApiServices.getClientDetectionOrder(memberId, pageIndex, pageSize,status)
                .compose(this.<BaseData<DetectionOrderPageInfo>>applyScheduer())
                .flatMap(new Function<BaseData<DetectionOrderPageInfo>, ObservableSource<DetectionOrderPageInfo>>() {
                    @Override
                    public ObservableSource<DetectionOrderPageInfo> apply(BaseData<DetectionOrderPageInfo> baseData) throws Exception {
                        return doResult(baseData);
                    }
                });
    }

    //get油险订单列表
    public Observable<OilInsuranceBean> getOilInsurance(Map<String,Object> dataMap) {
        // Same map-driven shape as the work order list: the caller owns the keys, and this method
        // only adds threading and unwrapping.
        return mApiServices.getOilInsurance(dataMap)
                .compose(this.<BaseData<OilInsuranceBean>>applyScheduer())
                .flatMap(new Function<BaseData<OilInsuranceBean>, ObservableSource<OilInsuranceBean>>() {
                    @Override
                    public ObservableSource<OilInsuranceBean> apply(BaseData<OilInsuranceBean> baseData) throws Exception {
                        return doResult(baseData);
                    }
                });
    }

    //get结算订单列表
    public Observable<SettlementOrderPageInfo> getSettlement(Map<String,Object> dataMap) {
        // Unwraps a SettlementOrderPageInfo page. A success envelope with a null page becomes a
        // NullPointerException error, because no null rewrite is done here.
        return mApiServices.getSettlementOrder(dataMap)
                .compose(this.<BaseData<SettlementOrderPageInfo>>applyScheduer())
                .flatMap(new Function<BaseData<SettlementOrderPageInfo>, ObservableSource<SettlementOrderPageInfo>>() {
                    @Override
                    public ObservableSource<SettlementOrderPageInfo> apply(BaseData<SettlementOrderPageInfo> baseData) throws Exception {
                        return doResult(baseData);
                    }
                });
    }

    //获取活动订单列表
    public Observable<List<ActivityOrderBean>> getActivityOrder() {
        // The payload is a list, so an empty list arrives as a normal onNext while a null list
        // becomes an error, as described at doResult.
        return mApiServices.getActivityOrder()
                .compose(this.<BaseData<List<ActivityOrderBean>>>applyScheduer())
                .flatMap(new Function<BaseData<List<ActivityOrderBean>>, ObservableSource<List<ActivityOrderBean>>>() {
                    @Override
                    public ObservableSource<List<ActivityOrderBean>> apply(BaseData<List<ActivityOrderBean>> baseData) throws Exception {
                        return doResult(baseData);
                    }
                });
    }






    public Observable<VehileIdBean> getVehileId(String entityNumber) {

        // Looks up a VehileIdBean by the given entity number string; an unknown number surfaces
        // only through the server's code, since the payload is not inspected here.
        return mApiServices.getVehileId(entityNumber)
                .compose(this.<BaseData<VehileIdBean>>applyScheduer())
                .flatMap(new Function<BaseData<VehileIdBean>, ObservableSource<VehileIdBean>>() {
                    @Override
                    public ObservableSource<VehileIdBean> apply(BaseData<VehileIdBean> carPageInfoBaseData) throws Exception {
                        return  doResult(carPageInfoBaseData);
                    }
                });
    }



    public Observable<ObjectData> getLoginCode(String phoneNumber){
        // Returns the raw ObjectData envelope without doResult. A server-side rejection therefore
        // arrives through onNext, and the subscriber must read the code itself; only errors raised
        // by the service Observable reach onError.
        return mApiServices.getLoginCode(phoneNumber)
                .compose(this.<ObjectData>applyScheduer());
    }

    public Observable<LoginSuccessBean> login(String phoneNumber,String smsCode,String loginSource){
        // All three strings go to the service in this order; a rejected login arrives as an
        // ApiException whose code and message come from the server's envelope.
        return mApiServices.login(phoneNumber,smsCode,loginSource)
                .compose(this.<BaseData<LoginSuccessBean>>applyScheduer())
                .flatMap(new Function<BaseData<LoginSuccessBean>, ObservableSource<LoginSuccessBean>>() {
                    @Override
                    public ObservableSource<LoginSuccessBean> apply(BaseData<LoginSuccessBean> loginSuccessBeanBaseData) throws Exception {
                        return doResult(loginSuccessBeanBaseData);
                    }
                });
    }

    /**
     * Sends the whole parameter object to the service and unwraps the page-like GeneralGoodsBean.
     * The same result type is also produced by getGroupGoodsList through a different service call.
     */
    public Observable<GeneralGoodsBean> getGeneralGoodsList(GeneralGoodsListParams params){
        return mApiServices.getGeneralGoodsList(params)
                .compose(this.<BaseData<GeneralGoodsBean>>applyScheduer())
                .flatMap(new Function<BaseData<GeneralGoodsBean>, ObservableSource<GeneralGoodsBean>>() {
                    @Override
                    public ObservableSource<GeneralGoodsBean> apply(BaseData<GeneralGoodsBean> generalGoodsBeanBaseData) throws Exception {
                        return doResult(generalGoodsBeanBaseData);
                    }
                });
    }

    /**
     * No arguments; emits the list of first-level categories. Callers receive an empty list as an
     * ordinary item, not as an error.
     */
    public Observable<List<GoodsFirstCategoryBean>> getGoodsCategory(){
        return mApiServices.getGoodsCategory()
                .compose(this.<BaseData<List<GoodsFirstCategoryBean>>>applyScheduer())
                .flatMap(new Function<BaseData<List<GoodsFirstCategoryBean>>, ObservableSource<List<GoodsFirstCategoryBean>>>() {

                    @Override
                    public ObservableSource<List<GoodsFirstCategoryBean>> apply(BaseData<List<GoodsFirstCategoryBean>> listBaseData) throws Exception {
                        return doResult(listBaseData);
                    }
                });
    }

    /**
     * Unlike the id-based lookups, this detail call takes a parameter object, which
     * getGroupDetails below also accepts for its own endpoint.
     */
    public Observable<MallGoodsDetailsBean> getGoodsDetails(MallGoodsDetailsParams params){
        return mApiServices.getMallGoodsDetailsById(params)
                .compose(this.<BaseData<MallGoodsDetailsBean>>applyScheduer())
                .flatMap(new Function<BaseData<MallGoodsDetailsBean>, ObservableSource<MallGoodsDetailsBean>>() {
                    @Override
                    public ObservableSource<MallGoodsDetailsBean> apply(BaseData<MallGoodsDetailsBean> mallGoodsDetailsBeanBaseData) throws Exception {
                        return doResult(mallGoodsDetailsBeanBaseData);
                    }
                });
    }

    /**
     * Sends a list of items in one call and returns the raw envelope, so partial or full rejection
     * has to be read from the ObjectData the subscriber receives.
     */
    public Observable<ObjectData> addGoodsToCar(List<AddCarParams> params){
        return mApiServices.addGoodsToCar(params)
                .compose(this.<ObjectData>applyScheduer());
    }


    /**
     * Emits the cart contents as a list; the count of items is fetched separately by
     * getShopCarAmount, so the two can disagree if the cart changes between calls.
     */
    public Observable<List<ShopCarBean>> getShopCarBean(){
        return mApiServices.getShopCarBean()
                .compose(this.<BaseData<List<ShopCarBean>>>applyScheduer())
                .flatMap(new Function<BaseData<List<ShopCarBean>>, ObservableSource<List<ShopCarBean>>>() {
                    @Override
                    public ObservableSource<List<ShopCarBean>> apply(BaseData<List<ShopCarBean>> listBaseData) throws Exception {
                        return doResult(listBaseData);
                    }
                });
    }

    /**
     * The Integer payload is boxed, so a success reply with no number reaches the subscriber as a
     * NullPointerException error rather than as zero.
     */
    public Observable<Integer> getShopCarAmount(){
        return mApiServices.getShopCarAmount()
                .compose(this.<BaseData<Integer>>applyScheduer())
                .flatMap(new Function<BaseData<Integer>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(BaseData<Integer> integerBaseData) throws Exception {
                        return doResult(integerBaseData);
                    }
                });
    }

    /**
     * Same ShopCarBean list type as getShopCarBean but from getPurchaseCarBean, so both lists can
     * be rendered by the same code.
     */
    public Observable<List<ShopCarBean>> getPurchaseCarBean(){
        return mApiServices.getPurchaseCarBean()
                .compose(this.<BaseData<List<ShopCarBean>>>applyScheduer())
                .flatMap(new Function<BaseData<List<ShopCarBean>>, ObservableSource<List<ShopCarBean>>>() {
                    @Override
                    public ObservableSource<List<ShopCarBean>> apply(BaseData<List<ShopCarBean>> listBaseData) throws Exception {
                        return doResult(listBaseData);
                    }
                });
    }

    /**
     * Counterpart of getShopCarAmount for getPurchaseCarAmount; the same null-becomes-error rule
     * applies to its Integer.
     */
    public Observable<Integer> getPurchaseCarAmount(){
        return mApiServices.getPurchaseCarAmount()
                .compose(this.<BaseData<Integer>>applyScheduer())
                .flatMap(new Function<BaseData<Integer>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(BaseData<Integer> integerBaseData) throws Exception {
                        return doResult(integerBaseData);
                    }
                });
    }

    /**
     * Sets the amount for one entry, identified by cardId; the new amount is not checked against
     * zero or stock here, and the result is the raw envelope.
     */
    public Observable<ObjectData> upShopCarGoodsAmount(long cardId,int amount){
        return mApiServices.upShopCarGoodsAmount(cardId,amount).compose(this.<ObjectData>applyScheduer());
    }

    /**
     * Takes the ids as one string in whatever form the caller builds, and passes it on untouched;
     * the result is the unchecked envelope.
     */
    public Observable<ObjectData> deleteShopCarItem(String cardIds){
        return mApiServices.deleteShopCarItem(cardIds).compose(this.<ObjectData>applyScheduer());
    }


    /**
     * The parameter map is forwarded as given; the AccessTokenBean payload it yields is what a
     * later bindingPhoneAndLogin call can use, since that method takes an oauthId.
     */
    public Observable<AccessTokenBean> getWxAccessToken(Map<String,Object> params){
        return mApiServices.getWxAccessToken(params)
                .compose(this.<BaseData<AccessTokenBean>>applyScheduer())
                .flatMap(new Function<BaseData<AccessTokenBean>, ObservableSource<AccessTokenBean>>() {
                    @Override
                    public ObservableSource<AccessTokenBean> apply(BaseData<AccessTokenBean> accessTokenBeanBaseData) throws Exception {
                        return doResult(accessTokenBeanBaseData);
                    }
                });
    }

    /**
     * Arguments go out as oauthId, phone, smsCode, matching this method's order; a wrong code
     * comes back as an ApiException carrying the server's message.
     */
    public Observable<LoginSuccessBean> bindingPhoneAndLogin(long oauthId,String phone,String smsCode){
        return mApiServices.bindingPhoneAndLogin(oauthId,phone,smsCode)
                .compose(this.<BaseData<LoginSuccessBean>>applyScheduer())
                .flatMap(new Function<BaseData<LoginSuccessBean>, ObservableSource<LoginSuccessBean>>() {
                    @Override
                    public ObservableSource<LoginSuccessBean> apply(BaseData<LoginSuccessBean> loginSuccessBeanBaseData) throws Exception {
                        return doResult(loginSuccessBeanBaseData);
                    }
                });
    }

    /**
     * Sends the parameter object and emits the group list; the element type is
     * GeneralGoodsListBean, not the page wrapper used by the goods list calls.
     */
    public Observable<List<GeneralGoodsListBean>> getGroupList(HomeGroupListParams params){
        return mApiServices.getGroupList(params)
                .compose(this.<BaseData<List<GeneralGoodsListBean>>>applyScheduer())
                .flatMap(new Function<BaseData<List<GeneralGoodsListBean>>, ObservableSource<List<GeneralGoodsListBean>>>() {
                    @Override
                    public ObservableSource<List<GeneralGoodsListBean>> apply(BaseData<List<GeneralGoodsListBean>> listBaseData) throws Exception {
                        return doResult(listBaseData);
                    }
                });
    }

    /**
     * Reuses MallGoodsDetailsParams for group goods, so the same parameter object can feed either
     * detail call depending on the goods kind.
     */
    public Observable<GroupGoodsDetailsBean> getGroupDetails(MallGoodsDetailsParams params){
        return  mApiServices.getGroupDetails(params)
                .compose(this.<BaseData<GroupGoodsDetailsBean>>applyScheduer())
                .flatMap(new Function<BaseData<GroupGoodsDetailsBean>, ObservableSource<GroupGoodsDetailsBean>>() {
                    @Override
                    public ObservableSource<GroupGoodsDetailsBean> apply(BaseData<GroupGoodsDetailsBean> groupGoodsDetailsBeanBaseData) throws Exception {
                        return doResult(groupGoodsDetailsBeanBaseData);
                    }
                });
    }

    /**
     * Creates an address from the whole bean and returns the raw envelope; success must be checked
     * from ObjectData by the subscriber.
     */
    public Observable<ObjectData> saveMemberAddress(AddressBean addressBean){
        return mApiServices.saveMemberAddress(addressBean)
                .compose(this.<ObjectData>applyScheduer());
    }

    /**
     * Same bean type as saveMemberAddress but a different service call; which record is changed
     * depends on what the bean carries.
     */
    public Observable<ObjectData> modifyMemberAddress(AddressBean addressBean){
        return mApiServices.modifyMemberAddress(addressBean)
                .compose(this.<ObjectData>applyScheduer());
    }

    /**
     * Emits all saved addresses; an empty list is a normal item, which callers can use to show an
     * empty state.
     */
    public Observable<List<AddressBean>> getAddressList(){
        return mApiServices.getAddressList()
                .compose(this.<BaseData<List<AddressBean>>>applyScheduer())
                .flatMap(new Function<BaseData<List<AddressBean>>, ObservableSource<List<AddressBean>>>() {
                    @Override
                    public ObservableSource<List<AddressBean>> apply(BaseData<List<AddressBean>> listBaseData) throws Exception {
                        return doResult(listBaseData);
                    }
                });
    }

    /**
     * Deletes by id and returns the raw envelope; deleting an id that does not exist is reported
     * only through the envelope's code.
     */
    public Observable<ObjectData> deleteAddressBean(long addressId){
        return mApiServices.deleteAddress(addressId)
                .compose(this.<ObjectData>applyScheduer());
    }

    /**
     * Loads one address by id; a success reply with no address fails with a NullPointerException
     * error instead of an ApiException.
     */
    public Observable<AddressBean> getAddressBeanById(long addressId){
        return mApiServices.getAddressBeanById(addressId)
                .compose(this.<BaseData<AddressBean>>applyScheduer())
                .flatMap(new Function<BaseData<AddressBean>, ObservableSource<AddressBean>>() {
                    @Override
                    public ObservableSource<AddressBean> apply(BaseData<AddressBean> addressBeanBaseData) throws Exception {
                        return doResult(addressBeanBaseData);
                    }
                });
    }

    /**
     * Takes no id. A user with no default address gets either an ApiException or a
     * NullPointerException error, depending on whether the server sends a failure code or a null
     * payload.
     */
    public Observable<AddressBean> getDefaultAddressBean(){
        return mApiServices.getDefaultAddress()
                .compose(this.<BaseData<AddressBean>>applyScheduer())
                .flatMap(new Function<BaseData<AddressBean>, ObservableSource<AddressBean>>() {
                    @Override
                    public ObservableSource<AddressBean> apply(BaseData<AddressBean> addressBeanBaseData) throws Exception {
                        return doResult(addressBeanBaseData);
                    }
                });
    }

    /**
     * Submits the whole application object and returns the envelope unchecked, so the subscriber
     * decides what a non-success code means.
     */
    public Observable<ObjectData> registerMemberStore(ApplyStoreMemberParams params){
        return mApiServices.registerMemberStore(params)
                .compose(this.<ObjectData>applyScheduer());
    }

    /**
     * The String payload is emitted as the server sends it; an empty or null string is not treated
     * specially beyond the null rule in doResult.
     */
    public Observable<String> createGoodsOrder(CreateGoodOrderPrams params){
        return mApiServices.createGoodsOrder(params)
                .compose(this.<BaseData<String>>applyScheduer())
                .flatMap(new Function<BaseData<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseData<String> stringBaseData) throws Exception {
                        return doResult(stringBaseData);
                    }
                });
    }

    /**
     * Same flow as createGoodsOrder but through the service's creatGroupOrder method, with its own
     * parameter type.
     */
    public Observable<String> createGroupOrder(CreateGroupOrderParams params){
        return mApiServices.creatGroupOrder(params)
                .compose(this.<BaseData<String>>applyScheduer())
                .flatMap(new Function<BaseData<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseData<String> stringBaseData) throws Exception {
                        return doResult(stringBaseData);
                    }
                });
    }

    /**
     * Takes an order number string and emits the String payload; the string is handed to the
     * caller unchanged, with no parsing here.
     */
    public Observable<String> aliPaySign(String orderNo){
        return mApiServices.aliPaySign(orderNo)
                .compose(this.<BaseData<String>>applyScheduer())
                .flatMap(new Function<BaseData<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseData<String> stringBaseData) throws Exception {
                        return doResult(stringBaseData);
                    }
                });
    }

    /**
     * Forwards the given sign string as is and emits the String reply; a failed check arrives as
     * an ApiException from the server's code.
     */
    public Observable<String> aliCheckSign(String signPram){
        return mApiServices.aliCheckSign(signPram)
                .compose(this.<BaseData<String>>applyScheduer())
                .flatMap(new Function<BaseData<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseData<String> stringBaseData) throws Exception {
                        return doResult(stringBaseData);
                    }
                });
    }
    /**
     * Identical shape to aliCheckSign but routed to aliCheckSignV2, so callers pick the endpoint
     * by which method they call.
     */
    public Observable<String> aliCheckSignV2(String signPram){
        return mApiServices.aliCheckSignV2(signPram)
                .compose(this.<BaseData<String>>applyScheduer())
                .flatMap(new Function<BaseData<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseData<String> stringBaseData) throws Exception {
                        return doResult(stringBaseData);
                    }
                });
    }


    /**
     * Paging values go out as given and the OrderInfo page is unwrapped; no default page size is
     * applied here.
     */
    public Observable<OrderInfo> getMallOrder(int pageIndex,int pageSize){
        return mApiServices.getMallOrder(pageIndex,pageSize)
                .compose(this.<BaseData<OrderInfo>>applyScheduer())
                .flatMap(new Function<BaseData<OrderInfo>, ObservableSource<OrderInfo>>() {
                    @Override
                    public ObservableSource<OrderInfo> apply(BaseData<OrderInfo> orderInfoBaseData) throws Exception {
                        return doResult(orderInfoBaseData);
                    }
                });
    }

    /**
     * Loads one mall order by id and unwraps MallOrderDetailsBean; an unknown id is reported only
     * through the server's code.
     */
    public Observable<MallOrderDetailsBean> getOrderDetails(long orderId){
        return mApiServices.getOrderDetails(orderId)
                .compose(this.<BaseData<MallOrderDetailsBean>>applyScheduer())
                .flatMap(new Function<BaseData<MallOrderDetailsBean>, ObservableSource<MallOrderDetailsBean>>() {
                    @Override
                    public ObservableSource<MallOrderDetailsBean> apply(BaseData<MallOrderDetailsBean> mallOrderDetailsBeanBaseData) throws Exception {
                        return doResult(mallOrderDetailsBeanBaseData);
                    }
                });
    }

    /**
     * The request is a prebuilt JSON string; the payload is a loose map, so callers read fields by
     * key and must cope with absent keys themselves.
     */
    public Observable<Map<String,Object>> getWechatPayInfo(String  requestJsonObject){
        return mApiServices.getWechatPayInfo(requestJsonObject)
                .compose(this.<BaseData<Map<String, Object>>>applyScheduer())
                .flatMap(new Function<BaseData<Map<String, Object>>, ObservableSource<Map<String, Object>>>() {
                    @Override
                    public ObservableSource<Map<String, Object>> apply(BaseData<Map<String, Object>> mapBaseData) throws Exception {
                        return doResult(mapBaseData);
                    }
                });
    }

    /**
     * Reuses GeneralGoodsListParams and the GeneralGoodsBean result of getGeneralGoodsList, but
     * calls getGroupGoodsList, so one list screen can serve both sources.
     */
    public Observable<GeneralGoodsBean> getGroupGoodsList(GeneralGoodsListParams params){
        return mApiServices.getGroupGoodsList(params)
                .compose(this.<BaseData<GeneralGoodsBean>>applyScheduer())
                .flatMap(new Function<BaseData<GeneralGoodsBean>, ObservableSource<GeneralGoodsBean>>() {
                    @Override
                    public ObservableSource<GeneralGoodsBean> apply(BaseData<GeneralGoodsBean> listBaseData) throws Exception {
                        return doResult(listBaseData);
                    }
                });
    }

    /**
     * The Long payload is boxed; a success reply without a value becomes a NullPointerException
     * error rather than an item.
     */
    public Observable<Long> refundOrder(RefundOrderParams params){
        return mApiServices.refundOrder(params)
                .compose(this.<BaseData<Long>>applyScheduer())
                .flatMap(new Function<BaseData<Long>, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(BaseData<Long> longBaseData) throws Exception {
                        return doResult(longBaseData);
                    }
                });
    }

    /**
     * Fetches the refund state for an order id and unwraps RefundOrderBean, which can be polled
     * after refundOrder.
     */
    public Observable<RefundOrderBean> getRefundOrderStatus(long orderId){
        return mApiServices.getRefundOrderStatus(orderId)
                .compose(this.<BaseData<RefundOrderBean>>applyScheduer())
                .flatMap(new Function<BaseData<RefundOrderBean>, ObservableSource<RefundOrderBean>>() {
                    @Override
                    public ObservableSource<RefundOrderBean> apply(BaseData<RefundOrderBean> refundOrderBeanBaseData) throws Exception {
                        return doResult(refundOrderBeanBaseData);
                    }
                });
    }

    /**
     * Same Long-payload shape as refundOrder: the number is emitted only when the code matches
     * success.
     */
    public Observable<Long> saveMallInvoice(InvoiceRequestParams params){
        return mApiServices.saveMallInvoice(params)
                .compose(this.<BaseData<Long>>applyScheduer())
                .flatMap(new Function<BaseData<Long>, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(BaseData<Long> longBaseData) throws Exception {
                        return doResult(longBaseData);
                    }
                });
    }

    /**
     * Cancels by order id and returns the raw envelope; like deleteOrder and completedOrder, it
     * leaves the code check to the subscriber.
     */
    public Observable<ObjectData> cancelOrder(long orderId){
        return mApiServices.cancelOrder(orderId)
                .compose(this.<ObjectData>applyScheduer());
    }

    /**
     * Raw envelope result; nothing here prevents calling it on an order that was never cancelled
     * or completed, and the server's code is the only report.
     */
    public Observable<ObjectData> deleteOrder(long orderId){
        return mApiServices.deleteOrder(orderId)
                .compose(this.<ObjectData>applyScheduer());
    }

    /**
     * Raw envelope again; the three order-action methods differ only in which service method they
     * call.
     */
    public Observable<ObjectData> completedOrder(long orderId){
        return mApiServices.completedOrder(orderId)
                .compose(this.<ObjectData>applyScheduer());
    }


    /**
     * Emits a GoodsStatus for one goods id; a null status on success becomes a
     * NullPointerException error.
     */
    public Observable<GoodsStatus> getGoodsStatus(long goodsId){
        return mApiServices.getGoodsStatus(goodsId)
                .compose(this.<BaseData<GoodsStatus>>applyScheduer())
                .flatMap(new Function<BaseData<GoodsStatus>, ObservableSource<GoodsStatus>>() {
                    @Override
                    public ObservableSource<GoodsStatus> apply(BaseData<GoodsStatus> goodsStatusBaseData) throws Exception {
                        return doResult(goodsStatusBaseData);
                    }
                });
    }

    /**
     * Both ids are boxed Longs, so either may be null here; the result is the unwrapped ObjectData
     * envelope.
     */
    public Observable<ObjectData> getGroupStatus(Long productId,Long memberId){
        return mApiServices.getGroupStatus(productId,memberId)
                .compose(this.<ObjectData>applyScheduer());
    }

    /**
     * Unwraps StoreApplyStatus for a store; used with getStoreApplyInfo, which takes the same
     * storeId but returns the full application.
     */
    public Observable<StoreApplyStatus> getStoreApplyStatus(long storeId){
        return mApiServices.getStoreApplyStatus(storeId)
                .compose(this.<BaseData<StoreApplyStatus>>applyScheduer())
                .flatMap(new Function<BaseData<StoreApplyStatus>, ObservableSource<StoreApplyStatus>>() {
                    @Override
                    public ObservableSource<StoreApplyStatus> apply(BaseData<StoreApplyStatus> storeApplyStatusBaseData) throws Exception {
                        return doResult(storeApplyStatusBaseData);
                    }
                });
    }

    /**
     * The token is passed explicitly rather than read from stored state, so the caller chooses
     * which session to end; the raw envelope is returned.
     */
    public Observable<ObjectData> signOut(String token){
        return mApiServices.signOut(token)
                .compose(this.<ObjectData>applyScheduer());
    }

    /**
     * Loads the stored application for a store id and unwraps StoreApplyInfoBean.
     */
    public Observable<StoreApplyInfoBean> getStoreApplyInfo(long storeId){
        return mApiServices.getStoreApplyInfo(storeId)
                .compose(this.<BaseData<StoreApplyInfoBean>>applyScheduer())
                .flatMap(new Function<BaseData<StoreApplyInfoBean>, ObservableSource<StoreApplyInfoBean>>() {
                    @Override
                    public ObservableSource<StoreApplyInfoBean> apply(BaseData<StoreApplyInfoBean> storeApplyInfoBeanBaseData) throws Exception {
                        return doResult(storeApplyInfoBeanBaseData);
                    }
                });
    }

    /**
     * Calls the service's getMineInfo, not a method matching this name, and unwraps MinePageBean.
     */
    public Observable<MinePageBean> getPersoninfo(){
        return mApiServices.getMineInfo()
                .compose(this.<BaseData<MinePageBean>>applyScheduer())
                .flatMap(new Function<BaseData<MinePageBean>, ObservableSource<MinePageBean>>() {
                    @Override
                    public ObservableSource<MinePageBean> apply(BaseData<MinePageBean> minePageBeanBaseData) throws Exception {
                        return doResult(minePageBeanBaseData);
                    }
                });
    }

    /**
     * Calls getVipCardUpList with no arguments and unwraps VipCardUpListBean.
     */
    public Observable<VipCardUpListBean> getVipCardList(){
        return mApiServices.getVipCardUpList()
                .compose(this.<BaseData<VipCardUpListBean>>applyScheduer())
                .flatMap(new Function<BaseData<VipCardUpListBean>, ObservableSource<VipCardUpListBean>>() {
                    @Override
                    public ObservableSource<VipCardUpListBean> apply(BaseData<VipCardUpListBean> vipCardUpListBeanBaseData) throws Exception {
                        return doResult(vipCardUpListBeanBaseData);
                    }
                });
    }

    /**
     * Sends the card number and member id in that order and returns the raw envelope.
     */
    public Observable<ObjectData> upGradeCard(String cardNo,long memberId){
        return mApiServices.upGradeCard(cardNo,memberId)
                .compose(this.<ObjectData>applyScheduer());
    }

    /**
     * Confirms an order by id; the ObjectData result is not unwrapped, so a refused confirmation
     * still arrives via onNext.
     */
    public Observable<ObjectData> confirmOrder(long orderId){
        return mApiServices.confirmOrder(orderId)
                .compose(this.<ObjectData>applyScheduer());
    }

    /**
     * Sends the whole MemberBean, so every field the caller leaves set goes to the server; the
     * result is the raw envelope.
     */
    public Observable<ObjectData> modifyPersonInfo(MemberBean memberBean){
        return mApiServices.modifyPersonInfo(memberBean)
                .compose(this.<ObjectData>applyScheduer());
    }

    /**
     * enclosure is a plain string passed as given, alongside phone number and content in the same
     * order.
     */
    public Observable<ObjectData> feedBack(String phoneNumber,String content,String enclosure){
        return mApiServices.feedBack(phoneNumber,content,enclosure)
                .compose(this.<ObjectData>applyScheduer());
    }

    /**
     * The running version code goes up as an int; the VersionInfoBean payload, if present, is what
     * callers compare against.
     */
    public Observable<VersionInfoBean> checkVersion(int versionCode){
        return mApiServices.checkVersion(versionCode)
                .compose(this.<BaseData<VersionInfoBean>>applyScheduer())
                .flatMap(new Function<BaseData<VersionInfoBean>, ObservableSource<VersionInfoBean>>() {
                    @Override
                    public ObservableSource<VersionInfoBean> apply(BaseData<VersionInfoBean> versionInfoBeanBaseData) throws Exception {
                        return doResult(versionInfoBeanBaseData);
                    }
                });
    }

    /**
     * Confirms a settlement order by id and hands back the unchecked envelope.
     */
    public Observable<ObjectData> confirmSettlementOrder(long id){
        return mApiServices.confirmSettlementOrder(id).compose(this.<ObjectData>applyScheduer());
    }

    /**
     * Same raw-envelope shape as confirmSettlementOrder, routed to confirmCheckOrder.
     */
    public Observable<ObjectData> confirmCheckOrder(long id){
        return mApiServices.confirmCheckOrder(id).compose(this.<ObjectData>applyScheduer());
    }

    //查询门店列表
    public Observable<StoreListDataBean> getStoreList(int page, int limit, double longitude, double latitude, String typeValue, Long productId){
        return mApiServices.getStoreList(page,limit,longitude,latitude,typeValue,productId).compose(this.<BaseData<StoreListDataBean>>applyScheduer())
                .flatMap(new Function<BaseData<StoreListDataBean>, ObservableSource<StoreListDataBean>>() {
                    @Override
                    public ObservableSource<StoreListDataBean> apply(BaseData<StoreListDataBean> storeListDataBeanBaseData) throws Exception {
                        return doResult(storeListDataBeanBaseData);
                    }
                });
    }

    //查询联盟门店列表
    public Observable<StoreListDataBean> getActStoreList(int page, int limit, double longitude, double latitude, String typeValue, Long productId){
        return mApiServices.getActStoreList(page,limit,longitude,latitude,typeValue,productId).compose(this.<BaseData<StoreListDataBean>>applyScheduer())
                .flatMap(new Function<BaseData<StoreListDataBean>, ObservableSource<StoreListDataBean>>() {
                    @Override
                    public ObservableSource<StoreListDataBean> apply(BaseData<StoreListDataBean> storeListDataBeanBaseData) throws Exception {
                        return doResult(storeListDataBeanBaseData);
                    }
                });
    }

    //查询门店洗美列表
    public Observable<StoreWashBeautyListBean> getSoreWashList(long storeId){
        return mApiServices.getStoreWashList(storeId).compose(this.<BaseData<StoreWashBeautyListBean>>applyScheduer())
                .flatMap(new Function<BaseData<StoreWashBeautyListBean>, ObservableSource<StoreWashBeautyListBean>>() {
                    @Override
                    public ObservableSource<StoreWashBeautyListBean> apply(BaseData<StoreWashBeautyListBean> storeWashBeautyListBeanBaseData) throws Exception {
                        return doResult(storeWashBeautyListBeanBaseData);
                    }
                });
    }
    //查询附近门店
    public Observable<StoreDetailsInfoBean> getNearStoreBean(double longitude, double latitude){
        return mApiServices.getNearStoreBean(longitude,latitude).compose(this.<BaseData<StoreDetailsInfoBean>>applyScheduer())
                .flatMap(new Function<BaseData<StoreDetailsInfoBean>, ObservableSource<StoreDetailsInfoBean>>() {
                    @Override
                    public ObservableSource<StoreDetailsInfoBean> apply(BaseData<StoreDetailsInfoBean> storeDetailsInfoBeanBaseData) throws Exception {
                        return doResult(storeDetailsInfoBeanBaseData);
                    }
                });
    }
    //获取门店储值卡列表
    public Observable<StoreCardListBean> getStoreCardList(long storeId){
        return mApiServices.getStoreCardList(storeId).compose(this.<BaseData<StoreCardListBean>>applyScheduer())
                .flatMap(new Function<BaseData<StoreCardListBean>, ObservableSource<StoreCardListBean>>() {
                    @Override
                    public ObservableSource<StoreCardListBean> apply(BaseData<StoreCardListBean> storeCardListBeanBaseData) throws Exception {
                        return doResult(storeCardListBeanBaseData);
                    }
                });
    }

    //查询门店详情
    public Observable<StoreDetailsInfoBean> getStoreDetailsBean(long storeId){
        return mApiServices.getStoreDetailsBeanById(storeId).compose(this.<BaseData<StoreDetailsInfoBean>>applyScheduer())
                .flatMap(new Function<BaseData<StoreDetailsInfoBean>, ObservableSource<StoreDetailsInfoBean>>() {
                    @Override
                    public ObservableSource<StoreDetailsInfoBean> apply(BaseData<StoreDetailsInfoBean> storeDetailsInfoBeanBaseData) throws Exception {
                        return doResult(storeDetailsInfoBeanBaseData);
                    }
                });
    }

    //查询门店活动列表
    public Observable<StoreActivityListBean> getStoreActivityListBean(long  storeId){
        return mApiServices.getStoreActivityListBean(storeId).compose(this.<BaseData<StoreActivityListBean>>applyScheduer())
                .flatMap(new Function<BaseData<StoreActivityListBean>, ObservableSource<StoreActivityListBean>>() {
                    @Override
                    public ObservableSource<StoreActivityListBean> apply(BaseData<StoreActivityListBean> storeActivityListBeanBaseData) throws Exception {
                        return doResult(storeActivityListBeanBaseData);
                    }
                });
    }

    //查询门店储值卡详情
    public Observable<StoreCardDetailsBeans> getStoreCardDetails(long cardDetailsId,long storeId){
        return mApiServices.getStoreCardDetailsBean(cardDetailsId,storeId).compose(this.<BaseData<StoreCardDetailsBeans>>applyScheduer())
                .flatMap(new Function<BaseData<StoreCardDetailsBeans>, ObservableSource<StoreCardDetailsBeans>>() {
                    @Override
                    public ObservableSource<StoreCardDetailsBeans> apply(BaseData<StoreCardDetailsBeans> storeCardDetailsBeansBaseData) throws Exception {
                        return doResult(storeCardDetailsBeansBaseData);
                    }
                });
    }

    //购买门店储值卡订单
    public Observable<CreateStoreCardOrder> createStoreCardOrder(long storeId, long memberId, String vehicleNum, long vehicleId, Long userCouponId, double priceNum, int count, String remaks){
        return mApiServices.createStoreCardOrder(storeId,memberId,vehicleNum,vehicleId,userCouponId,priceNum,count,remaks)
                .compose(this.<BaseData<CreateStoreCardOrder>>applyScheduer())
                .flatMap(new Function<BaseData<CreateStoreCardOrder>, ObservableSource<CreateStoreCardOrder>>() {
                    @Override
                    public ObservableSource<CreateStoreCardOrder> apply(BaseData<CreateStoreCardOrder> createStoreCardOrderBaseData) throws Exception {
                        return doResult(createStoreCardOrderBaseData);
                    }
                });
    }

    //储值卡活动详情
    public Observable<StoreActivityDetailsBean> getStoreActivityDetailsBean(long id){
        return mApiServices.getStoreActivityDetails(id).compose(this.<BaseData<StoreActivityDetailsBean>>applyScheduer())
                .flatMap(new Function<BaseData<StoreActivityDetailsBean>, ObservableSource<StoreActivityDetailsBean>>() {
                    @Override
                    public ObservableSource<StoreActivityDetailsBean> apply(BaseData<StoreActivityDetailsBean> storeActivityDetailsBeanBaseData) throws Exception {
                        return doResult(storeActivityDetailsBeanBaseData);
                    }
                });
    }

    //购买活动-查重
    public Observable<ObjectData> checkCarBuyAmount(long activityId, int plateNumber, Long carId){
        return mApiServices.checkBuyActAmount(activityId,plateNumber,carId).compose(this.<ObjectData>applyScheduer());
    }

    //门店价格计算，微信支付
    public Observable<Map<String,Object>> wechatFunctionPaySign(long memberActivityRecordId, String body){
        return mApiServices.wechatFunctionPaySign(memberActivityRecordId,body).compose(this.<BaseData<Map<String,Object>>>applyScheduer())
                .flatMap(new Function<BaseData<Map<String, Object>>, ObservableSource<Map<String, Object>>>() {
                    @Override
                    public ObservableSource<Map<String, Object>> apply(BaseData<Map<String, Object>> mapBaseData) throws Exception {
                        return doResult(mapBaseData);
                    }
                });
    }

    //检测门店线上预约
    public Observable<ObjectData> checkStoreItemBook(long itemId,long storeId,long carId){
        return mApiServices.checkStoreItemBook(itemId, storeId,carId).compose(this.<ObjectData>applyScheduer());
    }

    //洗车，美容立即下单
    public Observable<CreateStoreAutoWorkBean> creatStoreBookItemInfo(String vehicleNumber, long storeId, String customerName, String mobilePhone, long washBeautyId, double contactLongitude,double contactLatitude){
        return mApiServices.createStoreBookWorkInfo(vehicleNumber,storeId,customerName,mobilePhone,washBeautyId,contactLongitude,contactLatitude)
                .compose(this.<BaseData<CreateStoreAutoWorkBean>>applyScheduer())
                .flatMap(new Function<BaseData<CreateStoreAutoWorkBean>, ObservableSource<CreateStoreAutoWorkBean>>() {
                    @Override
                    public ObservableSource<CreateStoreAutoWorkBean> apply(BaseData<CreateStoreAutoWorkBean> createStoreAutoWorkBeanBaseData) throws Exception {
                        return doResult(createStoreAutoWorkBeanBaseData);
                    }
                });
    }

    //门店价格计算，支付宝支付
    public Observable<String> wechatFunctionAliPaySign(String  customerName,long angleId){
        return mApiServices.wechatFunctionAliPaySign(customerName, angleId).compose(this.<BaseData<String>>applyScheduer())
                .flatMap(new Function<BaseData<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseData<String> stringBaseData) throws Exception {
                        return doResult(stringBaseData);
                    }
                });
    }

    //立即下单
    public Observable<CreateWorkOrderBean> submitStoreWorkOrder(Map<String ,Object> typeObjMap, SubmitStoreWorkOrderParams params){
        return mApiServices.submitStoreWorkOrder(typeObjMap,params).compose(this.<BaseData<CreateWorkOrderBean>>applyScheduer())
                .flatMap(new Function<BaseData<CreateWorkOrderBean>, ObservableSource<CreateWorkOrderBean>>() {
                    @Override
                    public ObservableSource<CreateWorkOrderBean> apply(BaseData<CreateWorkOrderBean> createWorkOrderBeanBaseData) throws Exception {
                        return doResult(createWorkOrderBeanBaseData);
                    }
                });
    }

    //查询维保信息
    public Observable<MaintenanceInfoBean> getMaintenanceInfo(long itemId){
        return mApiServices.getMaintenanceInfo(itemId).compose(this.<BaseData<MaintenanceInfoBean>>applyScheduer())
                .flatMap(new Function<BaseData<MaintenanceInfoBean>, ObservableSource<MaintenanceInfoBean>>() {
                    @Override
                    public ObservableSource<MaintenanceInfoBean> apply(BaseData<MaintenanceInfoBean> maintenanceInfoBeanBaseData) throws Exception {
                        return doResult(maintenanceInfoBeanBaseData);
                    }
                });
    }

    //储值卡活动没有支付订单
    public Observable<ActivityOrderBeanOrder> getStoreActivityOrderNo(long natictyId,String vehicleNumber,int amount,long carId){
        return mApiServices.getStoreActivityOrderNo(natictyId,vehicleNumber,amount,carId).compose(this.<BaseData<ActivityOrderBeanOrder>>applyScheduer())
                .flatMap(new Function<BaseData<ActivityOrderBeanOrder>, ObservableSource<ActivityOrderBeanOrder>>() {
                    @Override
                    public ObservableSource<ActivityOrderBeanOrder> apply(BaseData<ActivityOrderBeanOrder> activityOrderBeanOrderBaseData) throws Exception {
                        return doResult(activityOrderBeanOrderBaseData);
                    }
                });
    }

    //活动显示
    public Observable<HomeActivityInfoBean> getHomeActivityList(){
        return mApiServices.getHomeActivityList().compose(this.<BaseData<HomeActivityInfoBean>>applyScheduer())
                .flatMap(new Function<BaseData<HomeActivityInfoBean>, ObservableSource<HomeActivityInfoBean>>() {
                    @Override
                    public ObservableSource<HomeActivityInfoBean> apply(BaseData<HomeActivityInfoBean> homeActivityInfoBeanBaseData) throws Exception {
                        return doResult(homeActivityInfoBeanBaseData);
                    }
                });
    }

    //名字查询门店
    public Observable<List<SearchStoreBean>> getStoreListByName(String keyName){
        return mApiServices.getStoreListByName(keyName).compose(this.<BaseData<List<SearchStoreBean>>>applyScheduer())
                .flatMap(new Function<BaseData<List<SearchStoreBean>>, ObservableSource<List<SearchStoreBean>>>() {
                    @Override
                    public ObservableSource<List<SearchStoreBean>> apply(BaseData<List<SearchStoreBean>> searchStoreBeanBaseData) throws Exception {
                        return doResult(searchStoreBeanBaseData);
                    }
                });
    }

    //获取订单交易号
    public Observable<CreateStoreCardOrder> getMemeberCardOrder(long cardTypeId, double valueTypeId, String vehicleNum, long storeId, String customerName, String contactPhone, long vehicleId, int count, int payType, String remaks){
        return mApiServices.getMemeberCardOrder(cardTypeId, valueTypeId,vehicleNum,storeId,customerName,contactPhone,vehicleId,count,payType,remaks)
                .compose(this.<BaseData<CreateStoreCardOrder>>applyScheduer())
                .flatMap(new Function<BaseData<CreateStoreCardOrder>, ObservableSource<CreateStoreCardOrder>>() {
                    @Override
                    public ObservableSource<CreateStoreCardOrder> apply(BaseData<CreateStoreCardOrder> createStoreCardOrderBaseData) throws Exception {
                        return doResult(createStoreCardOrderBaseData);
                    }
                });
    }

    //查询平台卡信息
    public Observable<CarPlatformCardInfo> getCarPlatformCardInfo(long vehicleId){
        return mApiServices.queryCarPlatformCardInfo(vehicleId)
                .compose(this.<BaseData<CarPlatformCardInfo>>applyScheduer())
                .flatMap(new Function<BaseData<CarPlatformCardInfo>, ObservableSource<CarPlatformCardInfo>>() {
                    @Override
                    public ObservableSource<CarPlatformCardInfo> apply(BaseData<CarPlatformCardInfo> carPlatformCardInfoBaseData) throws Exception {
                        // With a success code but no card info, doResult would otherwise emit null
                        // and fail with a NullPointerException. Replacing the code gives a
                        // predictable ApiException instead.
                        if(carPlatformCardInfoBaseData.getData()==null){
                           // Only the code is replaced; the server's message is kept. For example,
                           // a reply with a success code and null data carries code 12 into
                           // doResult, so the subscriber gets an ApiException with code 12, as
                           // long as 12 differs from the success constant.
                           carPlatformCardInfoBaseData.setCode(12);
                           return  doResult(carPlatformCardInfoBaseData);
                        }
                        // Envelopes with data go through unchanged, including ones whose code
                        // already signals failure.
                        return doResult(carPlatformCardInfoBaseData);
                    }
                });
    }

    //获取洗车门店列表
    public Observable<WashCarStorePageBean> queryWashStoreList(int page,int limit,long customerId,long vehicleId,int sortBy,double longitude,double latitude){
        return mApiServices.queryWashStoreList(page,limit,customerId,vehicleId,sortBy,longitude,latitude)
                .compose(this.<BaseData<WashCarStorePageBean>>applyScheduer())
                .flatMap(new Function<BaseData<WashCarStorePageBean>, ObservableSource<WashCarStorePageBean>>() {
                    @Override
                    public ObservableSource<WashCarStorePageBean> apply(BaseData<WashCarStorePageBean> washCarStorePageBeanBaseData) throws Exception {
                        return doResult(washCarStorePageBeanBaseData);
                    }
                });
    }

    //获取车型配置树
    public Observable<List<String>> getCarConfigTree(int level,String brand,String series,String air,String year){
        return mApiServices.getCarConfigTree(level,brand,series,air,year).compose(this.<BaseData<List<String>>>applyScheduer())
                .flatMap(new Function<BaseData<List<String>>, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(BaseData<List<String>> listBaseData) throws Exception {
                        return doResult(listBaseData);
                    }
                });
    }

    //添加车辆
    public Observable<CarBean> saveCarInfo(CarBean carBean){
        return mApiServices.saveCarinfo(carBean).compose(this.<BaseData<CarBean>>applyScheduer())
                .flatMap(new Function<BaseData<CarBean>, ObservableSource<CarBean>>() {
                    @Override
                    public ObservableSource<CarBean> apply(BaseData<CarBean> carBeanBaseData) throws Exception {
                        return doResult(carBeanBaseData);
                    }
                });
    }

    //根据vin码查询车辆信息
    public Observable<List<CarInfo>> queryCarInfoListByVin(String vinCode){
        return mApiServices.queryCarInfoListByVin(vinCode).compose(this.<BaseData<List<CarInfo>>>applyScheduer())
                .flatMap(new Function<BaseData<List<CarInfo>>, ObservableSource<List<CarInfo>>>() {
                    @Override
                    public ObservableSource<List<CarInfo>> apply(BaseData<List<CarInfo>> carInfoBaseData) throws Exception {
                        // The payload is logged before the null check; string concatenation turns
                        // a null list into the text null.
                        Log.e("APIManaget","carInfoBaseData===>"+carInfoBaseData.getData());
                        // A missing list becomes code 1 plus a fixed message saying no vehicle
                        // information was found. Unless 1 is the success constant, the subscriber
                        // then gets an ApiException with that text instead of a
                        // NullPointerException.
                        if(carInfoBaseData.getData()==null){
                            carInfoBaseData.setCode(1);
                            carInfoBaseData.setMsg("未查询到车辆信息");
                        }
                        return doResult(carInfoBaseData);
                    }
                });
    }

    //设置默认车辆
    public Observable<ObjectData> setDefaultCar(long carId,long memberId){
        return mApiServices.setDefaultCar(memberId,carId,memberId).compose(this.<ObjectData>applyScheduer());
    }

    //删除车辆
    public Observable<String> deleteCar(long customerId,long condition,int type){
        return mApiServices.deleteCar(customerId,condition,type).compose(this.<BaseData<String>>applyScheduer())
                .flatMap(new Function<BaseData<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseData<String> stringBaseData) throws Exception {
                        return doResult(stringBaseData);
                    }
                });
    }


    /**
     * Unwraps CheckCarStatus for one customer id.
     */
    public Observable<CheckCarStatus> checkCarStatus(long customerId){
        return mApiServices.checkCarStatus(customerId).compose(this.<BaseData<CheckCarStatus>>applyScheduer())
                .flatMap(new Function<BaseData<CheckCarStatus>, ObservableSource<CheckCarStatus>>() {
                    @Override
                    public ObservableSource<CheckCarStatus> apply(BaseData<CheckCarStatus> checkCarStatusBaseData) throws Exception {
                        return doResult(checkCarStatusBaseData);
                    }
                });
    }

    /**
     * Emits the full advertising set; getRecommendActivity returns a sized list of single items of
     * a related type instead.
     */
    public Observable<HomeAllAdvertisingBean> getAd(){
        return mApiServices.getAd().compose(this.<BaseData<HomeAllAdvertisingBean>>applyScheduer())
                .flatMap(new Function<BaseData<HomeAllAdvertisingBean>, ObservableSource<HomeAllAdvertisingBean>>() {
                    @Override
                    public ObservableSource<HomeAllAdvertisingBean> apply(BaseData<HomeAllAdvertisingBean> homeAllAdvertisingBeanBaseData) throws Exception {
                        return doResult(homeAllAdvertisingBeanBaseData);
                    }
                });
    }

    /**
     * pageIndex is a boxed Long while pageSize is a primitive int; a null pageIndex is forwarded
     * as null.
     */
    public Observable<VipContentBean> getVipContent(Long pageIndex,int  pageSize){
        return mApiServices.getVipContent(pageIndex,pageSize).compose(this.<BaseData<VipContentBean>>applyScheduer())
                .flatMap(new Function<BaseData<VipContentBean>, ObservableSource<VipContentBean>>() {
                    @Override
                    public ObservableSource<VipContentBean> apply(BaseData<VipContentBean> vipContentBeanBaseData) throws Exception {
                        return doResult(vipContentBeanBaseData);
                    }
                });
    }

    /**
     * Several filters are boxed (Long and Integer) and may be null, while page, pageSize and the
     * coordinates are primitive. All ten go out in declared order.
     */
    public Observable<WashCarStoreNewBeanInfo> getWashStoreList(int  page,int pageSize,Long customerId,Long vehicleId,Integer sortBy,double longitude ,double latitude,Integer humanSkill,Integer homeExpenses,Integer washExpenses){
        return mApiServices.getWashStoreList(page,pageSize,customerId,vehicleId,sortBy,longitude,latitude,humanSkill,homeExpenses,washExpenses)
                .compose(this.<BaseData<WashCarStoreNewBeanInfo>>applyScheduer())
                .flatMap(new Function<BaseData<WashCarStoreNewBeanInfo>, ObservableSource<WashCarStoreNewBeanInfo>>() {
                    @Override
                    public ObservableSource<WashCarStoreNewBeanInfo> apply(BaseData<WashCarStoreNewBeanInfo> washCarStoreNewBeanInfoBaseData) throws Exception {
                        return doResult(washCarStoreNewBeanInfoBaseData);
                    }
                });
    }

    /**
     * No arguments; emits the list of VIP card types, where an empty list is a normal item.
     */
    public Observable<List<VipCardTypeBean>> getVipCardType(){
        return mApiServices.getVipCardType().compose(this.<BaseData<List<VipCardTypeBean>>>applyScheduer())
                .flatMap(new Function<BaseData<List<VipCardTypeBean>>, ObservableSource<List<VipCardTypeBean>>>() {
                    @Override
                    public ObservableSource<List<VipCardTypeBean>> apply(BaseData<List<VipCardTypeBean>> listBaseData) throws Exception {
                        return doResult(listBaseData);
                    }
                });
    }

    /**
     * Sends the request body and unwraps VipBuyResultBean; renewalVipCard reuses both types for an
     * existing card.
     */
    public Observable<VipBuyResultBean> buyVipCard(VipBuyRequestBody vipCardRequestBody){
        return mApiServices.buyVipCard(vipCardRequestBody).compose(this.<BaseData<VipBuyResultBean>>applyScheduer())
                .flatMap(new Function<BaseData<VipBuyResultBean>, ObservableSource<VipBuyResultBean>>() {
                    @Override
                    public ObservableSource<VipBuyResultBean> apply(BaseData<VipBuyResultBean> vipBuyResultBeanBaseData) throws Exception {
                        return doResult(vipBuyResultBeanBaseData);
                    }
                });
    }

    /**
     * Same body and result types as buyVipCard, plus the id of the card being renewed, passed
     * first.
     */
    public Observable<VipBuyResultBean> renewalVipCard(long memberCardId, VipBuyRequestBody vipCardRequestBody){
        return mApiServices.renewalVipCard(memberCardId,vipCardRequestBody).compose(this.<BaseData<VipBuyResultBean>>applyScheduer())
                .flatMap(new Function<BaseData<VipBuyResultBean>, ObservableSource<VipBuyResultBean>>() {
                    @Override
                    public ObservableSource<VipBuyResultBean> apply(BaseData<VipBuyResultBean> vipBuyResultBeanBaseData) throws Exception {
                        return doResult(vipBuyResultBeanBaseData);
                    }
                });
    }

    /**
     * Four values go to changeCardCar in order; the result is the raw envelope.
     */
    public Observable<ObjectData> changeCardCar(long memberCardId,long carId,long customerId,String vehicleNum){
        return mApiServices.changeCardCar(memberCardId,carId,customerId,vehicleNum).compose(this.<ObjectData>applyScheduer());
    }

    /**
     * Unwraps a fee-history page; getStoreVipCardFeeHistory yields the same type from a different
     * endpoint.
     */
    public Observable<CardFeePageinfoBean> getCardFeeHistory(long memberCardId, int pageIndex, int pageSize){
        return mApiServices.getCardFeeHistory(memberCardId,pageIndex,pageSize).compose(this.<BaseData<CardFeePageinfoBean>>applyScheduer())
                .flatMap(new Function<BaseData<CardFeePageinfoBean>, ObservableSource<CardFeePageinfoBean>>() {
                    @Override
                    public ObservableSource<CardFeePageinfoBean> apply(BaseData<CardFeePageinfoBean> cardFeePageinfoBeanBaseData) throws Exception {
                        return doResult(cardFeePageinfoBeanBaseData);
                    }
                });
    }

    /**
     * The name says get, but it sends the invoice bean and returns the raw envelope without
     * unwrapping.
     */
    public Observable<ObjectData> getVipInvoiceBean(VipInvoiceBean vipInvoiceBean){
        return mApiServices.getVipInvoice(vipInvoiceBean).compose(this.<ObjectData>applyScheduer());
    }

    /**
     * Both parameters are longs passed in order; the reply is unwrapped into a VipInvoiceBean.
     */
    public Observable<VipInvoiceBean> showVipInvoiceBean(long notBillFee,long invoiceType){
        return mApiServices.showVipInvoce(notBillFee,invoiceType).compose(this.<BaseData<VipInvoiceBean>>applyScheduer())
                .flatMap(new Function<BaseData<VipInvoiceBean>, ObservableSource<VipInvoiceBean>>() {
                    @Override
                    public ObservableSource<VipInvoiceBean> apply(BaseData<VipInvoiceBean> vipInvoiceBeanBaseData) throws Exception {
                        return doResult(vipInvoiceBeanBaseData);
                    }
                });
    }

    /**
     * The only wrapper that unwraps with concatMap. With one envelope per request it behaves like
     * flatMap; concatMap would only differ, by keeping order, if the source emitted several
     * envelopes.
     */
    public Observable<InvoiceMemberInfo> getInvoiceMember(){
        return mApiServices.getInvoiceMemberInfo().compose(this.<BaseData<InvoiceMemberInfo>>applyScheduer())
                .concatMap(new Function<BaseData<InvoiceMemberInfo>, ObservableSource<InvoiceMemberInfo>>() {
                    @Override
                    public ObservableSource<InvoiceMemberInfo> apply(BaseData<InvoiceMemberInfo> invoiceMemberInfoBaseData) throws Exception {
                        return doResult(invoiceMemberInfoBaseData);
                    }
                });
    }

    /**
     * Sends the name string and returns the envelope unchecked.
     */
    public Observable<ObjectData> completeName(String name){
        return mApiServices.completeName(name).compose(this.<ObjectData>applyScheduer());
    }

    /**
     * Like the VIN lookup, this rewrites an empty payload before unwrapping.
     */
    public Observable<VipStatusBean> getVipStatus(){
        return mApiServices.getVipStatusBean()
                .compose(this.<BaseData<VipStatusBean>>applyScheduer())
                .flatMap(new Function<BaseData<VipStatusBean>, ObservableSource<VipStatusBean>>() {
                    @Override
                    public ObservableSource<VipStatusBean> apply(BaseData<VipStatusBean> vipStatusBeanBaseData) throws Exception {
                        // A null status becomes code 1 plus a fixed message saying no member
                        // information was found, so the subscriber receives an ApiException with
                        // that text rather than a NullPointerException.
                        if(vipStatusBeanBaseData.getData()==null){
                            vipStatusBeanBaseData.setCode(1);
                            vipStatusBeanBaseData.setMsg("未查询到用户会员信息");
                        }
                        return doResult(vipStatusBeanBaseData);
                    }
                });
    }

    //根据关键词分页查询车辆公司
    public Observable<List<CarSystemBeans>> getCarCompanys(String keyword){
        return mApiServices.getCarCompanys(keyword)
                .compose(this.<BaseData<List<CarSystemBeans>>>applyScheduer())
                .flatMap(new Function<BaseData<List<CarSystemBeans>>, ObservableSource<List<CarSystemBeans>>>() {
                    @Override
                    public ObservableSource<List<CarSystemBeans>> apply(BaseData<List<CarSystemBeans>> listBaseData) throws Exception {
                        return doResult(listBaseData);
                    }
                });
    }

    /**
     * Sends the typed WechatPayParams and emits a loose map, which the caller reads by key.
     */
    public Observable<Map<String,Object>> wechatPaySign(WechatPayParams params){
        return mApiServices.wechatPaySign(params)
                .compose(this.<BaseData<Map<String, Object>>>applyScheduer())
                .flatMap(new Function<BaseData<Map<String, Object>>, ObservableSource<Map<String, Object>>>() {
                    @Override
                    public ObservableSource<Map<String, Object>> apply(BaseData<Map<String, Object>> mapBaseData) throws Exception {
                        return doResult(mapBaseData);
                    }
                });
    }

    /**
     * Sends the typed AliPayParams and unwraps an AliSignDate, unlike the String-returning Alipay
     * sign calls above.
     */
    public Observable<AliSignDate> aliPaySignCommon(AliPayParams params){
        return mApiServices.aliPaySignCommon(params)
                .compose(this.<BaseData<AliSignDate>>applyScheduer())
                .flatMap(new Function<BaseData<AliSignDate>, ObservableSource<AliSignDate>>() {
                    @Override
                    public ObservableSource<AliSignDate> apply(BaseData<AliSignDate> aliSignDateBaseData) throws Exception {
                        return doResult(aliSignDateBaseData);
                    }
                });
    }

    /**
     * Polls a store-card order's pay state as a boxed Integer; a success reply with no number
     * becomes an error, not zero.
     */
    public Observable<Integer> checkStoreCardPayStatus(long orderId ){
        return mApiServices.checkStoreCardPayStatus(orderId)
                .compose(this.<BaseData<Integer>>applyScheduer())
                .flatMap(new Function<BaseData<Integer>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(BaseData<Integer> integerBaseData) throws Exception {
                        return doResult(integerBaseData);
                    }
                });
    }

    /**
     * Same Integer pay-state shape, routed to checkPlatformCardPayStatus.
     */
    public Observable<Integer> checkPlatformCardPayStatus(long orderId ){
        return mApiServices.checkPlatformCardPayStatus(orderId)
                .compose(this.<BaseData<Integer>>applyScheduer())
                .flatMap(new Function<BaseData<Integer>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(BaseData<Integer> integerBaseData) throws Exception {
                        return doResult(integerBaseData);
                    }
                });
    }
    /**
     * Same Integer pay-state shape, routed to checkAppCardPayStatus.
     */
    public Observable<Integer> checkAppCardPayStatus(long orderId ){
        return mApiServices.checkAppCardPayStatus(orderId)
                .compose(this.<BaseData<Integer>>applyScheduer())
                .flatMap(new Function<BaseData<Integer>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(BaseData<Integer> integerBaseData) throws Exception {
                        return doResult(integerBaseData);
                    }
                });
    }

    /**
     * Unlike the Integer pay checks, this one yields a structured OrderPaySatus.
     */
    public Observable<OrderPaySatus> getOrderPayStatus(long orderId ){
        return mApiServices.getOrderPayStatus(orderId)
                .compose(this.<BaseData<OrderPaySatus>>applyScheduer())
                .flatMap(new Function<BaseData<OrderPaySatus>, ObservableSource<OrderPaySatus>>() {
                    @Override
                    public ObservableSource<OrderPaySatus> apply(BaseData<OrderPaySatus> orderPaySatusBaseData) throws Exception {
                        return doResult(orderPaySatusBaseData);
                    }
                });
    }

    /**
     * Activity orders use the same Integer pay-state shape as the card checks.
     */
    public Observable<Integer> checkActivityPayStatus(long orderId ){
        return mApiServices.checkActivityPayStatus(orderId)
                .compose(this.<BaseData<Integer>>applyScheduer())
                .flatMap(new Function<BaseData<Integer>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(BaseData<Integer> orderPaySatusBaseData) throws Exception {
                        return doResult(orderPaySatusBaseData);
                    }
                });
    }

    /**
     * Mall orders use the same Integer pay-state shape as the card checks.
     */
    public Observable<Integer> checkMallOrderPayStatus(long orderId ){
        return mApiServices.checkMallOrderPayStatus(orderId)
                .compose(this.<BaseData<Integer>>applyScheduer())
                .flatMap(new Function<BaseData<Integer>, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(BaseData<Integer> orderPaySatusBaseData) throws Exception {
                        return doResult(orderPaySatusBaseData);
                    }
                });
    }

    /**
     * The only pay check that takes a type and yields a Boolean, so one call can cover several
     * order kinds chosen by that int.
     */
    public Observable<Boolean> checkOrderPayStatus(long orderId,int type){
        return mApiServices.checkPayStatus(orderId,type)
                .compose(this.<BaseData<Boolean>>applyScheduer())
                .flatMap(new Function<BaseData<Boolean>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(BaseData<Boolean> orderPaySatusBaseData) throws Exception {
                        return doResult(orderPaySatusBaseData);
                    }
                });
    }

    /**
     * Same signature and result as getStoreList, via getAccountStores; productId may be null, as
     * there.
     */
    public Observable<StoreListDataBean> getAccountStoreList(int page, int limit, double longitude, double latitude, String typeValue, Long productId){
        return mApiServices.getAccountStores(page,limit,longitude,latitude,typeValue,productId).compose(this.<BaseData<StoreListDataBean>>applyScheduer())
                .flatMap(new Function<BaseData<StoreListDataBean>, ObservableSource<StoreListDataBean>>() {
                    @Override
                    public ObservableSource<StoreListDataBean> apply(BaseData<StoreListDataBean> storeListDataBeanBaseData) throws Exception {
                        return doResult(storeListDataBeanBaseData);
                    }
                });
    }

    //根据ID查询门店储值卡记录详情
    public Observable<CardFeePageinfoBean> getStoreVipCardFeeHistory(long memberCardId, int pageIndex, int pageSize){
        return mApiServices.getStoreVipCardFeeHistory(memberCardId,pageIndex,pageSize).compose(this.<BaseData<CardFeePageinfoBean>>applyScheduer())
                .flatMap(new Function<BaseData<CardFeePageinfoBean>, ObservableSource<CardFeePageinfoBean>>() {
                    @Override
                    public ObservableSource<CardFeePageinfoBean> apply(BaseData<CardFeePageinfoBean> cardFeePageinfoBeanBaseData) throws Exception {
                        return doResult(cardFeePageinfoBeanBaseData);
                    }
                });
    }

    /**
     * Sends the invoice bean through getPurchaseVipInvoice and returns the raw envelope, mirroring
     * getVipInvoiceBean.
     */
    public Observable<ObjectData> getPurchaseVipInvoiceBean(VipInvoiceBean vipInvoiceBean){
        return mApiServices.getPurchaseVipInvoice(vipInvoiceBean).compose(this.<ObjectData>applyScheduer());
    }


    /**
     * Unwraps an AntifreezePageBean page for one customer with the given paging values.
     */
    public Observable<AntifreezePageBean> getAntifreezeList(long customerId, int pageIndex, int pageSize){
        return mApiServices.getAntifreezeList(customerId,pageIndex,pageSize).compose(this.<BaseData<AntifreezePageBean>>applyScheduer())
                .flatMap(new Function<BaseData<AntifreezePageBean>, ObservableSource<AntifreezePageBean>>() {
                    @Override
                    public ObservableSource<AntifreezePageBean> apply(BaseData<AntifreezePageBean> antifreezePageBeanBaseData) throws Exception {
                        return doResult(antifreezePageBeanBaseData);
                    }
                });
    }

    /**
     * Loads one order by id; sendAntifreezeToEmail and getAntifreezeCodeLog take the same order
     * id.
     */
    public Observable<AntifreezeOrderBean> getAntifreezeOrderDetails(long orderId){
        return mApiServices.getAntifreezeOrderDetails(orderId).compose(this.<BaseData<AntifreezeOrderBean>>applyScheduer())
                .flatMap(new Function<BaseData<AntifreezeOrderBean>, ObservableSource<AntifreezeOrderBean>>() {
                    @Override
                    public ObservableSource<AntifreezeOrderBean> apply(BaseData<AntifreezeOrderBean> antifreezeOrderBeanBaseData) throws Exception {
                        return doResult(antifreezeOrderBeanBaseData);
                    }
                });
    }

    /**
     * The email string is passed without format checks; the raw envelope is the only report of
     * success.
     */
    public Observable<ObjectData> sendAntifreezeToEmail(long orderId,String email){
        return mApiServices.sendAntifreezeToEmail(orderId,email).compose(this.<ObjectData>applyScheduer());
    }

    /**
     * Emits the log entries for one order; an empty list is a normal item.
     */
    public Observable<List<AntifreezeLogBean>> getAntifreezeCodeLog(long orderId){
        return mApiServices.getAntifreezeCodeLog(orderId).compose(this.<BaseData<List<AntifreezeLogBean>>>applyScheduer())
                .flatMap(new Function<BaseData<List<AntifreezeLogBean>>, ObservableSource<List<AntifreezeLogBean>>>() {
                    @Override
                    public ObservableSource<List<AntifreezeLogBean>> apply(BaseData<List<AntifreezeLogBean>> listBaseData) throws Exception {
                        return doResult(listBaseData);
                    }
                });
    }

    /**
     * No arguments; emits a list of StoreBuyBean.
     */
    public Observable<List<StoreBuyBean>> getStoreBuyBean(){
        return mApiServices.getStoreBuyBean().compose(this.<BaseData<List<StoreBuyBean>>>applyScheduer())
                .flatMap(new Function<BaseData<List<StoreBuyBean>>, ObservableSource<List<StoreBuyBean>>>() {
                    @Override
                    public ObservableSource<List<StoreBuyBean>> apply(BaseData<List<StoreBuyBean>> listBaseData) throws Exception {
                        return doResult(listBaseData);
                    }
                });
    }

    /**
     * No arguments; emits the coupon list, with the same empty-list and null-list rules as the
     * other list calls.
     */
    public Observable<List<CouponBean>> getCouponBean(){
        return mApiServices.getCouponBean().compose(this.<BaseData<List<CouponBean>>>applyScheduer())
                .flatMap(new Function<BaseData<List<CouponBean>>, ObservableSource<List<CouponBean>>>() {
                    @Override
                    public ObservableSource<List<CouponBean>> apply(BaseData<List<CouponBean>> listBaseData) throws Exception {
                        return doResult(listBaseData);
                    }
                });
    }

    /**
     * Loads one coupon by id and unwraps CouponShareBean.
     */
    public Observable<CouponShareBean> getCouponDetailsBean(long couponId){
        return mApiServices.getCouponDetailsBean(couponId).compose(this.<BaseData<CouponShareBean>>applyScheduer())
                .flatMap(new Function<BaseData<CouponShareBean>, ObservableSource<CouponShareBean>>() {
                    @Override
                    public ObservableSource<CouponShareBean> apply(BaseData<CouponShareBean> couponShareBeanBaseData) throws Exception {
                        return doResult(couponShareBeanBaseData);
                    }
                });
    }

    /**
     * size is forwarded as the requested count; the service may return fewer items, and this
     * method does not check the length.
     */
    public Observable<List<HomeAdvertisingBeanItem>> getRecommendActivity(int size){
        return mApiServices.getRecommendActviity(size).compose(this.<BaseData<List<HomeAdvertisingBeanItem>>>applyScheduer())
                .flatMap(new Function<BaseData<List<HomeAdvertisingBeanItem>>, ObservableSource<List<HomeAdvertisingBeanItem>>>() {
                    @Override
                    public ObservableSource<List<HomeAdvertisingBeanItem>> apply(BaseData<List<HomeAdvertisingBeanItem>> listBaseData) throws Exception {
                        return doResult(listBaseData);
                    }
                });
    }


    /**
     * Loads the activity items offered by one store and unwraps ActivityThingBean.
     */
    public Observable<ActivityThingBean> getActivityItems(long storeId){
       return mApiServices.getActivityItems(storeId).compose(this.<BaseData<ActivityThingBean>>applyScheduer())
               .flatMap(new Function<BaseData<ActivityThingBean>, ObservableSource<ActivityThingBean>>() {
                   @Override
                   public ObservableSource<ActivityThingBean> apply(BaseData<ActivityThingBean> activityThingBeanBaseData) throws Exception {
                       return doResult(activityThingBeanBaseData);
                   }
               });
    }

    /**
     * Sends the parameter object and unwraps ReceiveActivityResultBean; the orders it creates are
     * listed by getReceiveActivityList.
     */
    public Observable<ReceiveActivityResultBean> receiveActivityItem(ReceiveActivityItemParams params){
        return mApiServices.receiveActivityItems(params).compose(this.<BaseData<ReceiveActivityResultBean>>applyScheduer())
                .flatMap(new Function<BaseData<ReceiveActivityResultBean>, ObservableSource<ReceiveActivityResultBean>>() {
                    @Override
                    public ObservableSource<ReceiveActivityResultBean> apply(BaseData<ReceiveActivityResultBean> activityResultBeanBaseData) throws Exception {
                        return doResult(activityResultBeanBaseData);
                    }
                });
    }

    /**
     * Unwraps a paged list of received-activity orders using the given paging values.
     */
    public Observable<ActivityOrderThingPageInfo> getReceiveActivityList(int pageIndex, int pageSize){
        return mApiServices.getReceiveActivityList(pageIndex,pageSize).compose(this.<BaseData<ActivityOrderThingPageInfo>>applyScheduer())
                .flatMap(new Function<BaseData<ActivityOrderThingPageInfo>, ObservableSource<ActivityOrderThingPageInfo>>() {
                    @Override
                    public ObservableSource<ActivityOrderThingPageInfo> apply(BaseData<ActivityOrderThingPageInfo> activityOrderThingPageInfoBaseData) throws Exception {
                        return doResult(activityOrderThingPageInfoBaseData);
                    }
                });
    }

    /**
     * The parameter annotation does not affect this plain method; the id is passed to
     * getReceiveActivityOrder as an ordinary long.
     */
    public Observable<ActivityOrderDetailBean> getReceiveActivityDetail(@Query("orderId") long orderId){
        return mApiServices.getReceiveActivityOrder(orderId).compose(this.<BaseData<ActivityOrderDetailBean>>applyScheduer())
                .flatMap(new Function<BaseData<ActivityOrderDetailBean>, ObservableSource<ActivityOrderDetailBean>>() {
                    @Override
                    public ObservableSource<ActivityOrderDetailBean> apply(BaseData<ActivityOrderDetailBean> activityOrderDetailBeanBaseData) throws Exception {
                        return doResult(activityOrderDetailBeanBaseData);
                    }
                });
    }

    /**
     * Cancels a received-activity order by id and returns the raw envelope.
     */
    public Observable<ObjectData> cancelReceiveActivityOrder(@Query("orderId")long orderId){
        return mApiServices.cancelReceiveActivityOrder(orderId).compose(this.<ObjectData>applyScheduer());
    }

    /**
     * Takes a numeric order id, unlike aliPaySign's string order number, and emits the String
     * payload.
     */
    public Observable<String> aliPostagePaySign(long orderId){
        return mApiServices.aliPostagePaySign(orderId).compose(this.<BaseData<String>>applyScheduer())
                .flatMap(new Function<BaseData<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseData<String> s) throws Exception {
                        return doResult(s);
                    }
                });
    }

    /**
     * Unwraps a MineWalletBean page with the given paging values.
     */
    public Observable<MineWalletBean> getMineWallet(int pageIndex, int pageSize){
        return mApiServices.getMineWallet(pageIndex,pageSize).compose(this.<BaseData<MineWalletBean>>applyScheduer())
                .flatMap(new Function<BaseData<MineWalletBean>, ObservableSource<MineWalletBean>>() {
                    @Override
                    public ObservableSource<MineWalletBean> apply(BaseData<MineWalletBean> mineWalletBeanBaseData) throws Exception {
                        return doResult(mineWalletBeanBaseData);
                    }
                });
    }

    /**
     * Unwraps the withdrawal history page; a null page on success becomes a NullPointerException
     * error.
     */
    public Observable<WithdrawBean> getWithdrawHistory(int pageIndex, int pageSize){
        return mApiServices.getWithdrawHistory(pageIndex,pageSize).compose(this.<BaseData<WithdrawBean>>applyScheduer())
                .flatMap(new Function<BaseData<WithdrawBean>, ObservableSource<WithdrawBean>>() {
                    @Override
                    public ObservableSource<WithdrawBean> apply(BaseData<WithdrawBean> withdrawBeanBaseData) throws Exception {
                        return doResult(withdrawBeanBaseData);
                    }
                });
    }

    /**
     * Rewrites an empty wallet payload before unwrapping, like the VIN and VIP status lookups.
     */
    public Observable<WalletInfoBean> getWalletInfo(){
        return mApiServices.getWalletInfo().compose(this.<BaseData<WalletInfoBean>>applyScheduer())
                .flatMap(new Function<BaseData<WalletInfoBean>, ObservableSource<WalletInfoBean>>() {
                    @Override
                    public ObservableSource<WalletInfoBean> apply(BaseData<WalletInfoBean> walletInfoBeanBaseData) throws Exception {
                        // With no wallet data, the code becomes 20191009 and the message becomes
                        // an empty string. Unless that code is the success constant, callers get
                        // an ApiException carrying that code and can branch on it instead of
                        // receiving a NullPointerException.
                        if(walletInfoBeanBaseData.getData()==null){
                            walletInfoBeanBaseData.setCode(20191009);
                            walletInfoBeanBaseData.setMsg("");
                        }
                        return doResult(walletInfoBeanBaseData);
                    }
                });
    }

    /**
     * Sends the withdrawal parameters and emits the boxed Long the server returns; a success reply
     * without a value fails with a NullPointerException error.
     */
    public Observable<Long> withdraw(WithdrawParams params){
        return mApiServices.withdraw(params).compose(this.<BaseData<Long>>applyScheduer())
                .flatMap(new Function<BaseData<Long>, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(BaseData<Long> longBaseData) throws Exception {
                        return doResult(longBaseData);
                    }
                });
    }



}
