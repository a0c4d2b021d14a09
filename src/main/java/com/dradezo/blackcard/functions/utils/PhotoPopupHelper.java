/*
 * Builds a bottom popup for choosing a photo source: album, camera, cancel and the surrounding
 * container each call a caller-supplied listener. showPhotoPopup only builds the popup; show must
 * be called to display it. show and dismiss do nothing until a popup has been built.
 */
package com.dradezo.blackcard.functions.utils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradezo.blackcard.R;

/**
 * 图片popup弹窗
 */
public class PhotoPopupHelper {
    private PopupHelper popup;

    /**
     * 显示pop
     */
    public void showPhotoPopup(Context context, View.OnClickListener photoListener, View.OnClickListener cameraListener,
                               View.OnClickListener cancelListener, View.OnClickListener containerListener) {

        View popView = View.inflate(context, R.layout.pop_photo_user_head, null);
        RelativeLayout layout = (RelativeLayout) popView.findViewById(R.id.rlyt_pop_container);

        TextView photoTv = (TextView) popView.findViewById(R.id.tv_pop_photo_album);
        TextView cameraTv = (TextView) popView.findViewById(R.id.tv_pop_photo_camera);
        TextView cancelTv = (TextView) popView.findViewById(R.id.tv_pop_photo_cancel);

        photoTv.setOnClickListener(photoListener);
        cameraTv.setOnClickListener(cameraListener);
        cancelTv.setOnClickListener(cancelListener);
        layout.setOnClickListener(containerListener);

        // Each call creates a new PopupHelper and drops the previous one, so dismiss reaches only
        // the newest popup.
        popup = new PopupHelper();
        // true lets touches outside the content close the popup.
        popup.setContent(popView, true);

    }


    /**
     * 显示popup
     */
    public void show() {
        if (popup != null)
            popup.show();
    }

    /**
     * 不显示popup
     */
    public void dismiss() {
        if (popup != null)
            popup.dismiss();
    }

}
