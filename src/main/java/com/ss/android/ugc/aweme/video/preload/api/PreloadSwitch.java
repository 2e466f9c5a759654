/*
 * Reports a global enabled flag, and whether a given string key is allowed.
 */
package com.ss.android.ugc.aweme.video.preload.api;

public interface PreloadSwitch {
    boolean isAllowedFor(String str);

    boolean isEnabled();
}
