/*
 * Checks reachability by opening TCP probes to every target's ip and port in parallel and counts
 * the network as good if any single probe succeeds. detect starts one thread per target running a
 * TcpProbeTask, shares a latch, a success flag and a result map with them through Ref holders, and
 * waits on the latch for a bounded time. It then copies the collected results into the caller's
 * per-target maps and returns a DetectResult. targets and resultMaps use the same names as keys.
 */
package com.ss.android.ugc.netdetect.probe;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.netdetect.DetectStatus;
import com.ss.android.ugc.netdetect.model.DetectResult;
import com.ss.android.ugc.netdetect.model.IPPort;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.jvm.internal.Ref;

@Metadata
public final class TcpDetector implements NetworkDetector {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Probe targets by name; each detect call starts one thread per entry.
     */
    public final HashMap<String, IPPort> targets;
    /**
     * Caller-owned maps, one per target name, that receive the probe result under tcp_result;
     * names missing here are skipped.
     */
    public final HashMap<String, HashMap<String, Object>> resultMaps;
    /**
     * Passed to each probe as its connect timeout and also used to bound the wait in detect.
     */
    public final long timeoutMillis;

    @Override
    public DetectResult detect() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45023);
        if (proxyResult.isSupported) {
            return (DetectResult) proxyResult.result;
        }
        // Ref holders let the tasks write into the same latch, flag and map that this method reads
        // afterwards.
        Ref.ObjectRef latch = new Ref.ObjectRef();
        // One count per target; with no targets the count is zero, await returns at once and the
        // result is NO_NETWORK.
        latch.element = new CountDownLatch(targets.size());
        Ref.BooleanRef success = new Ref.BooleanRef();
        success.element = false;
        Ref.ObjectRef results = new Ref.ObjectRef();
        results.element = new ConcurrentHashMap();
        Set entrys = this.targets.entrySet();
        Iterator iter = entrys.iterator();
        while (iter.hasNext()) {
            Map.Entry e = (Map.Entry) iter.next();
            TcpProbeTask task = new TcpProbeTask(e, this, results, success, latch);
            new Thread(task).start();
        }
        // Example: a 2000 ms timeout waits at most 3000 ms. A timeout or interruption is
        // swallowed, and results stored by slower probes after this point are not copied.
        try {
            // give the probes one extra second beyond their own timeout
            ((CountDownLatch) latch.element)
                    .await(this.timeoutMillis + 1000, TimeUnit.MILLISECONDS);
        } catch (Exception ignore) {

        }

        // True if at least one probe succeeded before this read.
        boolean reachable = success.element;
        ConcurrentHashMap resultItems = (ConcurrentHashMap) results.element;
        Set items = resultItems.entrySet();
        iter = items.iterator();
        while (iter.hasNext()) {
            Map.Entry e = (Map.Entry) iter.next();
            HashMap obj = (HashMap) this.resultMaps.get(e.getKey());
            if (obj != null) {
                obj.put("tcp_result", e.getValue());
            }
        }
        // reachable ^ true equals !reachable, so the first argument is true exactly when no probe
        // succeeded.
        return new DetectResult(reachable ^ true,
                reachable ?
                        DetectStatus.NETWORK_GOOD :
                        DetectStatus.NO_NETWORK);
    }

    public TcpDetector(HashMap<String, IPPort> targets,
                       HashMap<String, HashMap<String, Object>> resultMaps,
                       long timeoutMillis) {
        this.targets = targets;
        this.resultMaps = resultMaps;
        this.timeoutMillis = timeoutMillis;
    }
}
