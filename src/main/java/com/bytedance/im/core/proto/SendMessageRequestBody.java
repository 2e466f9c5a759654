/*
 * Holds the conversation id, type and short id, content, message type, ticket and a
 * string-to-string ext map under tags 1 to 7, as an immutable Wire protobuf message. Scalars may
 * be null and are left off the wire when null. ext is expected to be non-null, because equals,
 * hashCode, toString, encodedSize and encode all use it without a check. The Builder collects
 * values, build() creates the message, and the nested adapter writes it out and reads it back tag
 * by tag. Any unknown tag is kept for re-encoding.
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
import java.util.Map;

import okio.ByteString;

/**
 * Request body that sends one message into a conversation.
 */
public final class SendMessageRequestBody extends Message<SendMessageRequestBody, SendMessageRequestBody.Builder> {
    /**
     * Handed to the base class for all encoding. Its constructor does not use extAdapter, so being
     * declared first is harmless.
     */
    public static final ProtoAdapter<SendMessageRequestBody> ADAPTER = new ProtoAdapter_SendMessageRequestBody();
    public static final long serialVersionUID = 0L;
    /**
     * Handles field 7 as repeated key/value entries and is shared by sizing, encoding and
     * decoding.
     */
    private static final ProtoAdapter<Map<String, String>> extAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String conversation_id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer conversation_type;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long conversation_short_id;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String content;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer message_type;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String ticket;
    @WireField(tag = 7, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final Map<String, String> ext;

    /**
     * Convenience constructor for messages built in code, with no unknown fields.
     */
    public SendMessageRequestBody(String conversation_id, Integer conversation_type, Long conversation_short_id, String content, Integer message_type, String ticket, Map<String, String> ext) {
        this(conversation_id, conversation_type, conversation_short_id, content, message_type, ticket, ext, ByteString.EMPTY);
    }

    public SendMessageRequestBody(String conversation_id, Integer conversation_type, Long conversation_short_id, String content, Integer message_type, String ticket, Map<String, String> ext, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.conversation_id = conversation_id;
        this.conversation_type = conversation_type;
        this.conversation_short_id = conversation_short_id;
        this.content = content;
        this.message_type = message_type;
        this.ticket = ticket;
        // ext passes through Internal.immutableCopyOf. Later methods dereference it with no null
        // check, so a usable map is expected here.
        this.ext = Internal.immutableCopyOf("ext", ext);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.conversation_id = this.conversation_id;
        builder.conversation_type = this.conversation_type;
        builder.conversation_short_id = this.conversation_short_id;
        builder.content = this.content;
        builder.message_type = this.message_type;
        builder.ticket = this.ticket;
        // Unknown fields are carried over so that newBuilder().build() gives an equal message.
        builder.ext = Internal.copyOf("ext", this.ext);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SendMessageRequestBody)) {
            return false;
        }
        SendMessageRequestBody o = (SendMessageRequestBody) other;
        // Scalars compare with the null-safe Internal.equals. ext uses Map.equals, so entry order
        // does not matter.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(conversation_id, o.conversation_id)
            && Internal.equals(conversation_type, o.conversation_type)
            && Internal.equals(conversation_short_id, o.conversation_short_id)
            && Internal.equals(content, o.content)
            && Internal.equals(message_type, o.message_type)
            && Internal.equals(ticket, o.ticket)
            && ext.equals(o.ext);
    }

    @Override
    public int hashCode() {
        // The hash is cached, and 0 means not yet computed. Each field adds result*37 plus its
        // hash, and a null scalar adds 0.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
            result = result * 37 + (conversation_type != null ? conversation_type.hashCode() : 0);
            result = result * 37 + (conversation_short_id != null ? conversation_short_id.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (message_type != null ? message_type.hashCode() : 0);
            result = result * 37 + (ticket != null ? ticket.hashCode() : 0);
            result = result * 37 + ext.hashCode();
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
        if (content != null) builder.append(", content=").append(content);
        if (message_type != null) builder.append(", message_type=").append(message_type);
        if (ticket != null) builder.append(", ticket=").append(ticket);
        if (!ext.isEmpty()) builder.append(", ext=").append(ext);
        // Swaps the first ", " for the class name. For example, content="hi" alone gives
        // "SendMessageRequestBody{content=hi}", and with no fields printed the output is
        // "SendMessageRequestBody{}".
        return builder.replace(0, 2, "SendMessageRequestBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SendMessageRequestBody, Builder> {
        public String conversation_id;
        public Integer conversation_type;
        public Long conversation_short_id;
        public String content;
        public Integer message_type;
        public String ticket;
        /**
         * Starts empty and mutable so decode can putAll entries straight into it.
         */
        public Map<String, String> ext = Internal.newMutableMap();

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

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder message_type(Integer message_type) {
            this.message_type = message_type;
            return this;
        }

        public Builder ticket(String ticket) {
            this.ticket = ticket;
            return this;
        }

        public Builder ext(Map<String, String> ext) {
            // The map is checked and then kept by reference, so edits to it before build() reach
            // the built message.
            Internal.checkElementsNotNull(ext);
            this.ext = ext;
            return this;
        }

        @Override
        public SendMessageRequestBody build() {
            return new SendMessageRequestBody(conversation_id, conversation_type, conversation_short_id, content, message_type, ticket, ext, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SendMessageRequestBody extends ProtoAdapter<SendMessageRequestBody> {
        ProtoAdapter_SendMessageRequestBody() {
            super(FieldEncoding.LENGTH_DELIMITED, SendMessageRequestBody.class);
        }

        @Override
        public int encodedSize(SendMessageRequestBody value) {
            // Must agree term for term with encode so that the length prefix of a nested message
            // matches. ext is sized with no null check, just as it is encoded.
            return (value.conversation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_id) : 0)
                + (value.conversation_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.conversation_type) : 0)
                + (value.conversation_short_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.conversation_short_id) : 0)
                + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.content) : 0)
                + (value.message_type != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.message_type) : 0)
                + (value.ticket != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.ticket) : 0)
                + extAdapter.encodedSizeWithTag(7, value.ext)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SendMessageRequestBody value) throws IOException {
            if (value.conversation_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_id);
            if (value.conversation_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.conversation_type);
            if (value.conversation_short_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.conversation_short_id);
            if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content);
            if (value.message_type != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.message_type);
            if (value.ticket != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ticket);
            // Each map entry is written as its own tag-7 record.
            extAdapter.encodeWithTag(writer, 7, value.ext);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SendMessageRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 when the bytes opened by beginMessage are used up, and
            // endMessage(token) then closes that scope.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.conversation_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.conversation_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.conversation_short_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.content(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.message_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.ticket(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        // Entries merge in as they arrive, so a repeated key keeps the later
                        // value.
                        builder.ext.putAll(extAdapter.decode(reader));
                        break;
                    default:
                        // Unknown tags keep their wire encoding and are written back after the
                        // known fields on encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SendMessageRequestBody redact(SendMessageRequestBody value) {
            // Redaction only strips unknown fields; ticket, content and ext stay as decoded.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
