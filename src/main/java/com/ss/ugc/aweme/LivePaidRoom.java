/*
 * Describes a paid live room as a Wire protobuf message with Gson names: three int32 values and an
 * int64 id under tags 1 to 4. Unlike the feedback messages, every field here is a nullable box. An
 * absent tag stays null, the builder setters store null as given, and null fields are left out of
 * the encoding and of toString. Decode collects fields into a Builder and keeps unrecognised tags,
 * which encode writes back after the known ones.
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

import okio.ByteString;

public final class LivePaidRoom extends Message<LivePaidRoom, LivePaidRoom.Builder> {
    public static final ProtoAdapter<LivePaidRoom> ADAPTER = new ProtoAdapter_LivePaidRoom();

    public static final long serialVersionUID = 0L;

    @SerializedName("paid_live_type")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public Integer paidLiveType;

    @SerializedName("view_right")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public Integer viewRight;

    @SerializedName("delivery")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public Integer delivery;

    @SerializedName("ticket_id")
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 4)
    public Long ticketId;

    /**
     * All four fields start as null and there are no unknown fields.
     */
    public LivePaidRoom() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public LivePaidRoom(Integer paidLiveType, Integer viewRight, Integer delivery, Long ticketId) {
        this(paidLiveType, viewRight, delivery, ticketId, ByteString.EMPTY);
    }

    /**
     * Nothing is unboxed here, so any field may be null.
     */
    public LivePaidRoom(Integer paidLiveType, Integer viewRight, Integer delivery, Long ticketId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.paidLiveType = paidLiveType;
        this.viewRight = viewRight;
        this.delivery = delivery;
        this.ticketId = ticketId;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.paid_live_type = paidLiveType;
        builder.view_right = viewRight;
        builder.delivery = delivery;
        builder.ticket_id = ticketId;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LivePaidRoom)) return false;
        LivePaidRoom o = (LivePaidRoom) other;
        // Internal.equals treats two nulls as equal, so an absent field matches only another
        // absent field. Unknown fields are compared too.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(paidLiveType, o.paidLiveType)
                && Internal.equals(viewRight, o.viewRight)
                && Internal.equals(delivery, o.delivery)
                && Internal.equals(ticketId, o.ticketId);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed.
        // Each field is folded in order by multiplying by 37 and adding its hash, or 0 for null.
        // Starting from unknown-field hash h, with paidLiveType 1 and the other fields null, the
        // result is (h*37+1)*37*37*37, with int overflow wrapping.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (paidLiveType != null ? paidLiveType.hashCode() : 0);
            result = result * 37 + (viewRight != null ? viewRight.hashCode() : 0);
            result = result * 37 + (delivery != null ? delivery.hashCode() : 0);
            result = result * 37 + (ticketId != null ? ticketId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Every part is optional, so the buffer may be empty. StringBuilder.replace clamps the end
        // to the length, which gives LivePaidRoom{} when all fields are null. With only
        // paidLiveType 1 set, the result is LivePaidRoom{paid_live_type=1}.
        StringBuilder builder = new StringBuilder();
        if (paidLiveType != null) builder.append(", paid_live_type=").append(paidLiveType);
        if (viewRight != null) builder.append(", view_right=").append(viewRight);
        if (delivery != null) builder.append(", delivery=").append(delivery);
        if (ticketId != null) builder.append(", ticket_id=").append(ticketId);
        return builder.replace(0, 2, "LivePaidRoom{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LivePaidRoom, Builder> {
        public Integer paid_live_type;

        public Integer view_right;

        public Integer delivery;

        public Long ticket_id;

        public Builder() {
        }

        /**
         * Passing null clears the field. The primitive setters in the feedback builders ignore
         * null instead.
         */
        public Builder paid_live_type(Integer paid_live_type) {
            this.paid_live_type = paid_live_type;
            return this;
        }

        public Builder view_right(Integer view_right) {
            this.view_right = view_right;
            return this;
        }

        public Builder delivery(Integer delivery) {
            this.delivery = delivery;
            return this;
        }

        public Builder ticket_id(Long ticket_id) {
            this.ticket_id = ticket_id;
            return this;
        }

        @Override
        public LivePaidRoom build() {
            // buildUnknownFields carries over any tags that decode stored, or that newBuilder
            // copied in.
            return new LivePaidRoom(paid_live_type, view_right, delivery, ticket_id, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_LivePaidRoom extends ProtoAdapter<LivePaidRoom> {
        public ProtoAdapter_LivePaidRoom() {
            // LENGTH_DELIMITED so that, when nested in another message, this one is written as a
            // length-prefixed block.
            super(FieldEncoding.LENGTH_DELIMITED, LivePaidRoom.class);
        }

        @Override
        public int encodedSize(LivePaidRoom value) {
            // A null field adds 0 here and is skipped by encode. The two must agree, because this
            // size becomes the length prefix when the message is nested.
            int size = 0;
            size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.paidLiveType);
            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.viewRight);
            size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.delivery);
            size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.ticketId);
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, LivePaidRoom value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.paidLiveType);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.viewRight);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.delivery);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ticketId);
            // Unknown bytes are appended unchanged after the known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LivePaidRoom decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage closes this message's scope in endMessage. nextTag
            // returns -1 when its bytes run out.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    case 1: builder.paid_live_type(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.view_right(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.delivery(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.ticket_id(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // stored on the builder instead of being skipped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }
}
