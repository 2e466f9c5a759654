/*
 * Holds the condition part of a feedback card as a Wire protobuf message: a from time, a to time,
 * a list of action ids, an action type and a preview time, all 64-bit integers, with Gson names
 * for JSON. LiveFeedbackCard stores one of these under its tag 5. The nested adapter reads and
 * writes the fields under tags 1 to 5. Its decode fills a Builder whose build() calls the
 * six-argument constructor with the unknown fields gathered while reading. A built message keeps
 * an immutable copy of the id list, and newBuilder hands back a separate copy for editing.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;
import java.util.Objects;

import okio.ByteString;

public final class LiveFeedbackCondition extends Message<LiveFeedbackCondition, LiveFeedbackCondition.Builder> {
    /**
     * Shared codec passed to the superclass; LiveFeedbackCard's adapter also calls it to size,
     * write and read its tag-5 field.
     */
    public static final ProtoAdapter<LiveFeedbackCondition> ADAPTER = new ProtoAdapter_LiveFeedbackCondition();
    public static final long serialVersionUID = 0L;

    @SerializedName("from_time")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public long fromTime;

    @SerializedName("to_time")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public long toTime;

    @SerializedName("action_ids")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REPEATED, tag = 3)
    public List<Long> actionIds;

    @SerializedName("action_type")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 4)
    public long actionType;

    @SerializedName("preview_time")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 5)
    public long previewTime;

    public LiveFeedbackCondition() {
        super(ADAPTER, okio.ByteString.EMPTY);
        // Starts with an empty mutable id list, all numbers 0 and no unknown fields.
        this.actionIds = Internal.newMutableList();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LiveFeedbackCondition)) {
            return false;
        }
        LiveFeedbackCondition o = (LiveFeedbackCondition) other;

        // Returns false as soon as any part differs, unknown bytes included; the longs are
        // compared by value and the id list by order and element.
        return !unknownFields().equals(o.unknownFields()) ||
                !Internal.equals(fromTime, o.fromTime) ||
                !Internal.equals(toTime, o.toTime) ||
                !actionIds.equals(o.actionIds) ||
                !Internal.equals(actionType, o.actionType) ||
                !Internal.equals(previewTime, o.previewTime) ? false :
                true;
    }

    @Override
    public int hashCode() {
        // The hash is cached in Message's hashCode field, with 0 meaning not yet computed, so a
        // hash that really is 0 is recomputed each time.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode() +
                    Objects.hash(fromTime, toTime, actionIds, actionType,
                            previewTime);
            hashCode = result;
        }
        return result;
    }

    @Override
    public LiveFeedbackCondition.Builder newBuilder() {
        LiveFeedbackCondition.Builder builder = new LiveFeedbackCondition.Builder();
        builder.from_time = this.fromTime;
        builder.to_time = this.toTime;
        // A copy, so ids added through the builder never reach this message's list.
        builder.action_ids = Internal.copyOf("actionIds", this.actionIds);
        builder.action_type = this.actionType;
        builder.preview_time = this.previewTime;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // from_time is always appended first, so the buffer always starts with the ", " that
        // replace swaps out; all zeros with no ids gives LiveFeedbackCondition{from_time=0,
        // to_time=0, action_type=0, preview_time=0}.
        builder.append(", from_time=");
        builder.append(this.fromTime);
        builder.append(", to_time=");
        builder.append(this.toTime);
        if (!this.actionIds.isEmpty()) {
            builder.append(", action_ids=");
            builder.append(this.actionIds);
        }
        builder.append(", action_type=");
        builder.append(this.actionType);
        builder.append(", preview_time=");
        builder.append(this.previewTime);
        return builder.replace(0, 2, "LiveFeedbackCondition{").append('}').toString();
    }

    public LiveFeedbackCondition(Long from_time, Long to_time, List<Long> action_ids, Long action_type, Long preview_time) {
        this(from_time, to_time, action_ids, action_type, preview_time, okio.ByteString.EMPTY);
    }

    public LiveFeedbackCondition(Long from_time, Long to_time, List<Long> action_ids, Long action_type, Long preview_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.fromTime = from_time;
        this.toTime = to_time;
        // Immutable copy, so the caller's list can change later without affecting this message.
        this.actionIds = Internal.immutableCopyOf("actionIds", action_ids);
        this.actionType = action_type;
        this.previewTime = preview_time;
    }

    public static final class ProtoAdapter_LiveFeedbackCondition extends ProtoAdapter<LiveFeedbackCondition> {
        public ProtoAdapter_LiveFeedbackCondition() {
            super(FieldEncoding.LENGTH_DELIMITED, LiveFeedbackCondition.class);
        }

        @Override
        public LiveFeedbackCondition decode(ProtoReader reader) throws java.io.IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; the token from beginMessage must then
            // be handed to endMessage.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.from_time(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.to_time(ProtoAdapter.INT64.decode(reader)); break;
                    // Each tag-3 value is appended, so ids keep the order in which they were read;
                    // the other tags overwrite any earlier value.
                    case 3: builder.action_ids.add(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.action_type(ProtoAdapter.INT64.decode(reader)); break;
                    case 5: builder.preview_time(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // Unrecognized tags are decoded by their wire encoding and kept raw, so
                        // build() can attach them as unknown bytes.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public int encodedSize(LiveFeedbackCondition value) {
            // Must match encode tag for tag, including the unknown bytes written at the end, or
            // the sizes reported to enclosing messages will be wrong.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.fromTime)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.toTime)
                    + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(3, value.actionIds)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.actionType)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.previewTime)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LiveFeedbackCondition value) throws java.io.IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.fromTime);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.toTime);
            // Writes each id as its own tag-3 record, so an empty list adds no bytes.
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 3, value.actionIds);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.actionType);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.previewTime);
            // Unknown fields are appended unchanged, so unrecognized tags survive a round trip.
            writer.writeBytes(value.unknownFields());
        }
    }

    public static final class Builder extends Message.Builder<LiveFeedbackCondition, Builder> {
        public long from_time;
        public long to_time;
        public List<Long> action_ids;
        public long action_type;
        public long preview_time;

        public Builder() {
            // Mutable so that decode can append ids one at a time.
            action_ids = Internal.newMutableList();
        }

        @Override
        public LiveFeedbackCondition build() {
            // The primitive fields are boxed here, so the boxed constructor always receives
            // non-null numbers from a builder.
            return new LiveFeedbackCondition(from_time, to_time, action_ids, action_type, preview_time, super.buildUnknownFields());
        }

        public Builder action_ids(List<Long> action_ids) {
            // Wire's check throws on a null element; the list is stored as given and is only
            // copied when build() runs.
            Internal.checkElementsNotNull(action_ids);
            this.action_ids = action_ids;
            return this;
        }

        public Builder action_type(Long action_type) {
            // A null value keeps the current action type, which is 0 on a fresh builder; the three
            // setters below follow the same rule.
            if (action_type == null) {
                return this;
            }
            this.action_type = action_type;
            return this;
        }

        public Builder from_time(Long from_time) {
            if (from_time == null) {
                return this;
            }
            this.from_time = from_time;
            return this;
        }

        public Builder preview_time(Long preview_time) {
            if (preview_time == null) {
                return this;
            }
            this.preview_time = preview_time;
            return this;
        }

        public Builder to_time(Long to_time) {
            if (to_time == null) {
                return this;
            }
            this.to_time = to_time;
            return this;
        }
    }
}
