package com.bytedance.sdk.account.cache;

/**
 * 登录缓存默认配置
 *
 */
public class DefaultConfig {
    /**
     * 默认保存登录账户数量
     */
    public static int timeoutSeconds = 30;
}
