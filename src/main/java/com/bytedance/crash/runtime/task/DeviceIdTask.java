/*
 * Polls on a Handler until a usable device id is available, then stores it in the shared holder.
 * Each run returns at once if the holder already has an id. An empty or "0" id re-posts this same
 * task after interval milliseconds.
 */
package com.bytedance.crash.runtime.task;

import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.crash.CrashInfoProvider;

public class DeviceIdTask extends HandlerTask {

    public DeviceIdTask(Handler handler, long initialDelay, long interval) {
        super(handler, initialDelay, interval);
    }

    @Override
    public void run() {
        if (CrashInfoProvider.getDeviceIdHolder().hasDeviceId()) {
            return;
        }
        final String did = CrashInfoProvider.getParamsProvider().getDeviceId();
        if (TextUtils.isEmpty(did) || "0".equals(did)) {
            postWithDelay(interval);
            return;
        }
        String log = "[DeviceIdTask] did is " + did;

        CrashInfoProvider.getDeviceIdHolder().setDeviceId(did);
    }
}
