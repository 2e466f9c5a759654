package com.ss.engine.model;

/**
 * Whether a stream carries video or audio.
 */
public enum MediaType {
    VIDEO,
    AUDIO
}
