package com.dradezo.blackcard.functions.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;

import cn.jpush.android.api.TagAliasCallback;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UserInfoEntity;

/**
 * IntentService subclass used only for its onStartCommand hook; onHandleIntent does no work, so
 * each start request just triggers an alias update.
 */
public class JPushService extends IntentService {
    static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SYNC = 1002;

    final TagAliasCallback mAliasCallback = new AliasResultCallback(this);
    final Handler mHandler = new AliasHandler(this);

    volatile boolean running;

    Thread refreshThread;

    public JPushService() {
        super("JPushService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    @Override
    public void onDestroy() {
        // The refresh loop holds this service, so it ends with it.
        if (refreshThread != null)
            refreshThread.interrupt();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        updateAlias();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Reads the stored user info, parses it as JSON and pushes the user's mobile number as the
     * JPush alias. Does nothing when no user info is stored.
     */
    final void updateAlias() {
        String userInfo = AppComponents.getInstance().getPreferences().getUserInfo();
        if (AppUtils.isNotEmpty(userInfo)) {
            UserInfoEntity user = AppUtils.fromJson(UserInfoEntity.class, userInfo);
            // The alias is set on the handler's thread, not inline, so the registration callback
            // can re-post the same message.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, user.getMobile()));
            // only one refresh loop at a time; the loop itself calls updateAlias()
            if (!running) {
                running = true;
                refreshThread = new Thread(new AliasRefreshTask(this));
                refreshThread.start();
            }
        }
    }
}
