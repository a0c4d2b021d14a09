/*
 * Shows the offer to buy member service; tapping the join button opens BuyMemberServiceActivity,
 * logs an analytics event and applies the PUSH_LEFT transition.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.umeng.analytics.MobclickAgent;

public class OpenMemberServiceActivity extends BaseActivity {
	@BindView(R.id.tv_join_us)
	TextView tvJoinUs;
	@Override
	protected void initTitle() {
		setTitle("购买会员服务");
	}

	@Override
	protected void initView() {
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_open_member_service;
	}

	@Override
	protected void initData() {

	}
	@OnClick(R.id.tv_join_us)
	public void onClick() {
		startActivity(new Intent(activity,BuyMemberServiceActivity.class));
		// The analytics event id is the target screen's class name.
		MobclickAgent.onEvent(activity,"BuyMemberServiceActivity"); 
		ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
	}
}
