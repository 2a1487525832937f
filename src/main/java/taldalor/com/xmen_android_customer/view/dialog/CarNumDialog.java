/*
 * Plate-number keypad in a dialog. The typed plate lives in mCarNo, and after every change refresh
 * rewrites the shared mKeys list so the grid offers only the keys valid for the next position. Key
 * taps go through clickKey and the 7/8 radio buttons through onViewClicked. Confirm hands a
 * full-length plate to GetCarNo and then dismisses the dialog.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 车牌号键盘：第一位选省份简称，第二位选字母，之后选字母或数字；普通车牌7位，新能源车牌8位。
 */
public class CarNumDialog extends Dialog {

    private static final String[] PROVINCES = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘",
            "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤",
            "青", "藏", "川", "宁", "琼"};
    /*** 车牌中不用I和O*/
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M",
            "N", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private static final String[] NUMBERS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private static final String KEY_DELETE = "删除";
    private static final String KEY_SURE = "确定";

    TextView mTvCarNum;
    GridView mGridView;
    RadioButton mRbSeven;
    RadioButton mRbEight;
    RadioGroup mRgCarNoType;

    private GetCarNo mGetCarNo;
    private StringBuilder mCarNo = new StringBuilder();
    /**
     * Either 7 or 8. Appending stops at this length, and confirm needs at least this many
     * characters.
     */
    private int mMaxLength = 7;
    /**
     * The backing list of mKeyAdapter, also read by the item click, so it is changed in place and
     * never replaced.
     */
    private List<String> mKeys = new ArrayList<>();
    private ArrayAdapter<String> mKeyAdapter;

    public interface GetCarNo {
        void getCarNo(String carNo);
    }

    public CarNumDialog(Context context, boolean isBottom, String carNo, GetCarNo getCarNo) {
        super(context, R.style.dialog);
        mGetCarNo = getCarNo;
        setContentView(R.layout.dialog_car_num);
        ButterKnife.bind(this);
        if (isBottom) {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Bottom mode stretches the dialog to the full screen width.
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        mKeyAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mKeys);
        mGridView.setAdapter(mKeyAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickKey(mKeys.get(position));
            }
        });
        // Runs last because refresh needs the adapter and the text view set up above.
        setCarNo(carNo);
    }

    /**
     * 打开前带入当前车牌；8位的车牌按新能源车牌处理。
     */
    public void setCarNo(String carNo) {
        mCarNo.setLength(0);
        if (carNo != null) {
            mCarNo.append(carNo);
        }
        // Any length other than 8, including empty or null input, selects the 7-character mode.
        mMaxLength = mCarNo.length() == 8 ? 8 : 7;
        mRgCarNoType.check(mMaxLength == 8 ? R.id.rb_eight : R.id.rb_seven);
        refresh();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_seven:
                mMaxLength = 7;
                if (mCarNo.length() > 7) {
                    // Dropping to 7 trims an eighth character, so 京A12345D becomes 京A12345.
                    mCarNo.setLength(7);
                }
                refresh();
                break;
            case R.id.rb_eight:
                // Raising to 8 keeps the text, so a finished 7-character plate now needs one more
                // key before confirm.
                mMaxLength = 8;
                refresh();
                break;
            default:
                break;
        }
    }

    private void clickKey(String key) {
        if (KEY_DELETE.equals(key)) {
            if (mCarNo.length() > 0) {
                mCarNo.deleteCharAt(mCarNo.length() - 1);
            }
        } else if (KEY_SURE.equals(key)) {
            // A short plate keeps the dialog open with a toast. A full plate is passed on and the
            // dialog closes.
            if (mCarNo.length() < mMaxLength) {
                ToastUtils.showShortToast("请输入完整的车牌号");
                return;
            }
            mGetCarNo.getCarNo(mCarNo.toString());
            dismiss();
            return;
        } else if (mCarNo.length() < mMaxLength) {
            mCarNo.append(key);
        }
        refresh();
    }

    /**
     * 显示已输入的车牌，并按下一位换上可选的键。
     */
    private void refresh() {
        mTvCarNum.setText(mCarNo.toString());
        mKeys.clear();
        int length = mCarNo.length();
        if (length == 0) {
            mKeys.addAll(Arrays.asList(PROVINCES));
        } else if (length == 1) {
            mKeys.addAll(Arrays.asList(LETTERS));
        } else if (length < mMaxLength) {
            mKeys.addAll(Arrays.asList(NUMBERS));
            mKeys.addAll(Arrays.asList(LETTERS));
        }
        mKeys.add(KEY_DELETE);
        mKeys.add(KEY_SURE);
        mKeyAdapter.notifyDataSetChanged();
    }
}
