/*
 * Supplies a do-nothing RecorderErrorListener as a zero-argument Kotlin function, mirroring the
 * AVLogger factory beside it. VideoEditContext passes INSTANCE to LazyKt.lazy in its constructor,
 * so getRecorder returns one cached NoopRecorderListener per context; both listener callbacks
 * consult PatchProxy and otherwise ignore their arguments.
 */
package com.ss.android.ugc.sicily.publish.edit;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.asve.recorder.RecorderErrorListener;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

@Metadata
public final class NoopRecorderLoggerFactory extends Lambda<RecorderErrorListener> implements Function0<RecorderErrorListener> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final NoopRecorderLoggerFactory INSTANCE = new NoopRecorderLoggerFactory();

    public NoopRecorderLoggerFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final RecorderErrorListener invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55883);
        // Returns a fresh listener per call unless the redirect supplies one.
        return proxy.isSupported ? (RecorderErrorListener) proxy.result : new NoopRecorderListener();
    }

    // Recorder listener that ignores every event and error.
    @Metadata
    public static final class NoopRecorderListener implements RecorderErrorListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // com.ss.android.ugc.asve.recorder.RecorderErrorListener
        public final void onEvent(String str, JSONObject jSONObject) {
            // The event name and JSON payload go only to the redirect check; with no redirect
            // nothing is recorded.
            if (!PatchProxy.proxy(new Object[]{str, jSONObject}, this, changeQuickRedirect, false, 55881).isSupported) {
            }
        }

        @Override // com.ss.android.ugc.asve.recorder.RecorderErrorListener
        public final void onRecorderError(Throwable th, String str) {
            if (!PatchProxy.proxy(new Object[]{th, str}, this, changeQuickRedirect, false, 55882).isSupported) {
            }
        }
    }
}
