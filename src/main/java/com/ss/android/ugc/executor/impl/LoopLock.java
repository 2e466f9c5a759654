package com.ss.android.ugc.executor.impl;

/**
 * Stateless token handed to schedulers when computing delays.
 */
public final class LoopLock {
}
