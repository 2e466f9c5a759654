// Stands for the bitrate selector SDK's auto selector, of which the app has no source.
package com.ss.android.ugc.aweme.bitrateselector.api;

/**
 * Picks a bitrate on its own.
 */
public interface BitrateAutoSelector {
}
