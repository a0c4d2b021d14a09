/*
 * Wraps an Android CountDownTimer: callers set tick and finish listeners, then start a countdown
 * that forwards each one-second tick and the final finish to them. The timer reads the listeners
 * from this manager at callback time, so they can be set or replaced after start.
 */
package com.dradezo.blackcard.functions.utils.countdown;

import android.os.CountDownTimer;

/**
 * 倒计时控制器
 */
public class CountDownManager {
    private CountDownTimer timer;
    CountDownTickListener tickListener;
    CountDownFinishListener finishListener;

    public void setTickListener(CountDownTickListener tickListener) {
        this.tickListener = tickListener;
    }

    public void setFinishListener(CountDownFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void start(long millisInFuture) {
        // Each start builds a new timer with a fixed 1000 ms tick interval and replaces the stored
        // reference, so cancel acts on the latest timer.
        timer = new InnerCountDownTimer(this, millisInFuture, 1000);
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
