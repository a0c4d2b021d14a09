/*
 * Feedback screen. onClick trims the typed text and stops with a toast if it is empty. Otherwise
 * it shows progress and posts the text with the stored user id and token to the feedback endpoint,
 * and UserFeedBackCallback handles the reply.
 */
package com.dradezo.blackcard.functions.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.prirara.cube.utils.ToastUtils;

/**
 * 意见反馈; also reachable when logged out, so there is no login gate.
 */
public class UserFeedBackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        setTitle("意见反馈");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_feedback;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // Trimming first makes text made only of spaces count as empty.
        String content = etContent.getText().toString().trim();
        if (!AppUtils.isNotEmpty(content)) {
            ToastUtils.showShortToast(activity, "请输入您的意见");
            return;
        }
        showProgress();
        clearParams();
        // userId and userToken are sent as they are; before any login, AppUtils starts them as
        // empty strings.
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        putParam("content", content);
        requestWithCallback(activity, "http://api.cardapp.example/api/user/feedback", getRequestParams(), new UserFeedBackCallback(this));
    }
}
