/*
 * Mutable pair of start and end offsets with tests against another span given as two offsets:
 * containment, overlap and equality in either order.
 */
package com.ss.android.ugc.sicily.common.ui.text;

public class TextRange {
    public int end;
    public int start;

    // Returns whichever edge is closer to the given offset; ties go to the end.
    public int nearestEdge(int i) {
        return i - this.start - (this.end - i) >= 0 ? this.end : this.start;
    }

    public TextRange(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    /**
     * True when the span from i to i2 lies inside this range, with edges included.
     */
    public boolean contains(int i, int i2) {
        return this.start <= i && this.end >= i2;
    }

    public boolean overlaps(int i, int i2) {
        // Touching at an edge is not overlap: (5, 10) against range 10..20 gives false.
        return (i > this.start && i < this.end) || (i2 > this.start && i2 < this.end) || (i <= this.start && i2 >= this.end);
    }

    /**
     * Order-insensitive, so (7, 3) matches range 3..7.
     */
    public boolean isSameRange(int i, int i2) {
        return (this.start == i && this.end == i2) || (this.start == i2 && this.end == i);
    }
}
