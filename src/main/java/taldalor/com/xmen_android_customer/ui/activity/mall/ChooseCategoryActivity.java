/*
 * Lets the user pick a goods category from a two-level list and returns its id to the caller
 * through setResult. requestData fetches the category tree. The left list then holds the
 * first-level categories, and the three-column grid on the right holds the children of the
 * highlighted one. A category id passed as the "category" extra is preselected. Tapping a
 * first-level item moves the highlight and refills the grid, tapping a grid item returns that
 * item's id, and the right title button returns -1.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.mall.GoodsFirstCategoryAdapter;
import taldalor.com.xmen_android_customer.adapter.mall.GoodsSecondCategoryAdapter;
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

public class ChooseCategoryActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.rv_category_first)
    RecyclerView mRvCategoryFirst;
    @BindView(R.id.rv_category_second)
    RecyclerView mRvCategorySecond;

    private List<GoodsFirstCategoryBean> mFirstCategoryDatas;
    private GoodsFirstCategoryAdapter mFirstAdapter;
    private List<GoodsCategorySecondBean> mSecondCategoryDates;
    private GoodsSecondCategoryAdapter mSecondAdapter;
    /**
     * Holds the "category" extra, or -1 when it is absent. onNext uses it to choose which
     * first-level category to highlight and which child to mark.
     */
    private long category;//上次选择的分类暂存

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

    /**
     * Each adapter keeps the list object it is given here, so later code changes these lists in
     * place and calls notifyDataSetChanged instead of replacing them.
     */
    private void initRecyclerView() {
        mFirstCategoryDatas = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvCategoryFirst.setLayoutManager(layoutManager);
        mFirstAdapter = new GoodsFirstCategoryAdapter(mBaseActivity, mFirstCategoryDatas);
        mRvCategoryFirst.setAdapter(mFirstAdapter);

        mSecondCategoryDates = new ArrayList<>();
        GridLayoutManager layoutSecondManager = new GridLayoutManager(mBaseActivity, 3);
        mRvCategorySecond.setLayoutManager(layoutSecondManager);
        mSecondAdapter = new GoodsSecondCategoryAdapter(mBaseActivity, mSecondCategoryDates);
        mRvCategorySecond.setAdapter(mSecondAdapter);

    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickRight(View v) {
                super.clickRight(v);
                // 返回 不选择商品
                Intent intent = new Intent(mBaseActivity, HomeActivity.class);
                // The value -1 tells the caller that no category was chosen; it is the same value
                // initView uses for a missing extra.
                intent.putExtra("categoryId", -1);
                setResult(RESULT_OK, intent);
                ChooseCategoryActivity.this.finish();
            }

            @Override
            public void clickLeft(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED, unlike the right
                // button.
                ChooseCategoryActivity.this.finish();
            }


        });
        mFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps exactly one first-level item highlighted: the tapped item is set and every
                // other item is cleared.
                for (int i = 0; i < mFirstCategoryDatas.size(); i++) {
                    if (i == position) {
                        mFirstCategoryDatas.get(position).setSeclect(true);
                    } else {
                        mFirstCategoryDatas.get(i).setSeclect(false);
                    }

                }
                mFirstAdapter.notifyDataSetChanged();
                // The grid list is refilled in place with the tapped category's children, so
                // mSecondAdapter keeps showing the same list object.
                mSecondCategoryDates.clear();
                mSecondCategoryDates.addAll(mFirstCategoryDatas.get(position).getChildren());
                mSecondAdapter.notifyDataSetChanged();
            }
        });


        mSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mSecondCategoryDates, which holds the children of whichever
                // first-level category last filled the grid.
                GoodsCategorySecondBean secondBean = mSecondCategoryDates.get(position);
                Intent intent = new Intent(mBaseActivity, HomeActivity.class);
                intent.putExtra("categoryId", secondBean.getId());
                setResult(RESULT_OK, intent);
                ChooseCategoryActivity.this.finish();
            }
        });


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

                // A null or empty response leaves both lists unchanged, with nothing highlighted.
                if (data != null && data.size() != 0) {
                    // seclect stays 0 when no id was passed or no child matches, so the first
                    // category is highlighted. Example: category is 42 and the child with id 42
                    // sits under the third entry. Then seclect becomes 2, that child is marked,
                    // and the grid shows the third entry's children. If several children match,
                    // the last match sets seclect.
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
                    // The response is appended to mFirstCategoryDatas, which is the list
                    // mFirstAdapter shows.
                    mFirstCategoryDatas.addAll(data);
                    mFirstAdapter.notifyDataSetChanged();

                    mSecondCategoryDates.clear();
                    mSecondCategoryDates.addAll(mFirstCategoryDatas.get(seclect).getChildren());
                    mSecondAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
            }
        }));
    }

}
