/*
 * Shows the user's cart as a list of stores, each holding goods, and lets the user select single
 * goods, whole stores or everything, change quantities, delete selections and go to checkout. Each
 * onResume reloads the cart and the membership status. The selection handlers keep store flags,
 * the select-all icon and the running total in step, and the title-bar button switches between a
 * checkout mode and an edit mode. In checkout mode only goods with status 5 can be selected and
 * the sum is shown; in edit mode every good can be selected and the bottom button deletes instead.
 * Quantity changes are sent to the server first and written into the local item only on success,
 * and the membership lookup decides whether checkout opens the payment screen or the membership
 * purchase screen.
 */
package taldalor.com.xmen_android_customer.ui.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.mall.GoodsCarAdapter;
import taldalor.com.xmen_android_customer.adapter.mall.GoodsCarGoodsAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.base.data.ObjectData;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.mall.ShopCarBean;
import taldalor.com.xmen_android_customer.data.mall.ShoppingCarGoodsBean;
import taldalor.com.xmen_android_customer.data.vipcard.VipStatusBean;
import taldalor.com.xmen_android_customer.interfacepackage.ShopItemViewClick;
import taldalor.com.xmen_android_customer.message.FinshActivityMessage;
import taldalor.com.xmen_android_customer.network.ApiException;
import taldalor.com.xmen_android_customer.network.ApiModule;
import taldalor.com.xmen_android_customer.network.EmptyObserver;
import taldalor.com.xmen_android_customer.network.HttpResultObserver;
import taldalor.com.xmen_android_customer.ui.activity.appvip.ShowVipActivity;
import taldalor.com.xmen_android_customer.ui.activity.appvip.VipBuyActivity;
import taldalor.com.xmen_android_customer.ui.activity.login.LoginActivity;
import taldalor.com.xmen_android_customer.ui.activity.pay.PayActivity;
import taldalor.com.xmen_android_customer.utils.CheckLoginStatus;
import taldalor.com.xmen_android_customer.utils.DoubleUtil;
import taldalor.com.xmen_android_customer.utils.NumberUtils;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialog.EditShopCarItemDialog;
import taldalor.com.xmen_android_customer.view.dialog.TipsDialog;
import taldalor.com.xmen_android_customer.view.dialoginterface.EditCarNumberClickListener;
import taldalor.com.xmen_android_customer.view.dialoginterface.TipClickListener;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also receives clicks from the nested goods lists through ShopItemViewClick, which passes the
 * store's position along with the good's position.
 */
public class ShopCarActivity extends BaseActivity implements ShopItemViewClick {


    @BindView(R.id.recyclerView_goods_car)
    RecyclerView mRvGoodsCar;
    @BindView(R.id.ll_vip_recommend)
    LinearLayout mLlVipRecommend;
    @BindView(R.id.iv_select_all)
    ImageView mIvSelectAll;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;
    /**
     * Bottom action button. onViewClicked shows the delete dialog in edit mode and otherwise
     * starts the checkout lookup; its text is set by the mode toggle and by setVipInfo.
     */
    @BindView(R.id.tv_button)
    TextView mTvButton;
    @BindView(R.id.ll_select_all)
    LinearLayout mLlSelectAll;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.title_bar_activity_shop_car)
    TitleBar mTitleBar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.iv_vip_level)
    ImageView mIvVipLevel;
    @BindView(R.id.tv_vip_tips)
    TextView mTvVipTips;
    /**
     * Sum row, hidden while edit mode is on because the total is not recomputed there.
     */
    @BindView(R.id.ll_sum)
    LinearLayout mLlSum;

    /**
     * Backing list shared with GoodsCarAdapter. It is cleared and refilled in place, never
     * replaced, so the adapter always sees the same instance.
     */
    private List<ShopCarBean> mShopCarBeans;
    private GoodsCarAdapter mAdapter;
    /**
     * True while edit mode is on. Besides switching the button texts, it widens which goods may be
     * selected, from status 5 only to every good.
     */
    private boolean isEdit; //右上角按钮点击是否为完成
    private TextView mTvTitleRight;
    private View mEmptyView;
    private EditShopCarItemDialog mEditShopCarItemDialog; //点击购物车数量弹框
    /**
     * Good last touched in a nested list, set in ItemChildrenViewClickListener. The quantity
     * dialog callback and the success branch of upCarGoodsAmount read it, so they act on whatever
     * good was clicked most recently.
     */
    private ShoppingCarGoodsBean mOperateCarGoods;
    private TipsDialog mDeleteTipsDialog;
    /**
     * Index of that good inside its store's goods adapter, used to refresh only its row after a
     * quantity change.
     */
    private int mOpetateGoodsPosition;
    /**
     * Nested adapter that raised the last child click; upCarGoodsAmount notifies it instead of the
     * outer adapter.
     */
    private GoodsCarGoodsAdapter mGoodsAdapter;
    /**
     * Button inside the empty view; clicking it opens MallListActivity.
     */
    private TextView mTvBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mIvVipLevel.setImageDrawable(getResources().getDrawable(R.drawable.vip_icon_group));
        mTvVipTips.setText("会员专享商品 开通后可购买");
        // The title bar's right text view is looked up directly so its label can be switched
        // between "编辑" and "完成".
        mTvTitleRight = mTitleBar.findViewById(R.id.title_bar_tv_right);
        mTvTitleRight.setTextColor(getResources().getColor(R.color.black));
        //下拉框配置
        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // Pull-to-refresh goes through the same request as onResume; requestShopCar stops the
        // spinner when data arrives.
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestShopCar();
            }
        });
        //初始化recyclerview
        initRecyclerView();
        //初始化编辑购物车商品数量，删除商品提示弹框
        initDialog();
    }

    private void initDialog() {
        mDeleteTipsDialog = new TipsDialog(mBaseActivity, "确定从购物车删除?");
        mEditShopCarItemDialog = new EditShopCarItemDialog(mBaseActivity, 1);
    }

    //初始化rv
    private void initRecyclerView() {
        mShopCarBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvGoodsCar.setLayoutManager(layoutManager);
        // Inflated with no parent and handed to the adapter, which shows it while mShopCarBeans is
        // empty.
        mEmptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.empty_no_order, null);
        mTvBuy = mEmptyView.findViewById(R.id.tv_buy);
        // The adapter is given the same list instance that requestShopCar later clears and
        // refills.
        mAdapter = new GoodsCarAdapter(mBaseActivity, mShopCarBeans);
        mAdapter.setEmptyView(mEmptyView);
        mRvGoodsCar.setAdapter(mAdapter);
    }

    @Override
    public void addClickListener() {
        //标题栏监听
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View v) {
                super.clickLeft(v);
                finish();
            }

            @Override
            public void clickRight(View v) {
                super.clickRight(v);
                //点击右侧按钮 切换编辑 完成  每个条目都有编辑按钮，切换编辑，完成状态
                //当前为编辑状态
                if (isEdit) {
                    isEdit = false;
                    mTvTitleRight.setText("编辑");
                    mTvButton.setText("结算");
                    mLlSum.setVisibility(View.VISIBLE);
                } else {
                    isEdit = true;
                    mTvButton.setText("删除");
                    mTvTitleRight.setText("完成");
                    mLlSum.setVisibility(View.GONE);
                }
                //将所有商品变为编辑状态
                changeItemStatus(isEdit);
                //计算购物车列表
                calculateShopCar();
            }
        });
        //条目按钮点击
        mAdapter.setItemViewClickListener(this);
        // Store-level check box; position here is the store's index. The store flag is flipped and
        // copied to its goods. Outside edit mode only status 5 goods change, so for goods with
        // statuses 5, 3 and 5, selecting the store selects the first and third and leaves the
        // second as it was.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //选中按钮点击 分为编辑和不编辑状态
                List<ShoppingCarGoodsBean> shoppingCartItemList = mShopCarBeans.get(position).getShoppingCartItemList();
                boolean selectShop = mShopCarBeans.get(position).isSelect();//门店是选中状态
                if (selectShop) {
                    mShopCarBeans.get(position).setSelect(false);
                    //门店选中，将所有的商品变为未选中
                    for (int i = 0; i < shoppingCartItemList.size(); i++) {
                        //全都变成未选中状态
                        if (!isEdit) {
                            //不是编辑状态则只有正常状态才能选中
                            if (shoppingCartItemList.get(i).getStatus() == 5) {
                                shoppingCartItemList.get(i).setSelect(false);
                            }
                        }else{
                            shoppingCartItemList.get(i).setSelect(false);
                        }

                    }

                } else {
                    mShopCarBeans.get(position).setSelect(true);
                    for (int i = 0; i < shoppingCartItemList.size(); i++) {
                        if (!isEdit) {
                            //不是编辑状态则只有正常状态才能选中
                            if (shoppingCartItemList.get(i).getStatus() == 5) {
                                shoppingCartItemList.get(i).setSelect(true);
                            }
                        }else{
                            shoppingCartItemList.get(i).setSelect(true);
                        }

                    }
                }
                //判断是否全选中
                checkSelectAll();
                //计算总额
                if (!isEdit) {
                    calculateShopCar();
                }
                // The whole list is refreshed because both the store flag and several goods flags
                // may have changed.
                mAdapter.notifyDataSetChanged();
            }
        });

        mTvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mBaseActivity, MallListActivity.class);
                startActivity(intent);
            }
        });

        //设置编辑商品数量弹框的点击事件回调
        mEditShopCarItemDialog.setViewClickListener(new EditCarNumberClickListener() {
            @Override
            public void clickCancel(View view) {
                //取消点击
                mEditShopCarItemDialog.dismiss();
            }

            @Override
            public void clickSure(View view, int amount) {
                //确定点击
                mEditShopCarItemDialog.dismiss();
                //更新该条目的数量
                upCarGoodsAmount(mOperateCarGoods.getShoppingCartId(), amount);
            }

            @Override
            public void clickAdd(View view) {

            }

            @Override
            public void clickMinus(View view) {

            }
        });
        //删除提示弹框
        mDeleteTipsDialog.setClickListener(new TipClickListener() {
            @Override
            public void clickCancel(View view) {
                mDeleteTipsDialog.dismiss();
            }

            @Override
            public void clickSure(View view) {
                // The dialog is closed before the selection is collected and the delete request is
                // sent.
                mDeleteTipsDialog.dismiss();
                //删除购物车中选中的条目
                deleteSelectItem();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart reloads every time this screen returns to the foreground, and each reload
        // clears all selections. Type 1 only refreshes the membership banner and does not start
        // checkout.
        requestShopCar();
        getVipStatusBean(1);
    }

    /**
     * Runs on the main thread for any posted event, but only a FinshActivityMessage closes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object object) {
        if (object instanceof FinshActivityMessage) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    @Override
    public void requestData() {

    }

    /**
     * The membership entries branch on login state and on the VIP status stored by the last
     * getVipStatusBean call. A non-zero status opens ShowVipActivity with type 1 and the stored
     * card id, status 0 opens VipBuyActivity, and a logged-out user goes to LoginActivity.
     */
    @OnClick({R.id.ll_vip_recommend, R.id.tv_button, R.id.iv_select_all, R.id.ll_select_all, R.id.tv_open_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_vip_recommend:
            case R.id.tv_open_vip:
                //开通会员
                if (CheckLoginStatus.isLogined()) {

                    if (SPManger.getVipStatus() != 0) {
                        Intent intent = new Intent(mBaseActivity, ShowVipActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("carId", SPManger.getVipCardId());
                        startActivity(intent);
                    } else {
                        Intent intent1 = new Intent(mBaseActivity, VipBuyActivity.class);
                        startActivity(intent1);
                    }
                } else {
                    startActivity(new Intent(mBaseActivity, LoginActivity.class));
                }
                break;
            case R.id.iv_select_all:
            case R.id.ll_select_all:
                //点击全选按钮
                selectAll();
                if (!isEdit) {
                    calculateShopCar();
                }
                break;
            case R.id.tv_button:
                //编辑状态点击删除按钮，提示是否删除选中的商品
                if (isEdit) {
                    mDeleteTipsDialog.show();
                } else {
                    //购物车非编辑状态为结算
                    getVipStatusBean(2);
                }
                break;
        }
    }

    //请求购物车列表数据
    private void requestShopCar() {
        // The loading dialog is dismissed in both onNext and apiError.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().getShopCarBean().subscribeWith(new HttpResultObserver<List<ShopCarBean>>() {
            @Override
            public void onNext(List<ShopCarBean> shopCarBeans) {
                super.onNext(shopCarBeans);
                // Stops the pull-to-refresh spinner if this load came from a swipe.
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                mLoadingDialog.dismiss();
                // The list is refilled in place so the adapter keeps its reference.
                mShopCarBeans.clear();
                mShopCarBeans.addAll(shopCarBeans);
                // Fresh items carry no edit flag, so the current mode is applied to them. The same
                // call clears every store and goods selection and unchecks the select-all icon.
                changeItemStatus(isEdit);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void apiError(ApiException e) {
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
            }
        }));

    }

    @Override
    public void ItemViewClickListener(BaseQuickAdapter adapter, View mView, int position, int type) {

    }

    /**
     * position is the good's index in its store's goods list, and shopPosition is the store's
     * index. The adapter, position and good are kept in fields because the dialog and network
     * callbacks finish the work later.
     */
    @Override
    public void ItemChildrenViewClickListener(BaseQuickAdapter adapter, View view, int position, int shopPosition) {
        mGoodsAdapter = (GoodsCarGoodsAdapter) adapter;
        this.mOpetateGoodsPosition = position;
        ShopCarBean shopCarBean = mShopCarBeans.get(shopPosition);
        List<ShoppingCarGoodsBean> shoppingCartItemList = shopCarBean.getShoppingCartItemList();
        mOperateCarGoods = shoppingCartItemList.get(position);
        switch (view.getId()) {
            case R.id.iv_add:
                //添加点击
                int amount = mOperateCarGoods.getBuyAmount();
                amount++;
                upCarGoodsAmount(mOperateCarGoods.getShoppingCartId(), amount);
                break;
            case R.id.iv_minus:
                //减少点击
                if (mOperateCarGoods.getBuyAmount() == 1) {
                    ToastUtils.showShortToast("不能再少喽~");
                    return;
                }
                int amount2 = mOperateCarGoods.getBuyAmount();
                amount2--;
                upCarGoodsAmount(mOperateCarGoods.getShoppingCartId(), amount2);
                break;
            case R.id.iv_select:
                //选中或者取消选中
                //无效商品不能选中
                if (!isEdit) {
                    //编辑状态全都可以变为选中和取消选中状态
                    if (mOperateCarGoods.getStatus() != 5) {
                        ToastUtils.showShortToast("商品已过期不可购买");
                        return;
                    }
                }
                if (mOperateCarGoods.isSelect()) {
                    mOperateCarGoods.setSelect(false);
                } else {
                    mOperateCarGoods.setSelect(true);
                }
                //判断条目中所有商品是否都是选中状态
                int selectSum = 0;
                int sumItem = 0;
                for (int i = 0; i < shoppingCartItemList.size(); i++) {
                    if (shoppingCartItemList.get(i).isSelect()) {
                        selectSum++;
                    }
                }
                for (int i = 0; i < shoppingCartItemList.size(); i++) {
                    if (isEdit) {
                        //编辑状态下所有商品都有效
                        sumItem++;
                    } else {
                        if (shoppingCartItemList.get(i).getStatus() == 5) {
                            sumItem++;
                        }
                    }
                }
                //选中商品数量等于总有效商品 变为选中状态
                if (selectSum == sumItem) {
                    shopCarBean.setSelect(true);
                } else {

                    shopCarBean.setSelect(false);
                }
                //判断是否全选中
                checkSelectAll();
                mAdapter.notifyDataSetChanged();
                //计算总额
                if (!isEdit) {
                    calculateShopCar();
                }
                break;
            case R.id.tv_item_num:
                //点击数量 底部弹出dialog
                mEditShopCarItemDialog.setShoppingCarGoodsBean(mOperateCarGoods.getBuyAmount(), 1, mOperateCarGoods.getPurchaseMultiple());
                mEditShopCarItemDialog.show();
                break;
        }
    }

    //删除选中的条目
    private void deleteSelectItem() {
        //如果为空就提示
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < mShopCarBeans.size(); i++) {
            ShopCarBean shopCarBean = mShopCarBeans.get(i);
            List<ShoppingCarGoodsBean> shoppingCartItemList = shopCarBean.getShoppingCartItemList();
            boolean select = shopCarBean.isSelect();
            if (select) {
                //商铺选中 则删除所有商品ids
                for (int j = 0; j < shoppingCartItemList.size(); j++) {
                    buffer.append(shoppingCartItemList.get(j).getShoppingCartId() + ",");
                }
            } else {
                //只删除选中的商品
                for (int j = 0; j < shoppingCartItemList.size(); j++) {
                    if (shoppingCartItemList.get(j).isSelect()) {
                        buffer.append(shoppingCartItemList.get(j).getShoppingCartId() + ",");
                    }
                }
            }
        }
        // With nothing selected, only a toast is shown and no request is sent.
        if (buffer.length() == 0) {
            ToastUtils.showShortToast("请选择要删除的商品");
        } else {
            buffer.substring(0, buffer.length());
            deleteGoodsItem(buffer.toString());
        }
    }

    //删除条目
    private void deleteGoodsItem(String ids) {
        // On code 0 the cart is reloaded, which also clears every selection. Any other code shows
        // the server's message.
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().deleteShopCarItem(ids).subscribeWith(new EmptyObserver<ObjectData>() {
            @Override
            public void onNext(ObjectData objectData) {
                super.onNext(objectData);
                mLoadingDialog.dismiss();
                if (objectData.getCode() == 0) {
                    //重新请求数据
                    requestShopCar();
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

    //将所有条目变为编辑状态
    private void changeItemStatus(boolean isEdit) {
        for (int i = 0; i < mShopCarBeans.size(); i++) {
            List<ShoppingCarGoodsBean> shoppingCartItemList = mShopCarBeans.get(i).getShoppingCartItemList();
            mShopCarBeans.get(i).setSelect(false);//所有商品改为不选中
            for (int j = 0; j < shoppingCartItemList.size(); j++) {
                shoppingCartItemList.get(j).setSelect(false);
                shoppingCartItemList.get(j).setEdit(isEdit);
            }
        }
        mAdapter.notifyDataSetChanged();
        mIvSelectAll.setSelected(false);
    }

    //将所有条目设置为全选或取消全选
    private void changeItemSelectStatus(boolean select) {
        for (int i = 0; i < mShopCarBeans.size(); i++) {
            List<ShoppingCarGoodsBean> shoppingCartItemList = mShopCarBeans.get(i).getShoppingCartItemList();
            mShopCarBeans.get(i).setSelect(select);
            for (int j = 0; j < shoppingCartItemList.size(); j++) {
                if (isEdit) {
                    //编辑状态下是所有商品选中状态
                    shoppingCartItemList.get(j).setSelect(select);
                } else {
                    if (shoppingCartItemList.get(j).getStatus() == 5) {
                        shoppingCartItemList.get(j).setSelect(select);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        mIvSelectAll.setSelected(select);
    }

    //全选 非全选
    private void selectAll() {
        if (mIvSelectAll.isSelected()) {
            changeItemSelectStatus(false);
        } else {
            changeItemSelectStatus(true);
        }
    }

    //遍历整个数据，若数据全都是选中状态，则改变全选按钮标识
    private void checkSelectAll() {
        int num = 0;
        for (int i = 0; i < mShopCarBeans.size(); i++) {
            if (mShopCarBeans.get(i).isSelect()) {
                num++;
            }
        }
        if (num == mShopCarBeans.size()) {
            mIvSelectAll.setSelected(true);
        } else {
            mIvSelectAll.setSelected(false);
        }

    }

    //计算购物车结算总额
    public void calculateShopCar() {
        double sum = 0;
        for (int i = 0; i < mShopCarBeans.size(); i++) {
            List<ShoppingCarGoodsBean> shoppingCartItemList = mShopCarBeans.get(i).getShoppingCartItemList();
            for (int j = 0; j < shoppingCartItemList.size(); j++) {
                if (shoppingCartItemList.get(j).isSelect()) {
                    //选中状态
                    double sum_add = DoubleUtil.sum(sum, DoubleUtil.mul(shoppingCartItemList.get(j).getGoodsPriceDTO().getValidBuyPrice(), shoppingCartItemList.get(j).getBuyAmount()));
                    sum = sum_add;
                }
            }
        }
        // The sum is formatted by NumberUtils.formatPrice and prefixed with "¥ ".
        mTvSum.setText("¥ " + NumberUtils.formatPrice(sum));
    }

    //更改购物车商品数量
    public void upCarGoodsAmount(long shopCarId, int amount) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().upShopCarGoodsAmount(shopCarId, amount).subscribeWith(new EmptyObserver<ObjectData>() {
            @Override
            public void onNext(ObjectData objectData) {
                super.onNext(objectData);
                mLoadingDialog.dismiss();
                if (objectData.getCode() == 0) {
                    mOperateCarGoods.setBuyAmount(amount);
                    mGoodsAdapter.notifyItemChanged(mOpetateGoodsPosition);
                } else {
                    ToastUtils.showShortToast(objectData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadingDialog.dismiss();
                ToastUtils.showShortToast(e.getMessage());
            }
        }));
    }

    //获取会员状态
    private void getVipStatusBean(int type) {
        addDisposable(ApiModule.getApiManager().getVipStatus().subscribeWith(new HttpResultObserver<VipStatusBean>() {
            @Override
            public void onNext(VipStatusBean vipStatusBean) {
                super.onNext(vipStatusBean);
                SPManger.putVipStatus(vipStatusBean.getSenior());
                if (vipStatusBean.getSenior() != 0) {
                    SPManger.putVipCardId(vipStatusBean.getCardId());
                }
                if (vipStatusBean.getSenior() != 0) {
                    SPManger.putVipCardEndTime(vipStatusBean.getCardEndTime());
                    SPManger.putVipTimeStatus(vipStatusBean.getIsExpire());
                }
                if (type == 1) {
                    //设置会员提示
                    setVipInfo();
                }else{
                    // Checkout goes ahead only when the stored status is 1 or 2 and the time
                    // status is 1. Every other case falls through to VipBuyActivity with position
                    // 0.
                    if (SPManger.getVipStatus() == 2 || SPManger.getVipStatus() == 1) {
                        //会员
                        if (SPManger.getVipTimeStatus() == 1) {
                            int numSum = 0;
                            for (int i = 0; i < mShopCarBeans.size(); i++) {
                                List<ShoppingCarGoodsBean> shoppingCartItemList = mShopCarBeans.get(i).getShoppingCartItemList();
                                for (int j = 0; j < shoppingCartItemList.size(); j++) {
                                    if (shoppingCartItemList.get(j).isSelect()) {
                                        //选择商品
                                        numSum++;
                                    }
                                }
                            }
                            // At least one selected good is required. Store flags are not counted,
                            // only goods flags.
                            if(numSum==0){
                                ToastUtils.showShortToast("请选择商品");
                                return;
                            }
                            Intent intent = new Intent(mBaseActivity, PayActivity.class);
                            // The whole store list is passed, unselected goods included, with
                            // their select flags. The cast holds because mShopCarBeans is the
                            // ArrayList created in initRecyclerView.
                            intent.putParcelableArrayListExtra("shopCarBeans", (ArrayList<? extends Parcelable>) mShopCarBeans);
                            startActivity(intent);
                            return;
                        }
                    }
                    Intent intent = new Intent(mBaseActivity, VipBuyActivity.class);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }

            }

            @Override
            public void apiError(ApiException e) {
                // Only error code 1 is handled: it resets all cached membership values to zero, so
                // the user is treated as a non-member. Other error codes leave the cache and the
                // screen unchanged.
                if (e.code == 1) {
                    SPManger.putVipStatus(0);
                    SPManger.putVipCardId(0L);
                    SPManger.putVipCardEndTime(0L);
                    SPManger.putVipTimeStatus(0);
                    if(type==1){
                        //设置会员提示
                        setVipInfo();
                    }else{
                        Intent intent1 = new Intent(mBaseActivity, VipBuyActivity.class);
                        intent1.putExtra("position", 0);
                        startActivity(intent1);
                    }

                }
            }
        }));
    }

    //显示会员提示
    private void setVipInfo() {
        if (SPManger.getVipStatus() == 2 || SPManger.getVipStatus() == 1) {
            //会员
            if (SPManger.getVipTimeStatus() == 1) {
                mLlVipRecommend.setVisibility(View.GONE);
                mTvButton.setText("结算");
                return;
            }
        }
        mLlVipRecommend.setVisibility(View.VISIBLE);
        mTvButton.setText("开通会员");

    }
}
