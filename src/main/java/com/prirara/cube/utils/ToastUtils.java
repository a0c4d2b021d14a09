/*
 * Shows centered short or long toasts through one shared Toast, created on first use and reused
 * afterwards. Null or empty messages are ignored.
 */
package com.prirara.cube.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {


    private static Toast toast;

    public static void showShortToast(Context context, String toastContent) {
        showToast(context, toastContent, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String toastContent) {
        showToast(context, toastContent, Toast.LENGTH_LONG);
    }

    private static void showToast(Context context, final String toastContent, int length) {
        if (toastContent != null && !"".equals(toastContent)) {
            if (toast == null) {
                // The application context, so the kept toast holds no activity.
                toast = Toast.makeText(context.getApplicationContext(), toastContent, length);
            }
            // On reuse, the text and duration from the first makeText call would otherwise stay,
            // so both are set on every call.
            toast.setText(toastContent);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(length);
            toast.show();
        }
    }

}
