/*
 * Shows a list of CarInfo entries through a CarVinListAdapter in a full-width bottom dialog and
 * forwards item taps to an ItemClickListener. Unlike the other list dialogs here, the constructor
 * keeps the caller's list reference in mCarInfos and builds the adapter with that same reference,
 * rather than copying into a list of its own. setData passes a replacement list to the adapter's
 * setNewData. show and dismiss hand off to the built BaseDialog.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.CarVinListAdapter;
import taldalor.com.xmen_android_customer.data.carinfo.CarInfo;
import taldalor.com.xmen_android_customer.view.dialoginterface.ItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Describe: 选择不同的车辆的Dialog
 */
public class ChooseCarDialog extends CommonBaseDialog{
    public BaseDialog mChooseCarDialog;
    public RecyclerView mRvCar;
    public List<CarInfo> mCarInfos;
    public CarVinListAdapter mAdapter;

    public ChooseCarDialog(Context mContext,List<CarInfo> carInfos){
        mChooseCarDialog = new BaseDialog.Build(mContext, R.style.ActionAnimDialogStyle)
                .contentViewId(R.layout.dialog_choose_car)
                .widthPercent(1)
                .isBottom(true)
                .create();
        mCarInfos = carInfos;
        mRvCar = mChooseCarDialog.findViewById(R.id.rv_car);
        LinearLayoutManager manager = new LinearLayoutManager(mContext,OrientationHelper.VERTICAL,false);
        mRvCar.setLayoutManager(manager);
        mAdapter = new CarVinListAdapter(mCarInfos);
        mRvCar.setAdapter(mAdapter);
    }

    @Override
    public void show() {
        mChooseCarDialog.show();
    }

    @Override
    public void dismiss() {
        mChooseCarDialog.dismiss();
    }

    /**
     * Each call replaces the adapter's item-click listener. The given listener must be non-null,
     * because every tap calls it.
     */
    public void setOnClickListener(final ItemClickListener clickListener){
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickListener.itemClickListener(adapter,view,position);
            }
        });
    }

    /**
     * mCarInfos is not updated here, so it still holds the list given to the constructor.
     */
    public void setData(List<CarInfo> data){
        mAdapter.setNewData(data);
    }
}
