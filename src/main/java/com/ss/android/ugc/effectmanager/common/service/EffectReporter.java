package com.ss.android.ugc.effectmanager.common.service;

/**
 * Reports the effect manager's events to the host.
 */
public interface EffectReporter {
}
