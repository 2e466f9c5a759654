package com.ss.android.ugc.effectmanager.common.api;

/**
 * Makes the effect manager's network requests, such as those for algorithm models.
 */
public interface EffectNetworker {
}
