package com.ss.android.ugc.effectmanager.effect.listener;

/**
 * Told how fetching the files of one effect went.
 */
public interface FetchEffectListener {
}
