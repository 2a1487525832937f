/*
 * Offers the same category choice as ChooseCategoryActivity, but the right list shows every
 * first-level category in one scrolling column through GoodsCategoryAdapter. Both lists are backed
 * by mFirstCategoryDatas, and the code treats right-list position i as first-level category i.
 * Tapping a left item scrolls the right list to that row. Scrolling the right list by hand moves
 * the left highlight to its first visible row. A child tapped in the right list returns its id
 * through setResult, and the right title button returns -1.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.mall.GoodsCategoryAdapter;
import taldalor.com.xmen_android_customer.adapter.mall.GoodsFirstCategoryAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.mall.GoodsCategorySecondBean;
import taldalor.com.xmen_android_customer.data.mall.GoodsFirstCategoryBean;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.home.HomeActivity;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ChooseMallCategoryActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_category_first)
    RecyclerView mRvCategoryFirst;
    @BindView(R.id.rv_category_second)
    RecyclerView mRvCategorySecond;
    private GoodsFirstCategoryAdapter mFirstAdapter;
    private GoodsCategoryAdapter mGoodsCategoryAdapter;
    private List<GoodsFirstCategoryBean> mFirstCategoryDatas;
    /**
     * Set while the code scrolls the right list itself, so that onScrolled calls made while it is
     * set leave the left highlight alone.
     */
    private boolean isClick;
    /**
     * Layout manager of the right list. Its first visible position is read as the index of the
     * first-level category to highlight.
     */
    private LinearLayoutManager categoryManager;
    /**
     * Holds the "category" extra, or -1 when it is absent. Once the data arrives it picks the
     * starting row.
     */
    private long category;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_category;
    }

    @Override
    public void initView() {
        initRecyclerView();
        Intent intent = getIntent();
        category = intent.getLongExtra("category", -1);
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED.
                ChooseMallCategoryActivity.this.finish();
            }

            @Override
            public void clickRight(View v) {
                // 返回 不选择商品
                Intent intent = new Intent(mBaseActivity, HomeActivity.class);
                // The value -1 tells the caller that no category was chosen.
                intent.putExtra("categoryId", -1);
                setResult(RESULT_OK, intent);
                ChooseMallCategoryActivity.this.finish();
            }
        });

        mFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mFirstCategoryDatas.size(); i++) {
                    if (i == position) {
                        mFirstCategoryDatas.get(position).setSeclect(true);
                    } else {
                        mFirstCategoryDatas.get(i).setSeclect(false);
                    }

                }
                mFirstAdapter.notifyDataSetChanged();
                isClick = true;
                // scrollToPosition brings the row into view, and an offset of 0 then puts it at
                // the top, so the first visible row matches the tapped index. Example: tapping
                // left item 3 leaves right row 3 at the top.
                mRvCategorySecond.scrollToPosition(position);
                categoryManager.scrollToPositionWithOffset(position, 0);
                isClick = false;
            }
        });
        mRvCategorySecond.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!isClick && categoryManager != null) {
                    // When the right list has no items this returns -1, which matches no index, so
                    // every left item is cleared.
                    int firstVisibleItemPosition = categoryManager.findFirstVisibleItemPosition();
                    for (int i = 0; i < mFirstCategoryDatas.size(); i++) {
                        if (i == firstVisibleItemPosition) {
                            mFirstCategoryDatas.get(firstVisibleItemPosition).setSeclect(true);
                        } else {
                            mFirstCategoryDatas.get(i).setSeclect(false);
                        }
                    }
                    mFirstAdapter.notifyDataSetChanged();

                }
            }
        });
        mGoodsCategoryAdapter.setmCategoryClickListener(new GoodsCategoryAdapter.CategoryClickListener() {
            @Override
            public void setItemClickListener(BaseQuickAdapter adapter, View view, int sencondIndex, int firstIndex) {
                // firstIndex selects the first-level category and sencondIndex the child within
                // it, both as reported by GoodsCategoryAdapter.
                GoodsCategorySecondBean secondBean = mFirstCategoryDatas.get(firstIndex).getChildren().get(sencondIndex);
                Intent intent = new Intent(mBaseActivity, HomeActivity.class);
                intent.putExtra("categoryId", secondBean.getId());
                setResult(RESULT_OK, intent);
                ChooseMallCategoryActivity.this.finish();
            }
        });
    }

    private void initRecyclerView() {
        mFirstCategoryDatas = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvCategoryFirst.setLayoutManager(layoutManager);
        mFirstAdapter = new GoodsFirstCategoryAdapter(mBaseActivity, mFirstCategoryDatas);
        mRvCategoryFirst.setAdapter(mFirstAdapter);
        categoryManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        // This adapter is given the same list object as mFirstAdapter, so both lists are driven by
        // the same first-level entries.
        mGoodsCategoryAdapter = new GoodsCategoryAdapter(mBaseActivity, mFirstCategoryDatas);
        mRvCategorySecond.setLayoutManager(categoryManager);
        mRvCategorySecond.setAdapter(mGoodsCategoryAdapter);
    }

    @Override
    public void requestData() {
        requestGoodsCategory();
    }


    /*初始化分类商品*/
    private void requestGoodsCategory() {
        // The dialog is dismissed in onNext and again in apiError.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getGoodsCategory().subscribeWith(new HttpResultObserver<List<GoodsFirstCategoryBean>>() {
            @Override
            public void onNext(List<GoodsFirstCategoryBean> data) {
                super.onNext(data);
                mLoadingDialog.dismiss();
                if (data != null && data.size() != 0) {
                    // As in ChooseCategoryActivity, seclect becomes the index of the first-level
                    // category holding the child whose id equals category, and the last match
                    // wins. It stays 0 if nothing matches or no id was passed.
                    int seclect = 0;
                    if (category != -1) {
                        for (int i = 0; i < data.size(); i++) {
                            List<GoodsCategorySecondBean> children = data.get(i).getChildren();
                            for (int j = 0; j < children.size(); j++) {
                                if (children.get(j).getId() == category) {
                                    children.get(j).setSelect(true);
                                    seclect = i;
                                }
                            }
                        }
                    }
                    data.get(seclect).setSeclect(true);
                    mFirstCategoryDatas.addAll(data);
                    // Both adapters are notified, since mGoodsCategoryAdapter holds the same list.
                    mFirstAdapter.notifyDataSetChanged();
                    mGoodsCategoryAdapter.notifyDataSetChanged();

                    // Scrolls the preselected category's row to the top of the right list. isClick
                    // is raised so the highlight set just above is not overwritten by the scroll
                    // listener.
                    isClick = true;
                    mRvCategorySecond.scrollToPosition(seclect);
                    categoryManager.scrollToPositionWithOffset(seclect, 0);
                    isClick = false;
                }
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                // Shows the ApiException message as a short toast.
                ToastUtils.showShortToast(e.getMessage());
            }
        }));
    }
}
