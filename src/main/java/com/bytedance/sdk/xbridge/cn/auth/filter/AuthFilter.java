package com.bytedance.sdk.xbridge.cn.auth.filter;

import com.bytedance.sdk.xbridge.cn.protocol.model.BridgeRequest;

import kotlin.o;

@o
public interface AuthFilter {
  Boolean filter(BridgeRequest request);
}
