/*
 * Holds one trace span that Gson serializes under the short keys in its annotations: name,
 * category, phase, timestamp, duration, pid, tid and args. The constructor presets the duration to
 * 1 and the phase to SPAN_INSTANT.
 */
package com.bytedance.ies.bullet.service.base.diagnose;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

@Metadata
public final class SpanInfo {
    /**
     * The default map is a ConcurrentHashMap, so putting a null key or value into it throws.
     * setArgs may later swap in a map with other rules.
     */
    @SerializedName("args")
    public Map<String, Object> args = new ConcurrentHashMap();
    @SerializedName("cat")
    public String cat;
    @SerializedName("dur")
    public long dur;
    @SerializedName("name")
    public String name;
    @SerializedName("ph")
    public TracePhase ph;
    @SerializedName("pid")
    public long pid;
    /**
     * sessionId has no SerializedName, so under Gson's default naming its key is the field name
     * itself.
     */
    @Expose
    public String sessionId;
    @SerializedName("tid")
    public long tid;
    /**
     * ts is boxed and starts null, unlike dur, pid and tid, which are primitives and default to 0.
     */
    @SerializedName("ts")
    public Long ts;

    /**
     * Every new span starts as an instant with a duration of 1 until the setters change it.
     */
    public SpanInfo() {
        this.dur = 1L;
        this.ph = TracePhase.SPAN_INSTANT;
    }

    public final Map<String, Object> getArgs() {
        return this.args;
    }

    public final String getCat() {
        return this.cat;
    }

    public final long getDur() {
        return this.dur;
    }

    public final String getName() {
        return this.name;
    }

    public final TracePhase getPh() {
        return this.ph;
    }

    public final long getPid() {
        return this.pid;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final long getTid() {
        return this.tid;
    }

    public final Long getTs() {
        return this.ts;
    }

    public final void setArgs(Map<String, Object> map) {
        this.args = map;
    }

    public final void setCat(String str) {
        this.cat = str;
    }

    public final void setDur(long dur) {
        this.dur = dur;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setPh(TracePhase tracePhase) {
        this.ph = tracePhase;
    }

    public final void setPid(long pid) {
        this.pid = pid;
    }

    public final void setSessionId(String str) {
        this.sessionId = str;
    }

    public final void setTid(long tid) {
        this.tid = tid;
    }

    public final void setTs(Long l) {
        this.ts = l;
    }
}
