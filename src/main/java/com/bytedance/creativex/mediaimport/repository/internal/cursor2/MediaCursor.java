/*
 * An immutable paging cursor that holds the offset of the next row to read and whether a further
 * page may follow. Equality and hashing use both fields, and BaseCursorSource compares cursors by
 * that value equality.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MediaCursor {
    public final int position;
    public final boolean hasNext;

    public MediaCursor(int position, boolean hasNext) {
        this.position = position;
        this.hasNext = hasNext;
    }

    public MediaCursor(int position, boolean hasNext, int mask, DefaultConstructorMarker marker) {
        // mask 标记使用默认值的参数
        this((mask & 1) != 0 ? 0 : position, (mask & 2) != 0 ? true : hasNext);
    }

    public MediaCursor() {
        // The 0 and false passed here are overridden by mask 3, so the result is (0, true).
        this(0, false, 3, null);
    }

    @Override
    public String toString() {
        return "MediaCursor(position=" + position + ", hasNext=" + hasNext + ")";
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof MediaCursor) &&
                position == ((MediaCursor) obj).position &&
                hasNext == ((MediaCursor) obj).hasNext);
    }

    @Override
    public int hashCode() {
        // For example, (5, true) hashes to 5 * 31 + 1 = 156.
        return position * 31 + (hasNext ? 1 : 0);
    }
}
