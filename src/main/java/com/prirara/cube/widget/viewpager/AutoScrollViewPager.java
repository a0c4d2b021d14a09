/*
 * Advances the pager on a repeating timer. startAutoScroll posts scrollTask after interval
 * milliseconds, and the task reposts itself on each run until stopAutoScroll or detaching from the
 * window removes it.
 */
package com.prirara.cube.widget.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;

/**
 * JazzyViewPager that moves to the next page every interval milliseconds once startAutoScroll
 * is called, wrapping to the first page after the last one.
 */
public class AutoScrollViewPager extends JazzyViewPager {

    private long interval = 3000;
    private double autoScrollDurationFactor = 1.0;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no adapter or fewer than two pages nothing moves, but the task still reposts,
            // so it resumes once more pages exist.
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                // With 4 pages, moving on from page 3 gives next = 4, which is not below the
                // count, so the pager wraps to 0.
                setCurrentItem(next < adapter.getCount() ? next : 0, true);
            }
            // interval is read on every run, so setInterval takes effect after the current wait.
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setAutoScrollDurationFactor(double autoScrollDurationFactor) {
        this.autoScrollDurationFactor = autoScrollDurationFactor;
    }

    public void startAutoScroll() {
        // Removing first keeps repeated starts from running several chains of the task at once.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        removeCallbacks(scrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This stops the self-reposting task so it does not keep running for a detached view.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
