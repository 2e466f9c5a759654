/*
 * Mutable pair of ints, set by the constructor and publicly writable afterwards.
 */
package com.bytedance.ug.sdk.luckydog.base.event;

public class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
