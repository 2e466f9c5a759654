package com.ss.engine.selector.gear;

/**
 * The options of the gear (bitrate) strategy an engine is given.
 */
public enum GearOption {
    SCENE,
    BANDWIDTH
}
