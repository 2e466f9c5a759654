package com.bytedance.sdk.auth.spi;

/**
 * 检查授权可用性
 */
public interface AvailabilityChecker extends AuthPlugin {

    /**
     * 是否可用
     *
     * @return true 表示可授权，false 表示不可用
     */
    boolean isAvailable();
}
