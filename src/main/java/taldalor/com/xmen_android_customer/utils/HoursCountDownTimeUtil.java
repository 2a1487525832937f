/*
 * Wraps CountDownTimer to pass each tick's remaining time as text to a listener and forward the
 * finish call.
 */
package taldalor.com.xmen_android_customer.utils;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * Counts down and reports the time left as "HH:mm:ss" on each tick; hours are not capped at 24.
 */
public class HoursCountDownTimeUtil extends CountDownTimer {

    private CountDownTimerListener mListener;

    public HoursCountDownTimeUtil(long millisInFuture, long countDownInterval, CountDownTimerListener listener) {
        super(millisInFuture, countDownInterval);
        // The listener is called on every tick and must not be null.
        mListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops partial seconds: 90061000 ms is 90061 s, shown as 25:01:01, and
        // 999 ms shows 00:00:00.
        long seconds = millisUntilFinished / 1000;
        mListener.getTime(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        mListener.onFinish();
    }

    public interface CountDownTimerListener {
        void getTime(String time);

        void onFinish();
    }
}
