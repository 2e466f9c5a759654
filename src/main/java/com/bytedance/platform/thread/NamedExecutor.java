package com.bytedance.platform.thread;

/**
 * 使用 PlatformThreadPools 里的线程池，会统一实现这个接口，
 * 方便获取 poolName，使得监控更好监控
 */
public interface NamedExecutor {

    /**
     * Monitor reporters cast their pool to this type to read its name.
     */
    String getPoolName();
}
