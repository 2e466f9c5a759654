/*
 * Builds the spans of one session and stamps each with the session's id, number and config plus a
 * numeric id per group. Group ids are handed out on first use from a counter starting at 2000,
 * with SessionExtraInfo preset to 2000. The first other group gets 2001 and the next 2002, and
 * later spans of a group reuse its id.
 */
package com.bytedance.ies.bullet.diagnose;

import com.bytedance.ies.bullet.diagnose.span.InstantSpan;
import com.bytedance.ies.bullet.diagnose.span.TimedSpan;
import com.bytedance.ies.bullet.service.base.diagnose.DiagnoseConfig;
import com.bytedance.ies.bullet.service.base.diagnose.TracePhase;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Metadata;

/**
 * 追踪生成器
 *
 * 负责产生追踪事件
 */
@Metadata
public final class SpanFactory {
    public String sessionId;
    public long sessionNumber;
    public DiagnoseConfig config;
    public final ConcurrentHashMap<String, Long> nameIds;
    public long createdAt;
    public AtomicLong spanIdGenerator;

    /**
     * Bit value 4 in the mask marks the phase as omitted and sets SPAN_INSTANT, and other bits are
     * ignored.
     */
    public static InstantSpan createSpanWithType$default(SpanFactory spanFactory, String group, String name, TracePhase type, int i, Object obj) {
        if ((i & 4) != 0) {
            type = TracePhase.SPAN_INSTANT;
        }
        return spanFactory.createSpanWithType(group, name, type);
    }

    /**
     * Synchronized so the read and the insert happen together and one group never gets two ids.
     * Both create methods pass the group, so the map is keyed by group.
     */
    private final synchronized long resolveSpanId(String name) {
        Long l = nameIds.get(name);
        if (l == null) {
            l = spanIdGenerator.incrementAndGet();
            nameIds.put(name, l);
        }
        return l.longValue();
    }

    public final TimedSpan createSpan(String group, String name) {
        return new TimedSpan(sessionId, sessionNumber, group, resolveSpanId(group), name, TracePhase.SPAN_BEGIN, config);
    }

    public final InstantSpan createSpanWithType(String group, String name, TracePhase phase) {
        return new InstantSpan(sessionId, sessionNumber, group, resolveSpanId(group), name, phase, config);
    }

    public SpanFactory(String str, long j, DiagnoseConfig diagnoseConfig) {
        super();
        sessionId = str;
        sessionNumber = j;
        config = diagnoseConfig;
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        concurrentHashMap.put("SessionExtraInfo", Long.valueOf(2000L));
        nameIds = concurrentHashMap;
        createdAt = System.currentTimeMillis();
        spanIdGenerator = new AtomicLong(2000L);
    }
}
