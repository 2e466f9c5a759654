/*
 * Mutable integer range with public bounds, plus queries that test a from..to pair against it;
 * nothing enforces start <= end.
 */
package com.ss.android.ugc.sicily.publish.view;

public class IntSpan {
    public int end;
    public int start;

    /**
     * Ties go to end: with start 2 and end 6, position 4 gives 2 >= 2 and returns 6, while
     * position 3 returns 2.
     */
    public int nearestEndpoint(int position) {
        return position - this.start >= this.end - position ? this.end : this.start;
    }

    public boolean contains(int from, int to) {
        return this.start <= from && this.end >= to;
    }

    public boolean overlaps(int from, int to) {
        // True when from or to lies strictly inside, or when from..to equals or encloses this
        // span.
        return (from > this.start && from < this.end) || (to > this.start && to < this.end) || (from <= this.start && to >= this.end);
    }

    /**
     * Accepts the two bounds in either order.
     */
    public boolean matchesBounds(int from, int to) {
        return (this.start == from && this.end == to) || (this.start == to && this.end == from);
    }

    public IntSpan(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
