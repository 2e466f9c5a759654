package com.ss.android.ugc.effectmanager.common.service;

/**
 * Told how the effect manager's downloads go.
 */
public interface DownloadListener {
}
