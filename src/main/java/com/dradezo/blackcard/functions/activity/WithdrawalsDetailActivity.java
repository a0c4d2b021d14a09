/*
 * Shows the account and amount of a submitted withdrawal, both taken unchanged from the intent
 * extras, and closes the withdrawal flow when finish is clicked.
 */
package com.dradezo.blackcard.functions.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;

/**
 * 提交后的订单详情页
 */

public class WithdrawalsDetailActivity extends BaseActivity {
    public static final String ACCOUNT_EXTRA = "account";
    /**
     * This key is lowercase "cash", unlike WithdrawalsCashActivity.CASH_EXTRA, which is "CASH".
     */
    public static final String CASH_EXTRA = "cash";
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_withdrawal_cash)
    TextView tvWithdrawalCash;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    @Override
    protected void initTitle() {
        setTitle("提现详情");
    }

    @Override
    protected void initView() {
        tvAccount.setText(getIntent().getStringExtra(ACCOUNT_EXTRA));
        tvWithdrawalCash.setText(getIntent().getStringExtra(CASH_EXTRA));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdrawals_detail;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_finish)
    public void onClick() {
        // The amount screen is finished through ActivityStack before this one, so closing this
        // screen does not return to it.
        ActivityStack.getInstance().finishActivity(WithdrawalsCashActivity.class);
        finish();
        ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_RIGHT);
    }
}
