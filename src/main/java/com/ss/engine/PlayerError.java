package com.ss.engine;

/**
 * An error of one engine's audio playback, as its info listener receives it.
 */
public class PlayerError {
}
