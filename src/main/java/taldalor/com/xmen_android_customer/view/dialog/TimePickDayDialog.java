/*
 * Wraps a third-party TimePickerDialog set up with year, month and day wheels only, spanning about
 * ten years either side of the current time. The class registers itself as the picker's
 * OnDateSetListener and forwards the chosen millisecond value to the TimePickListener from
 * setTimePickListener, which must be set before a date is confirmed. Showing goes through the
 * activity's support fragment manager, which is why the constructor takes a BaseActivity rather
 * than a plain Context.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.view.dialoginterface.TimePickListener;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public class TimePickDayDialog extends CommonBaseDialog implements OnDateSetListener {

    private TimePickerDialog mTimePickDialog;

    private TimePickListener mTimePickListener;

    private BaseActivity mContext;

    /**
     * 3650 days in milliseconds, 315,360,000,000, ignoring leap days. The leading 10L makes the
     * whole product long, since the result exceeds the int range.
     */
    long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;

    public TimePickDayDialog(BaseActivity context) {
        mContext = context;
        mTimePickDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择时间")
                .setCurrentMillseconds(System.currentTimeMillis())
                .setMinMillseconds(System.currentTimeMillis() - tenYears)
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setYearText("年").setMonthText("月").setDayText("日")
                .setCyclic(false)
                .setThemeColor(context.getResources().getColor(R.color.theme_color))
                .setWheelItemTextSelectorColor(context.getResources().getColor(R.color.timepicker_toolbar_bg))//选中字体的颜色
                .setWheelItemTextNormalColor(context.getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextSize(15)
                .build();
    }

    public void setTimePickListener(TimePickListener timePickListener) {
        mTimePickListener = timePickListener;
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        mTimePickListener.setData(timePickerView,millseconds);
    }

    @Override
    public void show() {
        // Uses the same fragment tag as TimePickDialog.
        mTimePickDialog.show(mContext.getSupportFragmentManager(),"month_day_hour_minute");
    }

    @Override
    public void dismiss() {
        mTimePickDialog.dismiss();
    }
}
