/*
 * One diagnose session per bid, created by DiagnoseManager, that turns Diagnoser calls into spans
 * built by its SpanFactory. flush and end only queue work on the manager's worker thread: flush
 * records current runtime info, and end removes this session and prunes stale ones. startTime,
 * taken from elapsedRealtime at construction, is what the cleanup task compares against its 30
 * second limit.
 */
package com.bytedance.ies.bullet.diagnose;

import android.os.SystemClock;

import com.bytedance.ies.bullet.diagnose.span.InstantSpan;
import com.bytedance.ies.bullet.diagnose.span.TimedSpan;
import com.bytedance.ies.bullet.service.base.diagnose.Diagnoser;
import com.bytedance.ies.bullet.service.base.diagnose.RunTimeInfoProvider;
import com.bytedance.ies.bullet.service.base.diagnose.TracePhase;
import com.bytedance.ies.bullet.service.base.diagnose.trace.EventBuilder;
import com.bytedance.ies.bullet.service.base.diagnose.trace.TimingBuilder;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class DiagnoseSession implements Diagnoser {
    public final RunTimeInfoProvider runtimeInfoProvider;
    /**
     * Holds the bid passed in by DiagnoseManager and is the key that endSession removes.
     */
    public final String sessionId;
    public final SpanFactory factory;
    public long startTime;

    @Override
    public void flush() {
        DiagnoseManager.instance.reportRuntimeInfo(this);
    }

    @Override
    public void end() {
        DiagnoseManager.instance.cleanupSessions(this);
    }

    /**
     * beginSpan yields an InstantSpan in phase SPAN_INSTANT, while instant yields a TimedSpan
     * starting in SPAN_BEGIN.
     */
    @Override
    public EventBuilder beginSpan(String group, String name) {
        return startSpan(group, name);
    }

    public InstantSpan startSpan(String group, String name) {
        // Mask 4 with a null type makes the bridge use SPAN_INSTANT.
        return SpanFactory.createSpanWithType$default(factory, group, name, null, 4, null);
    }

    @Override
    public TimingBuilder instant(String group, String name) {
        return timedSpan(group, name);
    }

    public TimedSpan timedSpan(String group, String name) {
        return factory.createSpan(group, name);
    }

    /**
     * Each extra becomes its own SPAN_GLOBAL_EXTRA span in the SessionExtraInfo group, so its
     * group id is the preset 2000.
     */
    public DiagnoseSession addExtra(String key, Object value) {
        factory.createSpanWithType("SessionExtraInfo", "Runtime_Info", TracePhase.SPAN_GLOBAL_EXTRA).addArg(key, value).setMessage("Global_Extra");
        return this;
    }

    public final DiagnoseSession addExtras(Map<String, ?> map) {
        factory.createSpanWithType("SessionExtraInfo", "Runtime_Info", TracePhase.SPAN_GLOBAL_EXTRA).addArgs(map).setMessage("Global_Extra");
        return this;
    }

    @Override
    public Diagnoser withParams(Map<String, ? extends Object> map) {
        return addExtras(map);
    }

    public DiagnoseSession(SpanFactory spanFactory, String str, RunTimeInfoProvider runTimeInfoProvider) {
        super();
        factory = spanFactory;
        sessionId = str;
        runtimeInfoProvider = runTimeInfoProvider;
        startTime = SystemClock.elapsedRealtime();
    }
}
