/*
 * Declares no fields at all, so its whole content is whatever raw tagged bytes it received.
 * Decoding stores every tag as an unknown field, and encoding writes those bytes back verbatim, so
 * a decode then encode round trip keeps them. equals and hashCode depend only on those bytes, and
 * redact gives an empty message.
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
 * The read-state part of a user message pull; the client reads none of its fields.
 */
public final class ConversationReadInfoRespBody extends Message<ConversationReadInfoRespBody, ConversationReadInfoRespBody.Builder> {
    public static final ProtoAdapter<ConversationReadInfoRespBody> ADAPTER = new ProtoAdapter_ConversationReadInfoRespBody();
    public static final long serialVersionUID = 0L;

    /**
     * The no-argument form has no unknown bytes and so encodes to zero bytes.
     */
    public ConversationReadInfoRespBody() {
        this(ByteString.EMPTY);
    }

    public ConversationReadInfoRespBody(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConversationReadInfoRespBody)) {
            return false;
        }
        ConversationReadInfoRespBody o = (ConversationReadInfoRespBody) other;
        // Two instances are equal exactly when their retained raw bytes are equal.
        return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            // With no declared fields, the hash is just the hash of the unknown bytes, cached like
            // the other messages.
            result = unknownFields().hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Nothing is ever appended, so replace on the empty text always gives
        // "ConversationReadInfoRespBody{}", whatever bytes are held.
        return builder.replace(0, 2, "ConversationReadInfoRespBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ConversationReadInfoRespBody, Builder> {

        public Builder() {
        }

        @Override
        public ConversationReadInfoRespBody build() {
            return new ConversationReadInfoRespBody(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ConversationReadInfoRespBody extends ProtoAdapter<ConversationReadInfoRespBody> {
        ProtoAdapter_ConversationReadInfoRespBody() {
            super(FieldEncoding.LENGTH_DELIMITED, ConversationReadInfoRespBody.class);
        }

        @Override
        public int encodedSize(ConversationReadInfoRespBody value) {
            // The size is the length of the retained bytes alone, which matches what encode
            // writes.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConversationReadInfoRespBody value) throws IOException {
            // Writes the kept bytes back unchanged; an empty message writes nothing.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConversationReadInfoRespBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The switch has only a default branch, so every tag, whatever its number, is kept as
            // an unknown field in arrival order.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ConversationReadInfoRespBody redact(ConversationReadInfoRespBody value) {
            Builder builder = value.newBuilder();
            // Dropping the unknown bytes leaves nothing, so a redacted value always equals new
            // ConversationReadInfoRespBody().
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
