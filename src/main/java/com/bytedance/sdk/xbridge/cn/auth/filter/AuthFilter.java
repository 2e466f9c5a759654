/*
 * Decides a bridge request: true grants, false denies, null undecided.
 */
package com.bytedance.sdk.xbridge.cn.auth.filter;

import com.bytedance.sdk.xbridge.cn.protocol.model.BridgeRequest;

import kotlin.Metadata;

@Metadata
public interface AuthFilter {
  Boolean filter(BridgeRequest request);
}
