/*
 * Holds two optional int64 values and one optional int32 count as a protobuf message and moves
 * them to and from bytes with the Wire runtime. Fields that are null are skipped when encoding, so
 * they stay null after a decode, and unknown tags are retained and written back after the known
 * fields. Builder, decode and newBuilder all pass values through unchanged, and no range or
 * relation between the fields is enforced.
 */
package com.bytedance.im.core.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * How far the caller has read a conversation.
 */
public final class ConversationReadInfo extends Message<ConversationReadInfo, ConversationReadInfo.Builder> {
    public static final ProtoAdapter<ConversationReadInfo> ADAPTER = new ProtoAdapter_ConversationReadInfo();
    public static final long serialVersionUID = 0L;
    /**
     * Tags 1 and 2 are separate fields on the wire; setting one never fills or checks the other.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long read_index;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long read_index_v2;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer read_badge_count;

    public ConversationReadInfo(Long read_index, Long read_index_v2, Integer read_badge_count) {
        this(read_index, read_index_v2, read_badge_count, ByteString.EMPTY);
    }

    /**
     * No validation is done here, so any mix of nulls and any values, negatives included, is
     * accepted.
     */
    public ConversationReadInfo(Long read_index, Long read_index_v2, Integer read_badge_count, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.read_index = read_index;
        this.read_index_v2 = read_index_v2;
        this.read_badge_count = read_badge_count;
    }

    @Override
    public Builder newBuilder() {
        // The builder starts with the same values and unknown bytes, so build on an unchanged
        // builder gives an equal message.
        Builder builder = new Builder();
        builder.read_index = this.read_index;
        builder.read_index_v2 = this.read_index_v2;
        builder.read_badge_count = this.read_badge_count;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConversationReadInfo)) {
            return false;
        }
        ConversationReadInfo o = (ConversationReadInfo) other;
        // All three fields are compared null-aware, along with the unknown bytes.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(read_index, o.read_index)
            && Internal.equals(read_index_v2, o.read_index_v2)
            && Internal.equals(read_badge_count, o.read_badge_count);
    }

    @Override
    public int hashCode() {
        // The hash is cached in super.hashCode, with 0 meaning not yet computed.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (read_index != null ? read_index.hashCode() : 0);
            result = result * 37 + (read_index_v2 != null ? read_index_v2.hashCode() : 0);
            // With unknown hash u and only read_badge_count 2 set, the result runs u*37, u*37²,
            // and then u*37³+2.
            result = result * 37 + (read_badge_count != null ? read_badge_count.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (read_index != null) builder.append(", read_index=").append(read_index);
        if (read_index_v2 != null) builder.append(", read_index_v2=").append(read_index_v2);
        if (read_badge_count != null) builder.append(", read_badge_count=").append(read_badge_count);
        // For example, read_index 10 alone gives "ConversationReadInfo{read_index=10}".
        return builder.replace(0, 2, "ConversationReadInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ConversationReadInfo, Builder> {
        public Long read_index;
        public Long read_index_v2;
        public Integer read_badge_count;

        public Builder() {
        }

        public Builder read_index(Long read_index) {
            this.read_index = read_index;
            return this;
        }

        public Builder read_index_v2(Long read_index_v2) {
            this.read_index_v2 = read_index_v2;
            return this;
        }

        public Builder read_badge_count(Integer read_badge_count) {
            this.read_badge_count = read_badge_count;
            return this;
        }

        @Override
        public ConversationReadInfo build() {
            return new ConversationReadInfo(read_index, read_index_v2, read_badge_count, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ConversationReadInfo extends ProtoAdapter<ConversationReadInfo> {
        ProtoAdapter_ConversationReadInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ConversationReadInfo.class);
        }

        @Override
        public int encodedSize(ConversationReadInfo value) {
            // Sizes are plain varints: read_index 10 costs 2 bytes, and read_badge_count -1 costs
            // 11, because a negative INT32 is written as a 10-byte varint.
            return (value.read_index != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.read_index) : 0)
                + (value.read_index_v2 != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.read_index_v2) : 0)
                + (value.read_badge_count != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.read_badge_count) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConversationReadInfo value) throws IOException {
            // Fields go out in tag order, and a null field writes nothing.
            if (value.read_index != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.read_index);
            if (value.read_index_v2 != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.read_index_v2);
            if (value.read_badge_count != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.read_badge_count);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConversationReadInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // A tag that appears twice overwrites the earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.read_index(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.read_index_v2(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.read_badge_count(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        // Unknown tags are kept raw together with their wire type, so encode can
                        // write them back.
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ConversationReadInfo redact(ConversationReadInfo value) {
            // No field is marked for redaction, so only the unknown bytes are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
