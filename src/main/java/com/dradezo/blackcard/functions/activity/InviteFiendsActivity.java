/*
 * Screen that shares an invitation over one of three channels or calls a service number. initView
 * starts loadInvitation, which shows a loading state and sends a request whose reply goes to
 * InviteInfoCallback. shareTo does nothing but show a toast while invitationInfo is null.
 * Otherwise it builds a share link from the invitation URL and the current user id. The four
 * clickable layouts all route to onClick, which picks the action by view id.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.InvitationInfoEntity;
import com.dradezo.blackcard.functions.utils.share.ShareContent;
import com.dradezo.blackcard.functions.utils.share.ShareHelper;
import com.prirara.cube.utils.ToastUtils;

/**
 * Function: 邀请好友 <br/>
 */
public class InviteFiendsActivity extends BaseActivity {

    @BindView(R.id.tv_invite_promt)
    TextView tvInvitePromt;
    /**
     * Null until assigned elsewhere; shareTo checks it before every share because it reads
     * getRe_info() from it.
     */
    InvitationInfoEntity invitationInfo;
    String inviteCode;
    private ShareHelper shareDialog;

    @Override
    protected void initTitle() {
        setTitleBackground(getResources().getColor(R.color.theme_color));
        setTitle("健康黑卡");
    }

    @Override
    protected void initView() {
        onFinished();
        loadInvitation();
    }

    private void onFinished() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void initData() {
    }

    private void shareTo(String flag) {
        // A click that arrives before the invitation data is present only shows a short toast and
        // returns.
        if (invitationInfo == null) {
            ToastUtils.showShortToast(activity, "数据异常");
            return;
        }
        // A new ShareHelper is built on every share and replaces the previous one held in
        // shareDialog.
        shareDialog = new ShareHelper(activity);
        // The link is the invitation URL, a slash, then AppUtils.userId; for example, a URL ending
        // in /invite with user id 42 gives a link ending in /invite/42.
        shareDialog.shareTo(flag, new ShareContent("邀请好友",
                inviteCode,
                invitationInfo.getRe_info().getUrl() + "/" + AppUtils.userId, "", R.raw.ic_launcher));
    }

    @OnClick({R.id.ly_invite_weixinquan, R.id.ly_invite_weixinfriend,
            R.id.ly_invite_qqfriend, R.id.ly_invite_contact})
    public void onClick(View view) {
        // The three share layouts pass a fixed channel flag to shareTo; the contact layout does
        // not share at all.
        switch (view.getId()) {
            case R.id.ly_invite_weixinquan:
                shareTo("CIRCLE"); //微信朋友圈
                break;
            case R.id.ly_invite_weixinfriend:
                shareTo("WX"); //微信朋友
                break;
            case R.id.ly_invite_qqfriend:
                shareTo("qq");
                break;
            case R.id.ly_invite_contact:
                // Calls AppUtils.callService with a fixed number instead of opening a share.
                AppUtils.callService(activity, "021-00000000");
                break;
        }
    }

    /**
     * Function: 获取邀请信息<br/>
     */
    private void loadInvitation() {
        // The loading state is shown before the parameters are rebuilt and the request is sent
        // with InviteInfoCallback.
        showLoading();
        clearParams();
        requestWithCallback(activity, "http://api.service.example/api/user/invitation",
                getRequestParams(), new InviteInfoCallback(this));
    }
}
