/*
 * Dispatches one ApiStatisticsEvent per api id with a positive count in FrequencyController's
 * counters. It then clears them and posts itself on the main handler again, so the cycle repeats
 * until onSettingsChanged removes it.
 */
package com.bytedance.helios.sdk.frequency;

import com.bytedance.helios.api.config.ApiStatistics;
import com.bytedance.helios.api.consumer.ApiStatisticsEvent;
import com.bytedance.helios.api.consumer.EventDispatcher;
import com.bytedance.helios.common.utils.MainHandler;
import com.bytedance.helios.sdk.model.ApiHookInfo;
import com.bytedance.helios.sdk.utils.SensitiveApiRegistry;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Metadata;

/** Reports the collected api call counts and reschedules itself. */
@Metadata
public final class StatisticsReporter implements Runnable {
    /**
     * Only its session interval is read, as the repost delay; a changed interval takes effect
     * through the new reporter that a settings change creates.
     */
    public final ApiStatistics apiStatistics;

    public StatisticsReporter(ApiStatistics apiStatistics) {
        this.apiStatistics = apiStatistics;
    }

    @Override
    public void run() {
        for (Map.Entry<Integer, AtomicLong> entry : FrequencyController.apiCallCounts.entrySet()) {
            long j = entry.getValue().get();
            if (j > 0) {
                // An id missing from the hook registry is still reported, with empty class and
                // method names.
                ApiHookInfo findHookInfo = SensitiveApiRegistry.INSTANCE.findHookInfo(((Number) entry.getKey()).intValue());
                String str = null;
                String str2 = findHookInfo != null ? findHookInfo.className : null;
                if (str2 == null) {
                    str2 = "";
                }
                if (findHookInfo != null) {
                    str = findHookInfo.methodName;
                }
                if (str == null) {
                    str = "";
                }
                ApiStatisticsEvent apiStatisticsEvent = new ApiStatisticsEvent(str2, str, ((Number) entry.getKey()).intValue(), j);
                EventDispatcher.dispatch(apiStatisticsEvent);
            }
        }
        // Clearing after the loop makes each report cover the calls since the previous run.
        FrequencyController.apiCallCounts.clear();
        MainHandler.getHandler().postDelayed(this, this.apiStatistics.getSessionIntervalTime());
    }
}
