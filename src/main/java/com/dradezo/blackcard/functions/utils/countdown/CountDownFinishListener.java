/*
 * Callback run when a countdown started through CountDownManager ends.
 */
package com.dradezo.blackcard.functions.utils.countdown;

/**
 * 倒计时完成回调
 */
public interface CountDownFinishListener {
    void onFinish();
}
