package com.ss.ugc.effectplatform.listener;

/**
 * Told of the effects the platform fetches.
 */
public interface EffectListener {
}
