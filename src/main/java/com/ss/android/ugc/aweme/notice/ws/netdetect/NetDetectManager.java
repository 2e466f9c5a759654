/*
 * Acts as a TTNetDetectListener that hands each detection result to the oldest listener waiting in
 * pendingCallbacks. One shared instance is reached through Companion.getInstance, which reads
 * InstanceHolder.manager. onDetect removes one listener per result under the queue's lock and
 * calls it after releasing the lock. A result that arrives with no listener queued is only logged.
 */
package com.ss.android.ugc.aweme.notice.ws.netdetect;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.frameworks.baselib.network.http.cronet.impl.SsCronetHttpClient;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.notice.api.ws.detect.TTNetDetectListener;

import java.util.LinkedList;
import java.util.Queue;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 网络检测管理类
 */
public final class NetDetectManager implements TTNetDetectListener {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Obtained from the application context when the manager is constructed.
     */
    public final SsCronetHttpClient cronetClient = SsCronetHttpClient.inst(AppContextManager.INSTANCE.getApplicationContext());
    /**
     * Bound to the main looper, so anything posted through it runs on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * FIFO of waiting listeners. LinkedList has no locking of its own, so code that adds to it
     * must lock on this queue as onDetect does.
     */
    public final Queue<TTNetDetectListener> pendingCallbacks = new LinkedList<>();

    public NetDetectManager() {
    }

    // Overload taking Kotlin's default-constructor marker
    public NetDetectManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final class InstanceHolder {
        public final NetDetectManager getManager() {
            return manager;
        }

        public static final InstanceHolder instance = new InstanceHolder();
        /**
         * Created during InstanceHolder's class initialization, which the JVM runs once and
         * thread-safely, so no further locking is needed.
         */
        public static final NetDetectManager manager = new NetDetectManager(null);

    }

    @Override
    public void onDetect(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 33965).isSupported) {
            return;
        }
        ImLog.logDebug("NetDetectManager", "onTTNetDetectResult: " + str);
        TTNetDetectListener callback;
        synchronized (this.pendingCallbacks) {
            // poll returns null on an empty queue instead of throwing. Example: with two results
            // and one queued listener, the first result goes to that listener and the second is
            // only logged.
            callback = this.pendingCallbacks.poll();
        }
        if (callback != null) {
            ImLog.logDebug("NetDetectManager", "normal callback");
            // Runs outside the synchronized block, so a listener that re-enqueues itself or blocks
            // does not hold the queue lock.
            callback.onDetect(str);
        }
    }

    public static final class Companion {
        public static ChangeQuickRedirect quickRedirect;

        public Companion() {
        }

        public final NetDetectManager getInstance() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33963);
            if (result.isSupported) {
                return (NetDetectManager) result.result;
            }
            // The first call here initializes InstanceHolder and so builds the single manager.
            return InstanceHolder.instance.getManager();
        }

        // Overload taking Kotlin's default-constructor marker
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
