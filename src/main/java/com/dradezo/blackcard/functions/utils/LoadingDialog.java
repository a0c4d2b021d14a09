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
     * One dialog is shared across the app; it keeps the activity it was built with until dismiss
     * is called or another activity shows it.
     */
    private static Dialog dialog;

    public static void show(Activity activity){

        if(activity == null || activity.isFinishing())
            return;

        // The dialog is reused only by the activity it was built for; one left by another activity
        // is closed (unless that window is already gone) and replaced.
        if(dialog != null && dialog.getOwnerActivity() != activity){
            if(!dialog.getOwnerActivity().isDestroyed())
                dialog.dismiss();
            dialog = null;
        }
        if(dialog == null){
            dialog = new Dialog(activity, R.style.MyDialogStyle);
            dialog.setOwnerActivity(activity);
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
