/*
 * Binds each car-company row by showing the company name and filling a nested vertical
 * RecyclerView with that company's series through a new CarSystemAdapter. A tap on a series goes
 * to the registered ClickSystem with two indices: the series position inside the inner list and
 * the company row's position in this adapter.
 */
package taldalor.com.xmen_android_customer.adapter.car;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.carinfo.CarSeriesBean;
import taldalor.com.xmen_android_customer.data.carinfo.CarSystemBeans;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CarCompanyAdapter extends BaseQuickAdapter<CarSystemBeans, BaseViewHolder> {

    private Context mContext;

    private ClickSystem mClickSystem;

    public void setSystemClick(ClickSystem systemClick) {
        mClickSystem = systemClick;
    }

    /**
     * position is the index in the inner series list; adapterPosition is the index of the company
     * row in this outer adapter.
     */
    public interface ClickSystem {
        void setClick(BaseQuickAdapter adapter, View view, int position,int adapterPosition);
    }

    public CarCompanyAdapter(Context mContext, List<CarSystemBeans> data) {
        super(R.layout.item_car_new_system, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CarSystemBeans item) {

        helper.setText(R.id.tv_company, item.getCompany());

        RecyclerView rvCompany = helper.getView(R.id.rv_system);
        // The series are put into a new list, so the inner adapter does not hold the bean's own
        // list object.
        List<CarSeriesBean> mDate = new ArrayList<>();
        mDate.addAll(item.getSeriesList());
        CarSystemAdapter carSystemAdapter = new CarSystemAdapter(mDate);
        rvCompany.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCompany.setAdapter(carSystemAdapter);
        // mClickSystem is called without a null check, so setSystemClick must be called before any
        // series can be tapped.
        carSystemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getAdapterPosition is read when the tap happens, not when the row is bound, so
                // it reflects any moves made since binding.
                mClickSystem.setClick(adapter, view, position,helper.getAdapterPosition());
            }
        });
    }
}
