package com.ss.android.ugc.playerkit.engine.config;

/**
 * Options of the player engine.
 */
public class PlayerOptions {
}
