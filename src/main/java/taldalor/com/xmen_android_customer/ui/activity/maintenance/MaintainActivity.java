/*
 * Shows the maintenance screen from the activity_maintain layout, with BaseActivity calling the
 * hooks below. The only behaviour added here is that the title bar's left button closes the
 * screen.
 */
package taldalor.com.xmen_android_customer.ui.activity.maintenance;

import android.os.Bundle;
import android.view.View;

import taldalor.com.xmen_android_customer.R;
import taldalor.com.xmen_android_customer.base.activity.BaseActivity;
import taldalor.com.xmen_android_customer.weight.TitleBar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MaintainActivity extends BaseActivity {

	@BindView(R.id.title_bar)
	TitleBar mTitleBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_maintain;
	}

	@Override
	public void initView() {
		mTitleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickAdapter() {
			@Override
			public void clickLeft(View v) {
				super.clickLeft(v);
				// Finishing without calling setResult means a caller that started this screen for
				// a result receives RESULT_CANCELED.
				finish();
			}
		});
	}

	@Override
	public void addClickListener() {

	}

	@Override
	public void requestData() {

	}
}
