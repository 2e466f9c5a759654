package com.ss.android.ugc.effectmanager.common.service;

/**
 * Where the effect manager caches the effects it fetched.
 */
public interface EffectCache {
}
