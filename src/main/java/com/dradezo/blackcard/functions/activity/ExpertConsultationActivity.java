/*
 * Lists the user's reservations for one service passed in the intent, in a pull-down-to-refresh
 * list. initView configures the list, reads the service and starts the first request with a
 * progress indicator. A pull-down clears the cached reservations and repeats the same request.
 * Results go to a callback object built with this activity.
 */
package com.dradezo.blackcard.functions.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.adapter.ExpertConsulationAdapter;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.DictionaryServiceEntity;
import com.dradezo.blackcard.functions.entity.UserReserveBaseEntity;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshBase;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名: ExpertConsultationActivity<br>
 * 类描述：专家复诊 <br>
 */
public class ExpertConsultationActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
	@BindView(R.id.lv_expert_consulation)
	PullToRefreshListView lvExpertConsulation;
	@BindView(R.id.tv_no_data)
	TextView tvNoData;//数据为空

	ExpertConsulationAdapter adapter;

	/**
	 * Read in initView and needed by every load, since its id becomes the service_id parameter.
	 */
	private DictionaryServiceEntity service;

	private LayoutInflater inflater;

	public static final String EXTRA_TITLE = "title";

	public static final String EXTRA_DATA = "data";

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_expert_consultation;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void initTitle() {
		setTitle(getIntent().getStringExtra(EXTRA_TITLE));
	}

	private boolean isLoading = false;

	@Override
	protected void initView() {
		// Only pull-down mode is set on the list; the pull-up handler below has an empty body.
		lvExpertConsulation.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		lvExpertConsulation.setOnRefreshListener(this);
		adapter = new ExpertConsulationAdapter(activity);

		inflater = LayoutInflater.from(activity);

		service = (DictionaryServiceEntity) getIntent().getSerializableExtra(EXTRA_DATA);

		showProgress();
		loadReserves();
	}

	private void loadReserves() {
		// Clears leftover parameters, then sends the user's credentials and the service id.
		clearParams();
		putParam("user_id", AppUtils.userId);
		putParam("login_token", AppUtils.userToken);
		putParam("service_id", service.getId());
		requestWithCallback(activity, "https://service.example/api/user/myreserve", getRequestParams(), new ExpertConsultationCallback(this));
	}

	@Override
	protected void initData() {

	}

	List<UserReserveBaseEntity> reserves = new ArrayList<>();

	/**
	 * 标题：onPullDownToRefresh<br>
	 * 功能描述:下拉刷新<br>
	 * 入参: PullToRefreshBase <br>
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// The cached list is emptied before reloading, so the reload starts from an empty list.
		reserves.clear();
		loadReserves();
	}

	/**
	 * 标题：onPullUpToRefresh<br>
	 * 功能描述:上拉加载<br>
	 * 入参: PullToRefreshBase <br>
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {

	}
}
