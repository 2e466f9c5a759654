/*
 * Runs a network detection pass through the shared NetDetector and passes its first result to a
 * DetectResultCallback. start() calls recordStart(), which launches detect() with the default
 * hosts and the current activity's class name, then records the start time. NetDetector calls back
 * into onNetworkResult and onFeedback. The first result is stored and given to reportResult(),
 * which puts timing and status into a JSONObject for the callback. finish(), also reached through
 * recheck(), marks the pass done so that later results are ignored, and then cancels it.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.detect;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.netdetect.DetectStatus;
import com.ss.android.ugc.netdetect.NetDetector;
import com.ss.android.ugc.netdetect.model.DetectConfig;
import com.ss.android.ugc.netdetect.model.LocalParam;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class NetworkDetector implements DetectorController {
    public static ChangeQuickRedirect redirector;
    public final DetectResultCallback callback;
    /**
     * Set to true by the first feedback callback and by finish().
     */
    public boolean completed;
    /**
     * Holds what NetDetector.detect returned, or -1 until then; sendReport passes it to
     * NetDetector.cancel.
     */
    public long detectDuration;
    /**
     * Guards reporting: the first network result sets it, and finish() sets it too, so any result
     * delivered afterwards is dropped.
     */
    public boolean detecting;
    public boolean enabled;
    /**
     * Each instance creates both listeners once; detect() passes them to NetDetector.detect, which
     * invokes them with results and feedback.
     */
    public final Function1<HashMap<String, Object>, Unit> onFeedback = new FeedbackListener();
    public final Function2<DetectStatus, HashMap<String, HashMap<String, Object>>, Unit> onNetworkResult = new NetworkResultListener();
    /**
     * First result received; startedAt holds the wall-clock time it arrived. Both are null until
     * then.
     */
    public DetectResult result;
    public long startTime;
    public Long startedAt;

    public static final class DetectResult {
        public final DetectStatus resultType;
        public final HashMap<String, HashMap<String, Object>> resultMap;

        public DetectResult(DetectStatus detectStatus, HashMap<String, HashMap<String, Object>> hashMap) {
            this.resultType = detectStatus;
            this.resultMap = hashMap;
        }
    }

    // Reports only the first detection result.
    private final class NetworkResultListener extends Lambda implements Function2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        NetworkResultListener() {
            super(2);
        }

        @Override
        public Object invoke(Object status, Object item) {
            invoke((DetectStatus) status, (HashMap) item);
            return Unit.INSTANCE;
        }

        public final void invoke(DetectStatus status, HashMap<String, HashMap<String, Object>> item) {
            if (PatchProxy.proxy(new Object[]{status, item}, this, changeQuickRedirect, false, 57720).isSupported) {
                return;
            }
            // The first call sets detecting, records the arrival time and the status and map pair,
            // then reports; later calls, and any call after finish(), fall through.
            if (!NetworkDetector.this.detecting) {
                NetworkDetector.this.detecting = true;
                NetworkDetector.this.startedAt = System.currentTimeMillis();
                NetworkDetector.this.result = new DetectResult(status, item);
                NetworkDetector.this.reportResult(status, item);
            }
        }
    }

    private final class FeedbackListener extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        FeedbackListener() {
            super(1);
        }

        @Override
        public Object invoke(Object feedback) {
            invoke((HashMap) feedback);
            return Unit.INSTANCE;
        }

        public final void invoke(HashMap<String, Object> feedback) {
            if (PatchProxy.proxy(new Object[]{feedback}, this, changeQuickRedirect, false, 57721).isSupported) {
                return;
            }
            // Only the first feedback changes state; the feedback map itself is not inspected.
            if (!NetworkDetector.this.completed) {
                NetworkDetector.this.completed = true;
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    private final void sendReport() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 57722).isSupported) {
            return;
        }
        // Cancels through NetDetector with the stored detect() return value, which is still -1 if
        // recordStart never got one.
        NetDetector.instance.cancel(this.detectDuration);
    }

    @Override
    public final void recheck() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 57723).isSupported) {
            return;
        }
        // recheck has no detection logic of its own and behaves exactly like finish().
        finish();
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void start() {
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 57724).isSupported) {
            recordStart();
        }
    }

    @Override
    public final void finish() {
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 57727).isSupported) {
            try {
                // The flags are set before cancelling, so results delivered from then on are
                // ignored; any Throwable, including one from cancel, is wrapped by
                // ResultKt.createFailure and discarded.
                this.detecting = true;
                this.completed = true;
                sendReport();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
    }

    public final void recordStart() {
        if (!PatchProxy.proxy(new Object[0], this, redirector, false, 57728).isSupported) {
            try {
                // detect() runs before startTime is recorded, so if it throws, startTime stays -1
                // and detectDuration keeps its old value; the error is swallowed.
                this.detectDuration = detect();
                this.startTime = System.currentTimeMillis();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
    }

    private final long detect() {
        String str = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 57726);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        NetDetector netDetector = NetDetector.instance;
        DetectConfig defaultHosts = NetworkHosts.defaultHosts();
        // The current activity's simple class name goes into LocalParam with an empty second
        // value; with no current activity the name is null.
        Activity activity = MusicServiceLocator.getService().provideActivityStateService().getActivity();
        if (activity != null) {
            Class cls = activity.getClass();
            if (cls != null) {
                str = cls.getSimpleName();
            }
        }
        return netDetector.detect(defaultHosts, new LocalParam(str, ""), this.onNetworkResult, this.onFeedback);
    }

    @Override
    public final void stop() {
    }

    public NetworkDetector(DetectResultCallback detectResultCallback) {
        this.callback = detectResultCallback;
        this.enabled = true;
        // -1 marks both values as not yet recorded; enabled starts true, so DetectReporter can
        // show its no-network toast.
        this.detectDuration = -1;
        this.startTime = -1;
    }

    public final void reportResult(DetectStatus detectStatus, HashMap<String, HashMap<String, Object>> hashMap) {
        if (!PatchProxy.proxy(new Object[]{detectStatus, hashMap}, this, redirector, false, 57725).isSupported) {
            try {
                JSONObject report = new JSONObject();
                report.put("start_time", this.startTime);
                // Duration runs from startTime to now. For example, a start of 1000 ms and a now
                // of 1750 ms gives 750. If startTime is still -1, the value is now plus 1.
                report.put("duration", System.currentTimeMillis() - this.startTime);
                report.put("detect_result", detectStatus.name());
                // The callback runs inside this try, so anything it throws, checked or not,
                // reaches the caller unchanged through sneakyThrow.
                this.callback.onDetected(this, detectStatus, hashMap, report);
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
