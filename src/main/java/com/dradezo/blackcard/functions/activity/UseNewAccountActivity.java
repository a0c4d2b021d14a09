/*
 * Screen for entering a payment account and real name. onClick checks both values, then posts them
 * with the stored user id and token to the add-account endpoint, and UseNewAccountCallback handles
 * the reply. submitSimpleWithdraw sends a type "1" request to the withdraw endpoint, and
 * WithdrawalsAccountCallback handles that reply. Both requests reset the shared parameter set
 * before filling it.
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
 * 使用新的支付宝账户提现: adds the account, then asks for the balance and opens the cash screen.
 */
public class UseNewAccountActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        setTitle("使用新账户");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_use_new_account;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        // Both inputs are trimmed, so input made only of spaces counts as empty and fails the
        // checks below.
        String account = etAccount.getText().toString().trim();
        String name = etName.getText().toString().trim();
        // The account is checked before the name, so when both are empty only the account prompt
        // shows.
        if (!AppUtils.isNotEmpty(account)) {
            ToastUtils.showShortToast(activity, "请输入支付宝账号");
            return;
        }
        if (!AppUtils.isNotEmpty(name)) {
            ToastUtils.showShortToast(activity, "请输入真实姓名");
            return;
        }
        // Nothing in this class hides the progress indicator after it is shown.
        showProgress();
        // The parameters are reset before putParam so that values from an earlier request on this
        // screen are not mixed in.
        clearParams();
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        putParam("client", account);
        putParam("name", name);
        requestWithCallback(activity, "http://server.example/api/user/add_account", getRequestParams(), new UseNewAccountCallback(this));
    }

    /**
     * Package-private, so callback classes in this package can reach it. It sends only the user
     * id, the token and type "1", with no account or amount.
     */
    void submitSimpleWithdraw() {
        showProgress();
        clearParams();
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        putParam("type", "1");
        requestWithCallback(activity, "http://server.example/api/user/withdraw", getRequestParams(), new WithdrawalsAccountCallback(this));
    }

    @Override
    public void markChecked() {
        checked = false;
    }
}
