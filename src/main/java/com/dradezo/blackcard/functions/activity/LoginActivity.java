/*
 * Phone-and-password login screen. updateLoginButtonState makes the login view green and clickable
 * only when both phoneFilled and passwordFilled are true, and grey and unclickable otherwise. The
 * text watchers added in initView are given this activity. A login click checks the phone number
 * first, then the password, and only when both pass calls doLogin. doLogin posts the credentials
 * and device details, and LoginResponseCallback handles the reply.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.UuidUtils;
import com.prirara.cube.utils.AppInfoUtils;
import com.prirara.cube.utils.ToastUtils;

/**
 * ClassName:LoginActivity <br/>
 * Function: 账号登录界面 <br/>
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    /**
     * Package-visible with phoneFilled, so code outside this class but in the same package can set
     * them before calling updateLoginButtonState.
     */
    boolean passwordFilled = false;
    boolean phoneFilled = false;

    @Override
    protected void initTitle() {
        setTitle("登录");
        setLeftButton("取消", getResources().getColor(R.color.color_white),
                new LoginFinishClickListener(this));
        setRightButton("注册", getResources().getColor(R.color.color_white),
                new LoginRegisterClickListener(this));
        // The login view starts unclickable; among the shown methods, updateLoginButtonState is
        // the only one that enables it.
        tvLogin.setClickable(false);
    }

    @Override
    protected void initView() {
       // Both watchers receive this activity; the button state changes only through
       // updateLoginButtonState.
       etPhone.addTextChangedListener(new LoginPhoneWatcher(this));
        etPassword.addTextChangedListener(new LoginPasswordWatcher(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
    }

    /**
     * Function: 登录按钮可用状态<br/>
     */
    final void updateLoginButtonState() {
        // Both flags must be true; for example, a filled phone with an empty password keeps the
        // grey, unclickable state.
        if (phoneFilled && passwordFilled) {
            tvLogin.setBackgroundResource(R.drawable.shape_green_tv);
            tvLogin.setClickable(true);
        } else {
            tvLogin.setBackgroundResource(R.drawable.shape_grey_tv);
            tvLogin.setClickable(false);
        }
    }

    /**
     * Function: 登录用户.<br/>
     */
    private void doLogin() {
        showProgress();
        clearParams();
        // Phone and password are trimmed before sending, while the checks in onClick run on the
        // untrimmed text.
        putParam("mobile", etPhone.getText().toString().trim());
        putParam("password", etPassword.getText().toString().trim());
        putParam("type", "1");
        // The device's uuid, a device type and the device name from AppInfoUtils go with the
        // credentials.
        putParam("uuid", UuidUtils.getUuid(activity));
        putParam("device_type", "3");
        putParam("device_name", AppInfoUtils.getDeviceInfo());
        requestWithCallback(activity, "https://api.service.example/api/user/login",
                getRequestParams(), new LoginResponseCallback(this));
    }

    @OnClick({R.id.tv_login, R.id.tv_forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Validation order is phone, then password. Only the first failing check shows its
                // toast, and then no request is sent.
                if (!AppUtils.isPhoneNumber(etPhone.getText().toString())) {
                    ToastUtils.showLongToast(activity, "手机号码不合法");
                } else if (AppUtils.isInvalidPassword(
                        etPassword.getText().toString())) {
                    ToastUtils.showShortToast(activity,
                            "请输入6-20位密码");

                } else {
                    doLogin();
                }
                break;
            case R.id.tv_forget_password:
                // Opens FindPasswordActivity, and the push-left transition is applied right after
                // startActivity.
                startActivity(new Intent(activity, FindPasswordActivity.class));
                ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks AppUtils to show the keyboard for the phone field on every resume, including a
        // return from the password screen.
        AppUtils.showKeyboard(activity, etPhone);
    }
}
