/*
 * Shows one message under a fixed title: the date from the "date" extra, shortened by
 * AppUtils.shortenDateString, and the body from the "desc" extra.
 */
package com.dradezo.blackcard.functions.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.common.AppUtils;

public class MessageDetailActivity extends BaseActivity {

	public static final String DATE_EXTRA = "date";
	public static final String DESC_EXTRA = "desc";
	@BindView(R.id.tv_news_date)
	TextView tvNewsDate;
	@BindView(R.id.tv_news_desc)
	TextView tvNewsDesc;
	@Override
	protected void initTitle() {
		setTitle("消息详情");
	}
	@Override
	protected void initView() {
		// Both extras are read straight from the launching intent, so the caller must put them
		// under DATE_EXTRA and DESC_EXTRA.
		tvNewsDate.setText(AppUtils.shortenDateString(getIntent().getStringExtra(DATE_EXTRA)));
		tvNewsDesc.setText(getIntent().getStringExtra(DESC_EXTRA));
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_meassage_detail;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ButterKnife.bind fills tvNewsDate and tvNewsDesc from the content view.
		ButterKnife.bind(this);
	}
}
