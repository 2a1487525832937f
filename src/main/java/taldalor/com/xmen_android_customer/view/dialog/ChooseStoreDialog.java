/*
 * Shows a list of stores in a centered dialog that takes 80% of the screen width. The constructor
 * builds the dialog, finds its RecyclerView and binds a SearchStoreAdapter to the given list.
 * setData later swaps that list, and setOnClickListener passes row taps on to the caller's
 * ItemClickListener. show and dismiss delegate to the wrapped BaseDialog.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.store.SearchStoreAdapter;
import taldalor.com.xmen_android_customer.data.store.SearchStoreBean;
import taldalor.com.xmen_android_customer.view.dialoginterface.ItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Description: 选择门店
 */

public class ChooseStoreDialog extends CommonBaseDialog {

    public RecyclerView mRvCar;
    public BaseDialog mChooseCarDialog;
    //门店数据
    public List<SearchStoreBean> mSearchStoreBeans;
    public SearchStoreAdapter mAdapter;

    public ChooseStoreDialog(Context context,List<SearchStoreBean> mSearchStoreBeans) {
        // mChooseCarDialog is assigned only from create(), so every findViewById below depends on
        // this builder call running first.
        mChooseCarDialog = new BaseDialog.Build(context,R.style.ActionAnimDialogStyle)
                .contentViewId(R.layout.dialog_choose_store)
                .widthPercent(0.8f)
                .create();
        this.mSearchStoreBeans = mSearchStoreBeans;

        mRvCar = mChooseCarDialog.findViewById(R.id.rv_car);
        // The layout is vertical and not reversed, so the first store in the list sits at the top.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRvCar.setLayoutManager(manager);
        mAdapter = new SearchStoreAdapter(this.mSearchStoreBeans);
        mRvCar.setAdapter(mAdapter);
    }

    public void show() {
        mChooseCarDialog.show();
    }

    public void dismiss() {
        mChooseCarDialog.dismiss();
    }

    /**
     * Each call replaces the adapter's previous item listener, so only the most recently passed
     * ItemClickListener receives taps.
     */
    public void setOnClickListener(final ItemClickListener clickListener) {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickListener.itemClickListener(adapter, view, position);
            }
        });
    }

    /**
     * 设置数据
     * @param list
     */
    public void setData(List<SearchStoreBean> list){
        // setNewData replaces the adapter's rows instead of appending to them; mSearchStoreBeans
        // still refers to the list given to the constructor.
        mAdapter.setNewData(list);
    }
}
