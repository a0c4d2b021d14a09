/*
 * Collects a three-part star rating and an optional written opinion for one reservation, then
 * posts them with the logged-in user's id and token. initView reads the reservation id from the
 * intent. The submit tap requires every bar to have at least one star before the request is built.
 */
package com.dradezo.blackcard.functions.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.prirara.cube.utils.ToastUtils;

public class ServiceEvaluateActivity extends BaseActivity {
    public static final String ID_EXTRA = "id";
    private String reserveId;
    @BindView(R.id.rb_attitude)
    RatingBar rbAttitude;
    @BindView(R.id.rb_kills)
    RatingBar rbKills;
    @BindView(R.id.rb_efficiency)
    RatingBar rbEfficiency;
    @BindView(R.id.et_opinion)
    EditText etOpinion;
    @BindView(R.id.tv_submit_evaluation)
    TextView tvSubmitEvaluation;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service_evaluate;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        setTitle("评价");
    }

    @Override
    protected void initView() {
        // Null if the launching intent has no ID_EXTRA; it is sent as reserve_id as it stands.
        reserveId = getIntent().getStringExtra(ID_EXTRA);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_submit_evaluation)
    public void onClick() {
        submitEvaluation();
    }

    private void submitEvaluation(){
        // getRating returns a float, so a bar at 0 or 0.5 fails; any single bar below 1 blocks the
        // whole submission.
        if (rbAttitude.getRating() < 1 || rbKills.getRating()< 1 || rbEfficiency.getRating() < 1) {
            ToastUtils.showShortToast(activity, "请对所有评价项进行评分!");
            return ;
        }

        showProgress();
        clearParams();
        // User id and token come from static fields on AppUtils.
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        putParam("reserve_id", reserveId);
        // Ratings are sent as the floats from getRating; content is sent even when it is empty
        // after trimming.
        putParam("attitude", rbAttitude.getRating());
        putParam("skill", rbKills.getRating());
        putParam("effectiveness", rbEfficiency.getRating());
        putParam("content", etOpinion.getText().toString().trim());
        requestWithCallback(activity, "http://api.service.example/api/cards/assess", getRequestParams(), new ServiceEvaluateCallback(this));
    }

}
