/*
 * Media type filter backed by bit masks. ALL is the union of VIDEO and IMAGE (16 | 1 = 17) and NON
 * is empty. contains tests inclusion and findChange names the filter that differs between two
 * values.
 */
package com.bytedance.creativex.mediaimport.view.internal;

import java.util.NoSuchElementException;

import kotlin.Metadata;

@Metadata
public enum MediaFilter {
    ALL(17),
    VIDEO(16),
    IMAGE(1),
    NON(0);

    public final int mask;

    public final boolean contains(MediaFilter mediaFilter) {
        // NON contains nothing and is contained by nothing, not even NON itself.
        if (mediaFilter == NON || this == NON) {
            return false;
        }
        if (this == mediaFilter) {
            return true;
        }
        if (this == ALL && (mediaFilter == VIDEO || mediaFilter == IMAGE)) {
            return true;
        }
        return false;
    }

    public final MediaFilter findChange(MediaFilter mediaFilter) {
        if (this == mediaFilter) {
            return NON;
        }
        // XOR keeps only the differing bits. ALL versus VIDEO gives 17 ^ 16 = 1, which is IMAGE,
        // and VIDEO versus IMAGE gives 17, which is ALL.
        int changedBits = this.mask ^ mediaFilter.mask;
        for (MediaFilter candidate : values()) {
            if (candidate.mask == changedBits) {
                return candidate;
            }
        }
        // With the four current masks every pair XORs to some constant's mask, so this is reached
        // only if the masks change.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    MediaFilter(int mask) {
        this.mask = mask;
    }
}
