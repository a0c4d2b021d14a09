/*
 * Health card list screen that reloads from the mycard endpoint on every onResume, on each
 * pull-down, and when the adapter reports state 1 through StateListener; any other state only
 * hides loading. Each load swaps in a fresh cardList, which UserHealthCardListCallback fills from
 * the reply. initView sets the list mode and the refresh listener and creates the adapter with
 * this screen as its card listener. Unlike the bill list, the first load comes from onResume, not
 * initView.
 */
package com.dradezo.blackcard.functions.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.adapter.UserHealthCardListAdapter;
import com.dradezo.blackcard.functions.callback.StateListener;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UserHealthCardBaseEntity;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshBase;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的健康卡 列表
 */
public class UserHealthCardListActivity extends BaseActivity implements StateListener, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.lv_user_card)
    PullToRefreshListView lvUserCard;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Replaced, not cleared, on each load, so any code still holding the old list keeps the old
     * contents.
     */
    List<UserHealthCardBaseEntity> cardList = new ArrayList<>();
    UserHealthCardListAdapter adapter;
    /**
     * True during a pull-down, and loadCards then skips the progress dialog.
     */
    boolean isRefreshing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        setTitle("我的健康卡");
    }

    @Override
    protected void initView() {
        lvUserCard.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        lvUserCard.setOnRefreshListener(this);
        adapter = new UserHealthCardListAdapter(activity);
        // Registers this screen as the adapter's StateListener.
        adapter.setCardListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_health_card_list;
    }

    @Override
    protected void initData() {

    }

    private void loadCards() {
        if (!isRefreshing) showProgress();
        // 每次重新加载都换一个新列表, 回调会把结果追加进去
        cardList = new ArrayList<>();
        clearParams();
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        requestWithCallback(activity, "http://api.cardapp.example/api/user/mycard", getRequestParams(), new UserHealthCardListCallback(this));
    }

    @Override
    public void onRequestStart() {
        // Called through StateListener before a card request is sent, and it shows progress for
        // that request.
        showProgress();
    }

    @Override
    public void onStateChanged(int state) {
        // Example: state 1 reloads the list, while 0 or any other value only hides loading.
        if (1 == state) loadCards();
        else hideLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the front, including the first time it is
        // shown.
        loadCards();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        isRefreshing = true;
        loadCards();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void markChecked() {
        checked = false;
    }
}
