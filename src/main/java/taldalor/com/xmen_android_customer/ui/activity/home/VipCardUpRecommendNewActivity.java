/*
 * Shows the member's card-upgrade options and a recommendation poster, and lets the member upgrade
 * a card, add a car, save the poster to storage or share an invitation link on WeChat. Each
 * onResume sends two requests: one fills the recommend counts and the card list behind the
 * adapter, the other stores the member profile and draws the poster's avatar, name, phone and QR
 * code. Upgrade taps are checked against the card's grade and the available recommend count before
 * the protocol screen opens. Saving and sharing both need the profile to have loaded first,
 * because the poster and the share link are built from it.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.UpVipCardLevelAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.UrlsManager;
import taldalor.com.xmen_android_customer.data.card.VipCardUpBean;
import taldalor.com.xmen_android_customer.data.card.VipCardUpListBean;
import taldalor.com.xmen_android_customer.data.mine.MinePageBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.addcar.AddCarActivity;
import taldalor.com.xmen_android_customer.utils.DisplayUtils;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员升级信息推荐用户
 */

public class VipCardUpRecommendNewActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_all_recommend)
    TextView mTvAllRecommend;
    @BindView(R.id.tv_all_useful)
    TextView mTvAllUseful;
    @BindView(R.id.rv_card)
    RecyclerView mRvCard;
    @BindView(R.id.ll_add_car)
    LinearLayout mLlAddCar;
    @BindView(R.id.iv_qr)
    ImageView mIvQr;
    @BindView(R.id.tv_name_share)
    TextView mTvNameShare;
    @BindView(R.id.ll_poster)
    LinearLayout mLlPoster;
    @BindView(R.id.tv_save_poster)
    TextView mTvSavePoster;
    @BindView(R.id.tv_share_poster)
    TextView mTvSharePoster;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_header_icon)
    ImageView mIvHeaderIcon;

    /**
     * Renders mDatas. The adapter keeps a reference to that list, so refreshes change the list in
     * place and then notify the adapter.
     */
    private UpVipCardLevelAdapter mAdapter;
    /**
     * Card rows from the latest list response. It is created once in initView and is never
     * reassigned.
     */
    private List<VipCardUpBean> mDatas;
    /**
     * Built once in initView and shown from the share-poster button. Its two entries share to
     * WeChat friends or WeChat Moments.
     */
    private BottomSheetDialog mShareDialog;

    /**
     * Null until getPersonInfo succeeds. The save and share branches check it, so the share
     * handlers can read the member from it without their own null check.
     */
    private MinePageBean mMinePageBean;
    /**
     * Null until the first list response arrives. While it is null, the upgrade handler skips
     * every recommend-count check.
     */
    private VipCardUpListBean mVipCardUpListBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_card_up_new_activity;
    }

    @Override
    public void initView() {
        // The list must exist before the adapter is built so that the adapter holds this same
        // instance.
        mDatas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvCard.setLayoutManager(manager);
        mAdapter = new UpVipCardLevelAdapter(mBaseActivity, mDatas);
        mRvCard.setAdapter(mAdapter);
        // Turning off nested scrolling makes the card list scroll with its parent instead of on
        // its own.
        mRvCard.setNestedScrollingEnabled(false);

        //分享对话框
        mShareDialog = new BottomSheetDialog(mBaseActivity);
        // The layout is inflated without a parent. setContentView then places it inside the bottom
        // sheet frame, which getParent below relies on.
        View dialogView = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_share, null);
        Window window = mShareDialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mShareDialog.setContentView(dialogView);
        mShareDialog.setCancelable(true);
        // Once the content is set, the parent is the sheet's CoordinatorLayout child, so its
        // params can be cast and given 8dp side margins.
        View parent = (View) dialogView.getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
        params.setMargins(DisplayUtils.dp2px(mBaseActivity, 8), 0, DisplayUtils.dp2px(mBaseActivity, 8), 0);
        // Making the design library's sheet container transparent leaves only the inflated
        // layout's own background visible.
        View view = mShareDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mShareDialog.setCanceledOnTouchOutside(true);
        //微信好友
        LinearLayout weChatShare = dialogView.findViewById(R.id.ll_wechat_share);
        //微信圈
        LinearLayout circleShare = dialogView.findViewById(R.id.ll_circle_share);
        // Builds the share-page link by appending the member id, name, avatar URL and recommend
        // code as query parameters, then shares it to WeChat friends and closes the dialog.
        weChatShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMWeb web = new UMWeb(UrlsManager.SHARE_BASE_URL + "web/share.html?sourceId=" + mMinePageBean.getMember().getId() + "&name=" + mMinePageBean.getMember().getName() + "&wxHeadImg=" + mMinePageBean.getMember().getWxHeadImg() + "&recommendCode=" + mMinePageBean.getMember().getRecommendCode());
                web.setTitle(mMinePageBean.getMember().getName() + "邀请你体验超人·365会员服务");
                web.setThumb(new UMImage(mBaseActivity, R.drawable.logo_axwy));
                web.setDescription(getResources().getString(R.string.card_offer));
                new ShareAction(mBaseActivity).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
                mShareDialog.dismiss();
            }
        });
        // Same link, title, thumbnail and description as the friends entry. Only the target
        // differs: WEIXIN_CIRCLE posts to WeChat Moments.
        circleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMWeb web = new UMWeb(UrlsManager.SHARE_BASE_URL + "web/share.html?sourceId=" + mMinePageBean.getMember().getId() + "&name=" + mMinePageBean.getMember().getName() + "&wxHeadImg=" + mMinePageBean.getMember().getWxHeadImg() + "&recommendCode=" + mMinePageBean.getMember().getRecommendCode());
                web.setTitle(mMinePageBean.getMember().getName() + "邀请你体验超人·365会员服务");
                web.setThumb(new UMImage(mBaseActivity, R.drawable.logo_axwy));
                web.setDescription(getResources().getString(R.string.card_offer));
                new ShareAction(mBaseActivity).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .share();
                mShareDialog.dismiss();
            }
        });

    }

    /**
     * Both share entries use this listener. It shows a long toast for success, for failure (with
     * the error message) and for cancel, and does nothing on start.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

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

    @Override
    public void addClickListener() {
        // The right title button opens the add-car screen, the same screen as the ll_add_car row.
        // The left button closes this screen.
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickRight(View v) {
                super.clickRight(v);
                Intent intent = new Intent(mBaseActivity, AddCarActivity.class);
                startActivity(intent);
            }

            @Override
            public void clickLeft(View v) {
                finish();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Grade 3 is treated as the top level, so those rows only show a toast.
                if (mDatas.get(position).getGrade() == 3) {
                    //当前是最高等级不需要升级
                    ToastUtils.showShortToast("当前已是最高等级无需升级");
                } else {
                    // Each grade needs a minimum number of available recommends: grade -1 needs 3,
                    // grade 0 needs 4, grade 1 needs 3 and grade 2 needs 5. For example, a grade 0
                    // row with 3 available stops here because 3 < 4, while a grade 2 row with 5
                    // available passes.
                    if (mVipCardUpListBean != null) {
                        //可用推荐人数不足
                        if (mDatas.get(position).getGrade() == -1 && mVipCardUpListBean.getRecommendAvailable() < 3) {
                            ToastUtils.showShortToast("可用推荐人数不足");
                            return;
                        }
                        if (mDatas.get(position).getGrade() == 0 && mVipCardUpListBean.getRecommendAvailable() < 4) {
                            ToastUtils.showShortToast("可用推荐人数不足");
                            return;
                        }
                        if (mDatas.get(position).getGrade() == 1 && mVipCardUpListBean.getRecommendAvailable() < 3) {
                            ToastUtils.showShortToast("可用推荐人数不足");
                            return;
                        }
                        if (mDatas.get(position).getGrade() == 2 && mVipCardUpListBean.getRecommendAvailable() < 5) {
                            ToastUtils.showShortToast("可用推荐人数不足");
                            return;
                        }
                    }
                    // The protocol screen receives the row's grade and carId as extras.
                    Intent intent = new Intent(mBaseActivity, VipCardProtocolActivity.class);
                    intent.putExtra("grade", mDatas.get(position).getGrade());
                    intent.putExtra("carId", mDatas.get(position).getCarId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Loading in onResume rather than once means that returning from the add-car or protocol
     * screens refreshes the card list, the counts and the poster.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getVipCardUpList();
        getPersonInfo();
    }

    @Override
    public void requestData() {

    }

    /**
     * ButterKnife routes clicks on these three views to this method.
     */
    @OnClick({R.id.ll_add_car, R.id.tv_save_poster, R.id.tv_share_poster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_car:
                //新增车辆
                Intent intent = new Intent(mBaseActivity, AddCarActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_save_poster:
                //保存海报
                if (mMinePageBean == null) {
                    ToastUtils.showShortToast("获取用户信息失败,请重新获取用户数据");
                    return;
                }
                //保存图片
                String rootDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/feparty";
                String fileName = System.currentTimeMillis() + ".jpg";
                File targetFile = new File(rootDir, fileName);
                // mkdirs creates any missing directories so that opening the output stream does
                // not fail.
                if (!targetFile.getParentFile().exists()) {
                    targetFile.getParentFile().mkdirs();
                }
                mLlPoster.setDrawingCacheEnabled(true);
                mLlPoster.buildDrawingCache();

                // Draws the poster layout at its current laid-out width and height onto a fresh
                // ARGB_8888 bitmap, so the saved image matches what is on screen.
                Bitmap finalBitmap = Bitmap.createBitmap(mLlPoster.getWidth(), mLlPoster.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(finalBitmap);
                mLlPoster.draw(c);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Encodes to JPEG at quality 100 into memory first, then writes the whole byte
                // array to the file in one call.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                Log.e("bitmapos", "" + bos.toByteArray().length);
                FileOutputStream fos = null;
                // This flag becomes true only after the write returns. Any exception leaves it
                // false, which leads to the failure toast below.
                boolean saved = false;
                try {
                    fos = new FileOutputStream(targetFile);
                    fos.write(bos.toByteArray(), 0, bos.toByteArray().length);
                    saved = true;
                    Log.e("bitmap", "" + targetFile.length());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closes the stream in every case, including after a failed write. A failure
                    // while closing is only printed.
                    try {
                        if (fos != null) {
                            fos.close();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                //关闭loading
                mLoadingDialog.dismiss();
                if (!saved) {
                    ToastUtils.showShortToast("海报保存失败");
                    break;
                }
                ToastUtils.showShortToast("海报保存成功");
                // The media scanner broadcast lets gallery apps pick up the new file without a
                // rescan.
                Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                localIntent.setData(Uri.fromFile(targetFile));
                sendBroadcast(localIntent);
                break;
            case R.id.tv_share_poster:
                //分享海报
                if (mMinePageBean == null) {
                    ToastUtils.showShortToast("获取用户信息失败,请重新获取用户数据");
                    return;
                }
                mShareDialog.show();
                break;
            default:
                break;
        }
    }

    //升级会员卡列表
    public void getVipCardUpList() {
        // Shows the loading dialog, which both response paths below dismiss.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getVipCardList()
                .subscribeWith(new HttpResultObserver<VipCardUpListBean>() {
                    @Override
                    public void onNext(VipCardUpListBean vipCardUpListBean) {
                        super.onNext(vipCardUpListBean);
                        mLoadingDialog.dismiss();
                        mVipCardUpListBean = vipCardUpListBean;
                        // The counts are turned into strings first, because TextView.setText(int)
                        // would treat a number as a resource id.
                        mTvAllUseful.setText(vipCardUpListBean.getRecommendAvailable() + "");
                        mTvAllRecommend.setText(vipCardUpListBean.getRecommendAmount() + "");
                        // Clearing and refilling keeps the adapter's list reference valid, and
                        // notifyDataSetChanged redraws every row.
                        mDatas.clear();
                        mDatas.addAll(vipCardUpListBean.getList());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                    }
                }));
    }

    // 获取个人信息
    public void getPersonInfo() {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getPersoninfo()
                .subscribeWith(new HttpResultObserver<MinePageBean>() {

                    @Override
                    public void onNext(MinePageBean minePageBean) {
                        super.onNext(minePageBean);
                        mLoadingDialog.dismiss();
                        mMinePageBean = minePageBean;
                        // Encodes a link to the member card order page, carrying the member's
                        // recommend code, as a 400x400 QR bitmap with no centre logo.
                        Bitmap bitmap = CodeUtils.createImage(UrlsManager.SHARE_BASE_URL + "web/memberCardOrder.html?recommendCode=" + minePageBean.getMember().getRecommendCode(), 400, 400, null);
                        ImagLoader.LoadCircleImageUrl(mBaseActivity, mMinePageBean.getMember().getWxHeadImg(), mIvHeader);
                        ImagLoader.loadCircleImage(mBaseActivity, mMinePageBean.getMember().getWxHeadImg(), mIvHeaderIcon);
                        mTvName.setText(mMinePageBean.getMember().getName());
                        // The poster's share line places the member name after a fixed prefix. The
                        // name and phone lines above it show the member's own details.
                        mTvNameShare.setText("您的好友" + mMinePageBean.getMember().getName());
                        mTvPhone.setText(minePageBean.getMember().getMobile());
                        mIvQr.setImageBitmap(bitmap);

                    }

                    @Override
                    public void apiError(ApiException e) {
                        // Unlike the list request, a profile failure shows its message, because
                        // save and share stay blocked until this request succeeds.
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }
}
