/*
 * Declares the checks and the upload step that each handler offers. All handlers share one
 * RateChecker, through rateChecker, for uptime-based sampling.
 */
package com.bytedance.timonlibrary.monitor.api.call.upload;

import android.os.SystemClock;

import com.bytedance.timonlibrary.common.TimonLog;
import com.bytedance.timonlibrary.monitor.api.call.PrivacyEvent;

import kotlin.Metadata;

@Metadata
public interface UploadHandler {

    boolean isEnabled();

    boolean isConfigEnabled();

    boolean shouldUpload(PrivacyEvent event);

    void upload(PrivacyEvent event);

    @Metadata
    final class RateChecker {

        public static final RateChecker instance = new RateChecker();

        // Samples by the current uptime: a call passes when the uptime is a multiple of the rate
        public final boolean isSatisfied(int sampleRate) {
            TimonLog.INSTANCE.debug("ApiMonitorCall", "isSatisfyUpload: rate:" + sampleRate);
            if (sampleRate <= 0) {
                TimonLog.INSTANCE.debug("ApiMonitorCall", "isSatisfyUpload: rate is 0, stop");
                return false;
            }

            // elapsedRealtime counts milliseconds since boot. With rate 100 a call passes only
            // when the uptime is a multiple of 100 ms, about one call in 100, and rate 1 always
            // passes.
            long cur = SystemClock.elapsedRealtime() % sampleRate;
            TimonLog.INSTANCE.debug("ApiMonitorCall", "isSatisfyUpload: cur=" + cur + ", rate=" + sampleRate);
            return cur == 0;
        }

    }


    RateChecker rateChecker = RateChecker.instance;

}
