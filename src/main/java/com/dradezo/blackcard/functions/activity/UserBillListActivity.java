/*
 * Bill list screen. initView sets up pull-down refresh, creates the adapter and sends the first
 * mybill request. Each pull-down sends the request again through loadBills, and
 * UserBillListCallback handles every reply. billList, adapter and isRefreshing are
 * package-visible, which opens them to that callback in the same package.
 */
package com.dradezo.blackcard.functions.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.adapter.UserBillAdapter;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UserBillBaseEntity;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshBase;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账单 列表
 */
public class UserBillListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.ly_bill)
    PullToRefreshListView lyBill;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Starts empty; nothing in this class adds to it.
     */
    List<UserBillBaseEntity> billList = new ArrayList<>();
    UserBillAdapter adapter;
    /**
     * True during a pull-down refresh, and it suppresses the progress dialog because the list
     * shows its own refresh indicator.
     */
    boolean isRefreshing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        setTitle("我的账单");
    }

    @Override
    protected void initView() {
        // Only pulling down is enabled, which matches the empty onPullUpToRefresh.
        lyBill.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        lyBill.setOnRefreshListener(this);
        adapter = new UserBillAdapter(activity);
        // The first load is sent here, after the listener and adapter above are set.
        loadBills();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_bill_list;
    }

    @Override
    protected void initData() {

    }

    private void loadBills() {
        // A first load shows the progress dialog, while a pull-down refresh skips it.
        if (!isRefreshing) showProgress();
        clearParams();
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        requestWithCallback(activity, "http://api.cardapp.example/api/user/mybill", getRequestParams(), new UserBillListCallback(this));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Set before loadBills so that the call skips the progress dialog.
        isRefreshing = true;
        loadBills();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void markChecked() {
        checked = false;
    }
}
