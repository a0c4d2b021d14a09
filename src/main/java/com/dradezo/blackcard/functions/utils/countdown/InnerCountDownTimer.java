package com.dradezo.blackcard.functions.utils.countdown;

import android.os.CountDownTimer;

/**
 * Forwards timer callbacks to the manager's listeners. It reads them on each callback, so later
 * setter calls take effect.
 */
class InnerCountDownTimer extends CountDownTimer {
    final CountDownManager manager;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive onTick callbacks.
     */
    InnerCountDownTimer(CountDownManager manager, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.manager = manager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        manager.tickListener.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        manager.finishListener.onFinish();
    }
}
