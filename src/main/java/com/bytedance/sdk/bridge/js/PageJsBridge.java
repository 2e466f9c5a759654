package com.bytedance.sdk.bridge.js;

import com.bytedance.sdk.bridge.a.BridgeArg;
import com.bytedance.sdk.bridge.a.BridgeMethod;
import com.bytedance.sdk.bridge.a.BridgeParam;
import com.bytedance.sdk.bridge.c.NoticeSessionViewHolder;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public abstract class PageJsBridge {
    
    @BridgeMethod(name = "close", privilege = "public")
    public abstract void close();
    
    /**
     * Unlike every other method here, setTitle declares no privilege value. Its second argument
     * name keeps the double-underscore spelling exactly.
     */
    @BridgeMethod(name = "setTitle")
    public abstract void setTitle(@BridgeArg(name = "title") String title, @BridgeArg(name = "__all_params__") JSONObject allParams);
    
    @BridgeMethod(name = "onPageInvisible", privilege = "public")
    public abstract void onPageInvisible(@BridgeParam NoticeSessionViewHolder noticeSessionViewHolder);
    
    @BridgeMethod(name = "onPageVisible", privilege = "public")
    public abstract void onPageVisible(@BridgeParam NoticeSessionViewHolder noticeSessionViewHolder);
    
    @BridgeMethod(name = "setSwipeDisabled", privilege = "public")
    public abstract void setSwipeDisabled();
    
    @BridgeMethod(name = "setSwipeEnabled", privilege = "public")
    public abstract void setSwipeEnabled();
}
