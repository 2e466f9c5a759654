package com.bytedance.ies.xbridge.base.runtime.depend;

import android.content.Context;

import com.bytedance.ies.xbridge.BridgeContext;

import java.util.List;
import java.util.Map;

/**
 * A host's way of opening a schema for pages of the kinds it supports.
 */
public abstract class RouteOpenHandler {
    public abstract List<BridgeContext> getSupportedPlatforms();

    /**
     * True when the schema was opened.
     */
    public abstract boolean openSchema(String schema, Map<String, ?> extra, Context context);
}
