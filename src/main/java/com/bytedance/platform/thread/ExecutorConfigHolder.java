/*
 * Mutable holder for an optional PoolConfig that PlatformThreadPools reads once, when it first
 * builds its io pool.
 */
package com.bytedance.platform.thread;

public class ExecutorConfigHolder {
    public PlatformThreadPools.PoolConfig config;
}
