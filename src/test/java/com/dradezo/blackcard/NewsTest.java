/*
 * Drives the news tab end to end: helpers fake finger drags on the pull-to-refresh list and wait
 * for a given row count, and the single test pages the feed through 10, 20 and 25 rows, pulls down
 * to reset it, then opens an article. Each drag ends by idling the main looper so the list reacts
 * before the next assertion. A page that adds nothing switches the list to pull-down only, and a
 * refresh from the top restores both directions.
 */
package com.dradezo.blackcard;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.dradezo.blackcard.functions.activity.MainActivity;
import com.dradezo.blackcard.functions.activity.WebActivity;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshBase;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends AppTestCase {

    /** A finger drag over the pull-to-refresh list, from one height to another. */
    static void drag(View list, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Four samples: down at fromY, a move halfway, a move to toY, and the lift at toY;
        // drag(list, 300, 20) touches 300, 160, 20, 20, an upward drag.
        float[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // All events share one down time t and are spaced 20 ms apart, so the list sees them
            // as a single gesture; x stays at 100.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls to the last row and drags up, as a user asks for the next page. */
    static void pullUp(PullToRefreshListView list) {
        ListView rows = list.getRefreshableView();
        // Selecting the last row puts the list at its bottom, which the upward drag needs to count
        // as a pull-up rather than a scroll.
        rows.setSelection(rows.getCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        drag(list, 300, 20);
    }

    static void awaitRows(final ListView rows, final int count) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter check keeps a list that has not loaded yet from matching.
                return rows.getAdapter() != null && rows.getCount() == count;
            }
        });
    }

    @Test
    public void newsTab_listsPagesRefreshesAndOpensTheArticle() {
        MainActivity main = launch(MainActivity.class);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        click(main, R.id.ry_news_menu);
        assertEquals("新闻", text(main, R.id.tv_title));
        PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.lv_news);
        ListView rows = list.getRefreshableView();
        awaitRows(rows, 10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(shownTexts(rows.getChildAt(0)).get(0).startsWith("健康资讯第1期："));

        pullUp(list);
        awaitRows(rows, 20);
        pullUp(list);
        // The third page holds only 5 rows, so the total reaches 25, not 30.
        awaitRows(rows, 25);
        pullUp(list);
        // One more pull-up adds nothing: the count stays 25 and the mode drops to pull-down only.
        awaitToast("没有新闻了");
        assertEquals(25, rows.getCount());
        assertEquals(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH, list.getMode());

        rows.setSelection(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Dragging down from the top row refreshes, reloading just the first 10 rows and
        // re-enabling pull-up.
        drag(list, 20, 400);
        awaitRows(rows, 10);
        assertEquals(PullToRefreshBase.Mode.BOTH, list.getMode());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        rows.getChildAt(1).performClick();
        Activity web = next(main);
        assertTrue(web instanceof WebActivity);
        assertEquals("新闻详情", text(web, R.id.tv_title));
        WebView view = (WebView) web.findViewById(R.id.webView);
        // Row 1 is the second article, so the detail screen loads /news/2 from the local test
        // server.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/news/2", shadowOf(view).getLastLoadedUrl());
    }
}
