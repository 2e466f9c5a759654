package com.ss.ugc.effectplatform.listener;

/**
 * Where the platform writes its log.
 */
public interface EffectLogger {
}
