/*
 * Clip rotations in quarter turns, from none up to 270 degrees.
 */
package com.ss.android.vesdk;

public enum ROTATE_DEGREE {
    ROTATE_NONE,
    ROTATE_90,
    ROTATE_180,
    ROTATE_270
}
