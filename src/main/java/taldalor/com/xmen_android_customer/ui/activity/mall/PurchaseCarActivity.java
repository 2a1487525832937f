/*
 * Shows the purchase-order cart: a server list of ShopCarBean groups, each holding
 * ShoppingCarGoodsBean items, drawn by GoodsCarAdapter with a nested goods adapter per group. The
 * user can select groups, items or everything, change quantities with +/- buttons or a number
 * dialog, and see the total of the selected items. A title-bar toggle switches between checkout
 * mode and edit (delete) mode. mShopCarBeans is shared with the adapter and changed in place, and
 * isEdit decides which items can be selected. Checkout first rechecks VIP status with the server
 * and opens the payment screen only for VIP status 2 with time status 1; every other case goes to
 * the membership screens.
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
 * 采购购物车
 */
public class PurchaseCarActivity extends BaseActivity implements ShopItemViewClick {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.iv_select_all)
    ImageView mIvSelectAll;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;
    @BindView(R.id.ll_select_all)
    LinearLayout mLlSelectAll;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.tv_button)
    TextView mTvButton;
    @BindView(R.id.rv_goods_car)
    RecyclerView mRvGoodsCar;
    @BindView(R.id.iv_vip_level)
    ImageView mIvVipLevel;
    @BindView(R.id.tv_vip_tips)
    TextView mTvVipTips;
    @BindView(R.id.ll_vip_recommend)
    LinearLayout mLlVipRecommend;
    @BindView(R.id.ll_sum)
    LinearLayout mLlSum;
    private TextView mTvTitleRight;
    private TextView mTvTitle;
    private View mEmptyView;
    private TextView mTvBuy;

    /**
     * The same list instance is handed to GoodsCarAdapter, so it is refilled with clear/addAll and
     * never reassigned; each mutation must be followed by a notify call.
     */
    private List<ShopCarBean> mShopCarBeans;
    private GoodsCarAdapter mAdapter;
    /**
     * True while in delete mode. In edit mode every item can be selected; otherwise only items
     * whose status is 5.
     */
    private boolean isEdit;

    private EditShopCarItemDialog mEditShopCarItemDialog;
    private TipsDialog mDeleteTipsDialog;
    /**
     * The item, its nested adapter and its row position are captured by
     * ItemChildrenViewClickListener before any quantity request. The upCarGoodsAmount callback and
     * the quantity dialog both read them later.
     */
    private ShoppingCarGoodsBean mOperateCarGoods;
    private GoodsCarGoodsAdapter mGoodsAdapter;
    private int mOpetateGoodsPosition;

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        mTvTitleRight = mTitleBar.findViewById(R.id.title_bar_tv_right);
        mTitleBar.setCenterTxt("采购单");
        mTvTitleRight.setTextColor(getResources().getColor(R.color.black));

        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // Pull-to-refresh reloads the cart. requestShopCar stops the spinner on both success and
        // API error.
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestShopCar();
            }
        });

        mTvVipTips.setText("集采会员专享商品 开通后可购买");

        initRecyclerView();
        initDialog();
    }

    private void initDialog() {
        mDeleteTipsDialog = new TipsDialog(mBaseActivity, "确定从采购单删除?");
        mEditShopCarItemDialog = new EditShopCarItemDialog(mBaseActivity,1);
    }

    private void initRecyclerView() {
        mShopCarBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvGoodsCar.setLayoutManager(layoutManager);

        // The empty view carries a buy button that opens the mall list; it is wired in
        // addClickListener.
        mEmptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.empty_no_order, null);
        mTvBuy = mEmptyView.findViewById(R.id.tv_buy);
        mAdapter = new GoodsCarAdapter(mBaseActivity, mShopCarBeans);
        mAdapter.setEmptyView(mEmptyView);

        mRvGoodsCar.setAdapter(mAdapter);
    }

    /**
     * 添加点击事件
     */
    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                super.clickLeft(view);
                finish();
            }

            @Override
            public void clickRight(View view) {
                super.clickRight(view);

                // Leaving edit mode restores the checkout button and the total row; entering it
                // turns the button into delete and hides the total.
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
                // changeItemStatus clears every selection, so selections never carry over between
                // modes. The total is then recalculated and shows 0.
                changeItemStatus(isEdit);
                calculateShopCar();
            }
        });

        mAdapter.setItemViewClickListener(this);

        // A child click on a group row toggles the group's own flag and cascades it to its items.
        // Outside edit mode only items with status 5 follow the group. Example: a group of three
        // items where one has status 5 selects only that one item when not editing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ShoppingCarGoodsBean> shoppingCartItemList = mShopCarBeans.get(position).getShoppingCartItemList();

                if (mShopCarBeans.get(position).isSelect()) {
                    mShopCarBeans.get(position).setSelect(false);

                    for (int i = 0; i < shoppingCartItemList.size(); i++) {
                        if (!isEdit)
                        {
                            if(shoppingCartItemList.get(i).getStatus() == 5)
                            {
                                shoppingCartItemList.get(i).setSelect(false);
                            }
                        }
                        else
                        {
                            shoppingCartItemList.get(i).setSelect(false);
                        }
                    }

                } else {
                    mShopCarBeans.get(position).setSelect(true);
                    for (int i = 0; i < shoppingCartItemList.size(); i++) {
                        if (!isEdit)
                        {
                            if(shoppingCartItemList.get(i).getStatus() == 5)
                            {
                                shoppingCartItemList.get(i).setSelect(true);
                            }
                        }
                        else
                        {
                            shoppingCartItemList.get(i).setSelect(true);
                        }
                    }

                }
                // The select-all icon is re-derived from the group flags. The total is only
                // meaningful outside edit mode, since the total row is hidden while editing.
                checkSelectAll();
                if (!isEdit) {
                    calculateShopCar();
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mTvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mBaseActivity, StoreMallListActivity.class);
                startActivity(intent);
            }
        });


        mEditShopCarItemDialog.setViewClickListener(new EditCarNumberClickListener() {
            @Override
            public void clickCancel(View v) {
                mEditShopCarItemDialog.dismiss();
            }

            @Override
            public void clickSure(View v, int number) {

                // Snaps the typed count down onto the grid that starts at the minimum purchase
                // amount and steps by the purchase multiple. Example: minimum 10, multiple 6,
                // typed 25 gives (25-10)%6 = 3, so 22 is sent. Java's remainder keeps the sign of
                // the dividend, so a count below the minimum gives a negative remainder and is
                // moved up instead.
                int i = (number - mOperateCarGoods.getMinPurchaseAmount()) % mOperateCarGoods.getPurchaseMultiple();
                int num = 0;
                if(i != 0)
                {
                    num = number - i;
                }
                else
                {
                    num = number;
                }

                mEditShopCarItemDialog.dismiss();
                // mOperateCarGoods was set by the tv_item_num click that opened this dialog.
                upCarGoodsAmount(mOperateCarGoods.getShoppingCartId(),num);
            }

            @Override
            public void clickAdd(View v) {
            }

            @Override
            public void clickMinus(View v) {
            }
        });

        mDeleteTipsDialog.setClickListener(new TipClickListener() {
            @Override
            public void clickCancel(View v) {
                mDeleteTipsDialog.dismiss();
            }

            @Override
            public void clickSure(View v) {
                mDeleteTipsDialog.dismiss();
                // Deletion runs only after confirmation. deleteSelectItem shows a toast instead of
                // calling the server when nothing is selected.
                deleteSelectItem();
            }
        });

    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on other screens. Because the reload
        // resets all selections, the total is zeroed at once, without waiting for the response.
        requestShopCar();
        mTvSum.setText("¥ "+ NumberUtils.formatPrice(0));

        // Mode 1 only refreshes the stored VIP values and the VIP banner and button text. It does
        // not navigate.
        getVipStatusBean(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    @OnClick({R.id.iv_select_all, R.id.tv_button,
            R.id.tv_open_vip, R.id.ll_select_all, R.id.ll_vip_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
            case R.id.ll_select_all:
                selectAll();
                if (!isEdit)
                {
                    calculateShopCar();
                }
                break;
            case R.id.tv_open_vip:
            case R.id.ll_vip_recommend:
                // Logged-out users go to login. A stored VIP status of 0 opens the purchase
                // screen; any other status opens the card view for the stored card id.
                if (CheckLoginStatus.isLogined())
                {
                    if(SPManger.getVipStatus() == 0)
                    {
                        Intent intent1 = new Intent(mBaseActivity, VipBuyActivity.class);
                        intent1.putExtra("position",1);
                        startActivity(intent1);
                    }
                    else
                    {
                        Intent intent = new Intent(mBaseActivity, ShowVipActivity.class);
                        intent.putExtra("type",1);
                        intent.putExtra("showPosition",1);
                        intent.putExtra("carId",SPManger.getVipCardId());
                        startActivity(intent);
                    }
                }
                else
                {
                    Intent intent1 = new Intent(mBaseActivity, LoginActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.tv_button:

                // In edit mode the button deletes after a confirm dialog; otherwise it starts
                // checkout.
                if (isEdit) {
                    mDeleteTipsDialog.show();
                }
                else
                {
                    // This branch is taken unless VIP status is 2 with a time status other than 0.
                    // Status 0 leads to buying a membership; other statuses show the existing
                    // card.
                    if(SPManger.getVipStatus() != 2 || (SPManger.getVipStatus() == 2 && SPManger.getVipTimeStatus() == 0))
                    {
                        if(SPManger.getVipStatus() == 0)
                        {
                            Intent intent = new Intent(mBaseActivity, VipBuyActivity.class);
                            intent.putExtra("position",1);
                            startActivity(intent);
                        }
                        else
                        {
                            Intent intent = new Intent(mBaseActivity, ShowVipActivity.class);
                            intent.putExtra("type",1);
                            intent.putExtra("showPosition",1);
                            intent.putExtra("carId",SPManger.getVipCardId());
                            startActivity(intent);
                        }
                    }
                    else
                    {
                        // Counts selected items across every group. At least one is needed before
                        // checkout rechecks VIP status on the server.
                        int i = 0;

                        for (int i1 = 0; i1 < mShopCarBeans.size(); i1++) {
                            List<ShoppingCarGoodsBean> shoppingCartItemList = mShopCarBeans.get(i1).getShoppingCartItemList();

                            for (int i2 = 0; i2 < shoppingCartItemList.size(); i2++) {

                                if (shoppingCartItemList.get(i2).isSelect()) {
                                    i++;
                                }
                            }
                        }

                        if(i == 0)
                        {
                            ToastUtils.showShortToast("请选择商品");
                        }
                        else
                        {
                            // Mode 2 fetches fresh VIP status and opens payment only if it is
                            // still valid. This guards against stale stored values.
                            getVipStatusBean(2);
                        }
                    }
                }

                break;
        }
    }

    /**
     * 请求采购单列表
     */
    private void requestShopCar() {

        // Both callbacks dismiss the loading dialog, and deleteGoodsItem relies on that after a
        // successful delete.
        mLoadingDialog.show();

        addDisposable(ApiModule.getApiManager().getPurchaseCarBean().
                subscribeWith(new HttpResultObserver<List<ShopCarBean>>() {
                    @Override
                    public void onNext(List<ShopCarBean> bean) {
                        super.onNext(bean);
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        mLoadingDialog.dismiss();
                        // Replacing the contents in place keeps the adapter bound to the same
                        // list. changeItemStatus then clears selections on the new beans and
                        // reapplies the current edit flag.
                        mShopCarBeans.clear();
                        mShopCarBeans.addAll(bean);

                        changeItemStatus(isEdit);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void apiError(ApiException e) {
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(e.getMessage());
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                })
        );
    }

    /**
     * EventBus订阅方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//可以接受到所有类型的消息
    public void getMessage(Object object) {
        if (object instanceof FinshActivityMessage) {
        }
    }

    @Override
    public void ItemViewClickListener(BaseQuickAdapter adapter, View view, int position, int shopCarPosition) {

    }

    @Override
    public void ItemChildrenViewClickListener(BaseQuickAdapter adapter, View view, int position, int shopCarPosition) {
        // Called by the nested goods adapter. position indexes the item inside its group and
        // shopCarPosition indexes the group in mShopCarBeans.
        mGoodsAdapter = (GoodsCarGoodsAdapter) adapter;
        mOpetateGoodsPosition = position;
        ShopCarBean bean = mShopCarBeans.get(shopCarPosition);
        List<ShoppingCarGoodsBean> shoppingCartItemList = bean.getShoppingCartItemList();
        ShoppingCarGoodsBean shoppingCarGoodsBean = shoppingCartItemList.get(position);

        mOperateCarGoods = shoppingCarGoodsBean;

        switch (view.getId()) {
            case R.id.iv_add:
                // Adds one purchase multiple to the current amount, e.g. 6 + 6 sends 12. The local
                // amount changes only after the server accepts it.
                int i = shoppingCarGoodsBean.getBuyAmount() + shoppingCarGoodsBean.getPurchaseMultiple();
                upCarGoodsAmount(shoppingCarGoodsBean.getShoppingCartId(),i);
                break;
            case R.id.iv_minus:

                // Items from sell channel 2 cannot drop below their minimum purchase amount, and
                // no item can go below 1. Otherwise one multiple is subtracted, e.g. 12 - 6 sends
                // 6.
                if(shoppingCarGoodsBean.getSellChannel() == 2 && (shoppingCarGoodsBean.getBuyAmount() == shoppingCarGoodsBean.getMinPurchaseAmount()))
                {
                    ToastUtils.showShortToast("该商品不能低于起购数量~");
                    return;
                }

                if(shoppingCarGoodsBean.getBuyAmount() == 1)
                {
                    ToastUtils.showShortToast("不能再少喽~");
                    return;
                }

                int number = shoppingCarGoodsBean.getBuyAmount() - shoppingCarGoodsBean.getPurchaseMultiple();
                upCarGoodsAmount(shoppingCarGoodsBean.getShoppingCartId(),number);


                break;
            case R.id.iv_select:
                // Outside edit mode, items whose status is not 5 are refused with an expired
                // message and stay unselected.
                if (!isEdit && shoppingCarGoodsBean.getStatus() != 5) {
                    ToastUtils.showShortToast("商品已过期不可购买");
                    return;
                }
                if (shoppingCarGoodsBean.isSelect()) {
                    shoppingCarGoodsBean.setSelect(false);
                } else {
                    shoppingCarGoodsBean.setSelect(true);
                }

                // i1 counts selected items in this group, and i3 counts the items selectable in
                // the current mode. The group is marked selected only when they match. Example:
                // two status-5 items both selected in a three-item group outside edit mode gives 2
                // == 2, so the group is selected.
                int i1 = 0;

                for (int i2 = 0; i2 < shoppingCartItemList.size(); i2++) {

                    if (shoppingCartItemList.get(i2).isSelect()) {
                        i1++;
                    }
                }

                int i3 = 0;

                for (int i2 = 0; i2 < shoppingCartItemList.size(); i2++) {
                    if (!isEdit) {
                        if (shoppingCartItemList.get(i2).getStatus() == 5) {
                            i3++;
                        }
                    } else {
                        i3++;
                    }
                }

                if (i1 == i3) {
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
                checkSelectAll();
                mAdapter.notifyDataSetChanged();
                if (!isEdit) {
                    calculateShopCar();
                }
                break;
            case R.id.tv_item_num:

                // The dialog gets the current amount, a minimum and a step. Channel 1 uses a
                // minimum of 1 and channel 2 uses the item's own minimum. For any other channel
                // the dialog keeps whatever values it was last given.
                if(shoppingCarGoodsBean.getSellChannel() == 1) {
                    mEditShopCarItemDialog.setShoppingCarGoodsBean(shoppingCarGoodsBean.getBuyAmount(), 1, shoppingCarGoodsBean.getPurchaseMultiple());
                }
                else if(shoppingCarGoodsBean.getSellChannel() == 2) {
                    mEditShopCarItemDialog.setShoppingCarGoodsBean(shoppingCarGoodsBean.getBuyAmount(), shoppingCarGoodsBean.getMinPurchaseAmount(), shoppingCarGoodsBean.getPurchaseMultiple());
                }

                mEditShopCarItemDialog.show();
                break;
        }
    }

    /**
     * 删除所有选择的商品
     */
    private void deleteSelectItem() {

        StringBuffer stringBuffer = new StringBuffer();

        // A selected group contributes every item id whatever the item flags say; otherwise only
        // individually selected items are collected.
        for (int i = 0; i < mShopCarBeans.size(); i++) {
            ShopCarBean shopCarBean = mShopCarBeans.get(i);
            List<ShoppingCarGoodsBean> shoppingCartItemList = shopCarBean.getShoppingCartItemList();

            if (shopCarBean.isSelect()) {

                for (int i1 = 0; i1 < shoppingCartItemList.size(); i1++) {
                    stringBuffer.append(shoppingCartItemList.get(i1).getShoppingCartId() + ",");
                }
            } else {
                for (int i1 = 0; i1 < shoppingCartItemList.size(); i1++) {
                    if (shoppingCartItemList.get(i1).isSelect()) {
                        stringBuffer.append(shoppingCartItemList.get(i1).getShoppingCartId() + ",");
                    }
                }
            }
        }
        // Each id is followed by a comma, so two items give a string such as "12,15,".
        String s = stringBuffer.toString();

        if (s.length() == 0) {
            ToastUtils.showShortToast("请选择要删除的商品");
        } else {
            s = s.substring(0, s.length());
            deleteGoodsItem(s);
        }
    }

    /**
     * 删除方法
     *
     * @param ids
     */
    private void deleteGoodsItem(String ids) {
        // On success the dialog stays open, because requestShopCar shows it again and dismisses it
        // when the reloaded cart arrives. It is dismissed here only on a nonzero code or an error.
        mLoadingDialog.show();

        addDisposable(ApiModule.getApiManager().deleteShopCarItem(ids).
                subscribeWith(new EmptyObserver<ObjectData>(){

                    @Override
                    public void onNext(ObjectData data) {
                        super.onNext(data);
                        if (data.getCode() == 0) {
                            requestShopCar();
                        } else {
                            mLoadingDialog.dismiss();
                            ToastUtils.showShortToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mLoadingDialog.dismiss();
                    }
                })
        );

    }

    /**
     * 状态改变
     *
     * @param b
     */
    private void changeItemStatus(boolean b) {
        for (int i = 0; i < mShopCarBeans.size(); i++) {
            List<ShoppingCarGoodsBean> shoppingCartItemList = mShopCarBeans.get(i).getShoppingCartItemList();

            mShopCarBeans.get(i).setSelect(false);

            for (int i1 = 0; i1 < shoppingCartItemList.size(); i1++) {
                shoppingCartItemList.get(i1).setSelect(false);
                shoppingCartItemList.get(i1).setEdit(b);
            }
        }
        mAdapter.notifyDataSetChanged();
        mIvSelectAll.setSelected(false);
    }

    /**
     * 状态改变
     *
     * @param b
     */
    private void changeItemSelectStatus(boolean b) {
        for (int i = 0; i < mShopCarBeans.size(); i++) {
            List<ShoppingCarGoodsBean> shoppingCartItemList = mShopCarBeans.get(i).getShoppingCartItemList();

            mShopCarBeans.get(i).setSelect(b);

            for (int i1 = 0; i1 < shoppingCartItemList.size(); i1++) {
                if (isEdit) {
                    shoppingCartItemList.get(i1).setSelect(b);
                } else {
                    if (shoppingCartItemList.get(i1).getStatus() == 5) {
                        shoppingCartItemList.get(i1).setSelect(b);

                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        mIvSelectAll.setSelected(b);
    }

    /**
     * 全选
     */
    private void selectAll() {

        // The select-all icon's own selected state is the source of truth for toggling.
        if (mIvSelectAll.isSelected()) {
            changeItemSelectStatus(false);
        } else {
            changeItemSelectStatus(true);
        }

    }

    /**
     * 判断是否还需要全选
     */
    private void checkSelectAll() {

        // Sets the select-all icon on only when every group is flagged selected. With an empty
        // cart 0 equals 0, so the icon is turned on.
        int i = 0;
        for (int i1 = 0; i1 < mShopCarBeans.size(); i1++) {
            if (mShopCarBeans.get(i1).isSelect()) {
                i++;
            }
        }

        if (i == mShopCarBeans.size()) {
            mIvSelectAll.setSelected(true);
        } else {
            mIvSelectAll.setSelected(false);
        }

    }

    /**
     * 计算总价
     * 选择商品的价格 * 购买数量之和
     */
    public void calculateShopCar() {

        // Sums validBuyPrice times buyAmount over every selected item, using DoubleUtil to add and
        // multiply. Example: 3.5 × 4 plus 10 × 1 gives 24, which is formatted after the "¥ "
        // prefix.
        if (mShopCarBeans == null) {
            mTvSum.setText("¥ " + NumberUtils.formatPrice(0));
            return;
        }
        double i = 0;

        for (int i1 = 0; i1 < mShopCarBeans.size(); i1++) {
            List<ShoppingCarGoodsBean> shoppingCartItemList = mShopCarBeans.get(i1).getShoppingCartItemList();
            for (int i2 = 0; i2 < shoppingCartItemList.size(); i2++) {

                if (shoppingCartItemList.get(i2).isSelect()) {
                    i = DoubleUtil.sum(i, DoubleUtil.mul(shoppingCartItemList.get(i2).getGoodsPriceDTO().getValidBuyPrice(),
                            shoppingCartItemList.get(i2).getBuyAmount())
                    );
                }
            }
        }

        mTvSum.setText("¥ " + NumberUtils.formatPrice(i));
    }

    /**
     * Sends the new amount for one cart line. On success only the captured item is updated and its
     * row in the captured nested adapter is redrawn, so these fields must have been set by the
     * click that started the request.
     */
    public void upCarGoodsAmount(long shoppingCartId, int amount) {
        mLoadingDialog.show();
        addDisposable(ApiModule.getApiManager().upShopCarGoodsAmount(shoppingCartId,amount).
                subscribeWith(new EmptyObserver<ObjectData>() {
                    @Override
                    public void onNext(ObjectData objectData) {
                        super.onNext(objectData);
                        mLoadingDialog.dismiss();
                        if(objectData.getCode() == 0) {
                            mOperateCarGoods.setBuyAmount(amount);
                            mGoodsAdapter.notifyItemChanged(mOpetateGoodsPosition);
                        }
                        else
                        {
                            ToastUtils.showShortToast(objectData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mLoadingDialog.dismiss();
                        ToastUtils.showShortToast(t.getMessage());
                    }
                })
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; they stay
        // null until this has run.
        ButterKnife.bind(this);
    }

    /**
     * 查询是否是vip
     */
    private void getVipStatusBean(final int type) {
            addDisposable(ApiModule.getApiManager().getVipStatus()
                    .subscribeWith(new HttpResultObserver<VipStatusBean>() {
                        @Override
                        public void onNext(VipStatusBean bean) {
                            super.onNext(bean);

                            SPManger.putVipStatus(bean.getSenior());

                            if(bean.getSenior() != 0)
                            {
                                SPManger.putVipCardId(bean.getCardId());
                            }

                            if(bean.getSenior() != 0) {
                                SPManger.putVipCardEndTime(bean.getCardEndTime());
                                SPManger.putVipTimeStatus(bean.getIsExpire());
                            }

                            if(type == 1) {
                                setVipInfo();
                            }else
                            {
                                // Only VIP status 2 with time status 1 reaches payment, which
                                // receives the whole group list and buy type 3. Any other result
                                // opens the membership purchase screen.
                                if(SPManger.getVipStatus() == 2 && SPManger.getVipTimeStatus() == 1)
                                {
                                    Intent intent = new Intent(mBaseActivity,PayActivity.class);
                                    intent.putParcelableArrayListExtra("shopCarBeans", (ArrayList<? extends Parcelable>) mShopCarBeans);
                                    intent.putExtra("buyType",3);
                                    startActivity(intent);
                                }
                                else
                                {
                                    Intent intent1 = new Intent(mBaseActivity,VipBuyActivity.class);
                                    intent1.putExtra("position",1);
                                    startActivity(intent1);
                                }
                            }
                        }

                        @Override
                        public void apiError(ApiException apiException) {
                            // API error code 1 is treated as "not a member": all stored VIP values
                            // are zeroed before acting on type. Other error codes change nothing
                            // here.
                            if(apiException.code == 1)
                            {
                                SPManger.putVipStatus(0);
                                SPManger.putVipCardId(0L);
                                SPManger.putVipCardEndTime(0L);
                                SPManger.putVipTimeStatus(0);

                                if(type == 1) {
                                    setVipInfo();
                                }
                                else
                                {
                                    Intent intent1 = new Intent(mBaseActivity, VipBuyActivity.class);
                                    intent1.putExtra("position",1);
                                    startActivity(intent1);
                                }
                            }
                        }
                    })
            );
    }

    private  void setVipInfo()
    {
        // The same status 2 with time status 1 rule hides the VIP recommendation and labels the
        // button for checkout; otherwise the banner shows and the button invites opening a
        // membership.
        if(SPManger.getVipStatus() == 2 && SPManger.getVipTimeStatus() == 1)
        {
            mLlVipRecommend.setVisibility(View.GONE);
            mTvButton.setText("结算");
        }
        else
        {
            mLlVipRecommend.setVisibility(View.VISIBLE);
            mTvButton.setText("开通会员");
        }
    }
}
