/*
 * Gathers Segment objects into a list and sums their durations and sizes into running totals.
 * Segments are appended one by one with addSegment, and computeTotals should be called once after
 * the last one is added. Each method first defers to the hotfix proxy and skips its own body when
 * the proxy handles the call.
 */
package com.ss.android.ugc.playerkit.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

@Metadata
public final class SegmentList {
    /**
     * Empty companion object, built once in the static block; it carries no state or methods.
     */
    public static final Companion Companion;
    public static ChangeQuickRedirect quickRedirect;
    public ArrayList<Segment> segments;
    public long timestamp;
    public long totalDuration;
    public long totalSize;
    public String name = "";

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        Companion = new Companion(null);
    }

    /**
     * Adds onto the current totals without resetting them. With durations 100 and 200 and totals
     * at 0, one call gives totalDuration 300 and a second call gives 600.
     */
    public final void computeTotals() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45328).isSupported) {
            return;
        }
        ArrayList<Segment> arrayList = this.segments;
        // A null or empty list leaves both totals unchanged.
        if (arrayList != null && arrayList.size() > 0) {
            for (Segment segment : this.segments) {
                this.totalDuration += segment.duration;
                this.totalSize += segment.size;
            }
        }
    }

    public final void setName(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, quickRedirect, false, 45329).isSupported) {
            return;
        }
        // The value is stored as given, so a null name replaces the empty default.
        this.name = name;
    }

    public final void addSegment(Segment segment) {
        if (PatchProxy.proxy(new Object[]{segment}, this, quickRedirect, false, 45330).isSupported) {
            return;
        }
        // The list is created on the first add, so a SegmentList that never receives a segment
        // keeps segments null.
        if (this.segments == null) {
            this.segments = new ArrayList<>();
        }
        ArrayList<Segment> arrayList = this.segments;
        if (arrayList != null) {
            // ArrayList keeps insertion order and accepts duplicates, so adding the same segment
            // twice counts it twice in the totals.
            arrayList.add(segment);
        }
    }
}
