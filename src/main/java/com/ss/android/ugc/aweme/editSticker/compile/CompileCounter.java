/*
 * Abstract base holding one mutable public count, set by its constructor.
 */
package com.ss.android.ugc.aweme.editSticker.compile;

public abstract class CompileCounter {
    public int count;

    public CompileCounter(int id, int count) {
        this.count = id;
        this.count = count;
    }
}
