/*
 * Shows a pull-to-refresh list of news pages fetched from the server. Page 1 loads when the
 * fragment becomes visible with an empty list and no load in progress. Pulling down reloads page
 * 1, and pulling up requests the next page. Every load goes through loadNews, which passes this
 * fragment to NewsLoadCallback. newsList, isRefresh and isLoading are package-visible, while page
 * is private.
 */
package com.dradezo.blackcard.functions.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.adapter.NewsInfoAdapter;
import com.dradezo.blackcard.functions.entity.NewsBaseEntity;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshBase;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.lv_news) PullToRefreshListView lvNews;
    @BindView(R.id.tv_no_data) TextView tvNoData;

    NewsInfoAdapter adapter;
    List<NewsBaseEntity> newsList = new ArrayList<>();

    /**
     * Page numbers start at 1, and a pull-up increments before requesting: from page 1, the first
     * pull-up asks for page 2.
     */
    private int page = 1;
    boolean isRefresh = true;
    boolean isLoading = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView() {

        adapter = new NewsInfoAdapter(context);
        adapter.setNewsList(newsList);
        lvNews.setAdapter(adapter);

        // BOTH lets the list call both onPullDownToRefresh and onPullUpToRefresh on this fragment.
        lvNews.setMode(PullToRefreshBase.Mode.BOTH);
        lvNews.setOnRefreshListener(this);

    }

    @Override
    protected void initData() {
    }

    private void loadNews(int page) {

        showLoading();
        // isLoading is set before the request, so setUserVisibleHint cannot start a second
        // first-page load while this one is pending.
        isLoading = true;
        clearParams();
        putParam("page", page);

        AppComponents.getInstance().getHttpHelper().request(context, "http://api.service.example/api/user/news", getParams(), new NewsLoadCallback(this));

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        isRefresh = true;
        page = 1;
        loadNews(this.page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        isRefresh = false;
        page++;
        loadNews(this.page);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && (newsList == null || newsList.size() == 0) && !isLoading) {
            // This requests page 1 without resetting page or isRefresh. For example, after
            // pull-ups to page 3, this reload asks for page 1 while page still holds 3.
            loadNews(1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding goes through NewsFragment$$ViewBinder, which sets lvNews and tvNoData from the
        // view returned by super.onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }
}
