/*
 * Carries a request to mark one conversation read, and converts it to and from protobuf bytes. It
 * identifies the conversation by id, type and short id, and states read indexes, unread and badge
 * counts, a server message id and a ticket. Every field is nullable, and null means absent: the
 * field is then neither written nor printed. Builder setters fill values and build() calls the
 * full constructor. The private adapter's decode goes through those same setters, while encode and
 * encodedSize walk tags 1 to 10 in order. Unknown tags met while decoding are kept and written
 * back after the known fields.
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
 * Request body that marks a conversation read up to a message, with the unread counts left.
 */
public final class MarkConversationReadRequestBody extends Message<MarkConversationReadRequestBody, MarkConversationReadRequestBody.Builder> {
    /**
     * One adapter shared by all instances; every constructor passes it to the Message superclass.
     */
    public static final ProtoAdapter<MarkConversationReadRequestBody> ADAPTER = new ProtoAdapter_MarkConversationReadRequestBody();
    public static final long serialVersionUID = 0L;
    /**
     * Tag 1 is a length-delimited string, so "abc" takes 5 bytes: 1 key byte, 1 length byte and 3
     * content bytes.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conversation_id;
    /**
     * Encoded as a protobuf int32 varint, where a negative value is sign-extended and takes 10
     * bytes on the wire.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer conversation_type;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long conversation_short_id;
    /**
     * Tag 4 and tag 7 (read_message_index_v2) are separate fields. Nothing here derives one from
     * the other, so a sender sets each one it needs.
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long read_message_index;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long conv_unread_count;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long total_unread_count;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long read_message_index_v2;
    /**
     * Apart from conversation_type, this is the only other INT32 field; the remaining numeric
     * fields are INT64.
     */
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer read_badge_count;
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long server_message_id;
    /**
     * Tag 10's key still fits in one byte, since (10 << 3) | 2 = 82 < 128.
     */
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String ticket;

    public MarkConversationReadRequestBody(String conversation_id, Integer conversation_type, Long conversation_short_id, Long read_message_index, Long conv_unread_count, Long total_unread_count, Long read_message_index_v2, Integer read_badge_count, Long server_message_id, String ticket) {
        // The short constructor passes ByteString.EMPTY, so a message built directly carries no
        // unknown fields.
        this(conversation_id, conversation_type, conversation_short_id, read_message_index, conv_unread_count, total_unread_count, read_message_index_v2, read_badge_count, server_message_id, ticket, ByteString.EMPTY);
    }

    public MarkConversationReadRequestBody(String conversation_id, Integer conversation_type, Long conversation_short_id, Long read_message_index, Long conv_unread_count, Long total_unread_count, Long read_message_index_v2, Integer read_badge_count, Long server_message_id, String ticket, ByteString unknownFields) {
        // No field is checked, so any mix of nulls and values is accepted.
        super(ADAPTER, unknownFields);
        this.conversation_id = conversation_id;
        this.conversation_type = conversation_type;
        this.conversation_short_id = conversation_short_id;
        this.read_message_index = read_message_index;
        this.conv_unread_count = conv_unread_count;
        this.total_unread_count = total_unread_count;
        this.read_message_index_v2 = read_message_index_v2;
        this.read_badge_count = read_badge_count;
        this.server_message_id = server_message_id;
        this.ticket = ticket;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = this.conversation_id;
        builder.conversation_type = this.conversation_type;
        builder.conversation_short_id = this.conversation_short_id;
        builder.read_message_index = this.read_message_index;
        builder.conv_unread_count = this.conv_unread_count;
        builder.total_unread_count = this.total_unread_count;
        builder.read_message_index_v2 = this.read_message_index_v2;
        builder.read_badge_count = this.read_badge_count;
        builder.server_message_id = this.server_message_id;
        builder.ticket = this.ticket;
        // All ten values and the unknown fields are copied into a fresh builder. Since every field
        // here is final, changing the builder and building yields a new message and leaves this
        // one as it was.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MarkConversationReadRequestBody)) {
            return false;
        }
        MarkConversationReadRequestBody o = (MarkConversationReadRequestBody) other;
        // Unknown fields are compared first, then each field with Internal.equals. A field that is
        // null on one side and set on the other, even to 0, makes the messages unequal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(conversation_id, o.conversation_id)
            && Internal.equals(conversation_type, o.conversation_type)
            && Internal.equals(conversation_short_id, o.conversation_short_id)
            && Internal.equals(read_message_index, o.read_message_index)
            && Internal.equals(conv_unread_count, o.conv_unread_count)
            && Internal.equals(total_unread_count, o.total_unread_count)
            && Internal.equals(read_message_index_v2, o.read_message_index_v2)
            && Internal.equals(read_badge_count, o.read_badge_count)
            && Internal.equals(server_message_id, o.server_message_id)
            && Internal.equals(ticket, o.ticket);
    }

    @Override
    public int hashCode() {
        // super.hashCode caches the result, and 0 means not yet computed. The ten-step result * 37
        // + next chain wraps around silently in int arithmetic, and a null field adds 0.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
            result = result * 37 + (conversation_type != null ? conversation_type.hashCode() : 0);
            result = result * 37 + (conversation_short_id != null ? conversation_short_id.hashCode() : 0);
            result = result * 37 + (read_message_index != null ? read_message_index.hashCode() : 0);
            result = result * 37 + (conv_unread_count != null ? conv_unread_count.hashCode() : 0);
            result = result * 37 + (total_unread_count != null ? total_unread_count.hashCode() : 0);
            result = result * 37 + (read_message_index_v2 != null ? read_message_index_v2.hashCode() : 0);
            result = result * 37 + (read_badge_count != null ? read_badge_count.hashCode() : 0);
            result = result * 37 + (server_message_id != null ? server_message_id.hashCode() : 0);
            result = result * 37 + (ticket != null ? ticket.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (conversation_id != null) builder.append(", conversation_id=").append(conversation_id);
        if (conversation_type != null) builder.append(", conversation_type=").append(conversation_type);
        if (conversation_short_id != null) builder.append(", conversation_short_id=").append(conversation_short_id);
        if (read_message_index != null) builder.append(", read_message_index=").append(read_message_index);
        if (conv_unread_count != null) builder.append(", conv_unread_count=").append(conv_unread_count);
        if (total_unread_count != null) builder.append(", total_unread_count=").append(total_unread_count);
        if (read_message_index_v2 != null) builder.append(", read_message_index_v2=").append(read_message_index_v2);
        if (read_badge_count != null) builder.append(", read_badge_count=").append(read_badge_count);
        if (server_message_id != null) builder.append(", server_message_id=").append(server_message_id);
        if (ticket != null) builder.append(", ticket=").append(ticket);
        // Null fields are skipped, and replace(0, 2, ...) turns the leading ", " into the class
        // name. For example, conversation_id="c1" with read_badge_count=3 prints
        // "MarkConversationReadRequestBody{conversation_id=c1, read_badge_count=3}".
        return builder.replace(0, 2, "MarkConversationReadRequestBody{").append('}').toString();
    }

    /**
     * Public mutable fields with one setter each. Every setter only assigns and returns this for
     * chaining; nothing is validated until the message is encoded.
     */
    public static final class Builder extends Message.Builder<MarkConversationReadRequestBody, Builder> {
        public String conversation_id;
        public Integer conversation_type;
        public Long conversation_short_id;
        public Long read_message_index;
        public Long conv_unread_count;
        public Long total_unread_count;
        public Long read_message_index_v2;
        public Integer read_badge_count;
        public Long server_message_id;
        public String ticket;

        public Builder() {
        }

        public Builder conversation_id(String conversation_id) {
            this.conversation_id = conversation_id;
            return this;
        }

        public Builder conversation_type(Integer conversation_type) {
            this.conversation_type = conversation_type;
            return this;
        }

        public Builder conversation_short_id(Long conversation_short_id) {
            this.conversation_short_id = conversation_short_id;
            return this;
        }

        public Builder read_message_index(Long read_message_index) {
            this.read_message_index = read_message_index;
            return this;
        }

        public Builder conv_unread_count(Long conv_unread_count) {
            this.conv_unread_count = conv_unread_count;
            return this;
        }

        public Builder total_unread_count(Long total_unread_count) {
            this.total_unread_count = total_unread_count;
            return this;
        }

        public Builder read_message_index_v2(Long read_message_index_v2) {
            this.read_message_index_v2 = read_message_index_v2;
            return this;
        }

        public Builder read_badge_count(Integer read_badge_count) {
            this.read_badge_count = read_badge_count;
            return this;
        }

        public Builder server_message_id(Long server_message_id) {
            this.server_message_id = server_message_id;
            return this;
        }

        public Builder ticket(String ticket) {
            this.ticket = ticket;
            return this;
        }

        @Override
        public MarkConversationReadRequestBody build() {
            // Passes the unknown fields collected on this builder, for example by decode's default
            // branch, into the new message.
            return new MarkConversationReadRequestBody(conversation_id, conversation_type, conversation_short_id, read_message_index, conv_unread_count, total_unread_count, read_message_index_v2, read_badge_count, server_message_id, ticket, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MarkConversationReadRequestBody extends ProtoAdapter<MarkConversationReadRequestBody> {
        ProtoAdapter_MarkConversationReadRequestBody() {
            super(FieldEncoding.LENGTH_DELIMITED, MarkConversationReadRequestBody.class);
        }

        @Override
        public int encodedSize(MarkConversationReadRequestBody value) {
            // Adds key plus payload size for each non-null field, and must equal the bytes encode
            // writes. For example, conversation_id "abc" (5 bytes) plus conversation_type 1 (1 key
            // byte + 1 varint byte) gives 7, plus the size of any unknown-field bytes.
            return (value.conversation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id) : 0)
                + (value.conversation_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.conversation_type) : 0)
                + (value.conversation_short_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.conversation_short_id) : 0)
                + (value.read_message_index != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.read_message_index) : 0)
                + (value.conv_unread_count != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.conv_unread_count) : 0)
                + (value.total_unread_count != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.total_unread_count) : 0)
                + (value.read_message_index_v2 != null ? ProtoAdapter.INT64.encodedSizeWithTag(7, value.read_message_index_v2) : 0)
                + (value.read_badge_count != null ? ProtoAdapter.INT32.encodedSizeWithTag(8, value.read_badge_count) : 0)
                + (value.server_message_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(9, value.server_message_id) : 0)
                + (value.ticket != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.ticket) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MarkConversationReadRequestBody value) throws IOException {
            // Tags are written in ascending order, each behind the same null check used in
            // encodedSize. Changing a guard in one method but not the other makes the computed
            // size disagree with the bytes written.
            if (value.conversation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            if (value.conversation_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.conversation_type);
            if (value.conversation_short_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.conversation_short_id);
            if (value.read_message_index != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.read_message_index);
            if (value.conv_unread_count != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.conv_unread_count);
            if (value.total_unread_count != null) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.total_unread_count);
            if (value.read_message_index_v2 != null) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.read_message_index_v2);
            if (value.read_badge_count != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.read_badge_count);
            if (value.server_message_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.server_message_id);
            if (value.ticket != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.ticket);
            // Unknown fields are written last, as the raw bytes kept from decoding.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MarkConversationReadRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage after the loop, once
            // nextTag has returned -1 at the end of this message.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each case goes through a setter that overwrites, so if a tag appears
                        // twice the last value read wins.
                        builder.conversation_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.conversation_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.conversation_short_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.read_message_index(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.conv_unread_count(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.total_unread_count(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 7:
                        builder.read_message_index_v2(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 8:
                        builder.read_badge_count(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 9:
                        builder.server_message_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 10:
                        builder.ticket(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // For an unknown tag, its wire encoding is peeked, the value is read raw
                        // and it is stored under its tag, so encode can write it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MarkConversationReadRequestBody redact(MarkConversationReadRequestBody value) {
            // No declared field is removed here: all ten values stay as they were, including
            // ticket, and only the unknown fields are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
