package com.prirara.cube.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager with a selectable page transition and a position-to-page-view map filled by the
 * adapter through putPageView.
 */
public class JazzyViewPager extends ViewPager {

    private final Map<Integer, View> pageViews = new HashMap<Integer, View>();

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        // Every effect except Tablet clears the transformer, which gives the plain slide.
        setPageTransformer(false, effect == TransitionEffect.Tablet ? new TabletTransformer() : null);
    }

    public void putPageView(View view, int position) {
        // A later view at the same position replaces the earlier one.
        pageViews.put(position, view);
    }

    public enum TransitionEffect {
        Standard, Tablet
    }

    /** Turns the pages around their vertical axis like the sides of a tablet. */
    private static class TabletTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Each page turns on the edge nearest the centre: the page to the left on its right
            // edge, the page to the right on its left edge.
            page.setPivotX(position < 0 ? page.getWidth() : 0);
            page.setPivotY(page.getHeight() / 2f);
            // Position is clamped to [-1, 1], so the turn stays within ±30°. A position of 0.5
            // gives 15°.
            page.setRotationY(Math.max(-1f, Math.min(1f, position)) * 30f);
        }
    }
}
