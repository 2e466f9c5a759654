package com.ss.android.ugc.aweme.countdown;

import android.os.CountDownTimer;

/**
 * A countdown that can be paused, resumed and released. After release no callback reaches the
 * listener, so a closed dialog is not updated.
 */
public class SafeCountDownTimer {

    public interface Listener {
        void onStart();

        void onFinish();

        void onTick(long millisUntilFinished);
    }

    public final long countDownInterval;
    public Listener listener;
    public long millisLeft;
    public CountDownTimer timer;
    public boolean started;
    public boolean finished;

    public SafeCountDownTimer(long millisInFuture, long countDownInterval, Listener listener) {
        this.millisLeft = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.listener = listener;
    }

    /** Starts counting from the full time; a second call while running does nothing. */
    public void start() {
        if (started || listener == null) {
            return;
        }
        started = true;
        listener.onStart();
        schedule();
    }

    /** Stops the ticks and keeps the time left for resume. */
    public void pause() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** Goes on from where pause stopped. */
    public void resume() {
        if (started && !finished && timer == null && listener != null) {
            schedule();
        }
    }

    public void release() {
        pause();
        listener = null;
    }

    private void schedule() {
        timer = new CountDownTimer(millisLeft, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                millisLeft = 0;
                finished = true;
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }
}
