/*
 * Shows each outer string as a row inflated from item_text_one and fills that row's nested
 * RecyclerView (rv_log) with a vertical list driven by TestTwoAdapter. Every bind builds a new
 * inner list, layout manager and adapter, so the nested list is rebuilt each time the outer row is
 * rebound.
 */
package taldalor.com.xmen_android_customer.adapter.test;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import taldalor.com.xmen_android_customer.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TestOneAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    /**
     * Used to build the nested list's LinearLayoutManager in convert.
     */
    private Context mContext;

    public TestOneAdapter(Context mContext, List<String> data) {
        super(R.layout.item_text_one, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {

        // The outer item s is not read, so every outer row gets the same 100 inner entries;
        // TestTwoAdapter does not read their values, so only the count of 100 rows matters.
        List<String> testLogBean = new ArrayList<>();
        for (int i =0;i<100;i++){
            testLogBean.add("");
        }

        RecyclerView rv = helper.getView(R.id.rv_log);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false);
        TestTwoAdapter testTwoAdapter = new TestTwoAdapter(testLogBean);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(testTwoAdapter);
    }


}
