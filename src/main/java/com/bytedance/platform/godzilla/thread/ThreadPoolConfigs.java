/*
 * Holds one optional pool configuration per shared executor; ThreadPools reads the matching field
 * once, when that executor is first built.
 */
package com.bytedance.platform.godzilla.thread;

/**
 * @Description 配置类，如果没有指定config，就使用默认配置
 */
public class ThreadPoolConfigs {

    public ThreadPools.ThreadPoolConfig defaultConfig; // 默认的

    public ThreadPools.ThreadPoolConfig singleConfig; // 单线程的

    public ThreadPools.ThreadPoolConfig scheduleConfig;


    public ThreadPools.ThreadPoolConfig ioConfig; // io使用的
}
