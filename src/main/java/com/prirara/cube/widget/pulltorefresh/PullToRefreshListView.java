/*
 * Supplies a ListView as the refreshable content and answers the edge checks that
 * PullToRefreshBase makes before taking over a drag. A pull-up refresh also starts without a drag,
 * whenever scrolling settles with the last item visible. The base class's refreshing flag keeps
 * repeated stops from starting it twice.
 */
package com.prirara.cube.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * PullToRefreshBase around a ListView; scrolling to the last item also starts a pull-up refresh.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int count = view.getCount();
                // This acts only when scrolling settles, so a fling toward the end triggers once
                // it stops, and an empty list never triggers here.
                if (scrollState == SCROLL_STATE_IDLE && count > 0
                        && view.getLastVisiblePosition() == count - 1) {
                    startPullUpRefresh();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView listView = getRefreshableView();
        // An empty list counts as being at its top, so a pull down still works to load the first
        // data.
        if (listView.getCount() == 0)
            return true;
        View first = listView.getChildAt(0);
        // The first item must be the first shown, and its top must not be scrolled under the top
        // padding; a missing child counts as ready.
        return listView.getFirstVisiblePosition() == 0
                && (first == null || first.getTop() >= listView.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullUp() {
        ListView listView = getRefreshableView();
        int count = listView.getCount();
        if (count == 0)
            return true;
        // The last item must be the last shown, and its bottom must lie inside the bottom padding,
        // meaning it is fully visible.
        View last = listView.getChildAt(listView.getChildCount() - 1);
        return listView.getLastVisiblePosition() == count - 1
                && (last == null || last.getBottom() <= listView.getHeight() - listView.getPaddingBottom());
    }
}
