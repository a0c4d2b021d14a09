/*
 * Builds the account settings screen: account rows, a push-notification switch, the installed
 * version, and entries for web pages, update check, cache clearing and logout.
 * BaseActivity.onCreate inflates the layout and, once binding succeeds, calls initTitle and then
 * initView, which adapts the screen to whether a user token is present. Row taps all reach
 * onClick, which branches on the view id. For a logged-in user, switching push goes through
 * updatePushStatus, which fills the shared request parameters and posts them with a
 * PushSwitchCallback.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UpdateEntity;
import com.dradezo.blackcard.functions.entity.UserInfoEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.CacheUtils;
import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;
import com.dradezo.blackcard.functions.widget.UpdateManager;
import com.prirara.cube.utils.AppInfoUtils;
import com.prirara.cube.utils.ToastUtils;
import com.prirara.cube.widget.SwitchView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 描述：个人设置
 */
public class AccountSettingActivity extends BaseActivity {
    //开关切换标识
    private static final int SET = 1;
    /**
     * These values are sent as the status parameter in updatePushStatus: SET (1) when the switch
     * is turned on, CANCEL (2) when it is turned off.
     */
    private static final int CANCEL = 2;

    /**
     * Filled by ButterKnife in BaseActivity.onCreate before initView runs, so initView can use
     * them directly.
     */
    @BindView(R.id.switch_message) SwitchView switchMessage;
    @BindView(R.id.tv_quit_out) TextView tvQuitOut;
    @BindView(R.id.tv_change_password) TextView tvChangePassword;
    @BindView(R.id.ly_change_password) LinearLayout lyChangePassword;
    @BindView(R.id.tv_change_password_line) TextView tvChangePasswordLine;
    @BindView(R.id.tv_now_vertion) TextView tvNowVertion;

    @Override
    protected void initTitle() {
        setTitle("帐户设置");
    }

    @Override
    protected void initView() {
        // An empty token marks a guest: the password row, its divider and the quit button are
        // hidden, and the title is shortened, overwriting the one initTitle set just before.
        if (!AppUtils.isNotEmpty(AppUtils.userToken)) {
            lyChangePassword.setVisibility(View.GONE);
            tvChangePasswordLine.setVisibility(View.GONE);
            tvQuitOut.setVisibility(View.GONE);
            setTitle("设置");
        }

        // The initial switch position comes from the stored push preference, not from the server.
        switchMessage.setOpened(AppComponents.getInstance().getPreferences().isPushEnabled()); //是否推送push开关

        // Logged in, the switch follows the server's answer (PushSwitchCallback); as a guest it
        // toggles push locally.
        switchMessage.setOnStateChangedListener(new MessagePushSwitchListener(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ly_change_password, R.id.ly_clause, R.id.ly_about_us, R.id.ly_privacy,
            R.id.ly_new_version, R.id.tv_quit_out, R.id.ly_clear_cache})
    public void onClick(View view) {
        Intent intent;
        // Ids here match the @OnClick list; an id without a case does nothing.
        switch (view.getId()) {
            case R.id.ly_change_password: // 修改密码页面
                // When logged in, the stored user info JSON is parsed for the mobile number, which
                // the register screen receives together with type 2; a guest gets the help web
                // page instead.
                if (AppUtils.isNotEmpty(AppUtils.userToken)) {
                    String phone = AppUtils.fromJson(UserInfoEntity.class,
                            AppComponents.getInstance().getPreferences().getUserInfo()).getMobile();
                    intent = new Intent(activity, RegisterActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
                } else {
                    intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("title", "帮助");
                    intent.putExtra("url", "http://service.example/api/user/info/4");
                    startActivity(intent);
                    ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
                }

                break;
            case R.id.ly_clause: // 条款
                intent = new Intent(activity, WebActivity.class);
                intent.putExtra("title", "条款");
                intent.putExtra("url", "http://service.example/api/user/info/3");
                startActivity(intent);
                MobclickAgent.onEvent(activity,"Clause");
                ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
                break;
            case R.id.ly_about_us: // 关于我们
                intent = new Intent(activity, WebActivity.class);
                intent.putExtra("title", "关于我们");
                intent.putExtra("url", "http://service.example/api/user/info/1");
                startActivity(intent);
                MobclickAgent.onEvent(activity,"AboutUs");
                ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
                break;
            case R.id.ly_privacy: // 隐私与政策
                intent = new Intent(activity, WebActivity.class);
                intent.putExtra("title", "隐私与政策");
                intent.putExtra("url", "http://service.example/api/user/info/2");
                startActivity(intent);
                MobclickAgent.onEvent(activity,"Clause");
                ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
                break;
            case R.id.ly_new_version:
                // The update info was cached in preferences earlier; nothing is fetched here.
                UpdateEntity entity = AppUtils.fromJson(UpdateEntity.class,
                        AppComponents.getInstance().getPreferences().getUpdateInfo());
                // An update is offered only when cached info exists and its version code differs
                // from the installed version name. For example, installed 1.2.0 against cached
                // 1.3.0 opens the update dialog, while equal strings or no cached info show the
                // already-latest toast.
                if (entity != null && !AppInfoUtils.getVersionName().equals(entity.getRe_info().getVncode())) {
                    if (entity != null)
                        new UpdateManager().showUpdate(activity,
                                entity.getRe_info());
                } else {
                    ToastUtils.showShortToast(activity, "当前已经是最新版本");
                }
                break;
            case R.id.tv_quit_out:// 退出
                // The helper instance is handed to both button listeners along with this activity.
                ConfirmDialogHelper dialog = new ConfirmDialogHelper();
                dialog.showConfirm(activity, "", "您确认要退出吗?",
                        "确定", "取消", new LogoutClickListener(AccountSettingActivity.this, dialog),
                        new LogoutCancelClickListener(AccountSettingActivity.this, dialog), true);
                break;
            case R.id.ly_clear_cache:// 清除缓存
                // Clears the app's cache files, the shared cache store, then the image loader's
                // disk and memory caches; the success toast follows once these calls return.
                CacheUtils.clearCache(getApplicationContext());
                AppComponents.getInstance().getCacheStore().clear();
                ImageLoader.getInstance().clearDiskCache();
                ImageLoader.getInstance().clearMemoryCache();
                ToastUtils.showShortToast(activity,"清除缓存成功！");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has already set the layout and, if checkLogin passes, bound the views and
        // run initTitle and initView before this line.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The request parameters exist only if BaseActivity.onCreate passed checkLogin. isCheck is the
     * switch's new state and is also handed to the callback with this activity.
     */
    void updatePushStatus(boolean isCheck) {
        // The progress dialog shows while the push request runs.
        showProgress();
        // The parameter object is reused across requests, so it is reset before the user id, token
        // and status are added.
        clearParams();
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);

        if (isCheck)
            putParam("status", SET);
        else
            putParam("status", CANCEL);

        requestWithCallback(activity,  "https://service.example/api/user/pushstatus",
                getRequestParams(), new PushSwitchCallback(this,isCheck));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, after the base class has reported the resume to analytics.
        tvNowVertion.setText(AppInfoUtils.getVersionName());
    }

}
