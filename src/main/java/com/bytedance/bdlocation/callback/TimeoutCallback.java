/*
 * Wraps a location callback with a deadline, so the wrapped target gets at most one result: the
 * first real location or error, or a timeout error if the timer fires first. The constructor works
 * out how long is left before the deadline and posts a TimeoutRunnable on a main-looper Handler.
 * Whichever path delivers first drops mTarget and removes the pending runnable. On timeout, the
 * optional TimeoutClient is told once, and the error is recorded in the option's trace before it
 * is delivered.
 */
package com.bytedance.bdlocation.callback;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.bdlocation.BDLocation;
import com.bytedance.bdlocation.client.BDLocationClient;
import com.bytedance.bdlocation.client.BDLocationConfig;
import com.bytedance.bdlocation.client.BDLocationException;
import com.bytedance.bdlocation.client.LocationOption;

public class TimeoutCallback implements BDLocationClient.Callback {

    public final TimeoutRunnable mTimeoutRunnable;
    public final LocationOption mOption;
    public BDLocationClient.Callback mTarget;
    public final Handler mHandler;

    public TimeoutClient mClient;

    public void setLocationClient(TimeoutClient client) {
        mClient = client;
    }

    public interface TimeoutClient {
        void onTimeout();
    }

    /**
     * Remaining time is the trace start plus the option timeout, minus now, capped by the global
     * maximum. For example, start 1000, timeout 5000 and now 3000 give 3000 ms left. If the
     * deadline has already passed, the result is negative, and Handler.postDelayed treats a
     * negative delay as zero.
     */
    private long getTimeout(LocationOption option) {
        long startElapsedTime = option.getTrace().getStartTimeMs();
        long timeout = option.getLocationTimeOutMs();

        long deadline = startElapsedTime + timeout;
        long left = deadline - System.currentTimeMillis();

        return Math.min(BDLocationConfig.getMaxLocationTimeMs(), left);
    }

    public class TimeoutRunnable implements Runnable {

        private TimeoutRunnable() {
        }

        @Override
        public void run() {
            // The client is cleared after notifying it, so a repeated run cannot notify it twice.
            if (mClient != null) {
                mClient.onTimeout();
                mClient = null;
            }
            BDLocationException exception = new BDLocationException(
                    "Timeout.", "Unknown", "0"
            );
            mOption.getTrace().addTraceInfo(exception);
            onError(exception);
        }
    }

    @Override
    public void onError(BDLocationException error) {
        // Clearing the target makes any later location, error or timeout a no-op for the caller.
        if (mTarget != null) {
            mTarget.onError(error);
            mTarget = null;
        }
        if (mTimeoutRunnable != null) {
            mHandler.removeCallbacks(mTimeoutRunnable);
        }
    }

    @Override
    public void onLocationChanged(BDLocation location) {
        if (mTarget != null) {
            mTarget.onLocationChanged(location);
            mTarget = null;
        }
        if (mTimeoutRunnable != null) {
            mHandler.removeCallbacks(mTimeoutRunnable);
        }
    }

    public TimeoutCallback(BDLocationClient.Callback target, LocationOption option) {
        // The timeout always runs on the main thread, whatever thread builds this callback.
        mHandler = new Handler(Looper.getMainLooper());

        mTarget = target;
        mOption = option;

        long timeout = getTimeout(mOption);

        // start timeout
        mTimeoutRunnable = new TimeoutRunnable();
        // This is posted last because run() reads mOption, which must already be assigned.
        mHandler.postDelayed(mTimeoutRunnable, timeout);
    }
}
