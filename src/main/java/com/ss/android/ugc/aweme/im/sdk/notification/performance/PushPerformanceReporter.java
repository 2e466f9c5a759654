/*
 * Closes out in-app push timing. reportPush picks the message or notice timer by push type, ends
 * that timer's "duration_total_time" step now, and reports it with a "sub_module" field naming the
 * type. Both timers report under the event "im_in_app_push_performance", so sub_module is what
 * tells their data apart.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.performance;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class PushPerformanceReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PerformanceTimer getMessagePerformance() {
        return messagePerformance;
    }

    public final PerformanceTimer getNoticePerformance() {
        return noticePerformance;
    }

    private final String subModuleName(int i) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 25024);
        if (patchProxyResultProxy.isSupported) {
            return (String) patchProxyResultProxy.result;
        }
        // Types 1 and 5 give "msg", 6 through 10 give "notice", and any other type gives its
        // decimal text, e.g. 3 gives "3".
        if (i != 1) {
            switch (i) {
                case 5:
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    return "notice";
                default:
                    return String.valueOf(i);
            }
        }
        return "msg";
    }

    public final void reportPush(int i) {
        try {
            PerformanceTimer noticePerformance;
            if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 25022).isSupported) {
                return;
            }
            // Types 1 and 5 use the message timer. Every other type uses the notice
            // timer.
            if (i == 1 || i == 5) {
                // Type 2, for example, takes the notice timer but is labelled "2" by
                // subModuleName.
                noticePerformance = getMessagePerformance();
            } else {
                noticePerformance = getNoticePerformance();
            }
            if (noticePerformance == null) {
                return;
            }
            // The step is expected to have begun on the chosen timer; otherwise it is reported as
            // 0. Durations are never cleared, so a later push finds the step already ended and
            // resends the first value.
            PerformanceTimer.endTiming$default(noticePerformance, "duration_total_time", 0L, 2, null);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("sub_module", INSTANCE.subModuleName(i));
            noticePerformance.report(jSONObject);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final PushPerformanceReporter INSTANCE = new PushPerformanceReporter();

    /**
     * Separate timers keep message and notice starts and durations apart, even though both use the
     * same event name.
     */
    public static final PerformanceTimer messagePerformance = new PerformanceTimer("im_in_app_push_performance");

    public static final PerformanceTimer noticePerformance = new PerformanceTimer("im_in_app_push_performance");

    public PushPerformanceReporter() {
    }
}
