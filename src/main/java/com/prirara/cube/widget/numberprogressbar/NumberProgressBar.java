/*
 * Draws a horizontal bar as a reached part, the percentage text and an unreached part, all laid
 * out in onDraw from the current progress. setProgress accepts 0 to 100 and posts a redraw. One
 * Paint is reused for both bar colors and the text.
 */
package com.prirara.cube.widget.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar (0-100) with the "N%" text drawn at the end of the reached part.
 */
public class NumberProgressBar extends View {

    private static final int MAX = 100;
    private static final int REACHED_COLOR = 0xFFFF3D7F;
    private static final int UNREACHED_COLOR = 0xFFCCCCCC;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text size is 10 scaled pixels, so it follows the user's font-size setting.
        paint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Values outside 0-100 are ignored. May be called from any thread. */
    public void setProgress(int progress) {
        if (progress >= 0 && progress <= MAX) {
            this.progress = progress;
            // postInvalidate rather than invalidate is what lets this be called off the UI thread.
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        // The space on each side of the text is half the average character width; a "50%"
        // measuring 30 px gets 30 / 3 / 2 = 5 px.
        float gap = textWidth / text.length() / 2;
        // The bar length is what remains after padding, the text and both gaps, so reached part,
        // text and unreached part together fill the width.
        float barWidth = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * gap;
        float centerY = getHeight() / 2f;
        float barHeight = getHeight() / 6f;

        float left = getPaddingLeft();
        // At 50 of 100 on a 200 px bar, the reached part ends 100 px after the left padding.
        float reachedEnd = left + barWidth * progress / MAX;
        paint.setColor(REACHED_COLOR);
        if (progress > 0)
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, paint);
        float textStart = reachedEnd + gap;
        // Shifting by half of descent plus ascent centers the glyphs vertically on centerY.
        canvas.drawText(text, textStart, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(UNREACHED_COLOR);
        float unreachedStart = textStart + textWidth + gap;
        float right = getWidth() - getPaddingRight();
        // The unreached part is skipped when the text already reaches the right padding, as at 100
        // percent.
        if (unreachedStart < right)
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, paint);
    }
}
