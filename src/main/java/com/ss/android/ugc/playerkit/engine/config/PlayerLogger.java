package com.ss.android.ugc.playerkit.engine.config;

/**
 * Log sink of the player engine.
 */
public interface PlayerLogger {
}
