/*
 * Periodically pushes the device header through a sync request, but only when a valid device
 * exists and the header's hash differs from the hash last synced successfully. The success
 * callback stores that hash, so a failed send is tried again on a later run. Both the first delay
 * and the repeat interval are one minute.
 */
package com.bytedance.applog.config;

import com.bytedance.applog.manager.DeviceManager;
import com.bytedance.applog.sync.SyncCallback;
import com.bytedance.applog.sync.SyncRequest;
import com.bytedance.applog.util.Logger2;

import org.json.JSONObject;

public class HeaderSync extends ConfigTask {

    /**
     * Hash of the header from the last successful sync; it starts at 0, so the first check
     * compares the header's hash against 0.
     */
    public int lastHeaderHash;

    @Override
    public boolean doWork() {
        try {
            DeviceManager provider = center.deviceManager;
            final JSONObject header = provider.getHeader();
            if (provider.hasValidDevice() && (lastHeaderHash != header.hashCode())) {
                SyncRequest.send(center, 1, new JSONObject(), new SyncCallback() {
                    @Override
                    public void onSuccess() {
                        lastHeaderHash = header.hashCode();
                    }

                    @Override
                    public void onError(int code) {
                        Logger2.warn("sync error: " + code, null);
                    }
                }, null, true);
            }
            return true;
        } catch (Exception e) {
           e.printStackTrace();
        }
        return false;
    }

    public HeaderSync(ConfigCenter center) {
        super(center);
    }

    @Override
    public long getDelay() {
        return 1*60*1000;
    }

    @Override
    public long[] getIntervals() {
        return new long[]{1*60*1000};
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String getName() {
        return "up";
    }
}
