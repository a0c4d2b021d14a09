/*
 * Handles the reply to one news page request for a NewsFragment by writing straight into the
 * fragment's fields. On success it parses the page and either replaces or appends to newsList,
 * depending on isRefresh. It sets the pull mode according to whether more pages remain, then shows
 * either the list or the empty text.
 */
package com.dradezo.blackcard.functions.fragment;

import android.view.View;

import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.NewsEntity;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshBase;

/**
 * Handles a page of news. The progress is dismissed and isLoading is reset on both success and
 * error so another load can start.
 */
class NewsLoadCallback implements FormUploader.ResponseCallback {
    /**
     * The fragment whose list, adapter and flags this callback changes; it is held for as long as
     * the callback lives.
     */
    final NewsFragment fragment;

    NewsLoadCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        AppUtils.dismissProgress();
        fragment.isLoading = false;
        // Ends the refresh spinner before the content changes, so the list stops showing loading
        // even when the reply is empty.
        fragment.lvNews.onRefreshComplete();
        if (AppUtils.isNotEmpty(result)) {
            // A non-empty reply resets the mode to BOTH, so paging up works again after an earlier
            // empty page had limited it to pull-down.
            fragment.lvNews.setMode(PullToRefreshBase.Mode.BOTH);
            NewsEntity newsEntity = AppUtils.fromJson(NewsEntity.class, result);
            // An empty page means no more news, so only pull-down refresh stays available.
            if (newsEntity.getRe_info().size() == 0) {
                ToastUtils.showShortToast(fragment.context, "没有新闻了");
                fragment.lvNews.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            }
            // isRefresh picks replace or append. Example: with 10 items shown, a refresh that
            // returns 10 leaves 10, while a next-page load that returns 10 gives 20.
            if (fragment.isRefresh) {
                fragment.newsList.clear();
            }
            fragment.newsList.addAll(newsEntity.getRe_info());
        } else {
            // An empty reply string is treated as no data: nothing is parsed and only pull-down
            // refresh stays available.
            ToastUtils.showShortToast(fragment.context, "暂无新闻");
            fragment.lvNews.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
        // The adapter gets the list again even on an empty reply, so the view always matches the
        // current contents.
        fragment.adapter.setNewsList(fragment.newsList);
        // Visibility follows the whole held list, not this page, so an empty next page after 10
        // items still shows the list.
        if (fragment.newsList.size() != 0) {
            fragment.tvNoData.setVisibility(View.GONE);
            fragment.lvNews.setVisibility(View.VISIBLE);
        } else {
            fragment.tvNoData.setVisibility(View.VISIBLE);
            fragment.lvNews.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {
        AppUtils.dismissProgress();
        fragment.isLoading = false;
        fragment.lvNews.onRefreshComplete();
        // On error the list keeps its existing items; only a toast with the error text appears.
        ToastUtils.showShortToast(fragment.context, error);
    }
}
