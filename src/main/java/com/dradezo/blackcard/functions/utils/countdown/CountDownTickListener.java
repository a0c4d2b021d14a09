/*
 * Receives the remaining milliseconds on each countdown tick from CountDownManager.
 */
package com.dradezo.blackcard.functions.utils.countdown;

/**
 * 倒计时tick回调
 */
public interface CountDownTickListener {
    void onTick(long millisUntilFinished);
}
