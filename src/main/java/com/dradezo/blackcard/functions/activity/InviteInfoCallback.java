/*
 * Receives the result of the invitation-info request for InviteFiendsActivity. On success it hides
 * loading, parses the JSON into InvitationInfoEntity and shows the text of re_info as the invite
 * code. On error it hides loading, shows the message in a toast and closes the screen with an
 * animation.
 */
package com.dradezo.blackcard.functions.activity;

import android.text.Html;

import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.InvitationInfoEntity;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class InviteInfoCallback implements FormUploader.ResponseCallback {
  final InviteFiendsActivity activity;

  InviteInfoCallback(InviteFiendsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    activity.hideLoading();
    activity.invitationInfo = AppUtils.fromJson(InvitationInfoEntity.class, response);
    // toString drops the markup, so "<b>AB12</b>" yields "AB12".
    activity.inviteCode = Html.fromHtml(activity.invitationInfo.getRe_info().getText()).toString();
    activity.tvInvitePromt.setText(activity.inviteCode);
  }

  @Override
  public void onError(String message) {
    activity.hideLoading();
    ToastUtils.showShortToast(activity.activity, message);
    activity.finishWithAnimation();
  }
}
