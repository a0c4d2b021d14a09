/*
 * Shows the user's point balance, with a right title button and a view that opens the withdrawals
 * screen. BaseActivity supplies the layout id, title and setup hooks, while this class binds its
 * views after super.onCreate. Points are requested again on every resume, using the user id and
 * token, and the response goes to UserPointsCallback built with this activity.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.umeng.analytics.MobclickAgent;

public class UserPointsActivity extends BaseActivity {
    @BindView(R.id.tv_ponits)
    TextView tvPonits;
    @BindView(R.id.tv_withdrawals)
    TextView tvWithdrawals;
    private boolean firstResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        setTitle("我的积分");
        // The right button's label is drawn in the white colour resource, and its listener is
        // built from this activity.
        setRightButton("积分明细", getResources().getColor(R.color.color_white), new UserPointsDetailOpenListener(this));
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_points;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void markChecked() {
        // Sets the inherited checked flag to true; the detail screen sets it to false.
        checked = true;
    }

    private void loadPoints() {
        // clearParams runs before each request's user id and token are added.
        clearParams();
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        requestWithCallback(activity, "https://api.example/api/user/get_point", getRequestParams(), new UserPointsCallback(this));
    }

    @OnClick(R.id.tv_withdrawals)
    public void onClick() {
        startActivity(new Intent(activity, WithdrawalsActivity.class));
        MobclickAgent.onEvent(activity, "WithdrawalsActivity");
        ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume shows the full loading state; each later resume, such as returning from
        // withdrawals, shows only the progress dialog. Points reload either way, so the balance
        // reflects changes made on other screens.
        if (firstResume) {
            firstResume = false;
            showLoading();
        } else showProgress();
        loadPoints();
    }
}
