package com.ss.engine;

/**
 * The resolutions a stream can have, from undefined to 4K at 120 frames.
 */
public enum Resolution {
    Undefine,
    Standard,
    High,
    SuperHigh,
    ExtremelyHigh,
    FourK,
    HDR,
    Auto,
    L_Standard,
    H_High,
    TwoK,
    ExtremelyHigh_50F,
    TwoK_50F,
    FourK_50F,
    ExtremelyHigh_60F,
    TwoK_60F,
    FourK_60F,
    ExtremelyHigh_120F,
    TwoK_120F,
    FourK_120F
}
