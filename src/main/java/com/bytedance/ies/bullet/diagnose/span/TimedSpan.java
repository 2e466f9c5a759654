/*
 * A diagnose span that measures a duration from its construction until reportTiming or
 * reportDuration ends it. Construction marks it STARTED and records startTimestamp from
 * SystemClock.elapsedRealtime. reportTiming ends it as a success, and reportDuration as a failure
 * with error code E; after either one the span is no longer pending and later calls do nothing.
 * Both send a complete span when given positive start and end times, otherwise an end span stamped
 * at the moment of the call.
 */
package com.bytedance.ies.bullet.diagnose.span;

import android.os.SystemClock;

import com.bytedance.ies.bullet.service.base.diagnose.DiagnoseConfig;
import com.bytedance.ies.bullet.service.base.diagnose.DiagnoseType;
import com.bytedance.ies.bullet.service.base.diagnose.LoadStatus;
import com.bytedance.ies.bullet.service.base.diagnose.SpanInfo;
import com.bytedance.ies.bullet.service.base.diagnose.TracePhase;
import com.bytedance.ies.bullet.service.base.diagnose.trace.TimingBuilder;
import com.bytedance.ies.bullet.service.base.log.LoadStage;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class TimedSpan extends DiagnoseSpan implements TimingBuilder {
    /**
     * Set only by the two report methods, just before the span info is built.
     */
    public long endTimestamp;
    public long startTimestamp;


    public TimedSpan(String sessionId, long pid, String cat, long tid, String name, TracePhase phase, DiagnoseConfig config) {
        super(sessionId, pid, cat, tid, name, phase, config);
        setStatus(LoadStatus.STARTED);
        this.startTimestamp = SystemClock.elapsedRealtime();
    }

    @Override
    public TimingBuilder copy() {
        // Returns this same span, not a new one.
        return useBridge();
    }

    public TimedSpan useBridge() {
        if (isPending()) {
            setScope(DiagnoseType.BRIDGE);
        }
        return this;
    }

    private final SpanInfo createEndSpan() {
        // Built from the base info, then its ts is moved from the start time to the end time and
        // its phase becomes SPAN_END.
        SpanInfo createSpanInfo = createSpanInfo();
        createSpanInfo.setTs(this.endTimestamp);
        createSpanInfo.setPh(TracePhase.SPAN_END);
        return createSpanInfo;
    }

    private final SpanInfo createCompleteSpan() {
        SpanInfo createSpanInfo = createSpanInfo();
        createSpanInfo.setPh(TracePhase.SPAN_COMPLETE);
        createSpanInfo.setTs(this.startTimestamp);
        // Example: a converted start of 2000 and end of 1990 give dur -10, which the check below
        // raises to 1; equal times give 0, also raised to 1.
        createSpanInfo.setDur(this.endTimestamp - this.startTimestamp);
        // A complete span always reports a positive duration.
        if (createSpanInfo.getDur() <= 0) {
            createSpanInfo.setDur(1);
        }
        return createSpanInfo;
    }

    @Override
    public SpanInfo createSpanInfo() {
        SpanInfo spanInfo = new SpanInfo();
        spanInfo.setSessionId(this.sessionId);
        spanInfo.setCat(this.cat);
        spanInfo.setName(this.name);
        spanInfo.setPid(this.pid);
        spanInfo.setTid(this.tid);
        // The start time is the default ts; both derived span builders overwrite it or set it
        // again.
        spanInfo.setTs(this.startTimestamp);
        spanInfo.setPh(this.phase);
        Map<String, Object> map = this.args;
        String str = this.message;
        if (str == null) {
            str = "";
        }
        map.put("diagnose_message", str);
        map.put("diagnose_event_state", getStatusName());
        spanInfo.setArgs(map);
        return spanInfo;
    }

    @Override
    public TimingBuilder withTags(Map<String, ? extends Object> map) {
        return addArgs(map);
    }

    public TimedSpan addArgs(Map<String, ? extends Object> map) {
        if (!isPending()) {
            return this;
        }
        this.args.putAll(map);
        return this;
    }

    @Override
    public TimingBuilder withTag(String str, Object obj) {
        return addArg(str, obj);
    }

    public TimedSpan addArg(String str, Object obj) {
        if (!isPending()) {
            return this;
        }
        this.args.put(str, obj);
        return this;
    }

    @Override
    public void reportTiming(String str, long j, long j2) {
        if (!isPending()) {
            return;
        }
        setStatus(LoadStatus.SUCCESS);
        this.message = str;
        // With explicit start and end times a complete span is sent, otherwise an end span.
        if (j > 0 && j2 > 0) {
            // Both times are converted through the config clock; if either is zero or negative,
            // both are ignored and the end-span path below runs.
            this.endTimestamp = this.config.getClockTimeFromTimeMills(j2);
            this.startTimestamp = this.config.getClockTimeFromTimeMills(j);
            SpanInfo createCompleteSpan = createCompleteSpan();
            report(createCompleteSpan);
            return;
        }
        // On this path the end time is the raw elapsedRealtime value, with no config clock
        // conversion.
        this.endTimestamp = SystemClock.elapsedRealtime();
        // Example: if startTimestamp is 0 and now is 5000, start becomes 4999, one tick before the
        // end.
        if (this.startTimestamp == 0) {
            this.startTimestamp = this.endTimestamp - 1L;
        }
        SpanInfo createEndSpan = createEndSpan();
        report(createEndSpan);
    }

    @Override
    public void reportDuration(String str, long j, long j2) {
        if (!isPending()) {
            return;
        }
        // Same flow as reportTiming, except the span is marked FAILED with error code E, which
        // report passes to DiagnoseManager.
        setErrorCode(LoadStage.E);
        setStatus(LoadStatus.FAILED);
        this.message = str;
        if (j > 0 && j2 > 0) {
            this.endTimestamp = this.config.getClockTimeFromTimeMills(j2);
            this.startTimestamp = this.config.getClockTimeFromTimeMills(j);
            SpanInfo createCompleteSpan = createCompleteSpan();
            report(createCompleteSpan);
            return;
        }
        this.endTimestamp = SystemClock.elapsedRealtime();
        if (this.startTimestamp == 0) {
            this.startTimestamp = this.endTimestamp - 1L;
        }
        SpanInfo createEndSpan = createEndSpan();
        report(createEndSpan);
    }
}
