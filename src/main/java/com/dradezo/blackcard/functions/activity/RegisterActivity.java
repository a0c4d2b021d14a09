/*
 * Drives one screen in two modes chosen by the intent's type extra. With 0 it registers a new
 * account from a phone number, a password and an SMS code. With 1 or 2 it sets a password for a
 * phone number passed in the intent, reusing the phone field for the new password and the password
 * field for its confirmation. initTitle configures the fields for the mode, initView attaches text
 * watchers that keep validity flags and recolor the submit button, and onClick dispatches to the
 * code-request, register or reset flow. Each flow validates input with toasts, then fills the
 * shared request parameters and calls requestWithCallback with a callback object that receives
 * this activity.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.UuidUtils;
import com.dradezo.blackcard.functions.utils.countdown.CountDownManager;
import com.prirara.cube.utils.AppInfoUtils;
import com.prirara.cube.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_verificate)
    EditText etVerificate;
    @BindView(R.id.tv_vericate)
    TextView tvVericate;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    @BindView(R.id.ly_user_agreement)
    LinearLayout lyUserAgreement;

    /**
     * Set only in the set-password modes, from PHONE_EXTRA; there it is the number used for both
     * the code request and the reset, because etPhone then holds a password.
     */
    private String phoneNumber;

    /**
     * 0注册新用户 1、2设置密码
     */
    int userType;
    private String titleText;
    /**
     * Created in initView with tick and finish listeners that each receive this activity.
     */
    CountDownManager countDownManager;
    /**
     * Intent keys read in initTitle; a missing type extra defaults to 0, which is registration.
     */
    public static final String TYPE_EXTRA = "type";
    public static final String PHONE_EXTRA = "phone";
    /**
     * 密码格式正确
     */
    boolean passwordValid = false;
    /**
     * 手机号格式正确
     */
    boolean phoneValid = false;
    /**
     * 可以请求验证码
     */
    boolean canRequestCode = true;
    /**
     * 只有在输入框的值检查过之后,才能更改按钮样式
     */
    boolean canUpdateButton = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        //默认是注册新用户,其它类型是设置密码
        userType = getIntent().getIntExtra(TYPE_EXTRA, 0);

        // Any type other than 0, 1 or 2 matches neither branch, leaving titleText null and the
        // fields configured as in the layout.
        if (userType == 0) {
            // 注册新用户
            lyUserAgreement.setVisibility(View.VISIBLE);

            titleText = "注册新用户";
            tvRegister.setText("注册");
            etPassword.setMaxEms(20);
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Registration restricts the phone field to digits, so the watcher's 11-character
            // check counts digits only.
            etPhone.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        } else if (1 == userType || userType == 2) {
            // 设置密码:两个输入框分别用于输入和确认密码
            lyUserAgreement.setVisibility(View.GONE);

            // In this mode the phone number is not typed by the user; it comes from the intent.
            phoneNumber = getIntent().getStringExtra(PHONE_EXTRA);
            etPhone.setHint("请设置密码");
            etPhone.setMaxEms(20);
            etPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPassword.setHint("请确认密码");
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            titleText = "设置密码";
            tvRegister.setText("设置密码");
        }

        setTitle(titleText);

        setLeftButton("取消", getResources().getColor(R.color.color_white), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The button starts unclickable; updateRegisterButton enables it once both watched fields
        // are valid.
        tvRegister.setClickable(false);
    }

    @Override
    protected void initView() {
        // Tick and finish listeners are set before any use, and each receives this activity.
        countDownManager = new CountDownManager();
        countDownManager.setTickListener(new RegisterCountDownTick(this));
        countDownManager.setFinishListener(new RegisterCountDownFinish(this));

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag is reset to false first, so an empty field stays invalid. For example,
                // in registration "1381234567" (10 characters) is false and an 11-character entry
                // is true; in set-password mode validity comes from AppUtils.isInvalidPassword.
                phoneValid = false;
                // The first edit unlocks updateRegisterButton; before any typing the button keeps
                // the unclickable state set in initTitle.
                canUpdateButton = true;
                if (!TextUtils.isEmpty(s.toString())) {
                    // 设置密码时该输入框是新密码
                    phoneValid = userType == 0 ? s.toString().length() == 11
                            : !AppUtils.isInvalidPassword(s.toString());
                }

                updateRegisterButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passwordValid = false;
                canUpdateButton = true;
                if (!TextUtils.isEmpty(s.toString())) {
                    // Inclusive length range 6 to 20 on the untrimmed text: "abcde" (5) fails,
                    // "abcdef" (6) passes and 21 characters fail. In set-password mode this checks
                    // the confirmation by length only; equality is checked on submit.
                    passwordValid = s.toString().length() >= 6 && s.toString().length() <= 20;
                }

                updateRegisterButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 根据输入状态更新注册按钮的样式和可点击状态
     */
    final void updateRegisterButton() {
        //如果可更新
        if (canUpdateButton) {
            if (phoneValid && passwordValid) {
                tvRegister.setBackgroundResource(R.drawable.shape_green_tv);
                tvRegister.setClickable(true);

            } else {
                tvRegister.setBackgroundResource(R.drawable.shape_grey_tv);
                tvRegister.setClickable(false);
            }
        }
    }

    @OnClick({R.id.tv_vericate, R.id.tv_register, R.id.ly_user_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_vericate:
                //通过标志位防止重复请求验证码
                if (canRequestCode)
                    //请求发送验证码
                    requestVerifyCode();
                break;
            case R.id.tv_register://注册按钮
                // Types other than 0, 1 and 2 fall through with no action.
                switch (userType) {
                    case 0://注册
                        registerAccount();
                        break;
                    case 1://设置密码
                    case 2:
                        resetPassword();
                        break;
                }

                break;
            case R.id.ly_user_agreement:
                // Opens the agreement page in WebActivity with title and url extras, logs an
                // analytics event, and applies the push-left transition after startActivity.
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://api.service.example/api/user/info/3");

                MobclickAgent.onEvent(activity, "WebActivity");
                startActivity(intent);
                ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
                break;
        }
    }

    /**
     * 向服务器请求验证码
     */
    private void requestVerifyCode() {
        // send_type is "1" for registration and "2" for the set-password modes. For any other
        // userType the phone stays empty, so the empty-phone toast is shown and nothing is sent.
        String send_type = "1";
        String phone = "";
        if (userType == 0) {
            send_type = "1";
            phone = etPhone.getText().toString();
        } else if (1 == userType || userType == 2) {
            phone = phoneNumber;
            send_type = "2";
        }

        if (!AppUtils.isNotEmpty(phone)) {
            ToastUtils.showShortToast(activity, "请输入手机号");
        } else if (!AppUtils.isPhoneNumber(phone)) {
            ToastUtils.showShortToast(activity, "手机号不合法");
        } else {
            // The password is validated before a code is sent, so the user fixes it first; the
            // submit flows check it again.
            if (userType == 0) {
                // 如果是注册
                String password = etPassword.getText().toString();
                if (!AppUtils.isNotEmpty(password.trim())) {
                    ToastUtils.showShortToast(activity, "请设置密码");
                    return;
                }
                if (AppUtils.isInvalidPassword(etPassword.getText().toString().trim())) {
                    ToastUtils.showShortToast(activity, "请输入6-20位密码");
                    return;
                }
            } else if (1 == userType || 2 == userType) {
                //如果是设置密码
                String password = etPhone.getText().toString().trim();
                String password_repeat = etPassword.getText().toString().trim();
                if (!AppUtils.isNotEmpty(password)) {
                    ToastUtils.showShortToast(activity, "请输入密码");
                    return;
                }
                if (!AppUtils.isNotEmpty(password_repeat)) {
                    ToastUtils.showShortToast(activity, "请确认密码");
                    return;
                }

                if (!password.equals(password_repeat)) {
                    ToastUtils.showShortToast(activity, "密码不一致,请重新输入");
                    // Clearing both fields fires the text watchers with empty text, which sets
                    // both validity flags false and greys the submit button.
                    etPassword.setText("");
                    etPhone.setText("");
                    return;
                }

                if (AppUtils.isInvalidPassword(password_repeat)) {
                    ToastUtils.showShortToast(activity, "请输入6-20位密码");
                    return;
                }
            }
            // 发送验证码
            canRequestCode = false;
            showProgress();
            // putParam accumulates into request parameters shared by every request on this
            // activity, so each request clears them first; without this, values from an earlier
            // request would be sent along.
            clearParams();
            putParam("mobile", phone);
            putParam("type", send_type);
            requestWithCallback(activity, "http://api.service.example/api/user/send_sms", getRequestParams(), new RegisterSendCodeCallback(this));
        }
    }


    /**
     * 注册Account操作
     */
    private void registerAccount() {
        // Checks run in order: code, phone presence, phone format, password presence, password
        // validity; only the first failure is toasted.
        String code = etVerificate.getText().toString().trim();
        if (!AppUtils.isNotEmpty(code)) {
            ToastUtils.showShortToast(activity, "请输入验证码");
            return;
        }
        if (!AppUtils.isNotEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showShortToast(activity, "请输入手机号");
        } else if (!AppUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            ToastUtils.showShortToast(activity, "手机号不合法");
        } else if (!AppUtils.isNotEmpty(etPassword.getText().toString())) {
            ToastUtils.showShortToast(activity, "请输入密码");
        } else if (AppUtils.isInvalidPassword(etPassword.getText().toString())) {
            ToastUtils.showShortToast(activity, "请输入6-20位密码");
        } else {
            String phone = etPhone.getText().toString().trim();
            String password = etPassword.getText().toString().trim();

            showProgress();
            clearParams();
            putParam("mobile", phone);
            putParam("password", password);
            putParam("uuid", UuidUtils.getUuid(activity));
            putParam("verify_code", code);
            // Sends a fixed device type, plus the installation uuid and the device description.
            putParam("device_type", "3");
            putParam("device_name", AppInfoUtils.getDeviceInfo());
            requestWithCallback(activity, "http://api.service.example/api/user/register", getRequestParams(), new RegisterAccountCallback(this));
        }
    }

    /**
     * 登录账号
     */
    final void loginAccount() {
        // Sends whatever phone and password the fields hold now, trimmed and without revalidation;
        // RegisterLoginCallback receives the result.
        clearParams();
        putParam("mobile", etPhone.getText().toString().trim());
        putParam("password", etPassword.getText().toString().trim());
        putParam("type", "1");
        putParam("uuid", UuidUtils.getUuid(activity));
        putParam("device_type", "3");
        putParam("device_name", AppInfoUtils.getDeviceInfo());
        requestWithCallback(activity, "http://api.service.example/api/user/login", getRequestParams(), new RegisterLoginCallback(this));


    }


    /**
     * 重置密码
     */
    private void resetPassword() {
        // In the set-password modes etPhone holds the new password and etPassword its
        // confirmation.
        String password = etPhone.getText().toString().trim();
        String password_repeat = etPassword.getText().toString().trim();
        if (!AppUtils.isNotEmpty(password)) {
            ToastUtils.showShortToast(activity, "请设置密码");
            return;
        }
        if (!AppUtils.isNotEmpty(password_repeat)) {
            ToastUtils.showShortToast(activity, "“请确认密码”");
            return;
        }

        if (!password.equals(password_repeat)) {
            ToastUtils.showShortToast(activity, "密码不一致,请重新输入");
            etPassword.setText("");
            etPhone.setText("");
            return;
        }


        // Validity is checked on password_repeat, which at this point equals password.
        if (AppUtils.isInvalidPassword(password_repeat)) {
            ToastUtils.showShortToast(activity, "请输入6-20位密码");
            return;
        }


        // Unlike registerAccount, the code is checked last here, so password errors show before a
        // missing code.
        String code = etVerificate.getText().toString().trim();
        if (!AppUtils.isNotEmpty(code)) {
            ToastUtils.showShortToast(activity, "请输入验证码");
            return;
        }

        showProgress();
        clearParams();
        // mobile comes from the intent extra, not from any input field.
        putParam("mobile", phoneNumber);
        putParam("password", password_repeat);
        putParam("verify_code", code);
        requestWithCallback(activity, "http://api.service.example/api/user/reset_password", getRequestParams(), new RegisterPasswordCallback(this));
    }

}
