/*
 * Wraps a third-party TimePickerDialog showing year, month, day, hour and minute wheels, with the
 * same ten-year window around the current time and the same colors and labels as the day-only
 * picker. The confirmed time arrives in onDateSet and is forwarded unchanged, in milliseconds, to
 * the TimePickListener from setTimePickListener. show needs the BaseActivity's support fragment
 * manager.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.view.dialoginterface.TimePickListener;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public class TimePickDialog extends CommonBaseDialog implements OnDateSetListener {

    private TimePickerDialog mTimePickDialog;

    private TimePickListener mTimePickListener;


    private BaseActivity mContext;

    /**
     * Ten 365-day years in milliseconds, 315,360,000,000. Starting with 10L keeps the
     * multiplication in long arithmetic.
     */
    long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;

    public TimePickDialog(BaseActivity context) {
        mContext = context;
        // The min and max bounds each read the clock separately, so the window is centred on
        // construction time, not on the time the dialog is shown.
        mTimePickDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择时间")
                .setCurrentMillseconds(System.currentTimeMillis())
                .setMinMillseconds(System.currentTimeMillis() - tenYears)
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setYearText("年").setMonthText("月").setDayText("日")
                .setHourText("时").setMinuteText("分")
                .setCyclic(false)
                .setThemeColor(context.getResources().getColor(R.color.theme_color))
                .setWheelItemTextSelectorColor(context.getResources().getColor(R.color.timepicker_toolbar_bg))//选中字体的颜色
                .setWheelItemTextNormalColor(context.getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextSize(15)
                .build();
    }

    public void setTimePickListener(TimePickListener timePickListener) {
        mTimePickListener = timePickListener;
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Precondition: setTimePickListener must have been called before the user confirms.
        mTimePickListener.setData(timePickerView,millseconds);
    }

    @Override
    public void show() {
        mTimePickDialog.show(mContext.getSupportFragmentManager(),"month_day_hour_minute");
    }

    @Override
    public void dismiss() {
        mTimePickDialog.dismiss();
    }
}
