/*
 * Plain mutable holder for two boolean flags, both false until assigned.
 */
package com.ss.android.ugc.aweme.simkit.config.player2;

public class PlayerFlags {
    public boolean enabled;
    public boolean fallback;
}
