package com.dradezo.blackcard.functions.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.dradezo.blackcard.R;

/**
 * 加载
 */

public class LoadingDialog {

    /**
     * One dialog is shared across the app, and it keeps the activity it was built with until
     * dismiss is called.
     */
    private static Dialog dialog;

    public static void show(Activity activity){

        if(activity == null || activity.isFinishing())
            return;

        // While the dialog exists it is reused, even when show is called from another activity.
        if(dialog == null){
            dialog = new Dialog(activity, R.style.MyDialogStyle);
            View view = LayoutInflater.from(activity).inflate(R.layout.progress_loading, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
        }
        if(!activity.isFinishing()){
            dialog.show();
        }
    }

    public static void dismiss(){
        if(dialog != null){
            dialog.dismiss();
            // Clearing the field makes the next show build a new dialog for the current activity.
            dialog = null;
        }
    }
}
