/*
 * Shows a vertical list of GoodsEngineDtoListBean items received in the "data" extra and lets the
 * user pick one. Tapping an item marks that item, and only that item, as selected. The activity
 * then returns the whole list together with the unchanged "position" extra via
 * setResult(RESULT_OK) and closes. The adapter is created in initView, so addClickListener must
 * run after it.
 */
package taldalor.com.xmen_android_customer.ui.activity.store;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.ChangeMaintenanceAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.data.maintenance.GoodsEngineDtoListBean;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class ChangeMaintenanceActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_maintenance;
    }

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_maintenance)
    RecyclerView mRvMaintenance;
    private ChangeMaintenanceAdapter changeMaintenanceAdapter;
    private ArrayList<GoodsEngineDtoListBean> mDatas;
    /**
     * Index read from the "position" extra, 0 when absent. It is never changed here, only sent
     * back with the result.
     */
    private int mPosition;

    @Override
    public void initView() {
        mDatas=getIntent().getParcelableArrayListExtra("data");
        mPosition=getIntent().getIntExtra("position",0);
        initRecyclerView();

    }

    private void initRecyclerView() {
        // A missing "data" extra becomes an empty list, so neither the adapter nor the click loop
        // sees null.
        if (mDatas==null){
         mDatas=new ArrayList<>();

        }
        LinearLayoutManager linearLayout = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false);
        mRvMaintenance.setLayoutManager(linearLayout);
        changeMaintenanceAdapter = new ChangeMaintenanceAdapter(mBaseActivity, mDatas);
        mRvMaintenance.setAdapter(changeMaintenanceAdapter);
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
               finish();
            }
        });
        changeMaintenanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every other item's flag while setting the tapped one. For example, with
                // three items and position 1 the flags become false, true, false.
                for (int i=0;i<mDatas.size();i++){
                    if (i==position){
                        mDatas.get(i).setSelect(true);
                    }else {
                        mDatas.get(i).setSelect(false);
                    }
                }
                changeMaintenanceAdapter.notifyDataSetChanged();
                Intent intent=new Intent(mBaseActivity,MaintenanceListActivity.class);
                intent.putExtra("position",mPosition);
                intent.putParcelableArrayListExtra("data",mDatas);
                // The launching screen receives RESULT_OK with the modified list under "data" and
                // the original index under "position".
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void requestData() {

    }
}
