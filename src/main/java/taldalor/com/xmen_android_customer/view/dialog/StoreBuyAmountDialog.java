/*
 * Lets the user edit the purchase quantity of one goods item in a non-cancelable dialog at 80%
 * width. setGoodBean seeds the name, the current quantity, the minimum and the step. The minus and
 * plus icons write a new number into the EditText, and its TextWatcher is the one place that
 * copies that text into buyAmount. setViewClickListener wires cancel and confirm, and confirm
 * raises the quantity to the minimum before handing it to the listener. setGoodBean should run
 * before the buttons are used, since the three counts start at zero.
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
import taldalor.com.xmen_android_customer.data.mall.GeneralGoodsListBean;
import taldalor.com.xmen_android_customer.utils.ToastUtils;
import taldalor.com.xmen_android_customer.view.dialoginterface.EditCarNumberClickListener;

/**
 * 门店购物车中设置商品购买数量的弹框
 */
public class StoreBuyAmountDialog extends CommonBaseDialog {

    private BaseDialog mStoreBuyAmountDialog;
    TextView mTvTitle;
    TextView mTvName;
    ImageView mIvMinusDialog;
    EditText mEtItemNum;
    ImageView mIvAddDialog;
    TextView mTvCancle;
    TextView mTvConfirm;
    /*** 商家的最低起送量*/
    private int minBuyAmout;
    /**最终需要购买的数量*/
    private int buyAmount;
    /**每次加减的数量（购买倍数）*/
    private int multipleAmount;
    private Context mContext;

    public StoreBuyAmountDialog(Context mContext) {
        this.mContext = mContext;
        mStoreBuyAmountDialog = new BaseDialog.Build(mContext, R.style.dim_dialog)
                .contentViewId(R.layout.dialog_edit_shop_buy_amount)
                .isCancelable(false)
                .widthPercent(0.8f)
                .create();
        mTvTitle = mStoreBuyAmountDialog.findViewById(R.id.tv_title);
        mTvName = mStoreBuyAmountDialog.findViewById(R.id.tv_name);
        mIvMinusDialog = mStoreBuyAmountDialog.findViewById(R.id.iv_minus_dialog);
        mEtItemNum = mStoreBuyAmountDialog.findViewById(R.id.et_item_num);
        mIvAddDialog = mStoreBuyAmountDialog.findViewById(R.id.iv_add_dialog);
        mTvCancle = mStoreBuyAmountDialog.findViewById(R.id.tv_cancle);
        mTvConfirm = mStoreBuyAmountDialog.findViewById(R.id.tv_confirm);

        mIvMinusDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrements only while the result stays at or above the minimum. With buyAmount
                // 6, step 2 and minimum 4, a tap gives 4, and the next tap is ignored because 2 <
                // 4.
                if (buyAmount - multipleAmount >= minBuyAmout) {
                    mEtItemNum.setText("" + (buyAmount - multipleAmount));
                }
            }
        });

        mIvAddDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no upper bound. buyAmount itself changes only when the TextWatcher sees
                // the new text.
                mEtItemNum.setText("" + (buyAmount + multipleAmount));
            }
        });

        mEtItemNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String trim = editable.toString();
                /*数量不得为空*/
                if (TextUtils.isEmpty(trim)) {
                    // Resetting the text to "0" re-enters this watcher once. That pass parses 0
                    // through the else branch, so it does not loop.
                    buyAmount = 0;
                    ToastUtils.showShortToast("购买数量不得为空");
                    mEtItemNum.setText("" + buyAmount);
                } else {
                    buyAmount = Integer.parseInt(trim);
                }
            }
        });
    }

    /**
     * 取消和确定按钮点击事件
     *
     * @param listener
     */
    public void setViewClickListener(EditCarNumberClickListener listener) {


        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.clickCancel(view);
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*如果输入的数量小于最低起送量,刷新ui,并提示*/
                if (buyAmount < minBuyAmout) {
                    buyAmount = minBuyAmout;
                    mEtItemNum.setText("" + buyAmount);
                    ToastUtils.showShortToast("购买数量不能小于" + minBuyAmout);
                }
                listener.clickSure(view, buyAmount);
            }
        });
    }

    @Override
    public void show() {
        mStoreBuyAmountDialog.show();
    }

    @Override
    public void dismiss() {
        mStoreBuyAmountDialog.dismiss();
    }

    /**
     * 设置要编辑的商品的实体类
     *
     * @param bean
     */
    public void setGoodBean(GeneralGoodsListBean bean) {
        mTvName.setText(bean.getGoodsName());
        // Setting the text fires the watcher, which already stores the same value. The explicit
        // assignment below keeps buyAmount right either way.
        mEtItemNum.setText("" + bean.getBuyAmount());
        buyAmount = bean.getBuyAmount();
        // The minimum and step are read after the text is set, so they play no part in the
        // watcher's parse.
        minBuyAmout = bean.getMinPurchaseAmount();
        multipleAmount = bean.getPurchaseMultiple();
    }
}
