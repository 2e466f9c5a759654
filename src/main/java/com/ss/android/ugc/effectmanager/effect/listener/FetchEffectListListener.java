package com.ss.android.ugc.effectmanager.effect.listener;

/**
 * Told how fetching the effect list of a panel went.
 */
public interface FetchEffectListListener {
}
