/*
 * Collects image request timings for each FragmentActivity and reports them in two ways.
 * recordRequestStart stores a start stamp and path under a request id. recordRequestEnd looks that
 * entry up, clamps the elapsed time, and sends a sampled per-request im_image_req_perf event
 * through reportIntermediate; while ChatRoomActivity is current, it also adds the request to a set
 * of counters, once per path. reportAggregate turns those counters into one im_image_req_perf_agg
 * event and resets them; it runs when a count threshold is crossed and when the activity's store
 * clears the ViewModel.
 */
package com.ss.android.ugc.aweme.im.sdk.perf;

import android.net.Uri;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImImageMonitorSwitch;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity;
import com.ss.android.ugc.aweme.im.sdk.core.CurrentActivityTracker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * 图片请求性能数据上报器
 */
@Metadata
public final class ImagePerfReporter extends ViewModel {
    /**
     * Entry point that returns the reporter scoped to an activity.
     */
    public static final ImagePerfReporterFactory FACTORY;
    public static ChangeQuickRedirect patchRedirect;
    public volatile boolean aggregating; // 正在聚合上报
    public volatile int failCount; // 失败数
    public volatile int hitDiskCount; // 磁盘命中数
    public volatile int hitLocalCount; // 本地命中数
    public volatile int hitNetCount; // 网络命中数
    /**
     * Label sent as image_page; it defaults to other and is replaced on each factory lookup.
     */
    public volatile String pageType = "other";
    /**
     * Lazily built set of image paths already counted since the last reset, so repeated requests
     * for one path are counted once per batch.
     */
    public final Lazy reportedKeys;
    /**
     * Lazily built map from request id to its path and start uptime.
     */
    public final Lazy requestInfos;
    public volatile int successCount; // 成功数
    public volatile long totalCost; // 总耗时
    public volatile int totalCount; // 总请求数

    static {
        FACTORY = new ImagePerfReporterFactory(null);
    }

    public ImagePerfReporter() {
        super();
        this.reportedKeys = LazyKt.lazy(ReportedKeysFactory.INSTANCE);
        this.requestInfos = LazyKt.lazy(RequestInfoMapFactory.INSTANCE);
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23513).isSupported) {
            return;
        }
        super.onCleared();
        // Flushes whatever was counted before the reporter goes away, so the last partial batch is
        // still sent.
        reportAggregate();
    }

    /**
     * Zeroes every counter and forgets the counted paths, so a path counted in the previous batch
     * can be counted again in the next one.
     */
    private final void resetCounters() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23522).isSupported) {
            return;
        }
        this.hitLocalCount = 0;
        this.hitDiskCount = 0;
        this.hitNetCount = 0;
        this.successCount = 0;
        this.failCount = 0;
        this.totalCount = 0;
        this.totalCost = 0L;
        getReportedKeys().clear();
    }

    /**
     * Builds a log summary in which cost is the average: a totalCost of 900 over 3 requests shows
     * cost:300. It shows 0 when nothing was counted, so it never divides by zero.
     */
    private final String formatStats() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23515);
        if (result.isSupported) {
            return (String) result.result;
        }
        int count = this.totalCount;
        return "[local:" + this.hitLocalCount + ", disk:" + this.hitDiskCount + ", net:" + this.hitNetCount + ", success:" + this.successCount + ", fail:" + this.failCount + ", total:" + count + ", cost:" + (count > 0 ? this.totalCost / count : 0L) + "]";
    }

    /**
     * The method is synchronized, and Java locks are reentrant, so the counting block of
     * recordRequestEnd, which already holds this lock, can call it without blocking itself.
     */
    public final synchronized void reportAggregate() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23523).isSupported) {
            return;
        }
        try {
            ImImageMonitorSwitch.instance.isLevelOneEnabled();
            // While aggregating is true, recordRequestEnd skips counting, which keeps new requests
            // out of the batch being sent.
            this.aggregating = true;
            // With nothing counted, no event is sent and the counters are left as they are.
            if (this.totalCount <= 0) {
                return;
            }
            String message = "reportAggregate start, " + formatStats();
            JSONObject obj = new JSONObject();
            obj.put("image_page", this.pageType);
            obj.put("hit_local_c", this.hitLocalCount);
            obj.put("hit_disk_c", this.hitDiskCount);
            obj.put("hit_net_c", this.hitNetCount);
            obj.put("total_c", this.totalCount);
            obj.put("succ_c", this.successCount);
            obj.put("fail_c", this.failCount);
            // duration is the integer average of totalCost over totalCount, which the guard above
            // keeps above zero: 5 requests totalling 1234 ms give 246.
            obj.put("duration", this.totalCost / this.totalCount);
            EventReporter.report("im_image_req_perf_agg", obj);
            // The reset runs only after the report call returns; an exception while building or
            // reporting the JSON leaves the counters in place for the next attempt.
            resetCounters();
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        this.aggregating = false;
    }

    /**
     * Uses the same name-to-label mapping as the load monitor, with MainActivity added as main;
     * any other name, and null, becomes other.
     */
    private final void applyPageType(String pageName) {
        String type;
        if (PatchProxy.proxy(new Object[]{pageName}, this, patchRedirect, false, 23521).isSupported) {
            return;
        }
        if (pageName != null) {
            switch (pageName.hashCode()) {
                case -420825950:
                    if (pageName.equals("ChatRoomActivity")) {
                        type = "chat";
                        break;
                    }
                    type = "other";
                    break;
                case 583775868:
                    if (pageName.equals("SelectChatMsgActivity")) {
                        type = "chat";
                        break;
                    }
                    type = "other";
                    break;
                case 1136912392:
                    if (pageName.equals("MainActivity")) {
                        type = "main";
                        break;
                    }
                    type = "other";
                    break;
                default:
                    type = "other";
                    break;
            }
        } else {
            type = "other";
        }
        this.pageType = type;
    }

    /**
     * Static bridge the factory uses to reach the private applyPageType.
     */
    public static final void updatePageType(ImagePerfReporter imagePerfReporter, String pageName) {
        if (PatchProxy.proxy(new Object[]{imagePerfReporter, pageName}, null, patchRedirect, true, 23517).isSupported) {
            return;
        }
        imagePerfReporter.applyPageType(pageName);
    }

    /**
     * Drops the pending start for a request id, and ignores a null or empty id. recordRequestEnd
     * reads entries but does not remove them, so this is the only removal in this class.
     */
    public final void removeRequest(Uri uri, String requestId) {
        if (!PatchProxy.proxy(new Object[]{uri, requestId}, this, patchRedirect, false, 23520).isSupported && requestId != null && requestId.length() != 0) {
            getRequestInfos().remove(requestId);
        }
    }

    /**
     * Stores the uri path and the current uptime under the request id. Nothing is stored when the
     * uri, its path or the id is null or empty, and a second start with the same id replaces the
     * first.
     */
    public final void recordRequestStart(Uri uri, String requestId) {
        String path;
        if (PatchProxy.proxy(new Object[]{uri, requestId}, this, patchRedirect, false, 23516).isSupported) {
            return;
        }
        if (uri != null) {
            path = uri.getPath();
        } else {
            path = null;
        }
        if (path != null && path.length() != 0 && requestId != null && requestId.length() != 0) {
            Map<String, RequestIdInfo> map = getRequestInfos();
            long uptimeMillis = SystemClock.uptimeMillis();
            map.put(requestId, new RequestIdInfo(path, uptimeMillis));
        }
    }

    /**
     * An end is considered only when both the id and the producer are non-empty. A failure counts
     * only when the producer is NetworkFetchProducer, so a failed end from any other producer is
     * ignored.
     */
    public final void recordRequestEnd(String requestId, String producer, boolean isSuccess) {
        if (PatchProxy.proxy(new Object[]{requestId, producer, Byte.valueOf(isSuccess ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 23512).isSupported) {
            return;
        }
        long current = SystemClock.uptimeMillis();
        if (!(requestId == null || requestId.length() == 0) && producer != null && producer.length() != 0) {
            // Any producer other than NetworkFetchProducer counts as a local cache hit.
            // DiskCacheProducer also counts as a disk hit, so a disk hit raises both hitLocalCount
            // and hitDiskCount.
            boolean isNetWork = Intrinsics.areEqual("NetworkFetchProducer", producer);
            if (isSuccess || isNetWork) {
                boolean isCacheHit = !isNetWork;
                boolean isDiskCache = Intrinsics.areEqual("DiskCacheProducer", producer);
                RequestIdInfo info = getRequestInfos().get(requestId);
                // Without a recorded start there is no duration, so the end is dropped entirely.
                if (info == null) {
                    return;
                }
                long costTime = SystemClock.uptimeMillis() - info.startTime;
                // Durations below zero or above 600000 ms are replaced by 0, so a result of 700000
                // ms is recorded as 0 instead of skewing the averages.
                if (costTime < 0 || costTime > 600000) {
                    new StringBuilder().append("invalid costTime:").append(0L).toString();
                    costTime = 0L;
                }
                // The sampled per-request event is sent before the duplicate check, so a repeated
                // path can still produce per-request events even though it is counted only once.
                reportIntermediate(isCacheHit, isDiskCache, isSuccess, costTime);
                boolean isReported = getReportedKeys().contains(info.path);
                // Counting is skipped while an aggregate report runs, for paths already counted in
                // this batch, and when level one monitoring is off.
                if (this.aggregating || isReported || !ImImageMonitorSwitch.instance.isLevelOneEnabled()) {
                    String message = "not report: " + this.aggregating + ", " + isReported + ", " + ImImageMonitorSwitch.instance.isLevelOneEnabled();
                    return;
                }
                // Only requests that end while ChatRoomActivity is current reach the counters.
                if (CurrentActivityTracker.INSTANCE.getCurrentActivity() instanceof ChatRoomActivity) {
                    // The lock keeps the counter increments and the threshold check consistent
                    // with a concurrent reportAggregate.
                    synchronized (this) {
                    getReportedKeys().add(info.path);
                    if (isSuccess) {
                        this.successCount++;
                    } else {
                        this.failCount++;
                    }
                    if (isCacheHit) {
                        this.hitLocalCount++;
                    } else {
                        this.hitNetCount++;
                    }
                    if (isDiskCache) {
                        this.hitDiskCount++;
                    }
                    this.totalCount++;
                    this.totalCost += costTime;
                    int threshold = ImImageMonitorSwitch.instance.getAggCount();
                    // With an aggregate count of 20, the batch is sent on the 21st counted request
                    // or on the 11th failure, because 11 is more than 20 / 2. A count of zero or
                    // less turns off threshold sending and leaves only the flush in onCleared.
                    if (threshold > 0 && (this.totalCount > threshold || this.failCount > threshold / 2)) {
                        reportAggregate();
                    }
                    String message = "calculate cost:" + (SystemClock.uptimeMillis() - current) + ", " + formatStats();
                    }
                }
            }
        }
    }

    /**
     * Sends one event per request, but only when shouldSample allows it. The flags are sent as the
     * strings 1 or 0, and duration is the clamped cost. JSON or reporting errors are logged and
     * not rethrown.
     */
    private final void reportIntermediate(boolean isCacheHit, boolean isDiskCache, boolean isSuccess, long costTime) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isCacheHit ? (byte) 1 : (byte) 0), Byte.valueOf(isDiskCache ? (byte) 1 : (byte) 0), Byte.valueOf(isSuccess ? (byte) 1 : (byte) 0), Long.valueOf(costTime)}, this, patchRedirect, false, 23514).isSupported) {
            return;
        }
        try {
            if (!ImImageMonitorSwitch.instance.shouldSample()) {
                return;
            }
            String message = "reportIntermediate start, hitLocal:" + isCacheHit + ", hitDisk:" + isDiskCache + ", isSuccess:" + isSuccess + ", costTime:" + costTime;
            JSONObject obj = new JSONObject();
            obj.put("image_page", this.pageType);
            obj.put("hit_local", isCacheHit ? "1" : "0");
            obj.put("hit_disk", isDiskCache ? "1" : "0");
            obj.put("is_success", !isSuccess ? "0" : "1");
            obj.put("duration", costTime);
            EventReporter.report("im_image_req_perf", obj);
        } catch (Exception exception) {
            AppLogger.logException(exception);
        }
    }

    /**
     * Returns the lazily created set; LazyKt.lazy with one argument creates it once under a lock.
     */
    private final CopyOnWriteArraySet<String> getReportedKeys() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23518);
        return (CopyOnWriteArraySet) (result.isSupported ? result.result : this.reportedKeys.getValue());
    }

    private final ConcurrentHashMap<String, RequestIdInfo> getRequestInfos() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23519);
        return (ConcurrentHashMap) (result.isSupported ? result.result : this.requestInfos.getValue());
    }

    @Metadata
    public static final class ImagePerfReporterFactory {
        public static ChangeQuickRedirect patchRedirect;

        public ImagePerfReporterFactory() {
        }

        public ImagePerfReporterFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the reporter bound to the activity's ViewModel store and creates it on the first
         * request. It updates the page type from the activity's simple class name on each call,
         * and a null activity gives null.
         */
        public final ImagePerfReporter getOrCreate(FragmentActivity activity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 23509);
            if (result.isSupported) {
                return (ImagePerfReporter) result.result;
            }
            if (activity != null) {
                ImagePerfReporter reporter = ViewModelProviders.of(activity).get(
                        ImagePerfReporter.class);
                if (reporter != null) {
                    ImagePerfReporter.updatePageType(reporter, activity.getClass().getSimpleName());
                    return reporter;
                }
            }
            return null;
        }
    }
}
