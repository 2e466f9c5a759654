package com.ss.android.ugc.aweme.video.preload.enginepreloader;

/**
 * Whether the preload engine is busy with the player's own loads or idle, so that idle preloads
 * may run.
 */
public enum EngineState {
    Busy,
    Idle
}
