/*
 * First step of password recovery: the user enters a phone number, and the next-step button opens
 * the registration screen with that number. A text watcher built with this activity is attached to
 * the phone field. updateNextStepState switches the button between green and clickable and grey
 * and unclickable.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;

/**
 * 类名: FindPasswordActivity<br>
 * 类描述： 找回密码第一步<br>
 */
public class FindPasswordActivity extends BaseActivity {
	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.tv_next_step)
	TextView tvNextStep;//下一步

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_find_password;
	}

	@Override
	protected void initTitle() {
		setTitle("找回密码");
		setLeftButton("取消", getResources().getColor(R.color.color_white), new FindPasswordFinishListener(this));
		// Starts unclickable; only updateNextStepState(true) makes it clickable.
		tvNextStep.setClickable(false);
	}

	void updateNextStepState(boolean isClickable) {
		if (isClickable) {
			tvNextStep.setBackgroundResource(R.drawable.shape_green_tv);
			tvNextStep.setClickable(true);
		} else {
			tvNextStep.setBackgroundResource(R.drawable.shape_grey_tv);
			tvNextStep.setClickable(false);
		}
	}

	@Override
	protected void initView() {
		etPhone.addTextChangedListener(new FindPasswordTextWatcher(this));
	}

	@Override
	protected void initData() {

	}

	@OnClick({ R.id.tv_next_step })
	public void onClick() {
		// Passes type 1 and the trimmed phone to RegisterActivity, then applies the push-left
		// transition.
		Intent intent = new Intent(activity, RegisterActivity.class);
		intent.putExtra(RegisterActivity.TYPE_EXTRA, 1);
		intent.putExtra(RegisterActivity.PHONE_EXTRA, etPhone.getText().toString().trim());
		startActivity(intent);
		ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
	}
}
