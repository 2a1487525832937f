/*
 * Shows the result screen after a group-buy order is paid. It loads the order whose id arrives in
 * the launching intent, then fills in the goods, price, member avatars and a 24-hour countdown,
 * and lists recommended group deals in a two-column grid. The order-details response sets the
 * shared fields (order, goods id, group id, goods list and member list). The share sheet, QR
 * dialog and price lookup read those fields later, so sharing does nothing until that response
 * arrives with a non-empty member list. A separate price request only enriches the share text, and
 * the countdown timer is cancelled in onDestroy.
 */
package taldalor.com.xmen_android_customer.ui.activity.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsListBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsPriceDTOBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsStatus;
import taldalor.com.xmen_android_customer.data.mall.GroupGoodsDetailsBean;
import taldalor.com.xmen_android_customer.data.order.MallGoodsOrderBean;
import taldalor.com.xmen_android_customer.data.order.MallOrderBean;
import taldalor.com.xmen_android_customer.data.order.MallOrderDetailsBean;
import taldalor.com.xmen_android_customer.data.order.OrderGroupBean;
import taldalor.com.xmen_android_customer.data.request.HomeGroupListParams;
import taldalor.com.xmen_android_customer.data.request.MallGoodsDetailsParams;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.mall.GoodsExpiredActivity;
import taldalor.com.xmen_android_customer.ui.activity.mall.GroupGoodsNewDetailActivity;
import taldalor.com.xmen_android_customer.ui.activity.mall.GroupListActivity;
import taldalor.com.xmen_android_customer.utils.DisplayUtils;
import taldalor.com.xmen_android_customer.utils.HoursCountDownTimeUtil;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.QrDialog;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团支付成功界面
 */
public class GroupPaySuccessActivity extends BaseActivity {

    TitleBar mTitleBar;
    ImageView mIvGoods;
    TextView mTvGoodsName;
    TextView mTvGroupPrices;
    TextView mTvGroupTitle;
    TextView mTvTimeCountDown;
    LinearLayout llGroup;
    ImageView mIvInitiator;
    ImageView mIvJoiner;
    TextView mTvAmount;
    LinearLayout mLlShareGroup;
    LinearLayout mLlScanGroup;
    TextView mTvOrdinaryPrices;
    TextView mTvMore;
    RecyclerView mRvGroup;
    /**
     * Read from the "orderId" intent extra, with -1 when the extra is absent, and passed unchanged
     * to the order-details request.
     */
    private long orderId;
    private GroupGoodsAdapter mRecommendAdapter;
    /**
     * Backing list handed to the recommend adapter; it is cleared and refilled in place so the
     * adapter keeps seeing the same list instance.
     */
    private List<GeneralGoodsListBean> mGroupGoods;
    private MallOrderBean mMallOrderBean;
    private List<MallGoodsOrderBean> mOrderListBeans;
    /**
     * Group members on this order, as returned with the order details; null until that response
     * arrives. Its size picks both the share link form and whether one or two avatars are shown.
     */
    private List<OrderGroupBean> orderGroupBeans;
    /**
     * 二维码弹框
     */
    private QrDialog mQrDialog;
    private BottomSheetDialog mShareDialog;
    private long goodsId;
    /**
     * Created only when a one-member group still has time left, otherwise null, which onDestroy
     * checks before cancelling.
     */
    private HoursCountDownTimeUtil hoursCountDownTimeUtil;
    /**
     * Price info for the share description; it stays null unless the order type is non-zero and
     * the group-goods request succeeds.
     */
    private GoodsPriceDTOBean goodsPriceDTOBean;
    private long groupId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_group_pay_success;
    }


    @Override
    public void initView() {
        initRecyclerView();

        initDialog();
        // -1 is the fallback when the launching intent carries no orderId.
        orderId = getIntent().getLongExtra("orderId", -1);
    }


    @OnClick({R.id.ll_more, R.id.ll_share_group, R.id.ll_scan_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
                startActivity(new Intent(mBaseActivity, GroupListActivity.class));
                break;
            case R.id.ll_share_group:
                // Nothing can be shared until the order details have supplied the member list.
                // This guard is also what keeps the share sheet's click handlers, which read
                // element 0 without checking, away from a null or empty list.
                if (orderGroupBeans == null || orderGroupBeans.isEmpty()) {
                    break;
                }
                mShareDialog.show();
                break;
            case R.id.ll_scan_group:
                String shareUrl;
                if (orderGroupBeans == null || orderGroupBeans.isEmpty()) {
                    break;
                }
                // With fewer than two members the link also carries the first member's joined id.
                // For example, goods 5, joined id 9 and group 3 give
                // "...goodsId=5&JoineId=9&groupId=3". With two or more members, only the group and
                // goods ids are sent.
                if (orderGroupBeans.size() < 2) {
                    shareUrl = UrlsManager.SHARE_BASE_URL + "GoodsDetail?type=2&sellChannel=1&goodsId=" + goodsId + "&JoineId=" + orderGroupBeans.get(0)
                            .getGroupJoinedId() + "&groupId=" + mMallOrderBean.getGroupId();
                } else {
                    shareUrl = UrlsManager.SHARE_BASE_URL + "GoodsDetail?type=2&sellChannel=1&groupId=" + mMallOrderBean.getGroupId() +
                            "&goodsId=" + goodsId;
                }
                // Encodes the link as a 400 by 400 pixel QR bitmap with no logo (null), and hands
                // it to the dialog before showing it.
                Bitmap bitmap = CodeUtils.createImage(shareUrl, 400, 400, null);
                mQrDialog.setBitmap(bitmap);
                mQrDialog.show();
                break;

        }
    }

    /**
     * Builds both dialogs once. The share buttons read the order fields at click time, so they use
     * whatever the order-details response has set by then.
     */
    private void initDialog() {
        mQrDialog = new QrDialog(mBaseActivity);

        mShareDialog = new BottomSheetDialog(mBaseActivity);
        View views = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_share, null);
        // A translucent status bar and a full-size window let the sheet lay out over the whole
        // screen.
        mShareDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mShareDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mShareDialog.setContentView(views);
        mShareDialog.setCancelable(true);
        // The inflated view's parent is the sheet container inside the bottom sheet's
        // CoordinatorLayout, which exists only after setContentView; its left and right margins
        // are set to 8dp.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) ((View) views.getParent()).getLayoutParams();
        lp.setMargins(DisplayUtils.dp2px(mBaseActivity, 8), 0, DisplayUtils.dp2px(mBaseActivity, 8), 0);
        // Clearing the design_bottom_sheet background lets the inset margins and the layout's own
        // background show instead of the default sheet colour.
        mShareDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getResources()
                .getColor(android.R.color.transparent));
        mShareDialog.setCanceledOnTouchOutside(true);
        //分享微信
        LinearLayout layout = views.findViewById(R.id.ll_wechat_share);
        //分享朋友圈
        LinearLayout layoutCircle = views.findViewById(R.id.ll_circle_share);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMWeb web;
                // Uses the same link rule as the QR code: the joined id is included only for a
                // group with fewer than two members.
                if (orderGroupBeans.size() < 2) {
                    web = new UMWeb(UrlsManager.SHARE_BASE_URL + "GoodsDetail?type=2&sellChannel=1&goodsId=" + goodsId + "&JoineId=" + orderGroupBeans.get(0)
                            .getGroupJoinedId() + "&groupId=" + mMallOrderBean.getGroupId());
                } else {
                    web = new UMWeb(UrlsManager.SHARE_BASE_URL + "GoodsDetail?type=2&sellChannel=1&groupId=" + mMallOrderBean.getGroupId() +
                            "&goodsId=" + goodsId);
                }
                // The title and thumbnail come from the first goods entry of the order, so
                // mOrderListBeans must already hold at least one item.
                web.setTitle(mOrderListBeans.get(0).getGoodsName());//标题
                web.setThumb(new UMImage(mBaseActivity, mOrderListBeans.get(0).getMallGoodsImg().getUrl()));  //缩略图
                // Without price info the share goes out with title and thumbnail only. Otherwise
                // the description shows the original price and the group price, both formatted by
                // NumberUtils.
                if (goodsPriceDTOBean != null) {
                    web.setDescription("原价 ¥ " + NumberUtils.formatPrice(goodsPriceDTOBean.getInvalidBuyPrice()) + ",拼团价 ¥ " + NumberUtils
                            .formatPrice(goodsPriceDTOBean.getShowGroupPrice()) + ", 等你来加入！");//描述
                }
                // Sends to WeChat chat and reports the outcome through shareListener as toasts;
                // the sheet is dismissed right after the share is started.
                new ShareAction(mBaseActivity)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
                mShareDialog.dismiss();
            }
        });

        layoutCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMWeb web;
                // Builds the same link, title, thumbnail and description as the chat button; only
                // the target platform differs.
                if (orderGroupBeans.size() < 2) {
                    web = new UMWeb(UrlsManager.SHARE_BASE_URL + "GoodsDetail?type=2&sellChannel=1&goodsId=" + goodsId + "&JoineId=" + orderGroupBeans.get(0)
                            .getGroupJoinedId() + "&groupId=" + mMallOrderBean.getGroupId());
                } else {
                    web = new UMWeb(UrlsManager.SHARE_BASE_URL + "GoodsDetail?type=2&sellChannel=1&groupId=" + mMallOrderBean.getGroupId() +
                            "&goodsId=" + goodsId);
                }
                web.setTitle(mOrderListBeans.get(0).getGoodsName());//标题
                web.setThumb(new UMImage(mBaseActivity, mOrderListBeans.get(0).getMallGoodsImg().getUrl()));  //缩略图
                if (goodsPriceDTOBean != null) {
                    web.setDescription("原价 ¥ " + NumberUtils.formatPrice(goodsPriceDTOBean.getInvalidBuyPrice()) + ",拼团价 ¥ " + NumberUtils
                            .formatPrice(goodsPriceDTOBean.getShowGroupPrice()) + ", 等你来加入！");//描述
                }
                new ShareAction(mBaseActivity)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .share();
                mShareDialog.dismiss();
            }
        });
    }

    private void initRecyclerView() {
        mGroupGoods = new ArrayList<>();
        // The grid uses two columns. Nested scrolling is switched off so the list does not take
        // part in nested scrolling with a parent.
        GridLayoutManager manager = new GridLayoutManager(mBaseActivity, 2);
        mRvGroup.setLayoutManager(manager);
        mRecommendAdapter = new GroupGoodsAdapter(mBaseActivity, mGroupGoods);
        mRvGroup.setAdapter(mRecommendAdapter);
        mRvGroup.setNestedScrollingEnabled(false);
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                super.clickLeft(view);
                finish();
            }
        });

        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped recommendation with channel 1 and its own goods and group ids.
                // It reads from mGroupGoods, the list the adapter shows, so positions match.
                Intent intent = new Intent(mBaseActivity, GroupGoodsNewDetailActivity.class);
                intent.putExtra("channel", 1);
                intent.putExtra("goodsId", mGroupGoods.get(position).getGoodsId());
                intent.putExtra("groupId", mGroupGoods.get(position).getGroupId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void requestData() {
        // The two requests run independently; the recommendations do not wait for the order
        // details.
        requestOrderDetails();
        requestRecommend();
    }

    //查询订单详情
    private void requestOrderDetails() {
        // Each request shows the shared loading dialog and dismisses it on its own success or
        // error.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager()
                .getOrderDetails(orderId)
                .subscribeWith(new HttpResultObserver<MallOrderDetailsBean>() {
                    @Override
                    public void onNext(MallOrderDetailsBean bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        mMallOrderBean = bean.getMallOrder();
                        // The goods id comes from the first goods entry, while the group id comes
                        // from the order itself; both feed the price request and the share links.
                        goodsId = bean.getMallGoodsDTOList().get(0).getId();
                        groupId = bean.getMallOrder().getGroupId();
                        bean.getMallOrderExpress();
                        bean.getMallOrderInvoice();
                        mOrderListBeans = bean.getMallGoodsDTOList();
                        orderGroupBeans = bean.getMallGoodsGroupJoinedItemList();
                        ImagLoader.loadCircleImage(mBaseActivity, mOrderListBeans.get(0).getMallGoodsImg().getUrl(), mIvGoods);
                        mTvGoodsName.setText(mOrderListBeans.get(0).getGoodsName());
                        // Shows the unit sell price as returned, with a ¥ prefix and without
                        // NumberUtils formatting.
                        mTvGroupPrices.setText("¥ " + mOrderListBeans.get(0).getSellUnitPrice());
                        // Order type 0 shows only the goods info. Any other type is handled as a
                        // group order: the screen is titled with the first member's name, the
                        // price info is fetched, and the group state is filled in.
                        if (mMallOrderBean.getOrderType() != 0) {
                            mTvGroupTitle.setText("参与" + orderGroupBeans.get(0).getMemberName() + "的拼团");
                            // Called here because it needs goodsId and groupId, which are set a
                            // few lines above.
                            requestGroupGoodsDetails();
                            // One member means the group still needs one more, and two means it is
                            // complete. Any other size leaves the amount text and avatars
                            // unchanged.
                            if (orderGroupBeans.size() == 1) {
                                mTvAmount.setText("仅差1个名额");
                                mTvTimeCountDown.setVisibility(View.VISIBLE);
                                long currentTimeMillis = System.currentTimeMillis();
                                // The group window is 24 hours (86,400,000 ms) from the order's
                                // create time. For example, an order created 10 hours ago
                                // (36,000,000 ms) leaves 50,400,000 ms, or 14 hours, counted down
                                // in 1000 ms ticks.
                                long millisUntilFinished = 86400000L - (currentTimeMillis - mMallOrderBean.getCreateTime());
                                if (millisUntilFinished > 0) {
                                    hoursCountDownTimeUtil = new HoursCountDownTimeUtil(millisUntilFinished, 1000, new HoursCountDownTimeUtil
                                            .CountDownTimerListener() {
                                        @Override
                                        public void getTime(String hms) {
                                            mTvTimeCountDown.setText(hms + "后结束");
                                        }

                                        @Override
                                        public void onFinish() {
                                            mTvTimeCountDown.setText("已结束");
                                        }
                                    });
                                    hoursCountDownTimeUtil.start();
                                } else {
                                    // An expired window hides the countdown instead of starting a
                                    // timer.
                                    mTvTimeCountDown.setVisibility(View.GONE);
                                }
                                ImagLoader.loadCircleImage(mBaseActivity, orderGroupBeans.get(0).getWxHeadImg(), mIvInitiator);
                            } else if (orderGroupBeans.size() == 2) {
                                mTvAmount.setText("该团已成");
                                mTvTimeCountDown.setVisibility(View.GONE);
                                ImagLoader.loadCircleImage(mBaseActivity, orderGroupBeans.get(0).getWxHeadImg(), mIvInitiator);
                                ImagLoader.loadCircleImage(mBaseActivity, orderGroupBeans.get(1).getWxHeadImg(), mIvJoiner);
                            }
                        }
                    }

                    @Override
                    public void apiError(ApiException e) {
                        // On error only the loading dialog is dismissed. The fields stay null, so
                        // share and QR clicks keep doing nothing.
                        mLoadingDialog.dismiss();
                    }
                })
        );
    }

    /**
     * 更多默认推荐拼团
     */
    private void requestRecommend() {
        HomeGroupListParams params = new HomeGroupListParams();
        // Asks for at most four groups for the current member.
        params.setLimit(4);
        params.setMemberId(SPManger.getMemberId());
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager()
                .getGroupList(params)
                .subscribeWith(new HttpResultObserver<List<GeneralGoodsListBean>>() {
                    @Override
                    public void onNext(List<GeneralGoodsListBean> generalGoodsListBeans) {
                        super.onNext(generalGoodsListBeans);
                        mLoadingDialog.dismiss();
                        // Replaces the contents in place and then notifies the adapter, so the
                        // grid redraws from the same list.
                        mGroupGoods.clear();
                        mGroupGoods.addAll(generalGoodsListBeans);
                        mRecommendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                })
        );
    }

    //获取团购商品详情
    private void requestGroupGoodsDetails() {
        MallGoodsDetailsParams params = new MallGoodsDetailsParams();
        params.setGoodsId(goodsId);
        // Sell channel 1 matches the channel used in the share links and the detail intents.
        params.setSellChannel(1);
        params.setGroupId(groupId);
        params.setMemberId(SPManger.getMemberId());
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getGroupDetails(params)
                .subscribeWith(new HttpResultObserver<GroupGoodsDetailsBean>() {
                    @Override
                    public void onNext(GroupGoodsDetailsBean bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        // Only the price part of the response is kept; the share sheet reads it
                        // for the description.
                        goodsPriceDTOBean = bean.getGoodsPriceDTO();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }


    //校验商品状态
    public void checkGoodsStatus(long id) {
        // Looks up the status for id. Status 0 or 10 opens the expired screen; any other value
        // opens the detail screen with channel 1 and the goods id only, without a group id.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager()
                .getGoodsStatus(id)
                .subscribeWith(new HttpResultObserver<GoodsStatus>() {
                    @Override
                    public void onNext(GoodsStatus goodsStatus) {
                        super.onNext(goodsStatus);
                        mLoadingDialog.dismiss();
                        // Both 0 and 10 count as unavailable; every other status, including
                        // unknown ones, opens the detail screen.
                        if (goodsStatus.getStatus() != 0 && goodsStatus.getStatus() != 10) {
                            Intent intent = new Intent(mBaseActivity, GroupGoodsNewDetailActivity.class);
                            intent.putExtra("channel", 1);
                            intent.putExtra("goodsId", id);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mBaseActivity, GoodsExpiredActivity.class);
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
     * 微信分享回调
     **/
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A successful share gets a long toast, and the sheet has already been dismissed by
            // the button handler.
            Toast.makeText(mBaseActivity, "分享成功", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The failure toast appends the throwable's message to the failure text.
            Toast.makeText(mBaseActivity, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancelled share only shows a toast; nothing else is reset.
            Toast.makeText(mBaseActivity, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timer exists only when the countdown was started. Cancelling it stops ticks from
        // updating the text view after the screen is destroyed.
        if (hoursCountDownTimeUtil != null) {
            hoursCountDownTimeUtil.cancel();
        }

    }
}
