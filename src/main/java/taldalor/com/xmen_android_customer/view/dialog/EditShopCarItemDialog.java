/*
 * Dialog for editing a cart item's quantity with minus and plus icons and a text field, all kept
 * in step with the buyAmount field. Typing, the icons and setShoppingCarGoodsBean each update
 * buyAmount and write it back into the field. The text watcher reparses the field on every change,
 * so buyAmount follows what is displayed. Confirm raises the amount to at least the minimum and
 * passes it to the listener; cancel is passed to the listener, while the close icon only
 * dismisses.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mall.ShoppingCarGoodsBean;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialoginterface.EditCarNumberClickListener;

/**
 * Description: 编辑购物车商品数量弹窗
 */

public class EditShopCarItemDialog extends CommonBaseDialog {
    /**
     * These defaults hold until setShoppingCarGoodsBean supplies the real minimum and step. With
     * the defaults, minus stops at 1 and each tap changes the amount by 1.
     */
    private int minBuyAmount = 1;//最小购买数量
    private int multipleAmount = 1;//单个购买数量的基数

    private ShoppingCarGoodsBean mShoppingCarGoodsBean;

    private BaseDialog mEditShopCarDialog;
    //减
    private ImageView mIvMinus;
    //加
    private ImageView mIvAdd;
    //数量
    private EditText mEditAmount;
    //取消
    private TextView mTvCancel;
    //确定
    private TextView mTvSure;

    private Context mContext;
    private ImageView mIvDelect;

    //个数
    private int buyAmount;

    public EditShopCarItemDialog(Context context, final int buyAmount) {
        mEditShopCarDialog = new BaseDialog.Build(context, R.style.dialog)
                .contentViewId(R.layout.dialog_edit_shop_car_item)
                .isCancelable(false)
                .create();
        mIvMinus = mEditShopCarDialog.findViewById(R.id.iv_minus_dialog);
        mIvAdd = mEditShopCarDialog.findViewById(R.id.iv_add_dialog);
        mEditAmount = mEditShopCarDialog.findViewById(R.id.et_item_num);
        mTvCancel = mEditShopCarDialog.findViewById(R.id.tv_cancle);
        mTvSure = mEditShopCarDialog.findViewById(R.id.tv_confirm);
        mIvDelect = mEditShopCarDialog.findViewById(R.id.iv_delete);

        this.buyAmount = buyAmount;
        // The text is set before the watcher is attached, so this first value does not trigger a
        // reparse.
        mEditAmount.setText(buyAmount+"");
        mEditAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                // Clearing the field resets the amount to the minimum and writes it back. That
                // setText calls afterTextChanged again with a non-empty value, so the nesting
                // stops after one level.
                if(TextUtils.isEmpty(number)){
                    EditShopCarItemDialog.this.buyAmount = minBuyAmount;
                    ToastUtils.showShortToast("购买数量不得为空");
                    mEditAmount.setText(EditShopCarItemDialog.this.buyAmount+"");
                }else {
                    // Non-empty text becomes the new amount without a range check; a value below
                    // the minimum is caught later, on confirm.
                    EditShopCarItemDialog.this.buyAmount = Integer.parseInt(number);
                }
            }
        });
        mIvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A minus tap is refused only when the amount equals the minimum exactly. For
                // example, with minimum 2, step 2 and amount 6, taps give 4, then 2, then the
                // toast.
                if(EditShopCarItemDialog.this.buyAmount == minBuyAmount){
                    ToastUtils.showShortToast("购买数量不能小于" +minBuyAmount);
                }else {
                    EditShopCarItemDialog.this.buyAmount = EditShopCarItemDialog.this.buyAmount-multipleAmount;
                    // This setText fires the text watcher, which parses the same number back into
                    // buyAmount, so the field and the counter stay equal.
                    mEditAmount.setText(EditShopCarItemDialog.this.buyAmount +"");
                }
            }
        });
        mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound: each tap adds one step, for example amount 3 with step
                // 3 becomes 6.
                EditShopCarItemDialog.this.buyAmount = EditShopCarItemDialog.this.buyAmount+multipleAmount;
                mEditAmount.setText(EditShopCarItemDialog.this.buyAmount +"");
            }
        });
    }

    public void show() {
        mEditShopCarDialog.show();
    }

    public void dismiss() {
        mEditShopCarDialog.dismiss();
    }

    /**
     * 设置弹窗点击事件
     * @param listener
     */
    public void setViewClickListener(final EditCarNumberClickListener listener){
        // Cancel is handed to the listener instead of dismissing here, so the caller decides what
        // cancelling means.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickCancel(v);
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A typed value below the minimum, such as 0 with minimum 1, is raised to 1,
                // shown, and then still sent to clickSure, so the listener never receives less
                // than the minimum.
                if(buyAmount < minBuyAmount){
                    buyAmount = minBuyAmount;
                    mEditAmount.setText(buyAmount +"");
                    ToastUtils.showShortToast("购买数量不能小于"+minBuyAmount);
                }
                // Closing the dialog after confirm is left to the listener.
                listener.clickSure(v,buyAmount);
            }
        });
        mIvDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    //设置数据
    public void setShoppingCarGoodsBean(int buyAmount,int minBuyAmount,int multipleAmount) {
        // The amount, minimum and step are replaced together. The setText at the end fires the
        // watcher, which parses the same value back into buyAmount.
        this.buyAmount = buyAmount;
        this.minBuyAmount = minBuyAmount;
        this.multipleAmount = multipleAmount;

        mEditAmount.setText(this.buyAmount+"");
    }
}
