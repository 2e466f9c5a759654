package com.ss.android.ugc.aweme.notification.cache;

import android.os.SystemClock;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

/**
 * Logs how long a save took, measured from the time captured when the save task started.
 */
@Metadata
public final class NoticeCache$SaveTimingConsumer<T> implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final long startTime;

    public NoticeCache$SaveTimingConsumer(long startTime) {
        this.startTime = startTime;
    }

    public final void logDuration(Boolean saved) {
        if (!PatchProxy.proxy(new Object[]{saved}, this, changeQuickRedirect, false, 34870).isSupported) {
            // Uses elapsedRealtime, the same monotonic clock as startTime. Wall-clock changes
            // cannot distort the duration.
            ImLog.logDebug("NoticeCache", "saveListValue duration:" + (SystemClock.elapsedRealtime() - this.startTime));
        }
    }

    @Override
    public void accept(Object obj) {
        logDuration((Boolean) obj);
    }
}
