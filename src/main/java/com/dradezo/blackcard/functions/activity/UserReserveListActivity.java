/*
 * Shows the user's reservations in a pull-down list. A load runs on every resume, on each
 * pull-down, and when the adapter reports state 1 through StateListener; any other state hides the
 * loading view. Each load clears the request parameters, adds the user id and token, and hands the
 * response to ReserveListCallback.
 */
package com.dradezo.blackcard.functions.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.adapter.UserReserveListAdapter;
import com.dradezo.blackcard.functions.callback.StateListener;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UserReserveBaseEntity;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshBase;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class UserReserveListActivity extends BaseActivity implements StateListener, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.lv_reserve)
    PullToRefreshListView lvReserve;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    List<UserReserveBaseEntity> reserves = new ArrayList<>();
    UserReserveListAdapter adapter;
    /**
     * Once set by a pull-down, it is never reset here, so later loads also skip showProgress.
     */
    boolean isRefreshing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        setTitle("我的预约");
    }

    @Override
    protected void initView() {
        // Only pull-down refresh is enabled, which is why the pull-up handler does nothing.
        lvReserve.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        lvReserve.setOnRefreshListener(this);
        adapter = new UserReserveListAdapter(activity);
        // Through this listener the adapter calls back into onRequestStart and onStateChanged.
        adapter.setListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_reserve_list;
    }

    @Override
    protected void initData() {

    }

    private void loadReserves() {
        // During a pull-down refresh the list shows its own indicator; otherwise the progress dialog
        // shows.
        if (!isRefreshing) showProgress();
        clearParams();
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        requestWithCallback(activity, "https://api.example/api/user/myreserve", getRequestParams(), new ReserveListCallback(this));
    }

    @Override
    public void onRequestStart() {
        // Shows the progress dialog whether or not a pull-down refresh has happened.
        showProgress();
    }

    @Override
    public void onStateChanged(int state) {
        // A state of 1 triggers a full reload; any other value only hides the loading view.
        if (1 == state) loadReserves();
        else hideLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume, including the first, is what fills the list initially and
        // after returning from another screen.
        loadReserves();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The flag is set before the call so that loadReserves already sees it for this load.
        isRefreshing = true;
        loadReserves();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
}
