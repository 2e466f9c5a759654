/*
 * Runs one ICMP probe for one named target on its own thread and reports back through the holders
 * it shares with IcmpDetector: the result map, the success flag and the latch.
 */
package com.ss.android.ugc.netdetect.probe;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.netecho.Netecho;
import com.bytedance.netecho.result.IcmpDetectResult;
import com.ss.android.ugc.netdetect.model.IPPort;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import kotlin.Metadata;
import kotlin.jvm.internal.Ref;

@Metadata
public final class IcmpProbeTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target name and IPPort; only the ip is used for ICMP.
     */
    public final Map.Entry entry;
    public final IcmpDetector detector;
    public final Ref.ObjectRef results;
    public final Ref.BooleanRef success;
    public final Ref.ObjectRef latch;

    @Override
    public final void run() {
        // If PatchProxy takes over, this returns before countDown, leaving the detector to wait
        // out its full timeout.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45020).isSupported) {
            return;
        }
        // Any failure, including a null result that ConcurrentHashMap rejects, is swallowed and
        // leaves no entry for this target; countDown sits after the try so it runs either way.
        try {
            // Uses the detector's timeout and the fixed argument 3.
            IcmpDetectResult result = Netecho.INSTANCE.detectIcmp(((IPPort) this.entry.getValue()).ip,
                    this.detector.timeoutMillis, 3);
            ((ConcurrentHashMap) this.results.element).put(this.entry.getKey(), result);
            // The flag is only ever set to true, so one success among all tasks is enough and no
            // task can clear it.
            if (result.getSuccess()) {
                this.success.element = true;
            }
        } catch (Throwable ignore) {
        }
        ((CountDownLatch) this.latch.element).countDown();
    }

    /**
     * Stores the shared holders as given; the task changes only their contents, never the holders.
     */
    public IcmpProbeTask(Map.Entry entry,
                         IcmpDetector detector,
                         Ref.ObjectRef results,
                         Ref.BooleanRef success,
                         Ref.ObjectRef latch) {
        this.entry = entry;
        this.detector = detector;
        this.results = results;
        this.success = success;
        this.latch = latch;
    }
}
