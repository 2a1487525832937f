/*
 * Presents a list of StoreBuyBean entries in a cancelable, full-width bottom dialog and reports
 * item taps to an ItemClickListener. The adapter is built over one list created in the
 * constructor. setNewData clears and refills that same list in place, then notifies the adapter,
 * so the adapter never receives a caller's list. show and dismiss hand off to the built
 * BaseDialog.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.StoreBuyAdapter;
import taldalor.com.xmen_android_customer.data.pay.StoreBuyBean;
import taldalor.com.xmen_android_customer.view.dialoginterface.ItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseBuyStoreDialog extends CommonBaseDialog{
    public BaseDialog mChooseStoreDialog;
    public ImageView mIvClose;
    public RecyclerView mRvStore;
    public TextView mTvSure;
    public List<StoreBuyBean> mStoreBeans;
    public StoreBuyAdapter mAdapter;

    public ChooseBuyStoreDialog(Context context){
        mChooseStoreDialog = new BaseDialog.Build(context, R.style.dialog)
                .contentViewId(R.layout.dialog_choose_store_buy)
                .widthPercent(1)
                .isBottom(true)
                .isCancelable(true)
                .create();
        mIvClose = mChooseStoreDialog.findViewById(R.id.iv_close);
        mRvStore = mChooseStoreDialog.findViewById(R.id.rv_store);
        mStoreBeans = new ArrayList<>();
        mAdapter = new StoreBuyAdapter(mStoreBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        mRvStore.setLayoutManager(linearLayoutManager);
        mRvStore.setAdapter(mAdapter);
    }

    @Override
    public void show() {
        mChooseStoreDialog.show();
    }

    @Override
    public void dismiss() {
        mChooseStoreDialog.dismiss();
    }

    /**
     * Each call replaces the adapter's item-click listener. The given listener must be non-null,
     * since every tap calls it.
     */
    public void setItemClickListener(final ItemClickListener clickListener){
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickListener.itemClickListener(adapter,view,position);
            }
        });
    }

    /**
     * The caller's elements are copied into the dialog's own list, so later changes to the
     * caller's list do not reach the dialog. A null argument throws from addAll. Example:
     * refilling with two stores after five leaves exactly those two.
     */
    public void setNewData(List<StoreBuyBean> data){
        mStoreBeans.clear();
        mStoreBeans.addAll(data);
        mAdapter.notifyDataSetChanged();
    }
}
