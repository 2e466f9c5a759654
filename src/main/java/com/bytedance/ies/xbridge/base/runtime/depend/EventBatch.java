/*
 * Holds a list of chunks, each bundling a name, size, type and optional byte data. The masked
 * constructor delegates to the plain one, so the final fields are assigned in one place.
 */
package com.bytedance.ies.xbridge.base.runtime.depend;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventBatch {
    public List<BatchChunk> events;

    public static final class BatchChunk {
        /**
         * Neither constructor sets it, so it stays null until assigned.
         */
        public String tag;
        public final String name;
        public final long size;
        public final String type;
        public final byte[] data;

        public BatchChunk(String name, long size, String type, byte[] data) {
            this.name = name;
            this.size = size;
            this.type = type;
            this.data = data;
        }

        // Bit 8 of the mask means the data argument was omitted and defaults to null.
        public BatchChunk(String name, long size, String type, byte[] data, int mask, DefaultConstructorMarker marker) {
            // The marker is never read; it only tells this overload apart from the plain one.
            this(name, size, type, (mask & 8) != 0 ? null : data);
        }
    }
}
