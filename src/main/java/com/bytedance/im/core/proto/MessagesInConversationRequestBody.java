/*
 * Holds the fields of a request for one page of a conversation's messages and converts it to and
 * from the protobuf wire format through the Wire library. Instances are immutable. The nested
 * Builder collects values, and build() or the adapter's decode produces a message, while
 * newBuilder() copies an instance back into a Builder for edits. The private adapter is the single
 * codec: encodedSize and encode both skip null fields and append unknown-field bytes last, and
 * decode fills a Builder tag by tag. Nothing checks the fields, so any of them may be null after
 * building or decoding.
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
 * Request body that reads one page of messages of a conversation from an anchor index.
 */
public final class MessagesInConversationRequestBody extends Message<MessagesInConversationRequestBody, MessagesInConversationRequestBody.Builder> {
    /**
     * Shared codec that every constructor passes to the superclass and that callers use to encode
     * and decode.
     */
    public static final ProtoAdapter<MessagesInConversationRequestBody> ADAPTER = new ProtoAdapter_MessagesInConversationRequestBody();
    public static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conversation_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer conversation_type;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long conversation_short_id;
    /**
     * A wire number with no MessageDirection constant leaves this null; the number is kept among
     * the unknown fields instead (see decode).
     */
    @WireField(tag = 4, adapter = "com.bytedance.im.core.proto.MessageDirection#ADAPTER")
    public final MessageDirection direction;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long anchor_index;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer limit;

    public MessagesInConversationRequestBody(String conversation_id, Integer conversation_type, Long conversation_short_id, MessageDirection direction, Long anchor_index, Integer limit) {
        this(conversation_id, conversation_type, conversation_short_id, direction, anchor_index, limit, ByteString.EMPTY);
    }

    /**
     * Fields are stored as given without checks. unknownFields carries bytes for tags this class
     * does not define, so encode can write them back out.
     */
    public MessagesInConversationRequestBody(String conversation_id, Integer conversation_type, Long conversation_short_id, MessageDirection direction, Long anchor_index, Integer limit, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = conversation_id;
        this.conversation_type = conversation_type;
        this.conversation_short_id = conversation_short_id;
        this.direction = direction;
        this.anchor_index = anchor_index;
        this.limit = limit;
    }

    /**
     * Copies all six fields and the unknown fields, so editing the builder and calling build()
     * yields a separate message and leaves this one unchanged.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = this.conversation_id;
        builder.conversation_type = this.conversation_type;
        builder.conversation_short_id = this.conversation_short_id;
        builder.direction = this.direction;
        builder.anchor_index = this.anchor_index;
        builder.limit = this.limit;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MessagesInConversationRequestBody)) {
            return false;
        }
        MessagesInConversationRequestBody o = (MessagesInConversationRequestBody) other;
        // Unknown-field bytes must match too, so a decoded body carrying an extra tag is not equal
        // to one built without it; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(conversation_id, o.conversation_id)
            && Internal.equals(conversation_type, o.conversation_type)
            && Internal.equals(conversation_short_id, o.conversation_short_id)
            && Internal.equals(direction, o.direction)
            && Internal.equals(anchor_index, o.anchor_index)
            && Internal.equals(limit, o.limit);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the superclass field, where 0 means not yet computed, so a hash
        // that really is 0 is recomputed on each call. The unknown-field hash seeds the result and
        // each field is folded in as result * 37 plus its hash, or 0 for null.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
            result = result * 37 + (conversation_type != null ? conversation_type.hashCode() : 0);
            result = result * 37 + (conversation_short_id != null ? conversation_short_id.hashCode() : 0);
            result = result * 37 + (direction != null ? direction.hashCode() : 0);
            result = result * 37 + (anchor_index != null ? anchor_index.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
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
        if (direction != null) builder.append(", direction=").append(direction);
        if (anchor_index != null) builder.append(", anchor_index=").append(anchor_index);
        if (limit != null) builder.append(", limit=").append(limit);
        // Each part starts with ", " and replace(0, 2, ...) turns the first one into the class
        // name and brace. Only limit = 20 gives MessagesInConversationRequestBody{limit=20}; with
        // every field null the buffer is empty, the end index is clamped to 0, and the result is
        // MessagesInConversationRequestBody{}.
        return builder.replace(0, 2, "MessagesInConversationRequestBody{").append('}').toString();
    }

    /**
     * Setters do no validation and return the builder for chaining; passing null clears a field.
     */
    public static final class Builder extends Message.Builder<MessagesInConversationRequestBody, Builder> {
        public String conversation_id;
        public Integer conversation_type;
        public Long conversation_short_id;
        public MessageDirection direction;
        public Long anchor_index;
        public Integer limit;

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

        public Builder direction(MessageDirection direction) {
            this.direction = direction;
            return this;
        }

        public Builder anchor_index(Long anchor_index) {
            this.anchor_index = anchor_index;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        @Override
        public MessagesInConversationRequestBody build() {
            // Passes on the unknown fields gathered by addUnknownField during decode or copied in
            // by newBuilder, so they survive a decode, build and encode round trip.
            return new MessagesInConversationRequestBody(conversation_id, conversation_type, conversation_short_id, direction, anchor_index, limit, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MessagesInConversationRequestBody extends ProtoAdapter<MessagesInConversationRequestBody> {
        ProtoAdapter_MessagesInConversationRequestBody() {
            super(FieldEncoding.LENGTH_DELIMITED, MessagesInConversationRequestBody.class);
        }

        @Override
        public int encodedSize(MessagesInConversationRequestBody value) {
            // Sums each present field's tag-plus-value size; a null field adds 0. For example
            // conversation_type 1 costs 2 bytes (one tag byte, one varint byte), and a negative
            // int32 limit such as -1 takes 10 value bytes because it is sign-extended to 64 bits.
            return (value.conversation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id) : 0)
                + (value.conversation_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.conversation_type) : 0)
                + (value.conversation_short_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.conversation_short_id) : 0)
                + (value.direction != null ? MessageDirection.ADAPTER.encodedSizeWithTag(4, value.direction) : 0)
                + (value.anchor_index != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.anchor_index) : 0)
                + (value.limit != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.limit) : 0)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MessagesInConversationRequestBody value) throws IOException {
            // Present fields are written in tag order and the raw unknown-field bytes last, so
            // unknown tags that came first on the input end up after the known ones.
            if (value.conversation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            if (value.conversation_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.conversation_type);
            if (value.conversation_short_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.conversation_short_id);
            if (value.direction != null) MessageDirection.ADAPTER.encodeWithTag(writer, 4, value.direction);
            if (value.anchor_index != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.anchor_index);
            if (value.limit != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.limit);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MessagesInConversationRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage bounds reading to this message, so nextTag returns -1 at its end rather
            // than at the end of the whole input; endMessage(token) then restores the outer scope.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // If a tag repeats, each setter call overwrites the one before, so the
                        // last occurrence wins.
                        builder.conversation_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.conversation_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.conversation_short_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        // A number with no constant, such as 3, raises
                        // EnumConstantNotFoundException; direction stays null and (4, VARINT, 3)
                        // is stored as an unknown field.
                        try {
                            builder.direction(MessageDirection.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 5:
                        builder.anchor_index(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.limit(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Tags this class does not define are read raw according to their wire
                        // type and kept for re-encoding instead of being dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MessagesInConversationRequestBody redact(MessagesInConversationRequestBody value) {
            // No field here is marked redacted, so redaction only drops the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
