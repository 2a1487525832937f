/*
 * Shows an introductory image pager on first launch and then hands off to MainActivity. initView
 * first checks a stored install flag and, if it is set, opens MainActivity and finishes. Otherwise
 * it builds the pages from three drawables, links the indicator to the pager, and swaps the
 * indicator for the experience button on the last page. Tapping that button sets the flag, so
 * later launches skip the intro.
 */
package taldalor.com.xmen_android_customer.ui.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.MainActivity;
import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.adapter.viewpager.InstallViewpagerAdapter;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.config.SPManger;
import taldalor.com.xmen_android_customer.data.WorkBenchImage;

import butterknife.ButterKnife;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class InstallActivity extends BaseActivity {


    /**
     * Package-private so the binding class in the same package can assign them; they stay null
     * until ButterKnife.bind runs.
     */
    ViewPager mVpInstall;
    ViewPagerIndicator mIndicatorLine;
    TextView mTvExperience;


    /**
     * Backs the pager; its size decides which page counts as the last.
     */
    private List<WorkBenchImage> mWorkBenchImages = new ArrayList<>();

    private InstallViewpagerAdapter mAdapter;
    @Override
    public void requestData() {
    }

    @Override
    public void initView() {
        // finish() does not return from this method, so the pager setup below still runs.
        if(SPManger.getInstall()){
            startActivity(new Intent(mBaseActivity,MainActivity.class));
            finish();
        }
        mWorkBenchImages = new ArrayList<>();
        mWorkBenchImages.add(new WorkBenchImage(R.drawable.install_one));
        mWorkBenchImages.add(new WorkBenchImage(R.drawable.install_two));
        mWorkBenchImages.add(new WorkBenchImage(R.drawable.install_three));
        mAdapter = new InstallViewpagerAdapter(mBaseActivity, mWorkBenchImages);
        mVpInstall.setAdapter(mAdapter);
        mIndicatorLine.setViewPager(mVpInstall);
        mVpInstall.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // With three images, selecting position 2 hides the indicator and shows mTvExperience;
            // moving back to 1 or 0 reverses the swap.
            @Override
            public void onPageSelected(int position) {
                // On the last page the indicator gives way to the "experience" button
                if (position == mWorkBenchImages.size()-1){
                    mIndicatorLine.setVisibility(View.GONE);
                    mTvExperience.setVisibility(View.VISIBLE);
                }else{
                    mIndicatorLine.setVisibility(View.VISIBLE);
                    mTvExperience.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_install;
    }

    @Override
    public void addClickListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mVpInstall, mIndicatorLine and mTvExperience and attaches the experience button's
        // listener through InstallActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Called with no argument by the binding's click listener; once the flag is stored, the next
     * initView goes straight to MainActivity.
     */
    public void onViewClicked() {
        startActivity(new Intent(mBaseActivity, MainActivity.class));
        SPManger.setIsInstall(true);
        finish();
    }
}
