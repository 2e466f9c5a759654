package com.ss.engine;

/**
 * The picture quality a player is asked for.
 */
public enum QualityLevel {
    Standard,
    High,
    SuperHigh
}
