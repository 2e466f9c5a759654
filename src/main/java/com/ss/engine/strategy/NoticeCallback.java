package com.ss.engine.strategy;

/**
 * Told of the notices of the engine's strategy center.
 */
public interface NoticeCallback {
}
