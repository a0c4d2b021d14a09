package com.dradezo.blackcard.functions.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.widget.BaseDialog;

public class WebDialogUtil {

    /**
     * Shows the dialog and returns it, so the caller can close it.
     */
    public static BaseDialog showWebDialog(Activity activity) {
        BaseDialog dialog = new BaseDialog(activity, R.style.MyDialogStyle);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_web, null);
        dialog.setContentView(v);
        dialog.show();
        return dialog;
    }
}
