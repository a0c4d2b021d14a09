/*
 * Dialog that wraps any content view in a shared background layout and sets its window to 10/12 of
 * the display width each time it is shown.
 */
package com.dradezo.blackcard.functions.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dradezo.blackcard.R;

/**
 * 描述:通用dialog - 宽度为屏幕的10/12
 */
public class BaseDialog extends Dialog {
    private Context context;
    private int backgroundRes = R.drawable.shape_dialog_white_corner;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void show() {
        // The width is applied after super.show. For a 1080 px wide display, 1080 * 10 / 12 gives
        // 900 px.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Multiplying before dividing keeps the integer result exact for widths that divide evenly
        // by 12.
        lp.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * 10 / 12;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void setContentView(View view) {
        // Adds the given view inside ly_dialog of dialog_base, so every caller's content gets the
        // common frame from that layout.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_base, null);
        LinearLayout backgroundWrapper = (LinearLayout) contentView.findViewById(R.id.ly_dialog);
        backgroundWrapper.addView(view);
        super.setContentView(contentView);
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
}
