/*
 * Auto-scrolls the list in small steps, pauses between runs, and suspends the motion while the
 * user touches it. start() posts AutoPollTask after two seconds. Each run scrolls a step and
 * re-posts itself every 5 ms until x reaches 140dp, then resets x and waits two seconds again.
 * stop() removes pending posts, so only one chain of posts stays queued.
 */
package taldalor.com.xmen_android_customer.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;
import taldalor.com.xmen_android_customer.utils.DisplayUtils;

import java.lang.ref.WeakReference;

/**
 * Description:归元动画
 */

public class ScrollRecyclerView extends RecyclerView {
   /**
    * Distance scrolled since the last pause, in pixels; AutoPollTask.run compares it with
    * dp2px(140).
    */
   int x = 0;
   Scroller mScroller;
   private static final long TIME_AUTO_POLL = 5;
   /**
    * One shared task instance, so removeCallbacks in stop() can cancel whatever post is pending.
    */
   AutoPollTask autoPollTask = new AutoPollTask(this);
   private boolean running;
   private boolean canRun;
   private Context mContext;

//    方法: 初始化上下文 xml创建使用此构造函数
    public ScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }
    public void start() {
        // Stopping first clears any queued post, so repeated calls do not stack two polling
        // chains.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, 2000);
    }

    //结束自动轮播
    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // A finger down halts auto-scrolling; lifting or cancelling restarts it after two
            // seconds, because canRun stays true once start() has run.
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                //开始自动轮播
                if (canRun) {
                    start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    static class AutoPollTask implements Runnable {
        private final WeakReference<ScrollRecyclerView> mReference;
        //使用弱引用避免Handler泄露
        public AutoPollTask(ScrollRecyclerView adSlidingView) {
            mReference = new WeakReference<ScrollRecyclerView>(adSlidingView);
        }
        @Override
        public void run() {
            ScrollRecyclerView mSlidingView = mReference.get();
            if (mSlidingView != null && mSlidingView.running && mSlidingView.canRun) {
                // 滚动满140dp后停顿再继续
                if (mSlidingView.x >= DisplayUtils.dp2px(AnXinWuYouAppliction.getContext(), 140)) {
                    mSlidingView.x = 0;
                    //结束自动轮播
                    if (mSlidingView.running) {
                        mSlidingView.stop();
                    }
                    mSlidingView.canRun = true;
                    mSlidingView.running = true;
                    mSlidingView.postDelayed(mSlidingView.autoPollTask, 2000);
                } else {
                    mSlidingView.scrollBy(2, DisplayUtils.dp2px(AnXinWuYouAppliction.getContext(), 140) / 100);
                    mSlidingView.postDelayed(mSlidingView.autoPollTask, TIME_AUTO_POLL);
                    mSlidingView.x += DisplayUtils.dp2px(AnXinWuYouAppliction.getContext(), 140) / 100;
                }
            }
        }
    }
    @Override
    public int computeVerticalScrollOffset() {
        return super.computeVerticalScrollOffset();
    }
}
