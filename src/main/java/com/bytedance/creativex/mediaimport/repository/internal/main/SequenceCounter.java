/*
 * Count provider that yields an arithmetic sequence, one term per getCount call, keeping its
 * position in a volatile field.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main;

import com.bytedance.creativex.mediaimport.repository.internal.CountProvider;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SequenceCounter implements CountProvider {

    public final int base;

    public final int step;

    /**
     * Zero-based index of the next term; getCount reads and advances it.
     */
    public volatile int counter;

    public SequenceCounter(int base, int step) {
        this.base = base;
        this.step = step;
    }

    // Unset arguments (flagged in defaultsMask) fall back to 500.
    public SequenceCounter(int base, int step, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 500 : base, (defaultsMask & 2) != 0 ? 500 : step);
    }

    public SequenceCounter() {
        // Mask 3 selects both defaults, giving base 500 and step 500.
        this(0, 0, 3, null);
    }

    // The n-th call returns base + n * step.
    @Override // com.bytedance.creativex.mediaimport.repository.internal.CountProvider
    public synchronized int getCount() {
        // Synchronizing makes the read and increment one step, so concurrent getCount calls get
        // distinct indexes; with base 500 and step 500 the calls return 500, then 1000, then 1500.
        int index;
        index = this.counter;
        this.counter = index + 1;
        return this.base + (index * this.step);
    }
}
