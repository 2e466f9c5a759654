/*
 * Wire message with no declared fields. Decode sends every tag it meets into the unknown fields,
 * and the adapter encodes only those retained bytes. The Builder, newBuilder and the adapter pass
 * these bytes between one another, so a body read from the wire and written back keeps whatever
 * fields it carried.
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
 * Request body that deletes all stranger conversations of the inbox it is sent with; it has no
 * fields.
 */
public final class DeleteStrangerAllConversationRequestBody extends Message<DeleteStrangerAllConversationRequestBody, DeleteStrangerAllConversationRequestBody.Builder> {
    /**
     * The constructor hands this adapter to the Message base class, which uses it to encode the
     * body.
     */
    public static final ProtoAdapter<DeleteStrangerAllConversationRequestBody> ADAPTER = new ProtoAdapter_DeleteStrangerAllConversationRequestBody();
    public static final long serialVersionUID = 0L;

    /**
     * An empty body: it has no unknown fields, so it encodes to zero bytes.
     */
    public DeleteStrangerAllConversationRequestBody() {
        this(ByteString.EMPTY);
    }

    public DeleteStrangerAllConversationRequestBody(ByteString unknownFields) {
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
        if (!(other instanceof DeleteStrangerAllConversationRequestBody)) {
            return false;
        }
        DeleteStrangerAllConversationRequestBody o = (DeleteStrangerAllConversationRequestBody) other;
        return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
        // super.hashCode holds the cached value, and 0 means not yet computed. A body whose
        // unknown-field hash really is 0 is hashed again on each call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Nothing is appended, so replace(0, 2, …) on the empty builder just inserts the header,
        // giving DeleteStrangerAllConversationRequestBody{}.
        return builder.replace(0, 2, "DeleteStrangerAllConversationRequestBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<DeleteStrangerAllConversationRequestBody, Builder> {

        public Builder() {
        }

        @Override
        public DeleteStrangerAllConversationRequestBody build() {
            return new DeleteStrangerAllConversationRequestBody(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DeleteStrangerAllConversationRequestBody extends ProtoAdapter<DeleteStrangerAllConversationRequestBody> {
        ProtoAdapter_DeleteStrangerAllConversationRequestBody() {
            super(FieldEncoding.LENGTH_DELIMITED, DeleteStrangerAllConversationRequestBody.class);
        }

        @Override
        public int encodedSize(DeleteStrangerAllConversationRequestBody value) {
            // Must equal the byte count that encode writes, which here is only the retained
            // unknown fields.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DeleteStrangerAllConversationRequestBody value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DeleteStrangerAllConversationRequestBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message, and every other tag is unknown to
            // this type.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    default:
                        // The raw adapter for the peeked wire encoding reads the value without a
                        // schema, so it can be stored and written back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // Closes the message opened by beginMessage, using the token it returned; the two
            // calls must pair.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public DeleteStrangerAllConversationRequestBody redact(DeleteStrangerAllConversationRequestBody value) {
            Builder builder = value.newBuilder();
            // Unknown fields are the only content, so a redacted body is always empty.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
