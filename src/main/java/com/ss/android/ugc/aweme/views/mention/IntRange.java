package com.ss.android.ugc.aweme.views.mention;

/**
 * Bounds are mutable and unordered; start may exceed end.
 */
public class IntRange {
   public int start;
   public int end;

   // Returns whichever bound is closer to pos; on a tie the end wins.
   public int nearestEdge(int pos) {
      // Example: start 2, end 8, pos 4 gives 2 - 4 = -2, so start.
      return pos - this.start - (this.end - pos) >= 0 ? this.end : this.start;
   }

   public IntRange(int start, int end) {
      this.start = start;
      this.end = end;
   }

   public boolean contains(int from, int to) {
      return this.start <= from && this.end >= to;
   }

   public boolean overlaps(int from, int to) {
      // An endpoint strictly inside counts, and so does a range that equals or encloses this one.
      return from > this.start && from < this.end || to > this.start && to < this.end || from <= this.start && to >= this.end;
   }

   public boolean matches(int from, int to) {
      return this.start == from && this.end == to || this.start == to && this.end == from;
   }
}
