/*
 * Lists the user's saved Alipay accounts for a withdrawal and opens UseNewAccountActivity to add a
 * new one. Every onResume sends a type 1 request to the withdraw endpoint, with
 * WithdrawalsAccountListCallback as the receiver. showAlipayAccounts rebuilds the rows from an
 * AlipayAccountEntity and hands each row's tick image and account to a
 * WithdrawalsAccountClickListener.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.AlipayAccountBaseEntity;
import com.dradezo.blackcard.functions.entity.AlipayAccountEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.umeng.analytics.MobclickAgent;

/**
 * 选择支付宝提现主页面
 */

public class WithdrawalsActivity extends BaseActivity {

    @BindView(R.id.ly_zhifubao_history)
    LinearLayout lyZhifubaoHistory;
    @BindView(R.id.tv_use_new_account)
    TextView tvUseNewAccount;
    /**
     * Number of saved accounts returned by the last load.
     */
    int accountCount;

    @Override
    protected void initTitle() {
        this.setTitle("选择支付宝");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAccounts();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdrawals;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.tv_use_new_account)
    public void onClick() {
        startActivity(new Intent(activity, UseNewAccountActivity.class));
        MobclickAgent.onEvent(activity, "UseNewAccountActivity");
        ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
    }

    private void loadAccounts() {
        showLoading();
        clearParams();
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        // This is the same endpoint as the withdrawal submit in WithdrawalsCashActivity, which
        // sends type 2; here type 1 asks for the account list.
        putParam("type", "1");
        requestWithCallback(activity, "https://server.example/api/user/withdraw", getRequestParams(), new WithdrawalsAccountListCallback(this));
    }

    void showAlipayAccounts(AlipayAccountEntity alipayAccountEntity) {
        // A null entity or a null list leaves the current rows untouched, while an empty list
        // clears every row.
        if (alipayAccountEntity != null && alipayAccountEntity.getRe_info() != null) {
            // Clearing first keeps repeated loads from stacking duplicate rows.
            lyZhifubaoHistory.removeAllViews();
            for (int i = 0; i < alipayAccountEntity.getRe_info().size(); i++) {
                AlipayAccountBaseEntity acountEntity = alipayAccountEntity.getRe_info().get(i);
                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_alipay_account, null);
                TextView tvAccount = (TextView) itemView.findViewById(R.id.tv_account);
                ImageView imgGou = (ImageView) itemView.findViewById(R.id.img_gou);
                // Only the first row starts with the tick: with three accounts, row 0 shows it and
                // rows 1 and 2 hide theirs.
                if (i == 0) {
                    imgGou.setVisibility(View.VISIBLE);
                } else {
                    imgGou.setVisibility(View.GONE);
                }
                tvAccount.setText(acountEntity.getClient());
                itemView.setOnClickListener(new WithdrawalsAccountClickListener(this, imgGou, acountEntity));
                lyZhifubaoHistory.addView(itemView);
            }
        }
    }
}
