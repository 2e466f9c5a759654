package com.bytedance.sdk.bridge.js;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The JS bridge of web views (the instance a): the bridge modules registered for each WebView,
 * whose methods are marked with @BridgeMethod, and the privilege ("public", "protected",
 * "private") a page needs to call a bridge method by name. A WebView's modules go with it.
 */
public final class b_2 {
    public static final b_2 a = new b_2();

    private final Map<WebView, List<Object>> modules = new WeakHashMap<>();
    private final Map<String, String> privileges = new ConcurrentHashMap<>();

    private b_2() {
    }

    /** Registers a module for the WebView; registering the same module again does nothing. */
    public synchronized void a(Object module, WebView webView) {
        if (module == null || webView == null) {
            return;
        }
        List<Object> list = modules.get(webView);
        if (list == null) {
            list = new ArrayList<>();
            modules.put(webView, list);
        }
        if (!list.contains(module)) {
            list.add(module);
        }
    }

    /** Sets the privilege a page needs to call the bridge method of this name. */
    public void a(String methodName, String privilege) {
        if (methodName != null && privilege != null) {
            privileges.put(methodName, privilege);
        }
    }
}
