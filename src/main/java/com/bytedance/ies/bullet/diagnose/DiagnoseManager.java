/*
 * Keeps diagnose state for the whole process in static fields: one session per bid, a global
 * config, the span reporters and a single worker thread. Callers get or create sessions through
 * getSession. Span reporting, runtime-info capture and session cleanup are all queued to the
 * worker, so they run one at a time in submission order off the calling thread. Sessions leave the
 * map only through endSession.
 */
package com.bytedance.ies.bullet.diagnose;

import com.bytedance.ies.bullet.service.base.diagnose.BasicInfo;
import com.bytedance.ies.bullet.service.base.diagnose.DiagnoseConfig;
import com.bytedance.ies.bullet.service.base.diagnose.Diagnoser;
import com.bytedance.ies.bullet.service.base.diagnose.RunTimeInfo;
import com.bytedance.ies.bullet.service.base.diagnose.RunTimeInfoProvider;
import com.bytedance.ies.bullet.service.base.diagnose.SpanInfo;
import com.bytedance.ies.bullet.service.base.diagnose.SpanReporter;
import com.bytedance.ies.bullet.service.base.log.LoadStage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 诊断管理器
 *
 * 管理会话生命周期和事件
 */
@Metadata
public final class DiagnoseManager {
    public static final DiagnoseManager instance;

    /**
     * Keyed by bid, and a session's sessionId is that same bid, which is how endSession finds the
     * entry to remove.
     */
    public static final ConcurrentHashMap<String, DiagnoseSession> sessions;

    /**
     * setConfig replaces this field. Sessions keep the config they were created with inside their
     * SpanFactory, while spanLogger reads this field at report time.
     */
    public static DiagnoseConfig config;

    public static final ThreadPoolExecutor executor;
    public static final AtomicLong sessionIdGenerator;
    public static final CopyOnWriteArrayList<SpanReporter> reporters;
    public static final SpanReporter spanLogger;

    /**
     * Until the first call the reporter list is empty, so dispatched spans reach no reporter. Each
     * call appends spanLogger again, so two calls make every span pass through it twice.
     */
    public final void setConfig(DiagnoseConfig diagnoseConfig) {
        config = diagnoseConfig;
        reporters.add(spanLogger);
    }

    /**
     * Two threads may each build a session for the same bid. putIfAbsent keeps the first, only
     * that winner gets the basic_info extra, and the loser's number is still consumed. The first
     * session ever made is numbered 1001, because the counter starts at 1000 and increments before
     * use.
     */
    public final Diagnoser getSession(String bid) {
        DiagnoseSession diagnoseSession = sessions.get(bid);
        if (diagnoseSession == null) {
            DiagnoseSession created = new DiagnoseSession(new SpanFactory(bid, sessionIdGenerator.incrementAndGet(), config), bid, config.getRuntimeInfoProvider());
            diagnoseSession = sessions.putIfAbsent(bid, created);
            if (diagnoseSession == null) {
                diagnoseSession = created;
                diagnoseSession.addExtra("basic_info", config.getLogBeanConverter().format(config.getBasicInfo()));
            }
        }
        return diagnoseSession;
    }

    public final void dispatchSpan(SpanInfo spanInfo, LoadStage state) {
        executor.execute(new ReportSpanTask(spanInfo, state));
    }

    /**
     * Records a Report_End span on the session before dropping it, so a later getSession for the
     * bid builds a fresh session with a new number.
     */
    public final void endSession(final DiagnoseSession session) {
        session.startSpan("SessionExtraInfo", "Report_End").setMessage("report end");
        sessions.remove(session.sessionId);
    }

    public final void cleanupSessions(final DiagnoseSession current) {
        executor.execute(new SessionCleanupTask(current));
    }

    public final void reportRuntimeInfo(final DiagnoseSession session) {
        executor.execute(new RuntimeInfoTask(session));
    }

    public final void logMessage(String logMessage, LoadStage state) {
    }

    static {
        DiagnoseManager diagnoseManager = new DiagnoseManager();
        instance = diagnoseManager;
        sessions = new ConcurrentHashMap<>();
        // A default config is in place so getSession works before any service calls setConfig, and
        // its provider returns a new empty RunTimeInfo on each call.
        config = new DiagnoseConfig(true, new BasicInfo(),
                new RunTimeInfoProvider() {
                    @Override
                    public RunTimeInfo getRunTimeInfo() {
                        return new RunTimeInfo();
                    }
                }, null, null, null, false, 120, null);
        // One core thread, one maximum thread and a queue with no set bound, so tasks never run
        // concurrently and wait in arrival order.
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue());
        sessionIdGenerator = new AtomicLong(1000L);
        reporters = new CopyOnWriteArrayList<>();
        spanLogger = new SpanReporter() {
            @Override
            public void report(SpanInfo spanInfo, LoadStage loadStage) {
                // In debug mode, arguments other than diagnose_message and diagnose_event_state
                // are laid out one per line: with cat A, name B and args {x=1} the text is
                // "[A]:[B]||\nextras:[\nx=1,]". Otherwise the config's converter formats the whole
                // span.
                String log;
                if (DiagnoseManager.config.isDebug()) {
                    StringBuilder stringBuilder = new StringBuilder("[");
                    stringBuilder.append(spanInfo.getCat());
                    stringBuilder.append("]:[");
                    stringBuilder.append(spanInfo.getName());
                    stringBuilder.append("]||\nextras:[");
                    Map linkedHashMap = new LinkedHashMap();
                    for (Map.Entry entry : spanInfo.getArgs().entrySet()) {
                        if (Intrinsics.areEqual(entry.getKey(), "diagnose_message")
                                || Intrinsics.areEqual(entry.getKey(), "diagnose_event_state")) {
                            continue;
                        }
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        stringBuilder.append("\n");
                        stringBuilder.append((String) entry.getKey());
                        stringBuilder.append("=");
                        stringBuilder.append(entry.getValue());
                        stringBuilder.append(",");
                    }
                    stringBuilder.append("]");
                    log = stringBuilder.toString();
                    // A non-blank prefix p is prepended as "[p]-", and a null or blank prefix
                    // leaves the text unchanged.
                    String logMsgPrefix = DiagnoseManager.config.getLogMsgPrefix();
                    String str = (logMsgPrefix == null || StringsKt.isBlank((CharSequence) logMsgPrefix)) ? log : "[" + DiagnoseManager.config.getLogMsgPrefix() + "]-" + log;
                    log = str;
                } else {
                    log = DiagnoseManager.config.getLogBeanConverter().format(spanInfo);
                    String logMsgPrefix = DiagnoseManager.config.getLogMsgPrefix();
                    if (logMsgPrefix != null && !StringsKt.isBlank((CharSequence) logMsgPrefix)) {
                        log = "[" + DiagnoseManager.config.getLogMsgPrefix() + "]-" + log;
                    }
                }
            }
        };
    }

    private DiagnoseManager() {
    }
}
