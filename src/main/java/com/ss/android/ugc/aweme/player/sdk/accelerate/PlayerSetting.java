package com.ss.android.ugc.aweme.player.sdk.accelerate;

/**
 * The renderer setting a player is created with.
 */
public class PlayerSetting {
    /** Whether a precisely reusable source takes the pool's first session without matching. */
    public boolean preciseReuse;
    /** Whether pooled sessions are matched to the source; off, only precisely reusable ones are taken. */
    public boolean poolEnabled = true;
    /** How many sessions the pool keeps. */
    public int poolCapacity = 2;
}
