package com.ss.ugc.effectplatform.listener.list;

/**
 * Told of the effect lists the platform fetches.
 */
public interface EffectListListener {
}
