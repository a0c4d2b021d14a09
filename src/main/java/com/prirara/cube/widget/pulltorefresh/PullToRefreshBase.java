/*
 * Places a content view, made by the subclass, between a hidden header label and a hidden footer
 * label, and turns vertical drags at the content's edges into refresh requests.
 * onInterceptTouchEvent records a gesture's start and takes the gesture over once it passes the
 * touch slop in a direction the Mode allows, with the content at that edge. onTouchEvent then
 * updates the header, and on release compares the drag distance with a dp threshold. The
 * refreshing flag blocks new gestures and pull-up starts until onRefreshComplete clears it and
 * hides both labels.
 */
package com.prirara.cube.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical layout holding a header text, the refreshable view and a footer text. Dragging down
 * at the top of the content (or up at its end) further than a threshold starts a refresh and
 * tells the OnRefreshListener2; onRefreshComplete hides the header/footer again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * This is the drag distance, in dp, that a release must exceed to start a refresh; the
     * constructor converts it to pixels once.
     */
    private static final int THRESHOLD_DP = 60;

    private final T refreshableView;
    private final TextView headerView;
    private final TextView footerView;
    /**
     * This is the minimum movement in pixels before a drag counts as a pull rather than a tap or a
     * scroll inside the content.
     */
    private final int touchSlop;
    private final float threshold;

    private Mode mode = Mode.PULL_DOWN_TO_REFRESH;
    private OnRefreshListener2<T> listener;
    /**
     * Set while a refresh runs; every gesture is passed through until onRefreshComplete clears it.
     */
    private boolean refreshing;
    /**
     * True once the current gesture is taken over; onInterceptTouchEvent then returns true and
     * onTouchEvent handles the rest of the gesture.
     */
    private boolean dragging;
    private boolean pullingDown;
    /**
     * This is the Y of the down event, the origin of every drag distance in the gesture.
     */
    private float startY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = THRESHOLD_DP * context.getResources().getDisplayMetrics().density;
        headerView = createLabel(context, "下拉刷新");
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This is called from the base constructor, so a subclass's implementation runs before
        // that subclass's own field initializers and should rely only on its arguments.
        refreshableView = createRefreshableView(context, attrs);
        // Zero height with weight 1 lets the content take all the height the two labels leave.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        footerView = createLabel(context, "正在加载...");
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView createLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        label.setPadding(0, padding, 0, padding);
        label.setText(text);
        // Labels start hidden and show only while pulling or refreshing.
        label.setVisibility(GONE);
        return label;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the content is scrolled to its top, so a drag down means "refresh". */
    protected abstract boolean isReadyForPullDown();

    /** True when the content is scrolled to its end, so a drag up means "load more". */
    protected abstract boolean isReadyForPullUp();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /**
     * The owner must call this when its work ends, or refreshing stays true and every later pull
     * is ignored.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        headerView.setVisibility(GONE);
        footerView.setVisibility(GONE);
    }

    /** Starts a pull-up refresh, e.g. when the list was scrolled to its last item. */
    protected final void startPullUpRefresh() {
        // This guards against a second start while one is running, since a scroll callback may
        // call it repeatedly.
        if (refreshing || !mode.canPullUp())
            return;
        refreshing = true;
        footerView.setVisibility(VISIBLE);
        if (listener != null)
            listener.onPullUpToRefresh(this);
    }

    /**
     * No mode check is needed here, because onTouchEvent calls this only for a downward drag,
     * which was taken over only if the mode allows pulling down.
     */
    private void startPullDownRefresh() {
        refreshing = true;
        headerView.setText("正在刷新...");
        headerView.setVisibility(VISIBLE);
        if (listener != null)
            listener.onPullDownToRefresh(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves every event to the content, so it scrolls normally during a
        // refresh or when pulling is disabled.
        if (refreshing || mode == Mode.DISABLED)
            return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                // The down event always goes to the content, and each new gesture starts untaken.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                // dy is positive when the finger moved down. With a slop of 8 px, a move of 10 px
                // down while the content is at its top takes over the gesture, provided the mode
                // allows pulling down.
                if (dy > touchSlop && mode.canPullDown() && isReadyForPullDown()) {
                    dragging = true;
                    pullingDown = true;
                } else if (dy < -touchSlop && mode.canPullUp() && isReadyForPullUp()) {
                    dragging = true;
                    pullingDown = false;
                }
                break;
        }
        // Once this returns true, the framework sends the rest of the gesture to onTouchEvent and
        // a cancel to the child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging)
            return false;
        float dy = event.getY() - startY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (pullingDown) {
                    // Only a downward pull shows the header, and its text switches once the drag
                    // passes the threshold; an upward pull shows nothing until release.
                    headerView.setText(dy > threshold ? "松开刷新" : "下拉刷新");
                    headerView.setVisibility(VISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With 60 dp at density 2, the threshold is 120 px, so a release 130 px below the
                // start refreshes, while one at 100 px only hides the header.
                if (pullingDown && dy > threshold) {
                    startPullDownRefresh();
                } else if (!pullingDown && -dy > threshold) {
                    startPullUpRefresh();
                } else {
                    // The drag was too short, so the header goes away and no refresh starts.
                    headerView.setVisibility(GONE);
                }
                return true;
        }
        return true;
    }

    /**
     * DISABLED makes onInterceptTouchEvent pass every event through, and BOTH allows both
     * directions.
     */
    public enum Mode {
        DISABLED, PULL_DOWN_TO_REFRESH, PULL_UP_TO_REFRESH, BOTH;

        boolean canPullDown() {
            return this == PULL_DOWN_TO_REFRESH || this == BOTH;
        }

        boolean canPullUp() {
            return this == PULL_UP_TO_REFRESH || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
