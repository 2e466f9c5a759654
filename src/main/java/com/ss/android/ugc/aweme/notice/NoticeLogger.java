/*
 * Reports notice-count failures and duplicate-badge events to the event reporter.
 * reportFollowError first passes the exception to NoticeCountLog, then sends a
 * homepage_follow_monitor event, and finally writes a shortened stack trace to the Android log.
 * The two private helpers build the error message and the trace text; StackTraceFormatter supplies
 * the format for each frame.
 */
package com.ss.android.ugc.aweme.notice;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiCallback;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.notice.api.helper.FollowFeedLogHelper;
import com.ss.android.ugc.aweme.notification.NoticeLogger.NoticeCountLog;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Metadata;
import kotlin.collections.ArraysKt;

@Metadata
public final class NoticeLogger
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoticeLogger INSTANCE;
    
    /**
     * Joins the message, toString and canonical class name with "|". For example, an IOException
     * with message "timeout" gives "timeout|java.io.IOException: timeout|java.io.IOException". A
     * null exception yields an empty string, and a failure while appending keeps whatever text was
     * built so far.
     */
    private final String describeException(final Exception ex) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { ex }, this, NoticeLogger.changeQuickRedirect, false, 33331);
        if (proxy.isSupported) {
            return (String)proxy.result;
        }
        if (ex != null) {
            final StringBuilder append = new StringBuilder();
            try {
                append.append(ex.getMessage()).append("|").append(ex.toString()).append("|").append(ex.getClass().getCanonicalName());
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
            final String toString = append.toString();
            if (toString != null) {
                return toString;
            }
        }
        return "";
    }
    
    /**
     * Renders frames with StackTraceFormatter, joins them with newlines using no limit (-1), then
     * cuts the result to at most 999 characters and logs it at error level under the tag
     * NoticeLogger.
     */
    private final void logStackTrace(final Exception ex) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { ex }, this, NoticeLogger.changeQuickRedirect, false, 33334);
        if (proxy.isSupported) {
            return;
        }
        if (ex != null) {
            final String trace = ArraysKt.joinToString(ex.getStackTrace(), "\n", "", "", -1, "...", StackTraceFormatter.INSTANCE);
            android.util.Log.e("NoticeLogger", trace.substring(0, Math.min(999, trace.length())));
        }
    }
    
    /**
     * Sends one homepage_familiar_notice event with fixed type, entry and action values, plus the
     * count n as number_cnt.
     */
    public final void logDuplicateDisappear(final int n) {
        if (PatchProxy.proxy(new Object[] { n }, this, NoticeLogger.changeQuickRedirect, false, 33335).isSupported) {
            return;
        }
        EventReporter.report("homepage_familiar_notice", new EventParamsBuilder().appendParam("notice_type", "yellow_dot").appendParam("enter_from", "homepage_hot").appendParam("action_type", "dup_disappear").appendParam("number_cnt", n).params);
    }
    
    /**
     * The helper argument is used only for ApiCallback exceptions; every other exception looks up
     * FollowFeedLogHelper through ServiceLocator instead.
     */
    public final void reportFollowError(final int n, final Exception ex, final FollowFeedLogHelper followFeedLogHelper) {
        if (PatchProxy.proxy(new Object[] { n, ex, followFeedLogHelper }, this, NoticeLogger.changeQuickRedirect, false, 33333).isSupported) {
            return;
        }
        NoticeCountLog.logError(ex);
        // Server errors carry their own code. Any other exception, including null (instanceof is
        // false for it), is reported with error code 4.
        if (ex instanceof ApiCallback) {
            EventReporter.report("homepage_follow_monitor", EventParamsBuilder.create().appendParam("error_type", "yellow_dot_error").appendParam("error_code", ((ApiCallback)ex).getErrorCode()).appendParam("error_message", this.describeException(ex)).appendParam("launch_type", followFeedLogHelper.getLaunchType(n)).params);
        }
        else {
            EventReporter.report("homepage_follow_monitor", EventParamsBuilder.create().appendParam("error_type", "yellow_dot_error").appendParam("error_code", 4).appendParam("error_message", this.describeException(ex)).appendParam("launch_type", ServiceLocator.getInstance().getService(FollowFeedLogHelper.class).getLaunchType(n)).params);
        }
        // Stack logging is wrapped so that a failure there cannot escape after the event has
        // already been reported.
        try {
            this.logStackTrace(ex);
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
    
    static {
        INSTANCE = new NoticeLogger();
    }
}
