package com.ss.android.ugc.aweme.player.sdk.model;

/**
 * The quality levels a play source can have.
 */
public enum PlaySource {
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
