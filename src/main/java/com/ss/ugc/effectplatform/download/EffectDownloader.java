package com.ss.ugc.effectplatform.download;

/**
 * Downloads the files of effects for the platform.
 */
public interface EffectDownloader {
}
