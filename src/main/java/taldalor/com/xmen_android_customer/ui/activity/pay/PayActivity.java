/*
 * Runs the checkout screen for goods handed over from the cart. It keeps only selected goods and
 * totals them, and lets the user change amounts, per-store remarks, delivery address, pickup store
 * and payment channel. It then creates one or more orders through createOrder or createGroupOrder,
 * chosen by buyType. The comma-separated ids that come back fill ids, idsString and orderId and go
 * to wechatPayInfo or aliPaySign, chosen by payMethod. A WeChat result comes back to getMessage as
 * an EventBus message, and an Alipay app hand-off is checked by checkPayStatus three seconds after
 * onResume, while the PayTask path runs through PayHandler and aliCheckSign. On a confirmed,
 * failed or cancelled payment the screen opens a success, order-detail or order-list screen and
 * finishes itself.
 */
package taldalor.com.xmen_android_customer.ui.activity.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.mall.SettlementGoodsAdapter;
import taldalor.com.xmen_android_customer.adapter.mall.SettlementStoreAdapter;
import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.mall.ShopCarBean;
import taldalor.com.xmen_android_customer.data.mall.ShoppingCarGoodsBean;
import taldalor.com.xmen_android_customer.data.mine.address.AddressBean;
import taldalor.com.xmen_android_customer.data.pay.AliPayBean;
import taldalor.com.xmen_android_customer.data.pay.AliPayParams;
import taldalor.com.xmen_android_customer.data.pay.AliSignDate;
import taldalor.com.xmen_android_customer.data.pay.PayResult;
import taldalor.com.xmen_android_customer.data.pay.StoreBuyBean;
import taldalor.com.xmen_android_customer.data.pay.WechatPayParams;
import taldalor.com.xmen_android_customer.data.request.CreateGoodOrderPrams;
import taldalor.com.xmen_android_customer.data.request.CreateGroupOrderParams;
import taldalor.com.xmen_android_customer.data.request.GroupOrderItemParams;
import taldalor.com.xmen_android_customer.data.request.MallOrderItemParams;
import taldalor.com.xmen_android_customer.data.request.MallOrderParams;
import taldalor.com.xmen_android_customer.data.request.OrderReceiptAddressParams;
import taldalor.com.xmen_android_customer.data.request.OrderRemarkBean;
import taldalor.com.xmen_android_customer.interfacepackage.ShopItemViewClick;
import taldalor.com.xmen_android_customer.message.AliPayCheckSignMessage;
import taldalor.com.xmen_android_customer.message.FinshActivityMessage;
import taldalor.com.xmen_android_customer.message.WechatPayResultMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.mine.address.AddressListActivity;
import taldalor.com.xmen_android_customer.ui.activity.order.GoodsOrderDetailsActivity;
import taldalor.com.xmen_android_customer.ui.activity.order.GroupPaySuccessActivity;
import taldalor.com.xmen_android_customer.ui.activity.order.MallPaySuccessActivity;
import taldalor.com.xmen_android_customer.ui.activity.order.OrderListActivity;
import taldalor.com.xmen_android_customer.utils.DoubleUtil;
import taldalor.com.xmen_android_customer.utils.NotifyAliUtils;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.ChooseBuyStoreDialog;
import taldalor.com.xmen_android_customer.view.dialog.EditOrderRemarkDialog;
import taldalor.com.xmen_android_customer.view.dialog.EditShopCarItemDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.EditCarNumberClickListener;
import taldalor.com.xmen_android_customer.view.dialoginterface.EditRemarkClickListener;
import taldalor.com.xmen_android_customer.view.dialoginterface.ItemClickListener;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as ShopItemViewClick for the goods rows inside each store row, and as the click listener
 * for the two payment rows in the footer.
 */
public class PayActivity extends BaseActivity implements ShopItemViewClick, View.OnClickListener {
    private static final int SDK_PAY_FLAG = 1;//支付宝支付结果标志
    TitleBar mTitleBar;
    RecyclerView mRvSettlementCar;
    TextView mTvOrderMoney;
    /**
     * While an order or payment request is pending, the pay button is greyed and made unclickable;
     * error and result callbacks make it clickable again.
     */
    TextView mTvPay;
    /**
     * Address the order ships to. It stays null until the default address loads or one is picked,
     * and both order builders stop with a toast while it is null.
     */
    private AddressBean mReceiptAddress;
    private SettlementGoodsAdapter mGoodsAdapter;
    private SettlementStoreAdapter mAdapter;
    /**
     * Stores with their selected goods. This same list instance is given to mAdapter in
     * initRecyclerView, so later updates change it in place and then notify the adapter.
     */
    private List<ShopCarBean> mDatas;
    /**
     * Goods row last touched, set by ItemChildrenViewClickListener before the amount dialog opens
     * and read back by that dialog's confirm callback.
     */
    private ShoppingCarGoodsBean mOperateCarGoods;
    private EditShopCarItemDialog mEditShopCarItemDialog;
    /**
     * Store last touched for a remark, set when the remark dialog opens and written to by its
     * confirm callback.
     */
    private ShopCarBean mOperateShopCarBean;
    private EditOrderRemarkDialog mEditRemarkDialog;
    private int mOpetateGoodsPosition;
    private TextView mTvSelectAddress;
    /**
     * Request code for the address picker, matched in onActivityResult.
     */
    private int CHOOSE_ADDRESS = 300;
    private LinearLayout mLlAddress;
    private TextView mTvName;
    private TextView mTvAddress;
    /**
     * Built during construction on the main thread, so Alipay results sent from the payment thread
     * are handled on the main thread.
     */
    private PayHandler mHandler = new PayHandler(this);
    private LinearLayout mLlWechat;
    private LinearLayout mLlAli;
    /**
     * onClick sets 0 for WeChat Pay and 1 for Alipay. Alipay stays the choice until a row is
     * tapped.
     */
    private int payMethod = 1;//支付方式
    private List<OrderRemarkBean> mRemarks = new ArrayList<>();
    /**
     * First id returned by order creation. It is 0 until an order exists, which keeps onResume
     * from checking payment status on the first start.
     */
    private long orderId;
    private boolean isWechatPaying; //本页把支付交给了微信, 只有本页处理其结果
    /**
     * One-shot delayed status check created in onResume; onDestroy cancels the timer.
     */
    private TimerTask mTask;
    private Timer mTimer;
    /**
     * All order ids from the server's comma-separated reply, in reply order. idsString keeps the
     * raw reply for the mall success screen.
     */
    private String[] ids;
    /**
     * Values 0, 1, 3 and 4 create a mall order through createOrder, and 2 creates a group order.
     * Values 3 and 4 also show the store row and require a chosen store.
     */
    private int buyType;//2 拼团购买
    private CountDownTimer countDownTimer;
    /**
     * Filled by getStoreUseList in the same order as the store dialog's data, so a tapped position
     * maps to the right store. mOperateStoreBuyBeans is the one chosen.
     */
    private List<StoreBuyBean> mStoreBuy = new ArrayList<>();
    private StoreBuyBean mOperateStoreBuyBeans;
    private ChooseBuyStoreDialog mChooseStoreDialog;
    private String idsString;
    private ImageView mIvWechat;
    private ImageView mIvAli;
    LinearLayout mLlStore;
    TextView mTvStoreName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {
        // The adapter, header, footer and store dialog must exist before the intent data is loaded
        // here and before addClickListener attaches listeners to them.
        initRecyclerView();
        mEditShopCarItemDialog = new EditShopCarItemDialog(mBaseActivity, 1);
        mEditRemarkDialog = new EditOrderRemarkDialog(mBaseActivity);
        List<ShopCarBean> beans = getIntent().getParcelableArrayListExtra("shopCarBeans");
        // A missing extra gives 0, which is treated as a mall purchase.
        buyType = getIntent().getIntExtra("buyType", 0);
        if (buyType == 3||buyType == 4) {
            mLlStore.setVisibility(View.VISIBLE);
        } else {
            mLlStore.setVisibility(View.GONE);
        }
        mDatas.clear();
        //清理未选中的商品
        for (int i = 0; i < beans.size(); i++) {
            List<ShoppingCarGoodsBean> goods = beans.get(i).getShoppingCartItemList();
            for (int k = 0; k < goods.size(); k++) {
                if (!goods.get(k).isSelect()) {
                    // Removing at k shifts the next goods into slot k, so k steps back to test
                    // that slot again. For [unselected A, selected B], A is removed at k=0, k
                    // returns to 0 and B is kept.
                    goods.remove(k);
                    k--;
                }
            }
        }
        // Stores left with no goods are dropped the same way, so a store whose goods were all
        // unselected is neither shown nor ordered.
        for (int x = 0; x < beans.size(); x++) {
            if (beans.get(x).getShoppingCartItemList().size() == 0) {
                beans.remove(x);
                x--;
            }
        }
        // mDatas holds the intent's filtered beans themselves, so amount and remark edits change
        // these objects and are read back when the order is built.
        mDatas.addAll(beans);
        mAdapter.notifyDataSetChanged();
        calculateItems();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // orderId is only nonzero after an order was created, so this runs when the user comes
        // back from an external payment app.
        if (orderId != 0) {
            // Only the Alipay path is checked here; a WeChat result reaches getMessage instead.
            if(payMethod == 1){
                mLoadingDialog.show();
                mTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The Timer's thread may not touch the loading dialog, so the check is
                        // posted back to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                checkPayStatus(orderId);
                            }
                        });
                    }
                };
                mTimer = new Timer();
                // Runs once after 3000 ms, giving the server time to record the payment before the
                // status is queried.
                mTimer.schedule(mTask, 3000);
            }

        }
    }

    /**
     * Sets up the store list with a header for the delivery address and a footer for the payment
     * choice. Tapping the header opens AddressListActivity for a result under CHOOSE_ADDRESS.
     */
    private void initRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(mBaseActivity, RecyclerView.VERTICAL, false);
        mRvSettlementCar.setLayoutManager(lm);

        mDatas = new ArrayList<>();
        mAdapter = new SettlementStoreAdapter(mBaseActivity, mDatas);
        mRvSettlementCar.setAdapter(mAdapter);

        View headView = LayoutInflater.from(mBaseActivity).inflate(R.layout.pay_adress_header, null);
        mLlAddress = headView.findViewById(R.id.ll_address);
        mTvSelectAddress = headView.findViewById(R.id.tv_select_address);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mBaseActivity, AddressListActivity.class);
                startActivityForResult(intent, CHOOSE_ADDRESS);
            }
        });
        mTvName = headView.findViewById(R.id.tv_name);
        mTvAddress = headView.findViewById(R.id.tv_address);
        mAdapter.addHeaderView(headView);

        View footView = LayoutInflater.from(mBaseActivity).inflate(R.layout.pay_ways_foot, null);
        mLlWechat = footView.findViewById(R.id.ll_wechat);
        mIvWechat = footView.findViewById(R.id.iv_select_wechat);
        mLlAli = footView.findViewById(R.id.ll_ali);
        mIvAli = footView.findViewById(R.id.iv_select_ali);
        mLlWechat.setOnClickListener(this);
        mLlAli.setOnClickListener(this);
        mAdapter.addFooterView(footView);
        /**选择门店购买**/

        mChooseStoreDialog = new ChooseBuyStoreDialog(mBaseActivity);
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View leftView) {
                super.clickLeft(leftView);
                finish();
            }
        });
        // Child clicks on goods rows reach ItemChildrenViewClickListener through this
        // registration.
        mAdapter.setShopItemViewClick(this);
        mEditShopCarItemDialog.setViewClickListener(new EditCarNumberClickListener() {
            @Override
            public void clickCancel(View cancel) {
                mEditShopCarItemDialog.dismiss();
            }

            @Override
            public void clickSure(View sure, int number) {
                // The number goes to the goods and adapter that ItemChildrenViewClickListener
                // remembered, so that method must have run first. The total is then recomputed.
                mEditShopCarItemDialog.dismiss();
                mOperateCarGoods.setBuyAmount(number);
                mGoodsAdapter.notifyDataSetChanged();
                calculateItems();
            }

            @Override
            public void clickAdd(View add) {
            }

            @Override
            public void clickMinus(View minus) {
            }
        });
        // A child click on a store row opens the remark editor with that store's current remark;
        // the position indexes mDatas.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mOperateShopCarBean = mDatas.get(position);
                mEditRemarkDialog.setRemark(mOperateShopCarBean.getRemark());
                mEditRemarkDialog.show();
            }
        });
        mEditRemarkDialog.setRemarkClickListener(new EditRemarkClickListener() {
            @Override
            public void clickSure(View sure, String remark) {
                // The remark lives on the ShopCarBean. The order builders copy it into an
                // OrderRemarkBean only when it is not empty.
                mOperateShopCarBean.setRemark(remark);
                mAdapter.notifyDataSetChanged();
                mEditRemarkDialog.dismiss();
            }
        });
        mChooseStoreDialog.setItemClickListener(new ItemClickListener() {
            @Override
            public void itemClickListener(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes mStoreBuy, which getStoreUseList fills with the same list
                // it gives the dialog.
                mOperateStoreBuyBeans = mStoreBuy.get(position);
                mTvStoreName.setText(mOperateStoreBuyBeans.getName());
                mChooseStoreDialog.dismiss();
            }
        });
    }

    @Override
    public void requestData() {
        // Both requests start at once. Each shows the shared loading dialog and dismisses it when
        // it answers.
        requestDefaultAddress();
        getStoreUseList();
    }


    @Override
    public void ItemViewClickListener(BaseQuickAdapter baseQuickAdapter, View view, int position, int childPosition) {

    }

    @Override
    public void ItemChildrenViewClickListener(BaseQuickAdapter baseQuickAdapter, View view, int goodsPosition, int shopPosition) {
        //goodsposition 商品下标shopPosition ---店铺下标
        mGoodsAdapter = (SettlementGoodsAdapter) baseQuickAdapter;
        // The goods adapter passes itself as baseQuickAdapter. It is kept so the amount dialog's
        // confirm can refresh the same list.
        mOpetateGoodsPosition = goodsPosition;
        mOperateCarGoods = mDatas.get(shopPosition).getShoppingCartItemList().get(goodsPosition);
        switch (view.getId()) {
            case R.id.iv_add:
                // Adding has no upper bound here; the total is recomputed after each step.
                mOperateCarGoods.setBuyAmount(mOperateCarGoods.getBuyAmount() + 1);
                mGoodsAdapter.notifyDataSetChanged();
                calculateItems();
                break;
            case R.id.iv_minus:
                // Goods with sell channel 2 stop at their minimum purchase amount: with a minimum
                // of 5 and an amount of 5, the tap only shows a toast. Other goods stop at 1.
                if (mOperateCarGoods.getSellChannel() == 2 && mOperateCarGoods.getBuyAmount() == mOperateCarGoods.getMinPurchaseAmount()) {
                    ToastUtils.showShortToast("该商品不能低于起购数量" + mOperateCarGoods.getMinPurchaseAmount());
                    return;
                }
                if (mOperateCarGoods.getBuyAmount() == 1) {
                    ToastUtils.showShortToast("不能再少了");
                } else {
                    mOperateCarGoods.setBuyAmount(mOperateCarGoods.getBuyAmount() - 1);
                    mGoodsAdapter.notifyDataSetChanged();
                    calculateItems();
                }
                break;
            case R.id.tv_item_num:
                if (mOperateCarGoods.getSellChannel() == 1) {
                    // Channel 1 goods are edited with minimum 1 and step 1, and channel 2 goods
                    // with their own minimum and purchase multiple. For other channels the dialog
                    // is shown without being reconfigured.
                    mEditShopCarItemDialog.setShoppingCarGoodsBean(mOperateCarGoods.getBuyAmount(), 1, 1);
                } else if (mOperateCarGoods.getSellChannel() == 2) {
                    mEditShopCarItemDialog.setShoppingCarGoodsBean(mOperateCarGoods.getBuyAmount(), mOperateCarGoods.getMinPurchaseAmount(), mOperateCarGoods.getPurchaseMultiple());
                }

                mEditShopCarItemDialog.show();
                break;
        }
    }

    /**
     * Handles the pay button and the store row by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // The FinshActivityMessage is posted before the order request, whatever that
                // request's outcome.
                EventBus.getDefault().post(new FinshActivityMessage());
                // buyType values outside 0 to 4 create no order.
                switch (buyType){
                    case 0:
                    case 1:
                    case 3:
                    case 4:
                        createOrder();
                        break;
                    case 2:
                        createGroupOrder();
                        break;
                }
                break;
            case R.id.ll_store:
                mChooseStoreDialog.show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object object) {
        if (object instanceof WechatPayResultMessage && isWechatPaying) { //本页发起的微信支付结果
            // The flag is cleared at once, so a repeated result message for the same payment is
            // ignored.
            isWechatPaying = false;
            mLoadingDialog.dismiss();
            mTvPay.setClickable(true);
            mTvPay.setBackgroundColor(getResources().getColor(R.color.text_color));
            WechatPayResultMessage message = (WechatPayResultMessage) object;
            // 0, -1 and -2 are the WeChat SDK codes for success, general error and user cancel.
            // Any other code skips navigation and only finishes the screen.
            if (message.getPayResultCode() == 0) {//成功
                // Success of a payment this screen started is still confirmed with the server before
                // the success screen is shown; checkPayStatus finishes this screen once the server
                // answered.
                mLoadingDialog.show();
                checkPayStatus(orderId);
                return;
            } else if (message.getPayResultCode() == -1) {//失败
                ToastUtils.showShortToast("支付异常");
                // A single order leads to its detail page, and several lead to the order list.
                if (ids.length == 1) {//一个订单
                    Intent intent = new Intent(mBaseActivity, GoodsOrderDetailsActivity.class);
                    intent.putExtra("orderId", Long.parseLong(ids[0]));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mBaseActivity, OrderListActivity.class);
                    startActivity(intent);
                }
            } else if (message.getPayResultCode() == -2) {
                ToastUtils.showShortToast("取消支付");
                if (ids.length == 1) {//一个订单
                    Intent intent = new Intent(mBaseActivity, GoodsOrderDetailsActivity.class);
                    intent.putExtra("orderId", Long.parseLong(ids[0]));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mBaseActivity, OrderListActivity.class);
                    startActivity(intent);
                }
            }
            finish();
        } else if (object instanceof AliPayCheckSignMessage) {
            AliPayCheckSignMessage msg = (AliPayCheckSignMessage) object;
            aliCheckSign(msg.getPayResult());
        }
    }

    /**
     * Sums price times amount over every goods of every store: the group price for buyType 2,
     * otherwise the valid buy price. Goods at 12.5 x 2 and 3 x 1 give 28.0, shown as the yen sign,
     * a space and NumberUtils.formatPrice of it; with no goods the total is 0.
     */
    private void calculateItems() {
        double allprice = 0.00;
        for (int i = 0; i < mDatas.size(); i++) {
            List<ShoppingCarGoodsBean> goodsBeen = mDatas.get(i).getShoppingCartItemList();
            for (int j = 0; j < goodsBeen.size(); j++) {
                if (buyType == 2) {
                    allprice = DoubleUtil.sum(allprice, DoubleUtil.mul(goodsBeen.get(j).getGoodsPriceDTO().getGroupPrice(), goodsBeen.get(j).getBuyAmount()));
                } else {
                    allprice = DoubleUtil.sum(allprice, DoubleUtil.mul(goodsBeen.get(j).getGoodsPriceDTO().getValidBuyPrice(), goodsBeen.get(j).getBuyAmount()));
                }
            }
        }
        mTvOrderMoney.setText("¥ " + NumberUtils.formatPrice(allprice));

    }

    //更新地址（cname这种id转 名字）
    private void requestAddressBean(int aid) {
        if (aid == 0) {//如果没有默认地址就不去请求
            return;
        }

        // The fetched fields are first copied onto the current address bean, then the fetched bean
        // replaces it. The header shows name, two spaces and mobile, and pname, cname, dname and
        // address joined without separators.
        addDisposable(ApiModule.getApiManager().getAddressBeanById(aid)
                .subscribeWith(new HttpResultObserver<AddressBean>() {
                    @Override
                    public void onNext(AddressBean addressBeans) {
                        super.onNext(addressBeans);
                        mReceiptAddress.setAddress(addressBeans.getAddress());
                        mReceiptAddress.setName(addressBeans.getName());
                        mReceiptAddress.setMobile(addressBeans.getMobile());
                        mReceiptAddress.setPname(addressBeans.getPname());
                        mReceiptAddress.setCname(addressBeans.getCname());
                        mReceiptAddress.setDname(addressBeans.getDname());
                        mReceiptAddress = addressBeans;
                        mTvName.setText(addressBeans.getName() + "  " + addressBeans.getMobile());
                        mTvAddress.setText(addressBeans.getPname() + addressBeans.getCname() + addressBeans.getDname() + addressBeans.getAddress());
                    }

                    @Override
                    public void apiError(ApiException e) {
                    }
                }));
    }

    private void requestDefaultAddress() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getDefaultAddressBean()
                .subscribeWith(new HttpResultObserver<AddressBean>() {
                    @Override
                    public void onNext(AddressBean addressBeans) {
                        super.onNext(addressBeans);
                        mLoadingDialog.dismiss();
                        // The header switches between the address block and the select-address
                        // prompt. On error mReceiptAddress is left unchanged, so paying asks for
                        // an address unless one was picked.
                        mLlAddress.setVisibility(View.VISIBLE);
                        mTvSelectAddress.setVisibility(View.GONE);
                        mReceiptAddress = addressBeans;
                        mTvName.setText(addressBeans.getName() + "  " + addressBeans.getMobile());
                        mTvAddress.setText(addressBeans.getPname() + addressBeans.getCname() + addressBeans.getDname() + addressBeans.getAddress());
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        mLlAddress.setVisibility(View.GONE);
                        mTvSelectAddress.setVisibility(View.VISIBLE);
                    }
                }));
    }

    /**
     * Builds a mall order from every goods left in mDatas, the chosen address and the non-empty
     * store remarks. It then asks the server to create it and starts payment with the returned
     * ids.
     */
    private void createOrder() {
        if (mReceiptAddress == null) {
            ToastUtils.showShortToast("请选择收货地址");
            return;
        }
        CreateGoodOrderPrams prams = new CreateGoodOrderPrams();
        MallOrderParams orderParams = new MallOrderParams();
        OrderReceiptAddressParams addressParams = new OrderReceiptAddressParams();
        List<MallOrderItemParams> itemParams = new ArrayList<>();
        orderParams.setMemberId(SPManger.getMemberId());
        // The order-level sell channel is fixed at 1, while each item carries its own goods' sell
        // channel.
        orderParams.setSellChannel(1);
        addressParams.setPname(mReceiptAddress.getPname());
        addressParams.setCname(mReceiptAddress.getCname());
        addressParams.setDname(mReceiptAddress.getDname());
        addressParams.setAddress(mReceiptAddress.getAddress());
        addressParams.setReceiverName(mReceiptAddress.getName());
        addressParams.setReceiverMobile(mReceiptAddress.getMobile());
        for (int i = 0; i < mDatas.size(); i++) {
            ShopCarBean shopCarBean = mDatas.get(i);
            List<ShoppingCarGoodsBean> goodsBeans = shopCarBean.getShoppingCartItemList();
            for (int j = 0; j < goodsBeans.size(); j++) {
                MallOrderItemParams itemParams1 = new MallOrderItemParams();
                itemParams1.setBuyAmount(goodsBeans.get(j).getBuyAmount());
                itemParams1.setItemId(goodsBeans.get(j).getItemId());
                itemParams1.setItemType(goodsBeans.get(j).getItemType());
                // The unit price sent is the valid buy price, the same one calculateItems uses
                // outside group buying.
                itemParams1.setSellUnitPrice(goodsBeans.get(j).getGoodsPriceDTO().getValidBuyPrice());
                itemParams1.setSellChannel(goodsBeans.get(j).getSellChannel());
                itemParams.add(itemParams1);
            }
            if (!TextUtils.isEmpty(shopCarBean.getRemark())) {
                OrderRemarkBean remarkBean = new OrderRemarkBean();
                remarkBean.setRemark(shopCarBean.getRemark());
                remarkBean.setSupplierId(shopCarBean.getSupplierId());
                mRemarks.add(remarkBean);
            }
        }
        // buyType 0 sends 2, 1 and 4 send 1, and 3 sends 3; any other value leaves the field
        // unset.
        switch (buyType){
            case 0:
                prams.setFromShoppoingCart(2);
                break;
            case 1:
            case 4:
                prams.setFromShoppoingCart(1);
                break;
            case 3:
                prams.setFromShoppoingCart(3);
                break;
        }
        // The store check comes after items and remarks are collected. When it fails, no request
        // is made and the button stays enabled.
        if(buyType ==3 || buyType==4){
            if (mOperateStoreBuyBeans == null) {
                ToastUtils.showShortToast("请选择收货门店");
                return;
            } else {
                prams.setStoreId(mOperateStoreBuyBeans.getId());
            }
        }

        prams.setMallOrderExpressVO(addressParams);
        prams.setMallOrderItemList(itemParams);
        prams.setMallRemarkVOList(mRemarks);
        mLoadingDialog.show();
        // The button is greyed and unclickable while this request is pending, which blocks a
        // second order; the error callback makes it clickable again.
        mTvPay.setBackgroundColor(getResources().getColor(R.color.grey_color));
        mTvPay.setClickable(false);
        addDisposable(ApiModule.getApiManager().createGoodsOrder(prams)
                .subscribeWith(new HttpResultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        idsString = s;
                        // The reply is a comma-separated id list. For 101,102, ids holds both
                        // strings, orderId becomes 101, and both ids go into one payment request.
                        ids = s.split(",");
                        orderId = Long.parseLong(ids[0]);
                        List<Long> arrayList = new ArrayList<>();
                        for (int i = 0; i < ids.length; i++) {
                            arrayList.add(Long.parseLong(ids[i]));
                        }
                        // The loading dialog stays up here; the payment calls dismiss it when they
                        // answer or fail.
                        if (payMethod == 0) {
                            wechatPayInfo(arrayList);
                        } else if (payMethod == 1) {
                            aliPaySign(arrayList);
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        ToastUtils.showShortToast(e.getMessage());
                        mLoadingDialog.dismiss();
                        mTvPay.setBackgroundColor(getResources().getColor(R.color.theme_color));
                        mTvPay.setClickable(true);
                    }
                }));
    }

    /**
     * Same flow as createOrder for a group purchase, without the store check or the
     * fromShoppoingCart value.
     */
    private void createGroupOrder() {
        if (mReceiptAddress == null) {
            ToastUtils.showShortToast("请选择收货地址");
            return;
        }
        CreateGroupOrderParams prams = new CreateGroupOrderParams();
        OrderReceiptAddressParams addressParams = new OrderReceiptAddressParams();
        GroupOrderItemParams itemParams = new GroupOrderItemParams();
        addressParams.setPname(mReceiptAddress.getPname());
        addressParams.setCname(mReceiptAddress.getCname());
        addressParams.setDname(mReceiptAddress.getDname());
        addressParams.setAddress(mReceiptAddress.getAddress());
        addressParams.setReceiverName(mReceiptAddress.getName());
        addressParams.setReceiverMobile(mReceiptAddress.getMobile());
        for (int i = 0; i < mDatas.size(); i++) {
            ShopCarBean shopCarBean = mDatas.get(i);
            List<ShoppingCarGoodsBean> goodsBeans = shopCarBean.getShoppingCartItemList();
            for (int j = 0; j < goodsBeans.size(); j++) {
                // One GroupOrderItemParams is filled for all goods, so with several goods the last
                // one's amount and group ids are the ones sent.
                itemParams.setBuyAmount(goodsBeans.get(j).getBuyAmount());
                itemParams.setGroupId(goodsBeans.get(j).getGroupId());
                // A zero joined id is not copied, leaving the item's default in place.
                if (goodsBeans.get(j).getGroupJoinedId() != 0) {
                    itemParams.setGroupJoinedId(goodsBeans.get(j).getGroupJoinedId());
                }
            }
            if (!TextUtils.isEmpty(shopCarBean.getRemark())) {
                OrderRemarkBean remarkBean = new OrderRemarkBean();
                remarkBean.setRemark(shopCarBean.getRemark());
                remarkBean.setSupplierId(shopCarBean.getSupplierId());
                mRemarks.add(remarkBean);
            }
        }
        prams.setGroupOrderDTO(itemParams);
        prams.setMallOrderExpressVO(addressParams);
        prams.setMallRemarkVOList(mRemarks);
        mLoadingDialog.show();
        mTvPay.setBackgroundColor(getResources().getColor(R.color.grey_color));
        mTvPay.setClickable(false);
        addDisposable(ApiModule.getApiManager().createGroupOrder(prams)
                .subscribeWith(new HttpResultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        idsString = s;
                        // Ids are parsed as in createOrder; ids[0] later selects the order for the
                        // group success screen.
                        ids = s.split(",");
                        List<Long> arrayList = new ArrayList<>();
                        orderId = Long.parseLong(ids[0]);
                        for (int i = 0; i < ids.length; i++) {
                            arrayList.add(Long.parseLong(ids[i]));
                        }
                        if (payMethod == 0) {
                            wechatPayInfo(arrayList);
                        } else if (payMethod == 1) {
                            aliPaySign(arrayList);
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        ToastUtils.showShortToast(e.getMessage());
                        mLoadingDialog.dismiss();
                        mTvPay.setBackgroundColor(getResources().getColor(R.color.text_color));
                        mTvPay.setClickable(true);
                    }
                }));
    }

    //请求服务器生成支付宝订单信息
    public void aliPaySign(List<Long> orderIds) {
        // Asks the server to sign an Alipay payment for the given orders, then opens the Alipay
        // app with the last path segment of the returned QR code address.
        AliPayParams params = new AliPayParams();
        params.setGoUrl("www.sampletech.example");
        // Business type 6 is the same value checkPayStatus queries with.
        params.setOrderBusinessType(6);
        params.setPayChannel(21);
        List<Long> longs = new ArrayList<>();
        params.setOrderIdList(orderIds);
        addDisposable(ApiModule.getApiManager().aliPaySignCommon(params)
                .subscribeWith(new HttpResultObserver<AliSignDate>() {
                    @Override
                    public void onNext(AliSignDate aliSignDate) {
                        super.onNext(aliSignDate);
                        // payUrl holds a JSON document that Gson parses into AliPayBean. Its
                        // qrCode is split on slashes, so for x/y/abc the app receives abc.
                        String aliPayString = aliSignDate.getPayUrl();
                        Gson gson = new Gson();
                        AliPayBean payBean = gson.fromJson(aliPayString, AliPayBean.class);
                        String uRL = payBean.getQrCode();
                        String strs[] = uRL.split("/");
                        // Once the app is opened, the loading dialog stays up until onResume runs
                        // checkPayStatus after the user returns.
                        if (NotifyAliUtils.hasInstalledAlipayClient(mBaseActivity)) {
                            NotifyAliUtils.startAlipayClient(mBaseActivity, strs[strs.length-1]);
                        } else {
                            mLoadingDialog.dismiss();
                            ToastUtils.showShortToast("请安装支付宝支付");
                            mTvPay.setClickable(true);
                            mTvPay.setBackgroundColor(getResources().getColor(R.color.text_color));
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                        mTvPay.setClickable(true);
                        mTvPay.setBackgroundColor(getResources().getColor(R.color.text_color));
                    }
                }));
    }

    //支付宝支付方法
    public void aliPayMethod(String orderinfo) {
        // payV2 blocks until the payment ends, so it runs on a new thread. Its result map goes to
        // mHandler under SDK_PAY_FLAG and is handled on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mBaseActivity);
                Map<String, String> result = alipay.payV2(orderinfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //创建微信支付单
    private void wechatPayInfo(List<Long> orderIds) {
        // The server returns the signed WeChat parameters as a map. On success the loading dialog
        // closes before WeChat opens; on error the button is made clickable again.
        WechatPayParams params = new WechatPayParams();
        params.setGoUrl("www.sampletech.example");
        params.setOpenId("sampletech");
        params.setOrderBusinessType(6);
        params.setOrderIdList(orderIds);
        addDisposable(ApiModule.getApiManager().wechatPaySign(params)
                .subscribeWith(new HttpResultObserver<Map<String, Object>>() {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        super.onNext(map);
                        mLoadingDialog.dismiss();
                        wechatPay(map);
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                        mTvPay.setClickable(true);
                        mTvPay.setBackgroundColor(getResources().getColor(R.color.text_color));
                    }
                }));
    }

    //微信支付方法
    private void wechatPay(Map<String, Object> wechatSignInfo) {
        // Copies the signed fields into a PayReq. Each value is cast to String, so a map value of
        // another type throws ClassCastException.
        PayReq request = new PayReq();
        request.appId = (String) wechatSignInfo.get("appid");
        request.partnerId = (String) wechatSignInfo.get("partnerid");
        request.prepayId = (String) wechatSignInfo.get("prepayid");
        // Fixed package value the WeChat SDK expects for app payment.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = (String) wechatSignInfo.get("noncestr");
        request.timeStamp = (String) wechatSignInfo.get("timestamp");
        request.sign = (String) wechatSignInfo.get("sign");
        // Set before sending, so getMessage accepts the WechatPayResultMessage that follows.
        isWechatPaying = true;
        AnXinWuYouAppliction.getWechatApi().sendReq(request);

    }

    //支付宝校验
    private void aliCheckSign(String aliResult) {
        // Sends the Alipay result JSON to the server for verification. On success, the mall
        // success screen gets the id string the server returns and the group screen gets ids[0].
        // On error only a toast is shown and the screen stays open.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().aliCheckSign(aliResult)
                .subscribeWith(new HttpResultObserver<String>() {
                    @Override
                    public void onNext(String id) {
                        super.onNext(id);
                        mLoadingDialog.dismiss();
                        Log.e("TAG", "buyType = " + buyType);
                        switch (buyType){
                            case 0:
                            case 1:
                            case 3:
                            case 4:
                                Intent intent = new Intent(mBaseActivity, MallPaySuccessActivity.class);
                                intent.putExtra("ids", id);
                                startActivity(intent);
                                break;
                            case 2:
                                Log.e("TAG", "buyType = " + buyType);
                                Log.e("TAG", "ids[0] = " + Arrays.toString(ids));
                                Intent intent1 = new Intent(mBaseActivity, GroupPaySuccessActivity.class);
                                intent1.putExtra("orderId", Long.parseLong(ids[0]));
                                startActivity(intent1);
                                break;

                        }
                        finish();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }


    /**
     * Handles the PayTask result on the main thread. Status 9000, Alipay's success code, triggers
     * server verification through an AliPayCheckSignMessage; any other status opens the order
     * detail for a single order or the order list. The button is made clickable and the screen
     * finishes in both cases.
     */
    static class PayHandler extends Handler {
        final WeakReference<PayActivity> weakReference;
        private PayActivity mPayActivity;

        public PayHandler(PayActivity activity) {
            weakReference = new WeakReference<>(activity);
            mPayActivity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    mPayActivity.mLoadingDialog.dismiss();
                    mPayActivity.mTvPay.setClickable(true);
                    mPayActivity.mTvPay.setBackgroundColor(mPayActivity.getResources().getColor(R.color.text_color));
                    if (TextUtils.equals(resultStatus, "9000")) {
                        String aliData = new Gson().toJson(msg.obj);
                        // With ThreadMode.MAIN and a post made on the main thread, EventBus calls
                        // getMessage before post returns, so aliCheckSign starts before finish
                        // below.
                        EventBus.getDefault().post(new AliPayCheckSignMessage(aliData));
                    } else {
                        if (mPayActivity.ids.length == 1) {//一个订单
                            Intent intent = new Intent(mPayActivity,GoodsOrderDetailsActivity.class);
                            intent.putExtra("orderId",Long.parseLong(mPayActivity.ids[0]));
                            mPayActivity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mPayActivity, OrderListActivity.class);
                            mPayActivity.startActivity(intent);
                        }
                    }
                    mPayActivity.mTvPay.setClickable(true);
                    mPayActivity.finish();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent leaves the current address and header untouched.
        if (data == null) {
            return;
        }
        if (requestCode == CHOOSE_ADDRESS) {//选择收货地址结果
            // The picked address replaces any default, and the header switches from the prompt to
            // the address block.
            mReceiptAddress = data.getParcelableExtra("address");
            mTvName.setText(mReceiptAddress.getName() + "  " + mReceiptAddress.getMobile());
            mTvAddress.setText(mReceiptAddress.getPname() + mReceiptAddress.getCname() + mReceiptAddress.getDname() + mReceiptAddress.getAddress());
            mLlAddress.setVisibility(View.VISIBLE);
            mTvSelectAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a one-button dialog. This overload passes a null listener, so nothing runs on dismiss.
     */
    private static void showAlert(Context context, String message) {
        showAlert(context, message, null);
    }

    private static void showAlert(Context context, String message, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    @Override
    public void onClick(View view) {
        // Switches payMethod and shows the check mark only on the chosen row. The choice is read
        // when the order reply arrives in createOrder or createGroupOrder.
        switch (view.getId()) {
            case R.id.ll_wechat:
                payMethod = 0;
               mIvWechat.setVisibility(View.VISIBLE);
               mIvAli.setVisibility(View.GONE);
                break;
            case R.id.ll_ali:
                payMethod = 1;
                mIvWechat.setVisibility(View.GONE);
                mIvAli.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated views and click handlers.
        ButterKnife.bind(this);
    }

    /**
     * Asks the server whether the given order, with business type 6, is paid. True opens the mall
     * success screen with every id, or for buyType 2 the group success screen with ids[0]. False
     * or an error opens the detail of a single order or the order list, and the screen finishes in
     * every case.
     */
    public void checkPayStatus(long paymentId) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().checkOrderPayStatus(paymentId,6)
                .subscribeWith(new HttpResultObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        mLoadingDialog.dismiss();
                        if (aBoolean) {
                            switch (buyType) {
                                case 0:
                                case 1:
                                case 3:
                                case 4:
                                    Intent intent = new Intent(mBaseActivity, MallPaySuccessActivity.class);
                                    intent.putExtra("ids",idsString);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    Intent intent1 = new Intent(mBaseActivity, GroupPaySuccessActivity.class);
                                    intent1.putExtra("orderId", Long.parseLong(ids[0]));
                                    startActivity(intent1);
                                    break;
                            }
                            finish();
                        } else {
                            if (ids.length == 1) {//一个订单
                                Intent intent = new Intent(mBaseActivity, GoodsOrderDetailsActivity.class);
                                intent.putExtra("orderId", Long.parseLong(ids[0]));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(mBaseActivity, OrderListActivity.class);
                                startActivity(intent);
                            }
                            finish();
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        if (ids.length == 1) {//一个订单
                            Intent intent = new Intent(mBaseActivity, GoodsOrderDetailsActivity.class);
                            intent.putExtra("orderId", Long.parseLong(ids[0]));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mBaseActivity, OrderListActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }
                }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps a pending delayed status check from running after the screen
        // is gone. Dismissing the loading dialog keeps it from outliving the activity window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        mLoadingDialog.dismiss();
    }
    /**
     * Loads the stores available for purchase and preselects the first. With an empty list none
     * is preselected, and the order asks for a store.
     */
    public void getStoreUseList() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getStoreBuyBean()
                .subscribeWith(new HttpResultObserver<List<StoreBuyBean>>() {
                    @Override
                    public void onNext(List<StoreBuyBean> list) {
                        super.onNext(list);
                        mLoadingDialog.dismiss();
                        if (!list.isEmpty()) {
                            mTvStoreName.setText(list.get(0).getName());
                            mOperateStoreBuyBeans = list.get(0);
                        }
                        // The dialog and mStoreBuy get the same list in the same order, which the
                        // dialog's item click relies on. On error neither is filled, so store
                        // purchases ask for a store.
                        mChooseStoreDialog.setNewData(list);
                        mStoreBuy.clear();
                        mStoreBuy.addAll(list);
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }
}
