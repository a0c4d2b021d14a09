/*
 * Lists the user's points history. BaseActivity drives the setup, and initView creates the adapter
 * and then immediately requests the history with the user id and token, passing the response to
 * UserPointsDetailCallback. The load runs from initView only, not on resume.
 */
package com.dradezo.blackcard.functions.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.adapter.UserPointsDetailAdapter;
import com.dradezo.blackcard.functions.common.AppUtils;

public class UserPointsDetailActivity extends BaseActivity {

    @BindView(R.id.ly_points)
    ListView lyPoints;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    UserPointsDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        setTitle("积分明细");
    }

    @Override
    protected void initView() {
        // The adapter exists before loadPointsDetail starts the request.
        adapter = new UserPointsDetailAdapter(activity);
        loadPointsDetail();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_points_detail;
    }

    @Override
    protected void initData() {

    }

    private void loadPointsDetail() {
        // The progress dialog shows while the request runs.
        showProgress();
        clearParams();
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        requestWithCallback(activity, "https://api.example/api/user/mypoint", getRequestParams(), new UserPointsDetailCallback(this));
    }

    @Override
    public void markChecked() {
        // Sets the inherited checked flag to false, the opposite of the points screen.
        checked = false;
    }
}
