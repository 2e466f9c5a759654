package com.ss.android.ugc.playerkit.engine.config;

/**
 * The track a player or preload starts from.
 */
public class PlayerTrackConfig {
}
