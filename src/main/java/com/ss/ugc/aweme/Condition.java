/*
 * Carries five 64-bit values as a Wire protobuf message: two time bounds, a list of action ids, an
 * action type and a preview time. Gson can also map it through the serialized names.
 * ProtoAdapter_Condition turns it into bytes and back: encode writes tags 1 to 5 in order and then
 * any unknown bytes, and decode feeds each tag into a Builder whose build() calls the full
 * constructor. newBuilder goes the other way, loading a Builder from an existing message so fields
 * can be changed and a new message built. equals, hashCode and toString all read the same five
 * fields, and the first two also read the kept unknown fields.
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

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class Condition extends Message<Condition, Condition.Builder> {

    public static final long serialVersionUID = 0L;
    /**
     * Passed to super by every constructor, so each instance encodes and decodes through this one
     * adapter.
     */
    public static final ProtoAdapter<Condition> ADAPTER = new ProtoAdapter_Condition();
    @SerializedName("from_time")
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public Long fromTime;
    @SerializedName("to_time")
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public Long toTime;
    /**
     * Repeated field: each value goes on the wire as its own tag-3 entry. hashCode, equals,
     * toString and the adapter all dereference it, so it must not be set to null.
     */
    @SerializedName("action_ids")
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REPEATED)
    public List<Long> actionIds;
    @SerializedName("action_type")
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public Long actionType;
    @SerializedName("preview_time")
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public Long previewTime;

    /**
     * Leaves the four Long fields null, meaning absent, but sets actionIds to an empty list so the
     * methods below that read it never meet null.
     */
    public Condition() {
        super(ADAPTER, ByteString.EMPTY);
        this.actionIds = Collections.emptyList();
    }

    public Condition(Long fromTime, Long toTime, List<Long> actionIds, Long actionType, Long previewTime) {
        this(fromTime, toTime, actionIds, actionType, previewTime, ByteString.EMPTY);
    }

    /**
     * Constructor used by Builder.build; unknownFields carries tags this class does not recognise
     * so encode can write them back out.
     */
    public Condition(Long fromTime, Long toTime, List<Long> actionIds, Long actionType, Long previewTime, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.actionIds = Internal.immutableCopyOf("actionIds", actionIds);
        this.actionType = actionType;
        this.previewTime = previewTime;
    }

    /**
     * Loads a Builder with this message's current values, unknown fields included, so a caller can
     * change some of them and build a new Condition.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.from_time = this.fromTime;
        builder.to_time = this.toTime;
        builder.action_ids = Internal.copyOf("actionIds", this.actionIds);
        builder.action_type = this.actionType;
        builder.preview_time = this.previewTime;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof Condition)) {
            return false;
        } else {
            Condition o = (Condition) other;
            // Unknown fields are compared first, then the five fields in tag order. The Long
            // fields use a null-tolerant comparison while actionIds uses List equality, so the
            // same ids in a different order make the messages unequal.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.fromTime, o.fromTime) ? false : (!Internal.equals(this.toTime, o.toTime) ? false : (!this.actionIds.equals(o.actionIds) ? false : (!Internal.equals(this.actionType, o.actionType) ? false : Internal.equals(this.previewTime, o.previewTime)))));
        }
    }

    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed,
        // so a hash that really works out to 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            // The hash starts from the unknown-field hash U, and each field in tag order is added
            // after multiplying by 37, with null counting as 0, giving
            // ((((U*37+from)*37+to)*37+ids)*37+type)*37+preview.
            int j = this.unknownFields().hashCode() * 37;
            int fieldHash;
            if (this.fromTime != null) {
                fieldHash = this.fromTime.hashCode();
            } else {
                fieldHash = 0;
            }

            int acc = (j + fieldHash) * 37;
            if (this.toTime != null) {
                j = this.toTime.hashCode();
            } else {
                j = 0;
            }

            // j is reused: it has just held the toTime hash, and from here it holds the running
            // total after actionIds is folded in.
            j = ((acc + j) * 37 + this.actionIds.hashCode()) * 37;
            if (this.actionType != null) {
                fieldHash = this.actionType.hashCode();
            } else {
                fieldHash = 0;
            }

            j += fieldHash;
            acc = j * 37;
            if (this.previewTime != null) {
                fieldHash = this.previewTime.hashCode();
            } else {
                fieldHash = 0;
            }

            j = acc + fieldHash;
            this.hashCode = j;
            result = j;
        }

        return result;
    }

    public String toString() {
        // Each present field is appended with a leading ", ", and the first two characters are
        // then replaced by "Condition{". So fromTime=5 and toTime=9 give "Condition{from_time=5,
        // to_time=9}", and with nothing set the replace on an empty buffer yields "Condition{}".
        StringBuilder builder = new StringBuilder();
        if (this.fromTime != null) {
            builder.append(", from_time=").append(this.fromTime);
        }

        if (this.toTime != null) {
            builder.append(", to_time=").append(this.toTime);
        }

        if (!this.actionIds.isEmpty()) {
            builder.append(", action_ids=").append(this.actionIds);
        }

        if (this.actionType != null) {
            builder.append(", action_type=").append(this.actionType);
        }

        if (this.previewTime != null) {
            builder.append(", preview_time=").append(this.previewTime);
        }

        return builder.replace(0, 2, "Condition{").append('}').toString();
    }

    public static final class ProtoAdapter_Condition extends ProtoAdapter<Condition> {
        public ProtoAdapter_Condition() {
            super(FieldEncoding.LENGTH_DELIMITED, Condition.class);
        }

        /**
         * Must agree with encode: both cover tags 1 to 5 plus the raw unknown bytes, so the size
         * reported here is the number of bytes encode writes.
         */
        public int encodedSize(Condition value) {
            int fromTimeSize = ProtoAdapter.INT64.encodedSizeWithTag(1, value.fromTime);
            int toTimeSize = ProtoAdapter.INT64.encodedSizeWithTag(2, value.toTime);
            int actionIdsSize = ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(3, value.actionIds);
            int actionTypeSize = ProtoAdapter.INT64.encodedSizeWithTag(4, value.actionType);
            return value.unknownFields().size() + (fromTimeSize + toTimeSize + actionIdsSize + actionTypeSize + ProtoAdapter.INT64.encodedSizeWithTag(5, value.previewTime));
        }

        /**
         * Known fields are written in tag order and the kept unknown bytes last, so a decoded
         * message re-encodes with its unknown tags placed after the known ones.
         */
        public void encode(ProtoWriter writer, Condition value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.fromTime);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.toTime);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 3, value.actionIds);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.actionType);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.previewTime);
            writer.writeBytes(value.unknownFields());
        }

        public Condition decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage must receive once nextTag reports -1,
            // the end of this message's bytes.
            long token = reader.beginMessage();

            // The outer loop is never re-entered; the inner loop runs until the message ends, and
            // each break only leaves the switch.
            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            builder.from_time(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 2:
                            builder.to_time(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 3:
                            // Each tag-3 entry adds one value, so repeated entries accumulate in
                            // order, while the other cases overwrite, so a repeated scalar tag
                            // keeps its last value.
                            builder.action_ids.add(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 4:
                            builder.action_type(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 5:
                            builder.preview_time(ProtoAdapter.INT64.decode(reader));
                            break;
                        // An unrecognised tag is read with the encoding the reader reports and
                        // kept in the builder, so encode can write it back.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }
    }

    public static final class Builder extends Message.Builder<Condition, Builder> {
        public Long from_time;
        public Long to_time;
        /**
         * Starts as a mutable list so decode can add to it one value at a time.
         */
        public List<Long> action_ids = Internal.newMutableList();
        public Long action_type;
        public Long preview_time;

        public Builder() {
        }

        public Builder from_time(Long fromTime) {
            this.from_time = fromTime;
            return this;
        }

        public Builder to_time(Long toTime) {
            this.to_time = toTime;
            return this;
        }

        /**
         * Rejects null elements, then keeps the given list itself rather than a copy. decode adds
         * to action_ids directly and so relies on the default list.
         */
        public Builder action_ids(List<Long> actionIds) {
            Internal.checkElementsNotNull(actionIds);
            this.action_ids = actionIds;
            return this;
        }

        public Builder action_type(Long actionType) {
            this.action_type = actionType;
            return this;
        }

        public Builder preview_time(Long previewTime) {
            this.preview_time = previewTime;
            return this;
        }

        /**
         * Goes through the six-argument constructor, which sets the message's actionIds from
         * action_ids.
         */
        public Condition build() {
            return new Condition(this.from_time, this.to_time, this.action_ids, this.action_type, this.preview_time, super.buildUnknownFields());
        }
    }
}
