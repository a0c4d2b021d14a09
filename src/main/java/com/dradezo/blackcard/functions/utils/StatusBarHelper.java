/*
 * Tints the status bar by adding a plain view, as tall as the status bar, to the top of the
 * window's decor view. The view starts hidden. setTranslucent switches the window's
 * translucent-status flag and shows or hides the view with it, and setTintResource or
 * setBackgroundImage set the view's background.
 */
package com.dradezo.blackcard.functions.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 状态栏着色: a view of status bar height laid over the top of the window's decor view.
 */
public class StatusBarHelper {

    private Activity activity;
    private View tintView;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
        // The decor view is a FrameLayout, so the tint view added last draws above the content,
        // and FrameLayout params with TOP gravity pin it to the top.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(activity));
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        tintView.setVisibility(View.GONE);
        decorView.addView(tintView);
    }

    /**
     * 显示/隐藏状态栏着色
     */
    public void setTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * 透明状态栏, 并显示着色
     */
    public void setTranslucent(boolean translucent) {
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The tint shows only while the status bar is translucent, so content is not covered while
        // the system draws its own bar.
        setTintEnabled(translucent);
    }

    /**
     * 状态栏着色资源
     */
    public void setTintResource(int res) {
        tintView.setBackgroundResource(res);
    }

    public void setBackgroundImage(int res) {
        setTintResource(res);
    }
}
