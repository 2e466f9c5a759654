/*
 * Picks a numeric engine type, asks native code for a worker, and stores the returned handle along
 * with initialization and cache flags. The static native methods take a long handle rather than an
 * instance, and onMessage and onError are callbacks invoked from native code.
 */
package com.bytedance.vmsdk.worker;

import com.bytedance.vmsdk.jsbridge.JSModuleManager;

public class JsWorker {
    public boolean initialized;
    public JsEngine engine;
    public JsEngine fallbackEngine;
    public long workerHandle;
    public boolean cacheEnabled;

    public enum JsEngine {
        QUICKJS,
        V8
    }

    /**
     * Always takes the uncached QuickJS path with no module manager, so engineType is 0 and
     * cacheEnabled stays false.
     */
    public JsWorker() {
        this.initialize(null, JsEngine.QUICKJS, null);
    }

    private void initialize(JSModuleManager moduleManager, JsEngine engine, String cacheKey) {
        this.initialized = true;
        long engineType;
        // QUICKJS maps to 0; any other value, including V8 or a null engine, maps to 1.
        if (engine == JsEngine.QUICKJS) {
            engineType = 0;
        } else {
            engineType = 1;
        }
        // A non-null cacheKey selects the cache-aware native constructor and sets cacheEnabled
        // before calling it.
        if (cacheKey == null) {
            this.workerHandle = nativeCreateWorker(this, engineType, moduleManager);
        } else {
            this.cacheEnabled = true;
            this.workerHandle = nativeCreateWorkerCache(this, engineType, moduleManager, cacheKey);
        }

    }

    public static native long nativeCreateWorker(JsWorker worker, long engineType, JSModuleManager moduleManager);

    public static native long nativeCreateWorkerCache(JsWorker worker, long engineType, JSModuleManager moduleManager, String cacheKey);

    public static native void nativeEvaluateJavaScript(long handle, String script);

    public static native void nativeEvaluateJavaScriptCache(long handle, String script, String cacheKey);

    public static native void nativePostMessage(long handle, String message);

    public static native void nativeTerminate(long handle);

    public static native void nativeInitInspector(long handle, InspectorClient client);

    public static native void nativeInitInspectorFactory(long handle);

    // Invoked from native code.
    private void onMessage(String msg) {
    }

    // Invoked from native code.
    private void onError(String msg) {
    }
}
