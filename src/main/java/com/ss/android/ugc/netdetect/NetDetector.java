package com.ss.android.ugc.netdetect;

import com.ss.android.ugc.netdetect.info.DelayedAction;
import com.ss.android.ugc.netdetect.info.DetectInfoBuilder;
import com.ss.android.ugc.netdetect.model.DetectConfig;
import com.ss.android.ugc.netdetect.model.DetectResult;
import com.ss.android.ugc.netdetect.model.IPPort;
import com.ss.android.ugc.netdetect.model.LocalParam;
import com.ss.android.ugc.netdetect.probe.IcmpDetector;
import com.ss.android.ugc.netdetect.probe.NetworkDetector;
import com.ss.android.ugc.netdetect.probe.TcpDetector;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Network diagnosis: probes the configured hosts over TCP, then over ICMP when no TCP connection
 * could be made, and reports the status with the per-host results. Each detection has an id that
 * cancel takes.
 */
public final class NetDetector {
    public static final NetDetector instance = new NetDetector();

    private final AtomicLong lastId = new AtomicLong();
    private final ConcurrentHashMap<Long, DelayedAction> running = new ConcurrentHashMap<>();

    /**
     * Starts a detection off the calling thread and returns its id. onResult gets the status and
     * the results keyed by host; onFeedback then gets the local info (with the failure, if any).
     */
    public final long detect(final DetectConfig config, final LocalParam param,
                             final Function2<DetectStatus, HashMap<String, HashMap<String, Object>>, Unit> onResult,
                             final Function1<HashMap<String, Object>, Unit> onFeedback) {
        final long id = lastId.incrementAndGet();
        DelayedAction action = new DelayedAction();
        running.put(id, action);
        action.schedule(0, new Function1<Long, Unit>() {
            @Override
            public Unit invoke(Long ignored) {
                String failure = null;
                try {
                    HashMap<String, IPPort> targets = config.targets();
                    HashMap<String, HashMap<String, Object>> resultMaps = new HashMap<>();
                    for (String key : targets.keySet()) {
                        resultMaps.put(key, new HashMap<String, Object>());
                    }
                    NetworkDetector[] stages = {
                            new TcpDetector(targets, resultMaps, config.tcpTimeoutMillis),
                            new IcmpDetector(targets, resultMaps, config.icmpTimeoutMillis)};
                    DetectResult result = null;
                    for (NetworkDetector stage : stages) {
                        result = stage.detect();
                        if (!result.needNext) {
                            break;
                        }
                    }
                    if (running.containsKey(id)) {
                        onResult.invoke(result.status, resultMaps);
                    }
                } catch (Throwable th) {
                    failure = th.toString();
                }
                if (running.remove(id) != null) {
                    onFeedback.invoke(DetectInfoBuilder.INSTANCE.buildInfo(failure, param));
                }
                return Unit.INSTANCE;
            }
        });
        return id;
    }

    /**
     * Stops the detection with this id; its results, if still to come, are not reported.
     */
    public final void cancel(long id) {
        DelayedAction action = running.remove(id);
        if (action != null) {
            action.cancel();
        }
    }
}
