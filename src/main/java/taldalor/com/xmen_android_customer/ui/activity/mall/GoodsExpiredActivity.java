/*
 * Shows a screen whose title bar closes it and whose two-column grid lists recommended group goods
 * loaded from getGroupList. initView builds the list and adapter, addClickListener wires the title
 * bar and item taps, and requestData fetches the recommendations. mGroupGoods is the one list that
 * both the adapter and the network callback work on. Tapping an item first asks getGoodsStatus
 * about that goods id, then opens either another instance of this screen or the group goods detail
 * screen, with a loading dialog shown during each request.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.mall.GroupGoodsAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsListBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsStatus;
import taldalor.com.xmen_android_customer.data.request.HomeGroupListParams;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsExpiredActivity extends BaseActivity {


    /**
     * Assigned by GoodsExpiredActivity_ViewBinding from the layout; they are null until binding
     * runs and again after unbind.
     */
    TitleBar mTitleBar;
    TextView mTvMore;
    RecyclerView mRvRecommend;

    private GroupGoodsAdapter mRecommendAdapter;
    /**
     * Backing list for mRecommendAdapter; each response clears and refills it in place and never
     * replaces it, so positions reported by the adapter index straight into it.
     */
    private List<GeneralGoodsListBean> mGroupGoods;

    @Override
    public void initView() {
        initRecommendList();
    }

    private void initRecommendList() {
        mGroupGoods = new ArrayList<>();
        // Two spans per row, so the four requested items fill two rows of two.
        GridLayoutManager manager = new GridLayoutManager(mBaseActivity, 2);
        mRvRecommend.setLayoutManager(manager);
        mRecommendAdapter = new GroupGoodsAdapter(mBaseActivity, mGroupGoods);
        mRvRecommend.setAdapter(mRecommendAdapter);
        // Turns off nested scrolling so the grid does not take scroll gestures for itself.
        mRvRecommend.setNestedScrollingEnabled(false);
    }

    @Override
    public void addClickListener() {
        // Only the left button is handled, and it closes this activity.
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                super.clickLeft(v);
                finish();
            }
        });
        // Dereferences mRecommendAdapter, so initView must have run before this method.
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mGroupGoods; for example, a tap on the third cell checks the
                // status of mGroupGoods.get(2).
                checkGoodsStatus(mGroupGoods.get(position).getGoodsId());
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_expired;
    }

    @Override
    public void requestData() {
        requestRecommend();
    }


    /**
     * 推荐
     */
    private void requestRecommend() {
        // Asks for at most four goods for the member id stored in SPManger.
        HomeGroupListParams params = new HomeGroupListParams();
        params.setLimit(4);
        params.setMemberId(SPManger.getMemberId());
        // Both onNext and apiError dismiss the dialog, so every request that finishes closes it.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getGroupList(params)
                .subscribeWith(
                        new HttpResultObserver<List<GeneralGoodsListBean>>() {
                            @Override
                            public void onNext(List<GeneralGoodsListBean> response) {
                                super.onNext(response);
                                mLoadingDialog.dismiss();
                                // Clearing before addAll replaces the old recommendations instead
                                // of appending to them; notifyDataSetChanged then redraws the
                                // whole grid.
                                mGroupGoods.clear();
                                mGroupGoods.addAll(response);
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
     * 检测当前商品是否下架
     */
    public void checkGoodsStatus(long goodsId) {
        // Each tap starts its own request, and the result decides which screen opens.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getGoodsStatus(goodsId)
                .subscribeWith(new HttpResultObserver<GoodsStatus>() {
                    @Override
                    public void onNext(GoodsStatus response) {
                        super.onNext(response);
                        mLoadingDialog.dismiss();
                        // A status of 0 or 10 opens a new instance of this screen and returns
                        // before the detail screen is started; any other status falls through to
                        // the detail screen.
                        if (response.getStatus() == 0 || response.getStatus() == 10) {
                            //商品过期跳转
                            Intent intent = new Intent(mBaseActivity, GoodsExpiredActivity.class);
                            startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(mBaseActivity, GroupGoodsNewDetailActivity.class);
                        // Opens the detail screen with channel 1 and the tapped goods id as a long
                        // extra.
                        intent.putExtra("channel", 1);
                        intent.putExtra("goodsId", goodsId);
                        startActivity(intent);
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }));
    }

    /**
     * Target of the tv_more click listener set by the binding; it does nothing.
     */
    public void onViewClicked() {
    }
}
