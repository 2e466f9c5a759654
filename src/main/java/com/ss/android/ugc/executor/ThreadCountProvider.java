package com.ss.android.ugc.executor;

/**
 * Providing strategy for setting threads numbers.
 *
 * 为线程数设置策略提供者
 */
public interface ThreadCountProvider {
    /**
     * Number of threads the strategy wants.
     */
    int getThreadCount();
}
