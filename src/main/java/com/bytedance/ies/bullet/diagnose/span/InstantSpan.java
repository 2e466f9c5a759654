/*
 * A one-shot diagnose event that collects arguments while pending and is sent once by success or
 * fail. Either terminal call stores the message, marks the span done and reports it; after that,
 * adding arguments, changing scope and further terminal calls are ignored. reset and useBridge
 * both return this same span after switching its scope to BRIDGE.
 */
package com.bytedance.ies.bullet.diagnose.span;

import android.os.SystemClock;

import com.bytedance.ies.bullet.service.base.diagnose.DiagnoseConfig;
import com.bytedance.ies.bullet.service.base.diagnose.DiagnoseType;
import com.bytedance.ies.bullet.service.base.diagnose.LoadStatus;
import com.bytedance.ies.bullet.service.base.diagnose.SpanInfo;
import com.bytedance.ies.bullet.service.base.diagnose.TracePhase;
import com.bytedance.ies.bullet.service.base.diagnose.trace.EventBuilder;
import com.bytedance.ies.bullet.service.base.log.LoadStage;

import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class InstantSpan extends DiagnoseSpan implements EventBuilder {

    public InstantSpan(String sessionId, long pid, String cat, long tid, String name, TracePhase phase, DiagnoseConfig config) {
        super(sessionId, pid, cat, tid, name, phase, config);
    }

    @Override
    public EventBuilder reset() {
        return useBridge();
    }

    public InstantSpan useBridge() {
        if (isPending()) {
            setScope(DiagnoseType.BRIDGE);
        }
        return this;
    }

    @Override
    public SpanInfo createSpanInfo() {
        // The timestamp is taken when the report is built and converted through the config clock,
        // and the duration is fixed at 1.
        SpanInfo spanInfo = new SpanInfo();
        spanInfo.setSessionId(this.sessionId);
        spanInfo.setCat(this.cat);
        spanInfo.setName(this.name);
        spanInfo.setPid(this.pid);
        spanInfo.setTid(this.tid);
        spanInfo.setTs(this.config.getClockTimeFromTimeMills(SystemClock.elapsedRealtime()));
        spanInfo.setDur(1);
        spanInfo.setPh(this.phase);
        // Message and state are written into the span's own args map, overwriting any caller args
        // under these two keys; a null message is stored as an empty string.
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
    public EventBuilder withParamMap(Map<String, ? extends Object> map) {
        return addArgs(map);
    }

    public InstantSpan addArgs(Map<String, ? extends Object> map) {
        if (!isPending()) {
            return this;
        }
        this.args.putAll(map);
        return this;
    }

    @Override
    public void fail(String str) {
        if (!isPending()) {
            return;
        }
        // fail sets error code E before reporting; success leaves whatever code is set, which is
        // LoadStage.D unless changed.
        setErrorCode(LoadStage.E);
        setStatus(LoadStatus.FAILED);
        this.message = str;
        report(createSpanInfo());
    }

    @Override
    public void success(String str) {
        if (!isPending()) {
            return;
        }
        setStatus(LoadStatus.SUCCESS);
        this.message = str;
        report(createSpanInfo());
    }

    @Override
    public EventBuilder withParam(String str, Object obj) {
        return addArg(str, obj);
    }

    public InstantSpan addArg(String str, Object obj) {
        if (!isPending()) {
            return this;
        }
        this.args.put(str, obj);
        return this;
    }
}
