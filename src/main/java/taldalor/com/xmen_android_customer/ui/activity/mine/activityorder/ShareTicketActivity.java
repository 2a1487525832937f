/*
 * Shows one activity coupon: its name, expiry, status, QR code and barcode, who received it, its
 * use record, its store, its rule text, and a list of recommended activities. requestData starts
 * two independent requests. requestTicket loads the coupon into mShareBean and showTicket renders
 * it, while the recommend request fills mRecommends for its adapter. mShareBean stays null until
 * the first coupon response, and the click handler does nothing until then. A successful share
 * requests the coupon again so the screen re-renders from fresh data.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.activityorder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.RecommendActicityAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.home.HomeAdvertisingBeanItem;
import taldalor.com.xmen_android_customer.data.mine.activityorder.CodeReceiveLogBean;
import taldalor.com.xmen_android_customer.data.mine.activityorder.CouponDetailsBean;
import taldalor.com.xmen_android_customer.data.mine.activityorder.CouponShareBean;
import taldalor.com.xmen_android_customer.data.mine.activityorder.CouponUseBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.store.ActivityDetailsActivity;
import taldalor.com.xmen_android_customer.ui.activity.web.WebActivity;
import taldalor.com.xmen_android_customer.utils.CallPhoneUtils;
import taldalor.com.xmen_android_customer.utils.DataFormatUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动券详情：券码、使用记录、门店、赠送好友、推荐活动
 */
public class ShareTicketActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_ticket_name)
    TextView mTvTicketName;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.iv_use)
    ImageView mIvUse;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.iv_bar_code)
    ImageView mIvBarCode;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_store_address)
    TextView mTvStoreAddress;
    @BindView(R.id.tv_use_time)
    TextView mTvUseTime;
    @BindView(R.id.tv_use_store)
    TextView mTvUseStore;
    @BindView(R.id.tv_use_order)
    TextView mTvUseOrder;
    @BindView(R.id.tv_use_car)
    TextView mTvUseCar;
    @BindView(R.id.tv_use_count)
    TextView mTvUseCount;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.tv_coupon_code)
    TextView mTvCouponCode;
    @BindView(R.id.tv_buy_title)
    TextView mTvBuyTitle;
    @BindView(R.id.tv_item1)
    TextView mTvItem1;
    @BindView(R.id.tv_share_person)
    TextView mTvSharePerson;
    @BindView(R.id.tv_item2)
    TextView mTvItem2;
    @BindView(R.id.tv_time_share)
    TextView mTvTimeShare;
    @BindView(R.id.ll_use_log)
    LinearLayout mLlUseLog;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.ticket_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.web_rule)
    WebView mWebRule;

    /**
     * Read from the intent in initView and is 0 when the extra is missing. It is used for the
     * detail request and is appended to the share link.
     */
    private long itemId;
    /**
     * Latest coupon response. It is null until requestTicket succeeds, and each later success
     * replaces it before showTicket runs.
     */
    private CouponShareBean mShareBean;
    /**
     * Shared with mRecommendAdapter by reference, so it is refilled in place and never reassigned.
     */
    private List<HomeAdvertisingBeanItem> mRecommends;
    private RecommendActicityAdapter mRecommendAdapter;

    /**
     * Share callbacks. Only a successful result reloads the coupon; errors and cancels just show a
     * toast.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mBaseActivity, "分享成功", Toast.LENGTH_LONG).show();
            requestTicket();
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_ticket;
    }

    @Override
    public void initView() {
        itemId = getIntent().getLongExtra("itemId", 0);
        mRecommends = new ArrayList<>();
        mRvRecommend.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false));
        mRecommendAdapter = new RecommendActicityAdapter(mBaseActivity, mRecommends);
        mRvRecommend.setAdapter(mRecommendAdapter);
        // Turns off nested scrolling for this RecyclerView, so it does not scroll on its own
        // inside a scrolling parent.
        mRvRecommend.setNestedScrollingEnabled(false);
    }

    @Override
    public void requestData() {
        requestTicket();
        // Runs alongside requestTicket with no loading dialog. Its API errors are ignored, which
        // leaves the recommend list empty.
        addDisposable(ApiModule.getApiManager().getRecommendActivity(3)
                .subscribeWith(new HttpResultObserver<List<HomeAdvertisingBeanItem>>() {
                    @Override
                    public void onNext(List<HomeAdvertisingBeanItem> list) {
                        super.onNext(list);
                        mRecommends.clear();
                        mRecommends.addAll(list);
                        mRecommendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void apiError(ApiException exception) {
                    }
                }));
    }

    private void requestTicket() {
        // Shown on the first load and again after each successful share. It is dismissed on
        // success and on API error.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getCouponDetailsBean(itemId)
                .subscribeWith(new HttpResultObserver<CouponShareBean>() {
                    @Override
                    public void onNext(CouponShareBean bean) {
                        super.onNext(bean);
                        mLoadingDialog.dismiss();
                        mShareBean = bean;
                        showTicket();
                    }

                    @Override
                    public void apiError(ApiException exception) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(exception.getMessage());
                    }
                }));
    }

    private void showTicket() {
        CouponDetailsBean ticket = mShareBean.getCouponActivityOrderItem();
        mTvTicketName.setText(ticket.getItemName());
        // A termValidity of 0 means no expiry and shows 不限; any other value is formatted by
        // DataFormatUtils.getYMD.
        if (ticket.getTermValidity() == 0) {
            mTvTime.setText("到期时间：" + "不限");
        } else {
            mTvTime.setText("到期时间：" + DataFormatUtils.getYMD(ticket.getTermValidity()));
        }
        // 只有待使用的券显示券码，可赠送的券才能分享
        boolean usable = ticket.getStatus() == 0;
        // Status 0 gets the orange background, and every other status gets the used background.
        mRlBg.setBackground(getResources().getDrawable(usable ? R.drawable.bg_ticket_orange : R.drawable.bg_ticket_used));
        // Status 2 shows the mIvUse image in place of the status text. Statuses 0, 1 and 3 show
        // text from the switch below.
        mIvUse.setVisibility(ticket.getStatus() == 2 ? View.VISIBLE : View.GONE);
        mTvStatus.setVisibility(ticket.getStatus() == 2 ? View.GONE : View.VISIBLE);
        // A status outside 0, 1 and 3 leaves the text unchanged; for status 2 it is hidden anyway.
        switch (ticket.getStatus()) {
            case 0:
                mTvStatus.setText("待使用");
                break;
            case 1:
                mTvStatus.setText("不可用");
                break;
            case 3:
                mTvStatus.setText("已过期");
                break;
        }
        // Sharing needs both status 0 and isShare. For example, a usable coupon with isShare false
        // shows its codes but no share entry.
        mIvShare.setVisibility(usable && ticket.isShare() ? View.VISIBLE : View.GONE);
        mTvShare.setVisibility(usable && ticket.isShare() ? View.VISIBLE : View.GONE);
        // A coupon that is not usable gets empty code text and hidden code images, so a reload
        // after its status changes removes the earlier codes.
        mTvCouponCode.setText(usable ? ticket.getCouponCode() : "");
        mIvCode.setVisibility(usable ? View.VISIBLE : View.GONE);
        mIvBarCode.setVisibility(usable ? View.VISIBLE : View.GONE);
        if (usable) {
            // Both images encode the same coupon code: a 400x400 QR code from CodeUtils with no
            // logo bitmap, and a CODE_128 barcode from createBarCode.
            mIvCode.setImageBitmap(CodeUtils.createImage(ticket.getCouponCode(), 400, 400, null));
            mIvBarCode.setImageBitmap(createBarCode(ticket.getCouponCode()));
        }

        CodeReceiveLogBean receiveLog = mShareBean.getCouponCodeReceiveLog();
        // The receiver labels and values are set only when a receive log exists. Otherwise those
        // views keep whatever they already show.
        if (receiveLog != null) {
            mTvItem1.setText("领取人：");
            mTvSharePerson.setText(receiveLog.getMemberName());
            mTvItem2.setText("领取时间：");
            mTvTimeShare.setText(DataFormatUtils.getYMDHM(receiveLog.getReceiveTime()));
        }

        CouponUseBean use = mShareBean.getCouponActivityOrderUse();
        // The use section is shown only when a use record exists and is hidden otherwise, so a
        // reload can hide it again.
        if (use != null) {
            mLlUseLog.setVisibility(View.VISIBLE);
            mTvUseTime.setText("使用时间：" + DataFormatUtils.getYMDHM(use.getUseTime()));
            mTvUseStore.setText("使用门店：" + use.getStoreName());
            mTvUseOrder.setText("工单号：" + use.getOrderNo());
            mTvUseCar.setText("使用车辆：" + use.getCarNo());
            mTvUseCount.setText("使用次数：" + use.getUseCount());
        } else {
            mLlUseLog.setVisibility(View.GONE);
        }

        // The store name fills both the ticket header and the store section.
        if (mShareBean.getStoreBaseDTO() != null) {
            mTvStoreName.setText(mShareBean.getStoreBaseDTO().getName());
            mTvName.setText(mShareBean.getStoreBaseDTO().getName());
            mTvStoreAddress.setText(mShareBean.getStoreBaseDTO().getAddress());
        }
        if (mShareBean.getCouponActivity() != null && mShareBean.getCouponActivity().getRuleDescrition() != null) {
            // The rule description is HTML text, loaded with no base URL.
            mWebRule.loadDataWithBaseURL(null, mShareBean.getCouponActivity().getRuleDescrition(), "text/html", "utf-8", null);
        }
    }

    /**
     * Has ZXing encode the code as CODE_128 into a matrix requested at 600x150, then copies each
     * cell into an ARGB_8888 bitmap as a black or white pixel. It returns null when encoding
     * fails, and setImageBitmap(null) then shows no barcode.
     */
    private Bitmap createBarCode(String code) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 600, 150);
            // The bitmap and loops use the matrix's own width and height, which keeps every pixel
            // inside it.
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
        // Tapping a recommended activity opens its web URL in WebActivity, with the activity name
        // as the title.
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mBaseActivity, WebActivity.class);
                intent.putExtra("webUrl", mRecommends.get(position).getWebUrl());
                intent.putExtra("title", mRecommends.get(position).getName());
                startActivity(intent);
            }
        });
    }

    /**
     * Butter Knife routes clicks on these three views to this method.
     */
    @OnClick({R.id.tv_share, R.id.tv_buy_title, R.id.iv_phone})
    public void onViewClicked(View view) {
        // Until the coupon has loaded, all three buttons do nothing.
        if (mShareBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_share: //赠送好友
                if (mShareBean.getCouponActivity() == null) {
                    break;
                }
                // "&itemId=" plus this coupon's id is appended to the activity's share URL. The
                // link is shared only to SHARE_MEDIA.WEIXIN, and the result comes back through
                // mShareListener.
                UMWeb web = new UMWeb(mShareBean.getCouponActivity().getShareUrl() + "&itemId=" + itemId);
                web.setTitle(mShareBean.getCouponActivityOrderItem().getItemName());
                web.setThumb(new UMImage(mBaseActivity, mShareBean.getCouponActivity().getImgUrl()));
                web.setDescription(mShareBean.getCouponActivity().getName());
                new ShareAction(mBaseActivity)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(mShareListener)
                        .share();
                break;
            case R.id.tv_buy_title: //再次购买
                if (mShareBean.getCouponActivity() == null) {
                    break;
                }
                // 再次购买 opens the activity details with the activity's id and name and a type of 1.
                Intent intent = new Intent(mBaseActivity, ActivityDetailsActivity.class);
                intent.putExtra("actId", mShareBean.getCouponActivity().getId());
                intent.putExtra("actName", mShareBean.getCouponActivity().getName());
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.iv_phone:
                // The call is placed only when store data came back with the coupon.
                if (mShareBean.getStoreBaseDTO() != null) {
                    CallPhoneUtils.callPhone(mBaseActivity, mShareBean.getStoreBaseDTO().getTel());
                }
                break;
        }
    }
}
