/*
 * Immutable span of media positions given by a start and a count, compared by value. compareRange
 * orders ranges by end position and places the empty range (0, 0) from AppHolder after any other.
 */
package com.bytedance.creativex.mediaimport.repository.api;

import kotlin.jvm.internal.Intrinsics;

public final class MediaRange {
    public final int startPosition;
    public final int totalCount;

    public final int getEndPosition() {
        // For example, (10, 5) gives an end of 15.
        return this.startPosition + this.totalCount;
    }

    public final int compareRange(MediaRange mediaRange) {
        // Emptiness is checked by value equality, so any (0, 0) range counts as empty. When both
        // ranges are empty the result is 1.
        if (Intrinsics.areEqual(this, AppHolder.getEmptyRange())) {
            return 1;
        }
        if (Intrinsics.areEqual(mediaRange, AppHolder.getEmptyRange())) {
            return -1;
        }
        // For example, (10, 5) against (0, 12) gives 15 - 12 = 3.
        return getEndPosition() - mediaRange.getEndPosition();
    }

    public MediaRange(int i, int i2) {
        this.startPosition = i;
        this.totalCount = i2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaRange) {
                MediaRange mediaRange = (MediaRange) obj;
                if (this.startPosition == mediaRange.startPosition && this.totalCount == mediaRange.totalCount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is start * 31 + count, consistent with equals on both fields.
        return (this.startPosition * 31) + this.totalCount;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MediaRange(startPosition=");
        stringBuilder.append(this.startPosition);
        stringBuilder.append(", totalCount=");
        stringBuilder.append(this.totalCount);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
