/*
 * Supplies an Android Context on demand to whoever holds the provider.
 */
package com.bytedance.sdk.xbridge.cn.registry.core;

import android.content.Context;

/**
 * 上下文提供者
 */
public interface ContextProvider {
  Context getContext();
}
