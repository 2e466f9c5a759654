/*
 * Holds the shared state of a diagnose trace span: identifiers, category and name, phase, an
 * argument map, a load status, a scope and an error code. Subclasses turn that state into a
 * SpanInfo with createSpanInfo and pass it to report, which hands it to DiagnoseManager along with
 * the error code current at that moment. Status moves from WAITING or STARTED to SUCCESS or
 * FAILED, and isPending tells subclasses when to ignore further changes.
 */
package com.bytedance.ies.bullet.diagnose.span;

import com.bytedance.ies.bullet.diagnose.DiagnoseManager;
import com.bytedance.ies.bullet.service.base.diagnose.DiagnoseConfig;
import com.bytedance.ies.bullet.service.base.diagnose.DiagnoseType;
import com.bytedance.ies.bullet.service.base.diagnose.LoadStatus;
import com.bytedance.ies.bullet.service.base.diagnose.SpanInfo;
import com.bytedance.ies.bullet.service.base.diagnose.TracePhase;
import com.bytedance.ies.bullet.service.base.log.LoadStage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class DiagnoseSpan {

    /**
     * A ConcurrentHashMap, so null keys and null values are rejected with a NullPointerException.
     */
    public Map<String, Object> args;

    public String cat;

    public DiagnoseConfig config;

    /**
     * Starts as LoadStage.D and is read only when report runs, so it must be set before reporting.
     */
    public LoadStage errorCode;

    public String name;

    public long pid;

    public TracePhase phase;

    public String sessionId;

    public LoadStatus status;

    public long tid;
    public static final Companion companion = new Companion(null);
    public String message;
    public DiagnoseType scope;

    public abstract SpanInfo createSpanInfo();


    public DiagnoseSpan(String sessionId, long pid, String cat, long tid, String name, TracePhase phase, DiagnoseConfig config) {
        this.sessionId = sessionId;
        this.pid = pid;
        this.cat = cat;
        this.tid = tid;
        this.name = name;
        this.phase = phase;
        this.config = config;
        this.args = new ConcurrentHashMap();
        // New spans start WAITING in CONTAINER scope; TimedSpan moves itself to STARTED right
        // after.
        this.status = LoadStatus.WAITING;
        this.scope = DiagnoseType.CONTAINER;
        this.errorCode = LoadStage.D;
    }

    // A span accepts changes only until it has succeeded or failed.
    public final boolean isPending() {
        LoadStatus loadStatus = this.status;
        return !(loadStatus == LoadStatus.FAILED || loadStatus == LoadStatus.SUCCESS);
    }

    public final String getStatusName() {
        LoadStatus loadStatus = this.status;
        // WAITING, and any status without a case below, maps to "Waiting".
        String str = "Waiting";
        switch (loadStatus) {
            case SUCCESS:
                str = "Success";
                break;
            case FAILED:
                str = "Failed";
                break;
            case STARTED:
                str = "Start";
                break;
            default:
                break;
        }
        return str;
    }

    public final void setErrorCode(LoadStage loadStage) {
        this.errorCode = loadStage;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void report(SpanInfo spanInfo) {
        DiagnoseManager.instance.dispatchSpan(spanInfo, this.errorCode);
    }

    public final void setScope(DiagnoseType diagnoseType) {
        this.scope = diagnoseType;
    }

    public final void setStatus(LoadStatus loadStatus) {
        this.status = loadStatus;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        // Synthetic overload taking Kotlin's default-constructor marker.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
