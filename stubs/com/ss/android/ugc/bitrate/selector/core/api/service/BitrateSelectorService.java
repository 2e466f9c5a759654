// Stands for the bitrate selector SDK's service, of which the app has no source.
package com.ss.android.ugc.bitrate.selector.core.api.service;

/**
 * The bitrate selector service.
 */
public interface BitrateSelectorService {
}
