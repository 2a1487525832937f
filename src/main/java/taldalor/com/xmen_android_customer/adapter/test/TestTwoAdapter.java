/*
 * Supplies the rows of the nested list built in TestOneAdapter, one row per string, each inflated
 * from item_test_two; convert does not read the string.
 */
package taldalor.com.xmen_android_customer.adapter.test;

import taldalor.com.xmen_android_customer.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TestTwoAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
    public TestTwoAdapter(List<String> data) {
        super(R.layout.item_test_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
