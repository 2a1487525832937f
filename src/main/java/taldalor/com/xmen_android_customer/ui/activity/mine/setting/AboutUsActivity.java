/*
 * Shows the app name followed by " V" and the version name installed for this package, and the
 * title bar's left button closes the screen.
 */
package taldalor.com.xmen_android_customer.ui.activity.mine.setting;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.weight.TitleBar;

/**
 * About us: the app's name and installed version.
 */
public class AboutUsActivity extends BaseActivity {
    TitleBar mTitleBar;
    TextView mTvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mTvVersion = findViewById(R.id.tv_version);
        try {
            // getPackageInfo with flags 0 reads this app's own package record; only versionName is
            // used.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            mTvVersion.setText(getString(R.string.app_name) + " V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            mTvVersion.setText(R.string.app_name);
        }
    }

    @Override
    public void addClickListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
            @Override
            public void clickLeft(View view) {
                finish();
            }
        });
    }

    @Override
    public void requestData() {

    }
}
