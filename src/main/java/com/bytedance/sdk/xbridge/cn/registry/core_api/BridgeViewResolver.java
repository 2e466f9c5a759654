package com.bytedance.sdk.xbridge.cn.registry.core_api;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Finds the bridge handle of a page view: the container registers the handle when it creates the
 * view; a view goes with its handle.
 */
public final class BridgeViewResolver {
    public static final BridgeViewResolver INSTANCE = new BridgeViewResolver();

    private final Map<View, BridgeViewHandle> handles = new WeakHashMap<>();

    private BridgeViewResolver() {
    }

    public synchronized void register(View view, BridgeViewHandle handle) {
        if (view != null && handle != null) {
            handles.put(view, handle);
        }
    }

    public synchronized BridgeViewHandle resolve(View view) {
        return view == null ? null : handles.get(view);
    }
}
