/*
 * Takes a withdrawal amount for one Alipay account and submits it. initView reads the account and
 * the balance from the intent and attaches a WithdrawalsCashTextWatcher to the amount field.
 * onClick either fills in the whole balance or checks the typed amount against zero and against
 * the balance. If the amount passes, submitWithdrawal sends a type 2 request to the withdraw
 * endpoint with WithdrawalsCashCallback.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.prirara.cube.utils.ToastUtils;

/**
 * 填写提现 金额页面
 */

public class WithdrawalsCashActivity extends BaseActivity {

    public static final String ACCOUNT_EXTRA = "account";
    public static final String NAME_EXTRA = "name";
    /**
     * Keys are case-sensitive: this one is "CASH", while WithdrawalsDetailActivity uses "cash", so
     * senders should use the constant.
     */
    public static final String CASH_EXTRA = "CASH";

    String account;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_cash_promt)
    TextView tvCashPromt;
    @BindView(R.id.tv_withdrawals)
    TextView tvWithdrawals;
    @BindView(R.id.et_withdrwal_cashs)
    EditText etWithdrwalCashs;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * This holds the balance string exactly as passed in the intent, and it is parsed on each
     * click rather than once.
     */
    private String cash;
    private String balanceText;


    @Override
    protected void initTitle() {
        setTitle("提现");
    }

    @Override
    protected void initView() {
        tvNextStep.setClickable(false);
        account = getIntent().getStringExtra(ACCOUNT_EXTRA);
        cash = getIntent().getStringExtra(CASH_EXTRA);
        tvBalance.setText("您的余额" + "¥" + cash);
        tvAccount.setText(account);

        etWithdrwalCashs.addTextChangedListener(new WithdrawalsCashTextWatcher(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdrawals_cash;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_withdrawals, R.id.tv_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdrawals:
                // Withdraw-all truncates the balance: "123.75" becomes 123, so the fraction is
                // never filled in.
                float balance = Float.valueOf(cash);
                int cashInt = (int) balance;
                etWithdrwalCashs.setText(cashInt + "");
                break;
            case R.id.tv_next_step:
                String amountText = etWithdrwalCashs.getText().toString().trim();
                // Empty or non-numeric input, such as a lone ".", counts as 0.
                double amount;
                try {
                    amount = Double.parseDouble(amountText);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0) {
                    ToastUtils.showShortToast(activity, "提现金额应大于0元");
                    return;
                }
                // Only a larger amount is refused: with a balance of "100.5", an amount of 100.5
                // passes and 100.6 clears the field.
                if (amount > Double.parseDouble(this.cash)) {
                    ToastUtils.showShortToast(activity, "您当前的余额不足");
                    etWithdrwalCashs.setText("");
                    return;
                }
                submitWithdrawal();
                break;
        }
    }

    @Override
    public void markChecked() {
        this.checked = false;
    }

    boolean hasAmount = false;

    private void submitWithdrawal() {
        // The progress dialog shows while the request runs.
        showProgress();
        clearParams();
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        putParam("type", "2");
        putParam("client", account);
        // The price sent is the trimmed text as typed, such as "050", and not the parsed number.
        putParam("price", etWithdrwalCashs.getText().toString().trim());

        requestWithCallback(activity, "https://server.example/api/user/withdraw", getRequestParams(), new WithdrawalsCashCallback(this));
    }

}
