package com.ralvotix.proxyserver;

import java.util.concurrent.BlockingQueue;

/**
 * How the preloader works: the bytes it loads of each file, the queue its threads share, and the
 * mode (1: one preload thread; else one per CPU, up to 4).
 */
public class PreloadConfig {
    public static volatile int preloadMode;

    public volatile int preloadSize = 512 * 1024;
    public volatile BlockingQueue<Runnable> queue;
}
