/*
 * Lets the user pick a car plate from a list in a cancelable, full-width bottom dialog, with
 * controls to add a new car, cancel or close. The dialog owns the mCarBeans list that the
 * ChooseCarNoAdapter is built over, and setNewCars refills it in place. Tapping an item marks only
 * that entry as selected and redraws the list. Item, add and cancel taps go to a
 * ChooseCarNoClickListener, while the close icon dismisses the dialog itself. No view responds to
 * taps until setClickListener has been called.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.store.ChooseCarNoAdapter;
import taldalor.com.xmen_android_customer.data.carinfo.CarBean;
import taldalor.com.xmen_android_customer.view.dialoginterface.ChooseCarNoClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:选择车牌的Dialog
 */
public class ChooseCarNoDialog extends CommonBaseDialog{
    private BaseDialog mChooseCarNoDialog;
    private RecyclerView mRvCarNo;
    private TextView mTvAddNewCar;
    private TextView mTvCancel;
    private LinearLayout mLlAdd;
    private ImageView mIvClose;
    private List<CarBean> mCarBeans;
    private ChooseCarNoAdapter mCarNoAdapter;
    private Context mContext;
    public ChooseCarNoDialog(Context context){
        mContext = context;
        mChooseCarNoDialog = new BaseDialog.Build(context, R.style.dialog)
                .contentViewId(R.layout.dialog_choose_car_no)
                .widthPercent(1)
                .isBottom(true)
                .isCancelable(true)
                .create();
        mRvCarNo = mChooseCarNoDialog.findViewById(R.id.rv_car_no);
        mTvAddNewCar = mChooseCarNoDialog.findViewById(R.id.tv_add_car);
        mTvCancel = mChooseCarNoDialog.findViewById(R.id.tv_cancel);
        mLlAdd = mChooseCarNoDialog.findViewById(R.id.ll_add);
        mIvClose = mChooseCarNoDialog.findViewById(R.id.iv_close);
        mRvCarNo.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        mCarBeans = new ArrayList<>();
        mCarNoAdapter = new ChooseCarNoAdapter(mContext,mCarBeans);
        mRvCarNo.setAdapter(mCarNoAdapter);
    }

    @Override
    public void show() {
        mChooseCarNoDialog.show();
    }

    @Override
    public void dismiss() {
        mChooseCarNoDialog.dismiss();
    }

    public void setClickListener(final ChooseCarNoClickListener clickListener){
        mCarNoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener runs before the select flags change. Inside it, the tapped entry is
                // not yet marked, and any earlier selection is still marked.
                clickListener.setItemClick(adapter,view,position);
                // Exactly one entry ends up selected. Example: with three cars and position 1, the
                // flags become false, true, false. A position outside the list clears every flag.
                for (int i = 0; i < mCarBeans.size(); i++) {
                    if (i == position){
                        mCarBeans.get(i).setSelect(true);
                    }else{
                        mCarBeans.get(i).setSelect(false);
                    }
                }
                mCarNoAdapter.notifyDataSetChanged();
            }
        });

        mTvAddNewCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.addNewCar(v);
            }
        });

        // The add row and the add-car text both call addNewCar, so a tap on either behaves the
        // same.
        mLlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.addNewCar(v);
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.cancel(v);
            }
        });
        // Only the close icon dismisses the dialog here. Cancel leaves closing to the listener.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Copies the given cars into the owned list and keeps each bean's select flag as it arrives. A
     * null list throws from addAll.
     */
    public void setNewCars(List<CarBean> carBeans){
        mCarBeans.clear();
        mCarBeans.addAll(carBeans);
        mCarNoAdapter.notifyDataSetChanged();
    }
}
