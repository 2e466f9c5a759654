/*
 * Declares abstract page-control operations, each tied by its BridgeMethod annotation to a bridge
 * name and implemented by subclasses; five of the six set privilege to "public".
 */
package com.bytedance.sdk.bridge.js;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public abstract class PageJsBridge {
    
    @BridgeMethod(value = "close", privilege = "public")
    public abstract void close();
    
    /**
     * Unlike the other methods, no privilege is given here; title is bound to the "title"
     * parameter and allParams to the "__all_params__" name.
     */
    @BridgeMethod(value = "setTitle")
    public abstract void setTitle(@BridgeParam(value = "title") String title, @BridgeParam(value = "__all_params__") JSONObject allParams);
    
    /**
     * Receives the bridge context through the BridgeContext annotation rather than a named
     * parameter.
     */
    @BridgeMethod(value = "onPageInvisible", privilege = "public")
    public abstract void onPageInvisible(@BridgeContext IBridgeContext bridgeContext);
    
    @BridgeMethod(value = "onPageVisible", privilege = "public")
    public abstract void onPageVisible(@BridgeContext IBridgeContext bridgeContext);
    
    @BridgeMethod(value = "setSwipeDisabled", privilege = "public")
    public abstract void setSwipeDisabled();
    
    @BridgeMethod(value = "setSwipeEnabled", privilege = "public")
    public abstract void setSwipeEnabled();
}
