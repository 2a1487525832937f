/*
 * Shows one mall order, loaded by the "orderId" intent extra, and lets the buyer act on it: pay,
 * cancel, delete, confirm receipt, request an invoice, open refunds, and for group orders share
 * the group link or show it as a QR code. onResume reloads the order through requestOrderDetails.
 * Its response fills shared fields (mOrderBean, the goods and member lists, goodsId, groupId,
 * buyType) that the click handlers, share dialog and pay flows read later. Paying starts in the
 * pay-way dialog. A WeChat result arrives through EventBus in getMessage, and an Alipay return is
 * picked up in onResume. Both end in checkPayStatus, which opens a success screen or reopens this
 * order, then finishes. The payment-deadline and group-window countdowns are replaced on each
 * reload and cancelled in onDestroy.
 */
package taldalor.com.xmen_android_customer.ui.activity.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.mall.GroupGoodsAdapter;
import taldalor.com.xmen_android_customer.adapter.order.OrderDetailsGoodsAdapter;
import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsListBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsPriceDTOBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsStatus;
import taldalor.com.xmen_android_customer.data.mall.GroupGoodsDetailsBean;
import taldalor.com.xmen_android_customer.data.order.MallGoodsOrderBean;
import taldalor.com.xmen_android_customer.data.order.MallOrderBean;
import taldalor.com.xmen_android_customer.data.order.MallOrderDetailsBean;
import taldalor.com.xmen_android_customer.data.order.MallOrderExpressBean;
import taldalor.com.xmen_android_customer.data.order.MallOrderInvoiceBean;
import taldalor.com.xmen_android_customer.data.order.OrderGroupBean;
import taldalor.com.xmen_android_customer.data.pay.AliPayBean;
import taldalor.com.xmen_android_customer.data.pay.AliPayParams;
import taldalor.com.xmen_android_customer.data.pay.AliSignDate;
import taldalor.com.xmen_android_customer.data.pay.PayResult;
import taldalor.com.xmen_android_customer.data.pay.WechatPayParams;
import taldalor.com.xmen_android_customer.data.request.HomeGroupListParams;
import taldalor.com.xmen_android_customer.data.request.MallGoodsDetailsParams;
import taldalor.com.xmen_android_customer.message.AliPayCheckSignMessage;
import taldalor.com.xmen_android_customer.message.WechatPayResultMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.mall.GoodsExpiredActivity;
import taldalor.com.xmen_android_customer.ui.activity.mall.GroupGoodsNewDetailActivity;
import taldalor.com.xmen_android_customer.ui.activity.mall.GroupListActivity;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;
import taldalor.com.xmen_android_customer.utils.DisplayUtils;
import taldalor.com.xmen_android_customer.utils.HoursCountDownTimeUtil;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NotifyAliUtils;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.PayWayDialog;
import taldalor.com.xmen_android_customer.view.dialog.QrDialog;
import taldalor.com.xmen_android_customer.view.dialog.TipsDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.PayDialogClickListener;
import taldalor.com.xmen_android_customer.view.dialoginterface.TipClickListener;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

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
 * Description: 订单详情界面
 */
public class GoodsOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * Status label; requestOrderDetails sets it from the order status code (5 to 35).
     */
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;
    /**
     * Bottom action bar. It is hidden for statuses 10 and 35.
     */
    @BindView(R.id.ll_operate_bottom)
    LinearLayout mLlOperateBottom;
    @BindView(R.id.tv_delete_order)
    TextView mTvDeleteOrder;
    @BindView(R.id.tv_cancel_order)
    TextView mTvCancelOrder;
    @BindView(R.id.tv_receive_pay)
    TextView mTvReceivePay;
    /**
     * Confirm-receipt button. It is visible for statuses 10 and 15 and runs completedOrder.
     */
    @BindView(R.id.tv_receive_immediately)
    TextView mTvReceiveImmediately;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    /**
     * Avatar of the first entry in the group member list.
     */
    @BindView(R.id.iv_initiator)
    ImageView mIvInitiator;
    /**
     * Avatar of the second member. It is filled only when the group has exactly two entries.
     */
    @BindView(R.id.iv_joiner)
    ImageView mIvJoiner;


    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_shipment_no)
    TextView mTvShipmentNo;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_send_time)
    TextView mTvSendTime;
    @BindView(R.id.tv_receipt_time)
    TextView mTvReceiptTime;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.rv_group_item)
    RecyclerView rvGroupItem;
    @BindView(R.id.ll_create_time)
    LinearLayout mLlCreateTime;
    @BindView(R.id.tv_request_invoice)
    TextView mTvRequestInvoice;
    @BindView(R.id.ll_invoice)
    LinearLayout mLInvoice;
    @BindView(R.id.ll_invoice_receipt)
    LinearLayout mLInvoiceReceipt;
    @BindView(R.id.tv_invoice_type)
    TextView mTvInvoiceType;
    @BindView(R.id.tv_tax_number)
    TextView mTvTaxNumber;
    @BindView(R.id.ll_invoice_company)
    LinearLayout llInvoiceCompany;
    @BindView(R.id.tv_invoice_company)
    TextView mTvInvoiceCompany;
    @BindView(R.id.tv_invoice_status)
    TextView mTvInvoiceStatus;
    @BindView(R.id.ll_send_time)
    LinearLayout mLlSendTime;
    @BindView(R.id.ll_receipt_time)
    LinearLayout mLlReceiptTime;
    @BindView(R.id.ll_pay_timel)
    LinearLayout mLlPayTime;
    @BindView(R.id.ll_tax_number)
    LinearLayout llTaxNumber;
    @BindView(R.id.ll_shipment_no)
    LinearLayout mLlShipmentNo;
    @BindView(R.id.ll_scan_group)
    LinearLayout mLlScanGroup;
    @BindView(R.id.ll_share_group)
    LinearLayout mLlShareGroup;
    LinearLayout mLlOrderNo;
    TextView mTvMore;
    TextView mTvMoreFunction;

    @BindView(R.id.ll_invoice_type)
    LinearLayout llInvoiceType;
    @BindView(R.id.tv_tax_type)
    TextView mTvTaxType;
    @BindView(R.id.tv_invoice_receipt_person)
    TextView mTvInvoiceReceiptPerson;
    @BindView(R.id.tv_invoice_receipt)
    TextView mTvInvoiceReceipt;
    @BindView(R.id.tv_invoice_order_num)
    TextView mTvInvoiceOrderNum;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    /**
     * Group-window countdown. hoursCountDownTimeUtil writes it once per second.
     */
    @BindView(R.id.tv_time_count_down)
    TextView mTvTimeCountDown;
    @BindView(R.id.ll_group)
    LinearLayout mLlGroup;
    @BindView(R.id.iv_order_status)
    ImageView mIvOrderStatus;

    /**
     * Payment-deadline countdown. payHoursCountDownTimeUtil writes it, and only status 5 shows it.
     */
    @BindView(R.id.tv_time)
    TextView mTvTime;

    private TextView mTvTitle;
    /**
     * Holds -1 when the intent carries no "orderId" extra; initView checks for that value.
     */
    private long orderId;
    private boolean isWechatPaying; //本页把支付交给了微信, 只有本页处理其结果
    /**
     * Set when the Alipay client is launched from aliPaySign. onResume consumes it once to
     * schedule a single status check.
     */
    private boolean isAliPaying;
    /**
     * Latest order from the details response. It stays null until the first response, and the
     * share links, QR code and refund intent read it.
     */
    private MallOrderBean mOrderBean;
    /**
     * Owned by mGoodsAdapter, which keeps this same list. Reloads clear and refill it in place
     * instead of replacing it.
     */
    private List<MallGoodsOrderBean> mGoodsOrderDatas;
    private GroupGoodsAdapter mRecommendAdapter;
    /**
     * Backing list of mRecommendAdapter, refilled in place by requestRecommend.
     */
    private List<GeneralGoodsListBean> mGroupGoods;
    /**
     * 1 means WeChat and 2 means Alipay. The pay dialog's options set it, and opening the dialog
     * resets it to 2.
     */
    private int payType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The title view is looked up inside the custom TitleBar, because it is not a bound field.
        mTvTitle = mTitleBar.findViewById(R.id.title_bar_tv_title);
        mTvTitle.setTextColor(getResources().getColor(R.color.white_color));
        orderId = getIntent().getLongExtra("orderId", -1);
        // ids is the comma split of the decimal order id. For example, orderId 42 gives idsString
        // "42" and ids {"42"}. ids[0] is later parsed back when a success screen opens or this
        // order is reopened.
        idsString = String.valueOf(orderId);
        ids = idsString.split(",");
        // Both dialogs are built before the id check, so they exist even when the id is missing.
        mPayWayDialog = new PayWayDialog(mBaseActivity);
        mDeletOrderDialog = new TipsDialog(mBaseActivity, "是否删除订单?");
        // On a missing id only the toast appears; the goods lists and share dialog are not set up.
        if (orderId == -1) {
            ToastUtils.showShortToast("订单id数据有误");
            return;
        }
        initRecyclerView();
        initShareDialog();
    }

    /**
     * Builds the QR dialog and the bottom-sheet share dialog once. Their contents are filled per
     * click, from whatever the last details and group-goods responses stored.
     */
    private void initShareDialog() {
        mQrDialog = new QrDialog(mBaseActivity);
        mShareDialog = new BottomSheetDialog(mBaseActivity);
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_share, null);
        mShareDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Stretches the dialog window to full screen under a translucent status bar.
        mShareDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mShareDialog.setContentView(view);
        mShareDialog.setCancelable(true);
        // The content view gets its parent only after setContentView, so this lookup must follow
        // that call. The parent is the sheet container laid out by the dialog's CoordinatorLayout,
        // and it gets 8 dp side margins.
        CoordinatorLayout.LayoutParams param = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        param.setMargins(DisplayUtils.dp2px(mBaseActivity, 8), 0, DisplayUtils.dp2px(mBaseActivity, 8), 0);
        // The default sheet background is made transparent, so the inflated layout's own
        // background shows inside the margins.
        View bottomSheet = mShareDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mShareDialog.setCanceledOnTouchOutside(true);
        LinearLayout wechatShare = view.findViewById(R.id.ll_wechat_share);
        LinearLayout circleShare = view.findViewById(R.id.ll_circle_share);
        wechatShare.setOnClickListener(new View.OnClickListener() {
            // Shares the group link to a WeChat chat. Nothing happens until
            // requestGroupGoodsDetails has stored goodsPriceDTOBean, which only group orders
            // (orderType 1) request.
            @Override
            public void onClick(View view) {
                if (goodsPriceDTOBean == null) {
                    return;
                }
                UMWeb web;
                // With one member the link also carries that member's JoineId, together with
                // goodsId and groupId. With two or more members it carries only groupId and
                // goodsId.
                if (orderGroupBeans.size() < 2) {
                    web = new UMWeb(UrlsManager.SHARE_BASE_URL + "GoodsDetail?type=2&sellChannel=1&goodsId=" + goodsId + "&JoineId=" + orderGroupBeans.get(0).getGroupJoinedId() + "&groupId=" + mOrderBean.getGroupId());
                } else {
                    web = new UMWeb(UrlsManager.SHARE_BASE_URL + "GoodsDetail?type=2&sellChannel=1&groupId=" + mOrderBean.getGroupId() + "&goodsId=" + goodsId);
                }
                // The title and thumbnail come from the first goods entry of the order.
                web.setTitle(orderListBeans.get(0).getGoodsName());//标题
                web.setThumb(new UMImage(mBaseActivity, orderListBeans.get(0).getMallGoodsImg().getUrl()));  //缩略图
                // The description quotes two prices from goodsPriceDTOBean, each formatted by
                // NumberUtils.formatPrice.
                web.setDescription("原价 ¥ " + NumberUtils.formatPrice(goodsPriceDTOBean.getValidBuyPrice()) + ",拼团价 ¥ " + NumberUtils.formatPrice(goodsPriceDTOBean.getGroupPrice()) + ", 等你来加入！");//描述
                new ShareAction(mBaseActivity).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
                // The sheet closes after the share request is handed to ShareAction; the outcome
                // is reported later through shareListener.
                mShareDialog.dismiss();
            }
        });
        circleShare.setOnClickListener(new View.OnClickListener() {
            // Same link, title and description as the chat share above, but sent to the WeChat
            // moments feed (WEIXIN_CIRCLE).
            @Override
            public void onClick(View view) {
                if (goodsPriceDTOBean == null) {
                    return;
                }
                UMWeb web;
                if (orderGroupBeans.size() < 2) {
                    web = new UMWeb(UrlsManager.SHARE_BASE_URL + "GoodsDetail?type=2&sellChannel=1&goodsId=" + goodsId + "&JoineId=" + orderGroupBeans.get(0).getGroupJoinedId() + "&groupId=" + mOrderBean.getGroupId());
                } else {
                    web = new UMWeb(UrlsManager.SHARE_BASE_URL + "GoodsDetail?type=2&sellChannel=1&groupId=" + mOrderBean.getGroupId() + "&goodsId=" + goodsId);
                }
                web.setTitle(orderListBeans.get(0).getGoodsName());//标题
                web.setThumb(new UMImage(mBaseActivity, orderListBeans.get(0).getMallGoodsImg().getUrl()));  //缩略图
                web.setDescription("原价 ¥ " + NumberUtils.formatPrice(goodsPriceDTOBean.getValidBuyPrice()) + ",拼团价 ¥ " + NumberUtils.formatPrice(goodsPriceDTOBean.getGroupPrice()) + ", 等你来加入！");//描述
                new ShareAction(mBaseActivity).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .share();
                mShareDialog.dismiss();
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        //配置 RV
        mGoodsOrderDatas = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity,
                LinearLayoutManager.VERTICAL, false);
        mRvGoods.setLayoutManager(layoutManager);
        // The adapter keeps the reference to mGoodsOrderDatas, so later changes only need
        // notifyDataSetChanged.
        mGoodsAdapter = new OrderDetailsGoodsAdapter(mBaseActivity, mGoodsOrderDatas);
        mRvGoods.setAdapter(mGoodsAdapter);
        // Turning nested scrolling off leaves scroll gestures to an outer scrolling parent, so the
        // list moves with the page.
        mRvGoods.setNestedScrollingEnabled(false);

        mGroupGoods = new ArrayList<>();
        // Two-column grid for the recommended group goods. requestRecommend asks for 4 items,
        // which gives two rows.
        GridLayoutManager groupLayoutManager = new GridLayoutManager(mBaseActivity, 2);
        mRvRecommend.setLayoutManager(groupLayoutManager);
        mRecommendAdapter = new GroupGoodsAdapter(mBaseActivity, mGroupGoods);
        mRvRecommend.setAdapter(mRecommendAdapter);
        mRvRecommend.setNestedScrollingEnabled(false);
    }


    /**
     * Receives pay results on the main thread. WeChat results arrive as WechatPayResultMessage and
     * only those of a payment this screen handed to WeChat are handled; Alipay success arrives as
     * AliPayCheckSignMessage posted by PayHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object message) {
        // The flag is cleared at once, so a second result message for the same payment is ignored.
        if (message instanceof WechatPayResultMessage && isWechatPaying) {
            isWechatPaying = false;
            // The pay button was disabled in payClick. The WeChat result turns it back on.
            mTvReceivePay.setClickable(true);
            WechatPayResultMessage msg = (WechatPayResultMessage) message;
            // Code 0 asks the server through checkPayStatus before any success screen opens. The
            // early return keeps this screen alive until that answer arrives.
            if (msg.getPayResultCode() == 0) {
                mLoadingDialog.show();
                checkPayStatus(orderId);
                return;
            } else if (msg.getPayResultCode() == -1) {
                ToastUtils.showShortToast("支付异常");
                // A single id reopens the details screen for that order as a new instance. For
                // example, ids {"42"} starts the details screen with orderId 42.
                if (ids.length == 1) {
                    Intent intent = new Intent(mBaseActivity, GoodsOrderDetailsActivity.class);
                    intent.putExtra("orderId", Long.parseLong(ids[0]));
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mBaseActivity,OrderListActivity.class));
                }
            } else if (msg.getPayResultCode() == -2) {
                ToastUtils.showShortToast("取消支付");
                if (ids.length == 1) {
                    Intent intent = new Intent(mBaseActivity, GoodsOrderDetailsActivity.class);
                    intent.putExtra("orderId", Long.parseLong(ids[0]));
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mBaseActivity,OrderListActivity.class));
                }
            }
            // For codes -1 and -2 this screen finishes right after starting the next one; on 0
            // checkPayStatus finishes it once the server answered.
            finish();
        } else if (message instanceof AliPayCheckSignMessage) {
            AliPayCheckSignMessage msg = (AliPayCheckSignMessage) message;
            aliCheckSign(msg.getPayResult());
        }
    }

    @Override
    public void addClickListener() {
        // The back arrow only finishes this screen.
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                super.clickLeft(v);
                finish();
            }
        });


        // A recommended item opens the group goods detail on channel 1, with that item's goodsId
        // and groupId.
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mBaseActivity, GroupGoodsNewDetailActivity.class);
                intent.putExtra("channel", 1);
                intent.putExtra("goodsId", mGroupGoods.get(position).getGoodsId());
                intent.putExtra("groupId", mGroupGoods.get(position).getGroupId());
                startActivity(intent);
            }
        });

        // A child view in a goods row opens the refund screen with the item and the whole order. A
        // refundId of 0 opens it plainly; any other refundId adds type 1.
        mGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mBaseActivity, RefundOrderActivity.class);
                intent.putExtra("goods", (Parcelable) mGoodsOrderDatas.get(position));
                intent.putExtra("orderInfo", mOrderBean);
                if (mGoodsOrderDatas.get(position).getRefundId() == 0) {
                    startActivity(intent);
                } else {
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }
        });

        // The two option callbacks only record the choice; payClick acts on it.
        mPayWayDialog.setClickListener(new PayDialogClickListener() {
            @Override
            public void aliPay(View view) {
                payType = 2;
            }

            @Override
            public void wechatPay(View view) {
                payType = 1;
            }

            @Override
            public void payClick(View view) {
                // Disabled while a pay request is in flight to prevent a second request. It is
                // re-enabled on request error, when the Alipay app is missing or when a WeChat result arrives.
                mTvReceivePay.setClickable(false);
                // The chosen channel asks the server for pay data for this screen's orderId.
                if (payType == 1) {
                    wechatPayInfo(orderId);
                } else if (payType == 2) {
                    aliPaySign(orderId);
                }
                mPayWayDialog.dismiss();
            }
        });

        // Deletion runs only after the user confirms in this tips dialog.
        mDeletOrderDialog.setClickListener(new TipClickListener() {
            @Override
            public void clickCancel(View view) {
                mDeletOrderDialog.dismiss();
            }

            @Override
            public void clickSure(View view) {
                deleteOrder();
                mDeletOrderDialog.dismiss();
            }
        });
    }

    /**
     * Only recommendations load here. Order details load in onResume, so they refresh each time
     * the screen returns to the foreground.
     */
    @Override
    public void requestData() {
        requestRecommend();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the order, so changes made on screens opened from here (refund,
        // invoice) show up on return.
        requestOrderDetails();
        // With Alipay the user leaves for the Alipay client and comes back through onResume. One
        // status check is scheduled 3000 ms later on the Timer's background thread. It runs only
        // after the Alipay client was actually started from this screen.
        if (payType == 2 && isAliPaying) {
            isAliPaying = false;
            mLoadingDialog.show();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    checkPayStatus(orderId);
                }
            };
            mTimer = new Timer();
            // One-shot delay of 3000 ms. onDestroy cancels mTimer, which drops the task if it has
            // not run yet.
            mTimer.schedule(mTask, 3000);
        }
    }

    /**
     * Single click handler for the bottom buttons and the group share, QR code and more entries.
     */
    @OnClick({R.id.tv_delete_order, R.id.tv_cancel_order, R.id.tv_receive_pay, R.id.tv_receive_immediately
            , R.id.tv_request_invoice, R.id.ll_scan_group, R.id.ll_share_group, R.id.ll_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_request_invoice:
                //去申请发票
                Intent invoiceIntent = new Intent(mBaseActivity, RequestInvoiceActivity.class);
                invoiceIntent.putExtra("orderId", orderId);
                if (mMallOrderInvoiceBean != null) {
                    invoiceIntent.putExtra("type", 1);
                    invoiceIntent.putExtra("invoice", mMallOrderInvoiceBean);
                }
                startActivity(invoiceIntent);
                break;
            case R.id.tv_delete_order:
                //删除订单
                mDeletOrderDialog.show();
                break;
            case R.id.tv_cancel_order:
                //取消订单
                cancelOrder();
                break;
            // The pay dialog opens and payType is set to 2, so payClick uses Alipay unless the
            // WeChat option is tapped first.
            case R.id.tv_receive_pay:
                mPayWayDialog.show();
                payType = 2;
                break;
            case R.id.tv_receive_immediately:
                //立即收货
                completedOrder();
                break;
            case R.id.ll_more:
                // Opens the group goods list.
                startActivity(new Intent(mBaseActivity, GroupListActivity.class));
                break;
            //展示二维码
            case R.id.ll_scan_group:
                String str;
                // Same rule as the share links: fewer than two members puts the first member's
                // joined id into the URL. Nothing happens until order details with a member load.
                if (orderGroupBeans == null || orderGroupBeans.isEmpty()) {
                    break;
                }
                if (orderGroupBeans.size() < 2) {
                    str = UrlsManager.SHARE_BASE_URL + "GoodsDetail?type=2&sellChannel=1&goodsId=" + goodsId + "&JoineId=" + orderGroupBeans.get(0).getGroupJoinedId() + "&groupId=" + mOrderBean.getGroupId();
                } else {
                    str = UrlsManager.SHARE_BASE_URL + "GoodsDetail?type=2&sellChannel=1&groupId=" + mOrderBean.getGroupId() + "&goodsId=" + goodsId;
                }
                // Encodes the group link into a 400 by 400 QR bitmap with no logo (null) and shows
                // it in mQrDialog.
                Bitmap mBitmap = CodeUtils.createImage(str, 400, 400, null);
                mQrDialog.setBitmap(mBitmap);
                mQrDialog.show();
                break;
            //分享
            case R.id.ll_share_group:
                mShareDialog.show();
                break;

            default:
                break;
        }
    }

    /**
     * Confirms receipt of the order.
     */
    private void completedOrder() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().completedOrder(orderId).subscribeWith(new EmptyObserver<ObjectData>() {
            @Override
            public void onNext(ObjectData objectData) {
                super.onNext(objectData);
                mLoadingDialog.dismiss();
                // On code 0 the order is reloaded, so the status-driven buttons are redrawn. Any
                // other code shows the server message.
                if (objectData.getCode() == 0) {
                    requestOrderDetails();
                } else {
                    ToastUtils.showShortToast(objectData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error only hides the loading dialog; the base observer's onError
                // runs first.
                super.onError(e);
                mLoadingDialog.dismiss();
            }
        }));
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // Deletes the order once the user has confirmed in mDeletOrderDialog.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().deleteOrder(orderId).subscribeWith(
                new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData objectData) {
                        super.onNext(objectData);
                        mLoadingDialog.dismiss();
                        // After a successful delete there is nothing left to show, so the screen
                        // finishes.
                        if (objectData.getCode() == 0) {
                            ToastUtils.showShortToast("订单删除成功");
                            finish();
                        } else {
                            ToastUtils.showShortToast(objectData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoadingDialog.dismiss();
                    }
                }));
    }

    /**
     * 取消未支付订单
     */
    private void cancelOrder() {
        // Cancels the unpaid order, then reloads it on code 0 so the new status shows.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().cancelOrder(orderId).subscribeWith(
                new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData objectData) {
                        super.onNext(objectData);
                        mLoadingDialog.dismiss();
                        if (objectData.getCode() == 0) {
                            ToastUtils.showShortToast("取消订单成功");
                            requestOrderDetails();
                        } else {
                            ToastUtils.showShortToast(objectData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Invoice from the last details response. It is null when the order has none, which hides the
     * invoice block.
     */
    private MallOrderInvoiceBean mMallOrderInvoiceBean;
    private OrderDetailsGoodsAdapter mGoodsAdapter;
    /**
     * Chooses the success screen after payment. requestOrderDetails sets 2 for group orders
     * (orderType 1) and 0 for all other orders.
     */
    private int buyType;
    private TipsDialog mDeletOrderDialog;
    private PayWayDialog mPayWayDialog;
    /**
     * Id of the first goods entry of the order, used by the share links and
     * requestGroupGoodsDetails.
     */
    private long goodsId;
    private List<MallGoodsOrderBean> orderListBeans;
    /**
     * Group members of the order. A size of 1 means one open slot, and a size of 2 means the group
     * is complete.
     */
    private List<OrderGroupBean> orderGroupBeans;
    /**
     * The order's group id, sent by requestGroupGoodsDetails.
     */
    private long groupId;


    /**
     * 订单状态  5待支付、 10待发货、 15待收货、 20已完成 、25已取消、30已退款、35待成团
     */
    private void requestOrderDetails() {
        // Loads the order and redraws the screen from it. It runs on every resume and after a
        // successful cancel or receipt confirmation.
        mLoadingDialog.show();
        // The observer stores the response into the shared fields before any view update reads
        // them.
        addDisposable(ApiModule.getApiManager().getOrderDetails(orderId).subscribeWith(new HttpResultObserver<MallOrderDetailsBean>() {
            @Override
            public void onNext(MallOrderDetailsBean bean) {
                super.onNext(bean);
                mLoadingDialog.dismiss();
                mOrderBean = bean.getMallOrder();
                // goodsId is taken from the first goods entry, so the response must carry at least
                // one.
                goodsId = bean.getMallGoodsDTOList().get(0).getId();
                groupId = bean.getMallOrder().getGroupId();
                MallOrderBean mallOrderBean = bean.getMallOrder();
                MallOrderExpressBean mallOrderExpressBean = bean.getMallOrderExpress();
                mMallOrderInvoiceBean = bean.getMallOrderInvoice();
                orderListBeans = bean.getMallGoodsDTOList();
                orderGroupBeans = bean.getMallGoodsGroupJoinedItemList();
                //备注
                mTvRemark.setText(mallOrderBean.getRemark());
                // goodsId and groupId are assigned above, before requestGroupGoodsDetails reads
                // them. orderType 1 marks a group order.
                if (mallOrderBean.getOrderType() == 1) {
                    buyType = 2;
                    mLlGroup.setVisibility(View.VISIBLE);
                    requestGroupGoodsDetails();
                    // Only member counts of 1 and 2 update the group texts. Any other size leaves
                    // them as they were.
                    if (orderGroupBeans.size() == 1) {
                        mTvAmount.setText("仅剩1个名额");
                        mTvTimeCountDown.setVisibility(View.VISIBLE);
                        // The group window is 86,400,000 ms (24 hours) from the order's creation
                        // time. For example, an order created 3 hours ago gives 86,400,000 −
                        // 10,800,000 = 75,600,000 ms left. A value of zero or less hides the
                        // countdown.
                        long mSeconds = 86400000 - (System.currentTimeMillis() - mallOrderBean.getCreateTime());
                        Log.e("TAG", "diffTime = " + mSeconds + ",System.currentTimeMillis() = " + System.currentTimeMillis() + ",mallOrderBean.getCreateTime()=" + mallOrderBean.getCreateTime());
                        // 设置相隔的时间和间隔时间
                        if (mSeconds > 0) {
                            // A new timer is created on every details reload; the previous one is
                            // cancelled first and the latest in onDestroy.
                            if (hoursCountDownTimeUtil != null) {
                                hoursCountDownTimeUtil.cancel();
                            }
                            hoursCountDownTimeUtil = new HoursCountDownTimeUtil(mSeconds,
                                    1000, new HoursCountDownTimeUtil.CountDownTimerListener() {
                                @Override
                                public void getTime(String time) {
                                    //getTime  在onTick（）时逐秒回调显示时间
                                    mTvTimeCountDown.setText(time);
                                }

                                @Override
                                public void onFinish() {
                                    mTvTimeCountDown.setText("拼团已失效");
                                }
                            });
                            // The countdown ticks every 1000 ms until the remaining time runs out;
                            // onFinish then shows the expired text.
                            hoursCountDownTimeUtil.start();
                        } else {
                            mTvTimeCountDown.setVisibility(View.GONE);
                        }

                        // With one member only the initiator avatar is loaded.
                        ImagLoader.loadCircleImage(mBaseActivity, orderGroupBeans.get(0).getWxHeadImg(), mIvInitiator);
                    } else if (orderGroupBeans.size() == 2) {
                        mTvAmount.setText("该团已成");
                        mTvTimeCountDown.setVisibility(View.GONE);
                        ImagLoader.loadCircleImage(mBaseActivity, orderGroupBeans.get(0).getWxHeadImg(), mIvInitiator);
                        ImagLoader.loadCircleImage(mBaseActivity, orderGroupBeans.get(1).getWxHeadImg(), mIvJoiner);
                    }
                } else {
                    mLlGroup.setVisibility(View.GONE);
                    buyType = 0;
                }
                // The previous deadline timer is cancelled before the switch, so a reload never
                // leaves two timers writing to mTvTime.
                if (payHoursCountDownTimeUtil != null) {
                    payHoursCountDownTimeUtil.cancel();
                }
                switch (mallOrderBean.getStatus()) {
                    case 5:
                        mTvPayStatus.setText("待支付");
                        // remainTime arrives in seconds. For example, 900 becomes 900,000 ms, a
                        // 15-minute countdown. A value of zero or less hides the time view.
                        long remainTime = bean.getRemainTime() * 1000L;
                        if (remainTime > 0) {
                            mTvTime.setVisibility(View.VISIBLE);
                            payHoursCountDownTimeUtil = new HoursCountDownTimeUtil(remainTime, 1000, new HoursCountDownTimeUtil.CountDownTimerListener() {
                                @Override
                                public void getTime(String time) {
                                    //getTime  在onTick（）时逐秒回调显示时间
                                    mTvTime.setText(time);
                                    Log.e("TAG", "time=" + time);
                                }

                                @Override
                                public void onFinish() {
                                    mTvTime.setText("00:00:00");
                                    // When the deadline passes, the order is reloaded to pick up
                                    // its new status.
                                    requestOrderDetails();

                                }
                            });
                            payHoursCountDownTimeUtil.start();
                        } else {
                            mTvTime.setVisibility(View.GONE);
                        }
                        // Status 5 (awaiting payment) shows only the pay and cancel buttons.
                        mTvRequestInvoice.setVisibility(View.GONE);
                        mTvReceiveImmediately.setVisibility(View.GONE);
                        mTvReceivePay.setVisibility(View.VISIBLE);
                        mTvCancelOrder.setVisibility(View.VISIBLE);
                        mTvDeleteOrder.setVisibility(View.GONE);
                        mIvOrderStatus.setImageDrawable(getResources().getDrawable(R.drawable.order_details_pay_icon));
                        break;
                    // Status 10 hides the whole bottom bar, so the confirm-receipt button made
                    // visible here does not show.
                    case 10:
                        mTvPayStatus.setText("待发货");
                        mTvTime.setVisibility(View.GONE);
                        mLlOperateBottom.setVisibility(View.GONE);
                        mTvRequestInvoice.setVisibility(View.GONE);
                        mTvReceiveImmediately.setVisibility(View.VISIBLE);
                        mTvReceivePay.setVisibility(View.GONE);
                        mTvCancelOrder.setVisibility(View.GONE);
                        mTvDeleteOrder.setVisibility(View.GONE);
                        mIvOrderStatus.setImageDrawable(getResources().getDrawable(R.drawable.order_send_iocn));
                        break;
                    case 15:
                        mTvPayStatus.setText("待收货");
                        mTvTime.setVisibility(View.GONE);
                        mTvRequestInvoice.setVisibility(View.GONE);
                        mTvReceiveImmediately.setVisibility(View.VISIBLE);
                        mTvReceivePay.setVisibility(View.GONE);
                        mTvCancelOrder.setVisibility(View.GONE);
                        mTvDeleteOrder.setVisibility(View.GONE);
                        mIvOrderStatus.setImageDrawable(getResources().getDrawable(R.drawable.order_receipt_icon));
                        break;
                    // Only status 20 offers the invoice request.
                    case 20:
                        mTvPayStatus.setText("已完成");
                        mTvTime.setVisibility(View.GONE);
                        mTvRequestInvoice.setVisibility(View.VISIBLE);
                        mTvReceiveImmediately.setVisibility(View.GONE);
                        mTvReceivePay.setVisibility(View.GONE);
                        mTvCancelOrder.setVisibility(View.GONE);
                        mTvDeleteOrder.setVisibility(View.GONE);
                        mIvOrderStatus.setImageDrawable(getResources().getDrawable(R.drawable.order_done_icon));
                        break;
                    // Status 25 also hides the group section and offers delete only.
                    case 25:
                        mTvPayStatus.setText("已取消");
                        mTvTime.setVisibility(View.GONE);
                        mLlGroup.setVisibility(View.GONE);
                        mTvRequestInvoice.setVisibility(View.GONE);
                        mTvReceiveImmediately.setVisibility(View.GONE);
                        mTvReceivePay.setVisibility(View.GONE);
                        mTvCancelOrder.setVisibility(View.GONE);
                        mTvDeleteOrder.setVisibility(View.VISIBLE);
                        mIvOrderStatus.setImageDrawable(getResources().getDrawable(R.drawable.order_cancel_icon));
                        break;
                    // Status 30 offers delete only and leaves the status icon as it was.
                    case 30:
                        mTvPayStatus.setText("已退款");
                        mTvTime.setVisibility(View.GONE);
                        mTvRequestInvoice.setVisibility(View.GONE);
                        mTvReceiveImmediately.setVisibility(View.GONE);
                        mTvReceivePay.setVisibility(View.GONE);
                        mTvCancelOrder.setVisibility(View.GONE);
                        mTvDeleteOrder.setVisibility(View.VISIBLE);
                        break;
                    // Status 35 hides the bottom bar and changes no button visibility.
                    case 35:
                        mTvPayStatus.setText("待成团");
                        mTvTime.setVisibility(View.GONE);
                        mIvOrderStatus.setImageDrawable(getResources().getDrawable(R.drawable.order_join_icon));
                        mLlOperateBottom.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                mTvStoreName.setText(mallOrderBean.getSupplierName());

                // The refund flag is set before notifyDataSetChanged, so rebound rows show refund
                // entries only for status 20.
                mGoodsOrderDatas.clear();
                if (mallOrderBean.getStatus()==20) {
                    mGoodsAdapter.setRefundShow(true);
                } else {
                    mGoodsAdapter.setRefundShow(false);
                }
                mGoodsOrderDatas.addAll(orderListBeans);
                mGoodsAdapter.notifyDataSetChanged();
                // Receiver name and phone are joined with a space; the address joins province,
                // city, district and street the same way.
                mTvName.setText(mallOrderExpressBean.getReceiverName() + " " + mallOrderExpressBean.getReceiverMobile());
                mTvAddress.setText(mallOrderExpressBean.getPname()
                        + " " + mallOrderExpressBean.getCname()
                        + " " + mallOrderExpressBean.getDname()
                        + " " + mallOrderExpressBean.getAddress());

                //实付
                mTvTotalMoney.setText("实付: ¥ " + mallOrderBean.getOrderTotalMoney() + "(免运费)");
                // Without an invoice the block is hidden and none of its texts are touched.
                if (mMallOrderInvoiceBean == null) {
                    mLInvoice.setVisibility(View.GONE);
                } else {
                    // Invoice type 0 is shown as company with a tax number, and type 1 as personal
                    // with an ID number. Other values leave the previous labels.
                    switch (mMallOrderInvoiceBean.getInvoiceType()) {
                        case 0:
                            mTvInvoiceType.setText("企业");
                            mTvTaxType.setText("企业税号");
                            break;
                        case 1:
                            mTvInvoiceType.setText("个人");
                            mTvTaxType.setText("身份证号");
                            break;
                        default:
                            break;
                    }
                    mTvInvoiceReceiptPerson.setText(mMallOrderInvoiceBean.getName() + " " + mMallOrderInvoiceBean.getMobile());
                    mTvTaxNumber.setText(mMallOrderInvoiceBean.getCardNumber());
                    mTvInvoiceCompany.setText(mMallOrderInvoiceBean.getInvoiceRise());
                    mTvInvoiceReceipt.setText(mMallOrderInvoiceBean.getPname() + mMallOrderInvoiceBean.getCname() + mMallOrderInvoiceBean.getDname()
                            + mMallOrderInvoiceBean.getAddress());
                    // Invoice status 0 and 1 map to not issued and issued. Other values leave the
                    // text unchanged.
                    if (mMallOrderInvoiceBean.getStatus() == 0) {
                        mTvInvoiceStatus.setText("未开票");
                    } else if (mMallOrderInvoiceBean.getStatus() == 1) {
                        mTvInvoiceStatus.setText("已开票");
                    }
                    // An empty or null courier number is shown as "-".
                    if (TextUtils.isEmpty(mMallOrderInvoiceBean.getCourierNumber())) {
                        mTvInvoiceOrderNum.setText("-");
                    } else {
                        mTvInvoiceOrderNum.setText(mMallOrderInvoiceBean.getCourierNumber());
                    }

                }
                mTvOrderNo.setText(mallOrderBean.getOrderNo());
                mTvShipmentNo.setText(mallOrderExpressBean.getTrackingNo());
                mTvCreateTime.setText(DataFormatUtils.getYMDHMS(mallOrderBean.getCreateTime()));
                // A zero timestamp means the step has not happened, and its text view is left
                // unchanged.
                if (mallOrderExpressBean.getSendTime() != 0) {
                    mTvSendTime.setText(DataFormatUtils.getYMDHMS(mallOrderExpressBean.getSendTime()));
                }
                if (mallOrderExpressBean.getReceiptTime() != 0) {
                    mTvReceiptTime.setText(DataFormatUtils.getYMDHMS(mallOrderExpressBean.getReceiptTime()));
                }
                if (mallOrderBean.getPayTime() != 0) {
                    mTvPayTime.setText(DataFormatUtils.getYMDHMS(mallOrderBean.getPayTime()));
                }
            }

            // On an API error only the loading dialog closes, and the screen keeps the previous
            // data.
            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
            }
        }));
    }



    /**
     * 商品推荐列表
     */
    private void requestRecommend() {
        // Requests 4 group goods for the current member to fill the recommendation grid.
        HomeGroupListParams params = new HomeGroupListParams();
        params.setLimit(4);
        params.setMemberId(SPManger.getMemberId());
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getGroupList(params)
                .subscribeWith(new HttpResultObserver<List<GeneralGoodsListBean>>() {
                    @Override
                    public void onNext(List<GeneralGoodsListBean> generalGoodsListBeans) {
                        super.onNext(generalGoodsListBeans);
                        mLoadingDialog.dismiss();
                        // The list is refilled in place, because mRecommendAdapter holds this same
                        // list.
                        mGroupGoods.clear();
                        mGroupGoods.addAll(generalGoodsListBeans);
                        mRecommendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    /**
     * Built once in initShareDialog; each QR click gives it a new bitmap.
     */
    private QrDialog mQrDialog;
    /**
     * Bottom-sheet share dialog built once in initShareDialog; ll_share_group shows it.
     */
    private BottomSheetDialog mShareDialog;

    /**
     * 微信支付请求获取prepayId
     */
    private void wechatPayInfo(long orderId) {
        // Asks the server for WeChat pay parameters for this order, then hands them to wechatPay.
        mLoadingDialog.show();
        WechatPayParams params = new WechatPayParams();
        params.setGoUrl("www.vendor.example");
        params.setOpenId("vendoropenid");
        // Business type 6 is the same value that checkPayStatus sends when it asks about this
        // order.
        params.setOrderBusinessType(6);
        List<Long> list = new ArrayList<>();
        // The order list holds the screen's orderId field as its only entry.
        list.add(this.orderId);
        params.setOrderIdList(list);
        addDisposable(ApiModule.getApiManager().wechatPaySign(params)
                .subscribeWith(new HttpResultObserver<Map<String, Object>>() {
                    @Override
                    public void onNext(Map<String, Object> map) {
                        super.onNext(map);
                        mLoadingDialog.dismiss();
                        // The returned map must carry the keys that wechatPay reads.
                        wechatPay(map);
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                        // On error the pay button is re-enabled, because no WeChat result will
                        // arrive to do it.
                        mTvReceivePay.setClickable(true);
                    }
                }));
    }

    /**
     * 微信支付
     */
    private void wechatPay(Map<String, Object> map) {
        // Builds the WeChat pay request from the server map. Each value must be a String, or the
        // cast throws ClassCastException.
        PayReq request = new PayReq();
        request.appId = (String) map.get("appid");
        request.partnerId = (String) map.get("partnerid");
        request.prepayId = (String) map.get("prepayid");
        // The package value is a fixed literal, not a field from the server map.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = (String) map.get("noncestr");
        request.timeStamp = (String) map.get("timestamp");
        request.sign = (String) map.get("sign");
        // The flag is set before sendReq, so getMessage accepts the result message that follows.
        isWechatPaying = true;
        AnXinWuYouAppliction.getWechatApi().sendReq(request);
    }

    /**
     * what code that marks Alipay results in PayHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created during field initialisation, so the no-argument Handler binds to the looper of the
     * thread that builds the activity.
     */
    private PayHandler mHandler = new PayHandler(this);

    /**
     * 支付宝
     **/
    public void aliPaySign(long orderId) {
        // Gets Alipay pay data from the server and launches the Alipay client with it.
        mLoadingDialog.show();
        AliPayParams params = new AliPayParams();
        params.setGoUrl("www.vendor.example");
        params.setOrderBusinessType(6);
        // Pay channel 21 is sent with business type 6 and the single order id.
        params.setPayChannel(21);
        List<Long> list = new ArrayList<>();
        list.add(this.orderId);
        params.setOrderIdList(list);
        addDisposable(ApiModule.getApiManager().aliPaySignCommon(params)
                .subscribeWith(new HttpResultObserver<AliSignDate>() {
                    @Override
                    public void onNext(AliSignDate date) {
                        super.onNext(date);
                        // payUrl holds a JSON string parsed into AliPayBean. Its qrCode is split
                        // on "/", and only the last segment goes to the client; for example
                        // "x/y/z" passes "z".
                        String payinfo = date.getPayUrl();
                        Gson gson = new Gson();
                        AliPayBean aliPayBean = gson.fromJson(payinfo, AliPayBean.class);
                        String qrCode = aliPayBean.getQrCode();
                        String[] split = qrCode.split("/");
                        // Without an installed Alipay client a toast is shown and the loading
                        // dialog and pay button are released.
                        if (NotifyAliUtils.hasInstalledAlipayClient(mBaseActivity)) {
                            // The flag makes onResume schedule a status check when the user comes
                            // back from the Alipay client. The loading dialog stays up until that
                            // check answers.
                            isAliPaying = true;
                            NotifyAliUtils.startAlipayClient(mBaseActivity, split[split.length - 1]);
                        } else {
                            mLoadingDialog.dismiss();
                            ToastUtils.showShortToast("请安装支付宝支付");
                            mTvReceivePay.setClickable(true);
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog.dismiss();
                        mTvReceivePay.setClickable(true);
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    /**
     * payV2 blocks until the pay flow ends, so it runs on its own thread. The result map reaches
     * the main thread through mHandler as an SDK_PAY_FLAG message.
     */
    public void aliPayMethod(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mBaseActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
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

    /**
     * Sends the serialized Alipay result to the server. The server answers with the paid ids.
     */
    private void aliCheckSign(String result) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().aliCheckSign(result)
                .subscribeWith(new HttpResultObserver<String>() {
                    @Override
                    public void onNext(String payIds) {
                        super.onNext(payIds);
                        mLoadingDialog.dismiss();
                        Log.e("TAG", "buyType = " + buyType);
                        // Ordinary orders go to MallPaySuccessActivity with the ids returned by
                        // the server. Group orders go to GroupPaySuccessActivity with ids[0]
                        // parsed back to a long.
                        if (buyType == 0 || buyType == 1) {
                            Intent intent = new Intent(mBaseActivity, MallPaySuccessActivity.class);
                            intent.putExtra("ids", payIds);
                            startActivity(intent);
                        } else if (buyType == 2) {
                            Log.e("TAG", "buyType = " + buyType);
                            Log.e("TAG", "ids[0] = " + Arrays.toString(ids));
                            Intent intent = new Intent(mBaseActivity, GroupPaySuccessActivity.class);
                            intent.putExtra("orderId", Long.parseLong(ids[0]));
                            startActivity(intent);
                        }
                        // This screen finishes after either success screen opens. On an API error
                        // it stays open.
                        finish();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    private String[] ids;
    private String idsString;

    /**
     * Handles Alipay results on the looper it was created on.
     */
    static class PayHandler extends Handler {
        final WeakReference<GoodsOrderDetailsActivity> weakReference;
        private GoodsOrderDetailsActivity mGoodsOrderDetailsActivity;

        public PayHandler(GoodsOrderDetailsActivity goodsOrderDetailsActivity) {
            this.weakReference = new WeakReference<>(goodsOrderDetailsActivity);
            this.mGoodsOrderDetailsActivity = goodsOrderDetailsActivity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as paid. The raw result map is serialized to JSON
                    // and posted as AliPayCheckSignMessage, which getMessage passes to
                    // aliCheckSign. Any other status shows pay_failed and finishes the screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        String resultStr = new Gson().toJson(msg.obj);
                        EventBus.getDefault().post(new AliPayCheckSignMessage(resultStr));
                    } else {
                        ToastUtils.showShortToast(mGoodsOrderDetailsActivity.getResources().getString(R.string.pay_failed));
                        mGoodsOrderDetailsActivity.finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Checks whether a goods item can still be viewed before opening it.
     */
    public void checkGoodsStatus(long id) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getGoodsStatus(id).subscribeWith(new HttpResultObserver<GoodsStatus>() {
            @Override
            public void onNext(GoodsStatus goodsStatus) {
                super.onNext(goodsStatus);
                mLoadingDialog.dismiss();
                // Status 0 or 10 opens the expired-goods screen. Any other status opens the group
                // goods detail on channel 1.
                if (goodsStatus.getStatus() == 0 || goodsStatus.getStatus() == 10) {
                    Intent intent = new Intent(mBaseActivity, GoodsExpiredActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mBaseActivity, GroupGoodsNewDetailActivity.class);
                    intent.putExtra("channel", 1);
                    intent.putExtra("goodsId", id);
                    startActivity(intent);
                }
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
            }
        }));

    }

    /**
     * 商品详情
     */
    private GoodsPriceDTOBean goodsPriceDTOBean;

    /**
     * Loads the group goods detail only to keep its price data for the share description.
     * requestOrderDetails calls it for group orders after goodsId and groupId are set.
     */
    private void requestGroupGoodsDetails() {
        MallGoodsDetailsParams params = new MallGoodsDetailsParams();
        params.setGoodsId(goodsId);
        params.setSellChannel(1);
        params.setGroupId(groupId);
        params.setMemberId(SPManger.getMemberId());
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getGroupDetails(params).subscribeWith(new HttpResultObserver<GroupGoodsDetailsBean>() {
            @Override
            public void onNext(GroupGoodsDetailsBean bean) {
                super.onNext(bean);
                mLoadingDialog.dismiss();
                // Once this is stored, the share buttons stop returning early.
                goodsPriceDTOBean = bean.getGoodsPriceDTO();
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
            }
        }));

    }

    //分享结果
    private UMShareListener shareListener = new UMShareListener() {
        // No action when sharing starts.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Each share outcome is reported as a long toast; errors include the throwable's
            // message.
            Toast.makeText(mBaseActivity, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mBaseActivity, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mBaseActivity, "取消了", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Pending delayed status check scheduled in onResume after an Alipay return.
     */
    private TimerTask mTask;
    private Timer mTimer;
    /**
     * Group-window countdown, replaced on each reload of a group order with time left.
     */
    private HoursCountDownTimeUtil hoursCountDownTimeUtil;
    /**
     * Payment-deadline countdown, replaced on each reload of an order with status 5.
     */
    private HoursCountDownTimeUtil payHoursCountDownTimeUtil;

    /**
     * Asks the server whether the order (business type 6) is paid. It does not show the loading
     * dialog itself; getMessage and onResume show it before calling.
     */
    public void checkPayStatus(long orderId) {
        addDisposable(ApiModule.getApiManager().checkOrderPayStatus(orderId, 6).subscribeWith(new HttpResultObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
                mLoadingDialog.dismiss();
                // When paid, buyType picks the success screen: 0, 1 or 3 open
                // MallPaySuccessActivity with idsString, and 2 opens GroupPaySuccessActivity with
                // ids[0].
                if (result) {
                    if (buyType == 0 || buyType == 1 || buyType == 3) {
                        Intent intent = new Intent(mBaseActivity, MallPaySuccessActivity.class);
                        intent.putExtra("ids", idsString);
                        startActivity(intent);
                    } else if (buyType == 2) {
                        Intent intent = new Intent(mBaseActivity, GroupPaySuccessActivity.class);
                        intent.putExtra("orderId", Long.parseLong(ids[0]));
                        startActivity(intent);
                    }
                    finish();
                } else {
                    // When not paid, a single id reopens this order's details as a new screen, and
                    // several ids open the order list. Either way this screen then finishes.
                    if (ids.length == 1) {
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
                // A failed check is handled like an unpaid one: this order is reopened (or the
                // order list opened) and this screen finishes.
                if (ids.length == 1) {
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
        // The loading dialog is dismissed here because many requests show it.
        mLoadingDialog.dismiss();
        //activity销毁的时候记得取消，避免内存泄露
        if (hoursCountDownTimeUtil != null) {
            hoursCountDownTimeUtil.cancel();
        }
        if (payHoursCountDownTimeUtil != null) {
            payHoursCountDownTimeUtil.cancel();
        }
        if (mTimer != null) {
            // Timer.cancel drops the pending status check if it has not run yet.
            mTimer.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout holding the ids that the @BindView fields and @OnClick handler use.
        return R.layout.activity_goods_order_details;
    }

}
