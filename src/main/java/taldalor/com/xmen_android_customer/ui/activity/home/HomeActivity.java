/*
 * Main tab screen: a RadioGroup of five buttons chooses which of five fragments fills the
 * container. switchFragment keeps the fragments in an array indexed by tab and tags each as "tab"
 * plus its index, so after the activity is recreated it finds the fragments the FragmentManager
 * restored instead of adding copies. Each tab's fragment is created only on first use; later
 * switches hide the current one and show the chosen one in a single transaction. The EventBus
 * handlers change tabs only by checking a radio button, which runs the same listener and so the
 * same switch.
 */
package taldalor.com.xmen_android_customer.ui.activity.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.message.ChooseStoreFromMapMessage;
import taldalor.com.xmen_android_customer.message.SwitchHomeMessage;
import taldalor.com.xmen_android_customer.ui.fragment.home.HomeFragment;
import taldalor.com.xmen_android_customer.ui.fragment.home.MineFragment;
import taldalor.com.xmen_android_customer.ui.fragment.home.ShopFragment;
import taldalor.com.xmen_android_customer.ui.fragment.home.StoreFragment;
import taldalor.com.xmen_android_customer.ui.fragment.home.WorkOrderFragment;
import taldalor.com.xmen_android_customer.utils.LocationUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab shell: home, store, mall, work orders and mine. Each tab's fragment is added the first time
 * it is chosen and then only shown or hidden; the fragments reload in onHiddenChanged, or in
 * setUserVisibleHint, which switchFragment also calls on the hidden and the shown fragment.
 */
public class HomeActivity extends BaseActivity {

    RadioGroup mRgHome;

    /**
     * Slot i holds the fragment of tab i, null until created or found again by tag.
     */
    private Fragment[] mFragments = new Fragment[5];
    /**
     * Index of the tab now shown; -1 before the first switch, so there is nothing to hide yet.
     */
    private int mCurrentIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mRgHome = findViewById(R.id.rg_home);
        mRgHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Unknown ids fall through without switching.
                switch (checkedId) {
                    case R.id.rb_home:
                        switchFragment(0);
                        break;
                    case R.id.rb_store:
                        switchFragment(1);
                        break;
                    case R.id.rb_shop:
                        switchFragment(2);
                        break;
                    case R.id.rb_work_order:
                        switchFragment(3);
                        break;
                    case R.id.rb_mine:
                        switchFragment(4);
                        break;
                }
            }
        });
        // Checking the button fires the listener above, so the home tab is built and shown during
        // initView.
        mRgHome.check(R.id.rb_home);
    }

    @Override
    public void addClickListener() {

    }

    /**
     * Locates once at start, so the position is stored (SPManger) before the home shortcuts and
     * web pages read it.
     */
    @Override
    public void requestData() {
        // The callback does nothing with the result it receives.
        LocationUtils.startLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
            }
        });
    }

    private void switchFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only empty slots are looked up by tag. After recreation a restored fragment is hidden
        // unless it is the target; for example with "tab0" and "tab3" restored and index 0, tab 3
        // is hidden and tab 0 is shown below.
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] == null) {
                mFragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (mFragments[i] != null && i != index) {
                    transaction.hide(mFragments[i]);
                }
            }
        }
        if (mCurrentIndex != -1) {
            // mFragments[mCurrentIndex] is set whenever mCurrentIndex is not -1, since a fragment
            // is stored for every index that becomes current.
            transaction.hide(mFragments[mCurrentIndex]);
            // The visibility hint is set by hand because hide and show do not call it.
            mFragments[mCurrentIndex].setUserVisibleHint(false);
        }
        if (mFragments[index] == null) {
            // A new fragment is added visible, so it gets neither show nor a visibility hint here.
            mFragments[index] = newTabFragment(index);
            transaction.add(R.id.fl_home, mFragments[index], "tab" + index);
        } else {
            transaction.show(mFragments[index]);
            mFragments[index].setUserVisibleHint(true);
        }
        mCurrentIndex = index;
        // Allowing state loss lets a switch from an event commit even after the state has been
        // saved; such a switch may be missing if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Index 0 and any value not listed fall to the default and get a HomeFragment; every tab gets
     * the argument "home".
     */
    private Fragment newTabFragment(int index) {
        switch (index) {
            case 1:
                return StoreFragment.newInstance("home");
            case 2:
                return ShopFragment.newInstance("home");
            case 3:
                return WorkOrderFragment.newInstance("home");
            case 4:
                return MineFragment.newInstance("home");
            default:
                return HomeFragment.newInstance("home");
        }
    }

    /**
     * Posted by the result and goods screens that lead back home: shows the home tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchHome(SwitchHomeMessage message) {
        // Going through the RadioGroup keeps the checked button and the shown fragment in step.
        mRgHome.check(R.id.rb_home);
    }

    /**
     * Posted when a store is chosen on the map; the store tab loads it itself, this shows the tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseStore(ChooseStoreFromMapMessage message) {
        mRgHome.check(R.id.rb_store);
    }
}
