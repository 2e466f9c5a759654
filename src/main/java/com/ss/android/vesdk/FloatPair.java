/*
 * Holds two public mutable floats, x and y, set by the constructor.
 */
package com.ss.android.vesdk;

public class FloatPair {
    public FloatPair(float x1, float y1) {
        x = x1;
        y = y1;
    }
    public float x;
    public float y;
}
