/*
 * Represents a playback status as a base type with one concrete case, VideoPlayStatus. That case
 * carries the item, the played duration and an error flag, and its equality, hash and text are all
 * built from those three fields.
 */
package com.bytedance.creativex.mediaimport.preview.internal;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class PlayStatusBase<DATA> {

    @Metadata
    public static final class VideoPlayStatus<DATA> extends PlayStatusBase<DATA> {
        public final DATA data;
        public final boolean errorOccurred;
        public final int playedDuration;

        /**
         * Passes null to reach the base constructor's marker overload, which only delegates to the
         * no-argument constructor.
         */
        public VideoPlayStatus(DATA data, int playedDuration, boolean errorOccurred) {
            super(null);
            this.data = data;
            this.playedDuration = playedDuration;
            this.errorOccurred = errorOccurred;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VideoPlayStatus)) {
                return false;
            }
            VideoPlayStatus videoPlayStatus = (VideoPlayStatus) obj;
            // Two statuses are equal only when the item, duration and error flag all match; items
            // are compared with null-aware equality.
            return Intrinsics.areEqual(this.data, videoPlayStatus.data) && this.playedDuration == videoPlayStatus.playedDuration && this.errorOccurred == videoPlayStatus.errorOccurred;
        }

        @Override
        public int hashCode() {
            DATA data = this.data;
            int hashCode = data == null ? 0 : data.hashCode();
            // Uses the usual 31-multiplier combination. For a null item, duration 5 and an error,
            // the hash is ((0*31)+5)*31+1 = 156.
            int i = ((hashCode * 31) + this.playedDuration) * 31;
            int errorBit = this.errorOccurred ? 1 : 0;
            return i + errorBit;
        }

        @Override
        public String toString() {
            return "VideoPlayStatus(data=" + this.data + ", playedDuration=" + this.playedDuration + ", errorOccurred=" + this.errorOccurred + ')';
        }
    }

    public PlayStatusBase() {
    }

    public PlayStatusBase(DefaultConstructorMarker marker) {
        this();
    }
}
