package com.bytedance.ies.bullet.service.base.log;

/**
 * Level of a log line: verbose, debug, info, warning or error.
 */
public enum LoadStage {
    V,
    D,
    I,
    W,
    E
}
