/*
 * Wraps a full-screen PopupWindow that is shown at the bottom of the screen, with a translucent
 * black backdrop and a custom animation. setContent must run first; show and dismiss do nothing
 * until it has.
 */
package com.dradezo.blackcard.functions.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.dradezo.blackcard.R;

/**
 * popup弹窗工具
 */
public class PopupHelper {

    private PopupWindow popupWindow;

    private View contentView;

    public PopupHelper() {

    }

    /**
     * 设置popup的视图
     */
    public void setContent(View view, boolean isCancelable) {
        // The window and its content view are fixed by the first call. Later calls keep the
        // original view and only reapply the focus, outside-touch, background and animation
        // settings.
        if (popupWindow == null) {

            this.contentView = view;

            // MATCH_PARENT in both directions makes the window cover the screen, so the
            // translucent background dims everything around the content.
            popupWindow = new PopupWindow(this.contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        popupWindow.setFocusable(true);

        // false表示不被取消，true则表示点击其它区域被取消
        popupWindow.setOutsideTouchable(isCancelable);

        // ARGB colour: alpha 0x77 over black, a partly transparent dim layer.
        ColorDrawable drawable = new ColorDrawable(Color.parseColor("#77000000"));
        popupWindow.setBackgroundDrawable(drawable);

        // R.style.PopupAnimation4是自定义的动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation4);


    }

    /**
     * 显示popup
     */
    public void show() {
        if (popupWindow != null)
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 隐藏popup
     */
    public void dismiss() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

}
