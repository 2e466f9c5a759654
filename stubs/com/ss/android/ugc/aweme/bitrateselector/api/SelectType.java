// Stands for the bitrate selector SDK's selection modes, of which the app has no source.
package com.ss.android.ugc.aweme.bitrateselector.api;

/**
 * How a selector picks a bitrate: by shifting gears with the speed, or by the intelligent strategy.
 */
public enum SelectType {
    SHIFT,
    INTELLIGENT
}
