/*
 * Draws an on/off switch and routes taps. When a listener is set, performClick only reports the
 * requested direction, and the listener must commit it through setOpened. Without a listener,
 * performClick flips the state itself. The opened flag is the only state, and onDraw reads it for
 * both the track color and the knob side.
 */
package com.prirara.cube.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track with a round knob. A tap asks the listener (toggleToOn /
 * toggleToOff) and the listener decides the new state with setOpened; without a listener the tap
 * toggles the state directly.
 */
public class SwitchView extends View {

    private static final int COLOR_ON = 0xFF4BD763;
    private static final int COLOR_OFF = 0xFFE3E3E3;
    private static final int COLOR_KNOB = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain View is not clickable, so this is needed for a tap to reach performClick.
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        // invalidate schedules a redraw, so onDraw picks up the new track color and knob side.
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        if (listener == null) {
            setOpened(!opened);
        } else if (opened) {
            listener.toggleToOff(this);
        } else {
            listener.toggleToOn(this);
        }
        // super.performClick still fires any OnClickListener and the accessibility click event,
        // and its result is returned.
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Half the height is both the track's corner radius and the knob's radius, which gives
        // round ends; a view 40 px high gets radius 20.
        float radius = h / 2;
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(COLOR_KNOB);
        // The knob center sits one radius in from the right edge when on and from the left edge
        // when off; on a 100 x 40 view that is x = 80 or x = 20.
        float knobX = opened ? w - radius : radius;
        // The knob is 2 px smaller than the track's end, which leaves a thin ring of track color
        // around it.
        canvas.drawCircle(knobX, radius, radius - 2, paint);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}
