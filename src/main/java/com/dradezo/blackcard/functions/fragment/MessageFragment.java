/*
 * Shows a paged list of push messages for the signed-in user, loads the pages from the server and
 * reports counts to the host activity. A load starts in three cases: the visibility hint fires
 * while the list is empty or the user has changed, a pull-down reloads page 1, or a pull-up asks
 * for the next page. The refreshing flag records whether the current load starts over (true) or
 * fetches a further page (false). With no user id, the offline prompt is shown instead, and
 * tapping it opens the login screen. The host activity is taken as the count listener in onAttach.
 */
package com.dradezo.blackcard.functions.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.activity.LoginActivity;
import com.dradezo.blackcard.functions.adapter.MessageInfoAdapter;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.PushMessageBaseEntity;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshBase;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {

    /**
     * Filled by the generated view binder when ButterKnife.bind runs.
     */
    @BindView(R.id.lv_message)
    PullToRefreshListView lvMessage;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_off_line)
    TextView tvOffLine;

    MessageInfoAdapter adapter;

    List<PushMessageBaseEntity> messages = new ArrayList<>();
    boolean refreshing = true;

    OnMessageCountListener callback;

    public interface OnMessageCountListener {
        void onMessageCount(int messageCount);
    }

    /**
     * Page numbers start at 1. A pull-down resets this to 1, and a pull-up raises it before each
     * request.
     */
    int page = 1;

    /**
     * Holds the user id of the most recent load. setUserVisibleHint compares it with the current
     * id to reload after the account changes.
     */
    private String lastUserId;
    boolean isLoading = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        adapter = new MessageInfoAdapter(activity);
        adapter.setItems(messages);

        lvMessage.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // BOTH turns on the pull-down and pull-up gestures, which reach onPullDownToRefresh and
        // onPullUpToRefresh through the listener set next.
        lvMessage.setMode(PullToRefreshBase.Mode.BOTH);
        lvMessage.setOnRefreshListener(this);
    }

    private void loadPage(int page) {
        // With no user id the offline prompt is shown and the host is given a message count
        // of 0 instead of loading.
        if (!AppUtils.isNotEmpty(AppUtils.userId)) {
            tvOffLine.setVisibility(View.VISIBLE);
            callback.onMessageCount(0);
            // Ends the pull animation here, because no request will finish it.
            lvMessage.onRefreshComplete();
            return;
        }

        tvOffLine.setVisibility(View.GONE);

        lastUserId = AppUtils.userId;
        // While this load runs, the visibility hook starts no other; pull-to-refresh still does.
        isLoading = true;

        // Clearing first keeps keys from an earlier page request out of this one.
        clearParams();

        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        putParam("page", page);

        AppComponents.getInstance().getHttpHelper().request(activity, "https://api.example/api/user/push_msg", getParams(), new MessageLoadCallback(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 only when the fragment becomes visible, no load is marked as
        // running, and either no messages are held or the signed-in user differs from the last one
        // loaded. For example, if lastUserId is "a" and the current id is "b", a reload starts.
        if (isVisibleToUser
                && (messages == null | messages.size() == 0 || !lastUserId.equals(AppUtils.userId))
                && !isLoading) {
            refreshing = true;
            this.page = 1;
            loadPage(page);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        refreshing = true;
        // The assignment inside the call resets the field and passes 1 in a single step.
        loadPage(page = 1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Setting refreshing to false marks this load as adding a further page rather than
        // starting over.
        refreshing = false;
        // The page counter moves forward before the request, e.g. page 2 becomes 3; a failed
        // request moves it back.
        loadPage(++page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick(R.id.tv_off_line)
    public void onClick() {
        startActivity(new Intent(activity, LoginActivity.class));
        // Records an analytics event named for the login screen each time the prompt is tapped.
        MobclickAgent.onEvent(activity, "LoginActivity");

        // Applies the push-left transition to the activity after the login screen is started.
        ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnMessageCountListener, or this cast throws
        // ClassCastException.
        callback = (OnMessageCountListener) activity;
    }
}
