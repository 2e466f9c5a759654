package com.ss.android.ugc.effectmanager.common.api;

/**
 * Downloads the files of effects for the effect manager.
 */
public interface EffectDownloader {
}
