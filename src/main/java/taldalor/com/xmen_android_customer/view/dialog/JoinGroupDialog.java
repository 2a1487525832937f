/*
 * Invites the user to join an open group purchase. It shows the initiator's name and avatar and a
 * live countdown to the group's end, one day after its creation time. setOpenItem fills the views
 * and starts a new one-second countdown; dismissing the dialog cancels that countdown. show
 * restarts the countdown from the stored item, but only once setOpenItem has run at least once.
 * The join button passes taps to the listener set through setButtonClickListener.
 */
package taldalor.com.xmen_android_customer.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.data.mall.OpenGroupItem;
import taldalor.com.xmen_android_customer.utils.HoursCountDownTimeUtil;
import taldalor.com.xmen_android_customer.utils.ImagLoader;
import taldalor.com.xmen_android_customer.view.dialoginterface.OneButtonClickListener;

/**
 * Description: 参与拼团弹窗
 */

public class JoinGroupDialog extends CommonBaseDialog {


    private BaseDialog mJoinGroupDialog;
    //发起者名字
    private TextView mTvStartName;
    //参团剩余时间
    private TextView mTvRemianTime;
    //拼团发起者头像
    private ImageView mIvStart;
    //参团者头像
    private ImageView mIvJoined;
    //参与拼团
    private TextView mTvJoin;

    private Context mContext;

    private OpenGroupItem mOpenGroupItem;

    private OneButtonClickListener clickListener;

    /**
     * This is null until the first setOpenItem and afterwards holds the latest timer. show treats
     * a non-null value as the sign that data has been set.
     */
    private HoursCountDownTimeUtil mCountDownTimeUtil;

    public JoinGroupDialog(Context context, OpenGroupItem openGroupItem) {

        this.mContext = context;
        this.mOpenGroupItem = openGroupItem;
        mJoinGroupDialog = new BaseDialog.Build(context, R.style.dialog)
                .contentViewId(R.layout.dialog_join_group)
                .isCancelable(true)
                .widthPercent(0.8f)
                .create();
        mTvStartName = mJoinGroupDialog.findViewById(R.id.tv_start_name);
        mTvRemianTime = mJoinGroupDialog.findViewById(R.id.tv_remain_time);
        mIvStart = mJoinGroupDialog.findViewById(R.id.iv_initiator);
        mIvJoined = mJoinGroupDialog.findViewById(R.id.iv_joiner);
        mTvJoin = mJoinGroupDialog.findViewById(R.id.tv_join);
        // clickListener is read at tap time rather than when the button is wired, so
        // setButtonClickListener must be called before the first tap.
        mTvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.buttonClickListener(v);
            }
        });
        // Cancelling on dismiss stops the timer from updating the label while the dialog is
        // hidden.
        mJoinGroupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCountDownTimeUtil != null) {
                    mCountDownTimeUtil.cancel();
                }
            }
        });
    }

    public void show() {
        // Going back through setOpenItem recomputes the remaining time from the current clock.
        // Reopening after a pause therefore shows the correct time instead of resuming the
        // cancelled timer.
        if (mCountDownTimeUtil != null) {
            setOpenItem(mOpenGroupItem);
        }
        mJoinGroupDialog.show();
    }

    public void dismiss() {
        mJoinGroupDialog.dismiss();
    }

    /**
     * 设置数据
     * @param openGroupItem
     */
    public void setOpenItem(OpenGroupItem openGroupItem){
        this.mOpenGroupItem = openGroupItem;
        mTvStartName.setText("参与"+mOpenGroupItem.getSponsorMemberName()+"的拼团");

        // getCreateTime is subtracted from currentTimeMillis, so it must be in epoch milliseconds.
        // For example, a group created 2 hours ago gives 86,400,000 − 7,200,000 = 79,200,000 ms, a
        // 22-hour countdown.
        long curretTime = System.currentTimeMillis();
        ImagLoader.loadCircleImage(mContext,openGroupItem.getWxHeadImg(),mIvStart);
        //创建时间加一天后的时间-当前时间
        long diffTime = 24*3600*1000 - (curretTime-mOpenGroupItem.getCreateTime());
        // Each call cancels the previous timer before starting a new one.
        if (mCountDownTimeUtil != null) {
            mCountDownTimeUtil.cancel();
        }
        // The timer ticks every 1000 ms. getTime receives the formatted remaining time for the
        // label, and onFinish replaces the label with the expired message.
        HoursCountDownTimeUtil countDownTimeUtil = new HoursCountDownTimeUtil(diffTime, 1000, new HoursCountDownTimeUtil.CountDownTimerListener() {
            @Override
            public void getTime(String time) {
                mTvRemianTime.setText("仅剩1名额,"+time+"后结束");
            }

            @Override
            public void onFinish() {
                mTvRemianTime.setText("该拼团已失效");
            }
        });
        // The timer is stored before it starts, so both the dismiss listener and the next
        // setOpenItem can cancel it.
        mCountDownTimeUtil = countDownTimeUtil;
        countDownTimeUtil.start();
    }

    //事件
    public void setButtonClickListener(OneButtonClickListener clickListener){
        this.clickListener = clickListener;
    }
}
