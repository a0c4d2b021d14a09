/*
 * Shows a two-button confirm dialog built from the dialg_confirm layout, but only while the
 * activity is alive. The last dialog is kept in a field so dismiss can close it later. The
 * caller's listeners go straight onto the buttons, and nothing here closes the dialog on a click,
 * so those listeners must call dismiss themselves.
 */
package com.dradezo.blackcard.functions.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.widget.BaseDialog;

public class ConfirmDialogHelper {

    /**
     * Holds only the most recently created dialog; a second showConfirm replaces the reference to
     * the first.
     */
    private BaseDialog dialog;

    public void showConfirm(Activity activity, String title, String desc, String rightText, String leftText,
                            View.OnClickListener rightListener, View.OnClickListener leftListener, boolean isCancelable) {

        //如果activity还活着的话
        if (activity != null && !activity.isFinishing()) {
            // For a null or finishing activity no dialog is built, and dismiss then acts on any
            // earlier dialog or does nothing.
            dialog = new BaseDialog(activity, R.style.MyDialogStyle);

            View v = LayoutInflater.from(activity).inflate(R.layout.dialg_confirm, null);

            TextView titleTv = (TextView) v.findViewById(R.id.tv_title);
            LinearLayout titleLayout = (LinearLayout) v.findViewById(R.id.ly_title);
            TextView descTv = (TextView) v.findViewById(R.id.tv_desc);
            TextView leftDoTv = (TextView) v.findViewById(R.id.tv_left_do);
            TextView rightDoTv = (TextView) v.findViewById(R.id.tv_right_do);

            // An empty title hides the whole title row, not just its text.
            if (AppUtils.isNotEmpty(title)) {
                titleTv.setText(title);
            } else {
                titleLayout.setVisibility(View.GONE);
            }

            descTv.setText(desc);
            leftDoTv.setText(leftText);
            rightDoTv.setText(rightText);

            leftDoTv.setOnClickListener(leftListener);
            rightDoTv.setOnClickListener(rightListener);

            dialog.setContentView(v);
            // Whether the dialog can be closed without pressing a button is left to the caller.
            dialog.setCancelable(isCancelable);
            dialog.show();
        }

    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
