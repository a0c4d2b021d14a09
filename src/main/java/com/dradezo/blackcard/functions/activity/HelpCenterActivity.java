/*
 * Help-center screen whose title, view and data hooks are empty; it supplies layout id 0.
 */
package com.dradezo.blackcard.functions.activity;

/**
 * 类名: HelpCenterActivity<br>
 * 类描述：帮助中心<br>
 */
public class HelpCenterActivity extends BaseActivity {
	@Override
	protected int getLayoutResId() {
		return 0;
	}

	@Override
	protected void initTitle() {

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {

	}

	private void onFinished() {
		clearParams();
		putParam("type", "4");

	}
}
